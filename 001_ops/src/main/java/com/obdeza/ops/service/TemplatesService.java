package com.obdeza.ops.service;

import com.obdeza.ops.model.CutSizeDTO;
import com.obdeza.ops.model.ImportTemplateWrapper;
import com.obdeza.ops.model.PrinterSnapshot;
import com.obdeza.ops.model.SaveTemplateDTO;
import com.obdeza.ops.model.TemplateDTO;
import com.obdeza.ops.model.TemplatesExportDTO;
import com.obdeza.ops.model.printprofile.ColorModeDTO;
import com.obdeza.ops.model.printprofile.FoldingPlcDTO;
import com.obdeza.ops.model.printprofile.PositioningDTO;
import com.obdeza.ops.model.printprofile.PrintDeliveryDTO;
import com.obdeza.ops.model.printprofile.PrintProfileLite;
import com.obdeza.ops.model.printprofile.PrintQualityDTO;
import com.obdeza.ops.model.printprofile.PrintTargetDTO;
import com.obdeza.ops.model.printprofile.RotationDTO;
import com.obdeza.ops.model.printprofile.ScaleDTO;
import com.obdeza.ops.model.printprofile.StampingDTO;
import com.obdeza.ops.model.printprofile.warning.WarningDTO;
import com.obdeza.ops.model.printprofile.warning.contradiction.ContradictionDTO;
import com.obdeza.ops.omens.logic.TemplateSettingsContradictionHelper;
import com.obdeza.ops.omens.model.TileContradictionModel;
import com.obdeza.ops.omens.undefined.UndefinedResourcesService;
import com.obdeza.ops.service.settings.ColorModeService;
import com.obdeza.ops.service.settings.CutSizeIPFService;
import com.obdeza.ops.service.settings.CutSizeService;
import com.obdeza.ops.service.settings.FoldingPlcService;
import com.obdeza.ops.service.settings.MediaSizeService;
import com.obdeza.ops.service.settings.MediaSourceService;
import com.obdeza.ops.service.settings.MediaTypeService;
import com.obdeza.ops.service.settings.MirrorService;
import com.obdeza.ops.service.settings.PositioningIPFService;
import com.obdeza.ops.service.settings.PositioningService;
import com.obdeza.ops.service.settings.PrintDeliveryService;
import com.obdeza.ops.service.settings.PrintQualityService;
import com.obdeza.ops.service.settings.PrintTargetService;
import com.obdeza.ops.service.settings.RotationService;
import com.obdeza.ops.service.settings.ScaleService;
import com.obdeza.ops.service.settings.SettingTile;
import com.obdeza.ops.service.settings.SettingType;
import com.obdeza.ops.service.settings.SettingsService;
import com.obdeza.ops.service.settings.StampingHelper;
import com.obdeza.ops.service.settings.StampingService;
import com.obdeza.ops.utils.EditionHelper;
import com.obdeza.ops.utils.NamingHelper;
import com.obdeza.ops.utils.TemplatesServiceException;
import com.obdeza.ops.utils.Utils;
import com.syveno.lombok.business.resources.MediaType;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.composition.DocumentAttributes;
import com.syveno.publisher.client.data.composition.PdfFileHandler;
import com.syveno.publisher.client.data.setting.definition.LegendPositionMode;
import com.syveno.publisher.client.data.setting.definition.OutputDelivery;
import com.syveno.publisher.client.data.setting.traits.OutputDeliveryTraits;
import com.syveno.publisher.client.data.settings.PdfParameters;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.Template;
import com.syveno.publisher.client.logic.api.ContextManager;
import com.syveno.publisher.client.logic.api.JobComposition;
import com.syveno.publisher.client.logic.api.JobCompositionManager;
import com.syveno.publisher.client.logic.api.TemplateManager;
import com.syveno.publisher.client.logic.context.PublisherContextManager;
import com.syveno.publisher.client.logic.jobfile.otz.OtzDecoder;
import com.syveno.publisher.client.logic.jobfile.otz.OtzEncoder;
import com.syveno.publisher.client.logic.jobfile.otz.OtzException;
import com.syveno.publisher.client.logic.template.TemplateManagerFactory;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import lombok.Data;
import lombok.RequiredArgsConstructor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.Resource;
import org.springframework.core.io.UrlResource;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * Service for all template operations.
 */
@Service
public class TemplatesService {

    /**
     * Logger.
     */
    private static final Logger log = LoggerFactory.getLogger(TemplatesService.class);

    /**
     * Context manager provider.
     */
    private final ContextManagerProvider contextManagerProvider;

    /**
     * Settings service.
     */
    private final SettingsService settingsService;

    /**
     * User printer mapping service, used to look up the printer model.
     */
    private final UserPrinterMappingService userPrinterMappingService;

    /**
     * Media source service.
     */
    private final MediaSourceService mediaSourceService;

    /**
     * Media type service.
     */
    private final MediaTypeService mediaTypeService;

    /**
     * Media size service.
     */
    private final MediaSizeService mediaSizeService;

    /**
     * Cut size service.
     */
    private final CutSizeService cutSizeService;

    /**
     * Print quality service.
     */
    private final PrintQualityService printQualityService;

    /**
     * Positioning service.
     */
    private final PositioningService positioningService;

    /**
     * Mirror service.
     */
    private final MirrorService mirrorService;

    /**
     * Rotation service.
     */
    private final RotationService rotationService;

    /**
     * Scale service.
     */
    private final ScaleService scaleService;

    /**
     * Color mode service.
     */
    private final ColorModeService colorModeService;

    /**
     * SSE service.
     */
    private final SSEService sseService;

    /**
     * This is the template property name whose change triggers a templates-list broadcast.
     */
    private final String TEMPLATE_DEFAULT_STATE_CHANGED_EVENT = "defaultState";
    /**
     * This is the SSE event name used for every templates-list broadcast.
     */
    private final String TEMPLATES_UPDATED_EVENT = "templatesUpdated";
    /**
     * This is the prefix for generated template names. Its trailing space separates it from the
     * number.
     */
    private final String NEW_TEMPLATE_PLACEHOLDER = "New Template ";

    /**
     * The class used to generate the numerical part of the name of an entity iff the provided name already exists.
     */
    private final NamingHelper namingHelper;

    /**
     * Document properties service.
     */
    private final DocumentPropertiesService documentPropertiesService;

    /*
     * Store the registered ContextManager property change listeners.
     */
    ConcurrentHashMap<String, ContextManagerPropertyChangeListener> contextManagerListeners = new ConcurrentHashMap<>();

    /*
     * Store the registered template property change listeners. There should be 1 map / printer.
     */
    ConcurrentHashMap<String, ConcurrentHashMap<String, TemplatePropertyChangeListener>> printersTemplatesListeners = new ConcurrentHashMap<>();

    /**
     * Print target service.
     */
    private final PrintTargetService printTargetService;

    /**
     * Positioning IPF service.
     */
    private final PositioningIPFService positioningIPFService;

    /**
     * Print delivery service.
     */
    private final PrintDeliveryService printDeliveryService;

    /**
     * Stamping service.
     */
    private final StampingService stampingService;

    /**
     * Folding plc service.
     */
    private final FoldingPlcService foldingPlcService;

    /**
     * Cut size IPF service.
     */
    private final CutSizeIPFService cutSizeIPFService;

    /**
     * Undefined resources service used to display msgs if resources assigned to documents no longer exist or are invalid.
     */
    private final UndefinedResourcesService undefinedResourcesService;

    /**
     * Remembers the last locale given for each printer name.
     */
    private Map<String, Locale> currentLocale;
    /**
     * Holds the setting changed by the last single-setting update, per template UID. It is
     * consumed by the next conversion of that template.
     */
    private Map<UUID, SettingTile> templateToPreviousSettingMap;

