package com.syveno.obis.oci.codec.generic;

import com.syveno.common.api.CommonPrintServerCapabilities;
import com.syveno.common.settings.finishing.CommonFinishingFoldMethod;
import com.syveno.common.settings.finishing.CommonFinishingOutputBin;
import com.syveno.common.settings.finishing.CommonFoldOption;
import com.syveno.obis.oci.codec.OciCodecConfiguration;
import com.syveno.obis.oci.codec.OciConverter;
import com.syveno.obis.oci.codec.OciFolderInformation;
import com.syveno.obis.oci.codec.OciSystemInformation;
import com.syveno.obis.oci.codec.media_size.MediaSizeCatalog;
import com.syveno.obis.oci.codec.media_type.OciMediaDescription;
import com.syveno.obis.oci.codec.media_type.ServerMediaType;
import com.syveno.obis.oci.codec.media_type.ServerMediaTypeList;
import com.syveno.obis.oci.data.OciMediaType;
import com.syveno.obis.sei.api.data.capabilities.PrintSettingCapabilities;
import com.syveno.obis.sei.api.data.capabilities.PrintSettingCapability;
import com.syveno.obis.sei.api.data.capabilities.PrintSettingSupportedConstants;
import com.syveno.obis.sei.api.data.capabilities.QueueCapabilities;
import com.syveno.obis.sei.api.service.capabilities.GetPrintServerConfigurationResponse;
import com.syveno.obis.sei.api.service.statuses.GetPrintServerStatusResponse;
import com.syveno.obis.sei.codec.bean2api.PrintCapabilityDecoder;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Static loaders for JAXB classpath resources. Each one logs a failure and returns null instead of
 * throwing.
 */
public class OciServerConfiguration {

    /**
     * Loads the {@linkplain CommonPrintServerCapabilities} of the print engine. The description of this capabilities are
     * dynamic, and depend on the system information.
     *
     * @param callerClass     the class that is loading the resource. Must not be null
     * @param configurationFileme The name of the PSCT (printer capability). Must not be null
     * @param systemInformation information on the system that influences the server capabilities.
     *                          Must not be null
     * @return the capabilities from the resource. Returns null in case of error/missing resource
     */
    public static CommonPrintServerCapabilities loadPrintServerCapabilities( Class<?> callerClass,
                                                                            String configurationFileme,
                                                                            OciSystemInformation systemInformation ) {
        // Both overloads return null rather than throw when the configuration resource is missing
        // or cannot be parsed.
        ResoucesData clownResponse = loadServerConfiguration(callerClass, configurationFileme, systemInformation );
        if (clownResponse == null) {
            return null;
        }

        GetPrintServerConfigurationResponse response = clownResponse.getResponse();
        CommonPrintServerCapabilities commonCapabilities = PrintCapabilityDecoder.decodeServerCapabilities(response);
        return commonCapabilities;
    }

