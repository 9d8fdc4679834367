/*
 * Turns a composed document's print profile into the PrintProfileLite shown in the UI, and applies
 * UI edits back to the document one setting at a time. Edits go through updateDocumentSettings,
 * which sends each setting to its own service and stores the previous value as a SettingTile keyed
 * by document UUID. The next convertPrintProfileToLite for that document consumes the tile to
 * compute contradiction warnings, so an edit must come before the conversion that reports on it.
 * Bulk edits are tracked in shared fields so that handleSettingsChange can broadcast a single
 * finishedBulkSettingsChange event once every edited document has been seen. Locales are
 * remembered per printer between calls.
 */
package com.obdeza.ops.service.settings;

import com.obdeza.ops.model.DisplayDocument;
import com.obdeza.ops.model.DocumentTemplateWrapper;
import com.obdeza.ops.model.PrinterSnapshot;
import com.obdeza.ops.model.TemplateDTO;
import com.obdeza.ops.model.printprofile.PrintProfileLite;
import com.obdeza.ops.model.printprofile.warning.WarningDTO;
import com.obdeza.ops.model.printprofile.warning.contradiction.ContradictionDTO;
import com.obdeza.ops.omens.logic.IpfPrintSettingsContradictionHelper;
import com.obdeza.ops.omens.logic.JobEditionSettingsContradictionHelper;
import com.obdeza.ops.omens.logic.OcePrintSettingsContradictionHelper;
import com.obdeza.ops.omens.model.TileContradictionModel;
import com.obdeza.ops.omens.undefined.UndefinedResourcesService;
import com.obdeza.ops.service.ContextManagerProvider;
import com.obdeza.ops.service.PublisherService;
import com.obdeza.ops.service.SSEService;
import com.obdeza.ops.service.UserPrinterMappingService;
import com.obdeza.ops.utils.DisplayedDocumentHelper;
import com.obdeza.ops.utils.EditionHelper;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.syveno.lombok.business.resources.MediaType;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.PrintIntent;
import com.syveno.publisher.client.data.setting.definition.OutputDelivery;
import com.syveno.publisher.client.data.setting.traits.OutputDeliveryTraits;
import com.syveno.publisher.client.data.specification.PrintSpecification;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.logic.context.PublisherContextManager;
import com.syveno.publisher.client.logic.service.model.SettingsModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * Spring singleton, so the bulk-change fields and the two maps below are shared by all requests
 * for all users and printers.
 */
@Service
public class SettingsService {

	private static final Logger log = LoggerFactory.getLogger(SettingsService.class);
	/**
	 * Logged and then thrown as UnsupportedOperationException when updateIndividualSetting gets a
	 * setting type it has no branch for.
	 */
	public static final String WRONG_SETTING_TYPE_ERROR_MSG = "Wrong SETTING_TYPE sent!";

	private final MediaSourceService mediaSourceService;
	private final MediaTypeService mediaTypeService;
	
	private final MediaSizeService mediaSizeService;
	private final CutSizeService cutSizeService;

	private final PrintQualityService printQualityService;

	private final PositioningService positioningService;

	private final MirrorService mirrorService;
	private final RotationService rotationService;

	private final ScaleService scaleService;
	
	private final PositioningIPFService positioningIPFService;

	private final ColorModeService colorModeService;
	
	private final CutSizeIPFService cutSizeIPFService;

	private final PrintDeliveryService printDeliveryService;

	private final PrintTargetService printTargetService;

	private final StampingService stampingService;
	
	private final FoldingPlcService foldingPlcService;

	private final ContextManagerProvider contextManagerProvider;
	
	private final UserPrinterMappingService userPrinterMappingService;

	private final UndefinedResourcesService undefinedResourcesService;


	private final ObjectMapper objectMapper;