    public TemplatesService(ContextManagerProvider contextManagerProvider, SettingsService settingsService, 
            UserPrinterMappingService userPrinterMappingService, MediaSourceService mediaSourceService, MediaTypeService mediaTypeService, 
            MediaSizeService mediaSizeService, CutSizeService cutSizeService, PrintQualityService printQualityService, PositioningService positioningService,
            MirrorService mirrorService, RotationService rotationService, ScaleService scaleService,
            ColorModeService colorModeService, PrintTargetService printTargetService,
            PositioningIPFService positioningIPFService, PrintDeliveryService printDeliveryService,
            CutSizeIPFService cutSizeIPFService, SSEService sseService, StampingService stampingService,
            DocumentPropertiesService documentPropertiesService, FoldingPlcService foldingPlcService,
            UndefinedResourcesService undefinedResourcesService) {
        this.contextManagerProvider = contextManagerProvider;
        this.settingsService = settingsService;
        this.userPrinterMappingService = userPrinterMappingService;
        this.mediaSourceService = mediaSourceService;
        this.mediaTypeService = mediaTypeService;
        this.mediaSizeService = mediaSizeService;
        this.cutSizeService = cutSizeService;
        this.printQualityService = printQualityService;
        this.positioningService = positioningService;
        this.mirrorService = mirrorService;
        this.rotationService = rotationService;
        this.scaleService = scaleService;
        this.colorModeService = colorModeService;
        this.printTargetService = printTargetService;
        this.positioningIPFService = positioningIPFService;
        this.printDeliveryService = printDeliveryService;
        this.cutSizeIPFService = cutSizeIPFService;
        this.sseService = sseService;
        this.foldingPlcService = foldingPlcService;
        this.undefinedResourcesService = undefinedResourcesService;
        // Generated names use the placeholder prefix and no suffix.
        namingHelper = new NamingHelper(NEW_TEMPLATE_PLACEHOLDER, "");
        this.stampingService = stampingService;
        this.documentPropertiesService = documentPropertiesService;
        currentLocale = new ConcurrentHashMap<>();
        templateToPreviousSettingMap = new ConcurrentHashMap<>();
    }

    /**
     * Listening on <code>PublisherContextManager</code>.
     * When the event is fired we must:
     * - remove all the template property change listeners for the respective printer
     * - send to GUI with SSE a refresh for the templates list
     */
    @RequiredArgsConstructor
    private class ContextManagerPropertyChangeListener implements PropertyChangeListener {

        /**
         * All broadcasts from this listener go to this user.
         */
        private final String userName;

        @Override
        public void propertyChange(PropertyChangeEvent event) {
            // If the template manager was recreated for a printer
            // we must clear the associated template listeners map and then broadcast to refresh the templates list to the GUI.
            String propertyName = event.getPropertyName();
            String templateManagerFactoryClassName = TemplateManagerFactory.class.getName();
            if (propertyName.startsWith(templateManagerFactoryClassName)) {
                // The property name is the factory class name followed directly by the printer
                // name. For example, the factory class name followed by "PlotterA" yields
                // "PlotterA".
                String printerName = propertyName.split(templateManagerFactoryClassName)[1];
                log.info("Template manager was recreated");
                // addTemplateListener skips template IDs that are already in this map. Clearing it
                // lets the next getTemplatesList register listeners on the template objects of the
                // recreated manager. A printer whose templates were never listed has no map.
                if (printersTemplatesListeners.containsKey(printerName)) {
                    printersTemplatesListeners.get(printerName).clear();
                }
                // Broadcast
                List<TemplateDTO> templates = getTemplatesList(userName, printerName);
                // Send event with refreshed templates list
                TemplatesUpdatedEvent ev = new TemplatesUpdatedEvent(printerName, templates);
                // Sent only to the user captured when this listener was registered.
                sseService.broadcast(userName, TEMPLATES_UPDATED_EVENT, ev);
            }
        }

    }

    /**
     * Business object for the templates updated event, containing the printer name and the templates list.
     */
    @Data
    private class TemplatesUpdatedEvent implements Serializable {
        private final List<TemplateDTO> templates;
        private final String printerName;

        TemplatesUpdatedEvent(String printerName, List<TemplateDTO> templates) {
            this.printerName = printerName;
            this.templates = templates;
        }
    }

    /**
     * Listening on a Template.
     *
     * If {@code TEMPLATE_DEFAULT_STATE_CHANGED_EVENT} is fired it must broadcast the {@code TEMPLATES_UPDATED_EVENT} so that GUI can
     * see
     * which
     * template changed its default state.
     *
     */
    @RequiredArgsConstructor
    private class TemplatePropertyChangeListener implements PropertyChangeListener {

        private final String userName;
        private final String printerName;
        private final String templateID;

        @Override
        public void propertyChange(PropertyChangeEvent event) {
            // Only the default-state property causes a broadcast. Any other template property
            // change is ignored.
            if (event.getPropertyName().equals(TEMPLATE_DEFAULT_STATE_CHANGED_EVENT)) {
                log.info("Default state changed for template " + templateID + " from " + event.getOldValue() + " to " +
                        event.getNewValue() + " on printer" + printerName);
                List<TemplateDTO> templates = getTemplatesList(userName, printerName);
                templates.forEach(template -> {
                    //Get the template that fired the property change event and set the default
                    //state according to the event's new value.
                    if (template.getUid().toString().equals(templateID)) {
                        // The template that fired the event takes its default flag from the
                        // event's new value, not from what the conversion read. Matching is by UID
                        // string.
                        template.setDefault((Boolean) event.getNewValue());
                    }
                });
                // Send event with refreshed templates list
                TemplatesUpdatedEvent ev = new TemplatesUpdatedEvent(printerName, templates);
                sseService.broadcast(userName, TEMPLATES_UPDATED_EVENT, ev);
            }
        }
    }

    /**
     * POJO class holding the current session details for editing an otz template.
     */
    private class TemplateEditSession {
        public String printerName;
        public Template initialTemplate;
        public Template currentTemplate;

        /**
         * Constructor for the class.
         *
         * @param initial initial otz template, to be modified.
         */
        TemplateEditSession(String printerName, Template initial) {
            this.printerName = printerName;
            this.initialTemplate = initial;
            // Edits go to a clone, so the stored template stays unchanged until save. Cancel only
            // drops the clone.
            this.currentTemplate = initial.clone();
            // The clone carries the original UID. DTOs built from it report the original
            // template's UID, and previous-setting tiles are keyed on the same UID.
            this.currentTemplate.setUID(initial.getUID());
        }
    }

    /**
     * Store temporary edit sessions.
     * <p>
     * Hashmap key - unique identifier for each edit session
     */
    private ConcurrentHashMap<String, TemplateEditSession> templateEditingSessions = new ConcurrentHashMap<>();

    /**
     * Start an edit session on a given template belonging to a specific printer.
     * <p>
     * Creates a new instance on the <code>templateEditingSessions</code> map.
     *
     * @param printerName name of the printer for the template.
     * @param templateID  id of the otz template to be edited.
     * @return unique identifier for the edit session, used later to identify it in the <code>templateEditingSessions</code> map.
     */
    public String startEditSession(String printerName, String templateID) {

        TemplateManager templateManager = contextManagerProvider.getContextManager(printerName).getTemplateManager();
        Template template = templateManager.getUserTemplateByID(templateID);

        TemplateEditSession editSession = new TemplateEditSession(printerName, template);

        // Get unique identifier
        String uid = UUID.randomUUID().toString();
        // Sessions are keyed by a random UUID and stay in the map until save or cancel. This class
        // never expires them.
        templateEditingSessions.put(uid, editSession);

        return uid;
    }

