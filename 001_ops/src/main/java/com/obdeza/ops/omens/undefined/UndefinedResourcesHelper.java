/*
 * Detects, describes and repairs print settings whose media type, media size, media source or
 * delivery cannot be met by the media catalogue or the printer, on single documents, whole jobs
 * and templates. The find methods test each PrintProfile through the has and getUndefined helpers
 * and record ContradictionType lists in an UndefinedResourcesModel. The message builders read that
 * model back and return message keys joined with the separator constants. The fix methods rebuild
 * profiles with automatic or external replacements. Since the message and fix methods read the
 * model, a find method has to fill it first.
 */
package com.obdeza.ops.omens.undefined;

import com.obdeza.ops.omens.logic.UndefinedResourcesModel;
import com.obdeza.ops.omens.model.type.ContradictionType;
import com.obdeza.ops.utils.EditionHelper;
import com.obdeza.ops.utils.MediaHelper;
import com.syveno.lombok.business.resources.CutSheetSize;
import com.syveno.lombok.business.resources.DummyMediaType;
import com.syveno.lombok.business.resources.MediaSize;
import com.syveno.lombok.business.resources.MediaType;
import com.syveno.lombok.business.resources.Roll;
import com.syveno.lombok.business.resources.RollSize;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.feedback.FeederType;
import com.syveno.publisher.client.data.resources.MediaCatalogue;
import com.syveno.publisher.client.data.resources.TrayCutSheet;
import com.syveno.publisher.client.data.setting.definition.OutputDelivery;
import com.syveno.publisher.client.data.specification.PrintSpecification;
import com.syveno.publisher.client.data.template.FinishingProfile;
import com.syveno.publisher.client.data.template.MediaSelectionProfile;
import com.syveno.publisher.client.data.template.MediaSizeCutPolicy;
import com.syveno.publisher.client.data.template.MediaSizeMatchingPolicy;
import com.syveno.publisher.client.data.template.MediaSizeSelectionPolicy;
import com.syveno.publisher.client.data.template.MediaSizeSelectionProfile;
import com.syveno.publisher.client.data.template.MediaSourceSelectionProfile;
import com.syveno.publisher.client.data.template.MediaTypeSelectionPolicy;
import com.syveno.publisher.client.data.template.MediaTypeSelectionProfile;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.Template;
import com.syveno.publisher.client.logic.status.FeederHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import lombok.NonNull;

/**
 * Holds only constants and static methods and caches nothing, so every result is recomputed from
 * the profiles, catalogue and model passed in.
 */
public class UndefinedResourcesHelper {

  /**
   * These are the pieces used to join message text; createWarningMessage uses COLUMN_SEPARATOR to
   * detect a header that has no items after it.
   */
  private static final String EMPTY_STRING = "";
  private static final String COLUMN_SEPARATOR = ":";
  private static final String NEW_LINE = "\n";
  /**
   * Keys for per-document warnings built by buildMessageForSettingEdition and
   * getStringForMultipleSelection; the media name follows LABEL_ARG_SEPARATOR.
   */
  private static final String WARNING_UNDEFINED_MEDIA_SIZE_ON_DOCUMENT =
      "settings.contradiction.undefined.media.size";
  private static final String WARNING_UNDEFINED_MEDIA_TYPE_ON_DOCUMENT =
      "settings.contradiction.undefined.media.type";
  private static final String WARNING_UNDEFINED_MEDIA_SIZE_AND_TYPE_ON_DOCUMENT =
      "settings.contradiction.undefined.media.type.and.size";
  private static final String WARNING_UNDEFINED_MULTIPLE_ON_DOCUMENT =
      "settings.contradiction.undefined.multiple";
  /**
   * Keys chosen by contradiction in getMessageForAddingDocuments, when a document is added under a
   * template.
   */
  private static final String WARNING_UNDEFINED_MEDIA_SIZE_ON_TEMPLATE =
      "add.file.contradiction.undefined.media.size";
  private static final String WARNING_UNDEFINED_MEDIA_TYPE_ON_TEMPLATE =
      "add.file.contradiction.undefined.media.type";
  private static final String WARNING_UNDEFINED_MEDIA_SIZE_AND_TYPE_ON_TEMPLATE =
      "add.file.contradiction.undefined.media.type.and.size";
  /**
   * Keys for getMessageForAssigningDocuments; the combined key takes the type name after
   * LABEL_ARG_SEPARATOR and the size name after ARGS_SEPARATOR.
   */
  private static final String WARNING_UNDEFINED_MEDIA_SIZE_WHILE_ASSIGNING =
      "assign.file.contradiction.undefined.media.size";
  private static final String WARNING_UNDEFINED_MEDIA_TYPE_WHILE_ASSIGNING =
      "assign.file.contradiction.undefined.media.type";
  private static final String WARNING_UNDEFINED_MEDIA_TYPE_AND_SIZE_WHILE_ASSIGNING =
      "assign.file.contradiction.undefined.media.type.and.size";
  private static final String WARNING_UNDEFINED_DELIVERY_ON_TEMPLATE =
      "settings.contradiction.undefined.delivery";
  /**
   * Returned alone, with no arguments, for the multiple-selection case in the adding and assigning
   * messages.
   */
  private static final String CONTRADICTION_MULTIPLE_DIFFERENT =
      "settings.contradiction.multiple.different";
  /**
   * The three print-time keys are joined with LABEL_SEPARATOR in getContradictionMessageAtPrint;
   * the second is also reused ahead of the media source list.
   */
  private static final String CONTRADICTION_PRINT1 =
      "print.contradiction.undefined.media.type.and.size.message1";
  private static final String CONTRADICTION_PRINT2 =
          "print.contradiction.undefined.media.type.and.size.message2";
  private static final String CONTRADICTION_PRINT3 =
          "print.contradiction.undefined.media.type.and.size.message3";
  private static final String CONTRADICTION_PRINT_MEDIA_SOURCE =
      "print.contradiction.undefined.media.source";
  /**
   * Holds the same key value as WARNING_UNDEFINED_MULTIPLE_ON_DOCUMENT; getMessageForOpenJob
   * chooses between this and the no-delivery key from its deliveryAvailable flag.
   */
  private static final String CONTRADICTION_OPEN_JOB =
      "settings.contradiction.undefined.multiple";
  private static final String CONTRADICTION_OPEN_JOB_NO_DELIVERY =
          "settings.contradiction.openJob.undefined.unkown";
  /**
   * These are the headers placed before each group of unresolved resource names in the
   * multi-document messages; the two public ones can also be read by other classes.
   */
  private static final String UNDEFINED_MEDIA_TYPE = "settings.undefined.media.type";
  private static final String UNDEFINED_MEDIA_SIZE = "settings.undefined.media.size";
  public static final String UNDEFINED_MEDIA_SOURCE = "settings.undefined.media.source";
  public static final String UNDEFINED_TARGET = "settings.contradiction.multiple.different.ipf";
  private static final String UNDEFINED_DELIVERY = "settings.undefined.delivery";
  /**
   * Label keys that stand in for a feeder description or a delivery name:
   * getMediaSourceDisplayName returns the first and last, and getMessageForAddingDocuments embeds
   * the folded-delivery one.
   */
  private static final String AUTOMATIC_MEDIA = "TransformationAutomaticChoice";
  private static final String FOLDED_DELIVERY_KEY = "FinishingFoldedDeliveryLabel";
  private static final String MANUAL_FEED = "ManualFeederRadioLabel";
  /**
   * Tags compared case-insensitively with the model's last action tag, so that the contradiction
   * for the resource the user has just chosen is dropped.
   */
  public static final String MEDIA_SIZE_ACTION = "Media_Size_Action";
  public static final String MEDIA_TYPE_ACTION = "Media_Type_Action";
  public static final String DELIVERY_ACTION = "Delivery_Action";
  private static final String MEDIA_SIZE_TILE_ID = "mediaSizeTileId";
  /**
   * These separators are written into the returned strings: LABEL_ARG_SEPARATOR comes before a
   * key's argument, ARGS_SEPARATOR comes before a further argument, and LABEL_SEPARATOR joins one
   * key or label to the next.
   */
  public static final String LABEL_ARG_SEPARATOR = "|||";
  public static final String ARGS_SEPARATOR = "$$";
  public static final String LABEL_SEPARATOR = "@@";

