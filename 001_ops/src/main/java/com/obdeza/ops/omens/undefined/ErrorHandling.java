/*
 * Finds references to undefined resources in templates, jobs and documents for one printer and
 * user, records them in a shared contradiction model, and turns them into dialog DTOs with OK and
 * Cancel buttons. Every check except the setting-edition one first calls clear(), then has
 * UndefinedResourcesHelper fill the model, and builds its message from the first recorded
 * contradiction type, or from a multiple-selection type when several are found. Document
 * assignment and job opening repair the contradictions at once and clear the model again. The
 * print checks only report and leave a pending-print flag set. A later fixAllContradictions or
 * cancelOnUndefinedResource call then acts on what the model still holds.
 */
package com.obdeza.ops.omens.undefined;

import com.obdeza.ops.model.printprofile.warning.undefinedresource.UndefinedResourceButton;
import com.obdeza.ops.model.printprofile.warning.undefinedresource.UndefinedResourceDTO;
import com.obdeza.ops.omens.logic.UndefinedResourcesModel;
import com.obdeza.ops.omens.model.type.ContradictionType;
import com.obdeza.ops.omens.model.type.UndefinedResourceContextType;
import com.obdeza.ops.service.ContextManagerProvider;
import com.obdeza.ops.service.settings.SettingTile;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.resources.MediaCatalogue;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.Template;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Default implementation of the Contradiction handling mechanism
 */
public class ErrorHandling implements IErrorHandling {
    /**
     * Put at the start of every message this class builds, before the helper-generated text.
     */
    public static final String PREFIX = "";
    /**
     * The contradiction model keeping track of all the undefined resources references
     */
    private UndefinedResourcesModel contradictionModel = new UndefinedResourcesModel();

    /**
     * The context manager provider
     */
    ContextManagerProvider contextManagerProvider;

    /**
     * Set when fixAllContradictions repairs the model, or when it is called while a print is
     * pending; only clear() resets it.
     */
    private boolean contradictionsFixed;

    /**
     * Set by cancelOnUndefinedResource; only clear() resets it.
     */
    private boolean undoPerformed;

    /**
     * Set by the print and reprint checks and left set after they return. While it is true,
     * fixAllContradictions only sets contradictionsFixed and leaves the model and templates
     * untouched.
     */
    private boolean tryingToPrint;

    private static final Object LOCK = new Object();

    /**
     * The rotation action tag
     */
    public static final String ROTATION_ACTION = "Rotation_Action";

    /**
     * Fixed at construction; the no-argument lookups use it to pick the context manager, the media
     * catalogue and the built-in template.
     */
    private String printerName;
    /**
     * Selects the job composition that getCurrentJob resolves.
     */
    private String userId;

    /**
     * The model starts empty and all three flags start false.
     */
    public ErrorHandling(ContextManagerProvider contextManagerProvider, String printerName, String userId) {
        this.contextManagerProvider = contextManagerProvider;
        this.printerName = printerName;
        this.userId = userId;
    }

    public String getPrinterName() {
        return this.printerName;
    }

    public String getUserId() {
        return this.userId;
    }

    @Override
    public UndefinedResourcesModel getModel() {
        return contradictionModel;
    }

    /**
     * This method fixes all the references to undefined resources currently
     * recorded in the contradiction model, using the built-in template,
     * and then clears the model.
     *
     * @param updateModel update the model or not
     */
    @Override
    public void fixAllContradictions(final boolean updateModel) {
        // While a print is pending, only mark the contradictions as fixed
        if (tryingToPrint) {
            contradictionsFixed = true;
            return;
        }

        // With nothing recorded it returns before setting contradictionsFixed, so the flag keeps
        // its earlier value.
        if (contradictionModel.isEmpty()) {
            return;
        }

        // Repairs against this printer's built-in template. The model is cleared only after this
        // call, because the helper receives and reads it.
        UndefinedResourcesHelper.fixAllContradictions(getBuiltInTemplate(printerName),
                contradictionModel, updateModel, printerName);

        contradictionModel.clear();
        contradictionsFixed = true;
    }

