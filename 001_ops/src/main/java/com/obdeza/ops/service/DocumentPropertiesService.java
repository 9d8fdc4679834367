/*
 * Turns the print profile of a composed document or template into DocumentPropertiesDTO views
 * covering orientation, legend position and the HPGL/2 and PDF emulation settings, and writes
 * edited DTOs back. Reading fills each sub-DTO from the profile's InputOrientation and
 * EmulationsProfile; PDF overprint is reported only when the printer's capabilities allow it.
 * Writing builds a new InputOrientation from the old one plus the DTO's non-null fields and wraps
 * it in a fresh PrintProfile that reuses the other sub-profiles. Composed documents are found per
 * user and printer through ContextManagerProvider, and after an update their status is regenerated
 * through EditionHelper.
 */
package com.obdeza.ops.service;

import com.obdeza.ops.model.document.properties.DocumentPropertiesDTO;
import com.obdeza.ops.model.document.properties.DocumentPropertiesModel;
import com.obdeza.ops.model.document.properties.DocumentPropertiesWrapper;
import com.obdeza.ops.model.document.properties.HPGLParametersDTO;
import com.obdeza.ops.model.document.properties.ImageOrientationDTO;
import com.obdeza.ops.model.document.properties.LegendPositionDTO;
import com.obdeza.ops.model.document.properties.PDFParametersDTO;
import com.obdeza.ops.utils.EditionHelper;
import com.syveno.lombok.business.capabilities.CapabilitiesManager;
import com.syveno.lombok.business.capabilities.Capability;
import com.syveno.lombok.business.capabilities.ConstrainedSettingRange;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.composition.PrintIntent;
import com.syveno.publisher.client.data.setting.definition.CadOrientationMode;
import com.syveno.publisher.client.data.setting.definition.CorrectionMode;
import com.syveno.publisher.client.data.setting.definition.ImageOrientation;
import com.syveno.publisher.client.data.setting.definition.LegendPosition;
import com.syveno.publisher.client.data.setting.definition.LegendPositionMode;
import com.syveno.publisher.client.data.settings.InputOrientation;
import com.syveno.publisher.client.data.template.EmulationsProfile;
import com.syveno.publisher.client.data.template.InputOrientationProfile;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.Template;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

@Service
public class DocumentPropertiesService {

	private final DocumentPropertiesModel documentPropertiesModel;
	private final ContextManagerProvider contextManagerProvider;

	@Autowired
	public DocumentPropertiesService(ContextManagerProvider contextManagerProvider) {
		this.contextManagerProvider = contextManagerProvider;
		this.documentPropertiesModel = new DocumentPropertiesModel();
	}

	public DocumentPropertiesModel getDocumentPropertiesModel() {
		return this.documentPropertiesModel;
	}

	/**
	 * Builds one entry per id, in input order; an id whose document is not in the user's job
	 * yields a null entry instead of an error.
	 */
	public DocumentPropertiesWrapper getDocumentProperties(String userName, String printerName, List<String> docIds) {
		List<DocumentPropertiesDTO> result = new LinkedList<>();
		docIds.forEach(docId -> result.add(getDocumentPropertiesDTO(userName, printerName, docId)));
		return new DocumentPropertiesWrapper(result);
	}

	/**
	 * Returns null when the job has no document with this UUID, which getDocumentProperties passes
	 * into its list unchanged.
	 */
	private DocumentPropertiesDTO getDocumentPropertiesDTO(String userName, String printerName, String docId) {
		DocumentPropertiesDTO result = null;
		final ComposedDocument composedDocument = getComposedDocument(userName, printerName, docId);
		if (composedDocument != null) {
			final PrintProfile printProfile = composedDocument.getPrintIntent().getPrintProfile();
			final InputOrientation inputOrientation = printProfile.getInputOrientationProfile().getInputOrientation();

			ImageOrientationDTO imageOrientation = new ImageOrientationDTO();
			setExtraOrientation(imageOrientation, inputOrientation);
			setImageOrientation(imageOrientation, inputOrientation);

			LegendPositionDTO legendPosition = new LegendPositionDTO();
			setLegendPosition(inputOrientation, legendPosition);

			HPGLParametersDTO hpglParameters = new HPGLParametersDTO();
			setHpglParameters(printProfile.getEmulationsProfile().getHpgl2ParameterProfile(), hpglParameters);

			PDFParametersDTO pdfParameters = new PDFParametersDTO();
			setPdfParameters(printProfile.getEmulationsProfile().getPDFParameterProfile(), pdfParameters, printerName);

			result = new DocumentPropertiesDTO(imageOrientation, legendPosition, hpglParameters, pdfParameters, docId);
		}
		return result;
	}

