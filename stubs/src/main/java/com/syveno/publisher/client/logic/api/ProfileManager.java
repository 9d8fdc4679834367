// Stand-in for the missing printing SDK: the print profile selected for a printer.
package com.syveno.publisher.client.logic.api;

import com.syveno.publisher.client.data.template.PrintProfile;

public class ProfileManager {
    private final ContextManager contextManager;

    ProfileManager(ContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /** The print profile of the printer's current template. */
    public PrintProfile getSelectedPrintProfile() {
        return contextManager.getTemplateManager().getCurrentTemplate().getPrintProfile();
    }
}