    private ComposedJob getCurrentJob() {
        // Goes through the injected ContextManagerProvider, whereas the other lookups call
        // PublisherContextManager.getInstance. Any null link in this chain throws a
        // NullPointerException.
        return contextManagerProvider.getContextManager(printerName).getJobCompositionManager()
                .getJobComposition(userId).getJob();
    }

    /**
     * Marks the undo as performed; if a print was pending, stops it and fixes all the contradictions
     */
    @Override
    public void cancelOnUndefinedResource() {
        undoPerformed = true;
        // tryingToPrint is reset before the nested call, so fixAllContradictions takes the real
        // repair path instead of only setting the flag.
        if (tryingToPrint) {
            tryingToPrint = false;
            fixAllContradictions(true);
        }
    }

    /**
     * This methods checks if there is any contradictions for the template used by a job when assigning documents.
     * Found contradictions are fixed on the template and reported in the returned message
     */
    @Override
    public UndefinedResourceDTO handleUndefinedResourcesWhenAssigningDocuments(String userId, String printerName) {
        // Starting from an empty model means only this template's contradictions are reported.
        clear();

        // Uses the userId and printerName arguments rather than the fields.
        Template template = PublisherContextManager.getInstance(printerName).getJobCompositionManager()
                .getJobComposition(userId).getTemplate();

        UndefinedResourcesHelper.findContradictionsInTemplate(contradictionModel,
                template, getMediaCatalogue(printerName));
        // Stays null when the template has no contradictions.
        UndefinedResourceDTO undefinedResourceDTO = null;
        if (!contradictionModel.getTemplateContradictions().isEmpty()) {
            // The message is built while the model still holds the contradictions, because fixing
            // the template and the clear() that follows would leave nothing to describe.
            String message = showContradictionDialogWhenAssigningDocuments();
            // Only the OK button is visible, since the repair happens regardless of the answer.
            undefinedResourceDTO = createUndefinedDTO(message, UndefinedResourceContextType.DOCUMENT_ASSIGNMENT, true,
                    false);
            UndefinedResourcesHelper.fixTemplateContradictions(template, contradictionModel);
            clear();
        }
        return undefinedResourceDTO;
    }

    /**
     * This methods checks if there is any contradictions for the given template when adding documents
     *
     * @return Pair<ContradictionType, UndefinedResourceDTO> - the message if a contradiction should be handled
     */
    @Override
    public Pair<ContradictionType, UndefinedResourceDTO> handleUndefinedResourcesWhenAddingDocuments(Template template) {
        clear();
        Pair<ContradictionType, UndefinedResourceDTO> result = null;

        UndefinedResourcesHelper.findContradictionsInTemplate(contradictionModel, template,
                getActiveMediaCatalogue());

        // The model is not cleared afterwards, so a later fixAllContradictions can repair what was
        // found here.
        if (!contradictionModel.isEmpty()) {
            String resetValue = getDeliveryResetValue();

            // A non-empty model may hold no template contradiction; the result then stays null.
            if (contradictionModel.getTemplateInContradiction() != null) {
                List<ContradictionType> contradictionList = contradictionModel.getTemplateContradictions();
                // Only the first type is used. For example, with types [A, B] both the message and
                // the returned pair carry A.
                ContradictionType contradictionType = contradictionList.get(0);
                String message = PREFIX + UndefinedResourcesHelper.getMessageForAddingDocuments(
                    contradictionModel.getTemplateInContradiction(),contradictionType,
                        resetValue, getActiveMediaCatalogue());
                // Both buttons are visible here, and nothing is fixed yet.
                UndefinedResourceDTO undefinedResourceDTO = createUndefinedDTO(message,
                        UndefinedResourceContextType.DOCUMENT_ADDITION, true, true);

                result = Pair.of(contradictionType, undefinedResourceDTO);
            }
        }
        return result;
    }

