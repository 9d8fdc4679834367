// Stand-in for the missing printing SDK: the stamp printed on each page, as set in a print profile (immutable).
package com.syveno.publisher.client.data.template;

import com.syveno.publisher.client.data.setting.definition.StampFont;
import com.syveno.publisher.client.data.setting.definition.StampFontColorComponent;
import com.syveno.publisher.client.data.setting.definition.StampFontSize;
import com.syveno.publisher.client.data.setting.definition.StampFontStyle;
import com.syveno.publisher.client.data.setting.definition.StampHorizontalShift;
import com.syveno.publisher.client.data.setting.definition.StampKeyword;
import com.syveno.publisher.client.data.setting.definition.StampPosition;
import com.syveno.publisher.client.data.setting.definition.StampRotationAngle;
import com.syveno.publisher.client.data.setting.definition.StampVerticalShift;

import java.io.Serializable;

public class StampingProfile implements Serializable {

    private final String text;
    private final StampFont font;
    private final StampFontSize fontSize;
    private final StampFontStyle fontStyle;
    private final StampFontColorComponent fontColorRedComponent;
    private final StampFontColorComponent fontColorGreenComponent;
    private final StampFontColorComponent fontColorBlueComponent;
    private final StampPosition position;
    private final StampRotationAngle rotationAngle;
    private final Boolean firstDiagonalSelected;
    private final Boolean secondDiagonalSelected;
    private final StampHorizontalShift horizontalShift;
    private final StampVerticalShift verticalShift;
    private final StampKeyword keyword;
    private final boolean stampingEnabled;

    public StampingProfile(String text, StampFont font, StampFontSize fontSize, StampFontStyle fontStyle,
                           StampFontColorComponent fontColorRedComponent,
                           StampFontColorComponent fontColorGreenComponent,
                           StampFontColorComponent fontColorBlueComponent, StampPosition position,
                           StampRotationAngle rotationAngle, Boolean firstDiagonalSelected,
                           Boolean secondDiagonalSelected, StampHorizontalShift horizontalShift,
                           StampVerticalShift verticalShift, StampKeyword keyword, boolean stampingEnabled) {
        this.text = text;
        this.font = font;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontColorRedComponent = fontColorRedComponent;
        this.fontColorGreenComponent = fontColorGreenComponent;
        this.fontColorBlueComponent = fontColorBlueComponent;
        this.position = position;
        this.rotationAngle = rotationAngle;
        this.firstDiagonalSelected = firstDiagonalSelected;
        this.secondDiagonalSelected = secondDiagonalSelected;
        this.horizontalShift = horizontalShift;
        this.verticalShift = verticalShift;
        this.keyword = keyword;
        this.stampingEnabled = stampingEnabled;
    }

    public String getText() {
        return text;
    }

    public StampFont getFont() {
        return font;
    }

    public StampFontSize getFontSize() {
        return fontSize;
    }

    public StampFontStyle getFontStyle() {
        return fontStyle;
    }

    public StampFontColorComponent getFontColorRedComponent() {
        return fontColorRedComponent;
    }

    public StampFontColorComponent getFontColorGreenComponent() {
        return fontColorGreenComponent;
    }

    public StampFontColorComponent getFontColorBlueComponent() {
        return fontColorBlueComponent;
    }

    public StampPosition getPosition() {
        return position;
    }

    public StampRotationAngle getRotationAngle() {
        return rotationAngle;
    }

    public Boolean isFirstDiagonalSelected() {
        return firstDiagonalSelected;
    }

    public Boolean isSecondDiagonalSelected() {
        return secondDiagonalSelected;
    }

    public StampHorizontalShift getHorizontalShift() {
        return horizontalShift;
    }

    public StampVerticalShift getVerticalShift() {
        return verticalShift;
    }

    public StampKeyword getKeyword() {
        return keyword;
    }

    public boolean isStampingEnabled() {
        return stampingEnabled;
    }
}
