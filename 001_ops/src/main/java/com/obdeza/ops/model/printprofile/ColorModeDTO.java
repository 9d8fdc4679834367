/*
 * Carries one colour-management setting set as plain fields: the rendering mode, black point
 * compensation, a colour profile, the RGB, CMYK and grey settings, the intent and the PDF output
 * intents, all typed by the publisher client.
 */
package com.obdeza.ops.model.printprofile;

import com.syveno.publisher.client.data.resources.ColorProfile;
import com.syveno.publisher.client.data.setting.definition.BlackPointCompensation;
import com.syveno.publisher.client.data.setting.definition.RenderingMode;
import com.syveno.publisher.client.data.settings.ColorManagement;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors, equals, hashCode and toString; the all-arguments constructor takes
 * fields in declaration order, so reordering them changes its signature.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ColorModeDTO {
    private RenderingMode.Value colorMode;
    private BlackPointCompensation.Value blackPointCompensation;
    private ColorProfile colorFeel;
    private ColorManagement.RGB rgb;
    private ColorManagement.CMYK cmyk;
    private ColorManagement.Grey grey;
    private ColorManagement.ColorIntent colorIntent;
    private ColorManagement.PDFOutputIntents pdfIntents;

}
