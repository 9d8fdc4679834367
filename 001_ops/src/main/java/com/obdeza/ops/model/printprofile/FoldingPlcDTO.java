/*
 * Groups the folding settings for one job: four dropdown choices, three spinner values and two
 * flags. It uses Lombok for setters, equals, hashCode, toString and both constructors; the
 * explicit getters return fields unchanged.
 */
package com.obdeza.ops.model.printprofile;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-arguments constructor follows declaration order: the four dropdowns, then bindingStrip,
 * width and length, then the two flags.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class FoldingPlcDTO {
    private FoldingDropdownDTO foldType;
    private FoldingDropdownDTO drawingMethod;
    private FoldingDropdownDTO packageDelivery;
    private FoldingDropdownDTO packageFinishing;
    private SpinnerDTO bindingStrip;
    private SpinnerDTO width;
    private SpinnerDTO length;
    /**
     * With the no-arguments constructor both flags start false and every dropdown and spinner
     * field starts null.
     */
    private boolean leftTrailingEdgeTop;
    private boolean foldedPackageSize;
    public FoldingDropdownDTO getFoldType() {
        return this.foldType;
    }
    public FoldingDropdownDTO getDrawingMethod() {
        return this.drawingMethod;
    }
    public FoldingDropdownDTO getPackageDelivery() {
        return this.packageDelivery;
    }
    public FoldingDropdownDTO getPackageFinishing() {
        return this.packageFinishing;
    }
    public SpinnerDTO getBindingStrip() {
        return this.bindingStrip;
    }
    public SpinnerDTO getWidth() {
        return this.width;
    }
    public SpinnerDTO getLength() {
        return this.length;
    }
    public boolean isLeftTrailingEdgeTop() {
        return this.leftTrailingEdgeTop;
    }
    public boolean isFoldedPackageSize() {
        return this.foldedPackageSize;
    }

}