  /**
   * Builds the open-job message. It picks the key from deliveryAvailable and appends
   * LABEL_SEPARATOR, then appends a newline and a header key for each resource the template's
   * print profile still lacks. For MULTIPLE_SELECTION_OK_REVERT it appends the per-document lists
   * from the model instead. Any other contradiction returns an empty string, which discards the
   * prefix already built.
   */
  public static String getMessageForOpenJob(
      UndefinedResourcesModel contradictionModel,
      final Template template,
      final ContradictionType contradiction,
      final boolean deliveryAvailable,
      MediaCatalogue mediaCatalogue) {
    final PrintProfile templatePrintProfile = template.getPrintProfile();
    final MediaType undefinedMediaType = getUndefinedMediaType(templatePrintProfile, mediaCatalogue);
    final MediaSize undefinedMediaSize = getUndefinedMediaSize(templatePrintProfile, mediaCatalogue);

    final StringBuilder translatedMessage = new StringBuilder();
    // The prefix is written before the switch, so each handled case returns it with a trailing
    // LABEL_SEPARATOR even when no header follows.
    translatedMessage.append(deliveryAvailable ? CONTRADICTION_OPEN_JOB : CONTRADICTION_OPEN_JOB_NO_DELIVERY);
    translatedMessage.append(LABEL_SEPARATOR);

    switch (contradiction) {
      case UNDEFINED_MEDIA_TYPE:
        // getUndefinedMediaType returns a DummyMediaType only when the profile names no type and
        // its invalid name is missing from the catalogue, so only that outcome adds the header; a
        // real uncatalogued type or null adds nothing.
        if (undefinedMediaType instanceof DummyMediaType) {
          translatedMessage.append(NEW_LINE);
          translatedMessage.append(UNDEFINED_MEDIA_TYPE);
        }
        return translatedMessage.toString();
      case UNDEFINED_MEDIA_SIZE:
        // The size header is added only when getUndefinedMediaSize returns null, which covers an
        // automatic size policy and a roll size found in the catalogue.
        if (undefinedMediaSize == null) {
          translatedMessage.append(NEW_LINE);
          translatedMessage.append(UNDEFINED_MEDIA_SIZE);
        }
        return translatedMessage.toString();
      case UNDEFINED_DELIVERY:
        // getUndefinedDelivery is non-null when either the delivery destination profile or the
        // finishing options profile is flagged erroneous.
        if (getUndefinedDelivery(templatePrintProfile) != null) {
          translatedMessage.append(NEW_LINE);
          translatedMessage.append(UNDEFINED_DELIVERY);
        }
        return translatedMessage.toString();
      case UNDEFINED_MEDIA_TYPE_AND_SIZE:
        if (undefinedMediaType instanceof DummyMediaType) {
          translatedMessage.append(NEW_LINE);
          translatedMessage.append(UNDEFINED_MEDIA_TYPE);
        }
        if (undefinedMediaSize == null) {
          translatedMessage.append(NEW_LINE);
          translatedMessage.append(UNDEFINED_MEDIA_SIZE);
        }
        return translatedMessage.toString();
      // The appended text already starts with a newline and carries its own group headers, so
      // nothing else is added here.
      case MULTIPLE_SELECTION_OK_REVERT:
        translatedMessage.append(getUnresolvedResourcesMessageForMultipleDocuments(contradictionModel, mediaCatalogue));
        return translatedMessage.toString();

      default:
        return EMPTY_STRING;
    }

  }

  /**
   * Renders one group: a newline, the header key, a colon and a newline, then each non-empty name
   * on its own line. An empty set yields an empty string, so an absent group adds nothing when the
   * groups are concatenated in getUnresolvedResourcesMessageForMultipleDocuments.
   */
  public static String createWarningMessage(String translatedMessage,
                                      Set<String> undefinedResources) {
    String message = EMPTY_STRING;
    if (!undefinedResources.isEmpty()) {
      message += NEW_LINE + translatedMessage + COLUMN_SEPARATOR + NEW_LINE;
      for (String undefinedResource : undefinedResources) {
        if (!(undefinedResource.isEmpty())) {
          message += undefinedResource + NEW_LINE;
        }
      }
      // When every name was empty, the colon sits just before the final newline and is removed.
      // Example: header key k with names {""} gives "\nk:\n", length 4, colon at index 2 = 4 - 2,
      // so the result is "\nk\n".
      if (message.indexOf(COLUMN_SEPARATOR) == (message.length() - 2)) {
        message = message.replace(COLUMN_SEPARATOR, "");
      }
    }

    return message;
  }

  /**
   * Builds the warning shown when a document is added under a template, naming the template's
   * unresolved media type or size. When the lookup finds nothing usable, it falls back to the
   * profile's stored invalid type name or invalid size id. resetValue is used only in the delivery
   * case.
   */
  public static String getMessageForAddingDocuments(final Template template,
                                                    final ContradictionType contradiction,
                                                    String resetValue,
                                                    MediaCatalogue mediaCatalogue) {

    final PrintProfile templatePrintProfile = template.getPrintProfile();
    final MediaType undefinedMediaType = getUndefinedMediaType(templatePrintProfile, mediaCatalogue);
    final MediaSize undefinedMediaSize = getUndefinedMediaSize(templatePrintProfile, mediaCatalogue);

    final String invalidMediaTypeName = templatePrintProfile.getMediaTypeSelectionProfile().getInvalidMediaTypeName();
    final String invalidMediaSizeName = templatePrintProfile.getMediaSizeSelectionProfile().getInvalidMediaSizeId();

    // A DummyMediaType has no catalogue entry behind it, so the stored invalid type name is shown
    // instead; the same fallback applies when nothing is undefined and the lookup returns null.
    String mediaTypeChoice = undefinedMediaType != null
        && !(undefinedMediaType instanceof DummyMediaType)
        ? undefinedMediaType.getFriendlyName()
        : invalidMediaTypeName;
    // A null size covers both an automatic policy and a catalogued roll size; in either case the
    // stored invalid size id is shown.
    String mediaSizeChoice = (undefinedMediaSize != null)
        ? undefinedMediaSize.getFriendlyName()
        : invalidMediaSizeName;

    String translatedMessage;

    switch (contradiction) {
      case UNDEFINED_MEDIA_TYPE:
        translatedMessage = WARNING_UNDEFINED_MEDIA_TYPE_ON_TEMPLATE;
        return getString(mediaTypeChoice, translatedMessage, LABEL_ARG_SEPARATOR);

      case UNDEFINED_MEDIA_SIZE:
        translatedMessage = WARNING_UNDEFINED_MEDIA_SIZE_ON_TEMPLATE;
        return getString(mediaSizeChoice, translatedMessage, LABEL_ARG_SEPARATOR);

      case UNDEFINED_DELIVERY:
        // Result has the form delivery key, LABEL_ARG_SEPARATOR, folded-delivery label key,
        // ARGS_SEPARATOR, resetValue.
        return WARNING_UNDEFINED_DELIVERY_ON_TEMPLATE + LABEL_ARG_SEPARATOR +
                FOLDED_DELIVERY_KEY + ARGS_SEPARATOR + resetValue;
      case UNDEFINED_MEDIA_TYPE_AND_SIZE:
        translatedMessage = WARNING_UNDEFINED_MEDIA_SIZE_AND_TYPE_ON_TEMPLATE;
        // Both names follow LABEL_SEPARATOR here, giving key@@typeName@@sizeName, whereas the
        // assigning message uses ||| before the type and $$ before the size.
        translatedMessage = getString(mediaTypeChoice, translatedMessage, LABEL_SEPARATOR);
        return getString(mediaSizeChoice, translatedMessage, LABEL_SEPARATOR);
      case MULTIPLE_SELECTION_OK_REVERT:
        return CONTRADICTION_MULTIPLE_DIFFERENT;
      default:
        return EMPTY_STRING;
    }
  }

  /**
   * Same shape as getMessageForAddingDocuments but with the assigning keys. Here the size fallback
   * reads getInvalidMediaSizeName rather than the id, and a null type also falls back to the
   * invalid type name.
   */
  public static String getMessageForAssigningDocuments(final Template template,
                                                       final ContradictionType contradiction,
                                                       MediaCatalogue mediaCatalogue) {

    final PrintProfile printProfile = template.getPrintProfile();
    final MediaSize undefinedMediaSize = getUndefinedMediaSize(printProfile, mediaCatalogue);
    final MediaType undefinedMediaType = getUndefinedMediaType(printProfile, mediaCatalogue);

    final String undefinedMediaTypeString = (undefinedMediaType == null || undefinedMediaType instanceof DummyMediaType
        ? printProfile.getMediaTypeSelectionProfile().getInvalidMediaTypeName()
        : undefinedMediaType.getFriendlyName());
    final String undefinedMediaSizeString = (undefinedMediaSize == null)
        ? printProfile.getMediaSizeSelectionProfile().getInvalidMediaSizeName()
        : undefinedMediaSize.getFriendlyName();

    String translatedMessage;

    switch (contradiction) {
      case UNDEFINED_MEDIA_TYPE:
        translatedMessage = WARNING_UNDEFINED_MEDIA_TYPE_WHILE_ASSIGNING;
        return getString(undefinedMediaTypeString, translatedMessage, LABEL_ARG_SEPARATOR);
      case UNDEFINED_MEDIA_SIZE:
        translatedMessage = WARNING_UNDEFINED_MEDIA_SIZE_WHILE_ASSIGNING;
        return getString(undefinedMediaSizeString, translatedMessage, LABEL_ARG_SEPARATOR);
      case UNDEFINED_MEDIA_TYPE_AND_SIZE:
        translatedMessage = WARNING_UNDEFINED_MEDIA_TYPE_AND_SIZE_WHILE_ASSIGNING;
        // Result has the form key|||typeName$$sizeName; the order of the two getString calls fixes
        // the order of the arguments.
        translatedMessage = getString(undefinedMediaTypeString, translatedMessage, LABEL_ARG_SEPARATOR);
        return getString(undefinedMediaSizeString, translatedMessage, ARGS_SEPARATOR);
      case MULTIPLE_SELECTION_OK_REVERT:
        return CONTRADICTION_MULTIPLE_DIFFERENT;
      default:
        return EMPTY_STRING;
    }
  }

