package com.obdeza.ops.service.settings;

import com.obdeza.ops.model.printprofile.PrintProfileLite;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.settings.ImageAlignment;
import com.syveno.publisher.client.data.template.LayoutProfile;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.Template;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PositioningIPFService {

    private static final Logger log = LoggerFactory.getLogger(PositioningIPFService.class);

    /**
     * Copies the IPF toggle onto the lite profile: true only when the default alignment is
     * CenterOfImage. A null print profile gives false. printProfileLite must be non-null on both
     * paths.
     */
    public void setPositioningIPF(final PrintProfile printProfile, final PrintProfileLite printProfileLite){
        if (printProfile != null) {
            // Assumes a non-null profile always has a layout profile and an alignment profile.
            final ImageAlignment alignment =printProfile.getLayoutProfile().getAlignmentProfile().getDefaultAlignmentValue();
            printProfileLite.setPositionToggleIPF(this.updateTogglePosition(alignment));
        }
        else{
            printProfileLite.setPositionToggleIPF(false);
        }
    }

    /**
     * Checks if the requested alignment value is equal to "CenterOfImage".
     * @param alignment the requested alignment that it checked.
     * @return true, if the requested alignment value is equal to "CenterOfImage". False otherwise.
     */
    private boolean updateTogglePosition(final ImageAlignment alignment){
        return alignment == ImageAlignment.CenterOfImage;
    }


    public void updatePositioningIPF(ComposedDocument composedDocument, PrintProfileLite newPrintProfile) {
        // The toggle is read from the lite profile, and the rebuilt profile is stored under the
        // document's starred template name.
        PrintProfile newProfile = buildNewPrintProfile(newPrintProfile.isPositionToggleIPF(), composedDocument.getPrintIntent().getPrintProfile());
        composedDocument.updateDocumentSettings(composedDocument.getStarredTemplateName(), newProfile);
    }

    public void updatePositioningIPF(Template template, boolean positionToggleIPF) {
        final PrintProfile printProfile = this.buildNewPrintProfile(positionToggleIPF, template.getPrintProfile());
        template.setPrintProfile(printProfile);
    }

    /**
     * Create a new print profile, containing a new alignment value, based on the old print profile
     * @param positionToggle the new wanted alignment value, converted to a boolean
     * @param oldPrintProfile the old print profile
     * @return a new print profile, with changed new alignment value.
     */
    private PrintProfile buildNewPrintProfile(boolean positionToggle, final PrintProfile oldPrintProfile){
        // Only the layout profile is rebuilt. Every other sub-profile is passed through from the
        // old profile as the same object.
        LayoutProfile newLayoutProfile = this.buildLayoutProfile(positionToggle, oldPrintProfile);
        PrintProfile newPrintProfile = new PrintProfile(
                oldPrintProfile.getMediaSelectionProfile(),
                oldPrintProfile.getTransformationProfile(),
                oldPrintProfile.getInputOrientationProfile(),
                oldPrintProfile.getEmulationsProfile(),
                newLayoutProfile,
                oldPrintProfile.getRenderingProfile(),
                oldPrintProfile.getFinishingProfile(),
                oldPrintProfile.getStampingProfile());
        return newPrintProfile;
    }

    private LayoutProfile buildLayoutProfile(boolean positionToggle, final PrintProfile oldRenderingProfile){
        final LayoutProfile oldLayoutProfile = oldRenderingProfile.getLayoutProfile();
        // Cloned before changing the alignment, so the alignment in the old print profile stays as
        // it was.
        final LayoutProfile newLayoutProfile = oldLayoutProfile.clone();
        ImageAlignment newAlignment = this.getImageAlignment(positionToggle);
        newLayoutProfile.getAlignmentProfile().setDefaultAlignmentValue(newAlignment);
        return newLayoutProfile;
    }

    /**
     * Gets the definitive alignment value, based on the status of the button - true or false.
     */
    private ImageAlignment getImageAlignment(boolean positionToggle) {
        // The mapping is lossy. Any alignment other than CenterOfImage reads back as false and is
        // then written as Off. For example, Automatic becomes Off after one read and write.
        return positionToggle?ImageAlignment.CenterOfImage:ImageAlignment.Off;
    }

}