    /**
     * Public method to edit a template during an edit session.
     * <p>
     * Based on the settingType field of the template's print profile, it updates an otz setting with the given value.
     *
     * @param uid           unique session identifier.
     * @param template      template containing the changed setting.
     * @param userName      name of the user that accessed the template.
     * @return templateDTO object associated to the template.
     */
    public TemplateDTO editTemplate(String uid, TemplateDTO template, String userName) {

        // The uid must come from startEditSession and must not yet have been saved or cancelled.
        TemplateEditSession editSession = templateEditingSessions.get(uid);
        PrintProfileLite printProfileLite = template.getPrintProfileLite();
        // A null setting type means nothing is changed. The DTO is simply rebuilt from the session
        // copy.
        if (printProfileLite.getSettingType() != null) {
            updateTemplatePrintProfile(editSession.printerName, editSession.currentTemplate, printProfileLite, userName);
        }
        // Build template DTO
        TemplateDTO templateDTO = convertTemplateToTemplateDTO(editSession.printerName, null, editSession.currentTemplate);

        return templateDTO;
    }
    private void setErrorsIfAny(TemplateDTO templateDTO, Template currentTemplate, String printerName){
        //set the erroneous flag if resources of the template are undefined/invalid
       boolean hasUndefined = undefinedResourcesService.checktemplate(currentTemplate, templateDTO, printerName);
       // Set when the template is erroneous or when any of its resources is undefined or invalid.
       templateDTO.setError(currentTemplate.isErroneous()||hasUndefined);
    }

    /**
     * Saves the current edit session and removes it from the <code>templateEditingSessions</code> map.
     *
     * @param uid                unique identifier for the edit session.
     * @param saveTemplateDTO    template details on save event.
     * @return template DTO.
     */
    public TemplateDTO templateEditSessionSave(String uid, SaveTemplateDTO saveTemplateDTO) {

        TemplateEditSession editSession = templateEditingSessions.get(uid);

        TemplateManager templateManager = contextManagerProvider.getContextManager(editSession.printerName)
                .getTemplateManager();

        //Save intermediate changes in initialTemplate and rename (if requested)
        templateManager.changeUserTemplate(editSession.initialTemplate.getName(), editSession.currentTemplate.getPrintProfile());
        if (!saveTemplateDTO.getTemplateName().equals(editSession.initialTemplate.getName())) {
            templateManager.renameUserTemplate(editSession.initialTemplate.getName(), saveTemplateDTO.getTemplateName());
        }
        // The session ends here, so this uid cannot be saved or cancelled again.
        templateEditingSessions.remove(uid);
        //get the modified template
        Template template = templateManager.getUserTemplateByID(editSession.initialTemplate.getUID().toString());
        //Update document properties
        documentPropertiesService.updateTemplateDocumentProperties(template, saveTemplateDTO.getDocumentProperties());
        // Persists only after the document properties are updated, so both changes are stored
        // together.
        templateManager.store();

        // Convert to TemplateDTO and return
        return convertTemplateToTemplateDTO(editSession.printerName, null, template);
    }

    /**
     * Cancel edit session and delete it from <code>templateEditingSessions</code> map. Return the initial template.
     *
     * @return initial template, before starting edit session.
     */
    public TemplateDTO templateEditSessionCancel(String uid) {

        TemplateEditSession editSession = templateEditingSessions.get(uid);
        // Get template manager
        TemplateManager templateManager = contextManagerProvider.getContextManager(editSession.printerName)
                .getTemplateManager();
        // Convert to TemplateDTO and return
        TemplateDTO initialTemplate = convertTemplateToTemplateDTO(editSession.printerName, null,
                templateManager.getUserTemplateByID(editSession.initialTemplate.getUID().toString()));
        templateEditingSessions.remove(uid);
        return initialTemplate;
    }

    /**
     * Adds a new user template with a generated name, based on the settings of the built-in template.
     *
     * @param userName the currently logged in user
     * @return the list of templates for the given printer
     */
    public List<TemplateDTO> addTemplate(String userName, String printerName) {
        TemplateManager templateManager = contextManagerProvider.getContextManager(printerName).getTemplateManager();
        //Retrieve default settings.
        Template temp = templateManager.getBuiltInTemplate().clone();
        Function <String, Boolean> checkIfTemplateExists = (candidateName -> templateManager.alreadyExists(candidateName));

        // Names are built from the "New Template " prefix. Each candidate is checked against the
        // existing templates until a free one is found.
        String templateName = namingHelper.generateName(checkIfTemplateExists);
        templateManager.createNewTemplate(templateName, temp.getPrintProfile(), true);

        return this.getTemplatesList(userName, printerName);
    }

    /**
     * The method is called from delete button on templates panel.
     * Returns the list of templates for a given printer after the remove
     *
     * @param userName the currently logged in user
     * @return the list of templates for the given printer
     */
    public List<TemplateDTO> removeTemplate(String userName, String printerName, String templateID) {
        TemplateManager templateManager = contextManagerProvider.getContextManager(printerName).getTemplateManager();
        Template templateToRemove = templateManager.getUserTemplateByID(templateID);
        // Read before removal, because the template is gone afterwards.
        boolean wasDefault = templateToRemove.isDefault();
        // Remove the template
        templateManager.removeUserTemplate(templateToRemove.getName());

        //Remove the previously added listener for this template.
        removeTemplateListener(printerName, templateID);

        // If the deleted template was the default(s), select (set) the default template as default
        if (wasDefault) {
            // If the removed template was the default, the built-in template takes over as
            // default.
            templateManager.setAsDefault(templateManager.getBuiltInTemplate().getName());
        }

        return this.getTemplatesList(userName, printerName);
    }

    /**
     * Export templates to an otz file.
     *
     * @param printerName  printer name.
     * @param exportData   object {@link TemplatesExportDTO}.
     * @return resource for downloading.
     * @throws TemplatesServiceException if template file could not be written
     */
    public Resource exportTemplates(String printerName, TemplatesExportDTO exportData) throws TemplatesServiceException {
        try {
            TemplateManager templateManager = contextManagerProvider.getContextManager(printerName).getTemplateManager();
            List<Template> templatesToExport = new ArrayList<>();

            List<String> templates = exportData.getTemplates();

            //Collect all user templates that must be exported.
            for (Template template : templateManager.getUserTemplateList()) {
                // Only user templates whose UID string is in the request are exported. The
                // built-in template and unknown IDs are skipped, and an empty selection still
                // produces a file.
                if (templates.contains(template.getUID().toString())) {
                    templatesToExport.add(template);
                }
            }

            Path storagePath = Paths.get(Utils.STORAGE_FOLDER);
            if (!Files.exists(storagePath)) {
                Files.createDirectories(storagePath);
            }

            // The UUID prefix keeps exports with the same requested name apart.
            String filename = UUID.randomUUID().toString() + "-" + exportData.getFileName();
            File exportFile = new File(Utils.STORAGE_FOLDER + File.separator + filename);
            // The client file name can contain path segments. The normalized target must still lie
            // under the storage folder, otherwise nothing is written.
            if (!isInsideStorageFolder(exportFile.toPath())) {
                String msg = "Invalid export file name: " + exportData.getFileName();
                log.error(msg);
                throw new TemplatesServiceException(msg);
            }

            // Export templates to the created file.
            Template[] temp = templatesToExport.toArray(new Template[templatesToExport.size()]);
            // The callback is empty, so nothing is reported back during encoding.
            new OtzEncoder(printerName).encode(exportFile, temp, l -> {
            });

            // The exported file stays in the storage folder. This method does not delete it.
            return new UrlResource(exportFile.toURI());

        } catch (MalformedURLException e) {
            String msg = "Failed to create url resource for exported template file: " + e.getMessage();
            log.error(msg);
            throw new TemplatesServiceException(msg);
        } catch (IOException e) {
            String msg = "Failed to create folder OPSServerFiles for storage: " + e.getMessage();
            log.error(msg);
            throw new TemplatesServiceException(msg);
        }
    }

