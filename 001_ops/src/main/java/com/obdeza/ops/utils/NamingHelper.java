/*
 * Produces the first free name formed from base, infix and a counter, using a caller-supplied
 * existence test.
 */
package com.obdeza.ops.utils;

import java.util.function.Function;

public class NamingHelper {

	private String baseName;
	
	public NamingHelper(String baseName, String infix) {
		this.baseName = baseName.concat(infix);
	}
	
	public NamingHelper(String baseName) {
		this(baseName, " ");
	}
	
	/**
	 * Counting starts at 1; base "Layout" gives "Layout 1", then "Layout 2" while taken.
	 */
	public String generateName(Function<String, Boolean> alreadyExists) {
		int generatedNameNumber = 1;
		String generatedName = baseName + generatedNameNumber;	
		while (alreadyExists.apply(generatedName)) {
			generatedNameNumber++;
			generatedName = baseName + generatedNameNumber;				
		}
		return generatedName;
	}
}
