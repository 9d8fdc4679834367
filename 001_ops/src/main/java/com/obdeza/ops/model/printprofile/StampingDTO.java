/*
 * Holds stamp settings as a Lombok data object: each numeric value beside its min and max, and
 * option lists beside the chosen entry, with nothing checking one against another.
 */
package com.obdeza.ops.model.printprofile;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes fields in declaration order, so reordering fields reorders its
 * parameters.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class StampingDTO {

    private boolean stampEnabled;
    private float horizontalShift;
    private float horizontalShiftMin;
    private float horizontalShiftMax;
    private float verticalShift;
    private float verticalShiftMin;
    private float verticalShiftMax;
    private int rotationAngle;
    private int rotationAngleMin;
    private int rotationAngleMax;
    private int fontSize;
    private int fontSizeMin;
    private int fontSizeMax;
    /**
     * Boxed, so it can be null, unlike the primitive fields.
     */
    private Boolean grayscaleStamp;
    private List<String> stampingKeywords;
    private String stampingText;
    private int position;
    private List<StampFontDTO> stampFonts;
    private StampFontDTO selectedStampFont;
    private List<String> fontColors;
    private String selectedFontColor;
}
