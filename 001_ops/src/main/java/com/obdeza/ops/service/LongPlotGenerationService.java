/*
 * Splits a thumbnail that is too wide for the preview into two panels: a wide beginning panel and
 * a narrow end panel placed side by side, each showing a slice cut from the thumbnail image.
 * generateLongPlot drives the work: it builds the panel rectangles and reads the layout, shift and
 * rotation into fields. It then clips, shifts and rounds the slices in source-image pixels, cuts
 * them with getSubimage, and scales and positions each one back in preview pixels. The
 * intermediate values live in instance fields of this singleton bean that the helpers share, so
 * the helpers depend on that call order, and the getters return meaningful results only after
 * generateLongPlot has run.
 */
package com.obdeza.ops.service;

import com.obdeza.ops.model.LongPlotRect;
import com.obdeza.ops.model.ThumbnailDTO;
import com.obdeza.ops.utils.Utils;
import com.syveno.publisher.client.data.able.ClipBits;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.layout.PrintLayout;
import com.syveno.publisher.client.data.layout.RotationAppliedOnPrinter;
import com.syveno.publisher.client.data.settings.ImageAlignment;
import com.syveno.publisher.client.logic.api.ContextManager;
import com.syveno.publisher.client.logic.service.Rect;
import com.syveno.publisher.client.logic.service.ThumbnailData;
import com.syveno.publisher.client.logic.service.ThumbnailGeneration;