	/**
	 * Both flags are inverted codes: mode 0 means true and any other value means false. For
	 * example, defaultPen0Mode 0 gives penCommand true, and a mergeColor of 1 gives mergeColors
	 * false.
	 */
	private void setHpglParameters(EmulationsProfile.Hpgl2ParameterProfile hpgl2ParameterProfile, HPGLParametersDTO hpglParameters) {
		int pen0Mode = hpgl2ParameterProfile.getDefaultPen0Mode();
		boolean usePen0AsEndOfPlot = (pen0Mode == 0);
		hpglParameters.setPenCommand(usePen0AsEndOfPlot);

		int colorMode = hpgl2ParameterProfile.getDefaultMergeColor();
		boolean mergeColors = (colorMode == 0);
		hpglParameters.setMergeColors(mergeColors);

		hpglParameters.setPrinterEmulation(hpgl2ParameterProfile.getDefaultPrinterEmulation());

		hpglParameters.setPrintableArea(hpgl2ParameterProfile.getDefaultPrintArea());
	}

	/**
	 * When the printer lacks the overprint capability, both fields are forced to false, whatever
	 * the profile holds.
	 */
	private void setPdfParameters(EmulationsProfile.PDFParameterProfile pdfParameterProfile, PDFParametersDTO pdfParameters, String printerName) {
		pdfParameters.setDefaultPrintArea(pdfParameterProfile.getDefaultPrintArea());
		if (isOverprintSupported(printerName)) {
			pdfParameters.setOverprint(pdfParameterProfile.getOverPrint());
			pdfParameters.setOverprintSupported(true);
		} else {
			pdfParameters.setOverprint(false);
			pdfParameters.setOverprintSupported(false);
		}
	}

	/**
	 * Support needs the capability to exist, to have at least one allowed range, and that first
	 * range to be non-empty; any ranges after the first are not looked at. The capability is read
	 * from the default submission queue of this printer's server configuration.
	 */
	private boolean isOverprintSupported(final String printerName) {
		boolean overprintSupported = false;
		final CapabilitiesManager capabilitiesManager = PublisherContextManager.
				getInstance(printerName).getServerConfiguration().getDefaultSubmissionQueue().getCapabilitiesManager();
		final Capability overprintCapability = capabilitiesManager.getCapability("ID_PdfOverprint");
		if (overprintCapability != null && overprintCapability.getAllowedRanges() != null && overprintCapability.getAllowedRanges().length > 0) {
			final ConstrainedSettingRange overprintRange = overprintCapability.getAllowedRanges()[0];
			overprintSupported = !overprintRange.isEmpty();
		}
		return overprintSupported;
	}

	/**
	 * The manual position is copied only in Manual mode; in every other mode the DTO's manual
	 * value is left at its default.
	 */
	private void setLegendPosition(InputOrientation inputOrientation, LegendPositionDTO legendPosition) {
		LegendPositionMode.Value value = inputOrientation.getLegendPositionMode().getValue();
		legendPosition.setLegendPosition(value);
		if (value.equals(LegendPositionMode.Value.Manual)) {
			legendPosition.setManualValue(inputOrientation.getLegendPosition().getValue());
		}
	}

