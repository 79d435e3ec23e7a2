/*
 * JPA entity for the process_errors table, carrying only its string identifier.
 */
package org.kie.kogito.index.postgresql.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "process_errors")
public class ProcessInstanceErrorEntity {

    @Id
    public String id;
}