    /**
     * This methods checks if there is any contradictions on the given document after editing its settings
     *
     * @param previousSettingTile - the setting tile before edition
     * @param doc                 - the document on which the settings are applied
     * @return true if contradictions were found on the document
     */
    @Override
    public boolean handleUndefinedResourcesAtSettingEdition(final SettingTile previousSettingTile
            , ComposedDocument doc) {
        boolean hasWarning = false;
        if (doc != null) {
            // The model is tagged with the edited setting's name before the search, and the model
            // is not cleared first.
            contradictionModel.setLastActionTag(previousSettingTile.getUndefinedName());

            UndefinedResourcesHelper.findContradictionsInSelectedDocument(contradictionModel, getCurrentJob(),
                    doc, previousSettingTile.isSettingAList(), getActiveMediaCatalogue());

            List<ContradictionType> contradictionList = contradictionModel.getContradictionsOnDocument(doc);

            // A null list and an empty list both mean no warning.
            if (contradictionList != null && contradictionList.size() > 0) {
                hasWarning = true;
            }
        }
        return hasWarning;
    }

    /**
     * Expects handleUndefinedResourcesAtSettingEdition to have filled the model first. In the
     * single-document branch, doc needs at least one recorded contradiction for get(0) to succeed.
     */
    public UndefinedResourceDTO getWarningForDocEdition(final SettingTile previousSettingTile, ComposedDocument doc) {
        UndefinedResourceDTO undefinedResourceDTO = null;
        String message = PREFIX;
        // Two or more documents in conflict produce one combined MULTIPLE_SELECTION_OK_REVERT
        // message with no specific document; otherwise the first type on doc drives the message.
        if (contradictionModel.getDocumentsWithContradictions().stream().count() > 1) {
            message = message + UndefinedResourcesHelper.buildMessageForSettingEdition(contradictionModel,
                    getJobTemplate(printerName), null, ContradictionType.MULTIPLE_SELECTION_OK_REVERT,
                    previousSettingTile.isSettingAList(), getActiveMediaCatalogue());
        } else {
            message = message + UndefinedResourcesHelper.buildMessageForSettingEdition(contradictionModel
                    , getJobTemplate(printerName), doc,
                    contradictionModel.getContradictionsOnDocument(doc).get(0), previousSettingTile.isSettingAList(),
                    getActiveMediaCatalogue());
        }

        undefinedResourceDTO = createUndefinedDTO(message, UndefinedResourceContextType.SETTING_EDITION, true, true);
        return undefinedResourceDTO;
    }

    /**
     * Both buttons are created with label keys and true as their third argument; the caller
     * chooses only their visibility.
     */
    protected UndefinedResourceDTO createUndefinedDTO(String message, UndefinedResourceContextType type,
                                                      boolean okVisibility, boolean cancelVisibility) {
        UndefinedResourceDTO undefinedResourceDTO = new UndefinedResourceDTO();
        undefinedResourceDTO.setLabel(message);
        undefinedResourceDTO.setPrinterName(printerName);
        undefinedResourceDTO.setContextType(type);
        UndefinedResourceButton ok = new UndefinedResourceButton("general.ok", okVisibility
                , true);
        UndefinedResourceButton cancel = new UndefinedResourceButton("general.cancel", cancelVisibility
                , true);
        undefinedResourceDTO.setOkButton(ok);
        undefinedResourceDTO.setCancelButton(cancel);
        return undefinedResourceDTO;
    }


