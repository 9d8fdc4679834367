// Stand-in for the missing printing SDK: the backend of the simulated demo printers.
package com.syveno.publisher.client.backend.stub;

import com.syveno.lombok.business.types.User;
import com.syveno.publisher.client.backend.api.BackendFactory;
import com.syveno.publisher.client.backend.api.LoginFailedException;
import com.syveno.publisher.client.data.login.LoginFailedReason;
import com.syveno.publisher.client.logic.api.PrinterConnection;

/** Connects the demo printers, by name, to the simulated printers their descriptions make. */
public class StubBackendFactory extends BackendFactory {
    @Override
    public PrinterConnection createConnection(String printerName, User user, boolean demoMode) {
        StubPrinterDescription description = StubPrinterDescription.forModel(printerName);
        if (description == null) {
            throw new LoginFailedException(new LoginFailedReason(LoginFailedReason.Reason.UnsupportedPrinter, printerName,
                    "No demo printer named " + printerName, LoginFailedReason.DetailedReason.NoPrinterAtHost));
        }
        return new StubPrinterConnection(printerName, description);
    }
}
