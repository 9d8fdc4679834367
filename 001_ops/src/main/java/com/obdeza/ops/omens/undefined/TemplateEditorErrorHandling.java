/*
 * Adds no behaviour of its own: every call goes to ErrorHandling, with the given user name stored
 * as the user id.
 */
package com.obdeza.ops.omens.undefined;

import com.obdeza.ops.service.ContextManagerProvider;

public class TemplateEditorErrorHandling extends ErrorHandling {
    public TemplateEditorErrorHandling(ContextManagerProvider contextManagerProvider, String printerName,
                                       String userName) {
        super(contextManagerProvider, printerName, userName);
    }
}
