// Stand-in for the missing printing SDK: an OJT roll, a media type on a roll size.
package com.syveno.obis.ojt.media;

public record OjtRoll(String mediaTypeId, OjtRollSize rollSize) {

    public static OjtRoll createRoll(String mediaTypeId, OjtRollSize rollSize) {
        return new OjtRoll(mediaTypeId, rollSize);
    }
}
