/*
 * Keeps each user's language tag in memory and, whenever one is set, makes it the JVM-wide default
 * Locale and points the publisher library's resource bundles at the matching file suffix.
 * setUserLanguage stores the tag first, because both follow-up steps read it back through
 * getUserLanguage.
 */
package com.obdeza.ops.service;

import com.syveno.publisher.client.data.resources.PublisherResources;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class LanguageService {

    /**
     * Keyed by user name, so a later set for the same user replaces the earlier tag, and a user
     * who was never set reads back null.
     */
    private Map<String, String> userLanguage;

    public LanguageService() {
        this.userLanguage = new HashMap<>();
    }

    public void setUserLanguage(String user, String userLanguage) {
        this.userLanguage.put(user, userLanguage);
        // Locale.setDefault is process-wide, so the most recent call decides the default for every
        // thread, not only for this user.
        Locale.setDefault(getLocale(user));

        updateDefaultUserLanguagePublisherResource(user);
    }

    /*
    Maps a language tag to the suffix of the publisher resource files; unknown tags fall back to en_GB
    */
    private String convertToBELang(String userLang) {
        String converted;
        // A switch on a String throws NullPointerException for null, which is what an unregistered
        // user's tag gives here. Matching is exact and case-sensitive, so "en-us" falls through to
        // the default.
        switch (userLang) {
            case "en-US":
                converted = "en_US";
                break;
            case "fr-FR":
                converted = "fr";
                break;
            case "de-DE":
                converted = "de";
                break;
            case "es-ES":
                converted = "es";
                break;
            case "zh-CN":
                converted = "zh_CN";
                break;
            case "zh-TW":
                converted = "zh_TW";
                break;
            case "ja-JP":
                converted = "ja";
                break;
            case "ko-KR":
                converted = "ko";
                break;
            case "it-IT":
                converted = "it";
                break;
            case "nl-NL":
                converted = "nl";
                break;
            case "da-DK":
                converted = "da";
                break;
            case "sv-SE":
                converted = "sv";
                break;
            case "no-NO":
                converted = "no";
                break;
            case "fi-FI":
                converted = "fi";
                break;
            case "ru-RU":
                converted = "ru";
                break;
            case "pt-PT":
                converted = "pt";
                break;
            case "pl-PL":
                converted = "pl";
                break;
            case "cs-CZ":
                converted = "cs";
                break;
            case "hu-HU":
                converted = "hu";
                break;
            default:
                converted = "en_GB";
        }
        return converted;
    }
    public String getUserLanguage(String user){
        return userLanguage.get(user);
    }

    public void updateDefaultUserLanguagePublisherResource(String user) {
        // For "de-DE" this builds "_de.properties"; any unmapped tag gives "_en_GB.properties".
        String fileLang = "_" + convertToBELang(getUserLanguage(user)) + ".properties";
        PublisherResources.changeDefaultLanguage(fileLang);
    }

    public Locale getLocale(String user) {
        // Locale.forLanguageTag parses an IETF BCP 47 tag and throws NullPointerException for the
        // null tag of an unknown user.
        return Locale.forLanguageTag(getUserLanguage(user));
    }
}
