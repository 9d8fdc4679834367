/*
 * JPA entity mapped to the JOB_SPEC table, storing job settings with destination and banner as
 * plain strings, unlike JobSpec, which holds DTOs for them. Lombok supplies the getters and
 * toString, while the setters and constructors are written out by hand.
 */
package com.obdeza.ops.model;

import com.obdeza.ops.service.settings.JobProductionType;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.ToString;

@Entity
@Table(name = "JOB_SPEC")

@ToString
public class JobSpecEntity {

	/**
	 * The value is assigned by the persistence provider on persist, and GenerationType.AUTO leaves
	 * the choice of generation strategy to the provider.
	 */
	@Id
	@Column(name = "ID")
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Getter
	private Long id;

	@Column(name = "JOB_PRODUCTION_TYPE")
	@Getter
	JobProductionType jobProductionType;

	/**
	 * Unlike JobSpec, there is no true default here, so the no-argument constructor leaves it
	 * false.
	 */
	@Column(name = "COLLATE")
	@Getter
	boolean collate;

	@Column(name = "PAGE_ORDER")
	@Getter
	boolean pageOrder;

	@Column(name = "DESTINATION")
	@Getter
	String destination;

	@Column(name = "BANNER")
	@Getter		
	String banner;

	/**
	 * Passing a null id for a new row lets the generator assign one when the entity is persisted.
	 */
	public JobSpecEntity(Long id, JobProductionType jobProductionType, boolean collate, boolean pageOrder, String destination, String banner) {
		super();
		this.id = id;
		this.jobProductionType = jobProductionType;
		this.collate = collate;
		this.pageOrder = pageOrder;
		this.destination = destination;
		this.banner = banner;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setJobProductionType(JobProductionType jobProductionType) {
		this.jobProductionType = jobProductionType;
	}

	public void setCollate(boolean collate) {
		this.collate = collate;
	}

	public void setPageOrder(boolean pageOrder) {
		this.pageOrder = pageOrder;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	/**
	 * JPA needs a no-argument constructor to instantiate rows it loads. All fields stay null or
	 * false until the provider fills them.
	 */
	public JobSpecEntity() {
	
	}
}