	/**
	 * The CAD orientation mode is filled only when the image orientation is CadOrientation;
	 * otherwise the DTO's cad value stays unset.
	 */
	private void setImageOrientation(ImageOrientationDTO imageOrientation, InputOrientation inputOrientation) {
		ImageOrientation.Value value = inputOrientation.getImageOrientation().getValue();
		imageOrientation.setImageOrientation(value);
		if (value.equals(ImageOrientation.Value.CadOrientation)) {
			imageOrientation.setCadValue(inputOrientation.getCadOrientationMode().getValue());
		}
	}

	/**
	 * Only Extra180 sets the flag; any other correction mode leaves extraRotation at the DTO's
	 * default.
	 */
	private void setExtraOrientation(ImageOrientationDTO imageOrientation, InputOrientation inputOrientation) {
		CorrectionMode.Value correctionMode = inputOrientation.getCorrectionMode().getValue();
		if (correctionMode.equals(CorrectionMode.Value.Extra180)) {
			imageOrientation.setExtraRotation(true);
		}
	}

	/**
	 * UUID.fromString throws IllegalArgumentException for an id that is not a valid UUID; a
	 * well-formed id that matches no document comes back as null.
	 */
	private ComposedDocument getComposedDocument(String userName, String printerName, String id) {
		ComposedJob cj = contextManagerProvider.getContextManager(printerName).getJobCompositionManager().getJobComposition(userName).getJob();
		return cj.getComposedDocument(UUID.fromString(id));
	}


	/**
	 * DTOs are applied one after another, so when a later document is missing, the 404 is thrown
	 * after earlier documents were already changed.
	 */
	public void updateDocumentProperties(String userName, String printerName, DocumentPropertiesWrapper documentPropertiesWrapper) {
		List<DocumentPropertiesDTO> idToDocumentProperties = documentPropertiesWrapper.getDocumentProperties();
		idToDocumentProperties.forEach(it -> updateDocumentProperties(userName, printerName, it));
	}

