// Stand-in for the missing printing SDK: the stamp a document is printed with (immutable).
package com.syveno.publisher.client.data.specification;

import com.syveno.publisher.client.data.setting.definition.StampFont;
import com.syveno.publisher.client.data.setting.definition.StampFontColorComponent;
import com.syveno.publisher.client.data.setting.definition.StampFontSize;
import com.syveno.publisher.client.data.setting.definition.StampHorizontalShift;
import com.syveno.publisher.client.data.setting.definition.StampKeyword;
import com.syveno.publisher.client.data.setting.definition.StampPosition;
import com.syveno.publisher.client.data.setting.definition.StampRotationAngle;
import com.syveno.publisher.client.data.setting.definition.StampVerticalShift;
import com.syveno.publisher.client.data.template.StampingProfile;

public class StampingSpecification {

    /** The stamp settings applied; immutable. */
    private final StampingProfile stamp;

    public StampingSpecification(StampingProfile stamp) {
        this.stamp = stamp;
    }

    public String getText() {
        return stamp.getText();
    }

    public StampFont getFont() {
        return stamp.getFont();
    }

    public StampFontSize getFontSize() {
        return stamp.getFontSize();
    }

    public StampFontColorComponent getFontColorRedComponent() {
        return stamp.getFontColorRedComponent();
    }

    public StampFontColorComponent getFontColorGreenComponent() {
        return stamp.getFontColorGreenComponent();
    }

    public StampFontColorComponent getFontColorBlueComponent() {
        return stamp.getFontColorBlueComponent();
    }

    public StampPosition getPosition() {
        return stamp.getPosition();
    }

    public StampRotationAngle getRotationAngle() {
        return stamp.getRotationAngle();
    }

    public Boolean isFirstDiagonalSelected() {
        return stamp.isFirstDiagonalSelected();
    }

    public Boolean isSecondDiagonalSelected() {
        return stamp.isSecondDiagonalSelected();
    }

    public StampHorizontalShift getHorizontalShift() {
        return stamp.getHorizontalShift();
    }

    public StampVerticalShift getVerticalShift() {
        return stamp.getVerticalShift();
    }

    public StampKeyword getStampKeyword() {
        return stamp.getKeyword();
    }

    public boolean isStampEnabled() {
        return stamp.isStampingEnabled();
    }
}
