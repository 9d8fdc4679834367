package com.syveno.obis.oci.data;

import com.syveno.common.api.resources.CommonMediaType;
import com.syveno.common.api.resources.CommonRoll;
import com.syveno.common.api.resources.CommonRollSize;
import com.syveno.common.api.resources.CommonSheet;
import com.syveno.common.api.resources.CommonSheetSize;
import com.syveno.common.api.standards.CommonStandardRollSize;
import com.syveno.common.api.standards.CommonStandardSheetSize;
import com.syveno.obis.oci.codec.generic.OciOrientedSheetSize;
import com.syveno.obis.ojt.media.OjtMediaResources;
import com.syveno.obis.ojt.media.OjtRoll;
import com.syveno.obis.ojt.media.OjtRollSize;
import com.syveno.obis.ojt.media.OjtSheet;
import com.syveno.obis.ojt.media.OjtSheetSize;
import com.syveno.obis.ojt.media.OjtStandardRollSize;
import com.syveno.obis.ojt.media.OjtStandardSheetSize;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Read-only media catalogue built once from the given rolls and sheets. Every lookup goes by id
 * and returns null, rather than throwing, when an id is unknown, except getOjtSheet, which always
 * throws.
 */
public class OjtMediaCatalogue implements OjtMediaResources{

    /**
     * Return roll with given roll id from this catalogue.
     * Null is returned if no such roll is present in the catalogue.
     * @param obisRollId
     * @return OJT roll
     */
    public OjtRoll getOjtRoll(String obisRollId){
        // The stored roll is returned only if its roll size had a standard counterpart when the
        // catalogue was built. Rolls without one were skipped and give null here.
        OjtRoll ojtRoll = ojtRollForRollId.get(obisRollId);
        return ojtRoll;
    }

    /**
     * Return roll of given media type and given roll size from this catalogue.
     * Null is returned if no such roll is present in the catalogue.
     * @param obisMediaTypeId
     * @param obisRollSizeId
     * @return OJT roll
     */
    @Override
    public OjtRoll getOjtRoll(String obisMediaTypeId, String obisRollSizeId) {
        CommonMediaType mediaType = lookupCommonMediaType(obisMediaTypeId);
        OjtRollSize ojtRollSize = ojtRollSizeForRollSizeId.get(obisRollSizeId);

        OjtRoll ojtRoll;
        // The media type and the roll size are checked separately, so this can return a roll for a
        // pairing that never appeared as an actual roll. A media type seen only on a sheet still
        // counts. A new roll is created on each call instead of reusing a stored one.
        if(mediaType != null && ojtRollSize != null) {
            ojtRoll = OjtRoll.createRoll(obisMediaTypeId, ojtRollSize);
        } else {
            ojtRoll = null;
        }
        return ojtRoll;
    }

    /**
     * Lookup the (unique) roll in this catalogue that contains the
     * provided portrait orientation.
     * Null is returned if no such roll is present in the catalogue.
     * @param obisMediaTypeId
     * @param obisSheetSizeId
     * @return OJT roll
     */
    public OjtRoll getOjtRollContainingPortraitSheet(String obisMediaTypeId, String obisSheetSizeId) {
        CommonMediaType mediaType = lookupCommonMediaType(obisMediaTypeId);
        OjtRollSize ojtRollSize = ojtRollSizeForPortraitSheetSizeId.get(obisSheetSizeId);

        OjtRoll ojtRoll;
        // The portrait sheet size id is resolved to the roll size registered by the last standard
        // roll whose portrait sheet size had that id.
        if(mediaType != null && ojtRollSize != null) {
            ojtRoll = OjtRoll.createRoll(obisMediaTypeId, ojtRollSize);
        } else {
            ojtRoll = null;
        }
        return ojtRoll;
    }

    /**
     * Lookup the (unique) roll in this catalogue that contains the
     * provided landscape orientation.
     * Null is returned if no such roll is present in the catalogue.
     * @param obisMediaTypeId
     * @param obisSheetSizeId
     * @return OJT roll
     */
    public OjtRoll getOjtRollContainingLandscapeSheet(String obisMediaTypeId, String obisSheetSizeId) {
        CommonMediaType mediaType = lookupCommonMediaType(obisMediaTypeId);
        OjtRollSize ojtRollSize = ojtRollSizeForLandscapeSheetSizeId.get(obisSheetSizeId);

        OjtRoll ojtRoll;
        // Only standard rolls that define a landscape sheet size are registered here, so a sheet
        // size id can succeed in the portrait lookup and still give null in this one.
        if(mediaType != null && ojtRollSize != null) {
            ojtRoll = OjtRoll.createRoll(obisMediaTypeId, ojtRollSize);
        } else {
            ojtRoll = null;
        }
        return ojtRoll;
    }

