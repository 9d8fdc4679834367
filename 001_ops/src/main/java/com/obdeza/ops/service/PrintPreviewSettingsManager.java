/*
 * Positions a print-preview image rectangle on the output media by aligning it to one of nine
 * anchor points, then nudging it within clamped bounds. applyAlignment computes the bounds and
 * centre from the media rectangle, image size, printer rotation and edge offsets, and stores them
 * in the shared imageMargins field. The shift methods read that same field, so applyAlignment must
 * run before either of them. X moves with top/bottom placement and vertical shifts, and Y moves
 * with left/right placement and horizontal shifts.
 */
package com.obdeza.ops.service;

import com.obdeza.ops.model.ImageMargins;
import com.syveno.publisher.client.data.layout.RotationAppliedOnPrinter;
import com.syveno.publisher.client.data.settings.ImageAlignment;
import com.syveno.publisher.client.logic.service.Rect;
import com.syveno.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class   PrintPreviewSettingsManager {
	private static final Logger log = LoggerFactory.getLogger(PrintPreviewSettingsManager.class);
	
	private static final java.util.logging.Logger logger = Log.Trace;
	
	/**
	 * Assigned only by applyAlignment and read by both shift methods, so it always holds the
	 * bounds of the latest alignment.
	 */
	ImageMargins imageMargins;
	
	public void applyAlignment(ImageAlignment imageAlignment, Rect outputMediaSize, Rect imageArea, double leadingEdgeNormalized, double trailingEdgeNormalized, RotationAppliedOnPrinter rotationAppliedOnPrinter)
	{
		imageMargins = getImageMargins(outputMediaSize, imageArea, rotationAppliedOnPrinter, leadingEdgeNormalized, trailingEdgeNormalized);
		List<Double> newImageArea = applyAlignmentHorizontalVertical(imageAlignment);
		
		double imageAreaX = newImageArea.get(0);
		double imageAreaY = newImageArea.get(1);
		
		
		// The int casts drop the fractional part, so an anchor of 12.9 is written as 12.
		imageArea.setX((int)imageAreaX);
		imageArea.setY((int)imageAreaY);
	}

	/**
	 * For Rotate90 and Rotate270 the image width and height are used as given. For any other
	 * rotation, every bound is offset by half the height minus width difference; for example,
	 * height 300 and width 200 give 50, so L1 = y - 50 and T2 = x + 50. T2 then rises by the
	 * trailing edge and T1 drops by the leading edge.
	 */
	private static ImageMargins getImageMargins(Rect outputMediaSize, Rect imageArea,
			RotationAppliedOnPrinter rotation, double leadingEdgeNormalized, double trailingEdgeNormalized) {
		
		//original rendering dimensions can be different due to rotation: the rendering size is not "the same as print area"
		//here we correct the rendering dimension with the "original" ratio
		double orginalRotation = (imageArea.getHeight() - imageArea.getWidth()) / 2.0;
		
		double L1;
		double L2;
		double T1;
		double T2;
		
		double paperWidth = outputMediaSize.getWidth();
		
		//Pay attention, the rotation is the rotation that has been applied on the printer, and this MUST be taken into account
		//to "know" that the rendering dimension is corrected or no
		if(rotation == RotationAppliedOnPrinter.Rotate90 || rotation == RotationAppliedOnPrinter.Rotate270) {
			L1 = outputMediaSize.getY();
			T1 = outputMediaSize.getX() + (paperWidth - imageArea.getWidth());
			L2 = (outputMediaSize.getY() + (outputMediaSize.getHeight() - imageArea.getHeight()));
			T2 = outputMediaSize.getX();
		}
		else {
			L1 = outputMediaSize.getY() - orginalRotation;
			T1 = outputMediaSize.getX() + (paperWidth - imageArea.getHeight() + orginalRotation);
			L2 = outputMediaSize.getY() + (outputMediaSize.getHeight() - imageArea.getHeight()) + orginalRotation;
			T2 = outputMediaSize.getX() + orginalRotation;
		}
		
		
		//take into account the leading and trailing edges, result will be slightly different
		double centerX = calculateCenterPointOnAxis(outputMediaSize.getX(), 
											   paperWidth, imageArea.getWidth(), trailingEdgeNormalized, leadingEdgeNormalized);
		double centerY = calculateCenterPointOnAxis(outputMediaSize.getY(),
											   outputMediaSize.getHeight(), imageArea.getHeight());
		
		T2+=trailingEdgeNormalized;
		T1-=leadingEdgeNormalized;
		
		return new ImageMargins(L1, T1, L2, T2, centerX, centerY);
	}
	
	/**
	 * Centres lengthB inside lengthA from axisPoint. For example, 10 + round((100 - 60) / 2) = 30,
	 * and a gap of 41 gives 10 + round(20.5) = 31.
	 */
	private static double calculateCenterPointOnAxis(double axisPoint, double lengthA, double lengthB) {
		return axisPoint + Math.round((lengthA - lengthB) / 2);
	}
	
	/**
	 * The gap grows by moveForwards and shrinks by moveBackwards before halving. For example,
	 * axisPoint 10, lengths 100 and 60, forwards 4 and backwards 2 give 10 + round(42 / 2) = 31.
	 */
	private static double calculateCenterPointOnAxis(double axisPoint, double lengthA, double lengthB,
													 double moveForwards, double moveBackwards) {
		return axisPoint + Math.round((lengthA - lengthB + moveForwards - moveBackwards) / 2);
	}
	
	/**
	 * Automatic is treated as centre, and any unlisted constant is logged and rejected. The list
	 * holds X at index 0 and Y at index 1, the order applyAlignment reads them in.
	 */
	private List<Double> applyAlignmentHorizontalVertical(ImageAlignment imageAlignment)
	{
		double imageAreaY = 0;
		double imageAreaX = 0;
		
		switch(imageAlignment)
		{
			case TopLeftOfImage:
				imageAreaY = imageMargins.leftY; imageAreaX = imageMargins.topX;
				break;
			case TopOfImage:
				imageAreaY = imageMargins.centerY; imageAreaX = imageMargins.topX;
				break;
			case TopRightOfImage:
				imageAreaY = imageMargins.rightY; imageAreaX = imageMargins.topX;
				break;
			case LeftOfImage:
				imageAreaY = imageMargins.leftY; imageAreaX = imageMargins.centerX;
				break;
			case Automatic:
			case CenterOfImage:
				imageAreaY = imageMargins.centerY; imageAreaX = imageMargins.centerX;
				break;
			case RightOfImage:
				imageAreaY = imageMargins.rightY; imageAreaX = imageMargins.centerX;
				break;
			case BottomLeftOfImage:
				imageAreaY = imageMargins.leftY; imageAreaX = imageMargins.bottomX;
				break;
			case BottomOfImage:
				imageAreaY = imageMargins.centerY; imageAreaX = imageMargins.bottomX;
				break;
			case BottomRightOfImage:
				imageAreaY = imageMargins.rightY; imageAreaX = imageMargins.bottomX;
				break;
			default:
				logger.log(Level.WARNING, "Could not calculate position");
				throw new RuntimeException("Could not calculate position");
		}
		
		return Arrays.asList(imageAreaX, imageAreaY);
	}
	
	public void applyHorizontalShift(double horizontalShift, Rect imageArea)
	{
		double imageAreaY = checkMarginsLeftRight(horizontalShift, imageArea.getY(), imageMargins.leftY, imageMargins.rightY);
		imageArea.setY((int) imageAreaY);
	}
	
	public void applyVerticalShift(double verticalShift, Rect imageArea)
	{
		double imageAreaX = checkMarginsTopBottom(verticalShift, imageArea.getX(), imageMargins.topX, imageMargins.bottomX);
		
		imageArea.setX((int) imageAreaX);
	}
	
	/**
	 * Adds the shift to Y and clamps it to [L1, L2]. For example, Y 100, shift 30 and bounds 0 to
	 * 120 give 120.
	 */
	private double checkMarginsLeftRight(double horizontalShift, double imageAreaY, double L1, double L2)
	{
		double x = imageAreaY;
		double finalY = x + horizontalShift;
				
		if(finalY > L2) {
			imageAreaY = L2;
		}else if (finalY < L1) {
			imageAreaY = L1;
		}else imageAreaY = finalY;
		
		return imageAreaY;
	}
	
	/**
	 * The shift is subtracted, so a positive vertical shift lowers X. T1 is the upper clamp and T2
	 * the lower; for example, X 50, shift 20 and T2 40 give 40.
	 */
	private double checkMarginsTopBottom(double verticalShift, double imageAreaX, double T1, double T2)
	{
		double x = imageAreaX;
		double finalX = x - verticalShift;
		
		if (finalX > T1) {
			imageAreaX = T1;
		} else if (finalX < T2) {
			imageAreaX = T2;
		} else imageAreaX = finalX;
		
		
		return imageAreaX;
	}
	

}
