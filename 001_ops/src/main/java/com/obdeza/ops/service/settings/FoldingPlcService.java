/*
 * Reads a print profile's folding finishing options into a flat model for the printer settings
 * view, and writes an edited model back as a new print profile. On the read path, setFoldingPlc
 * calls extractAdditionalData, which falls back to the printer's built-in template when no usable
 * profile is given, then converts the result to a FoldingPlcDTO. On the write path, each
 * updateFoldingPlc overload merges the DTO with the current profile into
 * FoldingPlcFinishingAdditionalData and passes it to convertToPrintProfile. That method applies a
 * chain of fold-type rules whose order matters. Punch and reinforcement are stored as the fold
 * types FoldAndPunch and FoldAndReinforce. The model shows them instead as separate flags and a
 * package finishing choice, with the fold type shown as FullFold.
 */
package com.obdeza.ops.service.settings;

import com.obdeza.ops.model.printprofile.FoldingPlcDTO;
import com.obdeza.ops.model.printprofile.PrintProfileLite;
import com.obdeza.ops.service.ContextManagerProvider;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.setting.definition.BindingStrip;
import com.syveno.publisher.client.data.setting.definition.BindingStripOption;
import com.syveno.publisher.client.data.setting.definition.FoldDelivery;
import com.syveno.publisher.client.data.setting.definition.FoldMethod;
import com.syveno.publisher.client.data.setting.definition.FoldOrientation;
import com.syveno.publisher.client.data.setting.definition.FoldPacketLength;
import com.syveno.publisher.client.data.setting.definition.FoldPacketLengthOption;
import com.syveno.publisher.client.data.setting.definition.FoldPacketWidth;
import com.syveno.publisher.client.data.setting.definition.FoldPacketWidthOption;
import com.syveno.publisher.client.data.setting.definition.FoldType;
import com.syveno.publisher.client.data.setting.definition.OutputDelivery;
import com.syveno.publisher.client.data.setting.traits.BindingStripTraits;
import com.syveno.publisher.client.data.setting.traits.FoldDeliveryTraits;
import com.syveno.publisher.client.data.setting.traits.FoldMethodTraits;
import com.syveno.publisher.client.data.setting.traits.FoldPacketWidthTraits;
import com.syveno.publisher.client.data.setting.traits.FoldTypeTraits;
import com.syveno.publisher.client.data.template.FinishingProfile;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.Template;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class FoldingPlcService {
    
    private static final Logger log = LoggerFactory.getLogger(FoldingPlcService.class);    
        
    /**
     * Used only to reach the named printer's built-in template when the given profile is null or
     * its finishing options are marked erroneous.
     */
    private final ContextManagerProvider contextManagerProvider;

    public FoldingPlcService(ContextManagerProvider contextManagerProvider) {
        this.contextManagerProvider = contextManagerProvider;
    }
    
    /**
     * printProfile may be null; printerName is needed only for the built-in template fallback, and
     * the converted result replaces the folding part of printProfileLite.
     */
    public void setFoldingPlc(final String printerName, final PrintProfile printProfile, PrintProfileLite printProfileLite) {
        FoldingPlcFinishingAdditionalData finishingAdditionalData = extractAdditionalData(printProfile, printerName);
        printProfileLite.setFoldingPlc(finishingAdditionalData.convertToFoldingPlcDTO());        
    }
    
    private FoldingPlcFinishingAdditionalData extractAdditionalData(PrintProfile printProfile, final String printerName) {
        PrintProfile savedPrintProfile;
        // The null check runs first, so a null profile never reaches the getters; a non-null
        // profile must have non-null finishing and options profiles.
        if (printProfile == null || printProfile.getFinishingProfile().getFinishingOptionsProfile().isErroneous()) {
            savedPrintProfile = contextManagerProvider.getContextManager(printerName).getTemplateManager().getBuiltInTemplate().getPrintProfile();
        } else {
            savedPrintProfile = printProfile;
        }
        
        FinishingProfile finishingProfile = savedPrintProfile.getFinishingProfile();
        FinishingProfile.FinishingOptionsProfile finishingOptionsProfile = finishingProfile.getFinishingOptionsProfile();               
        
        // Only a Portrait orientation counts as forced portrait; any other orientation, such as
        // Automatic, gives false.
        Boolean isForcePortraitFold = finishingOptionsProfile.getFoldOrientation().getValue() == FoldOrientation.Value.Portrait;
        Boolean isChangeFolderPacketSizeEnabled = finishingOptionsProfile.getFoldPacketWidthOption().getValue() == FoldPacketWidthOption.Value.Present;
        FoldType persistedFoldType = finishingOptionsProfile.getFoldType();
        // The supported values come from each setting's traits, and the casts assume those traits
        // have these concrete types.
        FoldType.Value supportedFoldTypes[] = ((FoldTypeTraits)persistedFoldType.getSettingTraits()).getSupportedValues();
        FoldMethod foldMethod = finishingOptionsProfile.getFoldMethod();
        FoldMethod.Value supportedFoldMethods[] = ((FoldMethodTraits)foldMethod.getSettingTraits()).getSupportedValues();
        FoldDelivery foldDelivery = finishingOptionsProfile.getFoldDelivery();
        FoldDelivery.Value supportedFoldDeliveries[] = ((FoldDeliveryTraits)foldDelivery.getSettingTraits()).getSupportedValues();
        
        // Package finishing is NONE unless the binding strip option is Present; then it is
        // BINDING, or BINDING_WITH_REINFORCEMENT when the persisted fold type is FoldAndReinforce.
        // Example: strip Present with FoldAndPunch gives BINDING.
        PackageFinishing packageFinishing = new PackageFinishing(PackageFinishing.Value.NONE);
        if (finishingOptionsProfile.getBindingStripOption().getValue() == BindingStripOption.Value.Present){
            packageFinishing = new PackageFinishing(PackageFinishing.Value.BINDING);
            if (persistedFoldType.getValue() == FoldType.Value.FoldAndReinforce) {
                packageFinishing = new PackageFinishing(PackageFinishing.Value.BINDING_WITH_REINFORCEMENT);
            }
        }
        
        // NONE and BINDING are always offered; BINDING_WITH_REINFORCEMENT is appended only when
        // the printer supports FoldAndReinforce.
        ArrayList<PackageFinishing> supportedPackageFinishingToAdditionalData = new ArrayList();
        supportedPackageFinishingToAdditionalData.add(new PackageFinishing(PackageFinishing.Value.NONE));
        supportedPackageFinishingToAdditionalData.add(new PackageFinishing(PackageFinishing.Value.BINDING));
        
        Boolean isPunchAvailable = false;
        Boolean isPunchEnabled = false;
        Boolean isReinforcementAvailable = false;
                
        ArrayList<FoldType> supportedFoldTypesToAdditionalData = new ArrayList();
        
        // Splits the supported fold types three ways: FoldAndPunch sets the punch flag,
        // FoldAndReinforce sets the reinforcement flag and adds a package option, and every other
        // value is listed as a selectable fold type. Example: [FullFold, FoldAndPunch, FirstFold]
        // lists FullFold and FirstFold, with punch available and reinforcement not.
        for (int index = 0; index < supportedFoldTypes.length; index++) {
            if (supportedFoldTypes[index] == FoldType.Value.FoldAndPunch) {
                isPunchAvailable = true;
            } else {
                if (supportedFoldTypes[index] == FoldType.Value.FoldAndReinforce) {
                    isReinforcementAvailable = true;
                    supportedPackageFinishingToAdditionalData.add(new PackageFinishing(PackageFinishing.Value.BINDING_WITH_REINFORCEMENT));
                } else {
                    // Each listed entry is built from the persisted setting via createNewValue
                    // with the supported value, so its type matches the persisted one.
                    FoldType ft = (FoldType)persistedFoldType.createNewValue(supportedFoldTypes[index]);
                    supportedFoldTypesToAdditionalData.add(ft);
                }
            }
        }

        // The punch flag reflects only the persisted fold type, not what is supported.
        if (persistedFoldType.getValue() == FoldType.Value.FoldAndPunch) {
            isPunchEnabled = true;
        }
        
        ArrayList<FoldMethod> supportedFoldMethodsToAdditionalData = new ArrayList<>();
        for (int index = 0; index < supportedFoldMethods.length; index++) {
            FoldMethod fm = (FoldMethod)foldMethod.createNewValue(supportedFoldMethods[index]);
            supportedFoldMethodsToAdditionalData.add(fm);
        }
        
        ArrayList<FoldDelivery> supportedFoldDeliveriesToAdditionalData = new ArrayList<>();
        for (int index = 0; index < supportedFoldDeliveries.length; index++) {
            FoldDelivery fd = (FoldDelivery) foldDelivery.createNewValue(supportedFoldDeliveries[index]);
            supportedFoldDeliveriesToAdditionalData.add(fd);
        }
       
        // Binding strip bounds come from its traits and are cast to Integer.
        Integer bindingStripMinValue = (Integer)((BindingStripTraits)finishingOptionsProfile.getBindingStrip().getSettingTraits()).getMinimumValue();
        Integer bindingStripMaxValue = (Integer)((BindingStripTraits)finishingOptionsProfile.getBindingStrip().getSettingTraits()).getMaximumValue();
        Integer bindingStripValue = (Integer)finishingOptionsProfile.getBindingStrip().getValue();
        
        // The width traits hold the range as an array whose entry 0 is taken as the minimum and
        // entry 1 as the maximum, so an array shorter than two entries throws here.
        Integer foldPacketWidthSupportedValues[] = ((FoldPacketWidthTraits)finishingOptionsProfile.getFoldPacketWidth().getSettingTraits()).getSupportedValues();
        Integer foldPacketWidthMinValue = foldPacketWidthSupportedValues[0];
        Integer foldPacketWidthMaxValue = foldPacketWidthSupportedValues[1];
        Integer foldPacketWidthValue = (Integer)finishingOptionsProfile.getFoldPacketWidth().getValue();

        // Length bounds are read the same way as the width bounds, from entries 0 and 1.
        Integer foldPacketLengthSupportedValues[] = finishingOptionsProfile.getFoldPacketLength().getSettingTraits().getSupportedValues();
        Integer foldPacketLengthMinValue = foldPacketLengthSupportedValues[0];
        Integer foldPacketLengthMaxValue = foldPacketLengthSupportedValues[1];
        Integer foldPacketLengthValue = (Integer)finishingOptionsProfile.getFoldPacketLength().getValue();
                               
        FoldingPlcFinishingAdditionalData finishingAdditionalData = new FoldingPlcFinishingAdditionalData();        
        // Punched and reinforced types are shown as FullFold, because those two values never enter
        // the selectable fold type list.
        FoldType displayFoldType = getFoldTypeToDisplay(persistedFoldType);
        finishingAdditionalData.setFoldType(displayFoldType);
        finishingAdditionalData.setFoldMethod(foldMethod);
        finishingAdditionalData.setFoldDelivery(foldDelivery);
        finishingAdditionalData.setPackageFinishing(packageFinishing);
        finishingAdditionalData.setForcePortraitFold(isForcePortraitFold);
        finishingAdditionalData.setChangeFolderPacketSizeEnabled(isChangeFolderPacketSizeEnabled);
        finishingAdditionalData.setSupportedFoldTypes(supportedFoldTypesToAdditionalData);
        finishingAdditionalData.setSupportedFoldMethods(supportedFoldMethodsToAdditionalData);
        finishingAdditionalData.setSupportedFoldDeliveries(supportedFoldDeliveriesToAdditionalData);
        finishingAdditionalData.setSupportedPackageFinishing(supportedPackageFinishingToAdditionalData);
        finishingAdditionalData.setPunchAvailable(isPunchAvailable);
        finishingAdditionalData.setPunchEnabled(isPunchEnabled);
        finishingAdditionalData.setReinforcementAvailable(isReinforcementAvailable);
        
        finishingAdditionalData.setBindingStripValue(bindingStripValue);
        finishingAdditionalData.setBindingStripMinValue(bindingStripMinValue);
        finishingAdditionalData.setBindingStripMaxValue(bindingStripMaxValue);

        finishingAdditionalData.setPacketSizeWidth(foldPacketWidthValue);
        finishingAdditionalData.setPacketSizeWidthMinValue(foldPacketWidthMinValue);
        finishingAdditionalData.setPacketSizeWidthMaxValue(foldPacketWidthMaxValue);
        
        finishingAdditionalData.setPacketSizeLength(foldPacketLengthValue);
        finishingAdditionalData.setPacketSizeLengthMinValue(foldPacketLengthMinValue);
        finishingAdditionalData.setPacketSizeLengthMaxValue(foldPacketLengthMaxValue);
                
        return finishingAdditionalData;
    }
    
    /**
     * Returns null for null input, a new FullFold setting for FoldAndPunch or FoldAndReinforce,
     * and the same object for any other value.
     */
    private FoldType getFoldTypeToDisplay(FoldType persistedFoldType) {
        if (persistedFoldType == null){
            return null;
        }
        
        switch ((FoldType.Value)persistedFoldType.getValue()) {
            case FoldAndPunch:
            case FoldAndReinforce:
                return (FoldType) persistedFoldType.createNewValue(FoldType.Value.FullFold);
            default:
                return persistedFoldType;
        }
    } 
    
    /**
     * Reads the profile from the document's print intent, merges it with the DTO, and builds a new
     * profile, which is stored under the document's starred template name.
     */
    public void updateFoldingPlc(ComposedDocument composedDocument, final FoldingPlcDTO foldingPlcDTO) {
        PrintProfile newPrintProfile = null;
        
        FoldingPlcFinishingAdditionalData finishingAdditionalData = new FoldingPlcFinishingAdditionalData();
        finishingAdditionalData.setFinishingAdditionalData(composedDocument.getPrintIntent().getPrintProfile(), foldingPlcDTO);
        
        newPrintProfile = convertToPrintProfile(finishingAdditionalData, composedDocument.getPrintIntent().getPrintProfile());
        
        composedDocument.updateDocumentSettings(composedDocument.getStarredTemplateName(), newPrintProfile);
    }
    
    /**
     * Same merge and conversion as the document overload, but the result replaces the template's
     * own print profile.
     */
    public void updateFoldingPlc(Template template, final FoldingPlcDTO foldingPlcDTO) {
        PrintProfile newPrintProfile = null;
        
        FoldingPlcFinishingAdditionalData finishingAdditionalData = new FoldingPlcFinishingAdditionalData();
        finishingAdditionalData.setFinishingAdditionalData(template.getPrintProfile(), foldingPlcDTO);
        
        newPrintProfile = convertToPrintProfile(finishingAdditionalData, template.getPrintProfile());
        
        template.setPrintProfile(newPrintProfile);
    }
    
    /**
     * Builds a new PrintProfile in which only the finishing profile changes. Values are set on a
     * clone of the finishing profile and on a clone of the old options profile, while the old
     * options profile supplies every value the model leaves null.
     */
    private PrintProfile convertToPrintProfile(final FoldingPlcFinishingAdditionalData finishingData, final PrintProfile oldPrintProfile) {
        FinishingProfile oldFinishingProfile = oldPrintProfile.getFinishingProfile();
        FinishingProfile newFinishingProfile = oldPrintProfile.getFinishingProfile().clone();
        
        FinishingProfile.DeliveryDestinationProfile oldDeliveryDestinationProfile = oldFinishingProfile.getDeliveryDestinationProfile();
        FinishingProfile.DeliveryDestinationProfile newDeliveryDestinationProfile = newFinishingProfile.getDeliveryDestinationProfile();
        // Any folding update forces output delivery to FoldedDelivery, whatever it was before.
        newDeliveryDestinationProfile.setOutputDelivery(oldDeliveryDestinationProfile.getOutputDelivery().createNewValue(OutputDelivery.Value.FoldedDelivery));
        
        FinishingProfile.FinishingOptionsProfile oldFinishingOptionsProfile = oldFinishingProfile.getFinishingOptionsProfile();
        // The options are cloned from the old profile's options, not taken from
        // newFinishingProfile, and the clone later replaces the new profile's options.
        FinishingProfile.FinishingOptionsProfile newFinishingOptionsProfile = oldFinishingOptionsProfile.clone();

        // A null in the model means the old setting is kept; the same holds for method and
        // delivery below.
        FoldType foldTypeFromModel = finishingData.getFoldType();
        FoldType foldTypeApplyed = foldTypeFromModel != null ? foldTypeFromModel : oldFinishingOptionsProfile.getFoldType();
        
        FoldMethod foldMethodFromModel = finishingData.getFoldMethod();
        FoldMethod foldMethodApplied = foldMethodFromModel != null ? foldMethodFromModel : oldFinishingOptionsProfile.getFoldMethod();
        
        FoldDelivery foldDeliveryFromModel = finishingData.getFoldDelivery();
        FoldDelivery foldDeliveryApplyed = foldDeliveryFromModel != null ? foldDeliveryFromModel : oldFinishingOptionsProfile.getFoldDelivery();
        
        PackageFinishing packageFinishingFromModel = finishingData.getPackageFinishing();
        // apply or keep reinforcement according to the package finishing
        foldTypeApplyed = getFoldTypeApplyedViaDrawingMethod(packageFinishingFromModel, foldTypeApplyed, oldFinishingOptionsProfile);
        
        // Null keeps the old orientation, true gives Portrait and false gives Automatic.
        Boolean foldOrientationFromModel = finishingData.isForcePortraitFold();
        FoldOrientation foldOrientationApplyed = oldFinishingOptionsProfile.getFoldOrientation();
        foldOrientationApplyed = getFoldOrientationApplyed(foldOrientationFromModel, foldOrientationApplyed);
        
        // One flag drives both the length and width options, so they always switch together.
        Boolean foldPacketSizeOptionFromModel = finishingData.isChangeFolderPacketSizeEnabled();
        FoldPacketLengthOption foldPacketLengthOptionApplyed = getFoldPacketLengthApplyed(foldPacketSizeOptionFromModel, oldFinishingOptionsProfile);
        FoldPacketWidthOption foldPacketWidthOptionApplyed = getFoldPacketWidthApplyed(foldPacketSizeOptionFromModel, oldFinishingOptionsProfile);
        
        // Must be settled before the punch rule, which only applies FoldAndPunch when this option
        // is not None.
        BindingStripOption bindingStripOptionApplyed = oldFinishingOptionsProfile.getBindingStripOption();
        bindingStripOptionApplyed = getBindingStripApplyed(packageFinishingFromModel, bindingStripOptionApplyed);
        
        // The punch rule runs after the reinforcement rule, so a FoldAndReinforce set there is not
        // a FullFold here and cannot also become FoldAndPunch.
        Boolean isPunchEnabled = finishingData.isPunchEnabled();
        foldTypeApplyed = getFoldTypeViaFinishingOption(isPunchEnabled, foldTypeApplyed, oldFinishingOptionsProfile, bindingStripOptionApplyed);
        
        // The binding strip value replaces the old one only when given; it is not checked against
        // the min and max read on the extract path.
        BindingStrip bindingStripApplyed = oldFinishingOptionsProfile.getBindingStrip();        
        Integer bindingStripFromModel = finishingData.getBindingStripValue();        
        if (bindingStripFromModel != null) {
            bindingStripApplyed = (BindingStrip)bindingStripApplyed.createNewValue(bindingStripFromModel);
        }
        
        // Width and length follow the same rule: a non-null model value replaces the old setting,
        // and a null keeps it.
        Integer foldPacketWidthFromModel = finishingData.getPacketSizeWidth();
        FoldPacketWidth foldPacketWidthApplyed = oldFinishingOptionsProfile.getFoldPacketWidth();
        if (foldPacketWidthFromModel != null) {
            foldPacketWidthApplyed = (FoldPacketWidth)foldPacketWidthApplyed.createNewValue(finishingData.getPacketSizeWidth());
        }
        
        FoldPacketLength foldPacketLengthApplyed;
        Integer foldPacketLengthFromModel = finishingData.getPacketSizeLength();
        foldPacketLengthApplyed = oldFinishingOptionsProfile.getFoldPacketLength();
        if (foldPacketLengthFromModel != null) {
            foldPacketLengthApplyed = (FoldPacketLength)foldPacketLengthApplyed.createNewValue(foldPacketLengthFromModel);
        }
        
        // These last rules run in this order. FirstFold forces FirstFold delivery, the Ericsson
        // and AFNOR methods drop reinforcement, and Stacker delivery drops punch. Example: model
        // FullFold with BINDING_WITH_REINFORCEMENT and method AFNOR becomes FoldAndReinforce
        // earlier, then FullFold here.
        foldDeliveryApplyed = getFoldDeliveryWhenFirstFold(foldTypeApplyed, foldDeliveryApplyed);
        foldTypeApplyed = getFoldTypeApplyedViaDrawingMethod(foldMethodApplied, foldTypeApplyed);
        foldTypeApplyed = getFoldTypeViaDeliveryOption(foldDeliveryApplyed, foldTypeApplyed);
               
        newFinishingOptionsProfile.setFoldType(foldTypeApplyed);
        newFinishingOptionsProfile.setExtendedFoldOptions(foldPacketWidthOptionApplyed, foldPacketWidthApplyed, foldPacketLengthOptionApplyed, foldPacketLengthApplyed, foldOrientationApplyed, foldMethodApplied, foldDeliveryApplyed, bindingStripOptionApplyed, bindingStripApplyed);       
        // Cleared so that a later extractAdditionalData reads this profile instead of falling back
        // to the built-in template.
        newFinishingOptionsProfile.setErroneous(false);
                                               
        newFinishingProfile.setDeliveryDestinationProfile(newDeliveryDestinationProfile);
        newFinishingProfile.setFinishingOptionsProfile(newFinishingOptionsProfile);
        
        // Every sub-profile except finishing is passed through from the old profile.
        PrintProfile newPrintProfile = new PrintProfile(oldPrintProfile.getMediaSelectionProfile(), oldPrintProfile.getTransformationProfile(), 
                oldPrintProfile.getInputOrientationProfile(), oldPrintProfile.getEmulationsProfile(), oldPrintProfile.getLayoutProfile(), 
                oldPrintProfile.getRenderingProfile(), newFinishingProfile, oldPrintProfile.getStampingProfile());
                
        return newPrintProfile;
    }

    /**
     * A FirstFold type overrides any delivery, including one chosen in the model, with FirstFold
     * delivery; any other type leaves delivery unchanged.
     */
    private static FoldDelivery getFoldDeliveryWhenFirstFold(FoldType foldTypeApplyed, FoldDelivery foldDeliveryApplyed) {
        if (foldTypeApplyed.getValue() == FoldType.Value.FirstFold) {
            foldDeliveryApplyed = (FoldDelivery)foldDeliveryApplyed.createNewValue(FoldDelivery.Value.FirstFold);
        }
        return foldDeliveryApplyed;
    }

    /**
     * Retrieve the FoldType according to the punch option:
     * <ul>
     *   <li>not given: a persisted FoldAndPunch is kept when FullFold is applied</li>
     *   <li>enabled: FullFold becomes FoldAndPunch when a binding strip option is set</li>
     * </ul>
     * @param isPunchEnabled
     * @param foldTypeApplyed
     * @param oldFinishingOptionsProfile
     * @param bindingStripOptionApplyed
     * @return punch type if applicable, or else the applied fold type
     */
    private static FoldType getFoldTypeViaFinishingOption(Boolean isPunchEnabled, FoldType foldTypeApplyed,
            FinishingProfile.FinishingOptionsProfile oldFinishingOptionsProfile, BindingStripOption bindingStripOptionApplyed) {
        if (isPunchEnabled == null) {
            if (FoldType.Value.FullFold == foldTypeApplyed.getValue() 
                    && FoldType.Value.FoldAndPunch == oldFinishingOptionsProfile.getFoldType().getValue()) {
                foldTypeApplyed = oldFinishingOptionsProfile.getFoldType();
            }
        } else {
            // With false, the applied type is returned as is. With true, only FullFold changes,
            // and a None binding strip option blocks it: punch true, FullFold and strip None stays
            // FullFold.
            if (isPunchEnabled 
                    && FoldType.Value.FullFold == foldTypeApplyed.getValue()
                    && bindingStripOptionApplyed.getValue() != BindingStripOption.Value.None) {
                foldTypeApplyed = (FoldType) foldTypeApplyed.createNewValue(FoldType.Value.FoldAndPunch);
            }
        }
        return foldTypeApplyed;
    }

    /**
     * Null keeps the old length option, true gives Present and false gives None.
     */
    private FoldPacketLengthOption getFoldPacketLengthApplyed(Boolean foldPacketSizeOptionFromModel, FinishingProfile.FinishingOptionsProfile oldFinishingOptionsProfile) {
        FoldPacketLengthOption length = oldFinishingOptionsProfile.getFoldPacketLengthOption();
        if (foldPacketSizeOptionFromModel != null) {
            if (foldPacketSizeOptionFromModel) {
                length = oldFinishingOptionsProfile.getFoldPacketLengthOption().createNewValue(FoldPacketLengthOption.Value.Present);
            } else {
                length = oldFinishingOptionsProfile.getFoldPacketLengthOption().createNewValue(FoldPacketLengthOption.Value.None);
            }
        }
        return length; 
    }

    /**
     * Mirrors the length option: null keeps the old width option, true gives Present and false
     * gives None.
     */
    private FoldPacketWidthOption getFoldPacketWidthApplyed(Boolean foldPacketSizeOptionFromModel, FinishingProfile.FinishingOptionsProfile oldFinishingOptionsProfile) {
        FoldPacketWidthOption width = oldFinishingOptionsProfile.getFoldPacketWidthOption();
        if (foldPacketSizeOptionFromModel != null) {
            if (foldPacketSizeOptionFromModel) {
                width = (FoldPacketWidthOption) oldFinishingOptionsProfile.getFoldPacketWidthOption().createNewValue(FoldPacketWidthOption.Value.Present);
            } else {
                width = (FoldPacketWidthOption) oldFinishingOptionsProfile.getFoldPacketWidthOption().createNewValue(FoldPacketWidthOption.Value.None);
            }
        }
        return width;
    }
    
    /**
     * set the foldType = FullFold when FoldAndPunch is delivered to the stacker
     * @param foldDeliveryApplyed
     * @param foldTypeApplyed
     * @return the applied fold type
     */
    private static FoldType getFoldTypeViaDeliveryOption(FoldDelivery foldDeliveryApplyed, FoldType foldTypeApplyed) {
        if (foldDeliveryApplyed.getValue() == FoldDelivery.Value.Stacker
                && foldTypeApplyed.getValue() == FoldType.Value.FoldAndPunch) {
            foldTypeApplyed = (FoldType) foldTypeApplyed.createNewValue(FoldType.Value.FullFold);
        }
        return foldTypeApplyed;
    }

    /**
     * With the Ericsson or AFNOR fold method, FoldAndReinforce becomes FullFold; other types, or
     * other methods, pass through.
     */
    private static FoldType getFoldTypeApplyedViaDrawingMethod(FoldMethod foldMethodApplied, FoldType foldTypeApplyed) {
        if ((foldMethodApplied.getValue() == FoldMethod.Value.Ericsson 
                    || foldMethodApplied.getValue() == FoldMethod.Value.AFNOR)
                && foldTypeApplyed.getValue() == FoldType.Value.FoldAndReinforce) {
            foldTypeApplyed = (FoldType) foldTypeApplyed.createNewValue(FoldType.Value.FullFold);
        }
        return foldTypeApplyed;
    }

    /**
     * Null keeps the old option; BINDING and BINDING_WITH_REINFORCEMENT both give Present, and any
     * other package finishing, such as NONE, gives None.
     */
    private static BindingStripOption getBindingStripApplyed(PackageFinishing packageFinishingFromModel, BindingStripOption bindingStripOptionApplyed) {
        if (packageFinishingFromModel != null) {
            if ((packageFinishingFromModel.getValue() == PackageFinishing.Value.BINDING 
                    || packageFinishingFromModel.getValue() == PackageFinishing.Value.BINDING_WITH_REINFORCEMENT)) {
                bindingStripOptionApplyed = (BindingStripOption) bindingStripOptionApplyed.createNewValue(BindingStripOption.Value.Present);
            } else {
                bindingStripOptionApplyed = (BindingStripOption) bindingStripOptionApplyed.createNewValue(BindingStripOption.Value.None);
            }
        }
        return bindingStripOptionApplyed;
    }

    /**
     * Null leaves the given orientation unchanged; otherwise a new setting is built from it with
     * Portrait or Automatic.
     */
    private static FoldOrientation getFoldOrientationApplyed(Boolean foldOrientationFromModel, FoldOrientation foldOrientationApplyed) {
        if (foldOrientationFromModel != null) {
            if (foldOrientationFromModel) {
                foldOrientationApplyed = (FoldOrientation) foldOrientationApplyed.createNewValue(FoldOrientation.Value.Portrait);
            } else {
                foldOrientationApplyed = (FoldOrientation) foldOrientationApplyed.createNewValue(FoldOrientation.Value.Automatic);
            }
        }
        return foldOrientationApplyed;
    }

    /**
     * With no package finishing, a FullFold from the model is taken as the displayed form of a
     * persisted FoldAndReinforce, so the persisted setting is restored. With
     * BINDING_WITH_REINFORCEMENT, only FullFold is raised to FoldAndReinforce, and any other fold
     * type passes through.
     */
    private static FoldType getFoldTypeApplyedViaDrawingMethod(PackageFinishing packageFinishingFromModel,
            FoldType foldTypeApplyed, FinishingProfile.FinishingOptionsProfile oldFinishingOptionsProfile) {
        if (packageFinishingFromModel == null) {
            if (FoldType.Value.FullFold == foldTypeApplyed.getValue() 
                    && FoldType.Value.FoldAndReinforce == oldFinishingOptionsProfile.getFoldType().getValue()) {
                foldTypeApplyed = oldFinishingOptionsProfile.getFoldType();
            }
        } else {
            if (packageFinishingFromModel.getValue() == PackageFinishing.Value.BINDING_WITH_REINFORCEMENT 
                && foldTypeApplyed.getValue() == FoldType.Value.FullFold) {
                foldTypeApplyed = (FoldType) foldTypeApplyed.createNewValue(FoldType.Value.FoldAndReinforce);
            }
        }
        return foldTypeApplyed;
    }      
}
