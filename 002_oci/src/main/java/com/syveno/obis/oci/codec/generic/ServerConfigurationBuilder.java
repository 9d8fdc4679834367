/*
 * Fills a print-server configuration response with media catalogue ids, capability ranges,
 * defaults, constraints and resources, built from a server media type list, a media size catalog
 * and the codec configuration. `build` first overwrites media type and tray or manual sheet size
 * descriptions from a resource bundle, then takes the response from the data holder and runs a
 * fixed series of steps that each change one part of it in place. The steps expect the response to
 * already hold capabilities, defaults and constraints lists whose first element is the queue
 * entry, with settings and constraints found by exact name. Capability, default and constraint
 * steps only replace values on entries they find, while resource steps append new entries.
 * Composite ids join a size id and a media type id with a slash, and manual-feed sheets also get a
 * "manual" prefix.
 */
package com.syveno.obis.oci.codec.generic;

import com.syveno.common.api.standards.CommonStandardRollSize;
import com.syveno.common.api.standards.CommonStandardSheetSize;
import com.syveno.common.api.util.localization.StandardDescriptions;
import com.syveno.common.settings.job.CommonJobWorkflow;
import com.syveno.common.settings.job.CommonJobWorkflowMode;
import com.syveno.common.settings.rendering.CommonRenderingTonerSaving;
import com.syveno.obis.oci.codec.OciCodecConfiguration;
import com.syveno.obis.oci.codec.OciConverter;
import com.syveno.obis.oci.codec.media_size.ManualFeedSheetSizeItem;
import com.syveno.obis.oci.codec.media_size.ManualFeedSheetSizeListType;
import com.syveno.obis.oci.codec.media_size.MediaOrientation;
import com.syveno.obis.oci.codec.media_size.MediaSizeCatalog;
import com.syveno.obis.oci.codec.media_size.RollSheetSizeItem;
import com.syveno.obis.oci.codec.media_size.RollSheetSizeListType;
import com.syveno.obis.oci.codec.media_size.RollSizeItem;
import com.syveno.obis.oci.codec.media_size.RollSizeListType;
import com.syveno.obis.oci.codec.media_size.TraySheetSizeItem;
import com.syveno.obis.oci.codec.media_size.TraySheetSizeListType;
import com.syveno.obis.oci.codec.media_type.ServerMediaType;
import com.syveno.obis.oci.codec.media_type.ServerMediaTypeList;
import com.syveno.obis.oci.data.OciJobDestination;
import com.syveno.obis.oci.data.OciLanguage;
import com.syveno.obis.oci.data.OciTonerSavingMode;
import com.syveno.obis.sei.api.data.capabilities.MediaCatalogue;
import com.syveno.obis.sei.api.data.capabilities.PrintSettingCapabilities;
import com.syveno.obis.sei.api.data.capabilities.PrintSettingCapability;
import com.syveno.obis.sei.api.data.capabilities.PrintSettingConstraint;
import com.syveno.obis.sei.api.data.capabilities.PrintSettingConstraints;
import com.syveno.obis.sei.api.data.capabilities.PrintSettingDefault;
import com.syveno.obis.sei.api.data.capabilities.PrintSettingDefaults;
import com.syveno.obis.sei.api.data.capabilities.PrintSettingSupportedConstants;
import com.syveno.obis.sei.api.data.capabilities.PrintSettingSupportedResources;
import com.syveno.obis.sei.api.data.capabilities.QueueCapabilities;
import com.syveno.obis.sei.api.data.capabilities.QueueConstraints;
import com.syveno.obis.sei.api.data.capabilities.QueueDefaults;
import com.syveno.obis.sei.api.data.resources.PrintResources;
import com.syveno.obis.sei.api.data.resources.PrintServer;
import com.syveno.obis.sei.api.data.resources.Printer;
import com.syveno.obis.sei.api.data.resources.Resource;
import com.syveno.obis.sei.api.data.resources.Sheet;
import com.syveno.obis.sei.api.service.capabilities.GetPrintServerConfigurationResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Has only static methods and constant tables and keeps no state between calls, so everything a
 * call changes lives in the objects passed to `build`.
 */
public class ServerConfigurationBuilder
{
    /**
     * The order of steps matters. Descriptions are localized before any resource copies them, and
     * the server model step runs after the media resources are appended. Its loop therefore also
     * walks the new Roll, Sheet and size entries, but it changes only PrintServer and Printer
     * instances.
     */
    public static void build(ResoucesData data, ServerMediaTypeList serverMediaTypeList, MediaSizeCatalog mediaSizeCatalog, ResourceBundle mediaResourceBundle, OciCodecConfiguration configuration, OciConverter converter)
    {
        // Must run first: the sheet and roll resource steps copy media type and tray or manual
        // sheet descriptions as they stand, so localizing later would leave those resources with
        // the old text.
        updateDescriptionFromLocale(serverMediaTypeList, mediaSizeCatalog, mediaResourceBundle);
        
        // Every later step writes into this one response object; `build` returns nothing, so
        // callers read the result from the data holder.
        GetPrintServerConfigurationResponse response  = data.getResponse();

        addMediaCatalog(response, serverMediaTypeList, mediaSizeCatalog);
        addLanguageCapabilities(response, configuration.getSupportedLanguages());
        addMediaDefault(response, serverMediaTypeList);
        addMediaConstraints(response, serverMediaTypeList);
        // The configured DWF3D page size may be null, in which case the constraint keeps whatever
        // value the response already had.
        addDwf3DPageSizeConstraint(response, configuration.getDwf3DPageSize(), converter);
        addMediaResources(response, serverMediaTypeList, mediaSizeCatalog);
        // A null model name is passed straight through and set on every server and printer
        // resource.
        addServerModelResources(response, configuration.getServerModelName());
        addJobWorkflowCapabilities(response, configuration.getJobDestination());
        addTonerSavingCapabilities(response, configuration.getTonerSavingMode());
    }

