/*
 * Ids of the data binding variables used in the app's binding layouts, as the bindings' setVariable
 * and notifyPropertyChanged use them: click (dialog_show_guard) and onclick
 * (view_room_in_tide_play_request). Written by hand since no Android build plugin generates it here.
 */
package com.melnodex.peiwan;

public class BR {
    public static final int _all = 0;

    public static final int click = 1;

    public static final int onclick = 2;
}
