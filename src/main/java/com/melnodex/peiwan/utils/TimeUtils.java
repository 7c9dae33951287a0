/*
 * A span of seconds as a clock shows it: "01:05:09", with the days before it when there are any
 * ("2天03:00:00").
 */
package com.melnodex.peiwan.utils;

import java.util.Locale;

public class TimeUtils {

    public static String formatDateTime(long seconds) {
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
        return seconds >= 86400 ? seconds / 86400 + "天" + time : time;
    }
}
