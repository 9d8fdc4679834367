/*
 * Builds the print target part of a print-job settings response and applies a chosen print target
 * back to a composed document or a template. setPrintTarget reads the current target from the
 * job's print specification when one exists, otherwise from the template profile. It fills the DTO
 * with that value, a localized caption, and dropdown entries produced by setDropdownValues through
 * updatePrintTargetNames. On the write side, buildRenderingProfile clones the old rendering
 * profile, swaps in the selected target, derives the color mode and lowers print quality when the
 * driver rejects the combination; buildNewPrintProfile wraps that in a new PrintProfile. The
 * document path applies the result only if isPrintTargetSupported accepts it, while the template
 * path stores it without that check.
 */
package com.obdeza.ops.service.settings;

import com.obdeza.ops.model.printprofile.PairModel;
import com.obdeza.ops.model.printprofile.PrintProfileLite;
import com.obdeza.ops.model.printprofile.PrintTargetDTO;
import com.obdeza.ops.service.ContextManagerProvider;
import com.obdeza.ops.utils.SettingsTranslationHelper;
import com.syveno.lombok.business.resources.MediaType;
import com.syveno.publisher.client.backend.common.setting.resources.SettingsTranslator;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.setting.definition.Quality;
import com.syveno.publisher.client.data.setting.definition.RenderingMode;
import com.syveno.publisher.client.data.setting.definition.RenderingPrintTarget;
import com.syveno.publisher.client.data.specification.PrintSpecification;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.RenderingProfile;
import com.syveno.publisher.client.data.template.Template;
import com.syveno.publisher.client.logic.api.ContextManager;
import com.syveno.publisher.client.logic.service.model.media.Pair;
import com.syveno.publisher.client.logic.service.model.media.PrintTargetModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Service for Print Target feature in Print job modification
 */
@Service
public class  PrintTargetService {
  /**
   * Resolves a ContextManager per printer name, used here for the driver name and the server media
   * catalogue.
   */
  private final ContextManagerProvider contextManagerProvider;

  public PrintTargetService(ContextManagerProvider contextManagerProvider) {
    this.contextManagerProvider = contextManagerProvider;
  }

  /**
   * updates PrintTargetModel parameter with data necessary to display print target options in drop-down widget
   *
   * @param printerName      target printer name
   * @param locale           locale
   * @param printTargetModel print target model parameter to be updated
   */
  public void updatePrintTargetNames(String printerName, Locale locale, PrintTargetModel printTargetModel) {
    // Each target in the model's list becomes one Pair of translated label and enum constant name,
    // in the model's order, replacing any earlier pair list.
    List<Pair> names = new ArrayList<>();
    final SettingsTranslator settingsTranslator = SettingsTranslationHelper.getSettingsTranslator(printerName, locale);
    Map<RenderingPrintTarget.Value, String> valueNameMap = getValueNameMap(settingsTranslator);
    List<RenderingPrintTarget.Value> printTargets = printTargetModel.getPrintTargets();
    printTargets.forEach(it -> {
      // The map holds nine values, so a target outside them gets a null label while its enum name
      // is still sent.
      String translatedName = valueNameMap.get(it);
      names.add(new Pair(translatedName, null, it.name()));
    });
    printTargetModel.setPairList(names);
  }

  /**
   * get print target to be displayed and put them to client response
   *
   * @param printerName        target printer name
   * @param printProfile       print profile taken from template
   * @param printSpecification print specification taken from print job
   * @param printProfileLite   response data to client
   * @param locale             locale
   */
  public void setPrintTarget(String printerName, PrintProfile printProfile, PrintSpecification printSpecification,
                             PrintProfileLite printProfileLite, Locale locale) {
    PrintTargetDTO printTargetDTO = new PrintTargetDTO();
    RenderingPrintTarget renderingPrintTarget;
    // A job's print specification wins over the template; with no specification the target comes
    // from the template's color mode profile.
    if (printSpecification == null) {
      renderingPrintTarget = printProfile.getRenderingProfile().getColorModeProfile().getRenderingPrintTarget();
    } else {
      renderingPrintTarget = printSpecification.getRenderingSpecification().getRenderingPrintTarget();
    }
    // The DTO carries the enum constant name, which buildRenderingProfile later turns back into a
    // value with valueOf.
    printTargetDTO.setValue(renderingPrintTarget.getValue().name());
    setDropdownValues(printerName, printProfile, printSpecification, locale, printTargetDTO);
    printProfileLite.setPrintTarget(printTargetDTO);
    printProfileLite.setPrintTargetCaption(createCaption(printerName, renderingPrintTarget, locale));
  }

