// Stand-in for the missing printing SDK: a named fold program of a folder and its fold settings.
package com.syveno.publisher.client.data.resources;

import com.syveno.publisher.client.data.template.FinishingProfile;

public class FoldProgram {

    private final String name;
    private final FinishingProfile.FinishingOptionsProfile folderSettingGroup;

    public FoldProgram(String name, FinishingProfile.FinishingOptionsProfile folderSettingGroup) {
        this.name = name;
        this.folderSettingGroup = folderSettingGroup;
    }

    public String getName() {
        return name;
    }

    /** The folder settings this program applies. */
    public FinishingProfile.FinishingOptionsProfile getFolderSettingGroup() {
        return folderSettingGroup;
    }
}
