// Stand-in for the missing printing SDK: the built-in and user templates of a printer.
package com.syveno.publisher.client.logic.api;

import com.syveno.publisher.client.data.properties.UserLocalPersistence;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.Template;
import com.syveno.publisher.client.logic.jobfile.otz.OtzDecoder;
import com.syveno.publisher.client.logic.jobfile.otz.OtzEncoder;
import com.syveno.publisher.client.logic.jobfile.otz.OtzException;
import com.syveno.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands out the live template objects; the built-in template is found by id and name too. The
 * user templates of a printer are stored as a template file (OTZ) in the local persistence folder
 * and read back when the manager is built (at each login).
 */
public class TemplateManager {
    private final String printerName;
    private final Template builtInTemplate;
    private final List<Template> userTemplates = new CopyOnWriteArrayList<>();
    private volatile Template currentTemplate;

    public TemplateManager(String printerName, Template builtInTemplate) {
        this.printerName = printerName;
        this.builtInTemplate = builtInTemplate;
        builtInTemplate.setDefault(true);
        File stored = storeFile();
        if (stored.isFile()) {
            try {
                userTemplates.addAll(new OtzDecoder(stored, printerName).decode());
            } catch (OtzException e) {
                Log.logError(this, "The stored templates of " + printerName + " cannot be read", e);
            }
            if (userTemplates.stream().anyMatch(Template::isDefault)) {
                builtInTemplate.setDefault(false);
            }
        }
    }

    private File storeFile() {
        return new File(new File(UserLocalPersistence.getLocalPersistence().getDirectory(), "templates"),
                URLEncoder.encode(printerName, StandardCharsets.UTF_8) + ".otz");
    }

    public Template getBuiltInTemplate() {
        return builtInTemplate;
    }

    public List<Template> getUserTemplateList() {
        return new ArrayList<>(userTemplates);
    }

    /** The template (user or built-in) whose UID has that string form, or null. */
    public Template getUserTemplateByID(String id) {
        for (Template t : all()) {
            if (t.getUID().toString().equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** The template (user or built-in) of that name, or null. */
    public Template getUserTemplate(String name) {
        for (Template t : all()) {
            if (t.getName().equals(name)) {
                return t;
            }
        }
        return null;
    }

    public boolean alreadyExists(String name) {
        return getUserTemplate(name) != null;
    }

    /**
     * Adds a user template with that profile.
     *
     * @param store whether the templates are stored at once
     */
    public Template createNewTemplate(String name, PrintProfile profile, boolean store) {
        if (alreadyExists(name)) {
            throw new IllegalArgumentException("Template already exists: " + name);
        }
        Template template = new Template(name, profile);
        userTemplates.add(template);
        if (store) {
            store();
        }
        return template;
    }

    /** Removes the user template and stores the rest. */
    public void removeUserTemplate(String name) {
        Template template = getUserTemplate(name);
        if (template != null && template != builtInTemplate) {
            userTemplates.remove(template);
            if (currentTemplate == template) {
                currentTemplate = null;
            }
            store();
        }
    }

    /** Gives the user template a copy of the profile. */
    public void changeUserTemplate(String name, PrintProfile profile) {
        requireUserTemplate(name).setPrintProfile(profile.clone());
    }

    public void renameUserTemplate(String name, String newName) {
        if (!name.equals(newName) && alreadyExists(newName)) {
            throw new IllegalArgumentException("Template already exists: " + newName);
        }
        requireUserTemplate(name).setName(newName);
    }

    /** Makes the named template the default one (stored); old and new default fire "defaultState". */
    public synchronized void setAsDefault(String name) {
        Template newDefault = getUserTemplate(name);
        if (newDefault == null) {
            throw new IllegalArgumentException("No template " + name + " on " + printerName);
        }
        for (Template t : all()) {
            if (t != newDefault && t.isDefault()) {
                t.setDefault(false);
            }
        }
        newDefault.setDefault(true);
        store();
    }

    public Template getDefaultTemplate() {
        for (Template t : all()) {
            if (t.isDefault()) {
                return t;
            }
        }
        return builtInTemplate;
    }

    /** The template new documents get: the one set, else the default one. */
    public Template getCurrentTemplate() {
        Template current = currentTemplate;
        return current != null ? current : getDefaultTemplate();
    }

    public void setCurrentTemplate(Template template) {
        this.currentTemplate = template;
    }

    /** Stores the user templates of the printer so they survive a restart. */
    public void store() {
        File file = storeFile();
        file.getParentFile().mkdirs();
        try {
            new OtzEncoder(printerName).encode(file, userTemplates.toArray(new Template[0]), progress -> { });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Template requireUserTemplate(String name) {
        Template template = getUserTemplate(name);
        if (template == null || template == builtInTemplate) {
            throw new IllegalArgumentException("No user template " + name + " on " + printerName);
        }
        return template;
    }

    private List<Template> all() {
        List<Template> all = new ArrayList<>(userTemplates.size() + 1);
        all.add(builtInTemplate);
        all.addAll(userTemplates);
        return all;
    }
}