	/**
	 * Only the input orientation is rewritten for a composed document; the DTO's HPGL and PDF
	 * fields are not used, and the existing emulations profile is reused.
	 */
	private void updateDocumentProperties(String userName, String printerName, DocumentPropertiesDTO updateDocumentProperties) {
		final ComposedDocument composedDoc = getComposedDocument(userName, printerName, updateDocumentProperties.getId());
		if (composedDoc != null) {
			PrintIntent printIntent = composedDoc.getPrintIntent();
			InputOrientation inputOrientation = getSelectedInputOrientation(composedDoc.getPrintIntent().getPrintProfile(), updateDocumentProperties);
			PrintProfile printProfile = printIntent.getPrintProfile();
			InputOrientationProfile newInputOrientationProfile = new InputOrientationProfile(inputOrientation);
			// Rather than editing the current profile, a new PrintProfile is built that reuses
			// every sub-profile except input orientation, and it then replaces the old one on the
			// print intent.
			PrintProfile newPrintProfile = new PrintProfile(printProfile.getMediaSelectionProfile(), printProfile.getTransformationProfile(),
					newInputOrientationProfile, printProfile.getEmulationsProfile(), printProfile.getLayoutProfile(),
					printProfile.getRenderingProfile(), printProfile.getFinishingProfile(), printProfile.getStampingProfile());
			printIntent.setPrintProfile(newPrintProfile);
			// Runs after the new profile is set, so the regenerated status reflects the edited
			// orientation.
			EditionHelper.regenerateABLEAndStatus(composedDoc);
		} else {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, " Document: " + updateDocumentProperties.getId() + " doesn't exists on printer " + printerName);
		}
	}

	/**
	 * Unlike the document path, this one also applies the DTO's HPGL/2 and PDF settings; the DTO
	 * and its image orientation, legend position, HPGL and PDF parts must all be non-null, since
	 * each is dereferenced.
	 */
	public void updateTemplateDocumentProperties(Template template, DocumentPropertiesDTO newTemplateDocumentProperties) {
		InputOrientation inputOrientation = getSelectedInputOrientation(template.getPrintProfile(), newTemplateDocumentProperties);
		InputOrientationProfile newInputOrientationProfile = new InputOrientationProfile(inputOrientation);

		// This is the template's existing EmulationsProfile object, so the setters below change it
		// in place before it is passed into the new PrintProfile.
		EmulationsProfile newEmulationsProfile = template.getPrintProfile().getEmulationsProfile();
		EmulationsProfile.Hpgl2ParameterProfile newHpgl2ParameterProfile = getHpgl2Profile(newTemplateDocumentProperties.getHpglParameters());
		// The sub-profile is replaced only when equals reports a difference, which leaves an equal
		// profile object untouched.
		if (!newHpgl2ParameterProfile.equals(newEmulationsProfile.getHpgl2ParameterProfile())) {
			newEmulationsProfile.setHpgl2ParameterProfile(newHpgl2ParameterProfile);
		}

		EmulationsProfile.PDFParameterProfile newPdfParametersProfile = getPdfProfile(newTemplateDocumentProperties.getPdfParameters());
		if (!newPdfParametersProfile.equals(newEmulationsProfile.getPDFParameterProfile())) {
			newEmulationsProfile.setPDFParameterProfile(newPdfParametersProfile);
		}

		PrintProfile printProfile = template.getPrintProfile();
		PrintProfile newPrintProfile = new PrintProfile(printProfile.getMediaSelectionProfile(), printProfile.getTransformationProfile(),
				newInputOrientationProfile, newEmulationsProfile, printProfile.getLayoutProfile(),
				printProfile.getRenderingProfile(), printProfile.getFinishingProfile(), printProfile.getStampingProfile());
		template.setPrintProfile(newPrintProfile);
	}

	/**
	 * The overprint value is taken from the DTO as given, with no check against printer support.
	 */
	private EmulationsProfile.PDFParameterProfile getPdfProfile(PDFParametersDTO pdfParameters) {
		int printArea = pdfParameters.getDefaultPrintArea();
		boolean overprint = pdfParameters.isOverprint();

		EmulationsProfile.PDFParameterProfile newPDFParameterprofile = new EmulationsProfile.PDFParameterProfile(printArea, overprint);
		return newPDFParameterprofile;
	}

	/**
	 * Reverses the mapping in setHpglParameters: true becomes 0 and false becomes 1. A profile
	 * that held pen0 mode 2 reads back as false and is therefore written as 1.
	 */
	private EmulationsProfile.Hpgl2ParameterProfile getHpgl2Profile(HPGLParametersDTO hpglParameters) {
		boolean usePen0AsEndOfPlot = hpglParameters.isPenCommand();
		int pen0Mode = usePen0AsEndOfPlot ? 0 : 1;
		boolean mergeColors = hpglParameters.isMergeColors();
		int colorMode = mergeColors ? 0 : 1;
		int printerResolution = hpglParameters.getPrinterEmulation();
		int printArea = hpglParameters.getPrintableArea();

		EmulationsProfile.Hpgl2ParameterProfile newHPGL2Profile = new EmulationsProfile.Hpgl2ParameterProfile(colorMode, pen0Mode, printerResolution, printArea);
		return newHPGL2Profile;
	}

	/**
	 * A null DTO field keeps the old setting, except the correction mode, which is always rebuilt
	 * from the extraRotation boolean. Mirror mode, forced rotation and the manual-rotation flag
	 * are carried over from the current orientation.
	 */
	private InputOrientation getSelectedInputOrientation(PrintProfile printProfile, DocumentPropertiesDTO updateDocumentProperties) {
		InputOrientation initialInputOrientation = printProfile.getInputOrientationProfile().getInputOrientation();

		final ImageOrientationDTO imageOrientation = updateDocumentProperties.getImageOrientation();
		final LegendPositionDTO legendPosition = updateDocumentProperties.getLegendPosition();

		final boolean correctionDefined = imageOrientation.isExtraRotation();

		CorrectionMode newCorrectionMode = saveCorrectionMode(correctionDefined, initialInputOrientation.getCorrectionMode());

		final ImageOrientation oldImageOrientation = initialInputOrientation.getImageOrientation();
		final CadOrientationMode oldCadOrientationMode = initialInputOrientation.getCadOrientationMode();

		final ImageOrientation.Value dtoImageOrientation = imageOrientation.getImageOrientation();
		final CadOrientationMode.Value dtoCadValue = imageOrientation.getCadValue();
		final ImageOrientation newImageOrientation = (dtoImageOrientation != null) ? oldImageOrientation.createNewValue(dtoImageOrientation) : oldImageOrientation;
		// The CAD mode changes only when the DTO explicitly selects CadOrientation and supplies a
		// value; if the DTO leaves the image orientation null, the old CAD mode is kept even when
		// the current orientation is CAD.
		final CadOrientationMode newCadOrientationMode = ((dtoImageOrientation == ImageOrientation.Value.CadOrientation) && (dtoCadValue != null)) ? oldCadOrientationMode.createNewValue(dtoCadValue) : oldCadOrientationMode;

		final LegendPosition oldLegendPosition = initialInputOrientation.getLegendPosition();
		final LegendPositionMode oldLegendPositionMode = initialInputOrientation.getLegendPositionMode();
		final LegendPositionMode.Value dtoLegendPositionMode = legendPosition.getLegendPosition();
		final LegendPosition.Value dtoLegendPosition = legendPosition.getManualValue();
		final LegendPositionMode newLegendPositionMode = dtoLegendPositionMode != null ? oldLegendPositionMode.createNewValue(dtoLegendPositionMode) : oldLegendPositionMode;
		// The legend mode and the manual position are resolved independently, so a manual value is
		// kept even when the new mode is not Manual.
		final LegendPosition newLegendPosition = dtoLegendPosition != null ? oldLegendPosition.createNewValue(dtoLegendPosition) : oldLegendPosition;

		InputOrientation newInputOrientation = new InputOrientation(newImageOrientation, newCadOrientationMode, newCorrectionMode, printProfile.getInputOrientationProfile().getInputOrientation().getMirrorMode(), newLegendPosition, newLegendPositionMode,
				initialInputOrientation.isForcedRotation(), initialInputOrientation.isRotationChangedManually());

		return newInputOrientation;
	}

	/**
	 * The flag can only express Extra180 or None, so any other correction mode already stored is
	 * replaced by None when the flag is false.
	 */
	private CorrectionMode saveCorrectionMode(final boolean correctionDefined, CorrectionMode correctionMode) {
		CorrectionMode newCorrectionMode;
		if (correctionDefined) {
			newCorrectionMode = correctionMode.createNewValue(CorrectionMode.Value.Extra180);
		} else {
			newCorrectionMode = correctionMode.createNewValue(CorrectionMode.Value.None);
		}

		return newCorrectionMode;
	}


	/**
	 * Does the same conversion as the private lookup variant, but takes the profile directly, so
	 * no document is needed; the resulting DTO's id is left empty.
	 */
	public DocumentPropertiesDTO getDocumentPropertiesDTO(String printerName, PrintProfile printProfile) {
		final InputOrientation inputOrientation = printProfile.getInputOrientationProfile().getInputOrientation();

		ImageOrientationDTO imageOrientation = new ImageOrientationDTO();
		setExtraOrientation(imageOrientation, inputOrientation);
		setImageOrientation(imageOrientation, inputOrientation);

		LegendPositionDTO legendPosition = new LegendPositionDTO();
		setLegendPosition(inputOrientation, legendPosition);

		HPGLParametersDTO hpglParameters = new HPGLParametersDTO();
		setHpglParameters(printProfile.getEmulationsProfile().getHpgl2ParameterProfile(), hpglParameters);

		PDFParametersDTO pdfParameters = new PDFParametersDTO();
		setPdfParameters(printProfile.getEmulationsProfile().getPDFParameterProfile(), pdfParameters, printerName);

		return new DocumentPropertiesDTO(imageOrientation, legendPosition, hpglParameters, pdfParameters, "");
	}
}
