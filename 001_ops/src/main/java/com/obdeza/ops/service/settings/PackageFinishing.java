/*
 * Holds one fixed package finishing choice: none, binding, or binding with reinforcement.
 */
package com.obdeza.ops.service.settings;

public class PackageFinishing {

	private Value value;

	enum Value {
		NONE,
		BINDING,
		BINDING_WITH_REINFORCEMENT
	}
	
	public PackageFinishing(Value value) {
		this.value = value;
	}
	
	public Value getValue() {
		return value;
	}
}
