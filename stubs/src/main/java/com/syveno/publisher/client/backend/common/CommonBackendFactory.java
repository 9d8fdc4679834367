// Stand-in for the missing printing SDK: the backend of printers reached by host name.
package com.syveno.publisher.client.backend.common;

import com.syveno.lombok.business.types.User;
import com.syveno.publisher.client.backend.api.BackendFactory;
import com.syveno.publisher.client.logic.api.PrinterConnection;

public class CommonBackendFactory extends BackendFactory {
    @Override
    public PrinterConnection createConnection(String printerName, User user, boolean demoMode) {
        throw new UnsupportedOperationException("CommonBackendFactory.createConnection");
    }
}
