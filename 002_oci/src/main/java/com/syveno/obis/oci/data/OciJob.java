package com.syveno.obis.oci.data;

import com.syveno.common.api.CommonJobStatus;

/**
 * Represents an OCI job.
 * 
 */
public class OciJob {
	
	/**
	 * Creates an OciJob object.
	 * 
	 * @param rank The queue rank.
	 * @param id The id.
	 * @param owner The owner.
	 * @param name The name.
	 * @param status The common job status.
	 */
	public OciJob(int rank, int id, String owner, String name, CommonJobStatus status) {
		
		// No validation is done. Owner, name and status may be null, and toString prints them as
		// "null".
		this.rank = rank;
		this.id = id;
		this.owner = owner;
		this.name = name;
		this.status = status;
	}

	/**
	 * Returns the queue rank.
	 * 
	 * @return The queue rank.
	 */
	public int getRank() {
		
		return rank;
	}
	
	/**
	 * Returns the id.
	 * @return The id.
	 */
	public int getId() {
		
		return id;
	}
	
	/**
	 * Returns the owner.
	 * @return The owner.
	 */
	public String getOwner() {
		
		return owner;
	}
	
	/**
	 * Returns the name.
	 * @return The name.
	 */
	public String getName() {
		
		return name;
	}
	
	/**
	 * Returns the status.
	 * @return The status.
	 */
	public CommonJobStatus getStatus() {
		
		return status;
	}
	
	/** 
	 * Returns a description of the OCI job.
	 */
	@Override
	public String toString() {
		
		// For example, rank 1, id 42, owner "u", name "plot" gives "Job (1): 42, u, plot, "
		// followed by the status.
		return "Job (" + rank + "): " + id + ", " + owner + ", " + name 
		+ ", " + status;
	}
	
	// the rank in the queue (the first rank is 1)
	private final int rank;
	
	// the id
	private final int id;
	
	// the name of the owner
	private final String owner;
	
	// the name of the job
	private final String name;
	
	// the status
	private final CommonJobStatus status;
}
