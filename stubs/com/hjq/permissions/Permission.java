/*
 * Stand-in for XXPermissions' Permission (not served): the permission names the app asks for.
 */
package com.hjq.permissions;

import android.Manifest;

public class Permission {
    public static final String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    public static class Group {
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
