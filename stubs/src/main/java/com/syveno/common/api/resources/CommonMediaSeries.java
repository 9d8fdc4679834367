// Stand-in for the missing printing SDK: the series a standard media size belongs to.
package com.syveno.common.api.resources;

public enum CommonMediaSeries {
    IsoA, IsoSRA, UntrimmedA, IsoB, CartoB, Poster, Ansi, Arch, Arch1, Other
}
