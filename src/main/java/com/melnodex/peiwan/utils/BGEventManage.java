/*
 * Posts the app's events on the default EventBus.
 */
package com.melnodex.peiwan.utils;

import org.greenrobot.eventbus.EventBus;

public class BGEventManage {
    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
