/*
 * Panache entity for the cache table in the persistence package, holding only a string primary
 * key.
 */
package org.kie.kogito.persistence.postgresql.model;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "cache")
public class CacheEntity extends PanacheEntityBase {

    @Id
    public String id;
}
