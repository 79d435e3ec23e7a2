package org.kie.kogito.index.postgresql.model;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;

import javax.persistence.MappedSuperclass;

/** Common base of the Panache entities listed in the index. */
@MappedSuperclass
public abstract class AbstractEntity extends PanacheEntityBase {
}
