// Stand-in for the missing printing SDK: setting definition of the image orientation.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.SettingTraits;

/** Setting of the image orientation. */
public final class ImageOrientation
        extends Setting<ImageOrientation.Value, SettingTraits<ImageOrientation.Value>, ImageOrientation> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        CadOrientation, Portrait, Landscape, AsInFile
    }

    private ImageOrientation() {
    }
}
