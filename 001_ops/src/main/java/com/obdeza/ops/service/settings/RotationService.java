/*
 * Reads and writes the image rotation setting of a print job or template. setRotation turns the
 * profile's ImageOrientationPolicy into the client's rotation key, with DontCare shown as
 * "Automatic" and other policies by their enum name. It adds a caption from
 * getComputedRotationAsTranslationKey, which reports the rotation the printer layout applied only
 * when no explicit 0, 90, 180 or 270 rotation is set. Both updateRotation methods parse the client
 * key back through buildTransformationProfile and rebuild the print profile with a new
 * transformation and a possibly changed layout. They then update the composed document's settings
 * or replace the template's profile.
 */
package com.obdeza.ops.service.settings;

import com.obdeza.ops.model.printprofile.PrintProfileLite;
import com.obdeza.ops.model.printprofile.RotationDTO;
import com.obdeza.ops.service.ContextManagerProvider;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.layout.RotationAppliedOnPrinter;
import com.syveno.publisher.client.data.setting.definition.CorrectionMode;
import com.syveno.publisher.client.data.specification.PrintSpecification;
import com.syveno.publisher.client.data.template.ImageOrientationPolicy;
import com.syveno.publisher.client.data.template.LayoutProfile;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.Template;
import com.syveno.publisher.client.data.template.TransformationProfile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service for rotation feature in Print job modification panel in Jobs Panel
 */
@Service
public class RotationService {

  private static final Logger log = LoggerFactory.getLogger(RotationService.class);

  private final ContextManagerProvider contextManagerProvider;

  @Autowired
  public RotationService(ContextManagerProvider contextManagerProvider) {
    this.contextManagerProvider = contextManagerProvider;
  }

  /**
   * Caption strings returned for the long-edge, short-edge and automatic policies.
   */
  private static final String LONG_EDGE_FIRST_KEY = "Print image long edge first";

  private static final String SHORT_EDGE_FIRST_KEY = "Print image short edge first";

  private static final String AUTOMATIC_CHOICE_KEY = "Automatic";

  private static final String ROTATE_0_KEY = "0";

  private static final String ROTATE_90_KEY = "90";

  private static final String ROTATE_180_KEY = "180";

  private static final String ROTATE_270_KEY = "270";

  /**
   * Starts with a space before the degree sign, so captions read like "90 °".
   */
  private static final String DEGREE = " \u00B0";

  /**
   * Replaces the transformation and layout profiles and reuses every other sub-profile from the
   * old profile; the layout is cloned first, so scale changes go to the copy.
   */
  private PrintProfile buildNewPrintProfile(final PrintProfile oldPrintProfile, final String selectedItem, String printerName) {

    final LayoutProfile oldLayoutProfile = oldPrintProfile.getLayoutProfile();

    final LayoutProfile newLayoutProfile = oldLayoutProfile.clone();

    final TransformationProfile oldTransformationProfile = oldPrintProfile.getTransformationProfile();

    // Get the new TransformationProfile with the selected rotation.
    final TransformationProfile newTransformationProfile = RotationService.buildTransformationProfile(selectedItem, oldTransformationProfile);
    final ImageOrientationPolicy imageOrientationPolicy = newTransformationProfile.getImageOrientationPolicy();

    LayoutProfile.ScaleProfile scaleProfile = newLayoutProfile.getScaleProfile();
    // Only when the default scale mode is 4 and the new policy is long-edge, short-edge or
    // DontCare is the scale rewritten, and the mode is then set to 1.
    if (scaleProfile.getDefaultScaleMode() == 4) {
      if ((imageOrientationPolicy == ImageOrientationPolicy.PrintLongEdgeFirst
          || imageOrientationPolicy == ImageOrientationPolicy.PrintShortEdgeFirst
          || imageOrientationPolicy == ImageOrientationPolicy.DontCare)) {
        int minCustomWidth = contextManagerProvider
                .getContextManager(printerName)
                .getServerConfiguration()
                .getDefaultSubmissionQueue()
                .getHardwareConstraints()
                .getMinCutLength();
        int scaleValue;
        // A custom width below the default submission queue's minimum cut length is not used; for
        // example, with a minimum of 300, a custom width of 200 keeps the current default scale
        // value, while 500 becomes the new scale value.
        if (scaleProfile.getScaleToCustomWidthValue() < minCustomWidth) {
          scaleValue = scaleProfile.getDefaultScaleValue();
        } else {
          scaleValue = scaleProfile.getScaleToCustomWidthValue();
        }
        newLayoutProfile.getScaleProfile().setDefaultScaleValue(scaleValue);
        newLayoutProfile.getScaleProfile().setDefaultScaleMode(1);
      }
    }

    // Get desired new Print Profile.
    final PrintProfile newPrintProfile = new PrintProfile(
        oldPrintProfile.getMediaSelectionProfile(),
        newTransformationProfile,
        oldPrintProfile.getInputOrientationProfile(),
        oldPrintProfile.getEmulationsProfile(),
        newLayoutProfile,
        oldPrintProfile.getRenderingProfile(),
        oldPrintProfile.getFinishingProfile(),
        oldPrintProfile.getStampingProfile());
    return newPrintProfile;
  }

