// Stand-in for the missing printing SDK: names of setting values from a printer model's bundle.
package com.syveno.publisher.client.backend.common.setting.resources;

import java.util.Locale;
import java.util.ResourceBundle;

public class SettingsTranslator {
    private final ResourceBundle bundle;

    /** A locale without names of its own gets the bundle's base names, whatever the default locale. */
    public SettingsTranslator(String resourcesQualifiedName, Locale locale) {
        bundle = ResourceBundle.getBundle(resourcesQualifiedName, locale == null ? Locale.getDefault() : locale,
                ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES));
    }

    /** The translation of the key, or the key itself when the bundle has none. */
    public String getTranslation(String key) {
        return bundle.containsKey(key) ? bundle.getString(key) : key;
    }
}