    /**
     * Walks all print resources and sets the given model name on each PrintServer and each
     * Printer. Every other resource type is left as is. The two checks are independent, so a
     * resource matching both types would be set twice with the same value.
     */
    private static void addServerModelResources(GetPrintServerConfigurationResponse response, String serverModelName)
    {
        PrintResources pr = response.getPrintResources();
        List<Resource> listOfResources = pr.getResource();
        for (Resource resource : listOfResources)
        {
            if (resource instanceof PrintServer)
            {
                PrintServer printServer = (PrintServer)resource;
                printServer.setModel(serverModelName);
            }
            if (resource instanceof Printer)
            {
                Printer printer = (Printer)resource;
                printer.setModel(serverModelName);
            }
        }
    }

    /**
     * Replaces the range of the Emulation capability with the `name()` of each supported language,
     * in array order. A null or empty array leaves the existing range untouched rather than
     * clearing it.
     */
    private static void addLanguageCapabilities(GetPrintServerConfigurationResponse response, OciLanguage[] supportedLanguages)
    {
        if (supportedLanguages != null && supportedLanguages.length != 0)
        {
            // Assumes the first capabilities entry is the queue capabilities. An empty list throws
            // IndexOutOfBoundsException, and any other first type throws ClassCastException.
            QueueCapabilities capabilities = (QueueCapabilities)response.getCapabilities().get(0);
            PrintSettingCapabilities settings = capabilities.getQueue();
            List<PrintSettingCapability> printSettings = settings.getPrintCapability();

            for (PrintSettingCapability psc : printSettings)
            {
                // Every capability named Emulation gets its own fresh range object, so entries
                // never share a list.
                if (psc.getSettingName().equals(EMULATION))
                {
                    PrintSettingSupportedConstants range = new PrintSettingSupportedConstants();
                    List<String> constants = range.getConstant();
                    constants.clear();
                    for (OciLanguage lang : supportedLanguages)
                    {
                        constants.add(lang.name());
                    }
                    // The new range replaces the old one entirely, so constants the response
                    // offered before are dropped.
                    psc.setSettingRange(range);
                }
            }
        }
    }

    /**
     * Works in two passes over the queue capabilities. The first reads the JobWorkflowMode
     * supported constants to learn whether a waiting room or an in-box mode is offered. The second
     * rewrites the JobWorkflow range from that mode and the configured destination. Waiting room
     * wins when both are offered. When neither is offered, or the destination is null, JobWorkflow
     * keeps its existing range.
     */
    private static void addJobWorkflowCapabilities(GetPrintServerConfigurationResponse response, OciJobDestination jobDestination)
    {
        if (jobDestination != null)
        {
            QueueCapabilities capabilities = (QueueCapabilities)response.getCapabilities().get(0);
            PrintSettingCapabilities settings = capabilities.getQueue();
            List<PrintSettingCapability> printSettings = settings.getPrintCapability();

            // Query for job workflowMode
            boolean waitingRoom = false;
            boolean inBox = false;
            for (PrintSettingCapability psc : printSettings)
            {
                if (psc.getSettingName().equals("JobWorkflowMode"))
                {
                    // Assumes the JobWorkflowMode range is a list of supported constants; any
                    // other range type throws ClassCastException. If several JobWorkflowMode
                    // entries exist, the last one decides both flags.
                    PrintSettingSupportedConstants range = (PrintSettingSupportedConstants)psc.getSettingRange();
                    waitingRoom = range.getConstant().contains(CommonJobWorkflowMode.WaitingRoom.getValueAsString());
                    inBox = range.getConstant().contains(CommonJobWorkflowMode.InBox.getValueAsString());
                    // Either the plain in-box mode or the fixed-name in-box mode counts as in-box
                    // support.
                    inBox = inBox || range.getConstant().contains(CommonJobWorkflowMode.InBoxFixedName.getValueAsString());
                }
            }

            // Update Print/Store Capabilities
            for (PrintSettingCapability psc : printSettings)
            {
                if (psc.getSettingName().equals("JobWorkflow"))
                {
                    PrintSettingSupportedConstants range = new PrintSettingSupportedConstants();
                    List<String> constants = range.getConstant();
                    constants.clear();
                    // Waiting room: Ticket offers Print and Store, OnHold offers only Store, and
                    // any other destination offers only Print.
                    if (waitingRoom)
                    {
                        if (jobDestination.equals(OciJobDestination.Ticket))
                        {
                            constants.add(CommonJobWorkflow.Print.getValueAsString());
                            constants.add(CommonJobWorkflow.Store.getValueAsString());
                        }
                        else if (jobDestination.equals(OciJobDestination.OnHold))
                        {
                            constants.add(CommonJobWorkflow.Store.getValueAsString());
                        }
                        else
                        {
                            constants.add(CommonJobWorkflow.Print.getValueAsString());
                        }

                        // The range is set only inside a mode branch, so an unsupported mode
                        // leaves the capability's previous range in place.
                        psc.setSettingRange(range);
                    }
                    else if (inBox)
                    {
                        if (jobDestination.equals(OciJobDestination.Ticket))
                        {
                            constants.add(CommonJobWorkflow.PrintAndStore.getValueAsString());
                            constants.add(CommonJobWorkflow.Store.getValueAsString());
                        }
                        else if (jobDestination.equals(OciJobDestination.OnHold))
                        {
                            constants.add(CommonJobWorkflow.Store.getValueAsString());
                        }
                        else
                        {
                            constants.add(CommonJobWorkflow.PrintAndStore.getValueAsString());
                        }

                        psc.setSettingRange(range);
                    }
                }
            }
        }
    }

