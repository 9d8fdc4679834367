// Stand-in for the missing printing SDK: the fold programs a queue offers, looked up by name.
package com.syveno.publisher.client.data.resources;

import java.util.LinkedHashMap;
import java.util.Map;

public class FoldProgramCatalogue {

    private final Map<String, FoldProgram> programs = new LinkedHashMap<>();

    public FoldProgramCatalogue(FoldProgram... programs) {
        for (FoldProgram program : programs) {
            this.programs.put(program.getName(), program);
        }
    }

    /** The program with this name, or null when the catalogue has none. */
    public FoldProgram getProgram(String name) {
        return programs.get(name);
    }
}