  /**
   * Builds the print-time message from every document the model holds. If UNDEFINED_MEDIA_SOURCE
   * is the only contradiction type across all of them, the message lists the feeders involved;
   * otherwise it is the fixed three-key message.
   */
  public static String getContradictionMessageAtPrint(final UndefinedResourcesModel contradictionModel,
                                                      final String printerName) {
    final HashSet<ContradictionType> contradictionSet = new HashSet<>();
    final HashSet<String> mediaSources = new HashSet<>();
    String concatenatedMediaSources = "";
    String message = "";
    // Contradictions are gathered before the policy test, so a document with an automatic or
    // manual source still counts toward contradictionSet even though it adds no feeder text.
    for(ComposedDocument doc : contradictionModel.getDocumentsWithContradictions()) {
      // add the contradiction for the document
      contradictionSet.addAll(contradictionModel.getContradictionsOnDocument(doc));
      // add the selected media source, but only if a specific feeder is selected
      final MediaSourceSelectionProfile mediaSourceSelectionProfile = doc.getPrintIntent().getPrintProfile()
          .getMediaSelectionProfile().getMediaSourceSelectionProfile();
      final MediaSourceSelectionProfile.MediaSourceSelectionPolicy policy = mediaSourceSelectionProfile.getPolicy();
      FeederType feederType = null;
      // Only ExplicitRoll maps to the roll feeder; every other policy that reaches the last
      // branch, ExplicitTray included, is reported as the portrait sheet feeder.
      if (policy == MediaSourceSelectionProfile.MediaSourceSelectionPolicy.AllAvailableMedia ||
              policy == MediaSourceSelectionProfile.MediaSourceSelectionPolicy.LoadedMediaOnly ||
              policy == MediaSourceSelectionProfile.MediaSourceSelectionPolicy.ManualFeed) {
        // no feeder selected
        continue;
      } else if (policy == MediaSourceSelectionProfile.MediaSourceSelectionPolicy.ExplicitRoll) {
        //Rollfeeder
        feederType = FeederType.RollFeeder;
      } else {
        //Sheetfeeder
        feederType = FeederType.PortraitSheetFeeder;
      }
      // The feeder's media is read from FeederHelper by source index and printer name, so the text
      // describes what that feeder reports, not what the profile asked for; a null type or size
      // becomes an empty name.
      final int sourceIndex = mediaSourceSelectionProfile.getSourceIndex();
      final MediaSize mediaSize  = FeederHelper.getMediaSizeForSource(sourceIndex, feederType, printerName);
      final MediaType mediaType  = FeederHelper.getMediaTypeForSource(sourceIndex, feederType, printerName);
      final String mediaTypeFriendlyName = mediaType == null ? "" : mediaType.getFriendlyName();
      final String mediaSizeFriendlyName = mediaSize == null ? "" : mediaSize.getFriendlyName();
      // mediaSources is a HashSet, so two documents that produce the same feeder text give one
      // entry, and the join order below is not fixed.
      mediaSources.add(MediaHelper.getTextForFeeder(feederType, sourceIndex, mediaTypeFriendlyName, mediaSizeFriendlyName));
    }
    // contradictionSet holds types, not documents. One document with a source problem and another
    // with a size problem make two entries, so the generic message is used.
    if (contradictionSet.size() == 1 && contradictionSet.contains(ContradictionType.UNDEFINED_MEDIA_SOURCE)) {
      for(String mediaSource : mediaSources) {
        concatenatedMediaSources += mediaSource + ", ";
      }
      // Removes the trailing comma and space. Example: entries A and B give "A, B, ", length 6,
      // which is cut to substring(0, 4) = "A, B".
      concatenatedMediaSources = concatenatedMediaSources.substring(0, concatenatedMediaSources.length()-2);
      // Format: media-source key, LABEL_SEPARATOR, a newline, the second print key,
      // LABEL_ARG_SEPARATOR, then the joined feeder list.
      message = CONTRADICTION_PRINT_MEDIA_SOURCE + LABEL_SEPARATOR + NEW_LINE
              + CONTRADICTION_PRINT2 + LABEL_ARG_SEPARATOR + concatenatedMediaSources;
    } else {
      message = CONTRADICTION_PRINT1 + LABEL_SEPARATOR + CONTRADICTION_PRINT2 + LABEL_SEPARATOR +
              CONTRADICTION_PRINT3;
    }

    return message;
  }

  /**
   * Builds the warning shown while a setting is edited, for one document or for the template when
   * doc is null. For list-based tiles, the model's last action tag leaves out the resource the
   * user just picked. For other tiles the tag stays empty, so nothing is left out.
   */
  public static String buildMessageForSettingEdition(UndefinedResourcesModel contradictionModel,
                                                     final Template jobTemplate,
                                                     final ComposedDocument doc,
                                                     final ContradictionType contradiction,
                                                     final boolean modifiedTileIsListBased,
                                                     MediaCatalogue mediaCatalogue) {
    final PrintProfile templatePrintProfile = jobTemplate.getPrintProfile();

    // For tiles that are not list based the tag stays empty, so neither action constant matches in
    // the equalsIgnoreCase tests below.
    String latestActionTag = "";
    if (modifiedTileIsListBased){
      latestActionTag = contradictionModel.getLastActionTag();
    }

    MediaType mediaType;
    // When a document is given, its own profile is used instead of the template's. The reported
    // type can be an uncatalogued type, a catalogue entry found by the stored invalid name, or a
    // DummyMediaType.
    mediaType = (doc == null)
        ? getUndefinedMediaType(templatePrintProfile, mediaCatalogue)
        : getUndefinedMediaType(doc.getPrintIntent().getPrintProfile(), mediaCatalogue);
    String mediaTypeChoice = (mediaType != null)
        ? mediaType.getFriendlyName()
        : null;

    MediaSize mediaSize;
    mediaSize = (doc == null)
        ? getUndefinedMediaSize(templatePrintProfile, mediaCatalogue)
        : getUndefinedMediaSize(doc.getPrintIntent().getPrintProfile(), mediaCatalogue);
    String mediaSizeChoice = (mediaSize != null)
        ? mediaSize.getFriendlyName()
        : null;

    String translatedMessage;

    switch (contradiction) {
      case UNDEFINED_MEDIA_TYPE:
        translatedMessage = WARNING_UNDEFINED_MEDIA_TYPE_ON_DOCUMENT;
        return getString(mediaTypeChoice, translatedMessage, LABEL_ARG_SEPARATOR);
      case UNDEFINED_MEDIA_SIZE:
        translatedMessage = WARNING_UNDEFINED_MEDIA_SIZE_ON_DOCUMENT;
        return getString(mediaSizeChoice, translatedMessage, LABEL_ARG_SEPARATOR);
      case UNDEFINED_MEDIA_TYPE_AND_SIZE:
        // Example: after a media type is chosen from a list the tag is Media_Type_Action, so only
        // the size is reported. Media_Size_Action reports only the type. Any other tag, including
        // the empty one, reports both, with the type after ||| and the size after $$.
        if (latestActionTag.equalsIgnoreCase(MEDIA_TYPE_ACTION)) {
          translatedMessage = WARNING_UNDEFINED_MEDIA_SIZE_ON_DOCUMENT;
          return getString(mediaSizeChoice, translatedMessage, LABEL_ARG_SEPARATOR);
        } else if (latestActionTag.equalsIgnoreCase(MEDIA_SIZE_ACTION)) {
          translatedMessage = WARNING_UNDEFINED_MEDIA_TYPE_ON_DOCUMENT;
          return getString(mediaTypeChoice, translatedMessage, LABEL_ARG_SEPARATOR);
        } else {
          translatedMessage = WARNING_UNDEFINED_MEDIA_SIZE_AND_TYPE_ON_DOCUMENT;
          translatedMessage = getString(mediaTypeChoice, translatedMessage, LABEL_ARG_SEPARATOR);
          return getString(mediaSizeChoice, translatedMessage, ARGS_SEPARATOR);
        }
      case MULTIPLE_SELECTION_OK_REVERT:
        return getStringForMultipleSelection(contradictionModel, mediaCatalogue, latestActionTag);
      default:
        return EMPTY_STRING;
    }

  }

  /**
   * Returns translatedMessage + separator + the first argument. Despite the parameter name, it is
   * called with type names, size names and even separators in that first slot.
   */
  private static String getString(String mediaSizeChoice, String translatedMessage, String separator) {
    return translatedMessage + separator + mediaSizeChoice;
  }