    /**
     * Rewrites the RenderingTonerSaving range from the configured mode. Ticket offers both
     * Disabled and Enabled, so the choice is left to each job. Any other non-null mode offers only
     * NotSupported. A null mode leaves the range unchanged.
     */
    private static void addTonerSavingCapabilities(GetPrintServerConfigurationResponse response, OciTonerSavingMode tonerSavingMode)
    {
        if (tonerSavingMode != null)
        {
            QueueCapabilities capabilities = (QueueCapabilities)response.getCapabilities().get(0);
            PrintSettingCapabilities settings = capabilities.getQueue();
            List<PrintSettingCapability> printSettings = settings.getPrintCapability();

            for (PrintSettingCapability psc : printSettings)
            {
                if (psc.getSettingName().equals("RenderingTonerSaving"))
                {
                    PrintSettingSupportedConstants range = new PrintSettingSupportedConstants();
                    List<String> constants = range.getConstant();
                    constants.clear();
                    // Compared by identity, which works because the mode is an enum constant.
                    if (tonerSavingMode == OciTonerSavingMode.Ticket)
                    {
                        constants.add(CommonRenderingTonerSaving.Disabled.getValueAsString());
                        constants.add(CommonRenderingTonerSaving.Enabled.getValueAsString());
                    }
                    else
                    {
                        constants.add(CommonRenderingTonerSaving.NotSupported.getValueAsString());
                    }
                    psc.setSettingRange(range);
                }
            }
        }
    }
    
    /**
     * Appends resources in a fixed order: sheet sizes, roll sizes, media types, then sheet and
     * roll combinations. The resource list therefore ends up grouped by kind in that order, after
     * any resources the response already had.
     */
    private static void addMediaResources(GetPrintServerConfigurationResponse response, ServerMediaTypeList serverMediaTypeList, MediaSizeCatalog mediaSizeCatalog)
    {
        addSheetSizeResource(response,mediaSizeCatalog);
        addRollSizeResource(response, mediaSizeCatalog);
        addMediaTypeResource(response, serverMediaTypeList);
        addSheetResource(response, serverMediaTypeList, mediaSizeCatalog);
        addRollResource(response, serverMediaTypeList, mediaSizeCatalog);
    }

    /**
     * Appends one Roll resource for every pair of media type and catalog roll size. Media type is
     * the outer loop, so all rolls of one media type come together. The roll size list is read
     * without a null check, so the catalog must supply one.
     */
    private static void addRollResource(GetPrintServerConfigurationResponse response, ServerMediaTypeList serverMediaTypeList, MediaSizeCatalog mediaSizeCatalog)
    {
        Locale locale = Locale.getDefault();
        PrintResources pr = response.getPrintResources();
        List<Resource> listOfResources = pr.getResource();
        RollSizeListType rollSizeList = mediaSizeCatalog.getRollSizeList();
        for (ServerMediaType mediaType : serverMediaTypeList.getServerMediaType())
        {
            for (RollSizeItem size : rollSizeList.getRollSizeItem())
            {
                // Roll size descriptions are looked up through StandardDescriptions for the JVM
                // default locale, with the item's own descriptions passed as the last argument.
                // Roll sizes are not touched by the resource-bundle localization.
                String shortDesc = StandardDescriptions.getDescription(StandardDescriptions.ResourceType.RollSize, size.getId(), StandardDescriptions.DescriptionType.Short, locale, size.getShortDescription());
                String longDesc = StandardDescriptions.getDescription(StandardDescriptions.ResourceType.RollSize, size.getId(), StandardDescriptions.DescriptionType.Long, locale, size.getLongDescription());
                
                com.syveno.obis.sei.api.data.resources.Roll roll = new com.syveno.obis.sei.api.data.resources.Roll();
                // With roll size id A and media type id B, the id is "A/B", the same form
                // `addMediaCatalog` writes into the roll id list.
                roll.setResourceId(size.getId() + "/" + mediaType.getId());
                // The description joins the size text and the media type text with one space, for
                // example "A-short B-short".
                roll.setShortDescription(shortDesc + " " + mediaType.getShortDescription());
                roll.setLongDescription(longDesc + " " + mediaType.getLongDescription());
                roll.setMediaTypeId(mediaType.getId());
                roll.setRollSizeId(size.getId());
                listOfResources.add(roll);
            }
        }
    }

