/*
 * Builds two kinds of thumbnail preview output: strip rectangles drawn along the clipped sides of
 * the image area, and a cropped, aligned and shifted subimage of the thumbnail encoded as a
 * string. getClipRects picks a long-plot or simple strip layout and writes the strips into the
 * given ClippingDTO. getClippedImage first stores per-call state in instance fields (rotation,
 * shifts, edges, decoded image). It then runs generateRectImage, which calls clipAllSides (which
 * sets the scale fields), then applyPositioning, then applyShift, and cuts the subimage that
 * createThumbnailImage encodes. The helpers read these shared fields rather than parameters, so
 * getClippedImage is synchronized to keep concurrent calls on the same instance from mixing their
 * state.
 */
package com.obdeza.ops.service;

import com.obdeza.ops.model.ClippingDTO;
import com.obdeza.ops.model.ImageMargins;
import com.obdeza.ops.model.LongPlotModel;
import com.obdeza.ops.model.ThumbnailDTO;
import com.obdeza.ops.utils.Utils;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.composition.CompositionQueue;
import com.syveno.publisher.client.data.layout.PrintLayout;
import com.syveno.publisher.client.data.layout.RotationAppliedOnPrinter;
import com.syveno.publisher.client.data.settings.ImageAlignment;
import com.syveno.publisher.client.logic.api.ContextManager;
import com.syveno.publisher.client.logic.service.Rect;
import com.syveno.publisher.client.logic.service.ThumbnailData;
import com.syveno.publisher.client.logic.service.ThumbnailGeneration;