	/**
	 * Counts the documents seen in handleSettingsChange whose id is in settingsChangeDocIds. These
	 * fields live on the singleton service and are shared by every user and printer until
	 * resetValues clears them; the methods that touch them hold the service's lock.
	 */
	private int settingsChangeCounter = 0;
	/**
	 * String forms of file UUIDs registered by addDocumentsThatHaveSettingsChanged;
	 * handleSettingsChange treats the batch as finished when the counter reaches this set's size.
	 */
	private Set<String> settingsChangeDocIds;
	/**
	 * Displayed documents collected for the finishedBulkSettingsChange broadcast; being a set, a
	 * document added twice is kept once, while the counter still rises on each call.
	 */
	private Set<DisplayDocument> settingsChangeDocs;
	/**
	 * Last non-null locale per printer name, written through getSettingsModel and read by
	 * convertPrintProfileToLite; absent for a printer until getSettingsModel has run with a
	 * locale.
	 */
	private Map<String, Locale> currentLocale;
	/**
	 * Previous value of the last edited setting per document UUID, written by updatePrintProfile
	 * and removed by the next convertPrintProfileToLite for that document, so each stored edit is
	 * checked for contradictions at most once.
	 */
	private Map<UUID, SettingTile> documentToPreviousSettingMap;

	@Autowired
	public SettingsService(MediaSourceService mediaSourceService, MediaTypeService mediaTypeService, MediaSizeService mediaSizeService,
						   CutSizeService cutSizeService, PrintQualityService printQualityService, PositioningService positioningService,
						   ContextManagerProvider contextManagerProvider,
						   ObjectMapper objectMapper, RotationService rotationService, MirrorService mirrorService,
						   ScaleService scaleService, ColorModeService colorModeService, PrintDeliveryService printDeliveryService,
						   PositioningIPFService positioningIPFService, CutSizeIPFService cutSizeIPFService, PrintTargetService printTargetService,
						   StampingService stampingService, UserPrinterMappingService userPrinterMappingService, FoldingPlcService foldingPlcService,
						   UndefinedResourcesService undefinedResourcesService) {

		this.mediaSourceService = mediaSourceService;
		this.mediaTypeService = mediaTypeService;
		this.mediaSizeService = mediaSizeService;
		this.cutSizeService = cutSizeService;
		this.positioningService = positioningService;
		this.positioningIPFService = positioningIPFService;
		this.mirrorService = mirrorService;
		this.rotationService = rotationService;
		this.printQualityService = printQualityService;
		this.scaleService = scaleService;
		this.colorModeService = colorModeService;
		this.contextManagerProvider = contextManagerProvider;
		this.objectMapper = objectMapper;
		this.cutSizeIPFService = cutSizeIPFService;
		this.printDeliveryService = printDeliveryService;
		this.printTargetService = printTargetService;
		this.stampingService = stampingService;
		this.userPrinterMappingService = userPrinterMappingService;
		this.foldingPlcService = foldingPlcService;

		// Plain hash sets are used here because every method that touches them is synchronized;
		// the two maps are concurrent because unsynchronized methods read and write them.
		this.settingsChangeDocIds = new HashSet<>();
		this.settingsChangeDocs = new HashSet<>();
		this.currentLocale = new ConcurrentHashMap<>();
		this.documentToPreviousSettingMap = new ConcurrentHashMap<>(); 
		this.undefinedResourcesService = undefinedResourcesService;
	}

	/**
	 * Fetches the printer's settings model and renames its print qualities for the resolved
	 * locale; a non-null locale is also remembered for the printer. Errors while renaming are
	 * logged and the model is still returned, so callers may get unrenamed quality names.
	 */
	public SettingsModel getSettingsModel(String printerName, Locale locale) {
		SettingsModel settingsModel = PublisherService.getSettingsModel(printerName);

		Locale localeFromMap = getLocale(printerName, locale);
		try {
			printQualityService.updatePrintQualityNames(printerName, localeFromMap, settingsModel.getPrintQualityModel());
		} catch (Exception e) {
			log.error("Error populating PrintQuality setting:", e);
		}

		return settingsModel;
	}

