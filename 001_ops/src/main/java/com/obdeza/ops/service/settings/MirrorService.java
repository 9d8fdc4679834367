/*
 * Turns horizontal mirroring of print output on or off and produces mirrored thumbnail previews.
 * Both updateMirror overloads rebuild a print profile in which only the input orientation changes,
 * writing it to a composed document or a template. setMirror reads the mirror mode back from a
 * profile, and isMirror reads it from a queued document's print specification. getMirroredImage
 * decodes a Base64 thumbnail and flips it along the axis chosen by the rotation recorded in its
 * thumbnail data.
 */
package com.obdeza.ops.service.settings;

import com.obdeza.ops.model.ThumbnailDTO;
import com.obdeza.ops.model.printprofile.PrintProfileLite;
import com.obdeza.ops.service.ContextManagerProvider;
import com.obdeza.ops.utils.Utils;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.composition.CompositionQueue;
import com.syveno.publisher.client.data.layout.RotationAppliedOnPrinter;
import com.syveno.publisher.client.data.setting.definition.CadOrientationMode;
import com.syveno.publisher.client.data.setting.definition.CorrectionMode;
import com.syveno.publisher.client.data.setting.definition.ImageOrientation;
import com.syveno.publisher.client.data.setting.definition.LegendPosition;
import com.syveno.publisher.client.data.setting.definition.LegendPositionMode;
import com.syveno.publisher.client.data.setting.definition.MirrorMode;
import com.syveno.publisher.client.data.settings.InputOrientation;
import com.syveno.publisher.client.data.specification.PrintSpecification;
import com.syveno.publisher.client.data.template.InputOrientationProfile;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.Template;
import com.syveno.publisher.client.logic.api.JobComposition;
import com.syveno.publisher.client.logic.api.JobCompositionManager;
import com.syveno.publisher.client.logic.service.ThumbnailData;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.xml.bind.DatatypeConverter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MirrorService {
	private static final Logger log = LoggerFactory.getLogger(MirrorService.class);

	/**
	 * Captions that setMirror sets for the off and on states.
	 */
	private static final String MIRROR_OFF_KEY = "Off";

	private static final String MIRROR_ON_KEY = "On";

	/**
	 * Used by isMirror to reach the printer's job composition manager.
	 */
	private final ContextManagerProvider contextManagerProvider;

    @Autowired
	public MirrorService(ContextManagerProvider contextManagerProvider) {
		this.contextManagerProvider = contextManagerProvider;
	}

	public void updateMirror(String printerName, ComposedDocument composedDocument, PrintProfileLite printProfileLite) {
		// getMirror must hold a Boolean; a null or any other value fails the cast or the unboxing.
		boolean mirror = (Boolean) printProfileLite.getMirror();
		PrintProfile printProfile = buildNewPrintProfile(composedDocument.getPrintIntent().getPrintProfile(), mirror, printerName);
		composedDocument.updateDocumentSettings(composedDocument.getStarredTemplateName(), printProfile);
	}	
	
	/**
	 * Every sub-profile except input orientation is carried over from the old profile unchanged.
	 */
	protected PrintProfile buildNewPrintProfile(final PrintProfile oldPrintProfile, boolean mirror, String printerName) {
		// Build InputOrientationProfile based on mirror state
		InputOrientationProfile oldInputOrientationProfile = oldPrintProfile.getInputOrientationProfile();
		InputOrientationProfile newInputOrientationProfile = buildInputOrientationProfile(mirror,
				oldInputOrientationProfile);

		PrintProfile newPrintProfile = new PrintProfile(oldPrintProfile.getMediaSelectionProfile(),
				oldPrintProfile.getTransformationProfile(), newInputOrientationProfile,
				oldPrintProfile.getEmulationsProfile(), oldPrintProfile.getLayoutProfile(),
				oldPrintProfile.getRenderingProfile(), oldPrintProfile.getFinishingProfile(),
				oldPrintProfile.getStampingProfile());

		return newPrintProfile;
	}
	
	/**
	 * true maps to Horizontal and false to None, so this path never produces any other mirror
	 * mode. The other orientation settings are cloned rather than reused, and the forced and
	 * manual rotation flags are copied as they are.
	 */
	private InputOrientationProfile buildInputOrientationProfile(final boolean mirror, final InputOrientationProfile oldInputOrientationProfile) {
		InputOrientation oldInputOrientation = oldInputOrientationProfile.getInputOrientation();
		InputOrientation newInputOrientation = new InputOrientation(oldInputOrientation.getImageOrientation().clone(),
				oldInputOrientation.getCadOrientationMode().clone(), oldInputOrientation.getCorrectionMode().clone(),
				oldInputOrientation.getMirrorMode()
						.createNewValue(mirror ? MirrorMode.Value.Horizontal : MirrorMode.Value.None).clone(),
				oldInputOrientation.getLegendPosition().clone(), oldInputOrientation.getLegendPositionMode().clone(),
				oldInputOrientation.isForcedRotation(), oldInputOrientation.isRotationChangedManually());

		return new InputOrientationProfile(newInputOrientation);
	}

	public void setMirror(String printerName, PrintProfile printProfile, PrintSpecification printSpecification, PrintProfileLite printProfileLite) {
		// Only Horizontal counts as mirrored; any other mode reads as off.
		boolean mirror = printProfile.getInputOrientationProfile().getInputOrientation().getMirrorMode()
				.getValue() == MirrorMode.Value.Horizontal;
		String value = (mirror? MIRROR_ON_KEY : MIRROR_OFF_KEY);
		printProfileLite.setMirror(mirror);
		printProfileLite.setMirrorCaption(value);
	}
	
	/**
	 * Goes from user to composed job, then to the composition queue, then to the document with the
	 * given id. The mode is read from the document's print specification, not from its template
	 * profile.
	 */
	public boolean isMirror(String userName, String printerName, String documentID) {
		JobCompositionManager jobCompositionManager = contextManagerProvider.getContextManager(printerName).getJobCompositionManager();
		JobComposition jobComposition = jobCompositionManager.getJobComposition(userName);
		ComposedJob cj =  jobComposition.getJob();
		CompositionQueue compositionQueue = cj.getCompositionQueue();
		
		ComposedDocument composedDocument = compositionQueue.getDocument(compositionQueue.indexOfId(documentID));
		return composedDocument.getPrintSpecification().getImageSpecification().getInputOrientation().getMirrorMode()
				.getValue() == MirrorMode.Value.Horizontal;
	}

	public void updateMirror(String printerName, Template template, Object mirror) {
		PrintProfile printProfile = buildNewPrintProfile(template.getPrintProfile(), (Boolean) mirror, printerName);
		template.setPrintProfile(printProfile);
	}

	public String getMirroredImage(ThumbnailDTO thumbnailDTO, String imageContent) {
		return generateMirroredImage(thumbnailDTO, imageContent);
	}

	/**
	 * Rotation 0 or 180 gives a left-right flip, and 90 or 270 a top-bottom flip. Any other
	 * rotation, or a read failure, returns null, and a read failure is logged first.
	 */
	private String generateMirroredImage(ThumbnailDTO thumbnailDTO, String imageContent) {
		ThumbnailData thumbnailData = thumbnailDTO.getThumbnailData();
		byte[] imageBytes = DatatypeConverter.parseBase64Binary(imageContent);

		BufferedImage thumbnail;
		try {
			thumbnail = ImageIO.read(new ByteArrayInputStream(imageBytes));

			if (thumbnailData.getRotation() == RotationAppliedOnPrinter.Rotate0
					|| thumbnailData.getRotation() == RotationAppliedOnPrinter.Rotate180) {
				return mirrorThumbnail0or180(thumbnail);
			} else if (thumbnailData.getRotation() == RotationAppliedOnPrinter.Rotate90
					|| thumbnailData.getRotation() == RotationAppliedOnPrinter.Rotate270) {
				return mirrorThumbnail90or270(thumbnail);
			}

		} catch (IOException e) {
			log.error("BufferedImage could not be read, therefore the thumbnail could not be resized: " +e.getMessage());
		}

		return null;
	}
	
	private String mirrorThumbnail90or270(BufferedImage thumbnail) {
		int width = thumbnail.getWidth();
		int height = thumbnail.getHeight();

		// The copy keeps the source width, height and image type, so only pixel positions change.
		BufferedImage mirroredImage = new BufferedImage(width, height, thumbnail.getType());

		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int pixel = thumbnail.getRGB(x, y);
				// Row y moves to row height-1-y, so with height 100, row 0 lands on 99 and row 99
				// on 0; columns stay put.
				mirroredImage.setRGB(x, height - y -1, pixel);
			}
		}
		return Utils.convertBufferedImageToByte(mirroredImage);
	}

	private String mirrorThumbnail0or180(BufferedImage thumbnail) {
		int width = thumbnail.getWidth();
		int height = thumbnail.getHeight();

		BufferedImage mirroredImage = new BufferedImage(width, height, thumbnail.getType());

		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int pixel = thumbnail.getRGB(x, y);
				// Column x moves to width-1-x, so with width 200, column 0 lands on 199 and column
				// 199 on 0; rows stay put.
				mirroredImage.setRGB(width -x -1, y, pixel);
			}
		}
		return Utils.convertBufferedImageToByte(mirroredImage);
	}
}
