/*
 * The floating live-room window that stays on top while the user is elsewhere in the app;
 * destoryWindow closes it (for example before a call screen opens).
 */
package com.melnodex.peiwan.window;

import com.lzf.easyfloat.EasyFloat;

public class LiveTopWindowUtils {
    private static LiveTopWindowUtils instance;

    public static synchronized LiveTopWindowUtils getInstance() {
        if (instance == null) {
            instance = new LiveTopWindowUtils();
        }
        return instance;
    }

    public void destoryWindow() {
        EasyFloat.dismiss();
    }
}
