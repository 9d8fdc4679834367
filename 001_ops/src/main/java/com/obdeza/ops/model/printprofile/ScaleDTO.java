/*
 * Holds rescale settings: the selected scale, a custom value with integer range bounds, a custom
 * width with float bounds and step, and sheet sizes.
 */
package com.obdeza.ops.model.printprofile;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Holds job rescale information.
 *
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class ScaleDTO {

    private String currentSelectedScale;
    private float customValue;
    private int scaleCustomRangeMin;
    private int scaleCustomRangeMax;
    private float customWidthValue;
    private float customWidthValueMinRange;
    private float customWidthValueMaxRange;
    private float customWidthIncrementStep;
    private String customWidthScaleValueRangeTooltip;
    private List<SheetSizeDTO> sheetSizes;
    /**
     * Generated equals and hashCode include this and the list, so they rely on SheetSizeDTO's own
     * equality.
     */
    private SheetSizeDTO sheetSizeSelected;
    private String captionValue;
}