	public PrintProfileLite convertPrintProfileToLite(String printerName, ComposedDocument composedDocument) {
		// Builds the UI view of the document's settings. Warnings are prepared first because that
		// step consumes the stored previous-setting tile; each setting service then fills its own
		// part of the lite profile from the print profile and specification.
		PrintProfile printProfile = composedDocument.getPrintIntent().getPrintProfile();
		PrintSpecification printSpecification = composedDocument.getPrintSpecification();
		// Null when getSettingsModel has not yet stored a locale for this printer.
		Locale locale = currentLocale.get(printerName);
		boolean connectedToIPFPrinter = isConnectedToIPFPrinter(printerName);
		PrintProfileLite printProfileLite = new PrintProfileLite();

		prepareWarnings(printerName, composedDocument, printProfileLite, connectedToIPFPrinter);
        
        cutSizeService.setCutSize(printProfile, printProfileLite);
        mediaTypeService.setMediaType(printProfile, printSpecification, printProfileLite);
        mediaSourceService.setMediaSource(printProfile, printSpecification, printProfileLite);
        mediaSizeService.setMediaSize(printerName, printProfile, printSpecification, printProfileLite, composedDocument);
		mirrorService.setMirror(printerName, printProfile, printSpecification, printProfileLite);
		rotationService.setRotation(printProfile, printSpecification, printProfileLite);
		scaleService.setScale(printerName, printProfile, printSpecification, printProfileLite);
		positioningIPFService.setPositioningIPF(printProfile, printProfileLite);
		printQualityService.setPrintQuality(printerName, printProfile, printSpecification, printProfileLite, locale);
		colorModeService.setColorMode(printProfile, printProfileLite);
		printDeliveryService.setPrintDelivery(printerName, printSpecification, printProfile, printProfileLite);
		positioningService.setPosition(printProfile, printSpecification, printProfileLite);
		// The IPF check comes first, so a printer reporting both kinds gets the target and IPF cut
		// size settings and never PLC folding.
		if (connectedToIPFPrinter) {
			printTargetService.setPrintTarget(printerName, printProfile, printSpecification, printProfileLite, locale);
			cutSizeIPFService.setCutSize(printProfile, printProfileLite);
		}else if(isConnectedToPLCPrinter(printerName)) {
			foldingPlcService.setFoldingPlc(printerName, printProfile, printProfileLite);
		}
        
        // Stamping is filled only when the helper decides the stamping tile is shown for this
        // printer.
        if (StampingHelper.shouldShowStampingTile(printerName, contextManagerProvider)) {
			stampingService.setStamping(printSpecification, printProfileLite);
        }


		return printProfileLite;
	}

	/**
	 * Starts from the document's standing warnings and, when an edit was recorded for this
	 * document, adds the contradiction found for that edit. Because the tile is removed rather
	 * than read, a second conversion without a new edit shows no contradiction.
	 */
	private void prepareWarnings(String printerName, ComposedDocument composedDocument, PrintProfileLite printProfileLite,
			boolean connectedToIPFPrinter) {
		WarningDTO warningDTO = DisplayedDocumentHelper.getWarnings(composedDocument, connectedToIPFPrinter);

		SettingTile lastTile = this.documentToPreviousSettingMap.remove(composedDocument.getDocumentUUID());
		if (lastTile != null) {
			ContradictionDTO contradictionDTO = computeContradictions(printerName, composedDocument, connectedToIPFPrinter, lastTile);
			
			// A null result means the helper found nothing to warn about, so the contradiction
			// fields keep what getWarnings set.
			if (contradictionDTO != null) {
				warningDTO.setContradictionDTO(contradictionDTO);
				warningDTO.setContradiction(true);
			}
		}
		
		printProfileLite.setWarningDTO(warningDTO);
	}
	
