/*
 * Converts finishing data for a folder between the profile's setting objects and the folding DTO
 * used by the view. convertToFoldingPlcDTO turns each supported list into a dropdown of enum names
 * with the current selection, and each numeric value with its bounds into a metric spinner.
 * setFinishingAdditionalData reads a DTO back, taking bounds and setting templates from the print
 * profile's finishing options and rebuilding each selection through valueOf on the chosen name.
 * Dropdown strings are written as Value.name() and parsed with valueOf, so a name outside the enum
 * throws IllegalArgumentException.
 */
package com.obdeza.ops.service.settings;

import com.obdeza.ops.model.printprofile.FoldingDropdownDTO;
import com.obdeza.ops.model.printprofile.FoldingPlcDTO;
import com.obdeza.ops.model.printprofile.SpinnerDTO;
import com.obdeza.ops.utils.Utils;
import com.syveno.publisher.client.data.setting.definition.FoldDelivery;
import com.syveno.publisher.client.data.setting.definition.FoldMethod;
import com.syveno.publisher.client.data.setting.definition.FoldType;
import com.syveno.publisher.client.data.setting.traits.BindingStripTraits;
import com.syveno.publisher.client.data.setting.traits.FoldPacketWidthTraits;
import com.syveno.publisher.client.data.template.FinishingProfile;
import com.syveno.publisher.client.data.template.PrintProfile;

import java.util.ArrayList;
import java.util.List;

public class FoldingPlcFinishingAdditionalData extends FinishingAdditionalData{

    public FoldingPlcFinishingAdditionalData(){
        super();
    }

    /* Folding data */

    public FoldingPlcDTO convertToFoldingPlcDTO() {
        // Every supported list and current selection must be set before this runs, since each is
        // dereferenced without a null check.
        FoldingPlcDTO folding = new FoldingPlcDTO();

        {
            FoldingDropdownDTO foldType = new FoldingDropdownDTO();
            List<String> dropdownFoldTypes = new ArrayList<>();
            List<FoldType> supportedFoldTypes = getSupportedFoldTypes();
            for (FoldType ft : supportedFoldTypes) {
                // The enum constant's name is what the view shows and sends back;
                // setFinishingAdditionalData parses it with FoldType.Value.valueOf.
                dropdownFoldTypes.add(ft.getValue().name());
            }
            // The selection is not checked against the dropdown, so it can name a value missing
            // from the supported list.
            foldType.setSelected(getFoldType().getValue().name());
            foldType.setDropdown(dropdownFoldTypes);

            /* Drawing method */
            FoldingDropdownDTO drawingMethod = new FoldingDropdownDTO();
            List<String> dropdownDrawingMethod = new ArrayList<>();
            List<FoldMethod> supportedDrawingMethod = getSupportedFoldMethods();
            for (FoldMethod fm : supportedDrawingMethod) {
                dropdownDrawingMethod.add((fm.getValue().name()));
            }
            drawingMethod.setSelected(getFoldMethod().getValue().name());
            drawingMethod.setDropdown(dropdownDrawingMethod);

            /* Package delivery */
            FoldingDropdownDTO packageDelivery = new FoldingDropdownDTO();
            List<String> dropdownPackageDelivery = new ArrayList<>();
            List<FoldDelivery> supportedFoldDeliveries = getSupportedFoldDeliveries();
            for (FoldDelivery fd : supportedFoldDeliveries) {
                dropdownPackageDelivery.add(fd.getValue().name());
            }
            packageDelivery.setSelected(getFoldDelivery().getValue().name());
            packageDelivery.setDropdown(dropdownPackageDelivery);

            /* Package finishing */
            FoldingDropdownDTO packageFinishing = new FoldingDropdownDTO();
            List<String> dropdownPackageFinishing = new ArrayList<>();
            List<PackageFinishing> supportedPackageFinishing = getSupportedPackageFinishing();
            for (PackageFinishing pf : supportedPackageFinishing) {
                dropdownPackageFinishing.add(pf.getValue().name());
            }
            packageFinishing.setSelected(getPackageFinishing().getValue().name());
            packageFinishing.setDropdown(dropdownPackageFinishing);

            /* Binding strip */
            SpinnerDTO bindingStrip = new SpinnerDTO();
            // The value and both bounds go through the same conversion, so the spinner's range
            // stays in step with its value in metric terms.
            bindingStrip.setValue(Utils.convertUnitToMetrics(getBindingStripValue()));
            bindingStrip.setMin(Utils.convertUnitToMetrics(getBindingStripMinValue()));
            bindingStrip.setMax(Utils.convertUnitToMetrics(getBindingStripMaxValue()));

            /* Width */
            SpinnerDTO width = new SpinnerDTO();
            width.setValue(Utils.convertUnitToMetrics(getPacketSizeWidth()));
            width.setMin(Utils.convertUnitToMetrics(getPacketSizeWidthMinValue()));
            width.setMax(Utils.convertUnitToMetrics(getPacketSizeWidthMaxValue()));

            /* Length */
            SpinnerDTO length = new SpinnerDTO();
            length.setValue(Utils.convertUnitToMetrics(getPacketSizeLength()));
            length.setMin(Utils.convertUnitToMetrics(getPacketSizeLengthMinValue()));
            length.setMax(Utils.convertUnitToMetrics(getPacketSizeLengthMaxValue()));

            /* Set data */
            folding.setFoldType(foldType);
            // The fold method is presented to the view under the name drawing method.
            folding.setDrawingMethod(drawingMethod);
            folding.setPackageDelivery(packageDelivery);
            folding.setPackageFinishing(packageFinishing);
            // Maps the force-portrait-fold flag to the DTO's left-trailing-edge-top option;
            // setFinishingAdditionalData maps it back.
            folding.setLeftTrailingEdgeTop(isForcePortraitFold());
            folding.setFoldedPackageSize(isChangeFolderPacketSizeEnabled());
            folding.setBindingStrip(bindingStrip);
            folding.setWidth(width);
            folding.setLength(length);
        }
        return folding;
    }