    /**
     * Lookup of a sheet by sheet id is not supported by this catalogue.
     * @param obisSheetId
     * @return never returns
     * @throws UnsupportedOperationException always
     */
    @Override
    public OjtSheet getOjtSheet(String obisSheetId){
        // Sheets are stored only by size id and orientation, never by sheet id, so there is
        // nothing to look up.
        throw new UnsupportedOperationException();
    }

    /**
     * Return sheet with given media type and sheet size in the tray from this catalogue.
     * Null is returned if no such sheet is present in the catalogue.
     * @param obisMediaTypeId
     * @param obisSheetSizeId
     * @return OJT sheet
     */
    @Override
    public OjtSheet getOjtPortraitSheetFromTray(String obisMediaTypeId, String obisSheetSizeId){
        // The assertions run only when the JVM enables them. Otherwise a null id reaches
        // LinkedHashMap.get, which accepts a null key, and the method simply returns null.
        assert(obisMediaTypeId != null);
        assert(obisSheetSizeId != null);

        // The tray and manual-feed lookups read the same portrait table, so for equal arguments
        // they give equal results. The feed source is not recorded in the catalogue.
        OjtSheetSize ojtSheetSize = ojtPortraitSheetSizeForSheetId.get(obisSheetSizeId);
        CommonMediaType mediaType = lookupCommonMediaType(obisMediaTypeId);

        if(mediaType != null && ojtSheetSize != null) {
            return OjtSheet.createSheet(obisMediaTypeId, ojtSheetSize);
        } else {
            return null;
        }
    }

    /**
     * Return sheet with given media type and sheet size in the tray from this catalogue.
     * Null is returned if no such sheet is present in the catalogue.
     * @param obisMediaTypeId
     * @param obisSheetSizeId
     * @return OJT sheet
     */
    @Override
    public OjtSheet getOjtLandscapeSheetFromTray(String obisMediaTypeId, String obisSheetSizeId){
        assert(obisMediaTypeId != null);
        assert(obisSheetSizeId != null);

        OjtSheetSize ojtSheetSize = ojtLandscapeSheetSizeForSheetId.get(obisSheetSizeId);
        CommonMediaType mediaType = lookupCommonMediaType(obisMediaTypeId);

        if(mediaType != null && ojtSheetSize != null) {
            return OjtSheet.createSheet(obisMediaTypeId, ojtSheetSize);
        } else {
            return null;
        }
    }

    /**
     * Return sheet with given media type and sheet size in the manual feeder from this catalogue.
     * Null is returned if no such sheet is present in the catalogue.
     * @param obisMediaTypeId
     * @param obisSheetSizeId
     * @return OJT sheet
     */
    @Override
    public OjtSheet getOjtPortraitSheetFromManualFeed(String obisMediaTypeId, String obisSheetSizeId) {
        assert(obisMediaTypeId != null);
        assert(obisSheetSizeId != null);

        // This uses the same table as getOjtPortraitSheetFromTray.
        OjtSheetSize ojtSheetSize = ojtPortraitSheetSizeForSheetId.get(obisSheetSizeId);
        CommonMediaType mediaType = lookupCommonMediaType(obisMediaTypeId);

        if(mediaType != null && ojtSheetSize != null) {
            return OjtSheet.createSheet(obisMediaTypeId, ojtSheetSize);
        } else {
            return null;
        }
    }

    /**
     * Return sheet with given media type and sheet size in the manual feeder from this catalogue.
     * Null is returned if no such sheet is present in the catalogue.
     * @param obisMediaTypeId
     * @param obisSheetSizeId
     * @return OJT sheet
     */
    @Override
    public OjtSheet getOjtLandscapeSheetFromManualFeed(String obisMediaTypeId, String obisSheetSizeId) {
        assert(obisMediaTypeId != null);
        assert(obisSheetSizeId != null);

        // This uses the same table as getOjtLandscapeSheetFromTray.
        OjtSheetSize ojtSheetSize = ojtLandscapeSheetSizeForSheetId.get(obisSheetSizeId);
        CommonMediaType mediaType = lookupCommonMediaType(obisMediaTypeId);

        if(mediaType != null && ojtSheetSize != null) {
            return OjtSheet.createSheet(obisMediaTypeId, ojtSheetSize);
        } else {
            return null;
        }
    }