	/**
	 * Chooses the IPF helper, which also takes the driver name as product id, or the other helper;
	 * both are given the delivery value from getDeliveryResetValue. checkForContradiction runs
	 * before showWarning, which builds the DTO from what the check found for the edited setting
	 * type.
	 */
	private ContradictionDTO computeContradictions(String printerName, ComposedDocument composedDocument,
			boolean connectedToIPFPrinter, SettingTile lastTile) {
		
		TileContradictionModel tileContradictionModel = new TileContradictionModel();
		
		OutputDelivery.Value actualDeliveryValueBeforeReset = getDeliveryResetValue(printerName, composedDocument, connectedToIPFPrinter);
		String printerModel = getPrinterModel(printerName);

		JobEditionSettingsContradictionHelper jobEditionSettingsContradictionHelper;
		if (connectedToIPFPrinter) {
			String productId = getPrinterDriver(printerName);
			jobEditionSettingsContradictionHelper = new IpfPrintSettingsContradictionHelper(false, 
					tileContradictionModel, printerName, printerModel, productId, actualDeliveryValueBeforeReset);
		} else {
			jobEditionSettingsContradictionHelper = new OcePrintSettingsContradictionHelper(false, tileContradictionModel, printerName, printerModel, actualDeliveryValueBeforeReset);
		}

		jobEditionSettingsContradictionHelper.checkForContradiction(composedDocument, lastTile.getSettingType());
		ContradictionDTO contradictionDTO = jobEditionSettingsContradictionHelper.showWarning(lastTile, actualDeliveryValueBeforeReset);
		return contradictionDTO;
	}

	private String getPrinterDriver(String printerName) {
		return contextManagerProvider.getContextManager(printerName).getPrinterDriverName();
	}

	/**
	 * Looks up the printer as mapped to the fixed user name admin and returns its model in lower
	 * case, or null when that user has no such printer.
	 */
	private String getPrinterModel(String printerName) {
		final String USER_NAME = "admin";
		Optional<PrinterSnapshot> printerOnUser = userPrinterMappingService.findPrinterOnUser(USER_NAME, printerName);
		String printerModel = null;
		if (printerOnUser.isPresent()) {
			printerModel = printerOnUser.get().getPrinterModel();
			printerModel = printerModel.toLowerCase();
		}
		return printerModel;
	}

	/**
	 * Returns IntegratedReceivingTray unless the media type appears in the default submission
	 * queue's unTDTAble media type list, in which case it returns null.
	 */
	protected OutputDelivery.Value getTdtDelivery(final MediaType mediaType, String printerName, PrintProfile printProfile) {
		List<MediaType> unTDTAbleMediaTypeList = PublisherContextManager.getInstance(printerName).getServerConfiguration()
                .getDefaultSubmissionQueue().getHardwareConstraints().getUnTDTAbleMediaTypeList();
		if (unTDTAbleMediaTypeList.contains(mediaType)) {
			return null;
		}

		return OutputDelivery.Value.IntegratedReceivingTray;
	}

	/**
	 * Derives the delivery used as the baseline for contradiction checks: External when the output
	 * delivery's traits list it as supported, otherwise the result of getTdtDelivery. Example:
	 * traits that do not list External give null from the first step, so the media type decides; a
	 * profile without a media type falls back to the one in the print specification.
	 */
	private OutputDelivery.Value getDeliveryResetValue(String printerName, ComposedDocument composedDocument,
			boolean connectedToIPFPrinter) {
		PrintIntent printIntent = composedDocument.getPrintIntent();
		OutputDelivery delivery = printIntent.getPrintProfile().getFinishingProfile().getDeliveryDestinationProfile().getOutputDelivery();
		OutputDelivery.Value deliveryValue;
		if(connectedToIPFPrinter) {
			deliveryValue = getIPFValueFromOutputDeliveries(delivery);
		}else {
			deliveryValue = getValueFromOutputDeliveries(delivery);
		}
		
		if (deliveryValue == null) {
			PrintProfile printProfile = printIntent.getPrintProfile();
			MediaType mediaType = printProfile.getMediaTypeSelectionProfile().getMediaType();
			if (mediaType == null) {
				mediaType = composedDocument.getPrintSpecification().getMediaSpecification().getMediaSelection().getMediaType();
			}
			deliveryValue = this.getTdtDelivery(mediaType, printerName, printProfile);
		}
		return deliveryValue;
	}
	
