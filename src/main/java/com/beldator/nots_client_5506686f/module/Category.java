/*
 * Lists the groups that modules are filed under and filtered by.
 */
package com.beldator.nots_client_5506686f.module;

public enum Category {
    PERFORMANCE,
    RENDER,
    PVP,
    HUD,
    CLIENT,
    MISC,
    SETTINGS
}
