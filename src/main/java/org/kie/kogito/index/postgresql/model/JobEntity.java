/*
 * Panache entity for the jobs table, which the Jobs GraphQL query lists in full.
 */
package org.kie.kogito.index.postgresql.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "jobs")
public class JobEntity extends AbstractEntity {

    @Id
    public String id;
    public String processId;
    public String status;
}