	/**
	 * Scans every supported value and keeps External if it occurs; a list without External yields
	 * null.
	 */
	private OutputDelivery.Value getIPFValueFromOutputDeliveries(OutputDelivery delivery){
		OutputDelivery.Value deliveryValue = null;
		for (OutputDelivery.Value item : ((OutputDeliveryTraits) delivery.getSettingTraits()).getSupportedValues()) {
			
			if( item.equals( OutputDelivery.Value.External)) {
				deliveryValue = item;
			}
		}
		return deliveryValue;
	}
	
	/**
	 * Same scan as the IPF variant, but it compares from the constant, so a null entry in the
	 * supported list is skipped rather than dereferenced.
	 */
	private OutputDelivery.Value getValueFromOutputDeliveries(OutputDelivery delivery){
		OutputDelivery.Value deliveryValue = null;
		for (OutputDelivery.Value item : ((OutputDeliveryTraits) delivery.getSettingTraits()).getSupportedValues()) {
			if( OutputDelivery.Value.External.equals(item)) {
				deliveryValue = item;
			}
		}
		return deliveryValue;
	}

	/**
	 * Registers file UUID strings for the current bulk change; an id already present is not added
	 * twice, so the batch waits for one counted handleSettingsChange call per distinct id.
	 */
	public synchronized void addDocumentsThatHaveSettingsChanged(List<String> updateDocs) {
		this.settingsChangeDocIds.addAll(updateDocs);
	}

	/**
	 * Applies a batch of UI edits for one user and printer and returns each document's resulting
	 * template. Ids are registered before any update so that handleSettingsChange can match them,
	 * and the undefined-resources model is cleared first so its error check reflects only this
	 * batch.
	 */
	public List<DocumentTemplateWrapper> updateDocumentSettings(String userName, String printerName, List<DisplayDocument> updateDocs) {
		addDocumentsThatHaveSettingsChanged(updateDocs.stream().map(m -> m.getFileUUID()).collect(Collectors.toList()));
		List<DocumentTemplateWrapper> result = new ArrayList<>();
		
		undefinedResourcesService.clearModel(userName, printerName);
		
		for (DisplayDocument updateDoc : updateDocs) {
			TemplateDTO newTemplate = updateDocumentSettings(userName, printerName, updateDoc);
			DocumentTemplateWrapper documentTemplateWrapper = new DocumentTemplateWrapper(updateDoc.getFileUUID(), newTemplate);
			result.add(documentTemplateWrapper);
		}

		// When any document hit an undefined resource, one event is sent, built from the first
		// document of the batch and that document's last recorded edit.
		if(undefinedResourcesService.hasErrors(userName, printerName)) {
			ComposedDocument composedDocument = contextManagerProvider.getComposedDocument(userName, printerName, updateDocs.get(0));
			SettingTile lastTile = documentToPreviousSettingMap.get(composedDocument.getDocumentUUID());				
			undefinedResourcesService.sendDocumentsHaveUndefinedResourcesEvent(userName, printerName, lastTile, composedDocument);
		}
		
		return result;
	}

	/**
	 * Resolves the composed document and applies the edit only when both a template and its lite
	 * profile are present. The tile just stored by updatePrintProfile goes to the
	 * undefined-resource check, and ABLE and status are regenerated only when that check finds
	 * nothing undefined in the edit flow.
	 */
	private TemplateDTO updateDocumentSettings(String userName, String printerName, DisplayDocument updateDoc) {
		ComposedDocument composedDocument = contextManagerProvider.getComposedDocument(userName, printerName, updateDoc);
		TemplateDTO template = updateDoc.getTemplate();
		if (template != null) {
			PrintProfileLite printProfileLite = template.getPrintProfileLite();
			if (printProfileLite != null) {
				updatePrintProfile(printerName, composedDocument, printProfileLite, userName);
				SettingTile lastTile = documentToPreviousSettingMap.get(composedDocument.getDocumentUUID()); 
				if(!undefinedResourcesService.hasUndefinedInEditionFlow(userName, printerName, lastTile, composedDocument)) {
					EditionHelper.regenerateABLEAndStatus(composedDocument);
				}
			}
		}
		
		// Every edited document with a template ends up on a starred, temporary template.
		return template == null ? null : getStarredTemplate(template);
	}

