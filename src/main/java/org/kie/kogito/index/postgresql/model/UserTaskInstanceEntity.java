/*
 * Panache entity for the tasks table, listed in full by the UserTaskInstances GraphQL query.
 */
package org.kie.kogito.index.postgresql.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "tasks")
public class UserTaskInstanceEntity extends AbstractEntity {

    @Id
    public String id;
    public String name;
    public String state;
}