  /**
   * Builds the multi-selection warning. It collects unresolved names per resource kind across all
   * flagged documents, in first-seen order with duplicates removed by LinkedHashSet, then appends
   * each non-empty group under its header after the multiple-documents key.
   */
  private static String getStringForMultipleSelection(UndefinedResourcesModel contradictionModel,
                                                      MediaCatalogue mediaCatalogue,
                                                      String latestActionTag){

    String message = WARNING_UNDEFINED_MULTIPLE_ON_DOCUMENT;

    Set<String> undefinedMediaTypes = new LinkedHashSet<>();
    Set<String> undefinedMediaSizes = new LinkedHashSet<>();
    Set<String> undefinedDeliveries = new LinkedHashSet<>();

    processContradictions(contradictionModel, mediaCatalogue, latestActionTag,
        undefinedMediaTypes, undefinedMediaSizes, undefinedDeliveries);

    // The order of these calls sets the group order in the message: types, then sizes, then
    // deliveries.
    message = appendUndefinedTypes(message, undefinedMediaTypes, UNDEFINED_MEDIA_TYPE);
    message = appendUndefinedTypes(message, undefinedMediaSizes, UNDEFINED_MEDIA_SIZE);
    message = appendUndefinedTypes(message, undefinedDeliveries, UNDEFINED_DELIVERY);

    return message;
  }

  /**
   * Visits every document the model flags and each contradiction on it; the shared sets are filled
   * in place and read afterwards by getStringForMultipleSelection.
   */
  private static void processContradictions(UndefinedResourcesModel contradictionModel,
      MediaCatalogue mediaCatalogue,
      String latestActionTag,
      Set<String> undefinedMediaTypes,
      Set<String> undefinedMediaSizes,
      Set<String> undefinedDeliveries) {

    for (ComposedDocument currentDocument : contradictionModel.getDocumentsWithContradictions()) {
      List<ContradictionType> contradictionList = contradictionModel
          .getContradictionsOnDocument(currentDocument);

      for (ContradictionType contradictionType : contradictionList) {
        handleContradictionType(currentDocument, mediaCatalogue, latestActionTag,
            undefinedMediaTypes, undefinedMediaSizes, undefinedDeliveries, contradictionType);
      }
    }
  }

  /**
   * Adds the friendly name of the resource behind one contradiction. Objects.requireNonNull throws
   * NullPointerException when the lookup no longer finds an undefined resource, for example if the
   * profile changed after the model was filled, so the model must match the current profiles.
   */
  private static void handleContradictionType(ComposedDocument currentDocument, MediaCatalogue mediaCatalogue,
                                              String latestActionTag, Set<String> undefinedMediaTypes,
                                              Set<String> undefinedMediaSizes, Set<String> undefinedDeliveries,
                                              ContradictionType contradictionType) {
    // The profile is read from the document's current print intent, not from any copy kept in the
    // model.
    final PrintProfile printProfile = currentDocument.getPrintIntent().getPrintProfile();

    switch (contradictionType) {
      case UNDEFINED_MEDIA_TYPE:
        undefinedMediaTypes.add(Objects.requireNonNull(getUndefinedMediaType(printProfile,
            mediaCatalogue)).getFriendlyName());
        break;

      case UNDEFINED_MEDIA_SIZE:
        undefinedMediaSizes.add(Objects.requireNonNull(getUndefinedMediaSize(printProfile,
            mediaCatalogue)).getFriendlyName());
        break;

      case UNDEFINED_DELIVERY:
        undefinedDeliveries.add(Objects.requireNonNull(getUndefinedDelivery(printProfile))
            .getValueName());
        break;

      case UNDEFINED_MEDIA_TYPE_AND_SIZE:
        handleUndefinedMediaTypeAndSize(latestActionTag, printProfile, mediaCatalogue,
            undefinedMediaTypes, undefinedMediaSizes);
        break;
      default:
        break;
    }
  }

    /**
     * Same tag rule as buildMessageForSettingEdition: the resource just chosen is skipped, and
     * with no matching tag both the size and the type name are added.
     */
    private static void handleUndefinedMediaTypeAndSize(String latestActionTag,
        PrintProfile printProfile, MediaCatalogue mediaCatalogue,
        Set<String> undefinedMediaTypes, Set<String> undefinedMediaSizes) {
            if (latestActionTag.equalsIgnoreCase(MEDIA_TYPE_ACTION)) {
                undefinedMediaSizes.add(Objects.requireNonNull(getUndefinedMediaSize(printProfile,
                    mediaCatalogue)).getFriendlyName());
            } else if (latestActionTag.equalsIgnoreCase(MEDIA_SIZE_ACTION)) {
                undefinedMediaTypes.add(Objects.requireNonNull(getUndefinedMediaType(printProfile,
                    mediaCatalogue)).getFriendlyName());
            } else {
                undefinedMediaSizes.add(Objects.requireNonNull(getUndefinedMediaSize(printProfile,
                    mediaCatalogue)).getFriendlyName());
                undefinedMediaTypes.add(Objects.requireNonNull(getUndefinedMediaType(printProfile,
                    mediaCatalogue)).getFriendlyName());
            }
    }

    private static String appendUndefinedTypes(String message, Set<String> undefinedTypes, String typeLabel) {
        if (!undefinedTypes.isEmpty()) {
            message += getString(LABEL_SEPARATOR, LABEL_SEPARATOR, typeLabel);
            for (String type : undefinedTypes) {
                message += type + NEW_LINE;
            }
        }
        return message;
    }

    /**
     * Applies each listed fix to the document in list order; runAB and printerName are passed
     * through to fixContradictionOnDocument for every entry.
     */
    public static void fixContradictions(final Template buildInTemplate,
                                         final ComposedDocument doc,
                                         final List<ContradictionType> contradictionList,
                                         final boolean runAB,
                                         final String printerName) {
        for (ContradictionType contradictionType : contradictionList) {
            fixContradictionOnDocument(buildInTemplate, doc, contradictionType, runAB, printerName);
        }
    }

    /**
     * Repairs the template the model recorded as contradictory, not builtInTemplate; the built-in
     * template only supplies the finishing options copied in by a delivery fix.
     */
    public static void fixTemplateContradictions(Template builtInTemplate, UndefinedResourcesModel contradictionModel) {
        for (ContradictionType contradictionType : contradictionModel.getTemplateContradictions()) {
            fixContradictionOnTemplate(contradictionType, contradictionModel.getTemplateInContradiction(), builtInTemplate);
        }
    }

