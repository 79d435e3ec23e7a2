/*
 * JPA entity mapped to the attachments table, holding only its string primary key.
 */
package org.kie.kogito.index.postgresql.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "attachments")
public class AttachmentEntity {

    @Id
    public String id;
}
