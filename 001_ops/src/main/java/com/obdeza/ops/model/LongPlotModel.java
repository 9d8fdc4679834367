/*
 * Mutable holder for the start and end rectangles of a long plot, the image contents for each end,
 * and those images' rectangles.
 */
package com.obdeza.ops.model;

import com.syveno.publisher.client.logic.service.Rect;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class LongPlotModel {
	private Rect beginningRect;
	private Rect endRect;
	private String imageContentBeginning;
	private String imageContentEnd;
	private Rect imageBeginningRect;
	private Rect imageEndRect;

	/**
	 * Leaves every field null.
	 */
	public LongPlotModel() {
	}
}