    /**
     * Appends one Sheet resource for each pair of media type and tray sheet size, then one for
     * each pair of media type and manual-feed sheet size. Each part is skipped on its own when its
     * list is null. Descriptions are used as stored, having already been localized by the bundle
     * step.
     */
    private static void addSheetResource(GetPrintServerConfigurationResponse response, ServerMediaTypeList serverMediaTypeList, MediaSizeCatalog mediaSizeCatalog)
    {
        PrintResources pr = response.getPrintResources();
        List<Resource> listOfResources = pr.getResource();
        TraySheetSizeListType traySheetSizeList = mediaSizeCatalog.getTraySheetSizeList();
        if(traySheetSizeList != null )
        {
            for (ServerMediaType mediaType : serverMediaTypeList.getServerMediaType())
            {
                for (TraySheetSizeItem size : traySheetSizeList.getTraySheetSizeItem())
                {
                    String shortDesc = size.getShortDescription();
                    String longDesc = size.getLongDescription();

                    Sheet sheet = new Sheet();
                    // Tray sheet ids take the form "size/mediaType", matching the tray entries in
                    // the catalogue's portrait and landscape lists.
                    sheet.setResourceId(size.getId() + "/" + mediaType.getId());
                    sheet.setShortDescription(shortDesc + " " + mediaType.getShortDescription());
                    sheet.setLongDescription(longDesc + " " + mediaType.getLongDescription());
                    sheet.setMediaTypeId(mediaType.getId());
                    sheet.setSheetSizeId(size.getId());
                    listOfResources.add(sheet);
                }
            }
        }
        
        ManualFeedSheetSizeListType manualSheetSizeList = mediaSizeCatalog.getManualFeedSheetSizeList();
        if(manualSheetSizeList!= null)
        {
            for (ServerMediaType mediaType : serverMediaTypeList.getServerMediaType())
            {
                for (ManualFeedSheetSizeItem size : manualSheetSizeList.getManualFeedSheetSizeItem())
                {
                    String shortDesc = size.getShortDescription();
                    String longDesc = size.getLongDescription();

                    Sheet sheet = new Sheet();
                    // Manual-feed sheet ids gain a leading "manual/", so size S with media M gives
                    // "manual/S/M". This keeps them apart from a tray sheet with the same size id
                    // and matches the ids `addMediaCatalog` writes.
                    sheet.setResourceId("manual" + "/" + size.getId() + "/" + mediaType.getId());
                    sheet.setShortDescription(shortDesc + " " + mediaType.getShortDescription());
                    sheet.setLongDescription(longDesc + " " + mediaType.getLongDescription());
                    sheet.setMediaTypeId(mediaType.getId());
                    sheet.setSheetSizeId(size.getId());
                    listOfResources.add(sheet);
                }
            }
        }
    }

    /**
     * Builds RollSize resources from catalog roll sizes, resolving each one's portrait and
     * landscape sheet ids against the roll sheet size list. Nothing is added when that list is
     * null, even if roll sizes exist.
     */
    private static void addRollSizeResource(GetPrintServerConfigurationResponse response, MediaSizeCatalog mediaSizeCatalog)
    {
        Locale locale = Locale.getDefault();
        PrintResources pr = response.getPrintResources();
        List<Resource> listOfResources = pr.getResource();
        RollSheetSizeListType sheetSizeList = mediaSizeCatalog.getRollSheetSizeList();
        if (sheetSizeList != null)
        {
            // Index by id for lookup. With duplicate ids, `put` keeps the later item.
            Map<String, RollSheetSizeItem> sheetSizesMap = new HashMap<>();
            for (RollSheetSizeItem item : sheetSizeList.getRollSheetSizeItem())
            {
                sheetSizesMap.put(item.getId(), item);
            }

            RollSizeListType rollSizeList = mediaSizeCatalog.getRollSizeList();
            for (RollSizeItem roll : rollSizeList.getRollSizeItem())
            {
                String shortDesc = StandardDescriptions.getDescription(StandardDescriptions.ResourceType.RollSize, roll.getId(), StandardDescriptions.DescriptionType.Short, locale, roll.getShortDescription());
                String longDesc = StandardDescriptions.getDescription(StandardDescriptions.ResourceType.RollSize, roll.getId(), StandardDescriptions.DescriptionType.Long, locale, roll.getLongDescription());

                com.syveno.obis.sei.api.data.resources.RollSize rollSize = new com.syveno.obis.sei.api.data.resources.RollSize();
                List<String> portrait = rollSize.getPortraitSheetSizeId();
                String obisPortraitId = roll.getPortraitSheetId();
                // With assertions enabled, a portrait id that is not in the map raises
                // AssertionError. Without them, the same roll is simply skipped by the checks
                // below.
                assert(sheetSizesMap.containsKey(obisPortraitId));
                // Only ids that resolve to a known roll sheet size are listed, so each list holds
                // zero or one id.
                if (obisPortraitId != null && sheetSizesMap.containsKey(obisPortraitId))
                {
                    portrait.add(obisPortraitId);
                }

                List<String> landscape = rollSize.getLandscapeSheetSizeId();
                String obisLandscapeId = roll.getLandscapeSheetId();
                // A missing or unknown landscape id just leaves the landscape list empty; unlike
                // the portrait id, it does not stop the resource from being added.
                if (obisLandscapeId != null && sheetSizesMap.containsKey(obisLandscapeId))
                {
                    landscape.add(obisLandscapeId);
                }

                // There must be at least one portrait item
                if (obisPortraitId != null && sheetSizesMap.containsKey(obisPortraitId))
                {
                    RollSheetSizeItem sheet = sheetSizesMap.get(obisPortraitId);
                    rollSize.setResourceId(roll.getId());
                    rollSize.setShortDescription(shortDesc);
                    rollSize.setLongDescription(longDesc);
                    rollSize.setMediaSeries(roll.getMediaSerie().toString());
                    // Roll width is the portrait sheet's short edge: a portrait sheet whose short
                    // edge is W gives a roll of width W.
                    rollSize.setRollWidth(sheet.getShortEdge());
                    listOfResources.add(rollSize);
                }
            }
        }
    }

