// Stand-in for the missing printing SDK: the attributes of a media type in an OJT job.
package com.syveno.obis.ojt.settings;

public interface OjtMediaType {
}