	/**
	 * Records the setting's previous value in a tile before applying the change; a null setting
	 * type updates both media type and media size. The tile is stored only after the update
	 * returns, so an unsupported type, which throws, leaves the earlier entry in place.
	 */
	public void updatePrintProfile(String printerName, ComposedDocument composedDocument, PrintProfileLite printProfileLite, String userName) {
		SettingType settingType = printProfileLite.getSettingType();
		SettingTile tileChanged = new SettingTile(settingType);
		tileChanged.setSettingValue(printProfileLite.getPreviousSettingValue());
		
		if (settingType == null) {
			this.mediaTypeService.updateMediaType(printerName, composedDocument, printProfileLite);
			this.mediaSizeService.updateMediaSize(printerName, composedDocument, printProfileLite);
		} else {
			updateIndividualSetting(printerName, composedDocument, printProfileLite, settingType, userName);
		}
		this.documentToPreviousSettingMap.put(composedDocument.getDocumentUUID(), tileChanged);
	}

	private void updateIndividualSetting(String printerName, ComposedDocument composedDocument, PrintProfileLite printProfileLite,
			SettingType settingType, String userName) {

		// Each case delegates to one service. Media source and print target report failure, which
		// is passed on to the undefined-resources service for this user and printer; stamping and
		// folding receive only their own part of the lite profile.
		switch (settingType) {
		case MEDIA_TYPE: {
			this.mediaTypeService.updateMediaType(printerName, composedDocument, printProfileLite);
			break;
		}
		case MEDIA_SOURCE: {
			boolean updateSuccessful = mediaSourceService.updateMediaSource(printerName, composedDocument, printProfileLite);
			if(!updateSuccessful) {
				undefinedResourcesService.handleUndefinedMediaSource(userName, printerName);
			}
			break;
		}
		case MEDIA_SIZE: {
			this.mediaSizeService.updateMediaSize(printerName, composedDocument, printProfileLite);
			break;
		}
		case CUT_SIZE: {
			this.cutSizeService.updateCutSize(composedDocument, printProfileLite);
			break;
		}
		case CUT_IPF: {
			this.cutSizeIPFService.updateCutSize(printerName, composedDocument, printProfileLite);
			break;
		}
		case ROTATION: {
			this.rotationService.updateRotation(printerName, composedDocument, printProfileLite);
			break;
		}
		case PRINT_QUALITY: {
			this.printQualityService.updatePrintQuality(printerName, composedDocument, printProfileLite);
			break;
		}
		case MIRROR: {
			this.mirrorService.updateMirror(printerName, composedDocument, printProfileLite);
			break;
		}
		case SCALE: {
			this.scaleService.updateScale(printerName, composedDocument, printProfileLite);
			break;
		}
		case COLOR_MODE: {
			this.colorModeService.updateColorMode(printerName, composedDocument, printProfileLite);
			break;
		}
		case PRINT_DELIVERY: {
			this.printDeliveryService.updatePrintDelivery(printerName, composedDocument, printProfileLite);
			break;
		}
		case POSITION: {
			this.positioningService.updatePosition(printerName, composedDocument, printProfileLite);
			break;
		}
		case POSITIONING_IPF: {
			this.positioningIPFService.updatePositioningIPF(composedDocument, printProfileLite);
			break;
		}
		case PRINT_TARGET: {
			boolean updateSuccessfulTarget = printTargetService.updatePrintTarget(printerName, composedDocument, printProfileLite);
			if (!updateSuccessfulTarget) {
				undefinedResourcesService.handleUndefinedTarget(userName, printerName);
			}
			break;
		}
		case STAMPING: {
			this.stampingService.updateStamping(printerName, composedDocument, printProfileLite.getStamping());
			break;
		}
		case FOLDING_PLC: {
			this.foldingPlcService.updateFoldingPlc(composedDocument, printProfileLite.getFoldingPlc());
			break;
		}
		default: {
			log.error(WRONG_SETTING_TYPE_ERROR_MSG);
			throw new UnsupportedOperationException(WRONG_SETTING_TYPE_ERROR_MSG);
		}
		}
	}

