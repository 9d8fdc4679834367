/*
 * Maps one printer's preferences to the PRINTER_PREFERENCES table as a JPA entity, with three
 * owned one-to-one children: banner, accounting and hot-folder configuration. Each child is
 * cascaded and fetched eagerly, so loading a preference row also loads all three, and saving or
 * deleting it does the same to them. The fields mirror the PrinterPreference holder, except that
 * there is no printerConnected column and the empty-hot-folder flag is named differently, so any
 * copying code has to map those by hand.
 */
package com.obdeza.ops.model.printerpreferences;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Entity
@Table(name = "PRINTER_PREFERENCES")
@NoArgsConstructor
public class PrinterPreferencesModelEntity implements Serializable {

    /**
     * GenerationType.AUTO leaves the key strategy to the provider, and the key is null until the
     * entity is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "ID")
    @Getter
    @Setter
    private Long id;

    @Column(name = "PRINTER_NAME")
    @Getter
    @Setter
    String printerName;

    @Column(name = "AUTOMATIC_ORIENTATION")
    @Getter
    @Setter
    boolean automaticOrientation;

    @Column(name = "AUTOMATIC_ORIENTATION_SUPPORTED")
    @Getter
    @Setter
    boolean automaticOrientationSupported;

    @Column(name = "BACK_TO_FRONT")
    @Getter
    @Setter
    boolean backToFront;

    /**
     * This column corresponds to isHFEmpty on PrinterPreference, and the names differ, so mapping
     * between the two must be written explicitly.
     */
    @Column(name = "EMPTY_HF")
    @Getter
    @Setter
    boolean emptyHFProperty;

    /**
     * With CascadeType.ALL, the banner row is inserted, merged and removed along with these
     * preferences, and its foreign key column banner_preferences_id lives in this table.
     */
    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "banner_preferences_id", referencedColumnName = "ID")
    @Getter
    @Setter
    BannerPreferencesModelEntity banner;

    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "accounting_tx_preferences_id", referencedColumnName = "ID")
    @Getter
    @Setter
    AccountingForTXModelEntity accounting;

    /**
     * This is the owning side of the link that HotFoldersConfigurationModelEntity maps back to, so
     * the hot_folder_configuration_id foreign key is written only from this field.
     */
    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "hot_folder_configuration_id", referencedColumnName = "ID")
    @Getter
    @Setter
    HotFoldersConfigurationModelEntity hotFolder;

    /**
     * Leaves id null so that it is generated on persist.
     */
    public PrinterPreferencesModelEntity(String printerName, boolean automaticOrientation,
            boolean automaticOrientationSupported, boolean backToFront, boolean emptyHFProperty,
            BannerPreferencesModelEntity banner, AccountingForTXModelEntity accounting,
            HotFoldersConfigurationModelEntity hotFolder) {
        this.printerName = printerName;
        this.automaticOrientation = automaticOrientation;
        this.automaticOrientationSupported = automaticOrientationSupported;
        this.backToFront = backToFront;
        this.emptyHFProperty = emptyHFProperty;
        this.banner = banner;
        this.accounting = accounting;
        this.hotFolder = hotFolder;
    }
}
