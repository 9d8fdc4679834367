/*
 * Tracks undefined-resource and contradiction checks per user and printer. Each check is handed to
 * an ErrorHandling instance registered under the key userID + printerName, and any resulting
 * UndefinedResourceDTO is pushed to that user as an UNDEFINED_RESOURCE_EVENT. addErrorHandlingMap
 * must run before the per-user methods, because each of them looks the instance up and calls it
 * directly; removeMapEntry drops it again. The document-adding, job-opening, printing, reprinting,
 * setting-edition and assignment flows each call a different ErrorHandling handler, and
 * resolveContext applies the user's OK or Cancel answer back to the same instance. checktemplate
 * stands apart: it builds its own ErrorHandling and marks warning tiles on a TemplateDTO.
 */
package com.obdeza.ops.omens.undefined;

import com.obdeza.ops.model.SubmittedJobsCache;
import com.obdeza.ops.model.TemplateDTO;
import com.obdeza.ops.model.printprofile.warning.undefinedresource.UndefinedResourceDTO;
import com.obdeza.ops.omens.model.type.ContradictionType;
import com.obdeza.ops.omens.model.type.UndefinedResourceContextType;
import com.obdeza.ops.service.ContextManagerProvider;
import com.obdeza.ops.service.SSEService;
import com.obdeza.ops.service.settings.SettingTile;
import com.obdeza.ops.service.settings.SettingType;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.Template;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UndefinedResourcesService {
    private static final Logger log = LoggerFactory.getLogger(UndefinedResourcesService.class);
    private final SSEService sseService;
    private final ContextManagerProvider contextManagerProvider;
    private final SubmittedJobsCache jobsCache;
    /**
     * Holds one ErrorHandling per user and printer. The key is the plain concatenation with no
     * separator, e.g. user "u7" on printer "LaserA" is stored under "u7LaserA".
     */
    private Map<String, ErrorHandling> errorHandlingMap;

    @Autowired
    public UndefinedResourcesService(final SSEService sseService, final ContextManagerProvider contextManagerProvider,
                                     final SubmittedJobsCache jobsCache)
    {
        this.sseService = sseService;
        this.contextManagerProvider = contextManagerProvider;
        // A ConcurrentHashMap, so registrations, removals and lookups from concurrent requests
        // need no extra locking around single map operations.
        errorHandlingMap = new ConcurrentHashMap<>();
        this.jobsCache = jobsCache;
    }

    /**
     * After removal, get returns null for this pair, so every method that looks the entry up and
     * then calls it throws NullPointerException until addErrorHandlingMap runs again.
     */
    public void removeMapEntry(final String userID, final String printerName)
    {
        errorHandlingMap.remove(userID + printerName);
    }

    /**
     * put replaces any instance already registered for the same key, so re-registering starts from
     * a fresh ErrorHandling.
     */
    public void addErrorHandlingMap(final String userID, final String printerName)
    {
        errorHandlingMap.put(
                userID + printerName,
                new ErrorHandling(contextManagerProvider, printerName, userID)
        );
    }

    /**
     * A null pair leaves the document untouched and sends nothing. Otherwise the pair's left
     * ContradictionType is first applied to this document through fixContradictionOnDocument with
     * flag false, and only then is its right DTO broadcast. This broadcast does not go through
     * sendEvent's null guard.
     */
    public void checkForUndefinedInAddDocFlow(final ComposedDocument doc, final Template template, final ErrorHandling errorHandling)
    {
        final Pair<ContradictionType, UndefinedResourceDTO> undefinedPair = errorHandling.handleUndefinedResourcesWhenAddingDocuments(
                template
        );
        if (undefinedPair != null) {
            UndefinedResourcesHelper.fixContradictionOnDocument(
                    template,
                    doc,
                    undefinedPair.getLeft(),
                    false,
                    errorHandling.getPrinterName()
            );
            sseService.broadcast(
                    errorHandling.getUserId(),
                    SSEService.UNDEFINED_RESOURCE_EVENT,
                    undefinedPair.getRight()
            );
        }
    }

    /**
     * Resolves the template by name from the printer's user templates via its context manager,
     * then delegates to the overload below.
     */
    public void checkForUndefinedResourceOnTemplate(final String userId, final String printerName,
                                                    final ComposedDocument composedDocument)
    {
        final String templateName = composedDocument.getTemplateName();
        final Template template = contextManagerProvider
                .getContextManager(printerName)
                .getTemplateManager()
                .getUserTemplate(templateName);
        checkForUndefinedResourceOnTemplate(userId, printerName, composedDocument, template);
    }

    public void checkForUndefinedResourceOnTemplate(final String userId, final String printerName,
                                                    final ComposedDocument composedDocument, final Template template)
    {
        // The add-document handler and broadcast run only when the template check reports an
        // undefined resource.
        ErrorHandling errorHandling = errorHandlingMap.get(userId + printerName);
        final boolean hasUndefinedResourceOnTemplate = errorHandling.hasUndefinedResourceOnTemplate(template);
        if (hasUndefinedResourceOnTemplate) {
            checkForUndefinedInAddDocFlow(composedDocument, template, errorHandling);
        }
    }

    public void checkJobForUndefinedResources(final String userId, final String printerName,
                                              final ComposedJob composedJob)
    {
        // The opening-job handler's DTO goes through sendEvent, so a null result sends nothing.
        ErrorHandling errorHandling = errorHandlingMap.get(userId + printerName);
        final UndefinedResourceDTO undefinedResourceDTO = errorHandling.handleUndefinedResourcesWhenOpeningJob(
                composedJob
        );
        sendEvent(userId, undefinedResourceDTO);
    }

    /**
     * Only returns the handler's verdict and sends no event;
     * sendDocumentsHaveUndefinedResourcesEvent is the path that broadcasts a warning for the same
     * tile and document.
     */
    public boolean hasUndefinedInEditionFlow(final String userID, final String printerName, final
    SettingTile previousSettingTile, final ComposedDocument doc)
    {
        final ErrorHandling errorHandling = getErrorHandling(userID, printerName);
        return errorHandling.handleUndefinedResourcesAtSettingEdition(previousSettingTile, doc);
    }

    private ErrorHandling getErrorHandling(final String userID, final String printerName)
    {
        return errorHandlingMap.get(userID + printerName);
    }

    /**
     * Maps the context name to a handler. A null name becomes UNKNOWN_CONTEXT and yields null, as
     * do SETTING_EDITION and every other constant without a case. A non-null name matching no
     * constant makes valueOf throw IllegalArgumentException. The DTO is returned, not broadcast.
     */
    public UndefinedResourceDTO hasUndefinedContext(final String userID, final String printerName,
                                                    final String contextType, final String id)
    {
        UndefinedResourceDTO undefinedResourceDTO = null;
        UndefinedResourceContextType option = UndefinedResourceContextType.UNKNOWN_CONTEXT;
        if (contextType != null) {
            option = UndefinedResourceContextType.valueOf(contextType);
        }
        switch (option) {
            case JOB_PRINTING:
                undefinedResourceDTO = hasUndefinedWhenPrinting(userID, printerName);
                break;
            case JOB_REPRINTING:
                // id must be a UUID string of a job cached for this printer, or UUID.fromString
                // throws IllegalArgumentException. The cached job's print request monitor creates
                // the ComposedJob that is then checked.
                final ComposedJob job = jobsCache
                        .getJobFromCache(UUID.fromString(id), printerName)
                        .getPrintRequestMonitor()
                        .createJobComposition();
                undefinedResourceDTO = hasUndefinedWhenRePrinting(userID, printerName, job);
                break;
            // Falls through to default, so the result stays null.
            case SETTING_EDITION:
            default:
        }
        return undefinedResourceDTO;
    }

    private UndefinedResourceDTO hasUndefinedWhenPrinting(final String userID, final String printerName)
    {
        final ErrorHandling errorHandling = getErrorHandling(userID, printerName);
        return errorHandling.handleUndefinedResourcesWhenPrinting();
    }

    public UndefinedResourceDTO hasUndefinedWhenRePrinting(final String userID, final String printerName,
                                                        final ComposedJob composedJob)
    {
        final ErrorHandling errorHandling = getErrorHandling(userID, printerName);
        return errorHandling.handleUndefinedResourcesWhenRePrinting(composedJob);
    }

    /**
     * The reprinting check runs only for its effect on the instance: its returned DTO is
     * discarded, so no event is sent. It runs before fixAllContradictions(true) on the same
     * instance.
     */
    public void fixUndefinedResourcesInDuplicatedJob(final String userID, final String printerName,
                                                        final ComposedJob composedJob)
    {
        final ErrorHandling errorHandling = getErrorHandling(userID, printerName);
        errorHandling.handleUndefinedResourcesWhenRePrinting(composedJob);
        errorHandling.fixAllContradictions(true);
    }

    public boolean hasUndefinedResourceOnJobTemplate(final String userID, final String printerName) {
        final ErrorHandling errorHandling = getErrorHandling(userID, printerName);
        return errorHandling.hasUndefinedResourceOnJobTemplate(userID, printerName);
    }

    /**
     * Builds a SETTING_EDITION DTO from the media-source message key with flags false and true,
     * and sends it only if it is non-null.
     */
    public void handleUndefinedMediaSource(final String userID, final String printerName)
    {
        final ErrorHandling errorHandling = getErrorHandling(userID, printerName);
        UndefinedResourceDTO undefinedResourceDTO =
                errorHandling.createUndefinedDTO(
                        "settings.undefined.media.source",
                        UndefinedResourceContextType.SETTING_EDITION,
                        false,
                        true);
        sendEvent(userID, undefinedResourceDTO);
    }

    /**
     * Same as handleUndefinedMediaSource except for the message key passed.
     */
    public void handleUndefinedTarget(final String userID, final String printerName)
    {
        final ErrorHandling errorHandling = getErrorHandling(userID, printerName);
        UndefinedResourceDTO undefinedResourceDTO =
                errorHandling.createUndefinedDTO(
                        "settings.contradiction.multiple.different.ipf",
                        UndefinedResourceContextType.SETTING_EDITION,
                        false,
                        true);
        sendEvent(userID, undefinedResourceDTO);
    }

    public void handleUndefinedWhileBeingAssigned(final String userID, final String printerName)
    {
        final ErrorHandling errorHandling = getErrorHandling(userID, printerName);
        UndefinedResourceDTO undefinedResourceDTO =
                errorHandling.handleUndefinedResourcesWhenAssigningDocuments(userID, printerName);
        sendEvent(userID, undefinedResourceDTO);
    }

    /**
     * Null guard shared by every broadcasting path except checkForUndefinedInAddDocFlow.
     */
    private void sendEvent(final String userID, final UndefinedResourceDTO undefinedResourceDTO)
    {
        if (undefinedResourceDTO != null) {
            sseService.broadcast(userID, SSEService.UNDEFINED_RESOURCE_EVENT, undefinedResourceDTO);
        }
    }

    public void sendDocumentsHaveUndefinedResourcesEvent(final String userID, final String printerName,
                                                         final SettingTile previousTile, final ComposedDocument doc)
    {
        final ErrorHandling errorHandling = getErrorHandling(userID, printerName);
        final UndefinedResourceDTO undefinedResourceDTO = errorHandling.getWarningForDocEdition(
                previousTile,
                doc);
        sendEvent(userID, undefinedResourceDTO);
    }

    /**
     * True when the instance's model holds at least one entry.
     */
    public boolean hasErrors(final String userID, final String printerName)
    {
        return !getErrorHandling(userID, printerName).getModel().isEmpty();
    }

    public void clearModel(final String userID, final String printerName)
    {
        getErrorHandling(userID, printerName).clear();
    }

    /**
     * Applies the user's dialog reply. For JOB_PRINTING, only a Cancel button triggers
     * cancelOnUndefinedResource. For SETTING_EDITION, an OK button wins over Cancel and passes its
     * boolean, e.g. OK with value true calls fixAllContradictions(true). A DTO with neither button
     * changes nothing. Any other context, including JOB_REPRINTING, is logged and rejected with
     * UnsupportedOperationException.
     */
    public void resolveContext(final String userID, final String printerName, final UndefinedResourceDTO undefinedResourceDTO){
        switch(undefinedResourceDTO.getContextType())
        {
            case JOB_PRINTING: {
                final ErrorHandling errorHandling = getErrorHandling(userID, printerName);
                if (undefinedResourceDTO.getCancelButton() != null) {
                    errorHandling.cancelOnUndefinedResource();
                }
                break;
            }
            case SETTING_EDITION:
            {
                final ErrorHandling errorHandling = getErrorHandling(userID, printerName);
                if(undefinedResourceDTO.getOkButton() != null) {
                    errorHandling.fixAllContradictions(undefinedResourceDTO.getOkButton().isValue());
                }
                else if(undefinedResourceDTO.getCancelButton() != null) {
                    errorHandling.cancelOnUndefinedResource();
                }
                break;
            }
            default: {
                log.error(UndefinedResourceContextType.UNKNOWN_CONTEXT.toString());
                throw new UnsupportedOperationException(UndefinedResourceContextType.UNKNOWN_CONTEXT.toString());
            }
        }


    }

    /**
     * Returns true when the print profile has an undefined delivery, media size or media type, or
     * its media source selection is erroneous; only then are tiles flagged. The checker is built
     * here rather than taken from the map, so no registration is needed.
     */
    public boolean checktemplate(final Template template, final TemplateDTO templateDTO, final String printerName)
    {
        final ErrorHandling contradictionManager = new ErrorHandling(contextManagerProvider, printerName, "");

        final PrintProfile printProfile = template.getPrintProfile();
        // All four checks are computed before the OR, not short-circuited, because setTileWarnings
        // needs each flag separately.
        final boolean hasUndefinedDelivery = contradictionManager.hasUndefinedDelivery(printProfile);
        final boolean hasUndefinedMediaSize = contradictionManager.hasUndefinedMediaSize(printProfile);
        final boolean hasUndefinedMediaType = contradictionManager.hasUndefinedMediaType(printProfile);
        final boolean hasMediaSourceUnavailable = printProfile.getMediaSelectionProfile()
                .getMediaSourceSelectionProfile()
                .isErroneous();

        final boolean result = hasUndefinedDelivery || hasUndefinedMediaSize || hasUndefinedMediaType
                || hasMediaSourceUnavailable;

        if (result)
        {
            setTileWarnings(
                    templateDTO,
                    hasUndefinedDelivery,
                    hasUndefinedMediaSize,
                    hasUndefinedMediaType,
                    hasMediaSourceUnavailable);
        }

        return result;
    }

    private void setTileWarnings(final TemplateDTO template, final boolean hasUndefinedDelivery,
                                 final boolean hasUndefinedMediaSize,
                                 final boolean hasUndefinedMediaType,
                                 final boolean hasMediaSourceUnavailable)
    {
        // The warning list may be null. It is created and stored on the DTO first so the adds
        // below have a list to append to. Flags are appended in fixed order, e.g. delivery and
        // media type both true add PRINT_DELIVERY then MEDIA_TYPE.
        List<SettingType> tilesToColour = template.getPrintProfileLite().getWarningDTO().getTilesToColour();
        if (tilesToColour == null) {
            tilesToColour = new ArrayList<>();
            template.getPrintProfileLite().getWarningDTO().setTilesToColour(tilesToColour);
        }

        if (hasUndefinedDelivery) {
            template.getPrintProfileLite().getWarningDTO().getTilesToColour().add(SettingType.PRINT_DELIVERY);
        }

        if (hasUndefinedMediaSize) {
            template.getPrintProfileLite().getWarningDTO().getTilesToColour().add(SettingType.MEDIA_SIZE);
        }

        if (hasUndefinedMediaType) {
            template.getPrintProfileLite().getWarningDTO().getTilesToColour().add(SettingType.MEDIA_TYPE);
        }

        if (hasMediaSourceUnavailable) {
            template.getPrintProfileLite().getWarningDTO().getTilesToColour().add(SettingType.MEDIA_SOURCE);
        }
    }
}
