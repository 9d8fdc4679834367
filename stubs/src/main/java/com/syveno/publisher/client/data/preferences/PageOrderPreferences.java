// Stand-in for the missing printing SDK: the printer preference for back-to-front page order.
package com.syveno.publisher.client.data.preferences;

public class PageOrderPreferences {

    private final boolean backToFrontOption;

    public PageOrderPreferences(boolean backToFrontOption) {
        this.backToFrontOption = backToFrontOption;
    }

    public boolean isBackToFrontOption() {
        return backToFrontOption;
    }
}