    /**
     * Appends a SheetSize resource for each roll sheet size, each tray sheet size and each
     * manual-feed sheet size, in that order, skipping any list that is null. Each list is added in
     * full, with no check against ids already present.
     */
    private static void addSheetSizeResource(GetPrintServerConfigurationResponse response, MediaSizeCatalog mediaSizeCatalog)
    {
        Locale locale = Locale.getDefault();
        PrintResources pr = response.getPrintResources();
        List<Resource> listOfResources = pr.getResource();
        RollSheetSizeListType sheetSizeListType = mediaSizeCatalog.getRollSheetSizeList();
        if (sheetSizeListType != null)
        {
            for (RollSheetSizeItem sheet : sheetSizeListType.getRollSheetSizeItem())
            {
                // Only roll sheet sizes get their text from StandardDescriptions; tray and manual
                // sizes use their stored descriptions, which the bundle step may already have
                // replaced.
                String shortDesc = StandardDescriptions.getDescription(StandardDescriptions.ResourceType.SheetSize, sheet.getId(), StandardDescriptions.DescriptionType.Short, locale, sheet.getShortDescription());
                String longDesc = StandardDescriptions.getDescription(StandardDescriptions.ResourceType.SheetSize, sheet.getId(), StandardDescriptions.DescriptionType.Long, locale, sheet.getLongDescription());

                com.syveno.obis.sei.api.data.resources.SheetSize sheetSize = new com.syveno.obis.sei.api.data.resources.SheetSize();
                sheetSize.setResourceId(sheet.getId());
                sheetSize.setShortDescription(shortDesc);
                sheetSize.setLongDescription(longDesc);
                sheetSize.setMediaSeries(sheet.getMediaSerie().toString());
                sheetSize.setShortEdgeWidth(sheet.getShortEdge());
                sheetSize.setLongEdgeLength(sheet.getLongEdge());
                listOfResources.add(sheetSize);
            }
        }
                
        TraySheetSizeListType traySheetSizeList = mediaSizeCatalog.getTraySheetSizeList();
        if (traySheetSizeList != null)
        {
            for (TraySheetSizeItem sheet : traySheetSizeList.getTraySheetSizeItem())
            {
                com.syveno.obis.sei.api.data.resources.SheetSize sheetSize = new com.syveno.obis.sei.api.data.resources.SheetSize();
                sheetSize.setResourceId(sheet.getId());
                sheetSize.setShortDescription(sheet.getShortDescription());
                sheetSize.setLongDescription(sheet.getLongDescription());
                sheetSize.setMediaSeries(sheet.getMediaSerie().toString());
                sheetSize.setShortEdgeWidth(sheet.getShortEdge());
                sheetSize.setLongEdgeLength(sheet.getLongEdge());
                listOfResources.add(sheetSize);
            }
        }
        
        ManualFeedSheetSizeListType manualSheetSizeList = mediaSizeCatalog.getManualFeedSheetSizeList();
        if(manualSheetSizeList!= null)
        {
            for (ManualFeedSheetSizeItem sheet : manualSheetSizeList.getManualFeedSheetSizeItem())
            {
                com.syveno.obis.sei.api.data.resources.SheetSize sheetSize = new com.syveno.obis.sei.api.data.resources.SheetSize();
                // The plain size id is used here without the "manual" prefix, while manual-feed
                // Sheet resources and catalogue ids carry it.
                sheetSize.setResourceId(sheet.getId());
                sheetSize.setShortDescription(sheet.getShortDescription());
                sheetSize.setLongDescription(sheet.getLongDescription());
                sheetSize.setMediaSeries(sheet.getMediaSerie().toString());
                sheetSize.setShortEdgeWidth(sheet.getShortEdge());
                sheetSize.setLongEdgeLength(sheet.getLongEdge());
                listOfResources.add(sheetSize);
            }
        }
    }

    /**
     * Appends one MediaType resource per server media type, copying its id and descriptions.
     */
    private static void addMediaTypeResource(GetPrintServerConfigurationResponse response, ServerMediaTypeList serverMediaTypeList)
    {
        PrintResources pr = response.getPrintResources();
        List<Resource> listOfResources = pr.getResource();
        for(ServerMediaType mediaType : serverMediaTypeList.getServerMediaType())
        {
            com.syveno.obis.sei.api.data.resources.MediaType media = new com.syveno.obis.sei.api.data.resources.MediaType();
            media.setResourceId(mediaType.getId());
            media.setShortDescription(mediaType.getShortDescription());
            media.setLongDescription(mediaType.getLongDescription());
            // Material and colour are set to empty strings and thickness to zero; only weight
            // carries data from the OCI media description.
            media.setMaterial("");
            media.setWeight(mediaType.getOciMediaDescription().getWeight());
            media.setThickness(0);
            media.setColor("");
            listOfResources.add(media); 
        }
    }