    /**
     * Repairs one contradiction on a document by building a new PrintProfile that reuses every
     * sub-profile except the one at fault, then installing it on the print intent. The media fixes
     * also reset the source to all available media. When runAB is set, the document's status is
     * regenerated; the starred template name is set after each handled case.
     */
    public static void fixContradictionOnDocument(final Template builtInTemplate, final ComposedDocument doc,
                                                  final ContradictionType contradictionType, final boolean runAB,
                                                  final String printerName) {
        switch (contradictionType) {

            case UNDEFINED_MEDIA_TYPE:
                PrintProfile oldPrintProfile = doc.getPrintIntent().getPrintProfile();
                MediaSelectionProfile oldMediaSelectionProfile = oldPrintProfile.getMediaSelectionProfile();
                // The type becomes any media type, the old size selection is carried over through
                // clone(), and the source becomes all available media.
                MediaSelectionProfile newMediaSelectionProfile = MediaSelectionProfile.createProfile(
                    MediaTypeSelectionProfile.anyMediaType(),
                    oldMediaSelectionProfile.getMediaSizeSelectionProfile().clone(),
                    MediaSourceSelectionProfile.allAvailableMedia());
                // The PrintProfile is rebuilt rather than edited, carrying over the other seven
                // sub-profiles from the old one unchanged.
                PrintProfile newPrintProfile = new PrintProfile(newMediaSelectionProfile,
                    oldPrintProfile.getTransformationProfile(),
                    oldPrintProfile.getInputOrientationProfile(),
                    oldPrintProfile.getEmulationsProfile(),
                    oldPrintProfile.getLayoutProfile(),
                    oldPrintProfile.getRenderingProfile(),
                    oldPrintProfile.getFinishingProfile(),
                    oldPrintProfile.getStampingProfile());
                doc.getPrintIntent().setPrintProfile(newPrintProfile, false);
                if (runAB) {
                    EditionHelper.regenerateABLEAndStatus(doc);
                }
                doc.setStarredTemplateName();
                break;

            case UNDEFINED_MEDIA_SIZE:
                oldPrintProfile = doc.getPrintIntent().getPrintProfile();
                oldMediaSelectionProfile = oldPrintProfile.getMediaSelectionProfile();
                // Size selection switches to automatic, matching the next larger size and cutting
                // to the image size; the old type selection is carried over through clone().
                newMediaSelectionProfile = MediaSelectionProfile.createProfile(
                    oldMediaSelectionProfile.getMediaTypeSelectionProfile().clone(),
                    MediaSizeSelectionProfile.automaticMediaSizeSelection( MediaSizeMatchingPolicy.NextLarger,
                        MediaSizeCutPolicy.CutToImageSize),
                    MediaSourceSelectionProfile.allAvailableMedia());
                newPrintProfile = new PrintProfile(newMediaSelectionProfile,
                    oldPrintProfile.getTransformationProfile(),
                    oldPrintProfile.getInputOrientationProfile(),
                    oldPrintProfile.getEmulationsProfile(),
                    oldPrintProfile.getLayoutProfile(),
                    oldPrintProfile.getRenderingProfile(),
                    oldPrintProfile.getFinishingProfile(),
                    oldPrintProfile.getStampingProfile());
                doc.getPrintIntent().setPrintProfile(newPrintProfile, false);
                if (runAB) {
                    EditionHelper.regenerateABLEAndStatus(doc);
                }
                doc.setStarredTemplateName();
                break;

            case UNDEFINED_DELIVERY:
                oldPrintProfile = doc.getPrintIntent().getPrintProfile();
                // Get old finishing profile
                final FinishingProfile oldFinishingProfile = oldPrintProfile.getFinishingProfile();
                // Create clone for new Finishing profile
                FinishingProfile newFinishingProfile = oldFinishingProfile.clone();
                // Get delivery destination profile to change
                FinishingProfile.DeliveryDestinationProfile newDeliveryDestinationProfile = newFinishingProfile.getDeliveryDestinationProfile();
                // A new External delivery value is created from the old delivery object and placed
                // on the cloned finishing profile's destination profile, so the old finishing
                // profile's destination is not assigned the new value.
                OutputDelivery delivery = oldFinishingProfile.getDeliveryDestinationProfile().getOutputDelivery().createNewValue(OutputDelivery.Value.External);
                newDeliveryDestinationProfile.setOutputDelivery(delivery);
                newFinishingProfile.setDeliveryDestinationProfile(newDeliveryDestinationProfile);
                // Finishing options are taken from the built-in template and marked not erroneous;
                // hasUndefinedDelivery tests this flag together with the destination profile's
                // flag.
                newFinishingProfile.setFinishingOptionsProfile(builtInTemplate.getPrintProfile().getFinishingProfile().getFinishingOptionsProfile());
                newFinishingProfile.getFinishingOptionsProfile().setErroneous(false);
                newPrintProfile = new PrintProfile(oldPrintProfile.getMediaSelectionProfile(),
                    oldPrintProfile.getTransformationProfile(),
                    oldPrintProfile.getInputOrientationProfile(),
                    oldPrintProfile.getEmulationsProfile(),
                    oldPrintProfile.getLayoutProfile(),
                    oldPrintProfile.getRenderingProfile(),
                    newFinishingProfile,
                    oldPrintProfile.getStampingProfile());
                // This case installs the profile and sets the starred name but does not regenerate
                // status, even when runAB is set.
                doc.getPrintIntent().setPrintProfile(newPrintProfile, false);
                doc.setStarredTemplateName();
                break;
            case UNDEFINED_MEDIA_TYPE_AND_SIZE:
              oldPrintProfile = doc.getPrintIntent().getPrintProfile();
              // Both type and size go to their automatic forms, so nothing from the old media
              // selection profile is kept.
              newMediaSelectionProfile = MediaSelectionProfile.createProfile(
                  MediaTypeSelectionProfile.anyMediaType(),
                  MediaSizeSelectionProfile
                      .automaticMediaSizeSelection(MediaSizeMatchingPolicy.NextLarger, MediaSizeCutPolicy.CutToImageSize),
                  MediaSourceSelectionProfile.allAvailableMedia());
              newPrintProfile = new PrintProfile(newMediaSelectionProfile,
                  oldPrintProfile.getTransformationProfile(),
                  oldPrintProfile.getInputOrientationProfile(),
                  oldPrintProfile.getEmulationsProfile(),
                  oldPrintProfile.getLayoutProfile(),
                  oldPrintProfile.getRenderingProfile(),
                  oldPrintProfile.getFinishingProfile(),
                  oldPrintProfile.getStampingProfile());
              doc.getPrintIntent().setPrintProfile(newPrintProfile, false);
              if (runAB) {
                EditionHelper.regenerateABLEAndStatus(doc);
              }
              doc.setStarredTemplateName();
              break;

          // The source repair is left to FeederHelper with the printer name; no new PrintProfile
          // is built in this case.
          case UNDEFINED_MEDIA_SOURCE:
            FeederHelper.updateMediaSourceOn(doc, printerName);
            if (runAB) {
              EditionHelper.regenerateABLEAndStatus(doc);
            }
            doc.setStarredTemplateName();
            break;
            default:
                break;
          }
        }

    /**
     * Template counterpart of fixContradictionOnDocument, making the same replacements and
     * installing them with template.setPrintProfile. It does not regenerate status or set a
     * starred name, and UNDEFINED_MEDIA_SOURCE falls to default and changes nothing.
     */
    public static void fixContradictionOnTemplate(ContradictionType contradictionType, Template template,
                                                  Template buildInTemplate) {
        PrintProfile oldPrintProfile;
        MediaSelectionProfile oldMediaSelectionProfile;
        MediaSelectionProfile newMediaSelectionProfile;
        PrintProfile newPrintProfile;
        switch (contradictionType) {
            case UNDEFINED_MEDIA_TYPE:
                oldPrintProfile = template.getPrintProfile();
                // Back up old media selection profile
                oldMediaSelectionProfile = oldPrintProfile.getMediaSelectionProfile();
                // Create new media selection profile to replace the old one
                newMediaSelectionProfile = MediaSelectionProfile.createProfile(
                        MediaTypeSelectionProfile.anyMediaType(),
                        oldMediaSelectionProfile.getMediaSizeSelectionProfile().clone(),
                        MediaSourceSelectionProfile.allAvailableMedia());
                newPrintProfile = new PrintProfile(newMediaSelectionProfile,
                        oldPrintProfile.getTransformationProfile(),
                        oldPrintProfile.getInputOrientationProfile(),
                        oldPrintProfile.getEmulationsProfile(),
                        oldPrintProfile.getLayoutProfile(),
                        oldPrintProfile.getRenderingProfile(),
                        oldPrintProfile.getFinishingProfile(),
                        oldPrintProfile.getStampingProfile());
                template.setPrintProfile(newPrintProfile);
                break;
            case UNDEFINED_MEDIA_SIZE:
                oldPrintProfile = template.getPrintProfile();
                // Back up old media selection profile
                oldMediaSelectionProfile = oldPrintProfile.getMediaSelectionProfile();
                // Create new media selection profile to replace the old one
                newMediaSelectionProfile = MediaSelectionProfile.createProfile(
                        oldMediaSelectionProfile.getMediaTypeSelectionProfile().clone(),
                        MediaSizeSelectionProfile.automaticMediaSizeSelection(MediaSizeMatchingPolicy.NextLarger,
                                MediaSizeCutPolicy.CutToImageSize),
                        MediaSourceSelectionProfile.allAvailableMedia());
                newPrintProfile = new PrintProfile(newMediaSelectionProfile,
                        oldPrintProfile.getTransformationProfile(),
                        oldPrintProfile.getInputOrientationProfile(),
                        oldPrintProfile.getEmulationsProfile(),
                        oldPrintProfile.getLayoutProfile(),
                        oldPrintProfile.getRenderingProfile(),
                        oldPrintProfile.getFinishingProfile(),
                        oldPrintProfile.getStampingProfile());
                template.setPrintProfile(newPrintProfile);
                break;
            case UNDEFINED_DELIVERY:
                oldPrintProfile = template.getPrintProfile();
                // Get old finishing profile
                final FinishingProfile oldFinishingProfile = oldPrintProfile.getFinishingProfile();
                // Create clone for new Finishing profile
                FinishingProfile newFinishingProfile = oldFinishingProfile.clone();
                // Get delivery destination profile to change
                FinishingProfile.DeliveryDestinationProfile newDeliveryDestinationProfile = newFinishingProfile.getDeliveryDestinationProfile();
                OutputDelivery delivery = oldFinishingProfile.getDeliveryDestinationProfile().getOutputDelivery().createNewValue(OutputDelivery.Value.External);
                newDeliveryDestinationProfile.setOutputDelivery(delivery);
                newFinishingProfile.setDeliveryDestinationProfile(newDeliveryDestinationProfile);
                newFinishingProfile.setFinishingOptionsProfile(buildInTemplate.getPrintProfile().getFinishingProfile().getFinishingOptionsProfile());
                newFinishingProfile.getFinishingOptionsProfile().setErroneous(false);
                newPrintProfile = new PrintProfile(oldPrintProfile.getMediaSelectionProfile(),
                        oldPrintProfile.getTransformationProfile(),
                        oldPrintProfile.getInputOrientationProfile(),
                        oldPrintProfile.getEmulationsProfile(),
                        oldPrintProfile.getLayoutProfile(),
                        oldPrintProfile.getRenderingProfile(),
                        newFinishingProfile,
                        oldPrintProfile.getStampingProfile());
                template.setPrintProfile(newPrintProfile);
                break;
            case UNDEFINED_MEDIA_TYPE_AND_SIZE:
              oldPrintProfile = template.getPrintProfile();
              oldMediaSelectionProfile = oldPrintProfile.getMediaSelectionProfile();
              newMediaSelectionProfile = MediaSelectionProfile.createProfile(
                  MediaTypeSelectionProfile.anyMediaType(),
                  MediaSizeSelectionProfile
                      .automaticMediaSizeSelection(MediaSizeMatchingPolicy.NextLarger, MediaSizeCutPolicy.CutToImageSize),
                  MediaSourceSelectionProfile.allAvailableMedia());
              newPrintProfile = new PrintProfile(newMediaSelectionProfile,
                  oldPrintProfile.getTransformationProfile(),
                  oldPrintProfile.getInputOrientationProfile(),
                  oldPrintProfile.getEmulationsProfile(),
                  oldPrintProfile.getLayoutProfile(),
                  oldPrintProfile.getRenderingProfile(),
                  oldPrintProfile.getFinishingProfile(),
                  oldPrintProfile.getStampingProfile());
              template.setPrintProfile(newPrintProfile);
              break;
            default:
                break;
          }
        }