    /**
     * Import templates from otz file.
     *
     * @param userName  name of the current user.
     * @param printerName  name of the printer for which the templates are imported.
     * @param otzFile  otzFile object from the incoming multipart request.
     * @return ImportTemplateWrapper containing updated template list (including new imported templates) and the error message for the GUI, if applicable.
     * @throws TemplatesServiceException if the multipart otz file cannot be copied to temporary storage.
     */
    public ImportTemplateWrapper importTemplates(String userName, String printerName, MultipartFile otzFile) throws TemplatesServiceException {
        ImportTemplateWrapper result = new ImportTemplateWrapper();

        // MultipartFile.getName is the multipart parameter name. The random UUID prefix keeps
        // concurrent uploads from overwriting each other.
        String filename = UUID.randomUUID() + "-" + otzFile.getName();
        String filePath = Utils.STORAGE_FOLDER + File.separator + filename;
        Path uploadPath = Paths.get(filePath);
        // Checked before any bytes are copied, so a rejected name leaves no file behind.
        if (!isInsideStorageFolder(uploadPath)) {
            String msg = "Invalid otz file name: " + otzFile.getName();
            log.error(msg);
            throw new TemplatesServiceException(msg);
        }
        try {
            Utils.copyStreamToPath(otzFile.getInputStream(), uploadPath);
            // The decoder imports the templates into the printer itself. The list below is re-read
            // so it includes them.
            List<Template> templates = new OtzDecoder(uploadPath.toFile(), printerName).decodeAndImportTemplates();
            log.debug("Templates imported:" + templates);
            result.setTemplates(getTemplatesList(userName, printerName));
        } catch (IOException e) {
            String msg = "Failed to copy multipart otz file to temp storage: " + e.getMessage();
            log.error(msg);
            throw new TemplatesServiceException(msg);
        } catch (OtzException e) {
            //An error occurred while importing the otz file. We set the error message, in order
            //to be displayed in the GUI.
            String msg = "Failed to decode and import templates: " + e.getMessage();
            log.error(msg);
            computeErrorMessageToBeDisplayed(result, e, msg);
        }
        return result;
    }

    /**
     * Checks that the given path resolves to a location inside the storage folder.
     *
     * @param path the path to check.
     * @return true if the normalized path lies within the storage folder.
     */
    private static boolean isInsideStorageFolder(Path path) {
        // Both paths are made absolute and normalized before comparison. Path.startsWith compares
        // whole name elements, so "<storage>/../x.otz" is rejected and a sibling folder whose name
        // merely begins the same way does not match.
        Path base = Paths.get(Utils.STORAGE_FOLDER + File.separator).toAbsolutePath().normalize();
        return path.toAbsolutePath().normalize().startsWith(base);
    }

    /**
     * Compute an error message to be displayed in the GUI, when a 'non-successful'
     * otz import occurs.
     *
     * @param result  The ImportTemplateWrapper to be further populated.
     * @param e       The exception thrown by the OtzDecoder.
     * @param msg     The exception message.
     */
    private void computeErrorMessageToBeDisplayed(ImportTemplateWrapper result, OtzException e, String msg) {

        // Known reasons are reduced to the short keys "file", "printer" and "reached", with
        // corrupted and unsupported files sharing "file". Any other reason keeps the full log
        // message.
        switch (e.getReason()) {
            case CorruptedFile:
            case FileNotSupported:
                msg = "file";
                break;
            case PrinterModelMismatch:
                msg = "printer";
                break;
            case MaxTemplatesReached:
                msg = "reached";
                break;
            default:
                break;
        }
        result.setError(msg);
    }

    /**
     * Returns the current template of the given printer.
     *
     * @param printerName   name of the printer <code>String</code>
     * @param locale        the current locale
     * @return {@link TemplateDTO} DTO object associated to the current template
     */
    public TemplateDTO getCurrentTemplate(String printerName, Locale locale) {

        Template template = contextManagerProvider.getContextManager(printerName).getTemplateManager().getCurrentTemplate();

        return convertTemplateToTemplateDTO(printerName, locale, template);
    }

    /**
     * Get the templates for the given printer. The POJO (Template) is converted to a DTO (TemplateDTO) before returning.
     * <p>
     * The built-in template is always the first entry of the list.
     *
     * @param printerName printer name whose template we want
     * @return list of templates
     */
    public List<TemplateDTO> getTemplatesList(String userName, String printerName) {
        //Add listener for PublisherContextManager if not already added
        if (!contextManagerListeners.containsKey(printerName)) {
            // Only one context manager listener is registered per printer. It keeps the userName
            // of the first caller, and all later broadcasts for that printer go to that user.
            ContextManagerPropertyChangeListener listener = new ContextManagerPropertyChangeListener(userName);
            PublisherContextManager.addPropertyChangeListener(listener);
            contextManagerListeners.put(printerName, listener);
        }
        TemplateManager templateManager = contextManagerProvider.getContextManager(printerName).getTemplateManager();
        List<TemplateDTO> templates = new ArrayList<>();

        // Add builtin template, it is always present
        Template builtInTemplate = templateManager.getBuiltInTemplate();
        // The built-in template is always at index 0, followed by the user templates in the
        // manager's order.
        templates.add(convertTemplateToTemplateDTO(printerName, null, builtInTemplate));

        // Now add the user templates
        for (Template template : templateManager.getUserTemplateList()) {
            TemplateDTO dto = convertTemplateToTemplateDTO(printerName, null, template);
            templates.add(dto);
        }

        //Add listeners for templates that don't have one yet
        addTemplatesListeners(userName, printerName);

        return templates;
    }

    /**
     * Check if there is a property change listener registered for input template of a given printer.
     *
     * @param printerName name of the printer.
     * @param templateID  id of the template.
     * @return <code>true</code> if the listener for the given printer and template exists, <code>false</code> otherwise.
     */
    boolean isListenerAddedForTemplate(String printerName, String templateID) {
        // The containsKey check comes first, so get is never called for a printer without a map.
        return printersTemplatesListeners.containsKey(printerName) &&
                printersTemplatesListeners.get(printerName).containsKey(templateID);
    }

    /**
     * This method first checks if there is a mapping already for a given printer and template and if not,
     * it adds a property change listener to the given template and adds it to the map corresponding to the
     * given printerName.
     *
     * @param printerName
     * @param template
     */
    void addTemplateListener(String userName, String printerName, Template template) {
        // There is one listener per template UID per printer, shared by all users. The userName of
        // the first caller is the one later broadcasts use.
        if (!isListenerAddedForTemplate(printerName, template.getUID().toString())) {
            TemplatePropertyChangeListener listener = new TemplatePropertyChangeListener(userName, printerName, template.getUID().toString());
            template.addPropertyChangeListener(listener);
            //If a mapping already exists for that printer
            if (printersTemplatesListeners.containsKey(printerName)) {
                printersTemplatesListeners.get(printerName).put(template.getUID().toString(), listener);
            }
            //or else add a new mapping for that printer
            else {
                ConcurrentHashMap<String, TemplatePropertyChangeListener> templatesListenersMap = new ConcurrentHashMap<>();
                templatesListenersMap.put(template.getUID().toString(), listener);
                printersTemplatesListeners.put(printerName, templatesListenersMap);
            }
        }
    }