    /**
     * Loads the {@linkplain CommonPrintServerCapabilities} of the print engine. The configuration, media types and
     * media sizes are loaded and used to build the final objects
     *
     * @param callerClass     the class that is loading the resource. Must not be null
     * @param configurationFileme The name of the PSCT (printer capability). Must not be null
     * @param mediaTypesFileme The list of the media types. Must not be null. The mediaTypes may be absent
     * @param standardMediaSizes The list of the standard media sizes. Must not be null. The standardMediaSizes may be absent
     * @param languageResources the resources containing the localized descriptions. Must not be null
     * @param configuration the configuration of the OCI codec. Must not be null
     * @param converter the converter. Must not be null
     * @return the capabilities from the resource. Returns null in case of error/missing resource
     */
    public static CommonPrintServerCapabilities loadPrintServerCapabilities(Class<?> callerClass,
                                                                            String configurationFileme,
                                                                            String mediaTypesFileme,
                                                                            String standardMediaSizes,
                                                                            ResourceBundle languageResources,
                                                                            OciCodecConfiguration configuration,
                                                                            OciConverter converter) {
        // The system information inside the configuration decides the finishing ranges. A null
        // configuration throws NullPointerException before anything is loaded.
        ResoucesData clownResponse = loadServerConfiguration(callerClass, configurationFileme, configuration.getSystemInformation() );
        if (clownResponse == null) {
            return null;
        }
        // A missing or unreadable media types or sizes resource yields null here but, unlike the
        // configuration, does not abort the load.
        ServerMediaTypeList serverMediaTypeList = loadMediaTypeList(callerClass, mediaTypesFileme);
        MediaSizeCatalog mediaCatalog = loadMediaSizeCatalog(callerClass, standardMediaSizes);

        // The builder's result is not used. Decoding must stay after this call so it reads the
        // response as the builder leaves it.
        ServerConfigurationBuilder.build(clownResponse, serverMediaTypeList, mediaCatalog, languageResources, configuration, converter );

        GetPrintServerConfigurationResponse response = clownResponse.getResponse();
        CommonPrintServerCapabilities commonCapabilities = PrintCapabilityDecoder.decodeServerCapabilities(response);
        return commonCapabilities;
    }


    /**
     * Loads the OCI {@linkplain GetPrintServerStatusResponse} from the serverStatus.xml resource.
     * @return the status or null in case of error
     */
    public static GetPrintServerStatusResponse  getPrintServerStatus() {
        GetPrintServerStatusResponse status;
        try {
            // The name is resolved relative to this class's package, not the caller's. A missing
            // resource ends in an exception inside the try, which the catch logs and turns into a
            // null result.
            InputStream fis = OciServerConfiguration.class.getResourceAsStream(SERVER_STATUS_FILENAME);
            try {
                JAXBContext jc = JAXBContext.newInstance("com.syveno.obis.sei.api.service.statuses");
                Unmarshaller u = jc.createUnmarshaller();

                // The statuses context yields a JAXBElement wrapper whose value is the response.
                // Any other value type fails the cast and gives null.
                @SuppressWarnings({ "unchecked", "rawtypes" })
                JAXBElement<?> element = (JAXBElement) u.unmarshal(fis);
                status=(GetPrintServerStatusResponse)element.getValue();
            } finally {
                fis.close();
            }
        } catch (Exception e) {
            logger.error("Can not load the Oci server status", e);
            status = null;
        }
        return status;
    }

    /**
     * Loads the {@link OciMediaType} list from a media types resource. Each entry is built from the material, weight
     * and specialty of the media description and the trimmed id.
     *
     * @param callerClass the class that is loading the resource. Must not be null
     * @param mediaTypesFileme    the name of the resource. Must not null or empty.
     * @return the list of the {@linkplain OciMediaType}, may be empty
     */
    public static List<OciMediaType> loadOciMediaTypes( Class<?> callerClass, String mediaTypesFileme ) {
        ServerMediaTypeList mediaTypeList = loadMediaTypeList(callerClass, mediaTypesFileme);
        List<OciMediaType> ociTypes = new ArrayList<>();
        if (mediaTypeList == null) {
            return ociTypes;
        }
        for( ServerMediaType type : mediaTypeList.getServerMediaType() ) {
            String id = type.getId();
            OciMediaDescription description = type.getOciMediaDescription();
            int weight = description.getWeight();
            int material = description.getMaterial();
            int specialty = description.getSpecialty();
            // The constructor takes material before weight. The id is trimmed so whitespace around
            // it in the XML does not become part of the id.
            OciMediaType ociMediaType = new OciMediaType( material, weight, specialty, id.trim());
            ociTypes.add(ociMediaType);
        }
        return ociTypes;
    }