  private void setDropdownValues(String printerName, PrintProfile printProfile, PrintSpecification printSpecification, Locale locale, PrintTargetDTO printTargetDTO) {
    ContextManager manager = contextManagerProvider.getContextManager(printerName);
    String printerDriverName = manager.getPrinterDriverName();
    MediaType defaultMediaType = manager
        .getServerConfiguration()
        .getServerMediaCatalogue()
        .getDefaultMediaType();
    // The job's selected media type replaces the catalogue default, so the offered targets match
    // the media actually chosen for this job.
    if (printSpecification != null) {
      defaultMediaType = printSpecification.getMediaSpecification().getMediaSelection().getMediaType();
    }
    // The model is built from printer, driver, profile and media type, and updatePrintTargetNames
    // then reads its target list.
    PrintTargetModel printTargetModel = new PrintTargetModel(printerName, printerDriverName, printProfile, defaultMediaType);
    updatePrintTargetNames(printerName, locale, printTargetModel);
    printTargetDTO.setUpdate(new PairModel(printTargetModel.getPairList()));
  }

  /**
   * Builds the full translation map for a single lookup; returns null for a value outside the nine
   * mapped ones.
   */
  private String createCaption(String printerName, RenderingPrintTarget renderingPrintTarget, Locale locale) {
    final SettingsTranslator settingsTranslator = SettingsTranslationHelper.getSettingsTranslator(printerName, locale);
    Map<RenderingPrintTarget.Value, String> valueNameMap = getValueNameMap(settingsTranslator);
    RenderingPrintTarget.Value value = renderingPrintTarget.getValue();
    String result = valueNameMap.get(value);
    return result;
  }

  /**
   * Returns true without touching the document when the client sent no print target; otherwise
   * returns isPrintTargetSupported's answer, which also applies the new profile when it is true.
   */
  protected boolean updatePrintTarget(String printerName, ComposedDocument composedDocument, PrintProfileLite printProfileLite) {
    boolean result = true;
    PrintTargetDTO printTarget = printProfileLite.getPrintTarget();
    if (printTarget != null) {
      // Media type comes from the job specification if present, else from the document's template
      // print profile, matching the order used in setPrintTarget.
      MediaType mediaType = composedDocument.getPrintSpecification() != null ?
          composedDocument.getPrintSpecification().getMediaSpecification().getMediaSelection().getMediaType() :
          composedDocument.getPrintIntent().getPrintProfile().getMediaTypeSelectionProfile().getMediaType();
      PrintProfile newPrintProfile = buildNewPrintProfile(printerName, composedDocument.getPrintIntent().getPrintProfile(), printTarget, mediaType);
      result = isPrintTargetSupported(printerName, composedDocument, newPrintProfile);
    }
    return result;
  }

  /**
   * Checks media type, target, quality and driver together; only on success is the new profile
   * written to the document under its starred template name, so a rejected target leaves the
   * document unchanged.
   */
  private boolean isPrintTargetSupported(String printerName, ComposedDocument composedDocument, PrintProfile newPrintProfile) {
    boolean result = true;
    RenderingProfile newRenderingProfile = newPrintProfile.getRenderingProfile();
    RenderingPrintTarget newPrintTarget = newRenderingProfile.getColorModeProfile().getRenderingPrintTarget();
    MediaType mediaType = composedDocument.getPrintSpecification() != null ?
        composedDocument.getPrintSpecification().getMediaSpecification().getMediaSelection().getMediaType() :
        newPrintProfile.getMediaTypeSelectionProfile().getMediaType();
    // This quality is the one buildRenderingProfile may already have lowered, so the check sees
    // the adjusted value.
    Quality quality = newRenderingProfile.getPrintModeProfile().getPrintQuality();
    String driverName = contextManagerProvider.getContextManager(printerName).getPrinterDriverName();
    if (!RenderingPrintTarget.isSupported(mediaType, newPrintTarget.getValue(), quality.getValue(), driverName)) {
      result = false;
    } else {
      composedDocument.updateDocumentSettings(composedDocument.getStarredTemplateName(), newPrintProfile);
    }
    return result;
  }

  /**
   * Only the rendering profile is rebuilt; the other seven sub-profiles are passed to the
   * constructor as returned by the old profile's getters.
   */
  private PrintProfile buildNewPrintProfile(String printerName, final PrintProfile oldPrintProfile, final PrintTargetDTO selectedItem, MediaType mediaType) {
    RenderingProfile newRenderingProfile = buildRenderingProfile(printerName, selectedItem, oldPrintProfile, mediaType);

    // Get desired new Print Profile.
    PrintProfile newPrintProfile = new PrintProfile(
        oldPrintProfile.getMediaSelectionProfile(),
        oldPrintProfile.getTransformationProfile(),
        oldPrintProfile.getInputOrientationProfile(),
        oldPrintProfile.getEmulationsProfile(),
        oldPrintProfile.getLayoutProfile(),
        newRenderingProfile,
        oldPrintProfile.getFinishingProfile(),
        oldPrintProfile.getStampingProfile()
    );
    return newPrintProfile;
  }