    /**
     * This method checks if there is a property change listener defined for the given printerName - templateID pair and if
     * so, it will be removed from the properties map found for the given printerName.
     *
     * @param printerName
     * @param templateID
     */
    void removeTemplateListener(String printerName, String templateID) {
        if (printersTemplatesListeners.containsKey(printerName) && printersTemplatesListeners.get(printerName).containsKey(templateID)) {
            printersTemplatesListeners.get(printerName).remove(templateID);
        }
    }

    /**
     * This method adds a property change listener for each template found for a given printer.
     *
     * @param userName
     * @param printerName
     */
    void addTemplatesListeners(String userName, String printerName) {
        TemplateManager templateManager = contextManagerProvider.getContextManager(printerName).getTemplateManager();
        // Add listeners for the user templates
        for (Template template : templateManager.getUserTemplateList()) {
            addTemplateListener(userName, printerName, template);
        }
        Template builtinTemplate = templateManager.getBuiltInTemplate();
        // The built-in template also gets a listener, so its default-state changes are broadcast
        // too.
        addTemplateListener(userName, printerName, builtinTemplate);
    }

    private Locale getLocale(String printerName, Locale locale) {

        // A null locale keeps the last locale remembered for the printer, and a given locale
        // replaces it. Most callers pass null, so they reuse what getCurrentTemplate stored. The
        // result is null until a locale has been given once for the printer.
        Locale localeFromMap = currentLocale.get(printerName);
        if (!StringUtils.isEmpty(locale)) {
            currentLocale.put(printerName, locale);
            localeFromMap = locale;
        }
        return localeFromMap;
    }

    /**
     * Convert received template to a template DTO. Factors the different setting services.
     *
     * @param printerName printer name.
     * @param template    {@link Template} object to be converted in a DTO.
     * @param locale      current locale
     * @return template DTO - {@link TemplateDTO} object.
     */
    private TemplateDTO convertTemplateToTemplateDTO(String printerName, Locale locale, Template template) {
        PrintProfile printProfile = template.getPrintProfile();

        Locale localeFromMap = getLocale(printerName, locale);
        boolean connectedToIPFPrinter = isConnectedToIPFPrinter(printerName);
        boolean isShinyIpf = isPrinterShinyIpf(printerName);

        PrintProfileLite printProfileLite = new PrintProfileLite();

        // This consumes the previous-setting tile for the template and sets the warning DTO before
        // the settings are filled in.
        prepareWarnings(printerName, template, printProfileLite, connectedToIPFPrinter);
        // Set media type
        mediaTypeService.setMediaType(printProfile, null, printProfileLite);

        // Set media source
        mediaSourceService.setMediaSource(printProfile, null, printProfileLite);

        // Set media size
        mediaSizeService.setMediaSize(printerName, printProfile, printProfileLite);

        // Set mirror
        mirrorService.setMirror(printerName, printProfile, null, printProfileLite);

        // Set rotation
        rotationService.setRotation(printProfile, null, printProfileLite);

        // Set scale
        scaleService.setScale(printerName, printProfile, null, printProfileLite);

        // Set print quality
        printQualityService.setPrintQuality(printerName, printProfile, null, printProfileLite, localeFromMap);

        // Set color mode
        colorModeService.setColorMode(printProfile, printProfileLite);

        // Set print delivery
        printDeliveryService.setPrintDelivery(printerName, printProfile, printProfileLite);

        // On IPF printers, shiny IPF models use the general positioning setting and other IPF
        // models use the IPF positioning toggle. Print target and the IPF cut size exist only on
        // IPF printers.
        if (connectedToIPFPrinter) {
            //Set Position or Positioning IPF
            if (isShinyIpf) {
                positioningService.setPosition(printProfile, null, printProfileLite);
            } else {
                positioningIPFService.setPositioningIPF(printProfile, printProfileLite);
            }

            // Set Print target for IPF
            printTargetService.setPrintTarget(printerName, printProfile, null, printProfileLite, localeFromMap);

            // Set Cut size for IPF
            cutSizeIPFService.setCutSize(printProfile, printProfileLite);
        } else {
            // Set Position
            positioningService.setPosition(printProfile, null, printProfileLite);

            // Set Cut size
            cutSizeService.setCutSize(printProfile, printProfileLite);
        }

        //Set Folding Plc if the printer is connected to PLC
        if (isConnectedToPLCPrinter(printerName)) {
            foldingPlcService.setFoldingPlc(printerName, printProfile, printProfileLite);
        }

        // Set Stamping
        if (StampingHelper.shouldShowStampingTile(printerName, contextManagerProvider)) {
            stampingService.setStamping(printerName, printProfile, printProfileLite);
        }

        TemplateDTO result = new TemplateDTO();
        result.setTemplateName(template.getName());
        result.setPrintProfileLite(printProfileLite);
        result.setDefault(template.isDefault());
        result.setUid(template.getUID().toString());
        // Overwritten by setErrorsIfAny below, which also counts undefined resources.
        result.setError(template.isErroneous());
        // Set the documentProperties
        result.setDocumentPropertiesDTO(documentPropertiesService.getDocumentPropertiesDTO(printerName, printProfile));
        setErrorsIfAny(result, template, printerName);
        return result;
    }

    private void prepareWarnings(String printerName, Template template, PrintProfileLite printProfileLite, boolean connectedToIPFPrinter) {
        //Check for setting contradictions
        WarningDTO warningDTO = new WarningDTO();
        // The entry is removed rather than read, so a contradiction warning is built only once
        // after an update. Any later conversion of the same template, including the one done while
        // building the templates list, finds nothing and sends an empty WarningDTO.
        SettingTile previousSettingTile = templateToPreviousSettingMap.remove(template.getUID());

        //If the previous setting tile is null that means the setting tile was not updated in the last operation
        //so no new contradiction will be added
        if (previousSettingTile != null) {
            ContradictionDTO contradictionDTO = computeContradictions(printerName, template, previousSettingTile, connectedToIPFPrinter);
            if (contradictionDTO != null) {
                warningDTO.setContradictionDTO(contradictionDTO);
                warningDTO.setContradiction(true);
            }
        }
        printProfileLite.setWarningDTO(warningDTO);
    }

    /**
     * Computes contradictions between settings. A corresponding DTO is generated, if contradictions are detected.
     *
     * @param printerName           the name of the printer for which to return the user's contradictions.
     * @param template              the template for which to compute the contradictions.
     * @param previousSettingTile   previous setting tile.
     * @param connectedToIPFPrinter true, if the user is connected to an IPF printer.
     * @return ContradictionDTO object containing information about the contradictions detected (if any) for the user. null, if there are no contradictions.
     */
    private ContradictionDTO computeContradictions(String printerName, Template template, SettingTile previousSettingTile, boolean connectedToIPFPrinter) {

        TileContradictionModel tileContradictionModel = new TileContradictionModel();
        OutputDelivery.Value deliveryResetValue = getDeliveryResetValue(printerName, template, connectedToIPFPrinter);

        String printerModel = getPrinterModel(printerName);

        // The helper needs the delivery reset value and the printer model in addition to the
        // template.
        TemplateSettingsContradictionHelper helper = new TemplateSettingsContradictionHelper(template, tileContradictionModel, printerName, deliveryResetValue, printerModel);
        SettingType previousSetting = previousSettingTile.getSettingType();

        helper.checkForContradiction(previousSetting);

        // Returns null when no contradiction was found, and prepareWarnings then leaves the
        // warning flag off.
        ContradictionDTO contradictionDTO = helper.showWarning(previousSettingTile, deliveryResetValue);

        return contradictionDTO;
    }

