// Stand-in for the missing printing SDK: a placeholder media type marking a failed lookup.
package com.syveno.lombok.business.resources;

/** Has neither id nor name. */
public class DummyMediaType extends MediaType {

    public DummyMediaType() {
        super(null, null);
    }
}
