// Stand-in for the missing printing SDK: the backend of printers reached by host name.
package com.syveno.publisher.client.backend.common;

import com.syveno.lombok.business.types.User;
import com.syveno.publisher.client.backend.api.BackendFactory;
import com.syveno.publisher.client.backend.api.LoginFailedException;
import com.syveno.publisher.client.backend.stub.StubPrinterConnection;
import com.syveno.publisher.client.backend.stub.StubPrinterDescription;
import com.syveno.publisher.client.data.login.LoginFailedReason;
import com.syveno.publisher.client.logic.api.PrinterConnection;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * A printer is a host name. No network printer exists for the stand-in: a host that resolves to an
 * address of this machine answers as the simulated printer, any other host as no printer.
 */
public class CommonBackendFactory extends BackendFactory {
    @Override
    public PrinterConnection createConnection(String printerName, User user, boolean demoMode) {
        InetAddress[] addresses;
        try {
            addresses = InetAddress.getAllByName(printerName);
        } catch (UnknownHostException e) {
            throw new LoginFailedException(new LoginFailedReason(LoginFailedReason.Reason.UnknownHost, printerName,
                    "Unknown host " + printerName, LoginFailedReason.DetailedReason.HostNotResolved));
        }
        for (InetAddress address : addresses) {
            if (isOfThisMachine(address)) {
                return new StubPrinterConnection(printerName, StubPrinterDescription.forLocalHost());
            }
        }
        throw new LoginFailedException(new LoginFailedReason(LoginFailedReason.Reason.ConnectionFailed, printerName,
                "No printer answers at " + printerName, LoginFailedReason.DetailedReason.NoPrinterAtHost));
    }

    private static boolean isOfThisMachine(InetAddress address) {
        try {
            return address.isLoopbackAddress() || address.isAnyLocalAddress() || NetworkInterface.getByInetAddress(address) != null;
        } catch (SocketException e) {
            return false;
        }
    }
}