    private String getPrinterModel(String printerName) {

        // The printer model is always looked up under the user "admin". It is lowercased and is
        // null when no printer with this name is mapped.
        Optional<PrinterSnapshot> printerOnUser = userPrinterMappingService.findPrinterOnUser("admin", printerName);
        String printerModel = null;
        if (printerOnUser.isPresent()) {
            printerModel = printerOnUser.get().getPrinterModel();

            printerModel = printerModel.toLowerCase();
        }
        return printerModel;
    }

    private OutputDelivery.Value getIPFValueFromOutputDeliveries(OutputDelivery delivery) {

        OutputDelivery.Value deliveryValue = null;
        // The result is Automatic if it is among the supported values, otherwise null.
        for (OutputDelivery.Value item : (OutputDelivery.Value[]) ((OutputDeliveryTraits) delivery.getSettingTraits())
                .getSupportedValues()) {
            if (OutputDelivery.Value.Automatic.equals(item)) {
                deliveryValue = item;
            }
        }
        return deliveryValue;
    }

    private OutputDelivery.Value getValueFromOutputDeliveries(OutputDelivery delivery) {

        OutputDelivery.Value deliveryValue = null;
        // The result is External if it is among the supported values, otherwise null.
        for (OutputDelivery.Value item : (OutputDelivery.Value[]) ((OutputDeliveryTraits) delivery.getSettingTraits())
                .getSupportedValues()) {
            if (OutputDelivery.Value.External.equals(item)) {
                deliveryValue = item;
            }
        }

        return deliveryValue;
    }

    /**
     * Retrieves the TDT delivery value (integrated receiving tray) of the job executed with the current setting.
     *
     * @return TDT delivery value (integrated receiving tray) if the {@link MediaType} supports the
     * TDT, null otherwise.
     */
    protected OutputDelivery.Value getTdtDelivery(final MediaType mediaType, String printerName) {
        List<MediaType> unTDTAbleMediaTypeList = contextManagerProvider
                .getContextManager(printerName)
                .getServerConfiguration()
                .getDefaultSubmissionQueue().getHardwareConstraints().getUnTDTAbleMediaTypeList();
        // A media type in the hardware exclusion list gets null. Any other media type, including
        // null, gets the integrated receiving tray.
        if (unTDTAbleMediaTypeList.contains(mediaType)) {
            return null;
        } else {
            return OutputDelivery.Value.IntegratedReceivingTray;
        }
    }

    /**
     * IPF printers reset delivery to Automatic and other printers to External, but only if the
     * setting supports that value. Otherwise the integrated receiving tray is used unless the
     * media type cannot go there, and then the result is null.
     */
    private OutputDelivery.Value getDeliveryResetValue(String printerName, Template template, boolean connectedToIPFPrinter) {
        OutputDelivery delivery = template.getPrintProfile().getFinishingProfile().getDeliveryDestinationProfile().getOutputDelivery();
        OutputDelivery.Value deliveryValue;

        if (connectedToIPFPrinter) {
            deliveryValue = getIPFValueFromOutputDeliveries(delivery);
        } else {
            deliveryValue = getValueFromOutputDeliveries(delivery);
        }

        if (deliveryValue == null) {
            PrintProfile printProfile = template.getPrintProfile();
            MediaType mediaType = printProfile.getMediaTypeSelectionProfile().getMediaType();
            if (mediaType == null) {
                mediaType = template.getPrintProfile().getMediaTypeSelectionProfile().getMediaType();
            }
            deliveryValue = getTdtDelivery(mediaType, printerName);
        }

        return deliveryValue;
    }

    /**
     * Based on the variable {@link SettingType} stored in the PrintProfileLite,
     * the update is delegated to its relating settings service.
     *
     * @param printerName      the name of the printer
     * @param template         the {@link Template} to be updated
     * @param printProfileLite the {@link PrintProfileLite} DTO object
     */
    public void updateTemplatePrintProfile(String printerName, Template template, PrintProfileLite printProfileLite, String userName) {
        //Put the initial setting type state in a temporary SettingTile object in order to be able to use it if changed.
        SettingType settingType = printProfileLite.getSettingType();
        // Records which setting is being changed and the value it had before the change. The next
        // conversion of this template uses it to check for contradictions.
        SettingTile tileChanged = new SettingTile(settingType);
        // This is the value the client reports the setting had before this change.
        tileChanged.setSettingValue(printProfileLite.getPreviousSettingValue());

        // Dispatch to the correct settings service from where we handle the update of template's PrintProfile
        boolean updateSuccessful;
        switch (printProfileLite.getSettingType()) {
            case MEDIA_TYPE:
                mediaTypeService.updateMediaType(printerName, template, printProfileLite.getMediaType());
                break;
            case MEDIA_SIZE:
                mediaSizeService.updateMediaSize(printerName, template, printProfileLite.getMediaSize().getValue());
                break;
            case MEDIA_SOURCE:
                updateSuccessful = mediaSourceService.updateMediaSource(printerName, template, printProfileLite.getMediaSource());
                // A media source that could not be applied is passed to the undefined-resources
                // handling for this user and printer.
                if (!updateSuccessful) {
                    undefinedResourcesService.handleUndefinedMediaSource(userName, printerName);
                }
                break;
            case CUT_SIZE:
                cutSizeService.updateCutSize(template, printProfileLite.getCutSizeDto());
                break;
            case CUT_IPF:
                cutSizeIPFService.updateCutSize(printerName, template, printProfileLite.getCutSizeDto());
                break;
            case ROTATION:
                rotationService.updateRotation(printerName, template, printProfileLite.getRotation());
                break;
            case PRINT_QUALITY:
                printQualityService.updatePrintQuality(printerName, template, printProfileLite.getPrintQuality());
                break;
            case MIRROR:
                mirrorService.updateMirror(printerName, template, printProfileLite.getMirror());
                break;
            case SCALE:
                scaleService.updateScale(template, printProfileLite.getScale());
                break;
            case COLOR_MODE:
                colorModeService.updateColorMode(printerName, template, printProfileLite.getColorModeDTO());
                break;
            case PRINT_DELIVERY:
                printDeliveryService.updatePrintDelivery(printerName, template, printProfileLite.getPrintDeliveryDTO());
                break;
            case POSITION:
                positioningService.updatePosition(printerName, template, printProfileLite.getPosition());
                break;
            case POSITIONING_IPF:
                positioningIPFService.updatePositioningIPF(template, printProfileLite.isPositionToggleIPF());
                break;
            case PRINT_TARGET:
                printTargetService.updatePrintTarget(printerName, template, printProfileLite.getPrintTarget());
                break;
            case STAMPING:
                stampingService.updateStamping(printerName, template, printProfileLite.getStamping());
                break;
            case FOLDING_PLC:
                foldingPlcService.updateFoldingPlc(template, printProfileLite.getFoldingPlc());
                break;
            default:
                log.error("Wrong SETTING_TYPE sent!");
                throw new UnsupportedOperationException("Wrong SETTING_TYPE sent!");
        }
        // The tile is stored only after the dispatch returns. An unsupported setting type throws
        // first, so no tile is stored and the next conversion reports no contradiction.
        templateToPreviousSettingMap.put(template.getUID(), tileChanged);
    }