  /**
   * Converts rotation String to user data type. I.e. String: 'Rotate90'
   * cast to TransformationProfile.
   */
  private static TransformationProfile buildTransformationProfile(final String selectedItem, final TransformationProfile oldTransformationProfile) {
    final ImageOrientationPolicy newImageOrientationPolicy;

    // "Automatic" maps to DontCare; any other string must be an exact ImageOrientationPolicy
    // constant name, otherwise valueOf throws IllegalArgumentException, or NullPointerException
    // for null.
    switch (AUTOMATIC_CHOICE_KEY.equals(selectedItem) ? ImageOrientationPolicy.DontCare : ImageOrientationPolicy.valueOf(selectedItem)) {
      case PrintShortEdgeFirst:
        newImageOrientationPolicy = ImageOrientationPolicy.PrintShortEdgeFirst;
        break;
      case PrintLongEdgeFirst:
        newImageOrientationPolicy = ImageOrientationPolicy.PrintLongEdgeFirst;
        break;
      case Rotate0:
        newImageOrientationPolicy = ImageOrientationPolicy.Rotate0;
        break;
      case Rotate90:
        newImageOrientationPolicy = ImageOrientationPolicy.Rotate90;
        break;
      case Rotate180:
        newImageOrientationPolicy = ImageOrientationPolicy.Rotate180;
        break;
      case Rotate270:
        newImageOrientationPolicy = ImageOrientationPolicy.Rotate270;
        break;

      // Reached for constants not listed above, including DontCare itself.
      default:
        // default value would be autodetect from image
        newImageOrientationPolicy = ImageOrientationPolicy.DontCare;
        break;
    }

    // Scale factor, orientation preference and the productive-capable flag are carried over
    // unchanged from the old transformation.
    return TransformationProfile.exact(
        oldTransformationProfile.getScaleFactor(),
        newImageOrientationPolicy,
        oldTransformationProfile.getOrientationPreference(),
        oldTransformationProfile.isProductiveCapable());
  }

  /**
   * Does nothing when the request carries no rotation; otherwise the new profile is written to the
   * document under its starred template name without any support check.
   */
  public void updateRotation(String printerName, ComposedDocument composedDocument, PrintProfileLite newPrintProfile) {
    final RotationDTO selectedRotation = newPrintProfile.getRotation();

    if (selectedRotation != null) {
      final PrintProfile newProfile = buildNewPrintProfile(composedDocument.getPrintIntent().getPrintProfile(), selectedRotation.getRotation(), printerName);
      composedDocument.updateDocumentSettings(composedDocument.getStarredTemplateName(), newProfile);
    }
  }

  /**
   * Template path: rebuilds from the template's own profile and replaces it; a null rotation DTO
   * is not guarded here.
   */
  public void updateRotation(String printerName, Template template, RotationDTO rotation) {
    PrintProfile printProfile = buildNewPrintProfile(template.getPrintProfile(), rotation.getRotation(), printerName);
    template.setPrintProfile(printProfile);
  }


  /**
   * Puts the selected rotation and its computed caption into the client response.
   */
  public void setRotation(PrintProfile printProfile, PrintSpecification printSpecification, PrintProfileLite printProfileLite) {
    // With a null profile the rotation key stays null, while the caption is still computed and
    // treated as not explicit and not corrected.
    ImageOrientationPolicy imageOrientationPolicy = null;
    if (printProfile != null) {
      imageOrientationPolicy = printProfile.getTransformationProfile().getImageOrientationPolicy();
    }

    RotationDTO rotation = new RotationDTO();
    rotation.setRotation(rotationCastOrientationToString(imageOrientationPolicy));
    rotation.setRotationDegrees(getCaptionText(printProfile, printSpecification));
    printProfileLite.setRotation(rotation);
  }