    /**
     * This method checks if a job contains any references
     * to undefined resources at opening time.
     * Found references are fixed and reported in the returned message.
     *
     * @param job the job whose references are checked
     */
    @Override
    public UndefinedResourceDTO handleUndefinedResourcesWhenOpeningJob(
            final ComposedJob job) {
        clear();
        UndefinedResourceDTO undefinedResourceDTO = null;
        // Passes false as the third argument, where the print checks pass true.
        UndefinedResourcesHelper.findContradictionsInJob(contradictionModel, job, false,
                getActiveMediaCatalogue());
        if (!contradictionModel.isEmpty()) {
            // The message is read from the model before fixAllContradictions and clear() empty it.
            String message = showContradictionDialogWhenOpeningJob();
            undefinedResourceDTO = createUndefinedDTO(message
                    , UndefinedResourceContextType.JOB_OPENING, true,
                    false);
            // updateModel is false here; the model is cleared explicitly right after.
            UndefinedResourcesHelper.fixAllContradictions(getBuiltInTemplate(printerName), contradictionModel,
                    false, printerName);
            clear();
        }
        return undefinedResourceDTO;
    }

    @Override
    public UndefinedResourceDTO handleUndefinedResourcesWhenPrinting() {
        clear();
        UndefinedResourceDTO undefinedResourceDTO = null;
        // Set after clear(), which resets it. It stays true after return, so a following
        // fixAllContradictions only marks the contradictions as fixed, and
        // cancelOnUndefinedResource sees that a print was pending.
        tryingToPrint = true;
        UndefinedResourcesHelper.findContradictionsInJob(contradictionModel, getCurrentJob(), true,
                getActiveMediaCatalogue());

        // Nothing is fixed here; the contradictions stay in the model for the later fix or cancel
        // call.
        if (!contradictionModel.isEmpty()) {
            String message = PREFIX + UndefinedResourcesHelper.getContradictionMessageAtPrint(contradictionModel,
                            printerName);
            undefinedResourceDTO = createUndefinedDTO(message, UndefinedResourceContextType.JOB_PRINTING, true, true);
        }
        return undefinedResourceDTO;
    }

    /**
     * Follows the same steps as the print check, but for the given job and with the JOB_REPRINTING
     * context.
     */
    public UndefinedResourceDTO handleUndefinedResourcesWhenRePrinting(ComposedJob composedJob) {
        clear();
        UndefinedResourceDTO result = null;
        tryingToPrint = true;
        UndefinedResourcesHelper.findContradictionsInJob(contradictionModel, composedJob, true,
                getActiveMediaCatalogue());

        if (!contradictionModel.isEmpty()) {
            String message = PREFIX + UndefinedResourcesHelper.getContradictionMessageAtPrint(contradictionModel
                    , printerName);
            result = createUndefinedDTO(message,
                        UndefinedResourceContextType.JOB_REPRINTING, true, true);
        }
        return result;
    }


    /**
     * Checks if there are undefined resource on the template of the user's job composition
     *
     * @return true if contradictions found
     */
    @Override
    public boolean hasUndefinedResourceOnJobTemplate(String userId, String printerName) {
        // The template comes from the userId and printerName arguments, but the getCurrentJob
        // check uses this instance's fields.
        Template template = PublisherContextManager.getInstance(printerName).getJobCompositionManager()
                .getJobComposition(userId).getTemplate();
        // A missing current job or a missing template both give false.
        if (getCurrentJob() != null && template != null) {
            PrintProfile printProfile = template.getPrintProfile();
            // Media sources are not checked, and the catalogue comes from the printer argument.
            return UndefinedResourcesHelper.hasUndefinedResources(printProfile,
                    false, getMediaCatalogue(printerName), printerName);
        }
        return false;
    }

    /**
     *
     * @param templateToApply - the template to be checked for undefined resources
     * @return true if the printProfile of the given template contains undefined resources on active catalogues
     */
    @Override
    public boolean hasUndefinedResourceOnTemplate(Template templateToApply) {
        // The current job must exist even though only the given template is inspected.
        if (getCurrentJob() != null && templateToApply != null) {
            PrintProfile printProfile = templateToApply.getPrintProfile();
            return UndefinedResourcesHelper.hasUndefinedResources(printProfile,
                    false, getActiveMediaCatalogue(),
                    printerName);
        }
        return false;
    }