    /**
     * Update template object using given template details.
     *
     * @param printerName   printer name
     * @param templateDTO   object that contains template modified settings
     * @param userName the name of the user using the app
     * @return returns the templateDTO object associated to updated template.
     */
    public TemplateDTO updateTemplate(String printerName, TemplateDTO templateDTO, String userName) {
        log.debug("Received TemplateDTO: " + templateDTO);
        PrintProfileLite printProfileLite = templateDTO.getPrintProfileLite();
        TemplateManager templateManager = contextManagerProvider.getContextManager(printerName).getTemplateManager();

        Template template;
        // Temporary edits go to the printer's current template, or to a "*" copy of it. The stored
        // user template is never touched.
        if (templateDTO.isTemporary()) {
            template = getCurrentTemporaryTemplate(printerName);
        } else {
            String templateID = templateDTO.getUid();
            template = templateManager.getUserTemplateByID(templateID);
        }

        // Only the single-setting path records a previous tile. A bulk update through
        // updateAllNeededSettingsForTemplate therefore never produces a contradiction warning.
        if (printProfileLite.getSettingType() != null) {
            updateTemplatePrintProfile(printerName, template, printProfileLite, userName);
        } else {
            updateAllNeededSettingsForTemplate(printerName, printProfileLite, template, userName);
        }

        TemplateDTO result = convertTemplateToTemplateDTO(printerName, null, template);
        // The result is built from the "*" copy, so the flags are forced here. A temporary
        // template is never reported as default.
        if (templateDTO.isTemporary()) {
            result.setTemporary(true);
            // Temporary should never have default flag
            result.setDefault(false);
        }
        return result;
    }

    public Template getCurrentTemporaryTemplate(String printerName) {
        TemplateManager templateManager = contextManagerProvider.getContextManager(printerName).getTemplateManager();

        Template currentTemplateForPrinter = templateManager.getCurrentTemplate();
        //check if currentTemplateForPrinter is temporary
        boolean isTemporaryTemplate = currentTemplateForPrinter.getName().endsWith("*");
        if (!isTemporaryTemplate) {
            //temporary template does not exist yet, must create new one as a clone of currently selected template including *
            Template clone = currentTemplateForPrinter.clone();
            clone.setName(clone.getName() + "*");
            // The copy becomes the current template, so later calls find it and do not append a
            // second "*".
            templateManager.setCurrentTemplate(clone);
            currentTemplateForPrinter = clone;
        }
        return currentTemplateForPrinter;
    }

    /**
     * Populates the printProfile of the given template with the corresponding values.
     *
     * @param printerName      the printer name
     * @param printProfileLite the DTO object containing the new values
     * @param template         the {@link Template} to be populated
     * @param userName the name of the user using the app
     */
    private void updateAllNeededSettingsForTemplate(String printerName, PrintProfileLite printProfileLite, Template template, String userName) {
        // Set media type
        boolean updateSuccessful;
        // Only non-null fields are applied, so a partial DTO leaves all other settings as they
        // were.
        Object mediaType = printProfileLite.getMediaType();
        if (mediaType != null) {
            mediaTypeService.updateMediaType(printerName, template, mediaType);
        }
        // Set media size
        Object mediaSize = printProfileLite.getMediaSize() == null ? null : printProfileLite.getMediaSize().getValue();
        if (mediaSize != null) {
            mediaSizeService.updateMediaSize(printerName, template, mediaSize);
        }
        // Set media source
        Object mediaSource = printProfileLite.getMediaSource();
        if (mediaSource != null) {
            updateSuccessful = mediaSourceService.updateMediaSource(printerName, template, mediaSource);
            if (!updateSuccessful) {
                undefinedResourcesService.handleUndefinedMediaSource(userName, printerName);
            }
        }
        // Set rotation
        RotationDTO rotation = printProfileLite.getRotation();
        if (rotation != null) {
            rotationService.updateRotation(printerName, template, rotation);
        }
        // Set print quality
        PrintQualityDTO printQuality = printProfileLite.getPrintQuality();
        if (printQuality != null) {
            printQualityService.updatePrintQuality(printerName, template, printQuality);
        }
        // Set mirror
        Object mirror = printProfileLite.getMirror();
        if (mirror != null) {
            mirrorService.updateMirror(printerName, template, mirror);
        }
        // Set scale
        ScaleDTO scale = printProfileLite.getScale();
        if (scale != null) {
            scaleService.updateScale(template, scale);
        }
        // Set color mode
        ColorModeDTO colorModeDTO = printProfileLite.getColorModeDTO();
        if (colorModeDTO != null) {
            colorModeService.updateColorMode(printerName, template, colorModeDTO);
        }

        //Set print delivery
        PrintDeliveryDTO printDelivery = printProfileLite.getPrintDeliveryDTO();
        if (printDelivery != null) {
            printDeliveryService.updatePrintDelivery(printerName, template, printDelivery);
        }

        //Set Stamping
        StampingDTO stamping = printProfileLite.getStamping();
        if (stamping != null) {
            stampingService.updateStamping(printerName, template, stamping);
        }

        //Set Folding Plc
        FoldingPlcDTO foldingPlcDTO = printProfileLite.getFoldingPlc();
        if (foldingPlcDTO != null) {
            foldingPlcService.updateFoldingPlc(template, foldingPlcDTO);
        }

        //Set IPF specific dedicated settings
        if (isConnectedToIPFPrinter(printerName)) {
            // The IPF positioning toggle is applied on every bulk update for IPF printers, not
            // only when it changed. Cut size and print target are applied when present.
            updateIPFPrinterSettingsForTemplate(printerName, printProfileLite, template);
        } else
            updateNonIPFPrinterSettingsForTemplate(printerName, printProfileLite, template);

    }

    /**
     * Dispatch updates to positioningIPF dedicated settings
     *
     * @param printerName      printer's name
     * @param printProfileLite the {@link PrintProfileLite} containing the given IPF settings to be set
     * @param template         the {@link Template}
     */
    private void updateIPFPrinterSettingsForTemplate(String printerName, PrintProfileLite printProfileLite, Template template) {
        positioningIPFService.updatePositioningIPF(template, printProfileLite.isPositionToggleIPF());

        CutSizeDTO cutSizeDTO = printProfileLite.getCutSizeDto();
        if (cutSizeDTO != null) {
            cutSizeIPFService.updateCutSize(printerName, template, cutSizeDTO);
        }

        PrintTargetDTO printTarget = printProfileLite.getPrintTarget();
        if (printTarget != null) {
            printTargetService.updatePrintTarget(printerName, template, printTarget);
        }
    }

    /**
     * Dispatch updates to positioning dedicated services.
     *
     * @param printerName      printer's name
     * @param printProfileLite the {@link PrintProfileLite} containing the given settings to be set
     * @param template         the {@link Template}
     */
    private void updateNonIPFPrinterSettingsForTemplate(String printerName, PrintProfileLite printProfileLite, Template template) {
        //Set Cut Size
        CutSizeDTO cutSizeDTO = printProfileLite.getCutSizeDto();
        if (cutSizeDTO != null) {
            cutSizeService.updateCutSize(template, cutSizeDTO);
        }

        //Set Position
        PositioningDTO position = printProfileLite.getPosition();
        // Non-IPF printers apply only the general cut size and position. IPF-only fields in the
        // DTO are ignored.
        if (position != null) {
            positioningService.updatePosition(printerName, template, position);
        }
    }