  /**
   * Inverse of the parsing in buildTransformationProfile, so a key sent out here can be parsed
   * back unchanged.
   */
  private String rotationCastOrientationToString(ImageOrientationPolicy imageOrientationPolicy) {
    if (imageOrientationPolicy == null) {
      return null;
    }
    if (imageOrientationPolicy == ImageOrientationPolicy.DontCare) {
      return AUTOMATIC_CHOICE_KEY;
    } else {
      return String.valueOf(imageOrientationPolicy);
    }
  }

  private String getCaptionText(final PrintProfile printProfile, final PrintSpecification printSpecification) {
    return getComputedRotationAsTranslationKey(printProfile, printSpecification);
  }

  /**
   * Maps each policy to a fixed caption; DontCare and any unlisted constant give "Automatic", and
   * a null policy would throw in the switch.
   */
  private String getCaptionRotationType(final ImageOrientationPolicy imageOrientationPolicy) {
    String value;

    switch (imageOrientationPolicy) {
      case PrintShortEdgeFirst:
        value = SHORT_EDGE_FIRST_KEY;
        break;
      case PrintLongEdgeFirst:
        value = LONG_EDGE_FIRST_KEY;
        break;

      case Rotate0:
        value = ROTATE_0_KEY + DEGREE;
        break;
      case Rotate90:
        value = ROTATE_90_KEY + DEGREE;
        break;
      case Rotate180:
        value = ROTATE_180_KEY + DEGREE;
        break;
      case Rotate270:
        value = ROTATE_270_KEY + DEGREE;
        break;

      case DontCare:
      default:
        value = AUTOMATIC_CHOICE_KEY;
    }

    return value;
  }

  /**
   * Returns rotation string as translation key that can be used for displaying automatic rotation in user interface.
   * The returned string is empty when an explicit rotation is set or when no print layout is available
   * from the PrintSpecification.
   *
   * @param printProfile       print profile
   * @param printSpecification print specification
   * @return rotation string as translation key
   */
  public static String getComputedRotationAsTranslationKey(final PrintProfile printProfile, final PrintSpecification printSpecification) {
    // Empty string is returned for an explicit rotation, a missing specification or layout, or an
    // unmatched rotation constant.
    String rotationStringKey = "";

    if (!isExplicitRotationApplied(printProfile)) {
      if (printSpecification != null && printSpecification.getAbleData().getPrintLayout() != null) {
        RotationAppliedOnPrinter rotation = printSpecification.getAbleData().getPrintLayout().rotationAppliedOnPrinter;
        if (isCorrectionSet(printProfile)) {
          // With an Extra180 correction, half a turn is added back before mapping; for example,
          // ordinal 1 gives (90 + 180) % 360 = 270, which fromAutomaticBehaviourRotation turns
          // back into a rotation value.
          int rotationWithoutCorrection = (rotation.ordinal() * 90 + 180) % 360;
          rotation = RotationAppliedOnPrinter.fromAutomaticBehaviourRotation(rotationWithoutCorrection);
        }

        switch (rotation) {
          case Rotate0:
            rotationStringKey = ROTATE_0_KEY + DEGREE;
            break;
          case Rotate90:
            rotationStringKey = ROTATE_90_KEY + DEGREE;
            break;
          case Rotate180:
            rotationStringKey = ROTATE_180_KEY + DEGREE;
            break;
          case Rotate270:
            rotationStringKey = ROTATE_270_KEY + DEGREE;
            break;
          default:
            // keep empty string as default value;
            break;
        }
      }
    }

    return rotationStringKey;
  }

  /**
   * A null profile counts as not explicit, so automatic captions are still computed for it.
   */
  private static boolean isExplicitRotationApplied(final PrintProfile printProfile) {
    boolean result = false;
    if (printProfile == null) {
      return result;
    }
    final ImageOrientationPolicy imageOrientationPolicy = printProfile.getTransformationProfile().getImageOrientationPolicy();
    if (imageOrientationPolicy == ImageOrientationPolicy.Rotate0 || imageOrientationPolicy == ImageOrientationPolicy.Rotate90 || imageOrientationPolicy == ImageOrientationPolicy.Rotate180 || imageOrientationPolicy == ImageOrientationPolicy.Rotate270) {
      result = true;
    }
    return result;
  }

  /**
   * Null-safe only for the profile itself; the getter chain below it is assumed non-null.
   */
  private static boolean isCorrectionSet(final PrintProfile printProfile) {
    return printProfile != null && CorrectionMode.Value.Extra180 == printProfile
            .getInputOrientationProfile()
            .getInputOrientation()
            .getCorrectionMode()
            .getValue();
  }

}
