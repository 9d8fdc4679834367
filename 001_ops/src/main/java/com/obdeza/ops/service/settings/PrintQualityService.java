/*
 * Moves print-quality settings in both directions between a full print profile and a lightweight
 * DTO used by settings screens. setPrintQuality reads quality, print content and device emulation
 * from a print specification, or from the print profile when there is none. It then stores them as
 * enum names, adds translated dropdown choices for printers connected over IPF, and stores a
 * translated caption. The two updatePrintQuality overloads take a DTO back: they clone the
 * rendering profile, apply the DTO's values and build a new print profile around it, passing every
 * other sub-profile through unchanged. Colour printers carry a quality value, while
 * black-and-white printers carry print content plus an optional device emulation mode.
 */
package com.obdeza.ops.service.settings;

import com.obdeza.ops.model.printprofile.PairModel;
import com.obdeza.ops.model.printprofile.PrintProfileLite;
import com.obdeza.ops.model.printprofile.PrintQualityDTO;
import com.obdeza.ops.service.ContextManagerProvider;
import com.obdeza.ops.utils.DemoModeHelperService;
import com.obdeza.ops.utils.SettingsTranslationHelper;
import com.syveno.lombok.business.resources.MediaType;
import com.syveno.publisher.client.backend.stub.codec.SettingsTranslator;
import com.syveno.publisher.client.backend.stub.codec.stubAllPrinterModels.StubPrinterModel;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.setting.definition.DeviceEmulationMode;
import com.syveno.publisher.client.data.setting.definition.PrintContent;
import com.syveno.publisher.client.data.setting.definition.Quality;
import com.syveno.publisher.client.data.specification.PrintSpecification;
import com.syveno.publisher.client.data.specification.RenderingSpecification;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.RenderingProfile;
import com.syveno.publisher.client.data.template.Template;
import com.syveno.publisher.client.logic.api.ContextManager;
import com.syveno.publisher.client.logic.service.model.media.Pair;
import com.syveno.publisher.client.logic.service.model.media.PrintQualityModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PrintQualityService {

  private static final Logger log = LoggerFactory.getLogger(PrintQualityService.class);

  /**
   * Appended to a black-and-white print content name when device emulation is Enabled. It is used
   * both in captions and in the dropdown entries built from suffixQualityList, so the two texts
   * stay identical.
   */
  private static final String SUFFIX = " - Fine Raster";
  /**
   * Gives the per-printer ContextManager that decides whether dropdown values are built and where
   * the printer driver name and default media type come from.
   */
  private final ContextManagerProvider contextManagerProvider;
  /**
   * Chooses between the demo translator, picked by printer name, and the locale-based translator
   * whenever names or captions are translated.
   */
  private final DemoModeHelperService demoModeHelperService;

  public PrintQualityService(ContextManagerProvider contextManagerProvider, DemoModeHelperService demoModeHelperService) {
    this.contextManagerProvider = contextManagerProvider;
    this.demoModeHelperService = demoModeHelperService;
  }

  /**
   * Applies a DTO edited on the settings screen to a composed document by replacing the print
   * profile of its starred template. It reads the current profile from the document's print
   * intent, so that intent and its profile must be present.
   */
  public void updatePrintQuality(String printerName, ComposedDocument composedDocument, PrintProfileLite printProfileLite) {
    // Gets the print quality from the PrintProfileLite
    PrintQualityDTO printQuality = printProfileLite.getPrintQuality();
    // A lite profile without a print quality leaves the document untouched.
    if (printQuality != null) {

      //Build new PrintProfile
      PrintProfile printProfile = buildNewPrintProfile(composedDocument.getPrintIntent().getPrintProfile(), printQuality, printerName);

      //Update the settings of the document
      composedDocument.updateDocumentSettings(composedDocument.getStarredTemplateName(), printProfile);

    }
  }

  /**
   * The new profile reuses the old media selection, transformation, orientation, emulation,
   * layout, finishing and stamping sub-profiles and swaps in only the rebuilt rendering profile.
   * The caller decides where the result is stored: document settings or template.
   */
  private PrintProfile buildNewPrintProfile(PrintProfile printProfile, PrintQualityDTO printQuality, String printerName) {
    // the given PrintProfile is the old one
    final PrintProfile oldPrintProfile = printProfile;
    // gets the oldRendering profile from the old PrintProfile
    final RenderingProfile oldRenderingProfile = oldPrintProfile.getRenderingProfile();


    // builds a new RenderingProfile
    RenderingProfile newRenderingProfile = buildRenderingProfile(printQuality, oldRenderingProfile);

    // Builds a new PrintProfile
    final PrintProfile newPrintProfile = new PrintProfile(oldPrintProfile.getMediaSelectionProfile(),
        oldPrintProfile.getTransformationProfile(), oldPrintProfile.getInputOrientationProfile(), oldPrintProfile.getEmulationsProfile(),
        oldPrintProfile.getLayoutProfile(), newRenderingProfile, oldPrintProfile.getFinishingProfile(), oldPrintProfile.getStampingProfile());
    return newPrintProfile;
  }

  /**
   * Edits are made on a clone, and the clone's print mode profile receives them. Which properties
   * change depends on isBWPrinter of the old profile, not on which fields the DTO has filled. A
   * colour printer gets only its quality replaced. A black-and-white printer gets print content
   * and, possibly, emulation.
   */
  private RenderingProfile buildRenderingProfile(PrintQualityDTO printQuality, RenderingProfile oldRenderingProfile) {
    RenderingProfile newRenderingProfile = oldRenderingProfile.clone();
    // the cloned profile keeps every property; only the desired ones are updated below
    RenderingProfile.PrintModeProfile newPrintModeProfile = newRenderingProfile.getPrintModeProfile();
    // Enum.valueOf throws IllegalArgumentException when the DTO string is not an exact constant
    // name, and NullPointerException when it is null. The strings must therefore be the name()
    // values that setPrintQuality or the dropdown pairs produce.
    if (!oldRenderingProfile.isBWPrinter()) {
      // Gets the old PrintQuality property from the cloned RenderingProfile
      Quality oldQuality = newRenderingProfile.getPrintModeProfile().getPrintQuality();
      // Gets the new quality Value for the new PrintQuality property from the DTO
      Quality.Value qualityValue = Quality.Value.valueOf(printQuality.getQuality());
      // Builds the new PrintQuality setting
      Quality newQuality = oldQuality.createNewValue(qualityValue);
      // Updates the PrintQuality setting of the new RenderingProfile
      newPrintModeProfile.setPrintQuality(newQuality);
    } else {
      // Gets the old PrintContent property from the cloned RenderingProfile
      PrintContent oldContent = newRenderingProfile.getPrintModeProfile().getPrintContent();
      // Gets the new Value for the new PrintContent property from the DTO
      PrintContent.Value printContentValue = PrintContent.Value.valueOf(printQuality.getPrintContent());
      //Builds the new PrintContent property for the new RenderingProfile
      PrintContent newContent = oldContent.createNewValue(printContentValue);
      // Each new setting is derived from the old one through createNewValue, so the new value
      // comes from the existing setting object rather than being built from scratch.
      newPrintModeProfile.setPrintContent(newContent);

      DeviceEmulationMode oldEmulation = newRenderingProfile.getPrintModeProfile().getDeviceEmulationMode();

      // This value is parsed even though it is only applied when it is not None. A null or unknown
      // emulation string in the DTO therefore fails here, including for printers whose emulation
      // would stay the same.
      final DeviceEmulationMode.Value newEmulationValue = DeviceEmulationMode.Value.valueOf(printQuality.getDeviceEmulation());
      // None means "keep what the cloned profile already has". For example, a DTO with emulation
      // "None" keeps an existing Enabled mode, while "Enabled" or "Disabled" replaces it.
      if (newEmulationValue != DeviceEmulationMode.Value.None) {
        DeviceEmulationMode emulationMode = oldEmulation.createNewValue(newEmulationValue);
        newPrintModeProfile.setDeviceEmulationMode(emulationMode);
      }

    }
    return newRenderingProfile;
  }

  /**
   * Fills printProfileLite for display. Order matters: the DTO values are set first, then the
   * dropdown list, then the DTO and its caption are stored. A specification, when present, takes
   * precedence over the profile for all three values.
   */
  public void setPrintQuality(String printerName, PrintProfile printProfile, PrintSpecification printSpecification, PrintProfileLite printProfileLite, Locale locale) {
    PrintQualityDTO printQualityDTO = new PrintQualityDTO();

    if (printSpecification == null) {
      // without a specification the values come from the PrintProfile
      final RenderingProfile.PrintModeProfile printModeProfile = printProfile.getRenderingProfile().getPrintModeProfile();
      // name() produces exactly the strings that buildRenderingProfile later turns back into enum
      // values with valueOf, so a round trip keeps the values unchanged.
      printQualityDTO.setQuality(printModeProfile.getPrintQuality().getValue().name());
      printQualityDTO.setPrintContent(printModeProfile.getPrintContent().getValue().name());
      printQualityDTO.setDeviceEmulation(printModeProfile.getDeviceEmulationMode().getValue().name());
    } else {
      // otherwise the values come from the rendering specification
      final RenderingSpecification renderingSpecification = printSpecification.getRenderingSpecification();
      printQualityDTO.setQuality(renderingSpecification.getQuality().getValue().name());
      printQualityDTO.setPrintContent(renderingSpecification.getPrintContent().getValue().name());
      printQualityDTO.setDeviceEmulation(renderingSpecification.getDeviceEmulationMode().getValue().name());
    }

    // Runs before the DTO is attached, so the stored DTO already carries its dropdown pairs when
    // one is built.
    setNewDropdownValues(printerName, printProfile, printSpecification, locale, printQualityDTO);
    printProfileLite.setPrintQuality(printQualityDTO);
    printProfileLite.setPrintQualityCaption(createCaption(printerName, printProfile, printSpecification, locale));
  }

  private void setNewDropdownValues(String printerName, PrintProfile printProfile, PrintSpecification printSpecification, Locale locale, PrintQualityDTO printQualityDTO) {

    // Only printers connected over IPF get a dropdown list. For any other printer, update stays
    // unset on the DTO.
    ContextManager manager = contextManagerProvider.getContextManager(printerName);
    if (manager.isConnectedToIPFPrinter()) {
      String printerDriverName = manager.getPrinterDriverName();
      // The server catalogue's default media type is the fallback. A specification replaces it
      // with the media type that was actually selected, which the PrintQualityModel then uses to
      // build its value lists.
      MediaType defaultMediaType = manager.getServerConfiguration().getServerMediaCatalogue().getDefaultMediaType();
      if (printSpecification != null) {
        defaultMediaType = printSpecification.getMediaSpecification().getMediaSelection().getMediaType();
      }

      PrintQualityModel printQualityModel = new PrintQualityModel(printerName, printerDriverName, printProfile, defaultMediaType);

      // Fills the model's pair list with translated names before getPairList is read on the next
      // line. Swapping these two lines would hand over the model's list before translation.
      updatePrintQualityNames(printerName, locale, printQualityModel);
      printQualityDTO.setUpdate(new PairModel(printQualityModel.getPairList()));
    }
  }

  /**
   * Returns null when there is no profile. Otherwise it picks the name maps the same way
   * updatePrintQualityNames does, and then reads the current value from the specification if
   * present, else from the profile.
   */
  private String createCaption(String printerName, PrintProfile printProfile, PrintSpecification printSpecification, Locale locale) {
    if (printProfile == null) {
      return null;
    }
    RenderingProfile renderingProfile = printProfile.getRenderingProfile();
    Map<Quality.Value, String> valueNameMap;
    Map<PrintContent.Value, String> bwValueNameMap;
    String result;
    // The two translator types look up differently formatted keys, which is why each one has its
    // own pair of map builders.
    if (demoModeHelperService.isDemoMode()) {
      SettingsTranslator settingsTranslatorDemo = new SettingsTranslator(getPrinterModel(printerName));
      valueNameMap = getDemoValueNameMap(settingsTranslatorDemo);
      bwValueNameMap = getDemoBWValueNameMap(settingsTranslatorDemo);
    } else {
      com.syveno.publisher.client.backend.common.setting.resources.SettingsTranslator settingsTranslator = SettingsTranslationHelper.getSettingsTranslator(printerName, locale);
      valueNameMap = getValueNameMap(settingsTranslator);
      bwValueNameMap = getBWValueNameMap(settingsTranslator);
    }

    if (printSpecification == null) {
      result = getCaption(renderingProfile, valueNameMap, bwValueNameMap);
    } else {
      result = getCaption(printSpecification, renderingProfile, valueNameMap, bwValueNameMap);
    }
    return result;
  }

  /**
   * Removes all whitespace and then does case-sensitive substring checks in a fixed order; the
   * first match wins. For example, "Printer X 1" becomes "PrinterX1" before matching. A name with
   * no match falls back to DEFAULT.
   */
  private StubPrinterModel getPrinterModel(String printerName) {
    printerName = printerName.replaceAll("\\s", "");
    if (printerName.contains("ColorWave9000")) {
      return StubPrinterModel.CW9000;
    } else if (printerName.contains("colorWAVET65")) {
      return StubPrinterModel.CW3800;
    } else if (printerName.contains("PlotWave550")) {
      return StubPrinterModel.PW550;
    } else if (printerName.contains("plotWAVET75")) {
      return StubPrinterModel.PW7500;
    } else if (printerName.contains("ColorWave700")) {
      return StubPrinterModel.CW700;
    } else if (printerName.contains("PlotWave750")) {
      return StubPrinterModel.PW750;
    }
    return StubPrinterModel.DEFAULT;
  }

  /**
   * Takes the value from the specification, but still decides colour versus black-and-white from
   * the rendering profile. A value missing from its map makes the map lookup return null.
   */
  private String getCaption(PrintSpecification printSpecification, RenderingProfile renderingProfile, Map<Quality.Value, String> valueNameMap, Map<
      PrintContent.Value, String> bwValueNameMap) {
    String result;
    final RenderingSpecification renderingSpecification = printSpecification.getRenderingSpecification();
    if (!renderingProfile.isBWPrinter()) {
      Quality quality = renderingSpecification.getQuality();
      result = valueNameMap.get(quality.getValue());
    } else {
      PrintContent printContent = renderingSpecification.getPrintContent();
      result = bwValueNameMap.get(printContent.getValue());
      DeviceEmulationMode.Value deviceEmulationMode = renderingSpecification.getDeviceEmulationMode().getValue();
      // The null check comes before equals, so an emulation setting whose value is null simply
      // means no suffix.
      if (deviceEmulationMode != null && deviceEmulationMode.equals(DeviceEmulationMode.Value.Enabled)) {
        result = result + SUFFIX;
      }
    }
    return result;
  }

  /**
   * Mirrors the specification overload, reading the print mode profile instead; the caption rules
   * are the same, including SUFFIX only for Enabled emulation.
   */
  private String getCaption(RenderingProfile renderingProfile, Map<Quality.Value, String> valueNameMap, Map<PrintContent.Value, String> bwValueNameMap) {
    String result;
    final RenderingProfile.PrintModeProfile printModeProfile = renderingProfile.getPrintModeProfile();
    if (!renderingProfile.isBWPrinter()) {
      Quality quality = printModeProfile.getPrintQuality();
      result = valueNameMap.get(quality.getValue());
    } else {
      PrintContent printContent = printModeProfile.getPrintContent();
      result = bwValueNameMap.get(printContent.getValue());
      DeviceEmulationMode.Value deviceEmulationMode = printModeProfile.getDeviceEmulationMode().getValue();
      if (deviceEmulationMode != null && deviceEmulationMode.equals(DeviceEmulationMode.Value.Enabled)) {
        result = result + SUFFIX;
      }
    }
    return result;
  }

  /**
   * Same rebuild as the document overload, but it writes straight to the template. There is no
   * null guard: the DTO must be present and carry valid enum names.
   */
  public void updatePrintQuality(String printerName, Template template, PrintQualityDTO printQuality) {
    //Build new PrintProfile
    PrintProfile printProfile = buildNewPrintProfile(template.getPrintProfile(), printQuality, printerName);
    template.setPrintProfile(printProfile);
  }

  /**
   * Turns the model's four value lists into display pairs of translated name, emulation tag and
   * enum name. Colour qualities come first, then the three print content groups. A print content
   * value listed in several groups appears once for each, with a different tag, such as "Standard"
   * with None and "Standard - Fine Raster" with Enabled.
   */
  public void updatePrintQualityNames(String printerName, Locale locale, PrintQualityModel printQualityModel) {
    // build the qualityList with translated names
    List<Pair> names = new ArrayList<>();
    Map<Quality.Value, String> valueNameMap;
    Map<PrintContent.Value, String> bwValueNameMap;

    if (demoModeHelperService.isDemoMode()) {
      SettingsTranslator settingsTranslatorDemo = new SettingsTranslator(getPrinterModel(printerName));
      valueNameMap = getDemoValueNameMap(settingsTranslatorDemo);
      bwValueNameMap = getDemoBWValueNameMap(settingsTranslatorDemo);
    } else {
      com.syveno.publisher.client.backend.common.setting.resources.SettingsTranslator settingsTranslator = SettingsTranslationHelper.getSettingsTranslator(printerName, locale);
      valueNameMap = getValueNameMap(settingsTranslator);
      bwValueNameMap = getBWValueNameMap(settingsTranslator);
    }

    // The model fills these lists itself; this method only reads them and replaces the pair list
    // afterwards.
    final List<Quality.Value> qualityList = printQualityModel.getQualityList();
    final List<PrintContent.Value> pcQualityList = printQualityModel.getPcQualityList();
    final List<PrintContent.Value> pcQualityList2 = printQualityModel.getPcQualityList2();
    final List<PrintContent.Value> suffixQualityList = printQualityModel.getSuffixQualityList();

    // Colour entries carry a null tag because device emulation does not apply to quality values.
    qualityList.forEach(it -> {
      String translatedName = valueNameMap.get(it);
      names.add(new Pair(translatedName, null, it.name()));
    });
    pcQualityList.forEach(it -> {
      String translatedName = bwValueNameMap.get(it);
      names.add(new Pair(translatedName, "None", it.name()));
    });
    pcQualityList2.forEach(it -> {
      String translatedName = bwValueNameMap.get(it);
      names.add(new Pair(translatedName, "Disabled", it.name()));
    });
    // The suffix is added to the translated name, so a value missing from the map gives the text
    // "null" followed by SUFFIX.
    suffixQualityList.forEach(it -> {
      String translatedName = bwValueNameMap.get(it) + SUFFIX;
      names.add(new Pair(translatedName, "Enabled", it.name()));
    });

    // Replaces any earlier pair list; setNewDropdownValues reads it right after this call.
    printQualityModel.setPairList(names);
  }

  /**
   * Keys for the locale-based translator are lowercase dotted names, a few of them with a
   * different wording than the enum constant. A Quality value not listed here gives null captions
   * and null pair names.
   */
  protected Map<Quality.Value, String> getValueNameMap(final com.syveno.publisher.client.backend.common.setting.resources.SettingsTranslator settingsTranslator) {
    Map<Quality.Value, String> valueNames = new HashMap<>();
    valueNames.put(Quality.Value.Automatic, settingsTranslator.getTranslation("quality.automatic"));
    valueNames.put(Quality.Value.Draft, settingsTranslator.getTranslation("quality.draft"));
    valueNames.put(Quality.Value.DraftPlus, settingsTranslator.getTranslation("quality.draft_plus"));
    valueNames.put(Quality.Value.NormalMinus, settingsTranslator.getTranslation("quality.normal_minus"));
    valueNames.put(Quality.Value.Normal, settingsTranslator.getTranslation("quality.normal"));
    valueNames.put(Quality.Value.NormalPlus, settingsTranslator.getTranslation("quality.normal_plus"));
    valueNames.put(Quality.Value.HighMinus, settingsTranslator.getTranslation("quality.high_minus"));
    valueNames.put(Quality.Value.High, settingsTranslator.getTranslation("quality.high"));
    valueNames.put(Quality.Value.NormalFineDetails, settingsTranslator.getTranslation("quality.normalFineDetails"));
    valueNames.put(Quality.Value.EnhancedFineDetails, settingsTranslator.getTranslation("quality.enhancedFineChoice"));
    valueNames.put(Quality.Value.NormalUniformAreas, settingsTranslator.getTranslation("quality.normalUniformAreasChoice"));
    valueNames.put(Quality.Value.EnhancedUniformAreas, settingsTranslator.getTranslation("quality.enhancedUniformAreasChoice"));
    valueNames.put(Quality.Value.HighSpeed, settingsTranslator.getTranslation("quality.high_speed"));
    valueNames.put(Quality.Value.HighSpeedPlus, settingsTranslator.getTranslation("quality.high_speed_plus"));
    valueNames.put(Quality.Value.EnhancedMinus, settingsTranslator.getTranslation("quality.enhanced_minus"));
    valueNames.put(Quality.Value.Enhanced, settingsTranslator.getTranslation("quality.enhanced"));
    valueNames.put(Quality.Value.HighPlus, settingsTranslator.getTranslation("quality.high_plus"));
    return valueNames;
  }

  /**
   * Keys for the demo translator are the type name followed by the enum constant name, covering
   * the same seventeen Quality values as the locale-based map.
   */
  protected Map<Quality.Value, String> getDemoValueNameMap(final SettingsTranslator settingsTranslator) {
    Map<Quality.Value, String> valueNames = new HashMap<>();
    valueNames.put(Quality.Value.Automatic, settingsTranslator.getTranslation("Quality.Automatic"));
    valueNames.put(Quality.Value.Draft, settingsTranslator.getTranslation("Quality.Draft"));
    valueNames.put(Quality.Value.DraftPlus, settingsTranslator.getTranslation("Quality.DraftPlus"));
    valueNames.put(Quality.Value.NormalMinus, settingsTranslator.getTranslation("Quality.NormalMinus"));
    valueNames.put(Quality.Value.Normal, settingsTranslator.getTranslation("Quality.Normal"));
    valueNames.put(Quality.Value.NormalPlus, settingsTranslator.getTranslation("Quality.NormalPlus"));
    valueNames.put(Quality.Value.HighMinus, settingsTranslator.getTranslation("Quality.HighMinus"));
    valueNames.put(Quality.Value.High, settingsTranslator.getTranslation("Quality.High"));
    valueNames.put(Quality.Value.NormalFineDetails, settingsTranslator.getTranslation("Quality.NormalFineDetails"));
    valueNames.put(Quality.Value.EnhancedFineDetails, settingsTranslator.getTranslation("Quality.EnhancedFineDetails"));
    valueNames.put(Quality.Value.NormalUniformAreas, settingsTranslator.getTranslation("Quality.NormalUniformAreas"));
    valueNames.put(Quality.Value.EnhancedUniformAreas, settingsTranslator.getTranslation("Quality.EnhancedUniformAreas"));
    valueNames.put(Quality.Value.HighSpeed, settingsTranslator.getTranslation("Quality.HighSpeed"));
    valueNames.put(Quality.Value.HighSpeedPlus, settingsTranslator.getTranslation("Quality.HighSpeedPlus"));
    valueNames.put(Quality.Value.EnhancedMinus, settingsTranslator.getTranslation("Quality.EnhancedMinus"));
    valueNames.put(Quality.Value.Enhanced, settingsTranslator.getTranslation("Quality.Enhanced"));
    valueNames.put(Quality.Value.HighPlus, settingsTranslator.getTranslation("Quality.HighPlus"));
    return valueNames;
  }

  /**
   * Only four print content values get a name. Any other value yields null in captions and
   * dropdown pairs.
   */
  protected Map<PrintContent.Value, String> getBWValueNameMap(final com.syveno.publisher.client.backend.common.setting.resources.SettingsTranslator settingsTranslator) {
    Map<PrintContent.Value, String> settingNames = new HashMap<>();
    settingNames.put(PrintContent.Value.Automatic, settingsTranslator.getTranslation("printContent.automatic"));
    settingNames.put(PrintContent.Value.LineText, settingsTranslator.getTranslation("printContent.lineText"));
    settingNames.put(PrintContent.Value.Poster, settingsTranslator.getTranslation("printContent.poster"));
    settingNames.put(PrintContent.Value.Standard, settingsTranslator.getTranslation("printContent.standard"));
    return settingNames;
  }

  /**
   * Demo counterpart of the black-and-white map, using capitalised keys built from the enum
   * constant names.
   */
  protected Map<PrintContent.Value, String> getDemoBWValueNameMap(final SettingsTranslator settingsTranslator) {
    Map<PrintContent.Value, String> settingNames = new HashMap<>();
    settingNames.put(PrintContent.Value.Automatic, settingsTranslator.getTranslation("PrintContent.Automatic"));
    settingNames.put(PrintContent.Value.LineText, settingsTranslator.getTranslation("PrintContent.LineText"));
    settingNames.put(PrintContent.Value.Poster, settingsTranslator.getTranslation("PrintContent.Poster"));
    settingNames.put(PrintContent.Value.Standard, settingsTranslator.getTranslation("PrintContent.Standard"));
    return settingNames;
  }

}