    private CommonMediaType lookupCommonMediaType(String mediaTypeId) {
        // The table holds media types from rolls that had a standard size and from every portrait
        // and landscape sheet. Later entries with the same id replace earlier ones.
        CommonMediaType mediaType = ojtMediaTypeForMediaTypeId.get(mediaTypeId);
        return mediaType;
    }

    /**
     * Fills all instance tables from the input sets. The sets are only iterated and are not kept
     * by the catalogue. Duplicate ids overwrite, so the last element in iteration order wins.
     */
    private final void buildOjtTables(Set<CommonRoll> rolls, Set<CommonSheet> portraitSheets, Set<CommonSheet> landscapeSheets) {
        for(CommonRoll roll:rolls) {
            CommonMediaType mediaType = roll.getMediaType();
            String mediaTypeId = mediaType.getId();

            CommonRollSize rollSize = roll.getMediaSize();
            String rollSizeId = rollSize.getId();

            // Look for standard roll size by id in standard roll sizes
            CommonStandardRollSize standardRollSize = CommonStandardRollSize.lookupStandardSize(rollSizeId);
            OjtStandardRollSize ojtStandardRollSize = null;
            if (standardRollSize != null) {
                ojtStandardRollSize = OjtStandardRollSize.lookupStandardSize(standardRollSize);
            }

            // A roll is registered only when its size id resolves first to a common standard size
            // and then to an OJT standard size. Otherwise none of its tables are touched,
            // including the media type table.
            if (ojtStandardRollSize != null) {
                // Create OJT roll size with standard size
                OjtRollSize ojtRollSize = OjtRollSize.standardSize(ojtStandardRollSize);

                // Map roll size id to roll size
                ojtRollSizeForRollSizeId.put(rollSizeId, ojtRollSize);

                // Create OJT roll from media type and roll size
                OjtRoll ojtRoll = OjtRoll.createRoll(mediaTypeId, ojtRollSize);

                // Map roll id to roll
                String rollId = roll.getId();
                // The roll id maps to the stored roll instance. The two-argument getOjtRoll builds
                // a fresh roll instead.
                ojtRollForRollId.put(rollId, ojtRoll);

                // Map media type id to media type
                ojtMediaTypeForMediaTypeId.put(mediaTypeId, mediaType);

                // Map portait sheet size id to roll size
                CommonStandardSheetSize standardPortraitSheetSize = standardRollSize.getPortraitSheetSize();
                String portraitSheetSizeId = standardPortraitSheetSize.getId();
                // The portrait sheet size is used without a null check, while the landscape one
                // below is checked.
                ojtRollSizeForPortraitSheetSizeId.put(portraitSheetSizeId,ojtRollSize);

                // Map landscape sheet size id to roll size
                CommonStandardSheetSize standardLandscapeSheetSize = standardRollSize.getLandscapeSheetSize();
                // A standard roll size may have no landscape sheet size. In that case the roll is
                // reachable only through its portrait sheet size.
                if(standardLandscapeSheetSize != null) {
                    String landscapeSheetSizeId = standardLandscapeSheetSize.getId();
                    ojtRollSizeForLandscapeSheetSizeId.put(landscapeSheetSizeId,ojtRollSize);
                }

            } else {
                // A skipped roll size is reported but does not stop catalogue construction.
                String msg = "No standard size could be found for the roll size: " + rollSize.getShortDescription() + ", ignoring this roll size";
                logger.warn(msg);
            }
        }

        // Create landscape sheets size mapping
        for(CommonSheet obisSheet: landscapeSheets) {
            CommonMediaType obisMediaType = obisSheet.getMediaType();
            // Sheets register their media type too, so a media type can be known even if no roll
            // uses it.
            ojtMediaTypeForMediaTypeId.put(obisMediaType.getId(), obisMediaType);
            CommonSheetSize obisSheetSize = obisSheet.getMediaSize();
            // Only ids listed in the static table resolve to a standard size. Any other id,
            // oriented or not, falls back to a custom size.
            OjtStandardSheetSize standardSheetSize = mapCutSheetSizeToOjtSheetSize.get(obisSheetSize.getId());
            OjtSheetSize sheetSize;
            if(standardSheetSize!=null) {
                sheetSize = OjtSheetSize.standardSize(standardSheetSize);
            } else { // Create custom size
                // The source edge lengths are divided by 1000 to pass millimetres, so 297000
                // becomes 297. Short edge then long edge is passed for both orientations. The
                // orientation is carried only by which table the size is stored in.
                sheetSize = OjtSheetSize.mmCustomSize( obisSheetSize.getShortEdgeWidth() / 1000,
                        obisSheetSize.getLongEdgeLength() / 1000);
            }
            // The landscape and portrait tables are separate, so running the landscape loop first
            // does not affect the portrait results.
            ojtLandscapeSheetSizeForSheetId.put(obisSheetSize.getId(), sheetSize);
        }

        // Create portrait sheets size mapping
        for(CommonSheet obisSheet: portraitSheets) {
            CommonMediaType obisMediaType = obisSheet.getMediaType();
            ojtMediaTypeForMediaTypeId.put(obisMediaType.getId(), obisMediaType);
            CommonSheetSize obisSheetSize = obisSheet.getMediaSize();
            OjtStandardSheetSize standardSheetSize = mapCutSheetSizeToOjtSheetSize.get(obisSheetSize.getId());
            OjtSheetSize sheetSize;
            if(standardSheetSize!=null) {
                sheetSize = OjtSheetSize.standardSize(standardSheetSize);
            } else { // Create custom size
                // This uses the same conversion to millimetres as the landscape loop, with short
                // edge first.
                sheetSize = OjtSheetSize.mmCustomSize( obisSheetSize.getShortEdgeWidth() / 1000,
                        obisSheetSize.getLongEdgeLength() / 1000);
            }
            ojtPortraitSheetSizeForSheetId.put(obisSheetSize.getId(), sheetSize);
        }
    }


