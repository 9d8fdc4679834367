// Stand-in for the missing printing SDK: a choice of a drop-down: display name, emulation, value.
package com.syveno.publisher.client.logic.service.model.media;

public class Pair {
    private final String name;
    private final String emulation;
    private final String value;

    /**
     * @param name the translated display name
     * @param emulation the device emulation the choice goes with (null: any)
     * @param value the setting value's constant name
     */
    public Pair(String name, String emulation, String value) {
        this.name = name;
        this.emulation = emulation;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getEmulation() {
        return emulation;
    }

    public String getValue() {
        return value;
    }
}
