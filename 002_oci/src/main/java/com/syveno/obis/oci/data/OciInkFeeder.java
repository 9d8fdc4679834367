package com.syveno.obis.oci.data;

/**
 * Represents an OCI toner refill unit (toner feeder).
 *
 */
public class OciInkFeeder {

	/**
	 * Constructor based on the feeder status. 
	 * @param feederStatus The status.
	 */
	public OciInkFeeder(FeederStatus feederStatus) {
		
		// inkLevel keeps its -1 default here, which marks a feeder described only by its status.
		this.feederStatus = feederStatus;
	}
	
	/**
	 * Sets the feeder status to <code>Custom</code> and the level as given.
	 * @param inkLevel The ink level.
	 */
	public OciInkFeeder(int inkLevel) {
		
		// The status is forced to Custom so that getInkLevel is meaningful. The level is stored
		// without any range check.
		this.feederStatus = FeederStatus.Custom;
		this.inkLevel = inkLevel;
	}
	
	/**
	 * Returns the feeder status.
	 * @return The feeder status.
	 */
	public FeederStatus getFeederStatus() {
		
		return feederStatus;
	}
	
	/**
	 * Sets the feeder status.
	 * @param feederStatus The feeder status.
	 */
	public void setFeederStatus(FeederStatus feederStatus) {
		
		// The ink level is not touched, so a previously set level survives a status change.
		this.feederStatus = feederStatus;
	}
	
	/**
	 * Returns the ink level. It can be used only if the feeder status is <code>Custom</code>.
	 * @return The ink level (from 0 to 100). -1 is a normal value that indicates an invalid ink level
	 * for <b>canon</b> devices (for which status is one of the values available in FeederStatus).
	 */
	public int getInkLevel() {
		
		return inkLevel;
	}
	
	/**
	 * Sets the ink level. If the level is different from -1, the status should be set to <code>Custom</code>.
	 * @param tonerLevel The toner level (0..100).
	 */
	public void setInkLevel(int tonerLevel) {
		
		// The status is not updated here. A caller storing a real level must also call
		// setFeederStatus with Custom.
		this.inkLevel = tonerLevel;
	}

	/**
	 * The possible values of the feeder status.
	 */
	public enum FeederStatus {
		
		InkAvailable,
		LowOnInk,
		OutOfInk,
		Custom
	}

	// the feeder status
	private FeederStatus feederStatus = null;

	// the ink level. The value -1 is a normal one, that indicates an invalid ink level 
	// returned by the server (in case of Canon) for which status is valued from FeederStatus
	private int inkLevel = -1;
}