    /**
     * Sets the value of the DWF3D default page size constraint.
     * If the DWF3D default page size is not defined or cannot be converted, nothing is changed.
     */
    private static void addDwf3DPageSizeConstraint(GetPrintServerConfigurationResponse response, Integer defaultSheetSizeId, OciConverter converter)
    {
        // The sheet size is converted with the flag set to true, and the resulting size's id
        // becomes the value of every constraint named DefaultPageSizeDwf3D.
        if (defaultSheetSizeId != null)
        {
            OciOrientedSheetSize sheetSize = converter.getOciOrientedSheetSize(defaultSheetSizeId, true);
            if (sheetSize != null)
            {
                // Assumes the first constraints entry is the queue constraints, as the other
                // constraint step does.
                QueueConstraints queueConstraints = (QueueConstraints)response.getConstraints().get(0);
                PrintSettingConstraints printSettingConstraints = queueConstraints.getQueue();
                for (PrintSettingConstraint constraint : printSettingConstraints.getPrintConstraint())
                {
                    if (constraint.getConstraintName().equals("DefaultPageSizeDwf3D"))
                    {
                        constraint.setConstraintValue(sheetSize.getId());
                    }
                }
            }
        }
    }
    
    /**
     * Writes two constraint values as space-separated lists of media type ids: the foldable types
     * for FolderSupportedMediaTypeList, and the types not flagged as Ttdable for
     * UnsupportedMediaTypesOnIRT. Other constraints are left unchanged.
     */
    private static void addMediaConstraints(GetPrintServerConfigurationResponse response, ServerMediaTypeList serverMediaTypeList)
    {
        QueueConstraints queueConstraints = (QueueConstraints)response.getConstraints().get(0);
        PrintSettingConstraints printSettingConstraints = queueConstraints.getQueue();
        for (PrintSettingConstraint constraint : printSettingConstraints.getPrintConstraint())
        {
            
            if (constraint.getConstraintName().equals("FolderSupportedMediaTypeList"))
            {
                // Each id is followed by one space. Of types A, B and C, if A and C are foldable
                // the value is "A C " with a trailing space; if none match, it is an empty string.
                StringBuilder stringBuilder = new StringBuilder();
                for (ServerMediaType mediaType : serverMediaTypeList.getServerMediaType())
                {
                    if (mediaType.isIsFoldable())
                    {
                        stringBuilder.append(mediaType.getId());
                        stringBuilder.append(" ");
                    }
                }
                constraint.setConstraintValue(stringBuilder.toString());
            }

            if (constraint.getConstraintName().equals("UnsupportedMediaTypesOnIRT"))
            {
                StringBuilder stringBuilder = new StringBuilder();
                for (ServerMediaType mediaType : serverMediaTypeList.getServerMediaType())
                {
                    // The test is negated here: this list collects the types that fail the check,
                    // unlike the folder list, which collects those that pass.
                    if (!mediaType.isIsTtdable())
                    {
                        stringBuilder.append(mediaType.getId());
                        stringBuilder.append(" ");
                    }
                }
                constraint.setConstraintValue(stringBuilder.toString());
            }
        }
    }

    /**
     * Picks the first media type flagged as default and writes its id into the MediaType queue
     * default. Only the first matching default entry is updated. The list must hold a
     * default-flagged type whenever a MediaType default exists, because a null pick is
     * dereferenced when the value is written.
     */
    private static void addMediaDefault(GetPrintServerConfigurationResponse response, ServerMediaTypeList serverMediaTypeList)
    {
        ServerMediaType defaultMediaType = null;
        for (ServerMediaType mediaType : serverMediaTypeList.getServerMediaType())
        {
            if (mediaType.isIsDefault())
            {
                defaultMediaType = mediaType;
                // Stops at the first match, so with several default-flagged types the earliest in
                // list order wins.
                break;
            }
        }

        QueueDefaults queueDefaults = (QueueDefaults)response.getDefaults().get(0);
        PrintSettingDefaults printSettingDefaults = queueDefaults.getQueue();
        for (PrintSettingDefault setting : printSettingDefaults.getPrintDefault())
        {
            if (setting.getSettingName().equals(MEDIA_TYPE))
            {
                setting.setSettingValue(defaultMediaType.getId());
                break;
            }
        }
    }

    /**
     * Dispatches each queue capability by name to a helper that replaces its range with fresh
     * supported-resource ids. Roll and sheet sizes come from the fixed standard tables, and rolls
     * and media types come from the server media type list.
     */
    private static void addMediaCapabilities(GetPrintServerConfigurationResponse response, ServerMediaTypeList serverMediaTypeList)
    {
        QueueCapabilities capabilities = (QueueCapabilities)response.getCapabilities().get(0);
        PrintSettingCapabilities settings = capabilities.getQueue();
        List<PrintSettingCapability> printSettings = settings.getPrintCapability();

        for (PrintSettingCapability psc : printSettings)
        {
            if (psc.getSettingName().equals(MEDIA_ROLL_SIZE))
            {
                addMediaRollSizeCapabilities(psc);
            }

            if (psc.getSettingName().equals(MEDIA_SHEET_SIZE))
            {
                addMediaSheetSizeCapabilities(psc);
            }

            if (psc.getSettingName().equals(MEDIA_ROLL))
            {
                addMediaRollCapabilities(psc, serverMediaTypeList);
            }

            if (psc.getSettingName().equals(MEDIA_TYPE))
            {
                addMediaTypeCapabilities(psc, serverMediaTypeList);
            }
        }
    }

