// Stand-in for the missing printing SDK: the kind of a colorant supply.
package com.syveno.publisher.client.data.feedback;

public enum InkType {
    Ink,
    Toner,
    Unknown
}
