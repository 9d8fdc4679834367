// Stand-in for the missing printing SDK: a page description language a printer queue interprets.
package com.syveno.publisher.client.data.settings;

public enum Emulation {
    HPGL,
    HPGL2,
    CALCOMP,
    PDF,
    TIFF
}
