/*
 * Looks up display names of setting values in one resource bundle. The model only labels the
 * translator in toString, so every model gets the same names.
 */
package com.syveno.publisher.client.backend.stub.codec;

import com.syveno.publisher.client.backend.stub.codec.stubAllPrinterModels.StubPrinterModel;

import java.util.ResourceBundle;

/**
 * Display names of setting values for a stub printer model. Keys are the setting name and the
 * value's constant name, e.g. "Quality.Normal" or "PrintContent.LineText". All stub models share
 * the names of the bundle {@value #BUNDLE}.
 */
public class SettingsTranslator {
    public static final String BUNDLE = "com.syveno.publisher.client.backend.stub.codec.SettingsTranslations";

    private final StubPrinterModel model;
    private final ResourceBundle bundle;

    public SettingsTranslator(StubPrinterModel model) {
        this.model = model;
        // getBundle uses the default locale and throws MissingResourceException when no bundle of
        // that name is found.
        this.bundle = ResourceBundle.getBundle(BUNDLE);
    }

    /** The name for the key, or the key itself when there is none. */
    public String getTranslation(String key) {
        return bundle.containsKey(key) ? bundle.getString(key) : key;
    }

    @Override
    public String toString() {
        return "SettingsTranslator[" + model + "]";
    }
}
