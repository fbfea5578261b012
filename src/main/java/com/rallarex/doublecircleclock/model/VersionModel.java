/*
 * Getter-only bean filled from JSON. is_force stays a String, so a forced update has to be
 * recognised by comparing it with "1", not by reading a boolean.
 */
package com.rallarex.doublecircleclock.model;

/**
 * tools/get_version: the newest version, whether the update is forced ("1") and where to get it.
 */
public class VersionModel {
    private String is_force;
    private String version;
    private String download_url;

    public String getIs_force() {
        return is_force;
    }

    public String getVersion() {
        return version;
    }

    public String getDownload_url() {
        return download_url;
    }
}
