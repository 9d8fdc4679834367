// Stand-in for the missing printing SDK: what the LPR trace writes to files.
package com.syveno.obis.lpr;

public enum LprPrintToFileMode {
    None, DataOnly, TicketOnly, TicketAndData
}