    /**
     * Records the template's contradictions in the model. A failing type and size collapse into
     * one combined entry, delivery is added on its own, and the media source is not checked.
     */
    public static void findContradictionsInTemplate(UndefinedResourcesModel contradictionModel, Template template, MediaCatalogue mediaCatalogue) {
        final PrintProfile printProfile = template.getPrintProfile();
        final List<ContradictionType> contradictions = new ArrayList<ContradictionType>();
        // The size check runs in both branches, so a failing type and size produce
        // UNDEFINED_MEDIA_TYPE_AND_SIZE rather than two separate entries.
        if (hasUndefinedMediaType(printProfile, mediaCatalogue)) {
            if (hasUndefinedMediaSize(printProfile, mediaCatalogue)) {
                contradictions.add(ContradictionType.UNDEFINED_MEDIA_TYPE_AND_SIZE);
            } else {
                contradictions.add(ContradictionType.UNDEFINED_MEDIA_TYPE);
            }
        } else if (hasUndefinedMediaSize(printProfile, mediaCatalogue)) {
            contradictions.add(ContradictionType.UNDEFINED_MEDIA_SIZE);
        }

        if (hasUndefinedDelivery(printProfile)) {
            contradictions.add(ContradictionType.UNDEFINED_DELIVERY);
        }

        // An empty list is never stored, so a template with nothing failing stays out of the
        // model.
        if (!contradictions.isEmpty()) {
            contradictionModel.addTemplateContradiction(template, contradictions);
        }

    }

    /**
     * Checks every document in the job's composition queue; a null job records nothing.
     */
    public static void findContradictionsInJob(UndefinedResourcesModel contradictionModel, final ComposedJob job,
                                               final boolean shouldCheckMediaSource, MediaCatalogue mediaCatalogue) {
        if (job != null) {
            for (final ComposedDocument doc : job.getCompositionQueue().documentList()) {
                processDocumentContradictions(contradictionModel, job, shouldCheckMediaSource, mediaCatalogue, doc);
            }
        }
    }

  /**
   * A document is examined when it has an undefined resource or uses an automatic size or any-type
   * policy. Under those policies the undefined type or size is read from the document's print
   * specification, because the profile lookups return null for them.
   */
  private static void processDocumentContradictions(UndefinedResourcesModel contradictionModel, ComposedJob job,
                                                    boolean shouldCheckMediaSource, MediaCatalogue mediaCatalogue,
                                                    ComposedDocument doc) {
    boolean isAnyType = doc.getPrintIntent().getPrintProfile().getMediaTypeSelectionProfile()
        .getSelectionPolicy() == MediaTypeSelectionPolicy.AnyMediaType;
    boolean isAnySize = doc.getPrintIntent().getPrintProfile().getMediaSizeSelectionProfile()
        .getMediaSizeSelectionPolicy() == MediaSizeSelectionPolicy.Automatic;

    // The source test inside hasUndefinedResources uses the job's printer name and runs only when
    // shouldCheckMediaSource is true.
    if (hasUndefinedResources(doc.getPrintIntent().getPrintProfile(), shouldCheckMediaSource, mediaCatalogue, job.getPrinterName())
        || isAnySize || isAnyType) {
      final List<ContradictionType> contradictions = new ArrayList<ContradictionType>();
      final MediaType undefinedMediaType = getUndefinedMediaType(doc, mediaCatalogue, isAnyType);
      final MediaSize undefinedMediaSize = getUndefinedMediaSize(doc, mediaCatalogue, isAnySize);
      final OutputDelivery undefinedDelivery = getUndefinedDelivery(doc.getPrintIntent().getPrintProfile());
      checkAndAddContradictions(doc, contradictions, undefinedMediaType, undefinedMediaSize, undefinedDelivery);

      // The media source is checked after the media and delivery checks, so
      // UNDEFINED_MEDIA_SOURCE, when present, is always last in the list.
      if (shouldCheckMediaSource
              && hasUndefinedMediaSource(doc.getPrintIntent().getPrintProfile(), job.getPrinterName())) {
        contradictions.add(ContradictionType.UNDEFINED_MEDIA_SOURCE);
      }
      // Only documents with at least one contradiction are added to the model.
      if (!contradictions.isEmpty()) {
        contradictionModel.addDocumentContradiction(job, doc, contradictions);
      }
    }
  }

  /**
   * Chooses the print specification when the type policy is any media type, else the print
   * profile; the size overload below makes the same choice for the automatic size policy.
   */
  private static MediaType getUndefinedMediaType(ComposedDocument doc, MediaCatalogue mediaCatalogue,
                                                 boolean isAnyType) {
    return isAnyType ? getUndefinedMediaType(doc.getPrintSpecification(), mediaCatalogue)
        : getUndefinedMediaType(doc.getPrintIntent().getPrintProfile(), mediaCatalogue);
  }

  private static MediaSize getUndefinedMediaSize(ComposedDocument doc, MediaCatalogue mediaCatalogue,
                                                 boolean isAnySize) {
    return isAnySize ? getUndefinedMediaSize(doc.getPrintSpecification(), mediaCatalogue)
        : getUndefinedMediaSize(doc.getPrintIntent().getPrintProfile(), mediaCatalogue);
  }

  /**
   * Chooses at most one media contradiction. The type counts as fine only when no undefined type
   * was found and the profile stores no invalid type id; a size entry then needs an undefined size
   * or a stored invalid size id. Example: a catalogued type, no invalid ids and a roll size
   * missing from the catalogue gives UNDEFINED_MEDIA_SIZE. Delivery is tested separately.
   */
  private static void checkAndAddContradictions(ComposedDocument doc, List<ContradictionType> contradictions,
                                                MediaType undefinedMediaType, MediaSize undefinedMediaSize,
                                                OutputDelivery undefinedDelivery) {
    if (undefinedMediaType == null
        && doc.getPrintIntent().getPrintProfile().getMediaSelectionProfile().getMediaTypeSelectionProfile()
        .getInvalidMediaTypeId() == null) {
      if (undefinedMediaSize != null
          || doc.getPrintIntent().getPrintProfile().getMediaSizeSelectionProfile().getInvalidMediaSizeId() != null) {
        contradictions.add(ContradictionType.UNDEFINED_MEDIA_SIZE);
      }
    } else {
      // With the type failing, the entry is combined with size whenever either size condition
      // holds; only a size that is fully resolved with no stored invalid id leaves
      // UNDEFINED_MEDIA_TYPE alone.
      if (undefinedMediaSize == null
          && doc.getPrintIntent().getPrintProfile().getMediaSizeSelectionProfile().getInvalidMediaSizeId() == null) {
        contradictions.add(ContradictionType.UNDEFINED_MEDIA_TYPE);
      } else {
        contradictions.add(ContradictionType.UNDEFINED_MEDIA_TYPE_AND_SIZE);
      }
    }

    if (undefinedDelivery != null) {
      contradictions.add(ContradictionType.UNDEFINED_DELIVERY);
    }
  }

  /**
   * Re-evaluates one document after an edit without checking the media source, and records any
   * contradictions not caused by the user's latest list choice.
   */
  public static void findContradictionsInSelectedDocument(UndefinedResourcesModel contradictionModel,
                                                          final ComposedJob job, final ComposedDocument doc,
                                                          final boolean modifiedTileIsListBased,
                                                          MediaCatalogue mediaCatalogue) {
    if (hasUndefinedResources(doc.getPrintIntent().getPrintProfile(), false, mediaCatalogue, job.getPrinterName())) {
      final List<ContradictionType> contradictions = new ArrayList<ContradictionType>();
      final MediaType undefinedMediaType = getUndefinedMediaType(doc.getPrintIntent().getPrintProfile(), mediaCatalogue);
      final MediaSize undefinedMediaSize = getUndefinedMediaSize(doc.getPrintIntent().getPrintProfile(), mediaCatalogue);
      final OutputDelivery undefinedDelivery = getUndefinedDelivery(doc.getPrintIntent().getPrintProfile());

      // Empty unless the edited tile is list based, in which case the model's last action tag is
      // used.
      String latestActionTag = getLatestActionTag(contradictionModel, modifiedTileIsListBased);

      checkAndAddContradictions(doc, contradictions, undefinedMediaType, undefinedMediaSize, undefinedDelivery,
          latestActionTag);

      if (!contradictions.isEmpty()) {
        contradictionModel.addDocumentContradiction(job, doc, contradictions);
      }
    }
  }

  private static String getLatestActionTag(UndefinedResourcesModel contradictionModel, boolean modifiedTileIsListBased) {
    return modifiedTileIsListBased ? contradictionModel.getLastActionTag() : EMPTY_STRING;
  }

