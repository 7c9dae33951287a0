/*
 * Puts text on the system clipboard, through utilcode's clipboard helper.
 */
package com.melnodex.peiwan.utils;

public class ClipboardUtils {

    public static void copyText(CharSequence text) {
        com.blankj.utilcode.util.ClipboardUtils.copyText(text);
    }
}
