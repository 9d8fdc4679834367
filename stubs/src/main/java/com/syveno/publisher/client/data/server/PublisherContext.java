// Stand-in for the missing printing SDK: the per-printer context of the client (user, preferences, split rules).
package com.syveno.publisher.client.data.server;

import com.syveno.lombok.business.types.User;
import com.syveno.publisher.client.data.preferences.UserPrinterPreferences;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

public class PublisherContext {

    private final String printerName;
    private final User clientUser;
    private volatile UserPrinterPreferences printerPreferences = new UserPrinterPreferences();

    /** The client user is the user the application runs for (system property user.name). */
    public PublisherContext(String printerName) {
        this.printerName = printerName;
        this.clientUser = new User(System.getProperty("user.name"));
    }

    public User getClientUser() {
        return clientUser;
    }

    public UserPrinterPreferences getPrinterPreferences() {
        return printerPreferences;
    }

    public void setPrinterPreferences(UserPrinterPreferences printerPreferences) {
        this.printerPreferences = printerPreferences;
    }

    /** Split rules that send documents to the default queue of this printer's server. */
    public UserSplitRules getUserSplitRules() {
        return new UserSplitRules(PublisherContextManager.getInstance(printerName).getServerConfiguration()
                .getDefaultSubmissionQueue());
    }
}
