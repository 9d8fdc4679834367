// Stand-in for the missing printing SDK: descriptions of the standard resources.
package com.syveno.common.api.util.localization;

import com.syveno.common.api.standards.CommonStandardRollSize;
import com.syveno.common.api.standards.CommonStandardSheetSize;
import java.util.Locale;

/**
 * Descriptions of standard resources, found by resource type and id. The stand-in knows the
 * standard roll and sheet sizes, in English, with one text for both description types; for any
 * other resource or id the caller's fallback is returned.
 */
public final class StandardDescriptions {

    public enum ResourceType { ColorProfile, RollSize, SheetSize }

    public enum DescriptionType { Short, Long }

    private StandardDescriptions() {
    }

    public static String getDescription(ResourceType resourceType, String id, DescriptionType descriptionType,
            Locale locale, String fallback) {
        String description = null;
        if (resourceType == ResourceType.RollSize) {
            CommonStandardRollSize size = CommonStandardRollSize.lookupStandardSize(id);
            description = size == null ? null : size.getShortDescription();
        } else if (resourceType == ResourceType.SheetSize) {
            CommonStandardSheetSize size = CommonStandardSheetSize.lookupStandardSize(id);
            description = size == null ? null : size.getShortDescription();
        }
        return description != null ? description : fallback;
    }
}
