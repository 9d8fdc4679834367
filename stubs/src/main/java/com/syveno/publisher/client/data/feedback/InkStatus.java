// Stand-in for the missing printing SDK: the reported level of one ink or toner.
package com.syveno.publisher.client.data.feedback;

public class InkStatus {

    private final Ink ink;
    private final int level;

    /** @param level percent 0..100, -1 when unknown */
    public InkStatus(Ink ink, int level) {
        this.ink = ink;
        this.level = level;
    }

    public Ink getInk() {
        return ink;
    }

    public int getLevel() {
        return level;
    }
}
