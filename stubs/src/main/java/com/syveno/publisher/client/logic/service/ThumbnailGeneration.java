// Stand-in for the missing printing SDK: makes the preview thumbnail of a document.
package com.syveno.publisher.client.logic.service;

import com.syveno.lombok.business.resources.CutSheetSize;
import com.syveno.lombok.business.settings.SettingUnits;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.DocumentFile;
import com.syveno.publisher.client.data.composition.PageAttributes;
import com.syveno.publisher.client.data.layout.PrintLayout;
import com.syveno.publisher.client.data.layout.RotationAppliedOnPrinter;
import com.syveno.publisher.client.data.settings.MediaSelection;
import com.syveno.publisher.client.data.settings.ShiftSettings;
import com.syveno.publisher.client.data.specification.PrintSpecification;
import com.syveno.publisher.client.data.template.FinishingProfile;
import com.syveno.publisher.client.services.cache.ThumbnailMemoryCache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import javax.imageio.ImageIO;

/**
 * Renders the first page of a document (upright, as its file holds it) as a JPEG image, on a worker
 * thread, and lays it out on the media of the document's current print specification for the
 * preview, whose size is shared by all generations (preview pixels).
 * <p>
 * The preview: the widest printable width of the printer spans the preview height less a margin of
 * 10 pixels at the top and bottom; x runs along the feed (the leading edge at the largest x), y
 * across the media, which starts 79 pixels from the left (padding and roll anchor) and is centred
 * across. The media is as long as its sheet, or on a roll cut to the image as the image with the
 * additional leading and trailing edges. At rotation 0 and 180 the page's width runs across the
 * media; the image area keeps the page's own width and height (the preview turns it a quarter),
 * cut to the printable area of the media when the page passes it.
 */
public class ThumbnailGeneration extends ThumbnailWork<ThumbnailMemoryCache.Entry> {
    static final double UNITS_PER_INCH = SettingUnits.UNITS_PER_INCH;
    /** Sizes within 1 mm count as equal. */
    private static final double TOLERANCE = SettingUnits.mmToUnit(1);
    private static final double MEDIA_MARGIN = 10;
    private static final double MEDIA_LEFT = 36 + 43;
    /** Scale 1.0 of a print layout's image scale factor. */
    private static final double UNIT_SCALE = SettingUnits.UNITS_PER_COEFFICIENT;
    /** The preview image: at most this many pixels and this many dots per inch. */
    private static final double PIXELS = 1_000_000;
    private static final double MAX_DPI = 72;

    private static volatile double previewWidth;
    private static volatile double previewHeight;
    private static volatile double maxPrintableWidth;

    private volatile ThumbnailMemoryCache.Entry cacheEntry;

    public static double getPreviewWidth() {
        return previewWidth;
    }

    public static void setPreviewWidth(Double width) {
        previewWidth = width;
    }

    public static double getPreviewHeight() {
        return previewHeight;
    }

    public static void setPreviewHeight(Double height) {
        previewHeight = height;
    }

    /** The widest printable width of the printer of the last thumbnail laid out, in SDK units. */
    public static double getMaxPrintableWidth() {
        return maxPrintableWidth;
    }

    public ComposedDocument getDocument() {
        return document;
    }

    /** Renders the document's current file again, on a worker thread. */
    public void startThumbnailGeneration() {
        start();
    }

    public int getPercentage() {
        return percentage;
    }

    /** A {@link ThumbnailProcessingStatus} ordinal. */
    public int getProgressStatus() {
        return status.ordinal();
    }

    /**
     * A new thumbnail of the rendered image (rendered now when no generation has finished), laid
     * out on the document's current print specification at the current preview size.
     *
     * @throws IOException when the document cannot be rendered, has no print layout yet or the
     *         preview size is not set
     */
    public ThumbnailData getThumbnail() throws IOException {
        ThumbnailMemoryCache.Entry entry = cacheEntry;
        if (entry == null) {
            entry = make();
            keep(entry);
        }
        return layOut(entry.getData().getImageContent());
    }

    /** The cache entry of the generated thumbnail; null before it is generated. */
    public ThumbnailMemoryCache.Entry getThumbnailCacheEntry() {
        return cacheEntry;
    }

    /** The folder of the entry's files, or null (the preview image is kept in memory only). */
    public String getThumbnailFolder(ThumbnailMemoryCache.Entry entry, ComposedDocument document) {
        return entry == null ? null : entry.getFolder();
    }

    @Override
    ThumbnailMemoryCache.Entry make() throws IOException {
        percentage = 10;
        ThumbnailData data = new ThumbnailData();
        data.setImageContent(render(document, PIXELS, MAX_DPI));
        percentage = 90;
        return new ThumbnailMemoryCache.Entry(document.getDocumentUUID(), null, data);
    }

    @Override
    void keep(ThumbnailMemoryCache.Entry entry) {
        cacheEntry = entry;
        ThumbnailMemoryCache.getCache().addElement(entry);
        super.keep(entry);
    }

