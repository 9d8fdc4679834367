/*
 * Maps one row of ACCOUNTING_TX_PREFERENCES: an enabled flag, a supported flag, and account,
 * department and project identifiers. The row is reached from a PrinterPreferencesModelEntity,
 * which owns the one-to-one link, while this entity keeps only the inverse reference.
 */
package com.obdeza.ops.model.printerpreferences;

import com.fasterxml.jackson.annotation.JsonIgnore;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "ACCOUNTING_TX_PREFERENCES")
public class AccountingForTXModelEntity {
	
	/**
	 * Both constructors leave this null; the persistence provider assigns it on first save, using
	 * whichever AUTO strategy it picks.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "ID")
	private Long id;
	
	@Column(name = "ENABLED")
	boolean enabled;
	
	@Column(name = "ACCOUNT_ID")
	String accountId;
	
	@Column(name = "DEPARTAMENT_ID")
	String departmentId;

	@Column(name = "PROJECT_ID")
	String projectId;
	
	@Column(name = "ACCOUNTING_SUPPORTED")
	boolean supported;

	/**
	 * This is the inverse side: mappedBy names the field called accounting on the other entity, so
	 * only that side's value is written to the database, and JSON output skips this back
	 * reference.
	 */
	@OneToOne(mappedBy = "accounting")
	@JsonIgnore
	private PrinterPreferencesModelEntity accounting_tx_preferences_id;

	/**
	 * Fills every column except the id and the back reference, which stay null until set.
	 */
	public AccountingForTXModelEntity(boolean enabled, String accountId, String departmentId, String projectId,
			boolean supported) {
		super();
		this.enabled = enabled;
		this.accountId = accountId;
		this.departmentId = departmentId;
		this.projectId = projectId;
		this.supported = supported;
	}
	
	public AccountingForTXModelEntity() {
		
	}

	public Long getId() {
		return id;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public String getAccountId() {
		return accountId;
	}
	public String getDepartmentId() {
		return departmentId;
	}
	public String getProjectId() {
		return projectId;
	}

	public boolean isSupported() {
		return supported;
	}
	
	public PrinterPreferencesModelEntity getAccounting_tx_preferences_id() {
		return accounting_tx_preferences_id;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setEnabled(final boolean enabled) {
		this.enabled = enabled;
	}

	public void setAccountId(final String accountId) {
		this.accountId = accountId;
	}

	public void setDepartmentId(final String departmentId) {
		this.departmentId = departmentId;
	}

	public void setProjectId(final String projectId) {
		this.projectId = projectId;
	}

	public void setSupported(final boolean supported) {
		this.supported = supported;
	}

	public void setAccounting_tx_preferences_id(final PrinterPreferencesModelEntity accounting_tx_preferences_id) {
		this.accounting_tx_preferences_id = accounting_tx_preferences_id;
	}
	
}
