/*
 * JPA entity for the comments table with only a string primary key; it does not extend the Panache
 * base.
 */
package org.kie.kogito.index.postgresql.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "comments")
public class CommentEntity {

    @Id
    public String id;
}
