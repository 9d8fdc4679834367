/*
 * Stores one printer, field and value triple per row in ACCOUNTING_VALUES, keyed by a generated
 * id. JPA uses the no-args constructor, and new rows use the three-argument one.
 */
package com.obdeza.ops.model.accounting;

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
 * JPA entity stored in ACCOUNTING_VALUES: an accounting field value kept for a printer between
 * submissions. Same fields as AccountingValuesModel.
 */
@Entity
@Table(name = "ACCOUNTING_VALUES")
@NoArgsConstructor
@Getter
@Setter
public class AccountingValuesModelEntity {

    /**
     * AUTO leaves the key strategy to the persistence provider.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "ID")
    private Long id;

    /**
     * Together with fieldId this says what the row belongs to. The mapping declares no uniqueness,
     * so nothing here stops two rows for the same printer and field.
     */
    @Column(name = "PRINTER_NAME")
    private String printerName;

    @Column(name = "FIELD_ID")
    private String fieldId;

    /**
     * Stored as text, whatever kind of value the field holds.
     */
    @Column(name = "FIELD_VALUE")
    private String fieldValue;

    /**
     * The id is left null so that it is generated on persist.
     */
    public AccountingValuesModelEntity(String printerName, String fieldId, String fieldValue) {
        this.printerName = printerName;
        this.fieldId = fieldId;
        this.fieldValue = fieldValue;
    }
}
