// Stand-in for the missing printing SDK: a generated thumbnail and its geometry on the preview.
package com.syveno.publisher.client.logic.service;

import com.syveno.publisher.client.data.layout.RotationAppliedOnPrinter;

/**
 * Images are base64 encoded. Rectangles, edges and shifts are in preview pixels; the printable
 * area and printed media size are in SDK units until the caller converts them.
 */
public class ThumbnailData {
    private String imageContent;
    private String imageContentEnhanced;
    private Rect imageArea;
    private Rect unclippedImageArea;
    private Rect outputMediaSize;
    private RotationAppliedOnPrinter rotation;
    private double leadingEdgeNormalized;
    private double trailingEdgeNormalized;
    private double horizontalShift;
    private double verticalShift;
    private double scaledNormalizedPageWidth;
    private double scaledNormalizedPageHeight;
    private float printableAreaWidth;
    private float printableAreaHeight;
    private float printedMediaSizeWidth;
    private float printedMediaSizeHeight;

    public String getImageContent() {
        return imageContent;
    }

    public void setImageContent(String imageContent) {
        this.imageContent = imageContent;
    }

    public String getImageContentEnhanced() {
        return imageContentEnhanced;
    }

    public void setImageContentEnhanced(String imageContentEnhanced) {
        this.imageContentEnhanced = imageContentEnhanced;
    }

    public Rect getImageArea() {
        return imageArea;
    }

    public void setImageArea(Rect imageArea) {
        this.imageArea = imageArea;
    }

    public Rect getUnclippedImageArea() {
        return unclippedImageArea;
    }

    public void setUnclippedImageArea(Rect unclippedImageArea) {
        this.unclippedImageArea = unclippedImageArea;
    }

    public Rect getOutputMediaSize() {
        return outputMediaSize;
    }

    public void setOutputMediaSize(Rect outputMediaSize) {
        this.outputMediaSize = outputMediaSize;
    }

    public RotationAppliedOnPrinter getRotation() {
        return rotation;
    }

    public void setRotation(RotationAppliedOnPrinter rotation) {
        this.rotation = rotation;
    }

    public double getLeadingEdgeNormalized() {
        return leadingEdgeNormalized;
    }

    public void setLeadingEdgeNormalized(double leadingEdgeNormalized) {
        this.leadingEdgeNormalized = leadingEdgeNormalized;
    }

    public double getTrailingEdgeNormalized() {
        return trailingEdgeNormalized;
    }

    public void setTrailingEdgeNormalized(double trailingEdgeNormalized) {
        this.trailingEdgeNormalized = trailingEdgeNormalized;
    }

    public double getHorizontalShift() {
        return horizontalShift;
    }

    public void setHorizontalShift(double horizontalShift) {
        this.horizontalShift = horizontalShift;
    }

    public double getVerticalShift() {
        return verticalShift;
    }

    public void setVerticalShift(double verticalShift) {
        this.verticalShift = verticalShift;
    }

    public double getScaledNormalizedPageWidth() {
        return scaledNormalizedPageWidth;
    }

    public void setScaledNormalizedPageWidth(double scaledNormalizedPageWidth) {
        this.scaledNormalizedPageWidth = scaledNormalizedPageWidth;
    }

    public double getScaledNormalizedPageHeight() {
        return scaledNormalizedPageHeight;
    }

    public void setScaledNormalizedPageHeight(double scaledNormalizedPageHeight) {
        this.scaledNormalizedPageHeight = scaledNormalizedPageHeight;
    }

    public float getPrintableAreaWidth() {
        return printableAreaWidth;
    }

    public void setPrintableAreaWidth(float printableAreaWidth) {
        this.printableAreaWidth = printableAreaWidth;
    }

    public float getPrintableAreaHeight() {
        return printableAreaHeight;
    }

    public void setPrintableAreaHeight(float printableAreaHeight) {
        this.printableAreaHeight = printableAreaHeight;
    }

    public float getPrintedMediaSizeWidth() {
        return printedMediaSizeWidth;
    }

    public void setPrintedMediaSizeWidth(float printedMediaSizeWidth) {
        this.printedMediaSizeWidth = printedMediaSizeWidth;
    }

    public float getPrintedMediaSizeHeight() {
        return printedMediaSizeHeight;
    }

    public void setPrintedMediaSizeHeight(float printedMediaSizeHeight) {
        this.printedMediaSizeHeight = printedMediaSizeHeight;
    }
}
