// Stand-in for the missing printing SDK: a colour as shown to the user.
package com.syveno.common.api.resources;

public interface CommonRgbColor {
}
