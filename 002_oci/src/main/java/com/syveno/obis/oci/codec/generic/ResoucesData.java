/*
 * JAXB root element wrapping the server configuration response; OciServerConfiguration unmarshals
 * it from a resource, rewrites its finishing setting ranges in place, then decodes the response
 * into capabilities.
 */
package com.syveno.obis.oci.codec.generic;

import com.syveno.obis.sei.api.service.capabilities.GetPrintServerConfigurationResponse;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ResoucesData {

    /**
     * The {@link GetPrintServerConfigurationResponse} read from the XML resource.
    */
    private GetPrintServerConfigurationResponse response = new GetPrintServerConfigurationResponse();

    /**
     * Returns the held object itself, so edits to its setting ranges are what the later decoding
     * sees.
     */
    public GetPrintServerConfigurationResponse getResponse() {
        return response;
    }

    public void setResponse(GetPrintServerConfigurationResponse response) {
        this.response = response;
    }
}