    /** The document's first page as a base64 JPEG of at most the given pixels and dots per inch. */
    static String render(ComposedDocument document, double pixels, double maxDpi) throws IOException {
        DocumentFile file = DocumentFile.read(document.getDocumentSource().getFile());
        PageAttributes page = file.getPages()[0];
        double squareInches = Math.max(1e-6, page.getWidth() / UNITS_PER_INCH * (page.getHeight() / UNITS_PER_INCH));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!ImageIO.write(file.renderFirstPage(Math.min(maxDpi, Math.sqrt(pixels / squareInches))), "jpg", out)) {
            throw new IOException("No JPEG writer");
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private ThumbnailData layOut(String image) throws IOException {
        ComposedDocument doc = document;
        PrintSpecification specification = doc.getPrintSpecification();
        PrintLayout layout = specification == null ? null : specification.getAbleData().getPrintLayout();
        PageAttributes[] pages = doc.getDocumentAttributes().getPageAttributesArray();
        if (layout == null || pages.length == 0 || previewHeight <= 2 * MEDIA_MARGIN) {
            throw new IOException("No layout of " + doc.getName() + " on " + printerName + " for a preview of height " + previewHeight);
        }
        double widest = specification.getSubmissionQueue().getHardwareConstraints().getMaxPrintableWidthInInches() * UNITS_PER_INCH;
        maxPrintableWidth = widest;
        double k = (previewHeight - 2 * MEDIA_MARGIN) / widest;
        double scale = layout.imageScaleFactor / UNIT_SCALE;
        double pageWidth = pages[0].getWidth() * scale;
        double pageHeight = pages[0].getHeight() * scale;
        RotationAppliedOnPrinter rotation = layout.rotationAppliedOnPrinter;
        boolean turned = rotation == RotationAppliedOnPrinter.Rotate90 || rotation == RotationAppliedOnPrinter.Rotate270;
        double imageAcross = turned ? pageHeight : pageWidth;
        double imageAlong = turned ? pageWidth : pageHeight;

        MediaSelection media = specification.getMediaSpecification().getMediaSelection();
        CutSheetSize sheet = media.getSheetSize();
        FinishingProfile.AdditionalEdgesProfile edges = doc.getPrintIntent().getPrintProfile().getFinishingProfile()
                .getAddtionalEdgesProfile();
        boolean roll = media.getRollSize() != null;
        double leading = roll && edges != null ? edges.getLeadingEdge() : 0;
        double trailing = roll && edges != null ? edges.getTrailingEdge() : 0;
        double across = roll ? media.getRollSize().getAttributes().getWidth()
                : media.isSheetOrientedShortEdgeFirst() ? sheet.getShortEdgeWidth() : sheet.getLongEdgeLength();
        double along = sheet == null ? imageAlong + leading + trailing
                : Math.abs(across - sheet.getShortEdgeWidth()) <= TOLERANCE ? sheet.getLongEdgeLength() : sheet.getShortEdgeWidth();

        double mediaY = MEDIA_MARGIN + (widest - across) * k / 2;
        double centreX = MEDIA_LEFT + (trailing + (along - leading - trailing) / 2) * k;
        double centreY = mediaY + across * k / 2;
        ShiftSettings shift = layout.shiftSettings;
        boolean shifted = shift != null && shift.getShiftEnabled();
        ThumbnailData data = new ThumbnailData();
        data.setImageContent(image);
        data.setRotation(rotation);
        data.setOutputMediaSize(new Rect(MEDIA_LEFT, mediaY, along * k, across * k));
        // the part of the image on the printable area; the whole image, its width across the media
        double shownAcross = Math.min(imageAcross, across) * k;
        double shownAlong = Math.min(imageAlong, along - leading - trailing) * k;
        double areaWidth = turned ? shownAlong : shownAcross;
        double areaHeight = turned ? shownAcross : shownAlong;
        data.setImageArea(new Rect(centreX - areaWidth / 2, centreY - areaHeight / 2, areaWidth, areaHeight));
        data.setUnclippedImageArea(new Rect(centreX - pageWidth * k / 2, centreY - pageHeight * k / 2, imageAcross * k, imageAlong * k));
        data.setScaledNormalizedPageWidth(pageWidth * k);
        data.setScaledNormalizedPageHeight(pageHeight * k);
        data.setHorizontalShift(shifted && shift.getHorizontalShift() != null ? shift.getHorizontalShift() * k : 0);
        data.setVerticalShift(shifted && shift.getVerticalShift() != null ? shift.getVerticalShift() * k : 0);
        data.setLeadingEdgeNormalized(leading * k);
        data.setTrailingEdgeNormalized(trailing * k);
        data.setPrintableAreaWidth((float) across);
        data.setPrintableAreaHeight((float) (along - leading - trailing));
        data.setPrintedMediaSizeWidth((float) across);
        data.setPrintedMediaSizeHeight((float) along);
        return data;
    }
}
