// Stand-in for the missing printing SDK: the JAXB registry of the status response element.
package com.syveno.obis.sei.api.service.statuses;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName RESPONSE = new QName("", "getPrintServerStatusResponse");

    public GetPrintServerStatusResponse createGetPrintServerStatusResponse() {
        return new GetPrintServerStatusResponse();
    }

    @XmlElementDecl(name = "getPrintServerStatusResponse")
    public JAXBElement<GetPrintServerStatusResponse> createGetPrintServerStatusResponse(
            GetPrintServerStatusResponse value) {
        return new JAXBElement<>(RESPONSE, GetPrintServerStatusResponse.class, value);
    }
}
