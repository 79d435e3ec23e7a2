/*
 * JPA entity for the milestones table, with private fields behind getters and setters. It does not
 * extend PanacheEntityBase, so it has no persist() of its own, and the tests store it through the
 * Hibernate Session.
 */
package org.kie.kogito.index.postgresql.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "milestones")
public class MilestoneEntity {

    @Id
    private String id;
    private String name;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
