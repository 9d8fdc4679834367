package com.obdeza.ops.omens.undefined;

import com.obdeza.ops.model.printprofile.warning.undefinedresource.UndefinedResourceDTO;
import com.obdeza.ops.omens.logic.UndefinedResourcesModel;
import com.obdeza.ops.omens.model.type.ContradictionType;
import com.obdeza.ops.service.settings.SettingTile;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.Template;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Contract for detecting and fixing references to undefined resources in templates, jobs and
 * documents.
 */
public interface IErrorHandling {
    /**
     *
     * @param templateToApply - the template to be checked for undefined resources
     * @return true if the printProfile of the given template contains undefined resources on active catalogues
     */
    boolean hasUndefinedResourceOnTemplate(Template templateToApply);

    boolean hasUndefinedResources(final PrintProfile printProfile, final boolean shouldCheckMediaSource);

    boolean hasUndefinedMediaSize(final PrintProfile printProfile);

    boolean hasUndefinedMediaType(final PrintProfile printProfile);

    /**
     * This method fixes all the references to undefined resources currently
     * recorded in the contradiction model.
     *
     * @param updateModel update the model or not
     */
    void fixAllContradictions(final boolean updateModel);

    Pair<ContradictionType, UndefinedResourceDTO> handleUndefinedResourcesWhenAddingDocuments(Template template);

    /**
     * This method checks if a job contains any references
     * to undefined resources at opening time.
     *  @param job the job whose references are checked
     */
    UndefinedResourceDTO handleUndefinedResourcesWhenOpeningJob(final ComposedJob job);
    /**
     * Returns null when nothing is found. Otherwise the contradictions stay recorded for a later
     * fixAllContradictions or cancelOnUndefinedResource.
     */
    UndefinedResourceDTO handleUndefinedResourcesWhenPrinting();
    /**
     * True when the edited document has contradictions. A null document yields false.
     */
    boolean handleUndefinedResourcesAtSettingEdition(final SettingTile previousSettingTile, ComposedDocument doc);

    UndefinedResourcesModel getModel();

    /**
     * In ErrorHandling, a pending print is ended and its contradictions fixed.
     */
    void cancelOnUndefinedResource();

    boolean hasUndefinedResourceOnJobTemplate(String userId, String printerName);

    boolean hasUndefinedDelivery(final PrintProfile printProfile);

    UndefinedResourceDTO handleUndefinedResourcesWhenAssigningDocuments(String userId, String printerName);
}
