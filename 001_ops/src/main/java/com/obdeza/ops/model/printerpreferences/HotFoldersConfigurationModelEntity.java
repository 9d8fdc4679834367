/*
 * Maps hot-folder settings to the HOT_FOLDER_CONFIGURATION table as a JPA entity, holding one
 * default HotFolderModel and a list of further HotFolderModel rows. Both are cascaded and loaded
 * eagerly, so a configuration is saved, deleted and read together with its folders.
 * PrinterPreferencesModelEntity owns the one-to-one link to this entity, and this entity keeps
 * only the inverse reference.
 */
package com.obdeza.ops.model.printerpreferences;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Entity
@Table(name = "HOT_FOLDER_CONFIGURATION")
@NoArgsConstructor
public class HotFoldersConfigurationModelEntity {

    /**
     * With GenerationType.AUTO the JPA provider picks the key strategy, and the key stays null
     * until the entity is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "ID")
    @Getter
    @Setter
    private Long id;

    @Column(name = "LAST_PATH_BROWSED")
    @Getter
    @Setter
    String lastPathBrowsed;

    @Column(name = "NUMBER_OF_HOT_FOLDERS")
    @Getter
    @Setter
    int numberOfHotFolders;

    @Column(name = "AUTO_PRINT")
    @Getter
    @Setter
    boolean automaticPrint;

    /**
     * Cascading all operations means that persisting or removing this configuration does the same
     * to its default folder, which is joined through the default_hot_folder_preferences_id column.
     */
    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "default_hot_folder_preferences_id", referencedColumnName = "ID")
    @Getter
    @Setter
    HotFolderModel defaultHotFolder;

    /**
     * This is the inverse side, mapped by PrinterPreferencesModelEntity.hotFolder, so setting only
     * this field writes no foreign key. JsonIgnore stops Jackson from serializing back into the
     * owner, whose hotFolder field points here again and would recurse.
     */
    @OneToOne(mappedBy = "hotFolder")
    @Getter
    @Setter
    @JsonIgnore
    private PrinterPreferencesModelEntity hot_folder_configuration_id;

    /**
     * With a join column on a unidirectional one-to-many, the foreign key
     * hot_folder_preferences_list_id sits in the folder table and points at this configuration's
     * ID.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "hot_folder_preferences_list_id", referencedColumnName = "ID")
    @Getter
    @Setter
    List<HotFolderModel> hotFolders;

    /**
     * Leaves id null for generation and leaves the owning preferences reference unset.
     */
    public HotFoldersConfigurationModelEntity(String lastPathBrowsed, int numberOfHotFolders, boolean automaticPrint,
            HotFolderModel defaultHotFolder, List<HotFolderModel> hotFolders) {
        this.lastPathBrowsed = lastPathBrowsed;
        this.numberOfHotFolders = numberOfHotFolders;
        this.automaticPrint = automaticPrint;
        this.defaultHotFolder = defaultHotFolder;
        this.hotFolders = hotFolders;
    }

}
