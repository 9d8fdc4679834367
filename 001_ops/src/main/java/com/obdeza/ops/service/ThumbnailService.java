/*
 * Keeps per-document thumbnail generation jobs, normal and enhanced, in two UUID-keyed maps, and
 * builds preview DTOs from them. Callers register a generation for a composed document, start it,
 * then poll getThumbnail until the status reports success at 100 percent. Once ready, the
 * thumbnail is aligned, shifted, mirrored, long-plotted, clipped and unit-converted in that order.
 * The image alignment computed while a thumbnail is built is held in a shared field that later
 * steps of the same call read. Unregistering cancels the job, drops both map entries and deletes
 * their thumbnail folders; crop requests are converted into fractions of the preview image area
 * and passed to the publisher job composition.
 */
package com.obdeza.ops.service;

import com.obdeza.ops.model.ClippingDTO;
import com.obdeza.ops.model.CustomCropSteps;
import com.obdeza.ops.model.LongPlotModel;
import com.obdeza.ops.model.ThumbnailDTO;
import com.obdeza.ops.model.ThumbnailRequest;
import com.obdeza.ops.service.settings.MirrorService;
import com.obdeza.ops.utils.DocumentNotFoundException;
import com.obdeza.ops.utils.LongPlotGenerationException;
import com.obdeza.ops.utils.Utils;
import com.syveno.lombok.business.settings.SettingUnits;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.layout.RotationAppliedOnPrinter;
import com.syveno.publisher.client.data.setting.definition.FoldLegendPosition;
import com.syveno.publisher.client.data.setting.definition.OutputDelivery;
import com.syveno.publisher.client.data.settings.HorizontalAlignment;
import com.syveno.publisher.client.data.settings.ImageAlignment;
import com.syveno.publisher.client.data.settings.VerticalAlignment;
import com.syveno.publisher.client.data.specification.LayoutSpecification;
import com.syveno.publisher.client.logic.able.FoldingHelper;
import com.syveno.publisher.client.logic.api.JobComposition;
import com.syveno.publisher.client.logic.context.PublisherContextManager;
import com.syveno.publisher.client.logic.service.EnhancedThumbnailGeneration;
import com.syveno.publisher.client.logic.service.ProgressStatusModel;
import com.syveno.publisher.client.logic.service.Rect;
import com.syveno.publisher.client.logic.service.ThumbnailData;
import com.syveno.publisher.client.logic.service.ThumbnailGeneration;
import com.syveno.publisher.client.logic.service.ThumbnailProcessingStatus;
import com.syveno.publisher.client.services.cache.ThumbnailMemoryCache;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ThumbnailService {
  private static final Logger log = LoggerFactory.getLogger(ThumbnailService.class);
  private final ThumbnailGenerationProvider thumbnailGenerationProvider;
  /**
   * Normal generations keyed by document UUID; wrapped in a synchronized map in the constructor
   * because register, cancel and unregister run outside the synchronized getThumbnail. The
   * document lookup used by getThumbnail, customCrop and revertCrop reads only this map.
   */
  private final Map<UUID, ThumbnailGeneration> registeredRequests;
  /**
   * Enhanced generations keyed by document UUID, kept apart from the normal map so both kinds can
   * exist for one document and each can be cancelled or removed on its own.
   */
  private final Map<UUID, EnhancedThumbnailGeneration> registeredRequestsEnhanced =
      Collections.synchronizedMap(new HashMap<>());
  private final LongPlotGenerationService longPlotGenerationService;
  private final ClippingService clippingService;
  private final MirrorService mirrorService;
  private final PrintPreviewSettingsManager printPreviewSettingsManager;
  /**
   * Alignment produced by applyInteractivePreviewLogic and read by the long-plot, clipping and
   * enhanced steps later in the same getThumbnail call. When a call has no composed document, it
   * keeps whatever an earlier call or setImageAlignment left.
   */
  private ImageAlignment imageAlignment;
  private final ContextManagerProvider contextManagerProvider;

  @Autowired
  public ThumbnailService(
      ThumbnailGenerationProvider thumbnailGenerationProvider,
      LongPlotGenerationService longPlotGenerationService,
      ClippingService clippingService,
      MirrorService mirrorService,
      PrintPreviewSettingsManager printPreviewSettingsManager,
      ContextManagerProvider contextManagerProvider) {
    this.thumbnailGenerationProvider = thumbnailGenerationProvider;
    this.longPlotGenerationService = longPlotGenerationService;
    this.clippingService = clippingService;
    this.mirrorService = mirrorService;
    this.printPreviewSettingsManager = printPreviewSettingsManager;
    this.contextManagerProvider = contextManagerProvider;
    this.registeredRequests = Collections.synchronizedMap(new HashMap<>());
  }

  /**
   * Both maps are checked on their own, so one call cancels the normal and the enhanced job if
   * both exist; a UUID with no entries only produces log lines.
   */
  public void cancelThumbnailGeneration(final UUID documentUuid) {
    log.info("cancelThumbnailGeneration: {}", documentUuid);
    ThumbnailGeneration registeredRequest = registeredRequests.get(documentUuid);
    EnhancedThumbnailGeneration registeredRequestEnhanced =
        registeredRequestsEnhanced.get(documentUuid);
    if (registeredRequest != null) {
      log.info("File found, raising cancel for normal thumbnail generation");
      registeredRequest.cancelThumbnailGeneration();
    }
    if (registeredRequestEnhanced != null) {
      log.info("File found, raising cancel for enhanced thumbnail generation");
      registeredRequestEnhanced.cancelThumbnailGeneration();
    }
  }

  /**
   * Starts whichever registered generation matches the request's enhanced flag, then returns the
   * current state through getThumbnail. The result is not complete: it is usually in progress and
   * the caller keeps polling.
   */
  public ThumbnailDTO startThumbnailGeneration(
      final ThumbnailRequest thumbnailRequest, final String userName, String printerName) {
    UUID documentUuid = thumbnailRequest.getDocumentUuid();
    log.info("startThumbnailGeneration: {}", documentUuid);

    var registeredRequest = registeredRequests.get(documentUuid);
    var registeredRequestEnhanced = registeredRequestsEnhanced.get(documentUuid);
    Object requestInProgress =
        thumbnailRequest.isEnhanced() ? registeredRequestEnhanced : registeredRequest;

    if (requestInProgress != null) {
      log.info("File found, starting generation");
      if (thumbnailRequest.isEnhanced()) {
        registeredRequestEnhanced.startEnhancedThumbnailGeneration();
      } else {
        registeredRequest.startThumbnailGeneration();
      }
    } else {
      // Even with no matching registration, getThumbnail still runs and throws
      // DocumentNotFoundException if no normal generation exists for the UUID, including for
      // enhanced requests.
      log.info("File not found!");
    }
    return getThumbnail(
        documentUuid, userName, printerName, thumbnailRequest.isEnhanced());
  }

  /**
   * Creates the generation through the provider and stores it under the document's UUID, replacing
   * any earlier entry with the same UUID.
   */
  public void registerThumbnailGeneration(ComposedDocument document, String printerName) {
    ThumbnailGeneration generationRequest =
        thumbnailGenerationProvider.getThumbnailGeneration(document, printerName);
    registeredRequests.put(document.getDocumentUUID(), generationRequest);
  }

  /**
   * Same as registerEnhancedThumbnailGeneration's normal counterpart, but stores into the enhanced
   * map.
   */
  public void registerEnhancedThumbnailGeneration(ComposedDocument document, String printerName) {
    EnhancedThumbnailGeneration generationRequest =
        thumbnailGenerationProvider.getEnhancedThumbnailGeneration(document, printerName);
    registeredRequestsEnhanced.put(document.getDocumentUUID(), generationRequest);
  }

  /**
   * Synchronized so the shared imageAlignment field stays consistent from the alignment step
   * through clipping within one call. The document is looked up first, so an unregistered UUID
   * throws before any status is checked.
   */
  public synchronized ThumbnailDTO getThumbnail(
      final UUID documentId, final String userName, final String printerName, boolean enhanced) {
    ComposedDocument composedDocument = getDocumentFromRequest(documentId);
    ThumbnailDTO thumbnailDTO = new ThumbnailDTO(documentId);
    LongPlotModel longPlotModel = new LongPlotModel();
    // Zero rect used when the document is null, so in that case the thumbnail's image area is
    // overwritten with an empty area at the setImageArea step below.
    Rect newImageArea = new Rect(0.0, 0.0, 0.0, 0.0);
    ProgressStatusModel status = getProgressStatus(documentId, enhanced);
    thumbnailDTO.setStatusModel(status);
    // Until generation reports success at 100 percent, only the status is returned and no image
    // data is attached.
    if (!isThumbnailReady(status)) {
      return thumbnailDTO;
    }

    ThumbnailData thumbnailData = getThumbnailData(documentId);
    thumbnailDTO.setThumbnailData(thumbnailData);
    if (thumbnailDTO.getThumbnailData() == null) {
      return thumbnailDTO;
    }

    thumbnailDTO.setLongPlot(longPlotGenerationService.isLongPlot(thumbnailDTO));
    // Mirroring is decided per user, printer and document id string before the image is touched,
    // so clipping below cuts from the already mirrored content.
    thumbnailDTO.setMirror(mirrorService.isMirror(userName, printerName, String.valueOf(documentId)));
    // Placeholder clipping DTO; applyClipping replaces it with either computed flags or an
    // explicit unclipped DTO.
    thumbnailDTO.setClippingDTO(new ClippingDTO());

    if (composedDocument != null) {
      // Must run before long plot and clipping because it sets the imageAlignment field they both
      // pass on.
      newImageArea = applyInteractivePreviewLogic(thumbnailDTO, composedDocument, printerName);
    }
    thumbnailDTO.getThumbnailData().setImageArea(newImageArea);

    if (thumbnailDTO.isMirror()) {
      thumbnailDTO.getThumbnailData()
          .setImageContent(mirrorService.getMirroredImage(thumbnailDTO,
              thumbnailDTO.getThumbnailData().getImageContent()));
    }

    if (thumbnailDTO.isLongPlot()) {
      applyLongPlot(documentId, printerName, thumbnailDTO, longPlotModel);
    }
    // Clipping runs after long plot; applyClipping skips image cutting for long plots but still
    // computes the flags and clip rects.
    if (composedDocument != null && thumbnailDTO.getClippingDTO() != null) {
      applyClipping(thumbnailDTO, thumbnailData, composedDocument, printerName);
    }

    // Runs after clipping because it reuses the clipping DTO to decide whether the enhanced image
    // must also be clipped.
    if (composedDocument != null && enhanced) {
      applyEnhanced(thumbnailDTO, thumbnailData, composedDocument, printerName);
    }
    // Unit conversion comes last so the alignment and clipping steps above still work on the raw
    // values.
    convertToMetricsUnit(thumbnailData);

    return thumbnailDTO;
  }

  /**
   * The model is attached to the DTO first and filled after generation; since it is the same
   * object, the DTO sees the filled values. The getters read state left by generateLongPlot, so
   * they must follow it in this order.
   */
  private void applyLongPlot(UUID documentId, String printerName, ThumbnailDTO thumbnailDTO, LongPlotModel longPlotModel) {
    thumbnailDTO.setLongPlotModel(longPlotModel);
    try {
      ComposedDocument document = getDocumentFromRequest(documentId);
      longPlotGenerationService.generateLongPlot(thumbnailDTO, document, printerName, imageAlignment);
      longPlotModel.setBeginningRect(longPlotGenerationService.getBeginningRect());
      longPlotModel.setImageContentBeginning(longPlotGenerationService.getBeginningImage());
      longPlotModel.setImageBeginningRect(longPlotGenerationService.getBeginningImageRect());
      longPlotModel.setEndRect(longPlotGenerationService.getEndRect());
      longPlotModel.setImageContentEnd(longPlotGenerationService.getEndImage());
      longPlotModel.setImageEndRect(longPlotGenerationService.getEndImageRect());
    } catch (IOException e) {
      log.error("Error in generating long plot:" + e);
      // IOException is wrapped in LongPlotGenerationException, so the getThumbnail call fails
      // instead of returning a partial long plot.
      throw new LongPlotGenerationException(e);
    }
  }

  /**
   * Applies to the enhanced image the same mirror and clip steps already done to the normal image,
   * using the DTO's mirror flag and clipping DTO from those earlier steps.
   */
  private void applyEnhanced(ThumbnailDTO thumbnailDTO, ThumbnailData thumbnailData, ComposedDocument composedDocument, String printerName) {
    var imageContentEnhanced =
      getEnhancedThumbnailData(composedDocument.getDocumentUUID())
          .getImageContentEnhanced();
    thumbnailData.setImageContentEnhanced(imageContentEnhanced);
    if (thumbnailDTO.isMirror()) {
      thumbnailDTO.getThumbnailData()
          .setImageContentEnhanced(mirrorService.getMirroredImage(thumbnailDTO,
              thumbnailDTO.getThumbnailData().getImageContentEnhanced()));
    }
    if (thumbnailDTO.getClippingDTO() != null && thumbnailDTO.getClippingDTO().isClipped()) {
      thumbnailDTO.getThumbnailData()
          .setImageContentEnhanced(clippingService.getClippedImage(thumbnailDTO,
              thumbnailDTO.getThumbnailData().getImageContentEnhanced(), composedDocument,
              printerName, imageAlignment));
    }
  }

  private void applyClipping(ThumbnailDTO thumbnailDTO, ThumbnailData thumbnailData, ComposedDocument composedDocument, String printerName) {
    // The document's clip bits decide whether any clipping flags are computed at all; otherwise an
    // unclipped DTO is stored.
    var clipBits = composedDocument.getPrintSpecification().getAbleData().getClipBits();
    if (clipBits.isClipped()) {
      ClippingDTO clippingDTO =
          initClippingFlags(
              thumbnailDTO.getThumbnailData().getRotation(),
              thumbnailDTO.getThumbnailData().getScaledNormalizedPageWidth(),
              thumbnailDTO.getThumbnailData().getScaledNormalizedPageHeight(),
              thumbnailDTO.getThumbnailData().getOutputMediaSize(),
              imageAlignment,
              thumbnailDTO.getThumbnailData().getHorizontalShift(),
              thumbnailDTO.getThumbnailData().getVerticalShift(),
              composedDocument
                  .getPrintSpecification()
                  .getMediaSpecification()
                  .getMediaSelection()
                  .isCutToStandardSize(),
              printerName);
      thumbnailDTO.setClippingDTO(clippingDTO);
      // Long plots keep their full image content; only non-long-plot thumbnails have their image
      // cut here.
      if (!thumbnailDTO.isLongPlot()
          && thumbnailDTO.getClippingDTO() != null
          && thumbnailDTO.getClippingDTO().isClipped()
          && thumbnailDTO.getThumbnailData() != null) {
        thumbnailDTO
            .getThumbnailData()
            .setImageContent(
                clippingService.getClippedImage(
                    thumbnailDTO,
                    thumbnailDTO.getThumbnailData().getImageContent(),
                    composedDocument,
                    printerName,
                    imageAlignment));
      }
      // Clip rects are computed for every clipped document, long plot or not.
      clippingService.getClipRects(thumbnailDTO.getClippingDTO(), thumbnailDTO);
    } else {
      ClippingDTO clippingDTO = new ClippingDTO();
      clippingDTO.setClipped(false);
      thumbnailDTO.setClippingDTO(clippingDTO);
    }
  }

  /**
   * Flags which sides of the placed image extend past the output media. Top and bottom stay false
   * unless the media is cut to standard size, and the returned DTO is always marked clipped.
   */
  public ClippingDTO initClippingFlags(
      RotationAppliedOnPrinter rotationOnPrinter,
      double scaledPageWidth,
      double scaledPageHeight,
      Rect outputMediaSize,
      ImageAlignment imageAlignment,
      double horizontalShift,
      double verticalShift,
      boolean isCutToStandardSize,
      String printerName) {
    boolean isBottomClipped = false, isTopClipped = false, isLeftClipped, isRightClipped;
    double imageWidth = 0.0, imageHeight = 0.0;
    // Horizontal checks compare against this media height and vertical checks against the media
    // width.
    double mediaWidthInThousandthOfPoints = outputMediaSize.getWidth();
    double mediaHeightInThousandthOfPoints = outputMediaSize.getHeight();

    // For 90 and 270 degree rotation the page's width and height swap before the image is compared
    // with the media.
    switch (rotationOnPrinter) {
      case Rotate90:
      case Rotate270:
        {
          imageWidth = scaledPageHeight;
          imageHeight = scaledPageWidth;
          break;
        }
      default:
        {
          imageWidth = scaledPageWidth;
          imageHeight = scaledPageHeight;
          break;
        }
    }

    // The same fixed value is added to the media side in every horizontal check, so an overrun no
    // larger than it is not flagged. Example with LeftOfImage, media height 1000, image width 900:
    // shift 150 gives 1000.27 < 1050, so right is clipped; shift -10 makes left clipped while
    // 1000.27 < 890 keeps right unclipped.
    HorizontalAlignment horizontalAlignment = imageAlignment.getHorizontalAlignment();
    switch (horizontalAlignment) {
      case LeftOfImage:
        {
          isRightClipped =
              (mediaHeightInThousandthOfPoints
                      + 0.27000001072883606)
                  < (imageWidth + horizontalShift);
          isLeftClipped = horizontalShift < 0.0;
          break;
        }
      case RightOfImage:
        {
          isLeftClipped =
              (mediaHeightInThousandthOfPoints
                      + 0.27000001072883606)
                  < (imageWidth - horizontalShift);
          isRightClipped = horizontalShift > 0.0;
          break;
        }
      // Centered or other alignments compare half the media with half the image offset by the
      // shift. Example: media 1000, image 1100, shift 0 gives 500.27 < 550 on both sides, so left
      // and right are both clipped.
      default:
        {
          isLeftClipped =
              (mediaHeightInThousandthOfPoints / 2.0
                      + 0.27000001072883606)
                  < ((imageWidth / 2.0) - horizontalShift);
          isRightClipped =
              (mediaHeightInThousandthOfPoints / 2.0
                      + 0.27000001072883606)
                  < ((imageWidth / 2.0) + horizontalShift);
          break;
        }
    }

    if (isCutToStandardSize) {
      VerticalAlignment verticalAlignment = imageAlignment.getVerticalAlignment();
      // Vertical checks use no added margin. Example with TopOfImage, media width 800, image
      // height 700: shift 120 gives 800 < 820, so bottom is clipped, and top is clipped only for a
      // negative shift.
      switch (verticalAlignment) {
        case TopOfImage:
          {
            isBottomClipped = (mediaWidthInThousandthOfPoints < imageHeight + verticalShift);
            isTopClipped = verticalShift < 0.0;
            break;
          }
        case BottomOfImage:
          {
            isTopClipped = (mediaWidthInThousandthOfPoints < imageHeight - verticalShift);
            isBottomClipped = verticalShift > 0.0;
            break;
          }
        default:
          {
            isTopClipped = mediaWidthInThousandthOfPoints / 2.0 < imageHeight / 2.0 - verticalShift;
            isBottomClipped =
                mediaWidthInThousandthOfPoints / 2.0 < imageHeight / 2.0 + verticalShift;
            break;
          }
      }
    }

    ClippingDTO clippingDTO = new ClippingDTO();
    clippingDTO.setClipLeft(isLeftClipped);
    clippingDTO.setClipBottom(isBottomClipped);
    clippingDTO.setClipTop(isTopClipped);
    clippingDTO.setClipRight(isRightClipped);
    clippingDTO.setClipped(true);
    return clippingDTO;
  }

  /**
   * Resolves the alignment, places the image area on the output media through the settings
   * manager, applies the shifts and returns a copy of the resulting area. It sets the
   * imageAlignment field that later steps of getThumbnail read.
   */
  private Rect applyInteractivePreviewLogic(ThumbnailDTO thumbnailDTO, ComposedDocument composedDocument, String printerName) {
    LayoutSpecification layoutSpecification =
      composedDocument.getPrintSpecification().getLayoutSpecification();
    RotationAppliedOnPrinter rotationAppliedOnPrinter =
      thumbnailDTO.getThumbnailData().getRotation();
    // Fold mode is on only when the output delivery value is FoldedDelivery; it decides whether
    // Automatic alignment axes follow the fold legend corner.
    boolean isFoldOn =
      OutputDelivery.Value.FoldedDelivery.equals(
        composedDocument
          .getPrintIntent()
          .getPrintProfile()
          .getFinishingProfile()
          .getDeliveryDestinationProfile()
          .getOutputDelivery()
          .getValue());

    imageAlignment =
      getImageAlignment(
        composedDocument,
        printerName,
        layoutSpecification.getImageAlignment(),
        rotationAppliedOnPrinter,
        isFoldOn);
    Rect outputMediaSize = thumbnailDTO.getThumbnailData().getOutputMediaSize();
    Rect imageArea = thumbnailDTO.getThumbnailData().getImageArea();
    var leadingEdgeNormalized = thumbnailDTO.getThumbnailData().getLeadingEdgeNormalized();
    var trailingEdgeNormalized = thumbnailDTO.getThumbnailData().getTrailingEdgeNormalized();

    // In fold mode the alignment is resolved again with the fold flag forced to true, which is the
    // same flag value computed above.
    if(isFoldOn) {
      imageAlignment =
        getImageAlignment(
          composedDocument,
          printerName,
          layoutSpecification.getImageAlignment(),
          rotationAppliedOnPrinter, true);
    }
    // Fallback to a rotation-based corner when the resolved alignment is still Off.
    if (imageAlignment == ImageAlignment.Off) {
      //When nothing align
      imageAlignment = getCornerAlignment(rotationAppliedOnPrinter);
    }
    printPreviewSettingsManager.applyAlignment(imageAlignment, outputMediaSize, imageArea,
      leadingEdgeNormalized, trailingEdgeNormalized, rotationAppliedOnPrinter);

    double horizontalShiftNormalized = thumbnailDTO.getThumbnailData().getHorizontalShift();
    // A zero shift skips the manager call, so the area from the alignment step is left as is.
    if (horizontalShiftNormalized != 0.0) {
      printPreviewSettingsManager.applyHorizontalShift(horizontalShiftNormalized, imageArea);
    }
    var isCutToStandardSize =
        composedDocument
            .getPrintSpecification()
            .getMediaSpecification()
            .getMediaSelection()
            .isCutToStandardSize();
    // The vertical shift is applied only for cut-to-standard-size media, matching
    // initClippingFlags, which evaluates top and bottom only in that case.
    if (isCutToStandardSize) {
      double verticalShiftNormalized = thumbnailDTO.getThumbnailData().getVerticalShift();
      if (verticalShiftNormalized != 0.0) {
        printPreviewSettingsManager.applyVerticalShift(verticalShiftNormalized, imageArea);
      }
    }
    // Built from the DTO's current image area after the alignment and shift calls, so whatever
    // those calls changed there is captured in the returned rect.
    Rect newImageArea =
        new Rect(
            thumbnailDTO.getThumbnailData().getImageArea().getX(),
            thumbnailDTO.getThumbnailData().getImageArea().getY(),
            thumbnailDTO.getThumbnailData().getImageArea().getWidth(),
            thumbnailDTO.getThumbnailData().getImageArea().getHeight());
    return newImageArea;
  }

  /**
   * Resolves the alignment used for preview placement. Automatic axes take the fold-packet corner
   * only in fold mode, and an Off alignment becomes a corner picked from the printer rotation.
   */
  private ImageAlignment getImageAlignment(
      ComposedDocument document,
      String printerName,
      ImageAlignment imageAlignment,
      RotationAppliedOnPrinter rotationAppliedOnPrinter,
      final boolean isFoldOn) {
    ImageAlignment updatedImageAlignment = imageAlignment;
    var foldLegendPosition =
        document
            .getPrintIntent()
            .getPrintProfile()
            .getFinishingProfile()
            .getFinishingOptionsProfile()
            .getFoldLegendPosition();
    // Top right is the default corner when the document has no fold legend position.
    var topOfFoldedPacketAlignment = ImageAlignment.TopRightOfImage;
    if (foldLegendPosition != null && foldLegendPosition.getValue() != null) {
      topOfFoldedPacketAlignment =
          getTopOfFoldedPacketAlignment((FoldLegendPosition.Value) foldLegendPosition.getValue());
    }
    // On a PLC-connected printer, a fold corner from FoldingHelper overrides the document's legend
    // position; a null result keeps the earlier corner.
    if (PublisherContextManager.getInstance(printerName).isConnectedToPlcPrinter()) {
      var foldLegendPositionValue =
          FoldingHelper.getFoldCornerForPLCs(document, printerName);
      if (foldLegendPositionValue != null) {
        topOfFoldedPacketAlignment = getTopOfFoldedPacketAlignment(foldLegendPositionValue);
      }
    }

    HorizontalAlignment horizontalAlignment = imageAlignment.getHorizontalAlignment();
    // Each axis is replaced on its own, so only the Automatic axis takes the fold corner. Example:
    // horizontal Automatic and vertical TopOfImage with a BottomLeft legend keep the top edge and
    // take the fold corner's horizontal alignment.
    if (isFoldOn && (HorizontalAlignment.Automatic == horizontalAlignment)) {
      updatedImageAlignment =
          updatedImageAlignment.alignHorizontally(topOfFoldedPacketAlignment.getHorizontalAlignment());
    }
    VerticalAlignment verticalAlignment = imageAlignment.getVerticalAlignment();
    if (isFoldOn && (VerticalAlignment.Automatic == verticalAlignment)) {
      updatedImageAlignment =
          updatedImageAlignment.alignVertically(topOfFoldedPacketAlignment.getVerticalAlignment());
    }

    // case where both X and Y are "Off"
    if (ImageAlignment.Off == imageAlignment) {
      switch (rotationAppliedOnPrinter) {
        case Rotate90 -> {
          updatedImageAlignment = ImageAlignment.BottomLeftOfImage;
        }
        case Rotate270 -> {
          updatedImageAlignment = ImageAlignment.TopRightOfImage;
        }
        case Rotate0 -> {
          updatedImageAlignment = ImageAlignment.TopLeftOfImage;
        }
        case Rotate180 -> {
          updatedImageAlignment = ImageAlignment.BottomRightOfImage;
        }
        default -> {
        }
      }
    }
    return updatedImageAlignment;
  }

  /**
   * Maps each legend corner to the alignment with the same corner; any other value falls back to
   * top right, the same default used in getImageAlignment.
   */
  private ImageAlignment getTopOfFoldedPacketAlignment(
      FoldLegendPosition.Value foldLegendPositionValue) {
    ImageAlignment topOfFoldedPacketAlignment;
    switch (foldLegendPositionValue) {
      case BottomLeft -> topOfFoldedPacketAlignment = ImageAlignment.BottomLeftOfImage;
      case BottomRight -> topOfFoldedPacketAlignment = ImageAlignment.BottomRightOfImage;
      case TopLeft -> topOfFoldedPacketAlignment = ImageAlignment.TopLeftOfImage;
      case TopRight -> topOfFoldedPacketAlignment = ImageAlignment.TopRightOfImage;
      default -> topOfFoldedPacketAlignment = ImageAlignment.TopRightOfImage;
    }
    return topOfFoldedPacketAlignment;
  }

  /**
   * Same rotation-to-corner mapping as the Off case in getImageAlignment; returns null for a
   * rotation outside the four handled cases.
   */
  private ImageAlignment getCornerAlignment(final RotationAppliedOnPrinter rotation) {
    switch (rotation) {
      case Rotate90 -> {
        return ImageAlignment.BottomLeftOfImage;
      }
      case Rotate270 -> {
        return ImageAlignment.TopRightOfImage;
      }
      case Rotate0 -> {
        return ImageAlignment.TopLeftOfImage;
      }
      case Rotate180 -> {
        return ImageAlignment.BottomRightOfImage;
      }
      default -> {
        return null;
      }
    }
  }

  /**
   * Rewrites the printable-area and printed-media sizes in place into the user's preferred unit;
   * any unit other than Inch or Millimeter leaves them unchanged.
   */
  private static void convertToMetricsUnit(ThumbnailData thumbnailData) {
    String metricsUnit = PublisherContextManager.getUserPreferences().getMetricsUnit();
    if (Objects.equals(metricsUnit, "Inch")) {
      // The inch path casts each value to int first, dropping its fraction before conversion; the
      // millimeter path passes the value as is.
      thumbnailData.setPrintableAreaHeight(
          SettingUnits.unitToInch((int)thumbnailData.getPrintableAreaHeight()));
      thumbnailData.setPrintableAreaWidth(
          SettingUnits.unitToInch((int)thumbnailData.getPrintableAreaWidth()));
      thumbnailData.setPrintedMediaSizeHeight(
          SettingUnits.unitToInch((int)thumbnailData.getPrintedMediaSizeHeight()));
      thumbnailData.setPrintedMediaSizeWidth(
          SettingUnits.unitToInch((int)thumbnailData.getPrintedMediaSizeWidth()));

    } else if (Objects.equals(metricsUnit, "Millimeter")) {
      thumbnailData.setPrintableAreaHeight(
          SettingUnits.unitToMm(thumbnailData.getPrintableAreaHeight()));
      thumbnailData.setPrintableAreaWidth(
          SettingUnits.unitToMm(thumbnailData.getPrintableAreaWidth()));
      thumbnailData.setPrintedMediaSizeHeight(
          SettingUnits.unitToMm(thumbnailData.getPrintedMediaSizeHeight()));
      thumbnailData.setPrintedMediaSizeWidth(
          SettingUnits.unitToMm(thumbnailData.getPrintedMediaSizeWidth()));
    }
  }

  /**
   * Ready only when the status equals the SUCCESSFUL ordinal and the percentage is exactly 100; 99
   * percent with a successful status still counts as not ready.
   */
  private boolean isThumbnailReady(ProgressStatusModel progressStatusModel) {
    return progressStatusModel.getProgressStatus() == ThumbnailProcessingStatus.SUCCESSFUL.ordinal()
        && progressStatusModel.getPercenage() == 100;
  }

  private ProgressStatusModel getProgressStatus(UUID documentId, boolean enhanced) {
    log.info("getProgressStatus for:" + documentId);
    final ProgressStatusModel progressStatusModel = new ProgressStatusModel(0, 0);
    ThumbnailGeneration thumbnailGeneration = registeredRequests.get(documentId);
    EnhancedThumbnailGeneration enhancedThumbnailGeneration =
        registeredRequestsEnhanced.get(documentId);
    // The enhanced flag picks which map's entry is read; the two job types report percentage and
    // status through different getters.
    Object progressChecker = enhanced ? enhancedThumbnailGeneration : thumbnailGeneration;
    if (progressChecker == null) {
      log.info("Could not find request for {}", documentId);
      // A missing request gets the same (0, 5) model as a failed generation, and neither value is
      // 100, so isThumbnailReady treats it as not ready.
      return new ProgressStatusModel(0, 5);
    } else {
      int percentage =
          enhanced
              ? ((EnhancedThumbnailGeneration) progressChecker).getProgressPercentage()
              : ((ThumbnailGeneration) progressChecker).getPercentage();

      int status =
          enhanced
              ? ((EnhancedThumbnailGeneration) progressChecker).getStatus().ordinal()
              : ((ThumbnailGeneration) progressChecker).getProgressStatus();
      // status 5 marks a failed generation
      if (status == 5) {
        log.info("Thumbnail generation failed for:" + documentId);
        // The failed request is dropped from the normal map, so a later lookup for this document
        // no longer finds it.
        registeredRequests.remove(thumbnailGeneration.getDocument().getDocumentUUID());
        return new ProgressStatusModel(0, 5);
      } else {
        log.info("generation percentage: {}", percentage);
        progressStatusModel.setPercenage(percentage);
        progressStatusModel.setProgressStatus(status);
        return progressStatusModel;
      }
    }
  }

  /**
   * An IOException from the generation is logged and turned into null, which getThumbnail treats
   * as no image data yet.
   */
  private ThumbnailData getThumbnailData(UUID id) {
    ThumbnailData thumbnailData = null;
    try {
      thumbnailData = registeredRequests.get(id).getThumbnail();
    } catch (IOException e) {
      log.error("getThumbnailData error: " + e);
    }
    return thumbnailData;
  }

  /**
   * An IOException is logged and null is returned, the same handling as the normal thumbnail
   * lookup.
   */
  private ThumbnailData getEnhancedThumbnailData(UUID id) {
    ThumbnailData thumbnailData = null;
    try {
      thumbnailData = registeredRequestsEnhanced.get(id).getThumbnail();
    } catch (IOException e) {
      log.error("getEnhancedThumbnailData error: " + e);
    }

    return thumbnailData;
  }

  /**
   * Looks the document up through the normal map only. A UUID with no entry makes the get return
   * null; the NullPointerException this causes is turned into DocumentNotFoundException.
   */
  private ComposedDocument getDocumentFromRequest(UUID id) {
    ComposedDocument composedDocument = null;
    try {
      composedDocument = registeredRequests.get(id).getDocument();
    } catch (NullPointerException e) {
      log.error("Could not find the specified document by id: " + e);

      throw new DocumentNotFoundException(e);
    }
    return composedDocument;
  }

  /**
   * The job is cancelled before its entries are removed, so a running generation is told to stop
   * before its folders are deleted.
   */
  public void unregisterThumbnailRequest(ComposedDocument composedDocument) {
    UUID documentUUID = composedDocument.getDocumentUUID();
    cancelThumbnailGeneration(documentUUID);
    removeFileForThumbnailGeneration(composedDocument);
    removeFileForEnhancedThumbnailGeneration(documentUUID);
  }

  private void removeFileForEnhancedThumbnailGeneration(UUID documentUUID) {
    // The entry is removed even if deleting its folder fails below; both an IOException and a
    // NullPointerException, such as from a null path name, are only logged.
    EnhancedThumbnailGeneration remove = registeredRequestsEnhanced.remove(documentUUID);
    if (remove != null) {
      try {
        Utils.deleteDir(new File(remove.getEnhancedPathname()));
      } catch (IOException e) {
        log.error("Failed to delete the enhanced thumbnail - " + e.getMessage());
      } catch (NullPointerException e) {
        log.error("Failed to find enhahnced thumbnail for deletion - " + e.getMessage());
      }
    }
  }

  private void removeFileForThumbnailGeneration(ComposedDocument composedDocument) {
    ThumbnailGeneration remove = registeredRequests.remove(composedDocument.getDocumentUUID());
    if (remove != null) {
      // The folder is deleted only when the cache entry was actually removed and a folder path
      // exists; otherwise the map entry is dropped and the files stay.
      boolean isRemovedFromMemoryCache =
          ThumbnailMemoryCache.getCache().removeElement(remove.getThumbnailCacheEntry());

      String thumbnailFolder =
          remove.getThumbnailFolder(remove.getThumbnailCacheEntry(), composedDocument);
      if (isRemovedFromMemoryCache && thumbnailFolder != null) {
        Utils.deleteDir(new File(thumbnailFolder));
      }
    }
  }

  /**
   * Preview size is set through static setters on ThumbnailGeneration, so it is not scoped to one
   * document and applies to later generations.
   */
  public void updateDimensions(Double width, Double height) {
    ThumbnailGeneration.setPreviewWidth(width);
    ThumbnailGeneration.setPreviewHeight(height);
  }

  /**
   * Sets the same static preview size as updateDimensions, then rebuilds the normal (never
   * enhanced) thumbnail through getThumbnail.
   */
  public ThumbnailDTO regeneratePreview(
    final String userName, final String printerName, final UUID documentUUID, Double width, Double height) {
    ThumbnailGeneration.setPreviewWidth(width);
    ThumbnailGeneration.setPreviewHeight(height);
    return getThumbnail(documentUUID, userName, printerName, false);
  }

  /**
   * Converts crop steps into fractions of the current preview image area, with widths and heights
   * taken from the normal thumbnail, and passes them to the publisher job composition. Example at
   * Rotate0 with an area of 400 by 300: an up step of 20 is passed as 20/400 = 0.05 in the first
   * position.
   */
  public void customCrop(final String printerName, final String userName, UUID documentId, CustomCropSteps customCropSteps) {
    JobComposition publisherJobComposition = contextManagerProvider.getContextManager(printerName).getJobCompositionManager().getPublisherJobComposition();
    ComposedDocument composedDocument = getDocumentFromRequest(documentId);
    ThumbnailData thumbnailData = getThumbnailData(composedDocument.getDocumentUUID());
    double width = thumbnailData.getImageArea().getWidth();
    double height = thumbnailData.getImageArea().getHeight();
    switch (thumbnailData.getRotation()) {
      // we get the right and left, up and down step but they needs to convert up and down to the left and right steps and vice versa
      case Rotate90 ->
          publisherJobComposition.customCropDocument(userName, composedDocument, customCropSteps.getLeftStep()/width,
              customCropSteps.getUpStep()/height, customCropSteps.getRightStep()/width, customCropSteps.getDownStep()/height);

      case Rotate270 ->
          publisherJobComposition.customCropDocument(userName, composedDocument, customCropSteps.getRightStep()/width,
              customCropSteps.getDownStep()/height, customCropSteps.getLeftStep()/width, customCropSteps.getUpStep()/height);

      case Rotate0 ->
          publisherJobComposition.customCropDocument(userName, composedDocument, customCropSteps.getUpStep()/width,
              customCropSteps.getRightStep()/height, customCropSteps.getDownStep()/width, customCropSteps.getLeftStep()/height);

      case Rotate180 ->
          publisherJobComposition.customCropDocument(userName, composedDocument, customCropSteps.getDownStep()/width,
              customCropSteps.getLeftStep()/height, customCropSteps.getUpStep()/width, customCropSteps.getRightStep()/height);

      // A rotation outside the four handled cases applies no crop.
      default -> {
      }
    }
  }

  /**
   * Undoes a custom crop through the same job composition that customCrop uses; an unregistered
   * UUID throws DocumentNotFoundException before the call.
   */
  public void revertCrop(final String printerName, final String userName, UUID documentId) {
    ComposedDocument composedDocument = getDocumentFromRequest(documentId);
    contextManagerProvider.getContextManager(printerName).getJobCompositionManager().getPublisherJobComposition().revertCrop(userName, composedDocument);
  }

  /**
   * Synchronized like getThumbnail, so it never reads the field halfway through a thumbnail build.
   */
  public synchronized ImageAlignment getImageAlignment() {
    return imageAlignment;
  }

  /**
   * An alignment set here can be replaced the next time getThumbnail runs for a document that has
   * a composed document.
   */
  public synchronized void setImageAlignment(final ImageAlignment imageAlignment) {
    this.imageAlignment = imageAlignment;
  }
}