import java.awt.image.BufferedImage;
import java.awt.image.RasterFormatException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ClippingService {

    private static final Logger log = LoggerFactory.getLogger(ClippingService.class);

    private final ContextManagerProvider contextManagerProvider;
    private final PrintPreviewSettingsManager printPreviewSettingsManager;

    /**
     * Subtracted once for each side of the preview height when unitsInAPixel is derived.
     */
    private static final int PRINTER_MEDIA_MARGIN = 10;

    /**
     * Result of generateRectImage; left null when no valid crop exists, in which case
     * createThumbnailImage returns an empty string.
     */
    private BufferedImage clippedThumbnailImage;
    /**
     * Decoded input thumbnail; every crop rectangle below is in this image's pixel coordinates.
     */
    private BufferedImage img;
    /**
     * Divisor that turns the layout's shift settings into preview pixels.
     */
    private double unitsInAPixel;
    /**
     * Horizontal and vertical shifts already divided by unitsInAPixel; the vertical one stays zero
     * unless the document's alignment profile enables it.
     */
    private double horizontalShift;
    private double verticalShift;
    /**
     * Normalized edge strips that narrow the usable media range along X: trailingEdge at its
     * start, leadingEdge at its end.
     */
    private double leadingEdge;
    private double trailingEdge;
    private ImageAlignment imageAlignment;
    private RotationAppliedOnPrinter rotation;
    /**
     * Image area taken from the thumbnail data; generateRectImage resizes and moves it with its
     * setters once the crop is known.
     */
    private Rect imgArea;
    private Rect outputMediaSize;
    /**
     * Set by clipAllSides before anything else reads them: scaleBigToSmall multiplies area/media
     * lengths to get image pixels, and scaleSmallToBig is its reciprocal.
     */
    private double scaleBigToSmall;
    private double scaleSmallToBig;

    /**
     * Added to the length of the top and bottom strips in the simple clip layout.
     */
    public static final double CORNER_CORRECTION = 1.25;

    /**
     * Instantiates a new Clipping service.
     *
     * @param contextManagerProvider         context manager impl
     * @param printPreviewSettingsManager the print preview setting manager
     */
    @Autowired
    public ClippingService(ContextManagerProvider contextManagerProvider,
                           PrintPreviewSettingsManager printPreviewSettingsManager) {
        this.contextManagerProvider = contextManagerProvider;
        this.printPreviewSettingsManager = printPreviewSettingsManager;
    }

    @Deprecated
    public ClippingDTO getClipBits(String userName, String printerName, String documentID) {
        ContextManager contextManager = contextManagerProvider.getContextManager(printerName);
        ComposedJob cj = contextManager.getJobCompositionManager()
                .getJobComposition(userName)
                .getJob();
        CompositionQueue compositionQueue = cj.getCompositionQueue();
        compositionQueue.getDocument(compositionQueue.indexOfId(documentID));

        return new ClippingDTO();
    }

    /**
     * Calculate the bits to clip based on the
     * thumbnailDTO. Add bits to clippingDTO.
     *
     * @param clippingDTO  clippingtDTO
     * @param thumbnailDTO thumbnailDTO
     */
    public void getClipRects(ClippingDTO clippingDTO, ThumbnailDTO thumbnailDTO) {
        // Every strip built by the helpers is offsetOfClip thick; for the simple layout it also
        // sets how far strips sit outside the image area and how much the left and right strips
        // grow to cover corners.
        double offsetOfClip = 13.0;
        double heightOfClip = 0;
        double widthOfClip = 0;
        double correction = 0;

        // Long plots take their strip geometry from the LongPlotModel's beginning and end rects
        // instead of the image area.
        if (thumbnailDTO.isLongPlot()) {
            createRectsForLongPlotClip(clippingDTO, offsetOfClip, thumbnailDTO.getThumbnailData(), thumbnailDTO.getLongPlotModel());
        } else {
            // For Rotate0/Rotate180 the image area's width and height trade roles, and correction
            // recentres the strips on the swapped box. Example: an area 200 wide and 120 high
            // gives heightOfClip 200, widthOfClip 120 and correction (120 - 200) / 2 = -40.
            // Rotate90/Rotate270 use the area as it is, with no correction.
            switch (thumbnailDTO.getThumbnailData().getRotation()) {
                case Rotate0:
                case Rotate180:
                    heightOfClip = thumbnailDTO.getThumbnailData().getImageArea().getWidth();
                    widthOfClip = thumbnailDTO.getThumbnailData().getImageArea().getHeight();
                    correction = (thumbnailDTO.getThumbnailData().getImageArea().getHeight() - thumbnailDTO.getThumbnailData().getImageArea().getWidth()) / 2;
                    break;
                case Rotate90:
                case Rotate270:
                    heightOfClip = thumbnailDTO.getThumbnailData().getImageArea().getHeight();
                    widthOfClip = thumbnailDTO.getThumbnailData().getImageArea().getWidth();
                    break;
            }
            createRectsForSimpleClip(clippingDTO, offsetOfClip, thumbnailDTO.getThumbnailData(), heightOfClip, widthOfClip, correction);
        }
    }

    /**
     * Adds one strip per side flag set on clippingDTO. Bottom and top strips are offset wide and
     * run heightOfClip + CORNER_CORRECTION long, beside the corrected image x. Left and right
     * strips are offset high and lie just above and just below the output media.
     */
    private void createRectsForSimpleClip(ClippingDTO clippingDTO, double offset, ThumbnailData thumbnailData, double heightOfClip, double widthOfClip, double correction) {
        if (clippingDTO.isClipBottom()) {
            // The bottom strip ends exactly at the corrected image x, so it starts one strip width
            // further left.
            double x = thumbnailData.getImageArea().getX() - correction - offset;
            double y = thumbnailData.getImageArea().getY() + correction;
            clippingDTO.setClipBottomRect(new Rect(x, y, offset, heightOfClip + CORNER_CORRECTION));
        }
        if (clippingDTO.isClipTop()) {
            // The top strip starts where the corrected image box ends, widthOfClip to the right of
            // its x.
            double x = thumbnailData.getImageArea().getX() - correction + widthOfClip;
            double y = thumbnailData.getImageArea().getY() + correction;
            clippingDTO.setClipTopRect(new Rect(x, y, offset, heightOfClip + CORNER_CORRECTION));
        }
        if (clippingDTO.isClipLeft()) {
            double width = widthOfClip;
            double x = thumbnailData.getImageArea().getX() - correction;
            // The left strip sits directly above the media's top edge, offset higher than it.
            double y = thumbnailData.getOutputMediaSize().getY() - offset;

            // The strip is widened to cover the corners taken by the top and bottom strips; the
            // bottom one also moves x left. Example: widthOfClip 120, offset 13 and both flags set
            // give x - 13 and width 146.
            if (clippingDTO.isClipTop()) {
                width += offset;
            }
            if (clippingDTO.isClipBottom()) {
                x -= offset;
                width += offset;
            }
            clippingDTO.setClipLeftRect(new Rect(x, y, width, offset));
        }
        if (clippingDTO.isClipRight()) {
            double width = widthOfClip;
            double x = thumbnailData.getImageArea().getX() - correction;
            // The right strip starts at the media's bottom edge, mirroring the left strip.
            double y = thumbnailData.getOutputMediaSize().getY() + thumbnailData.getOutputMediaSize().getHeight();

            if (clippingDTO.isClipTop()) {
                width += offset;
            }
            if (clippingDTO.isClipBottom()) {
                x -= offset;
                width += offset;
            }
            clippingDTO.setClipRightRect(new Rect(x, y, width, offset));
        }
    }

    /**
     * For each of left and right, sets two strips, one along the beginning rect and one along the
     * end rect of the long plot. The beginning strip starts after the trailing edge and is
     * shortened by it; the end strip keeps its x and drops the leading edge from its length. Left
     * strips sit offset above their rect, right strips directly below it.
     */
    private void createRectsForLongPlotClip(ClippingDTO clippingDTO, double offset, ThumbnailData thumbnailData, LongPlotModel longPlotModel) {
        if (clippingDTO.isClipLeft()) {
            double height = offset;
            double width = longPlotModel.getBeginningRect().getWidth() - thumbnailData.getTrailingEdgeNormalized();
            double x = longPlotModel.getBeginningRect().getX() + thumbnailData.getTrailingEdgeNormalized();
            double y = longPlotModel.getBeginningRect().getY() - height;
            clippingDTO.setClipLeftRect(new Rect(x, y, width, height));

            width = longPlotModel.getEndRect().getWidth() - thumbnailData.getLeadingEdgeNormalized();
            x = longPlotModel.getEndRect().getX();
            y = longPlotModel.getEndRect().getY() - height;
            clippingDTO.setClipLeftEndRect(new Rect(x, y, width, height));
        }
        if (clippingDTO.isClipRight()) {
            double height = offset;
            double width = longPlotModel.getBeginningRect().getWidth() - thumbnailData.getTrailingEdgeNormalized();
            double x = longPlotModel.getBeginningRect().getX() + thumbnailData.getTrailingEdgeNormalized();
            // Directly under the beginning rect: its y plus its height.
            double y = longPlotModel.getBeginningRect().getY() + longPlotModel.getBeginningRect().getHeight();
            clippingDTO.setClipRightRect(new Rect(x, y, width, height));

            width = longPlotModel.getEndRect().getWidth() - thumbnailData.getLeadingEdgeNormalized();
            x = longPlotModel.getEndRect().getX();
            y = longPlotModel.getEndRect().getY() + longPlotModel.getEndRect().getHeight();
            clippingDTO.setClipRightEndRect(new Rect(x, y, width, height));
        }
    }

    /**
     * Makes a cropped and shifted image for the thumbnail.
     *
     * @param thumbnailDTO The rotation is used from here (Otherwise can change)
     * @param imageContent The content of the image
     * @return String - encoded image content, or an empty string if no image was generated
     */
    public synchronized String getClippedImage(final ThumbnailDTO thumbnailDTO, final String imageContent,
                                  final ComposedDocument composedDocument, final String printerName, final ImageAlignment imageAlignment) {
        // The printer's context gives the print layout, whose shiftSettings supply the raw shift
        // values.
        final ContextManager contextManager = contextManagerProvider.getContextManager(printerName);
        PrintLayout layout = contextManager.getAutoBehaviorManager().getPrintLayout(composedDocument);
        // Stored for applyPositioning and getXYPositionOfImage, which both switch on it.
        this.imageAlignment = imageAlignment;

        // Printable width divided by the usable preview height. Example: a width of 1000 and a
        // preview height of 220 give 1000 / (220 - 20) = 5 units per pixel, so a shift of 50
        // becomes 10 pixels.
        unitsInAPixel = (float) ThumbnailGeneration.getMaxPrintableWidth() /
                (ThumbnailGeneration.getPreviewHeight() - (PRINTER_MEDIA_MARGIN * 2.0));

        // All of these fields must be set before generateRectImage runs, because its helpers read
        // them instead of taking parameters.
        this.rotation = thumbnailDTO.getThumbnailData().getRotation();
        this.horizontalShift = layout.shiftSettings.getHorizontalShift() / unitsInAPixel;
        this.leadingEdge = thumbnailDTO.getThumbnailData().getLeadingEdgeNormalized();
        this.trailingEdge = thumbnailDTO.getThumbnailData().getTrailingEdgeNormalized();
        this.img = Utils.readBufferedImg(imageContent);
        // Reset so that an image left over from an earlier call is not encoded when this call
        // produces none.
        this.clippedThumbnailImage = null;

        if (composedDocument.getPrintIntent().getPrintProfile().getLayoutProfile().getAlignmentProfile().getVerticalShiftEnabled())
            this.verticalShift = layout.shiftSettings.getVerticalShift() / unitsInAPixel;
        else
            this.verticalShift = 0;

        // An image that cannot be decoded skips generation and the call returns an empty string.
        if (this.img != null)
            generateRectImage(thumbnailDTO);

        return createThumbnailImage();
    }


    private float getPercentage(float percentageElement, float biggerElement) {
        return (percentageElement * 100) / biggerElement;
    }

    /**
     * Generates the subimage of the positioned and shifted clipping rect.
     * Saves the generated image into the private clippedThumbnailImage var, so the other
     * methods of the class can use this method and process further the image.
     *
     * @param thumbnailDTO thumbnailDTO
     */
    private void generateRectImage(ThumbnailDTO thumbnailDTO) {
        // Cached in fields because applyShift and getXYPositionOfImage read them.
        imgArea = thumbnailDTO.getThumbnailData().getImageArea();
        outputMediaSize = thumbnailDTO.getThumbnailData().getOutputMediaSize();

        // clipAllSides must run first: it sets the scale fields that applyShift and the area
        // resizing below rely on.
        Rect imgRect = clipAllSides(thumbnailDTO, this.img);
        imgRect = applyPositioningAndShift(imgRect, thumbnailDTO.getClippingDTO().isClipped());

        // getSubimage truncates to int, so the fractional part of x is added to the size to keep
        // the far edge. Example: x 10.6 and width 50.4 give width 51.0, so pixels 10 to 61 are
        // taken, reaching the original end 61.0.
        imgRect.setWidth(imgRect.getWidth() + imgRect.getX() % 1);
        imgRect.setHeight(imgRect.getHeight() + imgRect.getY() % 1);

        // A negative origin or an empty size leaves no image and the call returns "". A rect
        // running past the right or bottom makes getSubimage throw, and that exception is rethrown
        // with its message extended.
        if (imgRect.getX() < 0 || imgRect.getY() < 0 || imgRect.getWidth() <= 0 || imgRect.getHeight() <= 0) {
            //Will not generate image if the rect or cropping is out of the image dimensions
            clippedThumbnailImage = null;
        } else {
            try {
                this.clippedThumbnailImage = this.img.getSubimage((int) imgRect.getX(), (int) imgRect.getY(), (int) imgRect.getWidth(), (int) imgRect.getHeight());
            } catch (RasterFormatException e) {
                throw new RasterFormatException(e.getMessage() + "\ngenerateRectImage did not submit successfully");
            }
            double vShiftDirection;
            double hShiftDirection;

            // How much the image area must shrink so that it matches the crop size converted back
            // to area units. Example: an area width of 300, a crop of 100 pixels and
            // scaleSmallToBig 2.5 give diffWidth 50 and a new width of 250.
            double diffWidth = this.imgArea.getWidth() - this.clippedThumbnailImage.getWidth() * this.scaleSmallToBig;
            double diffHeight = this.imgArea.getHeight() - this.clippedThumbnailImage.getHeight() * this.scaleSmallToBig;
            vShiftDirection = 0;
            hShiftDirection = 0;

            this.imgArea.setWidth(this.imgArea.getWidth() - diffWidth);
            this.imgArea.setHeight(this.imgArea.getHeight() - diffHeight);

            // For Rotate0/Rotate180 the shrunken area is recentred by half of each difference. The
            // diffHeight term is pushed against the vertical shift's sign and the diffWidth term
            // along the horizontal shift's sign, because the axes are swapped. Example: a vertical
            // shift of 5 with diffWidth 50 and diffHeight 20 moves x by 25 - 10 = 15. Results are
            // truncated to int.
            if (thumbnailDTO.getThumbnailData().getRotation() != RotationAppliedOnPrinter.Rotate90 && thumbnailDTO.getThumbnailData().getRotation() != RotationAppliedOnPrinter.Rotate270) {
                vShiftDirection = this.verticalShift > 0 ? -1 : 1;
                hShiftDirection = this.horizontalShift > 0 ? 1 : -1;
                this.imgArea.setX((int) (this.imgArea.getX() + diffWidth / 2 + diffHeight * vShiftDirection / 2));
                this.imgArea.setY((int) (this.imgArea.getY() + diffWidth * hShiftDirection / 2 + diffHeight / 2));
            } else {
                // For Rotate90/Rotate270 the whole difference is applied or none is: x moves by
                // diffWidth only when the vertical shift is not positive, and y moves by
                // diffHeight only when the horizontal shift is positive.
                vShiftDirection = this.verticalShift > 0 ? 0 : 1;
                hShiftDirection = this.horizontalShift > 0 ? 1 : 0;
                this.imgArea.setX((int) (this.imgArea.getX() + diffWidth * vShiftDirection));
                this.imgArea.setY((int) (this.imgArea.getY() + diffHeight * hShiftDirection));
            }
        }
    }

    /**
     * Alignment places the crop inside the image first, and the shift then moves and trims that
     * placed rect.
     */
    private Rect applyPositioningAndShift(Rect imgRect, boolean clipped) {
        Rect newRect = applyPositioning(imgRect);
        newRect = applyShift(newRect, clipped);
        return newRect;
    }

    private Rect applyShift(Rect newRect, boolean clipped) {
        double imageRectX = newRect.getX();
        double imageRectY = newRect.getY();
        double imageRectH = newRect.getHeight();
        double imageRectW = newRect.getWidth();
        // Usable media range: y spans the full media height, and x spans the width minus
        // trailingEdge at its start and leadingEdge at its end.
        double maxY = this.outputMediaSize.getY() + this.outputMediaSize.getHeight();
        double minY = this.outputMediaSize.getY();
        double maxX = this.outputMediaSize.getX() + this.outputMediaSize.getWidth() - this.leadingEdge;
        double minX = this.outputMediaSize.getX() + this.trailingEdge;
        double imageY = 0;
        double imageX = 0;
        List<Double> resultImgXY;

        // For Rotate0/Rotate180 the crop's width lies along the media's Y axis, so width and
        // height are swapped when scaling to area units, and the image's width counts as its
        // length along that axis. Rotate90/Rotate270 reassign them without a swap.
        double imageRectScaledH = newRect.getWidth() * this.scaleSmallToBig;
        double imageRectScaledW = newRect.getHeight() * this.scaleSmallToBig;
        double imgH = this.img.getWidth();
        double imgW = this.img.getHeight();
        if (this.rotation == RotationAppliedOnPrinter.Rotate90 || this.rotation == RotationAppliedOnPrinter.Rotate270) {
            imgH = this.img.getHeight();
            imgW = this.img.getWidth();
            imageRectScaledH = newRect.getHeight() * this.scaleSmallToBig;
            imageRectScaledW = newRect.getWidth() * this.scaleSmallToBig;
        }
        // Where the scaled crop would sit on the media for the current alignment; index 0 is x and
        // index 1 is y.
        resultImgXY = getXYPositionOfImage(minX, minY, maxX, maxY,
                imageRectScaledW, imageRectScaledH);
        ImageMargins imageMargins = this.printPreviewSettingsManager.imageMargins;
        // Shifts only change the crop when the DTO reports the image as clipped; otherwise the
        // positioned rect is returned unchanged.
        if (clipped) {
            if (this.rotation != RotationAppliedOnPrinter.Rotate90 && this.rotation != RotationAppliedOnPrinter.Rotate270) {
                // Rotate0/Rotate180: the horizontal shift moves the rect's X against the media Y
                // range, and the negated vertical shift moves the rect's Y against the narrowed
                // media X range.
                List<Double> resultH = applyHShiftOnAxis(minY,
                        maxY,
                        this.outputMediaSize.getHeight(),
                        resultImgXY.get(1),
                        imgH,
                        imageRectX,
                        imageRectW,
                        this.horizontalShift);
                imageRectX = resultH.get(0);
                imageRectW = resultH.get(1);
                // The vertical pass is skipped when the vertical shift is zero, which is always
                // the case when the alignment profile disables it.
                if (this.verticalShift != 0) {
                    List<Double> resultV = applyVShiftOnAxis(minX,
                            maxX,
                            this.outputMediaSize.getWidth() - this.leadingEdge - this.trailingEdge,
                            resultImgXY.get(0),
                            imgW,
                            imageRectY,
                            imageRectH,
                            -this.verticalShift);
                    imageRectY = resultV.get(0);
                    imageRectH = resultV.get(1);
                }
            } else {
                // Rotate90/Rotate270 keep the axes straight: the horizontal shift acts on the
                // rect's Y and the vertical shift on its X.
                List<Double> resultH = applyHShiftOnAxis(minY,
                        maxY,
                        this.outputMediaSize.getHeight(),
                        resultImgXY.get(1),
                        imgH,
                        imageRectY,
                        imageRectH,
                        this.horizontalShift);
                imageRectY = resultH.get(0);
                imageRectH = resultH.get(1);
                if (this.verticalShift != 0) {
                    List<Double> resultV = applyVShiftOnAxis(minX,
                            maxX,
                            this.outputMediaSize.getWidth() - this.leadingEdge - this.trailingEdge,
                            resultImgXY.get(0),
                            imgW,
                            imageRectX,
                            imageRectW,
                            -this.verticalShift);
                    imageRectX = resultV.get(0);
                    imageRectW = resultV.get(1);
                }
            }

        }
        return new Rect(imageRectX, imageRectY, imageRectW, imageRectH);
    }

    /**
     * Returns [position, length] on one axis. The rect position moves by the shift converted with
     * scaleBigToSmall and signed by Utils for the rotation; the area's position on the media moves
     * by the raw shift. When the whole image, scaled up, covers the media length on this axis, the
     * result is only clamped to the image. Otherwise it is trimmed against the media range.
     */
    private List<Double> applyHShiftOnAxis(double minOnAxis,
                                           double maxOnAxis,
                                           double lenOfMediaOnAxis,
                                           double posOfImgAreaOnAxis,
                                           double imgLenOnAxis,
                                           double rectPosOnAxis,
                                           double rectLenOnAxis,
                                           double shift) {
        double initLen = rectLenOnAxis;
        double initPos = rectPosOnAxis;
        rectPosOnAxis += shift * this.scaleBigToSmall * Utils.getSignumForHShift(this.rotation);
        posOfImgAreaOnAxis += shift;
        List<Double> result = new ArrayList<>();
        if (imgLenOnAxis * this.scaleSmallToBig >= lenOfMediaOnAxis) {
            applyHShiftOnAxisAlreadyClipped(rectPosOnAxis, rectLenOnAxis, imgLenOnAxis, result);
        } else {
            applyHShiftOnAxisNotAlreadyClipped(posOfImgAreaOnAxis, minOnAxis, rectLenOnAxis, rectPosOnAxis, imgLenOnAxis, maxOnAxis, initPos, initLen, result);
        }

        return result;
    }


    /**
     * Keeps the shifted rect inside [0, imgLen]. Example: position -8 and length 100 give position
     * 0 and length 92; position 30, length 100 and image length 120 give length 90. At most one
     * side is trimmed.
     */
    private void applyHShiftOnAxisAlreadyClipped(double rectPosOnAxis, double rectLenOnAxis, double imgLenOnAxis, List<Double> result) {
        if (rectPosOnAxis < 0) {
            rectLenOnAxis += rectPosOnAxis;
            rectPosOnAxis = 0;
        } else if (rectPosOnAxis + rectLenOnAxis > imgLenOnAxis) {
            rectLenOnAxis = imgLenOnAxis - rectPosOnAxis;
        }

        result.add(rectPosOnAxis);
        result.add(rectLenOnAxis);
    }


    /**
     * Trims the crop to the part of the shifted area that stays inside [minOnAxis, maxOnAxis],
     * converting back to pixels. Example: area position 5, min 10, length 100 pixels and
     * scaleSmallToBig 2 give (5 + 200 - 10) * 0.5 = 97.5 pixels. Which image end is kept depends
     * on the rotation. The max test uses the length already cut by the min test.
     */
    private void applyHShiftOnAxisNotAlreadyClipped(double posOfImgAreaOnAxis,
                                                    double minOnAxis,
                                                    double rectLenOnAxis,
                                                    double rectPosOnAxis,
                                                    double imgLenOnAxis,
                                                    double maxOnAxis,
                                                    double initPos,
                                                    double initLen,
                                                    List<Double> result) {
        // For rotations other than Rotate0/Rotate90, crossing min keeps the image's start
        // (position 0) and crossing max keeps its end. The else branch reverses this.
        if (this.rotation != RotationAppliedOnPrinter.Rotate0 && this.rotation != RotationAppliedOnPrinter.Rotate90) {
            if (posOfImgAreaOnAxis < minOnAxis) {
                rectPosOnAxis = 0;
                rectLenOnAxis = (posOfImgAreaOnAxis + rectLenOnAxis * this.scaleSmallToBig - minOnAxis) * this.scaleBigToSmall;
            }
            if (posOfImgAreaOnAxis + rectLenOnAxis * this.scaleSmallToBig > maxOnAxis) {
                rectLenOnAxis = (maxOnAxis - posOfImgAreaOnAxis) * this.scaleBigToSmall;
                rectPosOnAxis = imgLenOnAxis - rectLenOnAxis;
            }
        } else {
            if (posOfImgAreaOnAxis < minOnAxis) {
                rectLenOnAxis = (posOfImgAreaOnAxis + rectLenOnAxis * this.scaleSmallToBig - minOnAxis) * this.scaleBigToSmall;
                rectPosOnAxis = imgLenOnAxis - rectLenOnAxis;
            }
            if (posOfImgAreaOnAxis + rectLenOnAxis * this.scaleSmallToBig > maxOnAxis) {
                rectLenOnAxis = (maxOnAxis - posOfImgAreaOnAxis) * this.scaleBigToSmall;
                rectPosOnAxis = 0;
            }
        }
        // If no trim happened, the unshifted position and length are returned, so a shift that
        // stays inside the media leaves the crop where it was.
        if (initLen != rectLenOnAxis) {
            result.add(rectPosOnAxis);
            result.add(rectLenOnAxis);
        } else {
            result.add(initPos);
            result.add(initLen);
        }
    }

    /**
     * Same scheme as applyHShiftOnAxis, but the sign comes from Utils' vertical-shift signum, and
     * applyShift passes the media width minus both edges as the media length.
     */
    private List<Double> applyVShiftOnAxis(double minOnAxis,
                                           double maxOnAxis,
                                           double lenOfMediaOnAxis,
                                           double posOfImgAreaOnAxis,
                                           double imgLenOnAxis,
                                           double rectPosOnAxis,
                                           double rectLenOnAxis,
                                           double shift) {
        double initLen = rectLenOnAxis;
        double initPos = rectPosOnAxis;
        rectPosOnAxis += shift * this.scaleBigToSmall * Utils.getSignumForVShift(this.rotation);
        posOfImgAreaOnAxis += shift;
        List<Double> result = new ArrayList<>();
        if (imgLenOnAxis * this.scaleSmallToBig >= lenOfMediaOnAxis) {
            applyVShiftOnAxisAlreadyClipped(rectPosOnAxis, rectLenOnAxis, imgLenOnAxis, result);
        } else {
            applyVShiftOnAxisNotAlreadyClipped(posOfImgAreaOnAxis, minOnAxis, rectLenOnAxis, rectPosOnAxis, imgLenOnAxis, maxOnAxis, initPos, initLen, result);
        }

        return result;
    }

    /**
     * Same clamp into [0, imgLen] as the horizontal case.
     */
    private void applyVShiftOnAxisAlreadyClipped(double rectPosOnAxis, double rectLenOnAxis, double imgLenOnAxis, List<Double> result) {
        if (rectPosOnAxis < 0) {
            rectLenOnAxis += rectPosOnAxis;
            rectPosOnAxis = 0;
        } else if (rectPosOnAxis + rectLenOnAxis > imgLenOnAxis) {
            rectLenOnAxis = imgLenOnAxis - rectPosOnAxis;
        }

        result.add(rectPosOnAxis);
        result.add(rectLenOnAxis);
    }

    /**
     * Mirrors the horizontal trim with a different rotation pairing. For rotations other than
     * Rotate0/Rotate270, crossing min keeps the image's end and crossing max keeps its start. For
     * Rotate0/Rotate270 it is the reverse.
     */
    private void applyVShiftOnAxisNotAlreadyClipped(double posOfImgAreaOnAxis,
                                                    double minOnAxis,
                                                    double rectLenOnAxis,
                                                    double rectPosOnAxis,
                                                    double imgLenOnAxis,
                                                    double maxOnAxis,
                                                    double initPos,
                                                    double initLen,
                                                    List<Double> result) {
        if (this.rotation != RotationAppliedOnPrinter.Rotate0 && this.rotation != RotationAppliedOnPrinter.Rotate270) {
            if (posOfImgAreaOnAxis < minOnAxis) {
                rectLenOnAxis = (posOfImgAreaOnAxis + rectLenOnAxis * this.scaleSmallToBig - minOnAxis) * this.scaleBigToSmall;
                rectPosOnAxis = imgLenOnAxis - rectLenOnAxis;
            }
            if (posOfImgAreaOnAxis + rectLenOnAxis * this.scaleSmallToBig > maxOnAxis) {
                rectLenOnAxis = (maxOnAxis - posOfImgAreaOnAxis) * this.scaleBigToSmall;
                rectPosOnAxis = 0;
            }
        } else {
            if (posOfImgAreaOnAxis < minOnAxis) {
                rectLenOnAxis = (posOfImgAreaOnAxis + rectLenOnAxis * this.scaleSmallToBig - minOnAxis) * this.scaleBigToSmall;
                rectPosOnAxis = 0;
            }
            if (posOfImgAreaOnAxis + rectLenOnAxis * this.scaleSmallToBig > maxOnAxis) {
                rectLenOnAxis = (maxOnAxis - posOfImgAreaOnAxis) * this.scaleBigToSmall;
                rectPosOnAxis = imgLenOnAxis - rectLenOnAxis;
            }
        }
        if (initLen != rectLenOnAxis) {
            result.add(rectPosOnAxis);
            result.add(rectLenOnAxis);
        } else {
            result.add(initPos);
            result.add(initLen);
        }
    }

    /**
     * Chooses the crop's origin inside the image from the alignment: the *Y margins pick left,
     * centre or right, and the *X margins pick top, centre or bottom. The default branch handles
     * centred alignment and any value not listed.
     */
    private Rect applyPositioning(Rect imgRect) {
        double rectY;
        double rectX;
        double imgH = this.img.getHeight();
        double imgW = this.img.getWidth();

        ImageMargins margins = calculatePositioningPoints(imgH, imgW, imgRect);

        Rect newRect;
        switch (imageAlignment) {
            case TopLeftOfImage:
                rectY = margins.leftY;
                rectX = margins.topX;
                break;
            case TopOfImage:
                rectY = margins.centerY;
                rectX = margins.topX;
                break;
            case TopRightOfImage:
                rectY = margins.rightY;
                rectX = margins.topX;
                break;
            case LeftOfImage:
                rectY = margins.leftY;
                rectX = margins.centerX;
                break;
            case RightOfImage:
                rectY = margins.rightY;
                rectX = margins.centerX;
                break;
            case BottomLeftOfImage:
                rectY = margins.leftY;
                rectX = margins.bottomX;
                break;
            case BottomOfImage:
                rectY = margins.centerY;
                rectX = margins.bottomX;
                break;
            case BottomRightOfImage:
                rectY = margins.rightY;
                rectX = margins.bottomX;
                break;
            default: //centered
                rectY = margins.centerY;
                rectX = margins.centerX;
                break;
        }

        newRect = new Rect(rectX, rectY, imgRect.getWidth(), imgRect.getHeight());
        // For Rotate0/Rotate180 the chosen values are swapped into x and y, matching the swapped
        // axes used in calculatePositioningPoints and applyShift.
        if (this.rotation == RotationAppliedOnPrinter.Rotate180 || this.rotation == RotationAppliedOnPrinter.Rotate0) {
            newRect = new Rect(rectY, rectX, imgRect.getWidth(), imgRect.getHeight());
        }
        return newRect;
    }

    /**
     * Each value is a pixel offset for the crop. Zero keeps one image edge, image length minus
     * rect length keeps the other edge, and half of that difference centres it. The rotation
     * decides which named edge maps to zero. Example: Rotate0, an image 400 wide and 300 high, and
     * a rect 200 by 100 give rightY 200, bottomX 200, centerX 100 and centerY 100. A rotation not
     * listed leaves every value at zero.
     */
    private ImageMargins calculatePositioningPoints(double imgH, double imgW, Rect imgRect) {
        double leftY = 0;
        double topX = 0;
        double rightY = 0;
        double bottomX = 0;
        double centerY = 0;
        double centerX = 0;
        switch (this.rotation) {
            case Rotate0:
                leftY = 0;                          //LeftOfImage case - preserve img.Y
                rightY = imgW - imgRect.getWidth(); //RightOfImage case - preserve img.Y
                topX = 0;                           //TopOfImage case - preserve img.X
                bottomX = imgH - imgRect.getHeight();//BottomOfImage case - preserve img.X
                centerX = (this.img.getHeight() - imgRect.getHeight()) / 2;
                centerY = (this.img.getWidth() - imgRect.getWidth()) / 2;
                break;
            case Rotate180:
                rightY = 0;
                leftY = imgW - imgRect.getWidth();
                bottomX = 0;
                topX = imgH - imgRect.getHeight();
                centerX = (this.img.getHeight() - imgRect.getHeight()) / 2;
                centerY = (this.img.getWidth() - imgRect.getWidth()) / 2;
                break;
            case Rotate90:
                leftY = 0;
                rightY = imgH - imgRect.getHeight();
                topX = imgW - imgRect.getWidth();
                bottomX = 0;

                centerY = (this.img.getHeight() - imgRect.getHeight()) / 2;
                centerX = (this.img.getWidth() - imgRect.getWidth()) / 2;
                break;
            case Rotate270:
                leftY = imgH - imgRect.getHeight();
                rightY = 0;
                topX = 0;
                bottomX = imgW - imgRect.getWidth();

                centerY = (this.img.getHeight() - imgRect.getHeight()) / 2;
                centerX = (this.img.getWidth() - imgRect.getWidth()) / 2;

                break;
        }
        return new ImageMargins(leftY, topX, rightY, bottomX, centerX, centerY);
    }

    /**
     * Builds a crop rect centred in the image and sized to the media's usable area in image
     * pixels, and sets both scale fields for later steps. For Rotate0/Rotate180 the unclipped
     * area's sides are passed swapped, and the usable media width maps to the rect's height.
     */
    private Rect clipAllSides(ThumbnailDTO thumbnailDTO, final BufferedImage thumbnail) {
        double scaledHeight;
        double scaledWidth;
        Rect unclipped = thumbnailDTO.getThumbnailData().getUnclippedImageArea();
        double trailingStrip = thumbnailDTO.getThumbnailData().getTrailingEdgeNormalized();
        double leadingStrip = thumbnailDTO.getThumbnailData().getLeadingEdgeNormalized();
        if (!(thumbnailDTO.getThumbnailData().getRotation() == RotationAppliedOnPrinter.Rotate90 || thumbnailDTO.getThumbnailData().getRotation() == RotationAppliedOnPrinter.Rotate270)) {
            this.scaleBigToSmall = Utils.getScaleBetweenTwoRectangles(this.img.getHeight(), this.img.getWidth(), unclipped.getHeight(), unclipped.getWidth());
            this.scaleSmallToBig = 1 / this.scaleBigToSmall;

            // Usable width is the media width minus both edge strips. Example: media 500 wide and
            // 300 high, edges 10 and 20, and scaleBigToSmall 0.5 give scaledHeight 235 and
            // scaledWidth 150.
            scaledHeight = (this.outputMediaSize.getWidth() - trailingStrip - leadingStrip) * this.scaleBigToSmall;
            scaledWidth = this.outputMediaSize.getHeight() * this.scaleBigToSmall;
        } else {
            this.scaleBigToSmall = Utils.getScaleBetweenTwoRectangles(this.img.getHeight(), this.img.getWidth(), unclipped.getWidth(), unclipped.getHeight());
            this.scaleSmallToBig = 1 / this.scaleBigToSmall;

            scaledHeight = this.outputMediaSize.getHeight() * this.scaleBigToSmall;
            scaledWidth = (this.outputMediaSize.getWidth() - trailingStrip - leadingStrip) * this.scaleBigToSmall;
        }
        // The crop is capped at the image size, so centring below never yields a negative origin.
        // Example: a 200 by 200 image caps 235 to 200, and the rect starts at x 25, y 0.
        if (scaledWidth > this.img.getWidth()) {
            scaledWidth = this.img.getWidth();
        }
        if (scaledHeight > this.img.getHeight()) {
            scaledHeight = this.img.getHeight();
        }

        // generateRectImage passes this.img as thumbnail, so centring and capping use the same
        // image.
        return new Rect((thumbnail.getWidth() - scaledWidth) / 2, (thumbnail.getHeight() - scaledHeight) / 2, scaledWidth, scaledHeight);
    }


    private Rect clipForRotation90or270(ThumbnailDTO thumbnailDTO, final BufferedImage thumbnail) {
        final ThumbnailData thumbnailData = thumbnailDTO.getThumbnailData();

        //Clip from top or bottom
        if (thumbnailDTO.getClippingDTO().isClipTop() || thumbnailDTO.getClippingDTO().isClipBottom()) {
            int croppedW = this.getCroppedResized(thumbnail.getHeight(), (int) thumbnailData.getImageArea().getHeight(), (int) thumbnailData.getImageArea().getWidth());
            croppedW = Math.min(croppedW, thumbnail.getWidth());

            return new Rect(((thumbnail.getWidth() - croppedW) / 2), 0, croppedW, thumbnail.getHeight());
        } else if (thumbnailDTO.getClippingDTO().isClipLeft() || thumbnailDTO.getClippingDTO().isClipRight()) {
            int croppedH = this.getCroppedResized(thumbnail.getWidth(), (int) thumbnailData.getImageArea().getWidth(), (int) thumbnailData.getImageArea().getHeight());
            croppedH = Math.min(croppedH, thumbnail.getHeight());

            return new Rect(0, ((thumbnail.getHeight() - croppedH) / 2), thumbnail.getWidth(), croppedH);
        }
        return null;
    }

    private Rect clipForRotation0or180(ThumbnailDTO thumbnailDTO, final BufferedImage thumbnail) {
        final ThumbnailData thumbnailData = thumbnailDTO.getThumbnailData();
        final int h = (int) thumbnailData.getHorizontalShift();
        final int w = (int) thumbnailData.getVerticalShift();

        //Clip from top or bottom
        if (thumbnailDTO.getClippingDTO().isClipTop() || thumbnailDTO.getClippingDTO().isClipBottom()) {
            int croppedW = this.getCroppedResized(thumbnail.getWidth(), (int) thumbnailData.getImageArea().getWidth(), (int) thumbnailData.getImageArea().getHeight());
            croppedW = Math.min(croppedW, thumbnail.getHeight());

            return new Rect(0, ((thumbnail.getHeight() - croppedW) / 2), thumbnail.getWidth(), croppedW);
        } else if (thumbnailDTO.getClippingDTO().isClipLeft() || thumbnailDTO.getClippingDTO().isClipRight()) {
            int croppedH = this.getCroppedResized(thumbnail.getHeight(), (int) thumbnailData.getImageArea().getHeight(), (int) thumbnailData.getImageArea().getWidth());
            croppedH = Math.min(croppedH, thumbnail.getWidth());

            return new Rect(((thumbnail.getWidth() - croppedH) / 2), 0, croppedH, thumbnail.getHeight());
        }
        return null;
    }

    private boolean isRotation90or270(int rotation) {
        return rotation == RotationAppliedOnPrinter.Rotate90.ordinal() || rotation == RotationAppliedOnPrinter.Rotate270.ordinal();
    }

    private int getCroppedResized(final int imageWidth, final double previewImageAreaWidth, final double previewImageAreaHeight) {
        final double percentage = previewImageAreaHeight / previewImageAreaWidth;
        return (int) (imageWidth * percentage);
    }

    /**
     * An empty string marks "no image"; otherwise the cropped image is encoded by Utils.
     */
    private String createThumbnailImage() {

        if (this.clippedThumbnailImage == null) {
            return "";
        }

        return Utils.convertBufferedImageToByte(this.clippedThumbnailImage);
    }

    /**
     * Positions the scaled crop on the media for the current alignment and returns [x, y]. Top is
     * at the max end of X and bottom at minX. Left is at minY and right ends at maxY. Example:
     * minY 0, maxY 300, media height 300 and a crop 200 long on Y give centerY 50 and rightY 100.
     */
    private List<Double> getXYPositionOfImage(double minX, double minY,
                                              double maxX, double maxY,
                                              double imgLenOnX, double imgLenOnY) {

        double resultX = 0;
        double resultY = 0;
        List<Double> result = new ArrayList<>();
        double leftY = minY;                                                                    //LeftOfImage case - preserve img.Y
        double centerY = minY + (this.outputMediaSize.getHeight() - imgLenOnY) / 2;             //[Top/Bottom]OfImage case - center
        double rightY = maxY - imgLenOnY;                                                             //RightOfImage case - preserve img.Y
        double topX = maxX - imgLenOnX;                                                    //TopOfImage case - preserve img.X

        // The centring span equals maxX - minX, the media width minus both edge strips.
        double centerX = minX + (this.outputMediaSize.getWidth() - this.trailingEdge - this.leadingEdge - imgLenOnX) / 2;                  //[Left/Right]OfImage case - center
        double bottomX = minX;                                                    //BottomOfImage case - preserve img.X
        switch (imageAlignment) {
            case TopLeftOfImage:
                resultY = leftY;
                resultX = topX;
                break;
            case TopRightOfImage:
                resultY = rightY;
                resultX = topX;
                break;
            case TopOfImage:
                resultY = centerY;
                resultX = topX;
                break;
            case LeftOfImage:
                resultY = leftY;
                resultX = centerX;
                break;
            case RightOfImage:
                resultY = rightY;
                resultX = centerX;
                break;
            case BottomLeftOfImage:
                resultY = leftY;
                resultX = bottomX;
                break;
            case BottomRightOfImage:
                resultY = rightY;
                resultX = bottomX;
                break;
            case BottomOfImage:
                resultY = centerY;
                resultX = bottomX;
                break;
            default: //centered
                resultY = centerY;
                resultX = centerX;
                break;
        }

        result.add(resultX);
        result.add(resultY);
        return result;
    }

}