    /**
     * Lists the standard roll size ids in the order of the roll size table.
     */
    private static void addMediaRollSizeCapabilities(PrintSettingCapability capabilities)
    {
        PrintSettingSupportedResources range = new PrintSettingSupportedResources();
        List<String> supported = range.getResourceIdentifier();
        for (CommonStandardRollSize rollSize : stdRollSizeList)
        {
            supported.add(rollSize.getId());
        }

        capabilities.setSettingRange(range);
    }

    /**
     * Lists the standard sheet size ids in the order of the sheet size table.
     */
    private static void addMediaSheetSizeCapabilities(PrintSettingCapability capabilities)
    {
        PrintSettingSupportedResources range = new PrintSettingSupportedResources();
        List<String> supported = range.getResourceIdentifier();
        for (CommonStandardSheetSize sheetSize : stdSheetSizeList)
        {
            supported.add(sheetSize.getId());
        }

        capabilities.setSettingRange(range);
    }

    /**
     * Pairs every standard roll size with every media type, roll size outermost, giving ids such
     * as "A/B". It uses the fixed standard table, not the catalog's roll sizes that the catalogue
     * and Roll resources use.
     */
    private static void addMediaRollCapabilities(PrintSettingCapability capabilities, ServerMediaTypeList serverMediaTypeList)
    {
        PrintSettingSupportedResources range = new PrintSettingSupportedResources();
        List<String> supported = range.getResourceIdentifier();
        for (CommonStandardRollSize rollSize : stdRollSizeList)
        {
            for (ServerMediaType mediaType : serverMediaTypeList.getServerMediaType())
            {
                String id = rollSize.getId() + "/" + mediaType.getId();
                supported.add(id);
            }
        }

        capabilities.setSettingRange(range);
    }

    /**
     * Lists every server media type id in list order.
     */
    private static void addMediaTypeCapabilities(PrintSettingCapability capabilities, ServerMediaTypeList serverMediaTypeList)
    {
        PrintSettingSupportedResources range = new PrintSettingSupportedResources();
        List<String> supported = range.getResourceIdentifier();
        for (ServerMediaType mediaType : serverMediaTypeList.getServerMediaType())
        {
            supported.add(mediaType.getId());
        }

        capabilities.setSettingRange(range);
    }

    /**
     * Clears and refills the catalogue's roll, portrait-sheet and landscape-sheet id lists.
     * Entries are built from every pair of catalog size and media type, with size as the outer
     * loop. Any ids the response held before are discarded.
     */
    private static void addMediaCatalog(GetPrintServerConfigurationResponse response, ServerMediaTypeList serverMediaTypeList, MediaSizeCatalog mediaSizeCatalog)
    {
        MediaCatalogue catalog = response.getMedia();
        List<String> rolls = catalog.getRollId();

        // Clearing first keeps a reused response from collecting duplicate ids.
        rolls.clear();

        // Add roll sizes + media types
        RollSizeListType rollSizeList = mediaSizeCatalog.getRollSizeList();
        // The roll size list is not null-checked, while the tray and manual lists below are.
        for (RollSizeItem rollSize : rollSizeList.getRollSizeItem())
        {
            for (ServerMediaType mediaType : serverMediaTypeList.getServerMediaType())
            {
                // TODO: does the Id need a prefix for dynamic media types?
                String id = rollSize.getId() + "/" + mediaType.getId();
                rolls.add(id);
            }
        }

        List<String> portraitSheets = catalog.getPortraitSheetId();
        portraitSheets.clear();
        List<String> landscapeSheets = catalog.getLandscapeSheetId();
        landscapeSheets.clear();

        TraySheetSizeListType traySheetSizeList = mediaSizeCatalog.getTraySheetSizeList();
        if (traySheetSizeList != null)
        {
            for (TraySheetSizeItem sheetSize : traySheetSizeList.getTraySheetSizeItem())
            {
                for (ServerMediaType mediaType : serverMediaTypeList.getServerMediaType())
                {
                    // TODO: does the Id need a prefix for dynamic media types?
                    String id = sheetSize.getId() + "/" + mediaType.getId();
                    // For tray sheets, only PORTRAIT goes to the portrait list; landscape and any
                    // other orientation, null included, go to landscape.
                    if (sheetSize.getOrientation() == MediaOrientation.PORTRAIT)
                    {
                        portraitSheets.add(id);
                    }
                    else
                    {
                        landscapeSheets.add(id);
                    }
                }
            }
        }

        ManualFeedSheetSizeListType manualFeedSheetSizeListType = mediaSizeCatalog.getManualFeedSheetSizeList();
        if (manualFeedSheetSizeListType != null)
        {
            for (ManualFeedSheetSizeItem item : manualFeedSheetSizeListType.getManualFeedSheetSizeItem())
            {
                for (ServerMediaType mediaType : serverMediaTypeList.getServerMediaType())
                {
                    // Add the prefix manual
                    String id = "manual" + "/" + item.getId() + "/" + mediaType.getId();

                    // Manual-feed sheets use the opposite default: only LANDSCAPE goes to the
                    // landscape list, and everything else goes to portrait.
                    if (item.getOrientation() == MediaOrientation.LANDSCAPE)
                    {
                        landscapeSheets.add(id);
                    }
                    else
                    {
                        portraitSheets.add(id);
                    }
                }
            }
        }
    }

