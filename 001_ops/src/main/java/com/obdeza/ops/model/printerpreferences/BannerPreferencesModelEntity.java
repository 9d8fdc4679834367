/*
 * Maps one row of BANNER_PREFERENCES: page size, company name, a logo path, raw image bytes, and
 * enabled and supported flags. PrinterPreferencesModelEntity owns the one-to-one link to it
 * through its field named banner; this side keeps only the inverse reference, hidden from JSON.
 */
package com.obdeza.ops.model.printerpreferences;

import com.fasterxml.jackson.annotation.JsonIgnore;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "BANNER_PREFERENCES")
public class BannerPreferencesModelEntity {
	
	/**
	 * Null until the provider assigns it on first save.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "ID")
	private Long id;
	
	@Column(name = "BANNER_PAGE_SIZE")
	String pageSize;
	
	@Column(name = "COMPANY_NAME")
	String companyName;
	
	@Column(name = "COMPANY_LOGO")
	String companyLogoPath;
	
	/**
	 * A large-object column that holds the image bytes themselves, separate from companyLogoPath,
	 * which holds only a path string.
	 */
	@Lob
	@Column(name="imagedata", length=10000)
	private byte[] imageData;
	
	@Column(name = "ENABLED")
	boolean enabled;
	
	@Column(name = "BANNER_SUPPORTED")
	boolean supported;

	/**
	 * This is the inverse side: only the owning entity's banner field decides the foreign key, so
	 * setting this field alone does not link the rows.
	 */
	@OneToOne(mappedBy = "banner")
	@JsonIgnore
	private PrinterPreferencesModelEntity banner_preferences_id;

	/**
	 * Sets every column but the id; the array is kept by reference, not copied, and the back
	 * reference stays null.
	 */
	public BannerPreferencesModelEntity(String pageSize, String companyName,
			String companyLogoPath, byte[] imageData, boolean enabled, boolean supported) {
		super();
		this.pageSize = pageSize;
		this.companyName = companyName;
		this.companyLogoPath = companyLogoPath;
		this.imageData = imageData;
		this.enabled = enabled;
		this.supported = supported;
	}
	
	public BannerPreferencesModelEntity() {
		
	}

	public Long getId() {
		return id;
	}
	public String getPageSize() {
		return pageSize;
	}
	public String getCompanyName() {
		return companyName;
	}
	public String getCompanyLogoPath() {
		return companyLogoPath;
	}
	/**
	 * Returns the stored array itself, so writes into it change the entity's value.
	 */
	public byte[] getImageData() {
		return imageData;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public boolean isSupported() {
		return supported;
	}

	public PrinterPreferencesModelEntity getBanner_preferences_id() {
		return banner_preferences_id;
	}
	
	public void setId(final Long id) {
		this.id = id;
	}

	public void setPageSize(final String pageSize) {
		this.pageSize = pageSize;
	}

	public void setCompanyName(final String companyName) {
		this.companyName = companyName;
	}

	public void setCompanyLogoPath(final String companyLogoPath) {
		this.companyLogoPath = companyLogoPath;
	}
	
	public void setImageData(final byte[] imageData) {
		this.imageData = imageData;
	}

	public void setEnabled(final boolean enabled) {
		this.enabled = enabled;
	}

	public void setSupported(final boolean supported) {
		this.supported = supported;
	}

	public void setBanner_preferences_id(final PrinterPreferencesModelEntity banner_preferences_id) {
		this.banner_preferences_id = banner_preferences_id;
	}
}