import java.awt.image.BufferedImage;
import java.awt.image.RasterFormatException;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LongPlotGenerationService {

    private static final Logger log = LoggerFactory.getLogger(LongPlotGenerationService.class);

    /**
     * Layout constants in preview pixels. The margin and right padding bound the printable width
     * in isLongPlot, the left padding and anchor shrink the drawing area for the two panels, and
     * SPACE_RECT is the gap between the panels.
     */
    private static final int PRINTER_MEDIA_MARGIN = 10;
    private static final int MEDIA_RECTANGLE_LEFT_PADDING = 36;
    private static final int LEFT_ANCHOR = 43;
    private static final double RIGHT_PADDING = 75;
    private static final int SPACE_RECT = 15;

    /**
     * Slices cut from img for the two panels. Both are null when any clipped length rounds to zero
     * or below, and getBeginningImage and getEndImage test for that.
     */
    private BufferedImage beginningImage;
    private BufferedImage endImage;
    private BufferedImage img;

    /**
     * Panel rectangles in preview pixels; endRect is derived from beginningRect, so beginningRect
     * must be built first.
     */
    private Rect endRect;
    private Rect beginningRect;
    /**
     * Where each slice is drawn inside its panel; each is set to an all-zero Rect when its slice
     * is null.
     */
    private Rect beginningImageRect;
    private Rect endImageRect;

    /**
     * scaleBigToSmall turns preview pixels into source-image pixels, as in the slice lengths, and
     * scaleSmallToBig is its reciprocal, used to size slices back in the preview.
     */
    private double scaleSmallToBig;
    private double scaleBigToSmall;
    /**
     * Printer units per preview pixel, used only to turn the layout's horizontal shift into
     * preview pixels.
     */
    private double unitsInAPixel;
    private double horizontalShift;
    /**
     * Edge margins in preview pixels, subtracted from the panel widths: the trailing edge from the
     * beginning panel and the leading edge from the end panel.
     */
    private double leadingEdge;
    private double trailingEdge;
    private ImageAlignment imageAlignment;
    private RotationAppliedOnPrinter rotation;
    private ContextManagerProvider contextManagerProvider;
    private ClipBits bits;

    public static final float DELTA_ERROR = 0.27f;

    @Autowired
    public LongPlotGenerationService(ContextManagerProvider contextManagerProvider) {
        this.contextManagerProvider = contextManagerProvider;
    }

    /**
     * With a preview width of 1000, the printable area is 1000 − 10 − 75 = 915. Media at x 20 with
     * width 900 reaches 20 + 900 − 1 = 919, so the thumbnail counts as a long plot.
     */
    public boolean isLongPlot(ThumbnailDTO thumbnailDTO) {
        double previewWidth = ThumbnailGeneration.getPreviewWidth();
        double printableArea = previewWidth - PRINTER_MEDIA_MARGIN - RIGHT_PADDING;
        double thumbnailRequestedArea = (thumbnailDTO.getThumbnailData().getOutputMediaSize().getX())
                + (thumbnailDTO.getThumbnailData().getOutputMediaSize().getWidth()) - 1;
        return thumbnailRequestedArea > printableArea;
    }

    public void generateLongPlot(ThumbnailDTO thumbnailDTO, ComposedDocument composedDocument, String
            printerName, ImageAlignment imageAlignment) throws IOException {
        double offsetCropSide = 0;
        // beginningRect must exist before createEndRect runs, because the end panel is placed to
        // its right.
        beginningRect = createBeginningRect(thumbnailDTO);
        endRect = createEndRect(thumbnailDTO);
        ContextManager contextManager = contextManagerProvider.getContextManager(printerName);
        PrintLayout layout = contextManager.getAutoBehaviorManager().getPrintLayout(composedDocument);
        // A copy of the layout's clip bits; applyPositioningAndShift applies the horizontal shift
        // only when these report the image as clipped.
        bits = new ClipBits(layout.clipBits);
        this.imageAlignment = imageAlignment;
        // The float cast limits the ratio to float precision. For example, a max printable width
        // of 3600 and a preview height of 320 give 3600 / 300 = 12 units per pixel.
        unitsInAPixel = (float) ThumbnailGeneration.getMaxPrintableWidth() / (ThumbnailGeneration.getPreviewHeight() - 20);
        rotation = thumbnailDTO.getThumbnailData().getRotation();
        // At 12 units per pixel, a shift of 120 units moves the slices 10 preview pixels.
        horizontalShift = (layout.shiftSettings.getHorizontalShift()) / unitsInAPixel;
        img = Utils.readBufferedImg(thumbnailDTO.getThumbnailData().getImageContent());
        leadingEdge = thumbnailDTO.getThumbnailData().getLeadingEdgeNormalized();
        trailingEdge = thumbnailDTO.getThumbnailData().getTrailingEdgeNormalized();
        Rect imageArea = thumbnailDTO.getThumbnailData().getImageArea();
        // When no image is read, the clipping and image-rect steps are skipped, and the slice and
        // image-rect fields keep the values from the previous call.
        if (img != null) {
            scaleBigToSmall = Utils.getScaleBetweenTwoRectangles(img.getHeight(), img.getWidth(), imageArea.getHeight(), imageArea.getWidth());
            scaleSmallToBig = 1 / scaleBigToSmall;
            // Must run before the two rect steps, which size their output from beginningImage and
            // endImage.
            createClippedBeginningImage(thumbnailDTO);
            createImageBeginningRect(thumbnailDTO, layout);
            createImageEndRect(thumbnailDTO, layout);
        }
    }

    /**
     * Gives the beginning panel two thirds of the drawable width left after the right padding, at
     * the media position and height. With a preview width of 1000, the drawable area is 1000 − 36
     * − 43 = 921, and (921 − 75) × 2 / 3 = 564.
     */
    private Rect createBeginningRect(ThumbnailDTO thumbnailDTO) {
        ThumbnailData thumbnailData = thumbnailDTO.getThumbnailData();
        final double DRAWABLE_AREA = ThumbnailGeneration.getPreviewWidth() - MEDIA_RECTANGLE_LEFT_PADDING - LEFT_ANCHOR;
        final double width = (DRAWABLE_AREA - RIGHT_PADDING) * 2 / 3;
        final double height = thumbnailData.getOutputMediaSize().getHeight();
        final double x = thumbnailData.getOutputMediaSize().getX();
        final double y = thumbnailData.getOutputMediaSize().getY();
        return new Rect(x, y, (int) width, (int) height);
    }

    /**
     * Takes the remaining third, 282 in the same example, and starts SPACE_RECT pixels to the
     * right of beginningRect at the same y, so both panels share the media height.
     */
    public Rect createEndRect(ThumbnailDTO thumbnailDTO) {
        ThumbnailData thumbnailData = thumbnailDTO.getThumbnailData();
        final double DRAWABLE_AREA = ThumbnailGeneration.getPreviewWidth() - MEDIA_RECTANGLE_LEFT_PADDING - LEFT_ANCHOR;
        final double width = (DRAWABLE_AREA - RIGHT_PADDING) / 3;
        final double height = thumbnailData.getOutputMediaSize().getHeight();
        final double x = beginningRect.getX() + beginningRect.getWidth() + SPACE_RECT;
        final double y = beginningRect.getY();
        return new Rect(x, y, (int) width, (int) height);
    }

    /**
     * Cuts a slice out of img after truncating each value to int. getSubimage throws
     * RasterFormatException when the region leaves the raster, and the rethrow appends the name of
     * the helper that failed.
     */
    private BufferedImage generateEndImage(double x, double y, double widthOfImageToBeDisplayed, double
            heightOfImageToBeDisplayed) {
        try {
            return img.getSubimage((int) x, (int) y, (int) widthOfImageToBeDisplayed, (int)
                    heightOfImageToBeDisplayed);
        } catch (RasterFormatException e) {
            throw new RasterFormatException(e.getMessage() + "\ngenerateEndImage did not submit successfully");
        }
    }

    /**
     * Same cut as generateEndImage; which helper a caller picks changes only the error text.
     */
    private BufferedImage generateBeginningImage(double x, double y, double widthOfImageToBeDisplayed,
                                                 double heightOfImageToBeDisplayed) {
        try {
            return img.getSubimage((int) x, (int) y, (int) widthOfImageToBeDisplayed, (int)
                    heightOfImageToBeDisplayed);
        } catch (RasterFormatException e) {
            throw new RasterFormatException(e.getMessage() + "\ngenerateBeginningImage did not submit successfully");
        }
    }

    private void createClippedBeginningImage(ThumbnailDTO thumbnailDTO) {

        LongPlotRect longPlotRect = getClippedSubImageRects(thumbnailDTO.getThumbnailData().getLeadingEdgeNormalized(),
                thumbnailDTO.getThumbnailData().getTrailingEdgeNormalized());
        applyPositioningAndShift(longPlotRect);
        longPlotRect = specialRound(longPlotRect);
        // A non-positive width or height makes getSubimage throw, so both slices are dropped
        // together even when only one length is bad.
        if (longPlotRect.getCommonLenght() <= 0 || longPlotRect.getBeginningLenght() <= 0 || longPlotRect
                .getEndingLenght() <= 0) {
            beginningImage = null;
            endImage = null;
        } else {
            // Beginning and ending in LongPlotRect follow the image's own start and end. For
            // Rotate0 and Rotate270 that start lies at the preview's far end, so beginningImage is
            // cut from the ending slice; in every case, the slice whose length came from
            // beginningRect feeds beginningImage. For Rotate0 and Rotate180 the long axis is the
            // image's y, so the common range is in x; for Rotate90 and Rotate270 the axes swap.
            switch (thumbnailDTO.getThumbnailData().getRotation()) {

                case Rotate0:
                    beginningImage = generateEndImage(longPlotRect.getCommonXY(), longPlotRect.getEndingXY(),
                            longPlotRect.getCommonLenght(), longPlotRect.getEndingLenght());
                    endImage = generateBeginningImage(longPlotRect.getCommonXY(), longPlotRect.getBeginningXY(),
                            longPlotRect.getCommonLenght(), longPlotRect.getBeginningLenght());
                    break;

                case Rotate270:
                    beginningImage = generateEndImage(longPlotRect.getEndingXY(), longPlotRect.getCommonXY(),
                            longPlotRect.getEndingLenght(), longPlotRect.getCommonLenght());
                    endImage = generateBeginningImage(longPlotRect.getBeginningXY(), longPlotRect.getCommonXY(),
                            longPlotRect.getBeginningLenght(), longPlotRect.getCommonLenght());

                    break;
                case Rotate90:
                    beginningImage = generateBeginningImage(longPlotRect.getBeginningXY(), longPlotRect.getCommonXY(),
                            longPlotRect.getBeginningLenght(), longPlotRect.getCommonLenght());
                    endImage = generateEndImage(longPlotRect.getEndingXY(), longPlotRect.getCommonXY(),
                            longPlotRect.getEndingLenght(), longPlotRect.getCommonLenght());
                    break;
                case Rotate180:

                    beginningImage = generateBeginningImage(longPlotRect.getCommonXY(), longPlotRect.getBeginningXY(),
                            longPlotRect.getCommonLenght(), longPlotRect.getBeginningLenght());
                    endImage = generateEndImage(longPlotRect.getCommonXY(), longPlotRect.getEndingXY(),
                            longPlotRect.getCommonLenght(), longPlotRect.getEndingLenght());
                    break;
            }
        }
    }

    public void createImageBeginningRect(ThumbnailDTO thumbnailDTO, PrintLayout layout) throws IOException {

        // With no slice, the rect is empty, so beginningImageRect is non-null once this method has
        // run.
        if (beginningImage == null) {
            beginningImageRect = new Rect(0.0, 0.0, 0.0, 0.0);
            return;
        }
        double width = (beginningImage.getWidth() * scaleSmallToBig);
        double height = (beginningImage.getHeight() * scaleSmallToBig);
        // For Rotate0 and Rotate180 the slice is drawn turned: its width is capped by the panel
        // height, and its height becomes the panel width minus the trailing edge. For the other
        // rotations these roles are direct.
        if (rotation == RotationAppliedOnPrinter.Rotate180 || rotation == RotationAppliedOnPrinter.Rotate0) {
            if (width > beginningRect.getHeight()) {
                width = beginningRect.getHeight();
            }
            height = beginningRect.getWidth() - trailingEdge;
        } else {
            width = beginningRect.getWidth() - trailingEdge;
            if (height > beginningRect.getHeight()) {
                height = beginningRect.getHeight();
            }
        }
        double x = Utils.calculateCenterPointOnAxis(beginningRect.getX(), beginningRect.getWidth(), width,
                thumbnailDTO.getThumbnailData().getTrailingEdgeNormalized(), 0);
        double centerY = Utils.calculateCenterPointOnAxis(beginningRect.getY(), beginningRect.getHeight(), height);
        // The centred y is only a starting point; alignment may replace it, and then the
        // horizontal shift is added and the result clamped.
        double y = getPositioningForY(thumbnailDTO, layout, centerY, width, height);
        beginningImageRect = new Rect(x, y, width, height);
    }

    /**
     * Returns the preview y for a slice. It finds the lowest and highest y that keep the slice on
     * the media, picks one by the layout's alignment, then adds the horizontal shift and clamps.
     * Left and right alignment and the horizontal shift act on the preview's y axis here.
     */
    private double getPositioningForY(ThumbnailDTO thumbnailDTO, PrintLayout layout, double
            centerY, double width, double height) throws IOException {
        double leftY;
        double rightY;
        Rect outputMediaSize = thumbnailDTO.getThumbnailData().getOutputMediaSize();
        // A slice that is not turned can range from the media top to the media bottom minus its
        // height.
        if (rotation == RotationAppliedOnPrinter.Rotate90 || rotation == RotationAppliedOnPrinter.Rotate270) {
            leftY = outputMediaSize.getY();
            rightY = outputMediaSize.getY() + outputMediaSize.getHeight() - height;
        } else {
            // The strip is drawn turned, so the bounds move by half the height/width difference.
            // With width 300, height 100, media y 50 and height 400, the bounds are 150 and 250.
            leftY = outputMediaSize.getY() - (height - width) / 2;
            rightY = (outputMediaSize.getY())
                    + (outputMediaSize.getHeight() - height) + (height - width) / 2;
        }
        // Automatic and CenterOfMedia keep the centred value; any alignment not listed raises
        // IOException, which generateLongPlot passes on.
        switch (layout.imageAlignmentOnMedia) {
            case RightOfMedia:
            case BottomRightOfMedia:
            case TopRightOfMedia:
                centerY = rightY;
                break;
            case LeftOfMedia:
            case BottomLeftOfMedia:
            case TopLeftOfMedia:
                centerY = leftY;
                break;
            case Automatic:
            case CenterOfMedia:
                break;
            default:
                log.warn("Could not calculate position");
                throw new IOException("Could not calculate position");
        }
        centerY = checkMarginsLeftRight(centerY, leftY, rightY);
        return centerY;
    }

    /**
     * Adds the horizontal shift, then clamps the result to [leftY, rightY], testing the upper
     * bound first. With bounds 150 and 250, a centred 200 and a shift of 80, the shifted value 280
     * is clamped to 250.
     */
    private double checkMarginsLeftRight(double imageAreaY, double leftY, double rightY) {
        final double finalY = imageAreaY + horizontalShift;
        if (finalY > rightY) {
            imageAreaY = rightY;
        } else if (finalY < leftY) {
            imageAreaY = leftY;
        } else {
            imageAreaY = finalY;
        }
        return imageAreaY;
    }

    /**
     * Mirrors createImageBeginningRect for the end panel. It uses the leading edge in place of the
     * trailing edge and passes it to Utils as the last argument. Unlike the beginning rect, the
     * width and height here are truncated to int.
     */
    public void createImageEndRect(ThumbnailDTO thumbnailDTO, PrintLayout layout) throws IOException {
        if (endImage == null) {
            endImageRect = new Rect(0.0, 0.0, 0.0, 0.0);
            return;
        }
        double x;
        double y;
        double width = (endImage.getWidth() * scaleSmallToBig);
        double height = (endImage.getHeight() * scaleSmallToBig);
        if (rotation == RotationAppliedOnPrinter.Rotate180 || rotation == RotationAppliedOnPrinter.Rotate0) {
            if (width > endRect.getHeight()) {
                width = endRect.getHeight();
            }
            height = endRect.getWidth() - leadingEdge;
        } else {
            width = endRect.getWidth() - leadingEdge;
            if (height > endRect.getHeight()) {
                height = endRect.getHeight();
            }
        }
        x = Utils.calculateCenterPointOnAxis(endRect.getX(), endRect.getWidth(), width, 0,
                thumbnailDTO.getThumbnailData().getLeadingEdgeNormalized());
        final double centerY = Utils.calculateCenterPointOnAxis(endRect.getY(), endRect.getHeight(), height);
        y = getPositioningForY(thumbnailDTO, layout, centerY, width, height);
        endImageRect = new Rect(x, y, (int) width, (int) height);
    }

    /**
     * Returns the String that Utils.convertBufferedImageToByte makes from the slice, or an empty
     * string when there is no slice; getEndImage works the same way.
     */
    public String getBeginningImage() {
        if (beginningImage == null) {
            return "";
        }
        return Utils.convertBufferedImageToByte(beginningImage);
    }

    public String getEndImage() {
        if (endImage == null) {
            return "";
        }
        return Utils.convertBufferedImageToByte(endImage);
    }

    /**
     * Turns each panel width, less its edge, into a slice length in image pixels and caps the
     * common length at the image's smaller side. The beginning slice starts at 0, the ending slice
     * ends at the far edge of the long axis, and the common range is centred. Example for Rotate0,
     * an image 400 wide and 2000 high, scaleBigToSmall 2, panels 564 and 282 wide and 200 high,
     * both edges 10: endLen = 554 × 2 = 1108, begLen = 272 × 2 = 544, commonLen = 400, endXY =
     * 2000 − 1108 = 892, commonXY = 0.
     */
    private LongPlotRect getClippedSubImageRects(double leadingStrip, double trailingStrip) {

        final double begLen;
        final double endLen;
        // Rotate0 and Rotate270 swap which panel each length comes from, matching the swap in
        // createClippedBeginningImage.
        if (rotation != RotationAppliedOnPrinter.Rotate0 && rotation != RotationAppliedOnPrinter.Rotate270) {
            begLen = (beginningRect.getWidth() - trailingStrip) * scaleBigToSmall;
            endLen = (endRect.getWidth() - leadingStrip) * scaleBigToSmall;
        } else {
            endLen = (beginningRect.getWidth() - trailingStrip) * scaleBigToSmall;
            begLen = (endRect.getWidth() - leadingStrip) * scaleBigToSmall;
        }
        // One common length serves both slices because both panels use the media height.
        double commonLen = beginningRect.getHeight() * scaleBigToSmall;
        double begXY;
        double endXY;
        double commonXY;
        double imgH = img.getHeight();
        double imgW = img.getWidth();
        double minHW = Math.min(imgH, imgW);
        if (commonLen > minHW) {
            commonLen = minHW;
        }
        if (rotation == RotationAppliedOnPrinter.Rotate0 || rotation == RotationAppliedOnPrinter.Rotate180) {
            begXY = 0d;
            endXY = imgH - endLen;
            commonXY = (imgW - commonLen) / 2;
        } else {
            begXY = 0d;
            endXY = imgW - endLen;
            commonXY = (imgH - commonLen) / 2;
        }
        return new LongPlotRect(begXY, endXY, commonXY, begLen, endLen, commonLen);
    }

    /**
     * Positions the common range by image alignment. Only when the layout reports clipping, it
     * also shifts the range by the horizontal shift and trims it to stay inside the image or the
     * panel. Only commonXY and commonLen of longPlotRect are written; the beginning and ending
     * values stay as computed.
     */
    private void applyPositioningAndShift(LongPlotRect longPlotRect) {
        double imageY = 0;
        double horizontalShiftScaled = horizontalShift * scaleBigToSmall;
        double commonLen = longPlotRect.getCommonLenght();
        double minHW = Math.min(img.getHeight(), img.getWidth());
        double commonLenScaled = longPlotRect.getCommonLenght() * scaleSmallToBig;
        double miny = beginningRect.getY();
        double maxy = beginningRect.getY() + beginningRect.getHeight();
        // imgH holds the extent of the image across the slices: its width for Rotate0 and
        // Rotate180, its height for Rotate90 and Rotate270.
        double imgH = img.getWidth();
        if (rotation == RotationAppliedOnPrinter.Rotate90 || rotation == RotationAppliedOnPrinter.Rotate270) {
            imgH = img.getHeight();
        }
        // Returns imageY first and commonXY second, the reverse of the order used by the two shift
        // helpers.
        List<Double> result = applyPositioningForClip(imgH, miny, maxy, commonLenScaled, longPlotRect);
        imageY = result.get(0);
        double commonXY = result.get(1);
        if (bits.isClipped()) {
            // The crop window moves in image pixels, in a direction that depends on rotation,
            // while the preview position moves by the unscaled shift.
            commonXY += horizontalShiftScaled * Utils.getSignumForHShift(rotation);
            imageY += horizontalShift;
            // When the scaled image is taller than the panel, the preview already shows only part
            // of it, so the window is trimmed against the image's edges; otherwise it is trimmed
            // against the panel's edges.
            if ((minHW * scaleSmallToBig) > beginningRect.getHeight()) {
                result = applyShiftOnAxisAlreadyClipped(commonXY, commonLen, imgH);
                commonXY = result.get(0);
                commonLen = result.get(1);
            } else {
                result = applyShiftOnAxisNotAlreadyClipped(imageY, miny, maxy, commonLenScaled, commonLen,
                        commonXY, imgH);
                commonXY = result.get(0);
                commonLen = result.get(1);
            }
        }
        longPlotRect.setCommonLenght(commonLen);
        longPlotRect.setCommonXY(commonXY);
    }

    /**
     * Cuts off the part of the shifted slice that falls outside [miny, maxy] in the preview and
     * turns the visible part back into image pixels. For example, miny 100, imageY 70 and a scaled
     * length of 200 leave 170 visible pixels, so commonLen becomes 170 × scaleBigToSmall. Rotate0
     * and Rotate270 keep the kept part at the opposite image end from Rotate90 and Rotate180.
     */
    private List<Double> applyShiftOnAxisNotAlreadyClipped(double imageY, double miny, double maxy,
            double commonLenScaled, double commonLen, double commonXY, double imgH) {
        if (rotation != RotationAppliedOnPrinter.Rotate0 && rotation != RotationAppliedOnPrinter.Rotate270) {
            if (imageY < miny) {
                commonXY = 0;
                commonLen = (imageY + commonLenScaled - miny) * scaleBigToSmall;
            }
            if (imageY + commonLenScaled > maxy) {
                commonLen = (maxy - imageY) * scaleBigToSmall;
                commonXY = imgH - commonLen;
            }
        } else {
            if (imageY < miny) {
                commonLen = (imageY + commonLenScaled - miny) * scaleBigToSmall;
                commonXY = imgH - commonLen;
            }
            if (imageY + commonLenScaled > maxy) {
                commonLen = (maxy - imageY) * scaleBigToSmall;
                commonXY = 0;
            }
        }
        return Arrays.asList(commonXY, commonLen);
    }

    /**
     * Keeps the window inside [0, imgH]. A negative start shortens the length by the overshoot, so
     * start −30 with length 400 becomes start 0 with length 370. A window running past imgH is cut
     * there, so start 50, length 400 and imgH 400 give length 350.
     */
    private List<Double> applyShiftOnAxisAlreadyClipped(double commonXY, double commonLen, double imgH) {
        if (commonXY < 0) {
            commonLen += commonXY;
            commonXY = 0;
        } else if (imgH - commonXY < commonLen) {
            commonLen = imgH - commonXY;
        }
        return Arrays.asList(commonXY, commonLen);
    }

    /**
     * Chooses, from the image alignment, where the common range starts in image pixels and where
     * the strip's top sits in the preview. up and down are the two extreme starts, and they swap
     * for Rotate180 and Rotate270. LeftOfImage pins to up and the panel top, and RightOfImage to
     * down and the panel bottom. Any other alignment keeps the centred start from
     * getClippedSubImageRects and centres the strip in the panel.
     */
    private List<Double> applyPositioningForClip(double imgH, double miny, double maxy, double
            commonLenScaled, LongPlotRect longPlotRect) {
        double imageY = 0;
        double commonXY = 0;
        double up = 0;
        double down = 0;
        switch (rotation) {
            case Rotate0:
            case Rotate90:
                up = 0;
                down = imgH - longPlotRect.getCommonLenght();
                break;
            case Rotate270:
            case Rotate180:
                up = imgH - longPlotRect.getCommonLenght();
                down = 0;
                break;
        }
        switch (imageAlignment) {
            case LeftOfImage:
                commonXY = up;
                imageY = miny;
                break;
            case RightOfImage:
                commonXY = down;
                imageY = maxy - commonLenScaled;
                break;
            default:
                commonXY = longPlotRect.getCommonXY();
                imageY = miny + ((beginningRect.getHeight() - commonLenScaled) / 2);
                break;
        }
        return Arrays.asList(imageY, commonXY);
    }

    /**
     * Truncates each start to a whole pixel and adds the dropped fraction to the length before
     * rounding, so the slice's far edge stays close to where it was. For example, start 12.7 with
     * length 100.4 becomes 12 with round(101.1) = 101, covering 12 to 113 in place of 12.7 to
     * 113.1. A negative start keeps its sign under %, so it is truncated toward zero.
     */
    private LongPlotRect specialRound(LongPlotRect longPlotRect) {
        double round = longPlotRect.getBeginningXY() % 1;
        double roundedbegXY = longPlotRect.getBeginningXY() - round;
        double roundedBegLen = Math.round(longPlotRect.getBeginningLenght() + round);

        round = longPlotRect.getEndingXY() % 1;
        double roundedendXY = longPlotRect.getEndingXY() - round;
        double roundedEndLen = Math.round(longPlotRect.getEndingLenght() + round);

        round = longPlotRect.getCommonXY() % 1;
        double roundedcommonXY = longPlotRect.getCommonXY() - round;
        double roundedCommonLen = Math.round(longPlotRect.getCommonLenght() + round);
        return new LongPlotRect(roundedbegXY, roundedendXY, roundedcommonXY, roundedBegLen, roundedEndLen,
                roundedCommonLen);
    }

    /**
     * These getters return whatever the last generateLongPlot call left in the fields, and null
     * before the first call.
     */
    public BufferedImage getImg() {
        return img;
    }

    public Rect getEndRect() {
        return endRect;
    }

    public Rect getBeginningRect() {
        return beginningRect;
    }

    public Rect getBeginningImageRect() {
        return beginningImageRect;
    }

    public Rect getEndImageRect() {
        return endImageRect;
    }

}
