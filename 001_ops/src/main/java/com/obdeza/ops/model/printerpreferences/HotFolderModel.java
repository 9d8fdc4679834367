/*
 * Maps one row of HOT_FOLDER_PREFERENCES: a hot folder's name, path, template name, enabled and
 * delete-files flags, and an integer index. Each row links to HotFoldersConfigurationModelEntity
 * in two ways. It is a member of a configuration's list through the foreign key it owns, and it
 * can be a configuration's default folder through a one-to-one link that the configuration owns.
 * Both back references are left out of JSON.
 */
package com.obdeza.ops.model.printerpreferences;

import com.fasterxml.jackson.annotation.JsonIgnore;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "HOT_FOLDER_PREFERENCES")
public class HotFolderModel {
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "ID")
	private Long id;
	
	@Column(name = "ENABLED")
	boolean enabled;
	
	@Column(name = "HOT_FOLDER_NAME")
	String name;

	@Column(name = "HOT_FOLDER_PATH_NAME")
	String path;
	
	@Column(name = "TEMPLATE")
	String templateToApply;
	
	@Column(name = "DELETE_FILES")
	boolean deleteFilesCB;
	
	/**
	 * This is a primitive int, so a row built with the no-argument constructor gets index 0 rather
	 * than null.
	 */
	@Column(name = "INDEX_HOT_FOLDER")
	int index;

	/**
	 * This is the inverse side: the configuration's defaultHotFolder field decides this link, so
	 * setting only this field writes nothing to the database.
	 */
	@OneToOne(mappedBy = "defaultHotFolder")
	@JsonIgnore
	private HotFoldersConfigurationModelEntity default_hot_folder_preferences_id;

	/**
	 * This is the owning side: its value fills the hot_folder_preferences_list_id column, and lazy
	 * fetching means the configuration may be loaded only when first accessed.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "hot_folder_preferences_list_id")
	@JsonIgnore
	private HotFoldersConfigurationModelEntity hot_folder_preferences_list_id;
	
	/**
	 * Sets every column but the id; both configuration references stay null until their setters
	 * are called.
	 */
	public HotFolderModel(boolean enabled, String name, String path, String templateToApply, boolean deleteFilesCB,
				int index) {
		super();
		this.enabled = enabled;
		this.name = name;
		this.path = path;
		this.templateToApply = templateToApply;
		this.deleteFilesCB = deleteFilesCB;
		this.index = index;
	}
	
	public HotFolderModel() {
		
	}

	public Long getId() {
		return id;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public String getTemplateToApply() {
		return templateToApply;
	}

	public boolean isDeleteFilesCB() {
		return deleteFilesCB;
	}

	public int getIndex() {
		return index;
	}
	
	public HotFoldersConfigurationModelEntity getDefault_hot_folder_preferences_id() {
		return default_hot_folder_preferences_id;
	}

	public HotFoldersConfigurationModelEntity getHot_folder_preferences_list_id() {
		return hot_folder_preferences_list_id;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setEnabled(final boolean enabled) {
		this.enabled = enabled;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setPath(final String path) {
		this.path = path;
	}

	public void setTemplateToApply(final String templateToApply) {
		this.templateToApply = templateToApply;
	}

	public void setDeleteFilesCB(final boolean deleteFilesCB) {
		this.deleteFilesCB = deleteFilesCB;
	}

	public void setIndex(final int index) {
		this.index = index;
	}

	public void setDefault_hot_folder_preferences_id(final HotFoldersConfigurationModelEntity default_hot_folder_preferences_id) {
		this.default_hot_folder_preferences_id = default_hot_folder_preferences_id;
	}

	public void setHot_folder_preferences_list_id(final HotFoldersConfigurationModelEntity hot_folder_preferences_list_id) {
		this.hot_folder_preferences_list_id = hot_folder_preferences_list_id;
	}

}
