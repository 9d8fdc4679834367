// Stand-in for the missing printing SDK: the backend of the simulated demo printers.
package com.syveno.publisher.client.backend.stub;

import com.syveno.lombok.business.types.User;
import com.syveno.publisher.client.backend.api.BackendFactory;
import com.syveno.publisher.client.logic.api.PrinterConnection;

public class StubBackendFactory extends BackendFactory {
    @Override
    public PrinterConnection createConnection(String printerName, User user, boolean demoMode) {
        throw new UnsupportedOperationException("StubBackendFactory.createConnection");
    }
}