    /**
     * Apply a user template on a printer.
     *
     * @param printerName name of the printer.
     * @param templateID  id of the template to be applied.
     * @param userName    name of the current user.
     * @return {@link TemplateDTO} object associated to the applied template settings.
     */
    public TemplateDTO applyTemplateOnPrinter(String printerName, String templateID, String userName) {
        TemplateManager templateManager = contextManagerProvider.getContextManager(printerName).getTemplateManager();
        Template userTemplate = templateManager.getUserTemplateByID(templateID);
        //Set received user template as current
        templateManager.setCurrentTemplate(userTemplate);

        JobComposition jobComposition = contextManagerProvider.getContextManager(printerName).getJobCompositionManager()
                .getJobComposition(userName);
        // Apply new plotter template to current active job
        jobComposition.setTemplate(userTemplate);

        //Return updated template
        return convertTemplateToTemplateDTO(printerName, null, userTemplate);
    }

    /**
     * Apply a user template on a document.
     *
     * @param printerName name of the printer.
     * @param templateID  id of the template to be applied.
     * @param docIds      list of strings containing docIds to which template will be applied.
     */
    public void applyTemplateOnDocuments(String userName, String printerName, String templateID, List<String> docIds) {
        ContextManager contextManager = contextManagerProvider.getContextManager(printerName);
        Template userTemplate = contextManager.getTemplateManager().getUserTemplateByID(templateID);
        // The documents are marked as changed before their settings are updated.
        settingsService.addDocumentsThatHaveSettingsChanged(docIds);
        docIds.forEach(docId -> {
            ComposedJob cj = contextManager.getJobCompositionManager().getJobComposition(userName).getJob();
            // Each docId must be a valid UUID string, otherwise UUID.fromString throws and the
            // remaining documents are not processed.
            ComposedDocument composedDocument = cj.getComposedDocument(UUID.fromString(docId));
            updateDocumentSettings(composedDocument, userTemplate);
            // PDF cropping follows the settings update and is decided by the template's PDF print
            // area.
            if (PdfFileHandler.isPdf(composedDocument)) {
                composedDocument = cropPDFDocuemntIfNeeded(composedDocument, userTemplate, userName, printerName);
            }
            // Runs for every document after its settings and any cropping are applied.
            EditionHelper.regenerateABLEAndStatus(composedDocument);

        });
    }

    private ComposedDocument updateDocumentSettings(ComposedDocument document, Template template) {
        // Re-interpretation is needed if overprint changed, if automatic legend detection applies
        // to a document with no known legend position, or if the HPGL print area changed on a
        // non-PDF document. Otherwise the settings are only updated.
        if (shouldCheckOverprint(document, template) ||
                automaticLegendDetectionRequired(document, template) ||
                shouldCropHPGL(document, template)
        ) {
            //The document must be interpreted again with the new settings
            document.updateDocumentSettings(template.getName(), template.getPrintProfile(), false);
            // The status is reset, so the document is interpreted again with the new settings.
            document.setStatus(ComposedDocument.DocumentStatus.NotInterpreted);
            // The cropped flag follows the template: an HPGL default print area of 0 counts as
            // cropped.
            document.setCroppedDocument(isHPGLCropped(template), null);
        } else {
            document.updateDocumentSettings(template.getName(), template.getPrintProfile());
        }
        return document;
    }

    private boolean isHPGLCropped(Template template) {
        return template.getPrintProfile().getEmulationsProfile().getHpgl2ParameterProfile().getDefaultPrintArea() == 0;
    }

    /**
     * The document must be interpreted again ONLY IF:
     * 1) The hpgl print area (cropping) has changed
     * 2) The document is not a PDF
     *
     * @param document the current document
     * @param template the new template applied
     * @return true if not a PDF document AND print area has changed
     */

    private boolean shouldCropHPGL(ComposedDocument document, Template template) {
        int previousHPGLPrintArea = document.getPrintIntent().getPrintProfile().getEmulationsProfile()
                .getHpgl2ParameterProfile().getDefaultPrintArea();
        int newHPGLPrintArea = template.getPrintProfile().getEmulationsProfile().getHpgl2ParameterProfile().getDefaultPrintArea();
        // PDF documents never trigger re-interpretation through the HPGL print area.
        return previousHPGLPrintArea != newHPGLPrintArea && !PdfFileHandler.isPdf(document);
    }

    /**
     * The document must be interpreted again ONLY IF
     * OVERPRINT IS CHANGED
     *
     * @param document the current document
     * @param template the new template applied
     * @return true if overprint has changed
     */
    private boolean shouldCheckOverprint(ComposedDocument document, Template template) {
        // The document's stored overprint is compared with the template's. This check runs for all
        // documents, not only PDFs.
        boolean previousOverPrint = document.getPrintSpecification().getEmulationSpecification().getPdfParameters().getOverprint();
        boolean newOverPrint = template.getPrintProfile().getEmulationsProfile().getPDFParameterProfile().getOverPrint();
        return previousOverPrint != newOverPrint;
    }

    /**
     * The document must be interpreted again ONLY IF
     * THE LEGEND AUTOMATIC DETECTION IS ON
     *
     * @param document the current document
     * @param template the new template applied
     * @return true if legend position = unspecified and legend option = Automatic
     */
    private boolean automaticLegendDetectionRequired(ComposedDocument document, Template template) {
        // Both conditions must hold: the template uses automatic legend position mode and the
        // document's legend position is still Unspecified.
        return LegendPositionMode.Value.Automatic.equals(template.getPrintProfile().getInputOrientationProfile().getInputOrientation().getLegendPositionMode().getValue())
                && document.getDocumentAttributes().getLegendPosition().equals(DocumentAttributes.LegendPosition.Unspecified);
    }

    /**
     * Crops the PDF document if the new template uses the crop box as print area
     * and the document is not cropped yet.
     *
     * @param doc the current document
     * @param template the new template applied
     * @return the PDF document.
     */
    private ComposedDocument cropPDFDocuemntIfNeeded(ComposedDocument doc, Template template, String userName, String printer) {
        int pdfPrintArea = template.getPrintProfile().getEmulationsProfile().getPDFParameterProfile().getDefaultPrintArea();
        // The print area is compared with the ordinal of CropBox, so this depends on the
        // declaration order of PdfParameters.PageSize; reordering that enum changes which stored
        // value means crop box. Documents already cropped are left alone.
        if (pdfPrintArea == PdfParameters.PageSize.CropBox.ordinal() && !doc.isCroppedDocument()) {
            JobCompositionManager compositionManager = contextManagerProvider.getContextManager(printer).getJobCompositionManager();
            compositionManager.getJobComposition(userName).cropDocument(doc);
        }
        return doc;

    }

    /**
     * Sets the requested user template as default for the given printer.
     * The template listeners then broadcast the change so that the GUI will display it.
     *
     * @param printerName name of the printer.
     * @param templateID  ID of the template to select as default
     */
    public void setDefaultTemplate(String printerName, String templateID) {
        ContextManager contextManager = contextManagerProvider.getContextManager(printerName);
        Template template = contextManager.getTemplateManager().getUserTemplateByID(templateID);
        // The default is set by template name. The template listeners then broadcast the change to
        // the GUI.
        contextManager.getTemplateManager().setAsDefault(template.getName());
    }

    private boolean isConnectedToIPFPrinter(String printerName) {
        return contextManagerProvider.getContextManager(printerName).isConnectedToIPFPrinter();
    }

    public void isHotFolderTemplateRemoved(String printerName) {
        contextManagerProvider.getContextManager(printerName).getHotFolderManager().templateRemoved(null);
    }

    public void isHotFolderTemplateUpdated(String printerName) {
        contextManagerProvider.getContextManager(printerName).getHotFolderManager().templateUpdated(null);
    }

    private boolean isConnectedToPLCPrinter(String printerName) {
        return contextManagerProvider.getContextManager(printerName).isConnectedToPlcPrinter();
    }

    private boolean isPrinterShinyIpf(String printerName) {
        return contextManagerProvider.getContextManager(printerName).isPrinterShinyIpf();

    }
}
