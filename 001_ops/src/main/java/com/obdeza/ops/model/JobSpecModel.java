/*
 * Serializable snapshot of job settings that keeps the banner as a string and has no destination.
 * Lombok provides the accessors and the only constructor, which takes all fields.
 */
package com.obdeza.ops.model;

import com.obdeza.ops.service.settings.JobProductionType;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class JobSpecModel implements Serializable {


	private JobProductionType jobProductionType;
	
	private boolean collate;
	
	private boolean pageOrder;
	
	private String banner;
	

}
