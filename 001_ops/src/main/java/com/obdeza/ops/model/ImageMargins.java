/*
 * Immutable holder of six doubles, each set once by the constructor and readable both as a public
 * final field and through a hand-written getter. Because every field is final, Lombok's @Data adds
 * no setters here.
 */
package com.obdeza.ops.model;

import lombok.Data;

/**
 * 
 * Value object which holds the computed image bounds and centers for an image on a sheet.
 *
 */

@Data
public class ImageMargins {
	
	public final double leftY; 
	public final double topX;  
	public final double rightY;
	public final double bottomX;
	public final double centerX;
	public final double centerY;
	
	/**
	 * All six parameters are doubles, so passing them in the wrong order compiles but silently
	 * swaps values.
	 */
	public ImageMargins(double leftY, double topX, double rightY,
			double bottomX, double centerX, double centerY) {
		super();
		this.leftY = leftY;
		this.topX = topX;
		this.rightY = rightY;
		this.bottomX = bottomX;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	public double getLeftY() {
		return leftY;
	}

	public double getTopX() {
		return topX;
	}

	public double getRightY() {
		return rightY;
	}

	public double getBottomX() {
		return bottomX;
	}

	public double getCenterX() {
		return centerX;
	}

	public double getCenterY() {
		return centerY;
	}
	
}
