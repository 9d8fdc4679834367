/*
 * Maps a printer name and model pair to the ALL_USED_PRINTERS table under a generated key. JPA
 * loads rows through the no-args constructor, and new rows come from the two-argument one.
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
 * JPA entity stored in ALL_USED_PRINTERS: a printer that has been connected once, with its model.
 */
@Entity
@Table(name = "ALL_USED_PRINTERS")
@NoArgsConstructor
@Getter
@Setter
public class PrinterNameModelEntity {

    /**
     * AUTO leaves the key strategy to the persistence provider.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "ID")
    private Long id;

    /**
     * The mapping declares no uniqueness, so nothing here stops two rows with the same name.
     */
    @Column(name = "NAME")
    private String name;

    @Column(name = "MODEL")
    private String model;

    /**
     * The id is left null so that it is generated on persist.
     */
    public PrinterNameModelEntity(String name, String model) {
        this.name = name;
        this.model = model;
    }
}