  protected RenderingProfile buildRenderingProfile(String printerName, final PrintTargetDTO selectedItem, final PrintProfile oldPrintProfile, MediaType mediaType) {
    // Works on a clone rather than on the old rendering profile, whose color mode profile is
    // otherwise read and set below.
    RenderingProfile newRenderingProfile = oldPrintProfile.getRenderingProfile().clone();
    final RenderingPrintTarget oldPrintTarget = newRenderingProfile.getColorModeProfile().getRenderingPrintTarget();
    // valueOf throws IllegalArgumentException if the DTO holds a name that is not a
    // RenderingPrintTarget.Value constant.
    RenderingPrintTarget newPrintTarget = oldPrintTarget.createNewValue(RenderingPrintTarget.Value.valueOf(selectedItem.getValue()));
    final RenderingProfile.ColorModeProfile newColorModeProfile = newRenderingProfile.getColorModeProfile();
    newColorModeProfile.setRenderingPrintTarget(newPrintTarget);
    RenderingMode.Value colorMode;
    // Color mode follows the target: CADMonochrome yields BlackAndWhite, every other target, such
    // as Photo or GIS, yields Color.
    if (RenderingPrintTarget.Value.CADMonochrome == newPrintTarget.getValue()) {
      colorMode = RenderingMode.Value.BlackAndWhite;
    } else {
      colorMode = RenderingMode.Value.Color;
    }
    RenderingMode renderingMode = newColorModeProfile.getRenderingMode();
    newColorModeProfile.setRenderingMode(renderingMode.createNewValue(colorMode));
    newRenderingProfile.setColorModeProfile(newColorModeProfile);
    // A null media type from the caller falls back to the old profile's media type selection.
    if (mediaType == null) {
      mediaType = oldPrintProfile.getMediaTypeSelectionProfile().getMediaType();
    }
    final RenderingProfile.PrintModeProfile newPrintModeProfile = newRenderingProfile.getPrintModeProfile();
    Quality quality = newPrintModeProfile.getPrintQuality();
    String driverName = contextManagerProvider.getContextManager(printerName).getPrinterDriverName();
    // If the current quality is rejected, Normal is tried next; if Normal is rejected too,
    // NormalMinus is set without a further check.
    if (!RenderingPrintTarget.isSupported(mediaType, newPrintTarget.getValue(), quality.getValue(), driverName)) {
      Quality.Value defaultQuality = RenderingPrintTarget.isSupported(mediaType, newPrintTarget.getValue(), Quality.Value.Normal, driverName) ?
          Quality.Value.Normal : Quality.Value.NormalMinus;
      newPrintModeProfile.setPrintQuality(quality.createNewValue(defaultQuality));
      newRenderingProfile.setPrintModeProfile(newPrintModeProfile);
    }
    return newRenderingProfile;
  }

  /**
   * Template path: the media type comes from the template itself, and the rebuilt profile replaces
   * the template's profile with no support check.
   */
  public void updatePrintTarget(String printerName, Template template, PrintTargetDTO printTargetDTO) {
    MediaType mediaType = template.getPrintProfile().getMediaTypeSelectionProfile().getMediaType();
    PrintProfile printProfile = buildNewPrintProfile(printerName, template.getPrintProfile(), printTargetDTO, mediaType);
    template.setPrintProfile(printProfile);
  }

  /**
   * Builds a fresh map on each call by looking up one translation key per target value; nine
   * values are mapped.
   */
  private Map<RenderingPrintTarget.Value, String> getValueNameMap(final SettingsTranslator settingsTranslator) {
    Map<RenderingPrintTarget.Value, String> settingNames = new HashMap<>();
    settingNames.put(RenderingPrintTarget.Value.Default, settingsTranslator.getTranslation("renderingPrintTarget.default"));
    settingNames.put(RenderingPrintTarget.Value.Poster, settingsTranslator.getTranslation("renderingPrintTarget.poster"));
    settingNames.put(RenderingPrintTarget.Value.CADColor, settingsTranslator.getTranslation("renderingPrintTarget.cadcolor"));
    settingNames.put(RenderingPrintTarget.Value.CADMonochrome, settingsTranslator.getTranslation("renderingPrintTarget.cadmonochrome"));
    settingNames.put(RenderingPrintTarget.Value.GIS, settingsTranslator.getTranslation("renderingPrintTarget.gis"));
    settingNames.put(RenderingPrintTarget.Value.Photo, settingsTranslator.getTranslation("renderingPrintTarget.photo"));
    settingNames.put(RenderingPrintTarget.Value.OfficeDoc, settingsTranslator.getTranslation("renderingPrintTarget.officedoc"));
    settingNames.put(RenderingPrintTarget.Value.ColorReproduction, settingsTranslator.getTranslation("renderingPrintTarget.colorreproduction"));
    settingNames.put(RenderingPrintTarget.Value.Custom, settingsTranslator.getTranslation("renderingPrintTarget.custom"));

    return settingNames;
  }

}