    /**
     * Returns null both when the resource is absent, logged only at debug level, and when parsing
     * fails, logged as an error. Once opened, the stream is closed in every case.
     */
    private  static  ServerMediaTypeList loadMediaTypeList(Class<?> callerClass, String mediaTypesFileme ) {
        ServerMediaTypeList response;

        try {
            InputStream fis = callerClass.getResourceAsStream(mediaTypesFileme);
            if ( fis != null ) {
                logger.info("The media type file is "+mediaTypesFileme);
                try {
                    JAXBContext jc = JAXBContext.newInstance(ServerMediaTypeList.class);
                    Unmarshaller u = jc.createUnmarshaller();
                    response =  ( ServerMediaTypeList) u.unmarshal(fis);
                } finally {
                    fis.close();
                }
            } else {
                logger.debug("The media types file is not present: "+mediaTypesFileme);
                response =null;
            }
        } catch (Exception e) {
            logger.error("Can not load the media types file", e);
            response = null;
        }
        return response;
    }

    /**
     * This has the same contract as loadMediaTypeList: null for an absent resource with a debug
     * log, or for a parse failure with an error log.
     */
    private static MediaSizeCatalog loadMediaSizeCatalog(Class<?> callerClass, String mediaCatalogFilename ) {
        MediaSizeCatalog response;

        try {
            InputStream fis = callerClass.getResourceAsStream(mediaCatalogFilename);
            if ( fis != null ) {
                logger.info("The media sizes file is "+ mediaCatalogFilename);
                try {
                    JAXBContext jc = JAXBContext.newInstance(MediaSizeCatalog.class);
                    Unmarshaller u = jc.createUnmarshaller();
                    response =  ( MediaSizeCatalog) u.unmarshal(fis);
                } finally {
                    fis.close();
                }
            } else {
                logger.debug("The media sizes file is not present: "+ mediaCatalogFilename);
                response =null;
            }
        } catch (Exception e) {
            logger.error("Can not load the media sizes file", e);
            response = null;
        }
        return response;
    }