  /**
   * Tag-aware overload. A lone contradiction for the resource the tag names is dropped; for
   * example, Delivery_Action with an erroneous delivery adds nothing for delivery. Unlike the
   * other overload, it does not consult the stored invalid ids.
   */
  private static void checkAndAddContradictions(ComposedDocument doc, List<ContradictionType> contradictions,
                                                MediaType undefinedMediaType, MediaSize undefinedMediaSize,
                                                OutputDelivery undefinedDelivery, String latestActionTag) {
    if (undefinedMediaType != null) {
      handleUndefinedMediaType(contradictions, undefinedMediaSize, latestActionTag);
    } else if (undefinedMediaSize != null && !latestActionTag
        .equalsIgnoreCase(MEDIA_SIZE_ACTION)) {
      contradictions.add(ContradictionType.UNDEFINED_MEDIA_SIZE);
    }

    if (undefinedDelivery != null && !latestActionTag.equalsIgnoreCase(DELIVERY_ACTION)) {
      contradictions.add(ContradictionType.UNDEFINED_DELIVERY);
    }
  }

  /**
   * A combined entry is kept even when the tag names the type, because the size is still
   * undefined; Media_Type_Action drops only a lone type contradiction.
   */
  private static void handleUndefinedMediaType(List<ContradictionType> contradictions,
                                               MediaSize undefinedMediaSize, String latestActionTag) {
    if (undefinedMediaSize != null) {
      contradictions.add(ContradictionType.UNDEFINED_MEDIA_TYPE_AND_SIZE);
    } else if (!latestActionTag.equalsIgnoreCase(MEDIA_TYPE_ACTION)) {
      contradictions.add(ContradictionType.UNDEFINED_MEDIA_TYPE);
    }
  }

  /**
   * Fixes every flagged document first, then the recorded template. Null entries in the model's
   * document list are skipped, and the model itself is not cleared here.
   */
  public static void fixAllContradictions(final Template builtInTemplate,
                                          final UndefinedResourcesModel contradictionModel,
                                          final boolean runAB, final String printerName) {

        if (contradictionModel.hasErrorsOnDocuments()) {
            for (final ComposedDocument doc : contradictionModel.getDocumentsWithContradictions()) {
                if (doc != null) {
                    fixContradictions(builtInTemplate, doc, contradictionModel.getContradictionsOnDocument(doc), runAB,
                            printerName);
                }
            }
        }

        if (contradictionModel.hasErrorsInTemplate()) {
            fixTemplateContradictions(builtInTemplate, contradictionModel);
        }
    }

    /**
     * && binds tighter than ||, so the media source is checked only when shouldCheckMediaSource is
     * true. The tests short-circuit from left to right, with delivery first.
     */
    public static boolean hasUndefinedResources(final PrintProfile printProfile, final boolean shouldCheckMediaSource,
                                                MediaCatalogue mediaCatalogue, final String printerName) {
        return hasUndefinedDelivery(printProfile) || hasUndefinedMediaSize(printProfile, mediaCatalogue) ||
            hasUndefinedMediaType(printProfile, mediaCatalogue) || shouldCheckMediaSource &&
                hasUndefinedMediaSource(printProfile, printerName);
    }

    /**
     * Reports a non-automatic size selection that cannot be met. With neither roll nor sheet size
     * set, the size is undefined when the stored invalid size name is also missing from the
     * catalogue; with a roll size set, when the catalogue lacks it. A sheet size with no roll size
     * is never reported, and a null profile gives false.
     */
    public static boolean hasUndefinedMediaSize(final PrintProfile printProfile, MediaCatalogue mediaCatalogue) {
        if (printProfile == null) {
            return false;
        }
        if (printProfile.getMediaSelectionProfile().getMediaSizeSelectionProfile()
                .getMediaSizeSelectionPolicy() != MediaSizeSelectionPolicy.Automatic) {

            final RollSize rollSize = printProfile.getMediaSelectionProfile().getMediaSizeSelectionProfile()
                    .getRollSize();
            final CutSheetSize cutSheetSize = printProfile.getMediaSelectionProfile().getMediaSizeSelectionProfile()
                    .getSheetSize();
            final String invalidMediaSizeName = printProfile.getMediaSizeSelectionProfile().getInvalidMediaSizeName();
            if (rollSize == null && cutSheetSize == null &&
                mediaCatalogue.lookupMediaSize(invalidMediaSizeName) == null) {
                return true;
            } else if (rollSize != null && !mediaCatalogue.containsMediaSize(rollSize)) {
                return true;
            }

        }
        return false;
     }

    /**
     * Checks only explicit roll and tray selections, asking FeederHelper whether that source index
     * on the named printer can serve the stored roll or cut sheet. Automatic, loaded-only, manual
     * and any other policy give false.
     */
    public static boolean hasUndefinedMediaSource(final PrintProfile printProfile, final String printerName) {
        if (printProfile == null) {
            return false;
        }
        final MediaSourceSelectionProfile mediaSourceSelectionProfile = printProfile.getMediaSelectionProfile()
            .getMediaSourceSelectionProfile();
        if (mediaSourceSelectionProfile
            .getPolicy() != MediaSourceSelectionProfile.MediaSourceSelectionPolicy.AllAvailableMedia &&
            mediaSourceSelectionProfile
                .getPolicy() != MediaSourceSelectionProfile.MediaSourceSelectionPolicy.LoadedMediaOnly) {
          switch(mediaSourceSelectionProfile.getPolicy()) {
            case ExplicitRoll:
              final Roll roll = mediaSourceSelectionProfile.getRoll();
              final int sourceIndex = mediaSourceSelectionProfile.getSourceIndex();
              return  !FeederHelper.isRollFeederValid(roll, sourceIndex, printerName);
            case ExplicitTray:
              final TrayCutSheet trayCutSheet = mediaSourceSelectionProfile.getTrayCutSheet();
              return !FeederHelper.isTrayFeederValid(trayCutSheet, mediaSourceSelectionProfile.getSourceIndex(), printerName);
            default:
              break;
          }
        }
        return false;
    }

    /**
     * A delivery counts as undefined when either the destination profile or the finishing options
     * profile is flagged erroneous; getUndefinedDelivery applies the same test.
     */
    public static boolean hasUndefinedDelivery(final PrintProfile printProfile) {
        if (printProfile == null) {
            return false;
        }

        final boolean erroneous = printProfile.getFinishingProfile().getDeliveryDestinationProfile().isErroneous() ||
            printProfile.getFinishingProfile().getFinishingOptionsProfile().isErroneous();
        if (erroneous) {
            return true;
        }
        return false;
    }

    /**
     * Boolean form of the type check used by the find methods. Unlike the size and delivery
     * checks, it has no guard for a null profile. With no type set, it looks up the stored invalid
     * type id, whereas getUndefinedMediaType looks up the invalid name.
     */
    public static boolean hasUndefinedMediaType(final PrintProfile printProfile, MediaCatalogue mediaCatalogue) {
        if (printProfile.getMediaSelectionProfile().getMediaTypeSelectionProfile()
                .getSelectionPolicy() != MediaTypeSelectionPolicy.AnyMediaType) {
            final MediaType mediaType = printProfile.getMediaSelectionProfile().getMediaTypeSelectionProfile()
                    .getMediaType();
            final String invalidMediaTypeId = printProfile.getMediaSelectionProfile().getMediaTypeSelectionProfile()
                .getInvalidMediaTypeId();
            if (mediaType == null &&
                mediaCatalogue.lookupMediaType(invalidMediaTypeId) == null) {
                return true;
                } else if (mediaType != null && !mediaCatalogue.containsMediaType(mediaType)) {
                    return true;
                }
            }
            return false;
        }

    /**
     * Builds the open-job list for several documents: one group per resource kind, each rendered
     * by createWarningMessage, with the whole text led by a newline. Groups with no names
     * contribute nothing.
     */
    private static String getUnresolvedResourcesMessageForMultipleDocuments(UndefinedResourcesModel contradictionModel,
                                                                            MediaCatalogue mediaCatalogue) {
        String message = EMPTY_STRING;

        final Set<String> undefinedMediaTypes = new LinkedHashSet<>();
        final Set<String> undefinedMediaSizes = new LinkedHashSet<>();
        final Set<String> undefinedMediaSources = new LinkedHashSet<>();
        final Set<String> undefinedDeliveries = new LinkedHashSet<>();

        collectUndefinedResources(contradictionModel, mediaCatalogue,
            undefinedMediaTypes, undefinedMediaSizes, undefinedMediaSources, undefinedDeliveries);
        // Groups appear in the order type, size, source, delivery, each in the first-seen order of
        // its LinkedHashSet.
        message =
            NEW_LINE
                + createWarningMessage(UNDEFINED_MEDIA_TYPE, undefinedMediaTypes)
                + createWarningMessage(UNDEFINED_MEDIA_SIZE, undefinedMediaSizes)
                + createWarningMessage(UNDEFINED_MEDIA_SOURCE, undefinedMediaSources)
                + createWarningMessage(UNDEFINED_DELIVERY, undefinedDeliveries);

        return message;
    }

    /**
     * Walks every flagged document and each of its contradictions, feeding names into the four
     * ordered sets shared with the caller.
     */
    private static void collectUndefinedResources(UndefinedResourcesModel contradictionModel,
        MediaCatalogue mediaCatalogue,
        Set<String> undefinedMediaTypes,
        Set<String> undefinedMediaSizes,
        Set<String> undefinedMediaSources,
        Set<String> undefinedDeliveries) {

      for (ComposedDocument currentDocument : contradictionModel
          .getDocumentsWithContradictions()) {
        List<ContradictionType> contradictionList = contradictionModel
            .getContradictionsOnDocument(currentDocument);
        for (ContradictionType contradictionType : contradictionList) {
          PrintProfile printProfile = currentDocument.getPrintIntent().getPrintProfile();
          handleContradictionType(contradictionType, printProfile, mediaCatalogue, undefinedMediaTypes,
              undefinedMediaSizes, undefinedMediaSources, undefinedDeliveries);
        }
      }
    }