    /**
     * Static factory. The constructor is private, so all tables are filled before the instance is
     * returned.
     */
    public static final OjtMediaCatalogue createCatalogue(Set<CommonRoll> rolls, Set<CommonSheet> portraitSheets, Set<CommonSheet> landscapeSheets) {
        OjtMediaCatalogue catalogue = new OjtMediaCatalogue(rolls, portraitSheets, landscapeSheets);
        return catalogue;
    }

    private OjtMediaCatalogue(Set<CommonRoll> rolls, Set<CommonSheet> portraitSheets, Set<CommonSheet> landscapeSheets) {
        super();
        // The tables must exist before buildOjtTables runs, because it writes into them.
        // LinkedHashMap keeps insertion order, so iteration follows the order of the input sets.
        ojtMediaTypeForMediaTypeId = new LinkedHashMap<String, CommonMediaType>();
        ojtRollForRollId = new LinkedHashMap<String, OjtRoll>();

        ojtRollSizeForRollSizeId = new LinkedHashMap<String, OjtRollSize>();
        ojtRollSizeForPortraitSheetSizeId = new LinkedHashMap<String, OjtRollSize>();
        ojtRollSizeForLandscapeSheetSizeId = new LinkedHashMap<String, OjtRollSize>();

        ojtPortraitSheetSizeForSheetId = new LinkedHashMap<String, OjtSheetSize>();
        ojtLandscapeSheetSizeForSheetId = new LinkedHashMap<String, OjtSheetSize>();

        buildOjtTables(rolls, portraitSheets, landscapeSheets);
    }


    /**
     * The fields are final and are written only during construction, so the catalogue does not
     * change after createCatalogue returns.
     */
    private final Map<String, CommonMediaType> ojtMediaTypeForMediaTypeId;
    private final Map<String, OjtRoll> ojtRollForRollId;

    private final Map<String, OjtRollSize> ojtRollSizeForRollSizeId;
    private final Map<String, OjtRollSize> ojtRollSizeForPortraitSheetSizeId;
    private final Map<String, OjtRollSize> ojtRollSizeForLandscapeSheetSizeId;

    private final Map<String, OjtSheetSize> ojtLandscapeSheetSizeForSheetId;
    private final Map<String, OjtSheetSize> ojtPortraitSheetSizeForSheetId;