    /**
     * Takes the flags and numeric values from the DTO but takes bounds and setting templates from
     * the profile, so the profile must carry a fold type, binding strip, fold packet width and
     * length, fold method and fold delivery.
     */
    public void setFinishingAdditionalData(PrintProfile printProfile, FoldingPlcDTO folding) {
        FinishingProfile finishingProfile = printProfile.getFinishingProfile();
        FinishingProfile.FinishingOptionsProfile finishingOptionsProfile = finishingProfile.getFinishingOptionsProfile();

        // The two checkboxes are copied straight over with no dependency on other fields.
        setForcePortraitFold(folding.isLeftTrailingEdgeTop());
        setChangeFolderPacketSizeEnabled(folding.isFoldedPackageSize());

        // PunchType
        {
            // Punch is enabled from the fold type already stored in the profile, not from the one
            // selected in this DTO, which is only applied further down.
            boolean isPunchEnabled = false;
            FoldType persistedFoldType = finishingOptionsProfile.getFoldType();
            if (persistedFoldType.getValue() == FoldType.Value.FoldAndPunch) {
                isPunchEnabled = true;
            }
            setPunchEnabled(isPunchEnabled);
        }

        // fetch BindingStrip min, max;
        Integer bindingStripMinValue = ((BindingStripTraits) finishingOptionsProfile.getBindingStrip().getSettingTraits()).getMinimumValue();
        // The binding strip bounds come from explicit minimum and maximum values in its traits.
        Integer bindingStripMaxValue = ((BindingStripTraits) finishingOptionsProfile.getBindingStrip().getSettingTraits()).getMaximumValue();
        // fetch width min, max;
        Integer[] foldPacketWidthSupportedValues = ((FoldPacketWidthTraits) finishingOptionsProfile.getFoldPacketWidth().getSettingTraits()).getSupportedValues();
        // The packet width traits give their bounds as a supported-values array read as {min,
        // max}; for {100, 900}, min is 100 and max is 900. An array shorter than two throws.
        Integer foldPacketWidthMinValue = foldPacketWidthSupportedValues[0];
        Integer foldPacketWidthMaxValue = foldPacketWidthSupportedValues[1];
        // fetch length min, max;
        Integer[] foldPacketLengthSupportedValues = finishingOptionsProfile.getFoldPacketLength().getSettingTraits().getSupportedValues();
        // Length bounds follow the same {min, max} layout as width, but come from the traits
        // without a cast.
        Integer foldPacketLengthMinValue = foldPacketLengthSupportedValues[0];
        Integer foldPacketLengthMaxValue = foldPacketLengthSupportedValues[1];

        // existing values

        setBindingStripValue(Utils.convertMetricsToUnit(folding.getBindingStrip().getValue(), bindingStripMinValue, bindingStripMaxValue));
        // Each metric value from the DTO is turned back into the setting's unit with that
        // setting's bounds passed along.
        setPacketSizeWidth(Utils.convertMetricsToUnit(folding.getWidth().getValue(), foldPacketWidthMinValue, foldPacketWidthMaxValue));
        setPacketSizeLength(Utils.convertMetricsToUnit(folding.getLength().getValue(), foldPacketLengthMinValue, foldPacketLengthMaxValue));

        /* Set data */
        setFoldType(finishingOptionsProfile.getFoldType().createNewValue(FoldType.Value.valueOf(folding.getFoldType().getSelected())));
        // createNewValue on the profile's own setting keeps that setting's traits and changes only
        // the value, here the drawing method chosen in the DTO.
        setFoldMethod(finishingOptionsProfile.getFoldMethod().createNewValue(FoldMethod.Value.valueOf(folding.getDrawingMethod().getSelected())));
        setFoldDelivery(finishingOptionsProfile.getFoldDelivery().createNewValue(FoldDelivery.Value.valueOf(folding.getPackageDelivery().getSelected())));
        // Unlike the fold settings, package finishing is built directly from the parsed enum value
        // rather than from a profile template.
        setPackageFinishing(new PackageFinishing(PackageFinishing.Value.valueOf(folding.getPackageFinishing().getSelected())));
    }
}
