/*
 * Stand-in for XXPermissions' OnPermissionCallback (not served): the outcome of a request. After
 * one request, onGranted hears the granted permissions (all = none refused) and onDenied the
 * refused ones (never = the user chose not to be asked again).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