	/**
	 * Returns the friendly name of the selected media size, or null when the document has no print
	 * specification.
	 */
	public String getMediaSize(ComposedDocument document) {
		String media = null;
		PrintSpecification printSpecification = document.getPrintSpecification();
		if (printSpecification != null) {
			media = printSpecification.getMediaSpecification()
					.getMediaSelection()
					.getMediaSize(true)
					.getFriendlyName();
		}
		return media;
	}

	/**
	 * Counts each call for a document whose UUID was registered and broadcasts the collected
	 * documents once the count equals the number of registered ids. Example: with ids {a, b}, a
	 * call for a gives 1 of 2, then a call for b gives 2 of 2 and triggers the broadcast. The size
	 * check stops an empty batch from firing at count 0.
	 */
	public synchronized void handleSettingsChange(String userName, ComposedDocument document,DisplayDocument displayedDocumentModel, SSEService sseService) {
		if (checkIfDocHasASettingChange(document)) {
			settingsChangeCounter++;
			settingsChangeDocs.add(displayedDocumentModel);
		}

		int size = settingsChangeDocIds.size();
		if (size > 0 && size == settingsChangeCounter) {

			try {
				String serialized = objectMapper.writeValueAsString(settingsChangeDocs);
				sseService.broadcast(userName, "finishedBulkSettingsChange", serialized);
			} catch (JsonProcessingException e) {
				log.error("Error sending finishedBulkSettingsChange documents to UI: " + e);
			} finally {
				// Runs whether or not serialization succeeds, so a failed broadcast still ends the
				// batch and the next batch starts from zero.
				resetValues();
			}
		}
	}

	/**
	 * Matches only when the registered file UUID strings contain this document's UUID in its
	 * string form.
	 */
	public synchronized boolean checkIfDocHasASettingChange(ComposedDocument document) {
		UUID documentUUID = document.getDocumentUUID();
		return settingsChangeDocIds.contains(documentUUID.toString());
	}

	/**
	 * Marks the template as edited: a name such as Poster becomes Poster* with a fresh random uid
	 * and the temporary flag set, while a name already ending in * is returned untouched. The
	 * passed object is changed in place, and its name must be non-null.
	 */
	private TemplateDTO getStarredTemplate(TemplateDTO templateDTO) {
		String templateName = templateDTO.getTemplateName();
		if (templateName.endsWith("*")) {
			return templateDTO;
		}
		templateDTO.setUid(UUID.randomUUID().toString());
		templateDTO.setTemplateName(templateName + "*");
		templateDTO.setTemporary(true);
		return templateDTO;
	}

	private void resetValues() {
		settingsChangeDocIds.clear();
		settingsChangeDocs.clear();
		settingsChangeCounter = 0;
	}

	/**
	 * Stores and returns the given locale when it is non-null, since Spring's isEmpty treats a
	 * non-String object as empty only when it is null. With a null locale the last one stored for
	 * the printer is returned, which may itself be null.
	 */
	private Locale getLocale(String printerName, Locale locale) {
		Locale localeFromMap = currentLocale.get(printerName);

		if (!StringUtils.isEmpty(locale)) {
			currentLocale.put(printerName, locale);
			localeFromMap = locale;
		}

		return localeFromMap;
	}

	private boolean isConnectedToIPFPrinter(String printerName) {
		return contextManagerProvider.getContextManager(printerName).isConnectedToIPFPrinter();
	}
	
	private boolean isConnectedToPLCPrinter(String printerName) {
		return contextManagerProvider.getContextManager(printerName).isConnectedToPlcPrinter();
	}

}