  /**
   * Null-tolerant overload used for the open-job text. Names that cannot be resolved become empty
   * strings instead of throwing, and createWarningMessage then skips them. Media sources are named
   * through getMediaSourceDisplayName.
   */
  private static void handleContradictionType(ContradictionType contradictionType, PrintProfile printProfile,
                                              MediaCatalogue mediaCatalogue, Set<String> undefinedMediaTypes,
                                              Set<String> undefinedMediaSizes, Set<String> undefinedMediaSources,
                                              Set<String> undefinedDeliveries) {
    switch (contradictionType) {
      case UNDEFINED_MEDIA_TYPE:
        undefinedMediaTypes.add(getMediaTypeFriendlyName(printProfile, mediaCatalogue));
        break;
      case UNDEFINED_MEDIA_SIZE:
        undefinedMediaSizes.add(getMediaSizeFriendlyName(printProfile, mediaCatalogue));
        break;
      case UNDEFINED_DELIVERY:
        undefinedDeliveries.add(getDeliveryFriendlyName(printProfile));
        break;
      case UNDEFINED_MEDIA_TYPE_AND_SIZE:
        undefinedMediaSizes.add(getMediaSizeFriendlyName(printProfile, mediaCatalogue));
        undefinedMediaTypes.add(getMediaTypeFriendlyName(printProfile, mediaCatalogue));
        break;
      case UNDEFINED_MEDIA_SOURCE:
        undefinedMediaSources.add(getMediaSourceDisplayName(printProfile.getMediaSelectionProfile()
            .getMediaSourceSelectionProfile()));
        break;
      default:
        break;
    }
  }

  private static String getMediaTypeFriendlyName(PrintProfile printProfile, MediaCatalogue mediaCatalogue) {
    MediaType mediaType = getUndefinedMediaType(printProfile, mediaCatalogue);
    // A DummyMediaType only marks a failed lookup and has no name to show, and neither does a null
    // type. Both map to "", which createWarningMessage skips.
    if (mediaType == null || mediaType instanceof DummyMediaType) {
      return EMPTY_STRING;
    }
    return mediaType.getFriendlyName();
  }

  /**
   * A null size becomes an empty string, which createWarningMessage skips.
   */
  private static String getMediaSizeFriendlyName(PrintProfile printProfile, MediaCatalogue mediaCatalogue) {
    MediaSize mediaSize = getUndefinedMediaSize(printProfile, mediaCatalogue);
    return mediaSize == null ? EMPTY_STRING : mediaSize.getFriendlyName();
  }

  private static String getDeliveryFriendlyName(PrintProfile printProfile) {
    OutputDelivery delivery = getUndefinedDelivery(printProfile);
    return delivery == null ? EMPTY_STRING : delivery.getValueName();
  }

  /**
   * Gives a feeder description for explicit roll or tray selections, built from the roll's or cut
   * sheet's own type and size names and its source index. Automatic and manual selections get a
   * label key instead, and any other policy gives an empty string.
   */
  private static String getMediaSourceDisplayName(MediaSourceSelectionProfile mediaSourceSelectionProfile) {
    switch (mediaSourceSelectionProfile.getPolicy()) {
      case ExplicitRoll:
        final Roll roll = mediaSourceSelectionProfile.getRoll();
        final String mediaTypeName = roll.getMediaType().getFriendlyName();
        final String mediaSizeName = roll.getMediaSize().getFriendlyName();
        final int sourceIndex = mediaSourceSelectionProfile.getSourceIndex();
        return MediaHelper.getTextForFeeder(FeederType.RollFeeder, sourceIndex, mediaTypeName, mediaSizeName);
      case ExplicitTray:
        final TrayCutSheet trayCutSheet = mediaSourceSelectionProfile.getTrayCutSheet();
        final String mediaTypeNameTray = trayCutSheet.getMediaType().getFriendlyName();
        final String mediaSizeNameTray = trayCutSheet.getMediaSize().getFriendlyName();
        final int sourceIndexTray = mediaSourceSelectionProfile.getSourceIndex();
        return MediaHelper.getTextForFeeder(FeederType.PortraitSheetFeeder, sourceIndexTray,
            mediaTypeNameTray, mediaSizeNameTray);
      // Both automatic policies share one label key, so they cannot be told apart in the message.
      case AllAvailableMedia:
      case LoadedMediaOnly:
        return AUTOMATIC_MEDIA;
      case ManualFeed:
        return MANUAL_FEED;
      default:
        return EMPTY_STRING;
    }
  }

  /**
   * Returns the media type to report, or null when there is nothing to report: an any-media-type
   * policy, or a set type the catalogue contains. A set type missing from the catalogue is
   * returned as is. With no type set, the stored invalid name is looked up; a catalogue hit is
   * returned so its name can be shown, and a miss yields a new DummyMediaType as a marker.
   */
  @NonNull
    private static MediaType getUndefinedMediaType(final PrintProfile printProfile, MediaCatalogue mediaCatalogue) {
        if (printProfile.getMediaSelectionProfile().getMediaTypeSelectionProfile()
                .getSelectionPolicy() != MediaTypeSelectionPolicy.AnyMediaType) {
            final MediaType mediaType = printProfile.getMediaSelectionProfile().getMediaTypeSelectionProfile()
                    .getMediaType();
          final String invalidMediaTypeName = printProfile.getMediaTypeSelectionProfile().getInvalidMediaTypeName();
            if (mediaType != null) {
                // check if the media type from profile is in the Media Catalogue.
                if (mediaCatalogue.containsMediaType(mediaType)) {
                    return null;
                } else {
                    return mediaType;
                }
            } else {
              // look up the name of the invalid media type in the Media Catalogue
              final MediaType lookedUpMediaType = mediaCatalogue.lookupMediaType(invalidMediaTypeName);
              if (lookedUpMediaType == null) {
                return new DummyMediaType();
              } else {
                return lookedUpMediaType;
              }
            }
        }
        return null;
    }

    /**
     * Specification form used under the any-type policy. It returns the specified type only when
     * the catalogue lacks it; with no type it returns null, and it does no invalid-name lookup.
     */
    @NonNull
    private static MediaType getUndefinedMediaType(final PrintSpecification printSpec, MediaCatalogue mediaCatalogue) {
        if (printSpec == null) {
            return null;
        }
        final MediaType mediaType = printSpec.getMediaSpecification().getMediaSelection().getMediaType();
            if (mediaType != null) {
                if (mediaCatalogue.containsMediaType(mediaType)) {
                    return null;
                } else {
                    return mediaType;
                }
            } else {
                return null;
            }
    }

    /**
     * Returns the roll size when a non-automatic size policy names one that the catalogue lacks,
     * and null otherwise. Only the roll size is inspected, never the sheet size.
     */
    @NonNull
    private static MediaSize getUndefinedMediaSize(final PrintProfile printProfile, MediaCatalogue mediaCatalogue) {
        if (printProfile == null) {
            return null;
        }
        if (printProfile.getMediaSelectionProfile().getMediaSizeSelectionProfile()
                .getMediaSizeSelectionPolicy() != MediaSizeSelectionPolicy.Automatic) {

            final RollSize rollSize = printProfile.getMediaSelectionProfile().getMediaSizeSelectionProfile()
                    .getRollSize();
            // check if the RollSize is in the media catalogue
            if (mediaCatalogue.containsMediaSize(rollSize)) {
                return null;
            } else {
                return rollSize;
            }
        }

        return null;
    }

    /**
     * Specification form used under the automatic size policy. A media selection whose getRollSize
     * throws UnsupportedOperationException is treated as having nothing undefined.
     */
    @NonNull
    private static MediaSize getUndefinedMediaSize(final PrintSpecification printSpec, MediaCatalogue mediaCatalogue) {
    if (printSpec == null) {
      return null;
    }
    RollSize rollSize = null;
    try { rollSize = printSpec.getMediaSpecification().getMediaSelection().getRollSize(); }
    catch (UnsupportedOperationException exeption) { return null; }
      if (mediaCatalogue.containsMediaSize(rollSize)) {
        return null;
      } else {
        return rollSize;
      }
  }

    /**
     * Returns the destination profile's current output delivery when either finishing part is
     * erroneous, so callers can name it through getValueName; it returns null otherwise and for a
     * null profile.
     */
    @NonNull
    private static OutputDelivery getUndefinedDelivery(final PrintProfile printProfile) {
        if (printProfile == null) {
            return null;
        }

        final boolean erroneous = printProfile.getFinishingProfile().getDeliveryDestinationProfile().isErroneous() ||
            printProfile.getFinishingProfile().getFinishingOptionsProfile().isErroneous();
        if (erroneous) {
            return printProfile.getFinishingProfile().getDeliveryDestinationProfile().getOutputDelivery();
        }
        return null;
    }

}
