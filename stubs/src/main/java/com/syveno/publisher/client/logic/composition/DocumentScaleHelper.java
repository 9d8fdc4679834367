// Stand-in for the missing printing SDK: scale limits of a document on its printer.
package com.syveno.publisher.client.logic.composition;

import com.syveno.lombok.business.settings.SettingUnits;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.DocumentAttributes;
import com.syveno.publisher.client.data.composition.PageAttributes;
import com.syveno.publisher.client.data.layout.PrintLayout;
import com.syveno.publisher.client.data.specification.PrintSpecification;

public final class DocumentScaleHelper {
    private DocumentScaleHelper() {
    }

    /** The largest scale (setting units) at which the document still fits the printer's widest media. */
    public static int getMaximumScale(ComposedDocument document) {
        return getMaximumScale(document.getPrintSpecification(), document.getDocumentAttributes());
    }

    /**
     * The largest scale (setting units) at which the first page, turned as it is laid out, is no
     * wider than the queue's widest medium; {@link Integer#MAX_VALUE} when nothing is laid out.
     */
    static int getMaximumScale(PrintSpecification specification, DocumentAttributes attributes) {
        PrintLayout layout = specification.getAbleData().getPrintLayout();
        PageAttributes[] pages = attributes.getPageAttributesArray();
        if (layout == null || pages.length == 0) {
            return Integer.MAX_VALUE;
        }
        boolean turned = layout.rotationAppliedOnPrinter != null && layout.rotationAppliedOnPrinter.ordinal() % 2 == 1;
        double across = turned ? pages[0].getHeight() : pages[0].getWidth();
        double widest = SettingUnits.inchToUnit(specification.getSubmissionQueue().getHardwareConstraints().getMaxPrintableWidthInInches());
        return (int) Math.min(Integer.MAX_VALUE, Math.floor(widest / across * SettingUnits.UNITS_PER_COEFFICIENT));
    }
}
