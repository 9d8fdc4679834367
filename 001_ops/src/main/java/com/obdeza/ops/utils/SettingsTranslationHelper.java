/*
 * Builds a SettingsTranslator for the printer's model in the given locale, so setting names can be
 * shown translated.
 */
package com.obdeza.ops.utils;

import com.syveno.publisher.client.backend.common.PrinterModel;
import com.syveno.publisher.client.backend.common.setting.resources.SettingsTranslator;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SettingsTranslationHelper {
    private static final Logger log = LoggerFactory.getLogger(SettingsTranslationHelper.class);

    public static SettingsTranslator getSettingsTranslator(String printerName, Locale locale){
        InetAddress printerAddress = null;
        try{
            printerAddress = InetAddress.getByName(printerName);
        }catch (UnknownHostException e){
            log.error("Could not find printer address in PrintQualityService");
        }
        // When the name cannot be resolved, the failure is only logged and the raw printer name is
        // used to look up the model instead of an IP address.
        PrinterModel printerModel = PrinterModel.getCurrentPrinterModel(printerAddress != null ? printerAddress.getHostAddress() : printerName);
        return new SettingsTranslator(printerModel.getResourcesQualifiedName(), locale);
    }
}