    private static final Logger logger = LogManager.getLogger(OjtMediaCatalogue.class);


/******************************************************************************************************
 * 
 * API layer to translate OBIS standard sizes to OJT standard sizes 
 * 
 ******************************************************************************************************/    


    private static final Map<String,OjtStandardSheetSize> mapCutSheetSizeToOjtSheetSize = new HashMap<String, OjtStandardSheetSize>();
    static {
        // ISO
        mapCutSheetSizeToOjtSheetSize.put(CommonStandardSheetSize.IsoA0.getId(),OjtStandardSheetSize.IsoA0);
        // The static table maps plain standard ids to OJT standard sizes. The oriented ids further
        // down map to the same OJT sizes, so either form of id resolves.
        mapCutSheetSizeToOjtSheetSize.put(CommonStandardSheetSize.IsoA1.getId(),OjtStandardSheetSize.IsoA1);
        mapCutSheetSizeToOjtSheetSize.put(CommonStandardSheetSize.IsoA2.getId(),OjtStandardSheetSize.IsoA2);
        mapCutSheetSizeToOjtSheetSize.put(CommonStandardSheetSize.IsoA3.getId(),OjtStandardSheetSize.IsoA3);
        mapCutSheetSizeToOjtSheetSize.put(CommonStandardSheetSize.IsoA4.getId(),OjtStandardSheetSize.IsoA4);
        mapCutSheetSizeToOjtSheetSize.put(CommonStandardSheetSize.IsoB1.getId(),OjtStandardSheetSize.IsoB1);
        mapCutSheetSizeToOjtSheetSize.put(CommonStandardSheetSize.IsoB2.getId(),OjtStandardSheetSize.IsoB2);

        // Carto
        mapCutSheetSizeToOjtSheetSize.put(CommonStandardSheetSize.CartoB1.getId(),OjtStandardSheetSize.CartoB1);
        mapCutSheetSizeToOjtSheetSize.put(CommonStandardSheetSize.CartoB2.getId(),OjtStandardSheetSize.CartoB2);

        // Arch
        mapCutSheetSizeToOjtSheetSize.put(CommonStandardSheetSize.ArchE1.getId(),OjtStandardSheetSize.ArchE1);
        mapCutSheetSizeToOjtSheetSize.put(CommonStandardSheetSize.ArchD1.getId(),OjtStandardSheetSize.ArchD1);
        mapCutSheetSizeToOjtSheetSize.put(CommonStandardSheetSize.ArchC1.getId(),OjtStandardSheetSize.ArchC1);
        mapCutSheetSizeToOjtSheetSize.put(CommonStandardSheetSize.ArchA.getId(),OjtStandardSheetSize.ArchA);
        mapCutSheetSizeToOjtSheetSize.put(CommonStandardSheetSize.ArchB.getId(),OjtStandardSheetSize.ArchB);
        mapCutSheetSizeToOjtSheetSize.put(CommonStandardSheetSize.ArchC.getId(),OjtStandardSheetSize.ArchC);
        mapCutSheetSizeToOjtSheetSize.put(CommonStandardSheetSize.ArchD.getId(),OjtStandardSheetSize.ArchD);
        mapCutSheetSizeToOjtSheetSize.put(CommonStandardSheetSize.ArchE.getId(),OjtStandardSheetSize.ArchE);

        // Ansi
        mapCutSheetSizeToOjtSheetSize.put(CommonStandardSheetSize.AnsiA.getId(),OjtStandardSheetSize.AnsiA);
        mapCutSheetSizeToOjtSheetSize.put(CommonStandardSheetSize.AnsiB.getId(),OjtStandardSheetSize.AnsiB);
        mapCutSheetSizeToOjtSheetSize.put(CommonStandardSheetSize.AnsiC.getId(),OjtStandardSheetSize.AnsiC);
        mapCutSheetSizeToOjtSheetSize.put(CommonStandardSheetSize.AnsiD.getId(),OjtStandardSheetSize.AnsiD);
        mapCutSheetSizeToOjtSheetSize.put(CommonStandardSheetSize.AnsiE.getId(),OjtStandardSheetSize.AnsiE);

        // Untrimmed A0
        mapCutSheetSizeToOjtSheetSize.put(CommonStandardSheetSize.UntrimmedA0.getId(),OjtStandardSheetSize.UntrimmedA0);

        // Japanese 800mm
        mapCutSheetSizeToOjtSheetSize.put(CommonStandardSheetSize.Jap800mm.getId(),OjtStandardSheetSize.Jap800mm);

        // Japanese 660mm
        mapCutSheetSizeToOjtSheetSize.put(CommonStandardSheetSize.Jap660mm.getId(),OjtStandardSheetSize.Jap660mm);

        // Japanese 440mm
        mapCutSheetSizeToOjtSheetSize.put(CommonStandardSheetSize.Jap440mm.getId(),OjtStandardSheetSize.Jap440mm);

        // Oriented
        // ISO
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.IsoA0P.getId(),OjtStandardSheetSize.IsoA0);
        // Portrait and landscape variants of one size map to the same OJT standard size. The
        // orientation itself is kept by the caller's choice of portrait or landscape sheet set.
        // Oriented variants not listed here get a custom size.
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.IsoA1P.getId(),OjtStandardSheetSize.IsoA1);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.IsoA1L.getId(),OjtStandardSheetSize.IsoA1);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.IsoA2P.getId(),OjtStandardSheetSize.IsoA2);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.IsoA2L.getId(),OjtStandardSheetSize.IsoA2);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.IsoA3L.getId(),OjtStandardSheetSize.IsoA3);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.IsoA3P.getId(),OjtStandardSheetSize.IsoA3);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.IsoA4P.getId(),OjtStandardSheetSize.IsoA4);


        // Ansi
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.AnsiAP.getId(),OjtStandardSheetSize.AnsiA);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.AnsiBL.getId(),OjtStandardSheetSize.AnsiB);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.AnsiBP.getId(),OjtStandardSheetSize.AnsiB);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.AnsiCL.getId(),OjtStandardSheetSize.AnsiC);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.AnsiCP.getId(),OjtStandardSheetSize.AnsiC);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.AnsiDL.getId(),OjtStandardSheetSize.AnsiD);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.AnsiDP.getId(),OjtStandardSheetSize.AnsiD);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.AnsiEP.getId(),OjtStandardSheetSize.AnsiE);


        // Arch
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.ArchAP.getId(),OjtStandardSheetSize.ArchA);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.ArchBL.getId(),OjtStandardSheetSize.ArchB);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.ArchBP.getId(),OjtStandardSheetSize.ArchB);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.ArchCL.getId(),OjtStandardSheetSize.ArchC);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.ArchCP.getId(),OjtStandardSheetSize.ArchC);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.ArchDL.getId(),OjtStandardSheetSize.ArchD);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.ArchDP.getId(),OjtStandardSheetSize.ArchD);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.ArchEP.getId(),OjtStandardSheetSize.ArchE);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.ArchE1P.getId(),OjtStandardSheetSize.ArchE1);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.ArchD1P.getId(),OjtStandardSheetSize.ArchD1);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.ArchD1L.getId(),OjtStandardSheetSize.ArchD1);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.ArchC1P.getId(),OjtStandardSheetSize.ArchC1);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.ArchC1L.getId(),OjtStandardSheetSize.ArchC1);

        // ISO B and Carto
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.IsoB1P.getId(),OjtStandardSheetSize.IsoB1);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.IsoB2P.getId(),OjtStandardSheetSize.IsoB2);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.IsoB2L.getId(),OjtStandardSheetSize.IsoB2);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.CartoB1P.getId(),OjtStandardSheetSize.CartoB1);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.CartoB2P.getId(),OjtStandardSheetSize.CartoB2);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.CartoB2L.getId(),OjtStandardSheetSize.CartoB2);

        // Untrimmed A0
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.UntrimmedA0P.getId(),OjtStandardSheetSize.UntrimmedA0);

        // Japanese 800mm
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.Jap800mmP.getId(),OjtStandardSheetSize.Jap800mm);

        // Japanese 660mm
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.Jap660mmP.getId(),OjtStandardSheetSize.Jap660mm);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.Jap660mmL.getId(),OjtStandardSheetSize.Jap660mm);

        // Japanese 440mm
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.Jap440mmP.getId(),OjtStandardSheetSize.Jap440mm);
        mapCutSheetSizeToOjtSheetSize.put(OciOrientedSheetSize.Jap440mmL.getId(),OjtStandardSheetSize.Jap440mm);
    }


}