    /**
     * Overwrites media type, tray sheet size and manual-feed sheet size descriptions with bundle
     * text, using each item's id as the key. Short and long descriptions get the same string.
     * Items whose id is not a key keep their descriptions. Roll sizes and roll sheet sizes are not
     * touched here.
     */
    private static void updateDescriptionFromLocale(ServerMediaTypeList serverMediaTypeList, MediaSizeCatalog mediaSizeCatalog, ResourceBundle mediaResourceBundle)
    {
        if (serverMediaTypeList.getServerMediaType() != null)
        {
            for (ServerMediaType mediaType : serverMediaTypeList.getServerMediaType())
            {
                String id = mediaType.getId();
                // `ResourceBundle.containsKey` also searches parent bundles, so a key defined only
                // in a fallback bundle still replaces the description.
                if (mediaResourceBundle.containsKey(id))
                {
                    String value = mediaResourceBundle.getString(id);
                    mediaType.setShortDescription(value);
                    mediaType.setLongDescription(value);
                }
            }
        }
        // Each list is guarded separately, so a catalog with only manual-feed sizes is still
        // localized.
        if (mediaSizeCatalog.getTraySheetSizeList() != null)
        {

            for (TraySheetSizeItem item : mediaSizeCatalog.getTraySheetSizeList().getTraySheetSizeItem())
            {
                String id = item.getId();
                if (mediaResourceBundle.containsKey(id))
                {
                    String value = mediaResourceBundle.getString(id);
                    item.setShortDescription(value);
                    item.setLongDescription(value);
                }
            }
        }
        if (mediaSizeCatalog.getManualFeedSheetSizeList() != null)
        {
            for (ManualFeedSheetSizeItem item : mediaSizeCatalog.getManualFeedSheetSizeList().getManualFeedSheetSizeItem())
            {
                String id = item.getId();
                if (mediaResourceBundle.containsKey(id))
                {
                    String value = mediaResourceBundle.getString(id);
                    item.setShortDescription(value);
                    item.setLongDescription(value);
                }
            }
        }
    }

    /**
     * Standard roll sizes offered by the MediaRollSize and MediaRoll capability ranges; their
     * order here is the order the ids appear in those ranges.
     */
    private static final CommonStandardRollSize[] stdRollSizeList =
    {
        CommonStandardRollSize.IsoA0,
        CommonStandardRollSize.IsoA1,
        CommonStandardRollSize.IsoA2,
        CommonStandardRollSize.IsoA3,
        CommonStandardRollSize.UntrimmedA0,
        CommonStandardRollSize.IsoB1,
        CommonStandardRollSize.IsoB2,
        CommonStandardRollSize.CartoB1,
        CommonStandardRollSize.CartoB2,
        CommonStandardRollSize.AnsiE,
        CommonStandardRollSize.AnsiD,
        CommonStandardRollSize.AnsiC,
        CommonStandardRollSize.AnsiB,
        CommonStandardRollSize.ArchE,
        CommonStandardRollSize.ArchD,
        CommonStandardRollSize.ArchC,
        CommonStandardRollSize.ArchB,
        CommonStandardRollSize.ArchE1,
        CommonStandardRollSize.ArchD1,
        CommonStandardRollSize.ArchC1,
    };

    /**
     * Standard sheet sizes offered by the MediaSheetSize capability range, listed in this order.
     */
    private static final CommonStandardSheetSize[] stdSheetSizeList =
    {
        CommonStandardSheetSize.IsoA0,
        CommonStandardSheetSize.IsoA1,
        CommonStandardSheetSize.IsoA2,
        CommonStandardSheetSize.IsoA3,
        CommonStandardSheetSize.IsoA4,
        CommonStandardSheetSize.IsoB1,
        CommonStandardSheetSize.IsoB2,
        CommonStandardSheetSize.IsoB3,
        CommonStandardSheetSize.CartoB1,
        CommonStandardSheetSize.CartoB2,
        CommonStandardSheetSize.CartoB3,
        CommonStandardSheetSize.AnsiE,
        CommonStandardSheetSize.AnsiD,
        CommonStandardSheetSize.AnsiC,
        CommonStandardSheetSize.AnsiB,
        CommonStandardSheetSize.AnsiA,
        CommonStandardSheetSize.ArchE,
        CommonStandardSheetSize.ArchD,
        CommonStandardSheetSize.ArchC,
        CommonStandardSheetSize.ArchB,
        CommonStandardSheetSize.ArchA,
        CommonStandardSheetSize.ArchE1,
        CommonStandardSheetSize.ArchD1,
        CommonStandardSheetSize.ArchC1,
        CommonStandardSheetSize.ArchB1,
        CommonStandardSheetSize.UntrimmedA0,
        CommonStandardSheetSize.UntrimmedA1,
    };

    /**
     * Setting names are matched against response entries with `equals`, so spelling and case must
     * match exactly.
     */
    private static final String MEDIA_ROLL = "MediaRoll";
    private static final String MEDIA_SHEET_SIZE = "MediaSheetSize";
    private static final String MEDIA_ROLL_SIZE = "MediaRollSize";
    private static final String MEDIA_TYPE = "MediaType";
    private static final String EMULATION = "Emulation";

}
