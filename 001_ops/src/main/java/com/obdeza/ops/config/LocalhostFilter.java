/*
 * Guards every request by its client address: doFilter hands the request down the chain only when
 * isLoopback accepts the remote address. Any other address gets a 403 error, and the rest of the
 * chain never runs.
 */
package com.obdeza.ops.config;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

/**
 * Lets through only requests from this machine (a loopback address); any other client gets
 * 403 Forbidden.
 */
public class LocalhostFilter implements Filter {

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        if (isLoopback(request.getRemoteAddr())) {
            chain.doFilter(request, response);
        } else {
            ((HttpServletResponse) response).sendError(HttpServletResponse.SC_FORBIDDEN);
        }
    }

    private static boolean isLoopback(String remoteAddr) {
        try {
            // The servlet container gives the client's IP literal, so no name lookup happens.
            return remoteAddr != null && InetAddress.getByName(remoteAddr).isLoopbackAddress();
        } catch (UnknownHostException e) {
            // An address that cannot be parsed counts as not local, so the request is refused
            // instead of failing with an exception.
            return false;
        }
    }
}
