/*
 * Tests OciCodecFactory and the codecs it creates against each model's media description files.
 * The helper initialized creates a codec for a model name and initializes it for a system without
 * finishing units. Each test then reads server capabilities, OJT media resources or the converter
 * from that codec. Roll and sheet ids join a size id and a media type id with a slash, and the
 * converter builds feeder ids the same way from numeric OCI codes.
 */
package com.syveno.obis.oci.codec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syveno.common.api.CommonPrintServerCapabilities;
import com.syveno.common.api.resources.CommonRoll;
import com.syveno.common.api.resources.CommonSheet;
import com.syveno.obis.oci.codec.generic.OciOrientedSheetSize;
import com.syveno.obis.oci.data.OciJobDestination;
import com.syveno.obis.oci.data.OciLanguage;
import com.syveno.obis.oci.data.OciRollFeeder;
import com.syveno.obis.oci.data.OciSheetFeeder;
import com.syveno.obis.oci.data.OciTonerSavingMode;
import com.syveno.obis.ojt.media.OjtRoll;
import com.syveno.obis.ojt.media.OjtRollSize;
import com.syveno.obis.ojt.media.OjtStandardRollSize;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class OciCodecTest {

    @Test
    void codecGivesTheCapabilitiesItsFilesDescribe() {
        OciCodec codec = initialized("PlotWave300");
        CommonPrintServerCapabilities capabilities = codec.getServerCapabilities();

        // mediaSizeCatalog_PlotWave300.xml: 4 roll sizes and 3 tray sizes; mediaType_PlotWave300.xml: 3 types
        assertEquals(12, capabilities.getRolls().size());
        // The first roll pairs the first size with the first type, so rolls iterate in a fixed
        // order, sizes outer and types inner. Its width of 841000 um is the 841 mm of ISO A0.
        CommonRoll roll = capabilities.getRolls().iterator().next();
        assertEquals("iso-a0-roll/plain-paper", roll.getId());
        assertEquals("Plain paper", roll.getMediaType().getShortDescription());
        assertEquals(841000, roll.getMediaSize().getRollWidth());
        // The list comparison relies on that fixed order: two portrait tray sizes, A3 then A4,
        // each with the three media types. Landscape sizes are kept in their own set.
        assertEquals(List.of("iso-a3-portrait/plain-paper", "iso-a3-portrait/tracing-paper",
                "iso-a3-portrait/polyester-film", "iso-a4-portrait/plain-paper", "iso-a4-portrait/tracing-paper",
                "iso-a4-portrait/polyester-film"), ids(capabilities.getPortraitSheets()));
        CommonSheet landscape = capabilities.getLandscapeSheets().iterator().next();
        assertEquals("iso-a3-landscape", landscape.getMediaSize().getId());
        // 420000 um is the 420 mm long edge of ISO A3.
        assertEquals(420000, landscape.getMediaSize().getLongEdgeLength());

        // getOjtRoll takes the media type id first and the roll size id second.
        assertEquals(OjtRoll.createRoll("tracing-paper", OjtRollSize.standardSize(OjtStandardRollSize.IsoA1)),
                codec.getOjtMediaResources().getOjtRoll("tracing-paper", "iso-a1-roll"));
    }

    @ParameterizedTest
    @ValueSource(strings = { "ColorWave300", "PlotWave300", "PlotWave350", "PLOTWAVE350", "PlotWave750", "PLOTWAVE900",
        "TCS500", "TCS300", "TCS400", "TDS750", "TDS800", "TDS300", "TDS320", "TDS400", "TDS450", "TDS600", "TDS700" })
    void everyAcceptedModelLoadsItsFiles(String model) {
        OciCodec codec = initialized(model);
        assertFalse(codec.getServerCapabilities().getRolls().isEmpty());
        // Every accepted model offers plain paper on an A0 roll, which OciExample relies on.
        assertNotNull(codec.getOjtMediaResources().getOjtRoll("plain-paper", "iso-a0-roll"));
    }

    @Test
    void converterMapsFeederAndSizeCodes() {
        OciConverter converter = initialized("PlotWave300").getOciConverter();

        // size IsoA1, tracing paper 90 g/m2, not available, level 40, handling error
        OciRollFeeder roll = converter.getOciRollFeeder(1231, 1402, 90, 0, 1311, 40, 1291);
        assertEquals("iso-a1-roll/tracing-paper", roll.getFeederId());
        assertFalse(roll.isLoaded());
        assertEquals(40, roll.getLevel());
        assertFalse(roll.isNormalHandling());

        // size IsoA3 in landscape (1281), plain paper
        OciSheetFeeder sheet = converter.getOciSheetFeeder(1233, 1401, 75, 0, 1310, 1281, 100, 1290);
        assertEquals("iso-a3-landscape/plain-paper", sheet.getFeederId());
        assertFalse(sheet.isPortrait());

        // Size code 1234 has a portrait form for this model but no landscape one, so the landscape
        // lookup gives null instead of throwing.
        assertSame(OciOrientedSheetSize.IsoA4P, converter.getOciOrientedSheetSize(1234, true));
        assertNull(converter.getOciOrientedSheetSize(1234, false));
    }

    @Test
    void unknownModelGivesNoCodec() {
        assertNull(OciCodecFactory.createOciCodec("PlotWave301"));
        assertNull(OciCodecFactory.createOciCodec("plotwave300"));
    }

    @Test
    void configurationWithoutSheetsGivesEmptySets() {
        CommonPrintServerCapabilities capabilities = initialized("ColorWave300").getServerCapabilities();
        assertFalse(capabilities.getRolls().isEmpty());
        assertTrue(capabilities.getPortraitSheets().isEmpty());
        assertTrue(capabilities.getLandscapeSheets().isEmpty());
    }

    private static List<String> ids(Set<CommonSheet> sheets) {
        return sheets.stream().map(CommonSheet::getId).collect(Collectors.toList());
    }

    /** A codec initialized for a system without finishing units. */
    private static OciCodec initialized(String model) {
        OciSystemInformation system = new OciSystemInformation() {
            public String getServerModelName() { return model; }
            public boolean hasIRT() { return false; }
            public boolean hasHVS() { return false; }
            public boolean hasCDT() { return false; }
            public boolean hasFolder() { return false; }
            public OciFolderInformation getFolderInformation() { return null; }
        };
        // createOciCodec returns null for a model it does not accept, so this helper needs an
        // accepted name; otherwise initialize throws NullPointerException.
        OciCodec codec = OciCodecFactory.createOciCodec(model);
        // The configuration repeats the system's model name and offers PDF only, with no toner
        // saving and no DWF 3D page size.
        codec.initialize(new OciCodecConfiguration() {
            public String getServerModelName() { return model; }
            public OciLanguage[] getSupportedLanguages() { return new OciLanguage[] { OciLanguage.PDF }; }
            public OciSystemInformation getSystemInformation() { return system; }
            public OciJobDestination getJobDestination() { return OciJobDestination.PrintQueue; }
            public OciTonerSavingMode getTonerSavingMode() { return OciTonerSavingMode.NotSupported; }
            public Integer getDwf3DPageSize() { return null; }
        });
        return codec;
    }
}
