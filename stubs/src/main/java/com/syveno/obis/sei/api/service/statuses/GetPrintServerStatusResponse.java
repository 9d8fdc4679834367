// Stand-in for the missing printing SDK: a print server's status response.
package com.syveno.obis.sei.api.service.statuses;

/** The project reads nothing from a status yet, so the stand-in's status carries nothing. */
public class GetPrintServerStatusResponse {
}