    @Override
    public boolean hasUndefinedResources(final PrintProfile printProfile, final boolean shouldCheckMediaSource) {
        return UndefinedResourcesHelper.hasUndefinedResources(printProfile,
                shouldCheckMediaSource, getActiveMediaCatalogue(),
                printerName);
    }

    @Override
    public boolean hasUndefinedDelivery(final PrintProfile printProfile) {
        return UndefinedResourcesHelper.hasUndefinedDelivery(printProfile);
    }

    @Override
    public boolean hasUndefinedMediaType(final PrintProfile printProfile) {
        return UndefinedResourcesHelper.hasUndefinedMediaType(printProfile, getActiveMediaCatalogue());
    }

    @Override
    public boolean hasUndefinedMediaSize(final PrintProfile printProfile) {
        return UndefinedResourcesHelper.hasUndefinedMediaSize(printProfile, getActiveMediaCatalogue());
    }

    private MediaCatalogue getActiveMediaCatalogue() {
        // This printer's server media catalogue. getMediaCatalogue returns the same kind of
        // catalogue for any printer name.
        return PublisherContextManager.getInstance(printerName).getServerConfiguration().getServerMediaCatalogue();
    }

    private MediaCatalogue getMediaCatalogue(String printerName) {
        return PublisherContextManager.getInstance(printerName).getServerConfiguration().getServerMediaCatalogue();
    }

    private Template getJobTemplate(String printerName) {
        return getCurrentJob().getTemporaryTemplate();
    }

    /**
     * Static because it depends only on the printer name passed in, not on instance state.
     */
    private static Template getBuiltInTemplate(String printerName) {
        return PublisherContextManager.getInstance(printerName).getTemplateManager().getBuiltInTemplate();
    }

    /**
     * Create a message to display depending on the context and the type of contradiction detected
     */
    private String showContradictionDialogWhenAssigningDocuments() {
        String message = PREFIX;
        // When no template is in contradiction, the message is only PREFIX.
        if (contradictionModel.getTemplateInContradiction() != null) {
            List<ContradictionType> contradictionList = contradictionModel.getTemplateContradictions();
            message = message + UndefinedResourcesHelper.getMessageForAssigningDocuments(
                    contradictionModel.getTemplateInContradiction(), contradictionList.get(0),
                    getActiveMediaCatalogue());
        }
        return message;
    }

    /**
     * Create a message to display depending on the context and the type of contradiction detected
     */
    private String showContradictionDialogWhenOpeningJob() {
        Template template = getCurrentJob().getTemporaryTemplate();
        String message = PREFIX;
        // The delivery is treated as available when the template's finishing profile is empty.
        boolean deliveryAvailable = template.getPrintProfile().getFinishingProfile().isEmpty();
        // With more than one contradiction, one combined message is used. Otherwise each document
        // with contradictions appends a message built from its first type.
        if (contradictionModel.getNumberOfContradictions() > 1) {
            message = message + UndefinedResourcesHelper.getMessageForOpenJob(contradictionModel, template,
                    ContradictionType.MULTIPLE_SELECTION_OK_REVERT, deliveryAvailable,
                    getActiveMediaCatalogue());
        } else {
            for (ComposedDocument doc : contradictionModel.getDocumentsWithContradictions()) {
                List<ContradictionType> contradictionList = contradictionModel.getContradictionsOnDocument(doc);
                message = message + UndefinedResourcesHelper.getMessageForOpenJob(contradictionModel, template,
                        contradictionList.get(0), deliveryAvailable, getActiveMediaCatalogue());
            }
        }
        return message;
    }

    /**
     * @return the finishing reset value, always empty
     */
    private String getDeliveryResetValue() {
        String resetValue = "";
        return resetValue;
    }

    /**
     * Called at the start of most checks and after the immediate repairs. Resetting tryingToPrint
     * here means any new check ends a pending print state.
     */
    public void clear() {
        contradictionModel.clear();
        contradictionsFixed = false;
        undoPerformed = false;
        tryingToPrint = false;

    }
}
