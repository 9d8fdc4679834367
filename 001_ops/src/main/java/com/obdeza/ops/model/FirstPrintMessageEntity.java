/*
 * Keeps one boolean flag per row in FIRST_PRINT_MESSAGE under a generated key. JPA loads rows
 * through the no-args constructor, and new rows are made with the one-argument constructor.
 */
package com.obdeza.ops.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * JPA entity stored in FIRST_PRINT_MESSAGE: whether the first-print message is still to be shown.
 */
@Entity
@Table(name = "FIRST_PRINT_MESSAGE")
@NoArgsConstructor
@Getter
@Setter
public class FirstPrintMessageEntity {

    /**
     * AUTO leaves the choice of how keys are generated to the persistence provider.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "ID")
    private Long id;

    /**
     * A primitive, so an entity built through the no-args constructor holds false until it is set.
     */
    @Column(name = "MESSAGE")
    private boolean message;

    /**
     * The id is left null so that it is generated on persist.
     */
    public FirstPrintMessageEntity(boolean message) {
        this.message = message;
    }
}
