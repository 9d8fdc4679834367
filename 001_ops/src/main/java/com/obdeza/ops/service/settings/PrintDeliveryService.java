/*
 * Maps the output delivery setting, plus the fold program name for folded delivery, between print
 * profiles or specifications and the PrintDeliveryDTO in a PrintProfileLite. setPrintDelivery
 * reads from a specification when one is given and otherwise from the profile. The update methods
 * clone the finishing profile and set the new output delivery on it. For folded delivery they also
 * build finishing options from the named fold program in the printer's default submission queue
 * catalogue, then wrap the result in a new PrintProfile that reuses the other sub-profiles.
 */
package com.obdeza.ops.service.settings;

import com.obdeza.ops.model.printprofile.PrintDeliveryDTO;
import com.obdeza.ops.model.printprofile.PrintProfileLite;
import com.obdeza.ops.service.ContextManagerProvider;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.resources.FoldProgram;
import com.syveno.publisher.client.data.resources.FoldProgramCatalogue;
import com.syveno.publisher.client.data.server.QueueCapabilities;
import com.syveno.publisher.client.data.setting.definition.OutputDelivery;
import com.syveno.publisher.client.data.specification.FinishingSpecification;
import com.syveno.publisher.client.data.specification.PrintSpecification;
import com.syveno.publisher.client.data.template.FinishingProfile;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.Template;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PrintDeliveryService {

    private static final Logger log = LoggerFactory.getLogger(PrintDeliveryService.class);

    /**
     * Supplies the per-printer context, which is used only to reach the fold program catalogue for
     * folded delivery.
     */
    private final ContextManagerProvider contextManagerProvider;

    public PrintDeliveryService(ContextManagerProvider contextManagerProvider) {
        this.contextManagerProvider = contextManagerProvider;
    }

    /**
     * Profile-only variant: it passes a null specification so that the profile branch below is
     * taken.
     */
    public void setPrintDelivery(String printerName, PrintProfile printProfile, PrintProfileLite printProfileLite) {
        setPrintDelivery(printerName, null, printProfile, printProfileLite);
    }

    /**
     * A non-null specification takes precedence, and the profile is then ignored. With both inputs
     * null, an empty DTO is still set on the lite profile. The fold program name is filled in only
     * for FoldedDelivery, so other delivery values leave it unset.
     */
    public void setPrintDelivery(String printerName,
                                 PrintSpecification printSpec,
                                 PrintProfile printProfile,
                                 PrintProfileLite printProfileLite) {

        PrintDeliveryDTO printDeliveryDTO = new PrintDeliveryDTO();

        if (printSpec != null) {
            FinishingSpecification finishingSpec = printSpec.getFinishingSpecification();
            if (OutputDelivery.Value.FoldedDelivery == finishingSpec.getOutputDelivery().getValue()) {
                String foldProgramName = finishingSpec.getFoldProgramName().getValueName();

                printDeliveryDTO.setOutputDelivery(OutputDelivery.Value.FoldedDelivery);
                printDeliveryDTO.setFoldProgramName(foldProgramName);
            } else {
                printDeliveryDTO.setOutputDelivery((OutputDelivery.Value) finishingSpec.getOutputDelivery().getValue());
            }
        }
        else if (printProfile != null) {
            FinishingProfile finishingProfile = printProfile.getFinishingProfile();

            if (OutputDelivery.Value.FoldedDelivery
                    == finishingProfile.getDeliveryDestinationProfile().getOutputDelivery().getValue()) {
                String foldProgramName = finishingProfile.getFinishingOptionsProfile().getFoldProgramName().getValueName();

                printDeliveryDTO.setOutputDelivery(OutputDelivery.Value.FoldedDelivery);
                printDeliveryDTO.setFoldProgramName(foldProgramName);
            } else {
                printDeliveryDTO.setOutputDelivery((OutputDelivery.Value) finishingProfile.getDeliveryDestinationProfile().getOutputDelivery().getValue());
            }

        }
        printProfileLite.setPrintDeliveryDTO(printDeliveryDTO);

    }

    /**
     * No-op when the lite profile has no delivery DTO. Otherwise the document's current profile is
     * rebuilt and stored under the starred template name.
     */
    public void updatePrintDelivery(String printerName, ComposedDocument composedDocument, PrintProfileLite printProfileLite) {
        PrintDeliveryDTO printDeliveryDTO = printProfileLite.getPrintDeliveryDTO();

        if (printDeliveryDTO != null) {
            PrintProfile printProfile = buildNewPrintProfile(composedDocument.getPrintIntent().getPrintProfile(), printDeliveryDTO, printerName);
            composedDocument.updateDocumentSettings(composedDocument.getStarredTemplateName(), printProfile);
        }
    }

    /**
     * A null DTO leaves the template's profile untouched.
     */
    public void updatePrintDelivery(String printerName, Template template, PrintDeliveryDTO dto) {
        if (dto != null) {
            PrintProfile newPrintProfile = buildNewPrintProfile(template.getPrintProfile(), dto, printerName);
            template.setPrintProfile(newPrintProfile);
        }
    }

    /**
     * Edits are made on a clone of the old finishing profile. The layout profile and the other
     * sub-profiles are passed to the new PrintProfile as returned by the old one.
     */
    private PrintProfile buildNewPrintProfile(PrintProfile printProfile, PrintDeliveryDTO dto, String printerName) {
        FinishingProfile oldFinishingProfile = printProfile.getFinishingProfile();
        FinishingProfile newFinishingProfile = oldFinishingProfile.clone();

        FinishingProfile.DeliveryDestinationProfile ddp = newFinishingProfile.getDeliveryDestinationProfile();
        // createNewValue builds a fresh OutputDelivery holding the DTO's value, and it replaces
        // the one on the clone's delivery destination profile.
        OutputDelivery newOD = ddp.getOutputDelivery().createNewValue(dto.getOutputDelivery());
        ddp.setOutputDelivery(newOD);

        // Only folded delivery needs the catalogue lookup. A temporary FinishingProfile built from
        // the new delivery and the program's folder setting group supplies the finishing options
        // copied onto the clone. For any other delivery, the cloned finishing options are kept as
        // they were.
        if (newOD.getValue() == OutputDelivery.Value.FoldedDelivery) {
            QueueCapabilities queueCapabilities =
                    contextManagerProvider.
                            getContextManager(printerName).
                            getServerConfiguration().
                            getDefaultSubmissionQueue().
                            getQueueCapabilities();

            FoldProgramCatalogue catalogue = queueCapabilities.getFoldProgramCatalogue();
            // The DTO's fold program name must match a program in the default queue's catalogue,
            // because the returned program is used without a null check.
            FoldProgram foldProgram = catalogue.getProgram(dto.getFoldProgramName());
            FinishingProfile.FinishingOptionsProfile finishingOptionsProfile =
                    new FinishingProfile(newOD, foldProgram.getFolderSettingGroup())
                            .getFinishingOptionsProfile();
            newFinishingProfile.setFinishingOptionsProfile(finishingOptionsProfile);
        }
        // The destination profile, updated above with the new delivery, is set on the clone again
        // after the finishing options may have been replaced.
        newFinishingProfile.setDeliveryDestinationProfile(ddp);

        return new PrintProfile(
                printProfile.getMediaSelectionProfile(),
                printProfile.getTransformationProfile(),
                printProfile.getInputOrientationProfile(),
                printProfile.getEmulationsProfile(),
                printProfile.getLayoutProfile(),
                printProfile.getRenderingProfile(),
                newFinishingProfile,
                printProfile.getStampingProfile()
        );
    }

}
