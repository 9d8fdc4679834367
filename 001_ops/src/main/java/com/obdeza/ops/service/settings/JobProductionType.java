/*
 * Enumerates five job production kinds, from collate through password.
 */
package com.obdeza.ops.service.settings;

public enum JobProductionType {
    COLLATE,
    PAGE_ORDER,
    DESTINATION,
    BANNER,
    PASSWORD
}
