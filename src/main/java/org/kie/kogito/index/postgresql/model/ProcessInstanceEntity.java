/*
 * Panache entity for the processes table, listed whole by the ProcessInstances query; state is a
 * nullable Integer.
 */
package org.kie.kogito.index.postgresql.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "processes")
public class ProcessInstanceEntity extends AbstractEntity {

    @Id
    public String id;
    public String processId;
    public Integer state;
}