    /**
     * Unmarshals the configuration resource, then replaces the ranges of the FinishingOutputBin,
     * FinishingFoldMethod and FoldOption settings in every queue. The new ranges are built from
     * the system information, so whatever ranges the file holds for these three settings are
     * discarded, while every other setting is left as read. Returns null when the resource is
     * missing or cannot be parsed.
     */
    private static ResoucesData loadServerConfiguration(Class<?> callerClass, String configurationFileme, OciSystemInformation systemInformation) {
        ResoucesData clownResponse;

        try {
            InputStream fis = callerClass.getResourceAsStream(configurationFileme);
            if ( fis != null ) {
                logger.info("The server configuration file is "+configurationFileme);
                try {
                    // The context is built from the package name, so the unmarshaller finds
                    // ResoucesData as the root element. If the resource has another root, the cast
                    // fails and the method returns null.
                    JAXBContext jc = JAXBContext.newInstance("com.syveno.obis.oci.codec.generic");
                    Unmarshaller u = jc.createUnmarshaller();
                    clownResponse =  ( ResoucesData) u.unmarshal(fis);
                } finally {
                    fis.close();
                }
            } else {
                logger.debug("Server configuration file is not present: "+configurationFileme);
                clownResponse =null;
            }
        } catch (Exception e) {
            logger.error("Can not load the server configuration file", e);
            clownResponse = null;
        }
        if (clownResponse == null) {
            return null;
        }

        // Adapt the finishing ranges to the system information
        for (QueueCapabilities qc : clownResponse.getResponse().getCapabilities())
        {
            PrintSettingCapabilities psc = qc.getQueue();
            for (PrintSettingCapability p : psc.getPrintCapability())
            {
                // Names are matched exactly and case-sensitively. A capability without a name
                // throws NullPointerException, which is not caught in this method.
                if (p.getSettingName().equals("FinishingOutputBin"))
                {
                    PrintSettingSupportedConstants outputBinRange = new PrintSettingSupportedConstants();
                    // Constants are added in this order: integrated tray, external output, high
                    // volume stacker, stacker, then belts. With no hardware flag set, the range
                    // stays empty and still replaces the one from the file.
                    if (systemInformation.hasIRT()) {
                        outputBinRange.getConstant().add(CommonFinishingOutputBin.IntegratedReceivingTray.getValueAsString());
                    }
                    if (systemInformation.hasCDT()) {
                        outputBinRange.getConstant().add(CommonFinishingOutputBin.ExternalOutput.getValueAsString());
                    }
                    if (systemInformation.hasHVS()) {
                        outputBinRange.getConstant().add(CommonFinishingOutputBin.HighVolumeStacker.getValueAsString());
                    }
                    if (systemInformation.hasFolder()) {
                        // Any folder adds the stacker, while belt choices also need the belt unit.
                        // The folder information is only read when a folder is reported.
                        outputBinRange.getConstant().add(CommonFinishingOutputBin.Stacker.getValueAsString());
                        OciFolderInformation folderInformation = systemInformation.getFolderInformation();

                        if (folderInformation.hasBeltUnit()) {
                            // Both belts present give two separate choices. A belt unit with only
                            // one belt, or with neither reported, gives the single AnyBelt choice.
                            if (folderInformation.hasLowerBelt() && folderInformation.hasUpperBelt()) {
                                // LowerBelt and UpperBelt options
                                outputBinRange.getConstant().add(CommonFinishingOutputBin.LowerBelt.getValueAsString());
                                outputBinRange.getConstant().add(CommonFinishingOutputBin.UpperBelt.getValueAsString());
                            } else {
                                //AnyBelt option
                                outputBinRange.getConstant().add(CommonFinishingOutputBin.AnyBelt.getValueAsString());
                            }
                        }
                    }
                    p.setSettingRange(outputBinRange);
                }
                else if (p.getSettingName().equals("FinishingFoldMethod"))
                {
                    PrintSettingSupportedConstants foldMethod = new PrintSettingSupportedConstants();
                    // None is always present and first, so this range is never empty, even without
                    // a folder.
                    foldMethod.getConstant().add(CommonFinishingFoldMethod.None.getValueAsString());
                    if (systemInformation.hasFolder()) {
                        // Offer the options according to the available folder functions
                        OciFolderInformation folderInformation = systemInformation.getFolderInformation();
                        if (folderInformation.hasFirstFold()) {
                            foldMethod.getConstant().add(CommonFinishingFoldMethod.PartialFold.getValueAsString());
                        }
                        if (folderInformation.hasFullFold()) {
                            foldMethod.getConstant().add(CommonFinishingFoldMethod.CompleteFold.getValueAsString());
                        }
                    }
                    p.setSettingRange(foldMethod);
                }
                else if (p.getSettingName().equals("FoldOption"))
                {
                    PrintSettingSupportedConstants foldOption = new PrintSettingSupportedConstants();
                    foldOption.getConstant().add(CommonFoldOption.None.getValueAsString());
                    if (systemInformation.hasFolder()) {
                        // FoldedBinding only needs a folder, while the punched and reinforcement
                        // options also need their units.
                        foldOption.getConstant().add(CommonFoldOption.FoldedBinding.getValueAsString());
                        // Offer the options according to the available folder functions
                        OciFolderInformation folderInformation = systemInformation.getFolderInformation();
                        if (folderInformation.hasPunchingUnit()) {
                            foldOption.getConstant().add(CommonFoldOption.FoldedPunchedBinding.getValueAsString());
                        }
                        if (folderInformation.hasReinforcementUnit()) {
                            foldOption.getConstant().add(CommonFoldOption.AddReinforcementStrip.getValueAsString());
                        }
                    }
                    p.setSettingRange(foldOption);
                }
            }
        }

        return clownResponse;
    }

    // DATA
    private static final Logger logger = LogManager.getLogger(OciServerConfiguration.class);

    private static final String SERVER_STATUS_FILENAME = "serverStatus.xml";
}
