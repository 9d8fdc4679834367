/*
 * Six doubles describing the beginning, ending and common positions and lengths, with Lombok
 * accessors.
 */
package com.obdeza.ops.model;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class LongPlotRect {

	double beginningXY;
	double endingXY;
	double commonXY;
	double beginningLenght;
	double endingLenght;
	double commonLenght;

	/**
	 * Leaves all six values at zero.
	 */
	public LongPlotRect() {

	}
}
