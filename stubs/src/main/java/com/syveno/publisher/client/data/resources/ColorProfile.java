// Stand-in for the missing printing SDK: a colour feel (colour profile) with its id and name.
package com.syveno.publisher.client.data.resources;

import java.io.Serializable;
import java.util.Objects;

public class ColorProfile implements Serializable {

    private final String id;
    private final String name;

    public ColorProfile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorProfile && Objects.equals(id, ((ColorProfile) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return name;
    }
}
