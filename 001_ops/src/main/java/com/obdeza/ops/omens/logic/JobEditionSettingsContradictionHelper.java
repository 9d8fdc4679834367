package com.obdeza.ops.omens.logic;

import com.obdeza.ops.omens.model.TileContradictionModel;
import com.obdeza.ops.service.settings.SettingType;
import com.syveno.publisher.client.data.able.OutputRestriction;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.setting.definition.OutputDelivery;
import com.syveno.publisher.client.data.specification.PrintSpecification;
import com.syveno.publisher.client.logic.api.AutoBehaviorManager;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

/**
 * Base for helpers that check one document at a time. Subclasses decide which setting types are
 * checked.
 */
public abstract class JobEditionSettingsContradictionHelper extends SettingsContradictionHelper {

    protected final boolean areMultipledocumentsSelected;


    protected JobEditionSettingsContradictionHelper(boolean areMultipledocumentsSelected,
                                                    TileContradictionModel tileContradictionModel,
                                                    String printerName,
                                                    String printerModel,
                                                    OutputDelivery.Value canDeliveryBeRest) {
        // The superclass takes the delivery value before the printer model, the reverse of this
        // constructor's order.
        super(tileContradictionModel, printerName, canDeliveryBeRest, printerModel);
        this.areMultipledocumentsSelected = areMultipledocumentsSelected;

    }


    /**
     * Compute if changing a value create a contradiction.
     * If it did a warning is added to the contradiction model.
     * This method is called by a single document context only
     * @param composedDocument {@link ComposedDocument}
     * @param settingType SettingType that changed
     */
    public void checkForContradiction(ComposedDocument composedDocument, SettingType settingType) {
    	// Every call takes the single-document path, whatever areMultipledocumentsSelected holds.
    	checkContradictionForSingleDocument(composedDocument, settingType);
    }

    /**
     * Returns null without asking the auto behavior manager when the document has no print
     * specification, finishing specification or output delivery. Callers treat null as no
     * restriction.
     */
    protected OutputRestriction getOutputRestriction(final ComposedDocument composedDocument, String printerName) {
        PrintSpecification printSpecification = composedDocument.getPrintSpecification();
        if(printSpecification != null) {
            // The manager comes from the context registered for this printer name.
            final AutoBehaviorManager ableManager = PublisherContextManager.getInstance(printerName).getAutoBehaviorManager();
            if (printSpecification.getFinishingSpecification() != null && printSpecification.getFinishingSpecification().getOutputDelivery() != null) {
                return ableManager.getOutputRestriction(composedDocument);
            }
        }
        return null;
    }

    /**
     * Compute if changing a value with a single document context create a contradiction.
     * If it did a warning is added to the contradiction model.
     * @param composedDocument selected Document
     * @param settingType SettingType that changed
     */
    protected abstract void checkContradictionForSingleDocument(ComposedDocument composedDocument, SettingType settingType);

}
