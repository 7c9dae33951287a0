/*
 * A running clock for the dispatch-order timer: start(fromMs, cb) counts up from fromMs once a
 * second and hands cb the time as "mm:ss" (or "h:mm:ss" past an hour), the first time at once.
 * A new start replaces the running clock; stop ends it.
 */
package com.melnodex.peiwan.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public class TimingUtils {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    public void start(long fromMs, final TimeCallBack callBack) {
        stop();
        final long startedAt = android.os.SystemClock.elapsedRealtime() - Math.max(0, fromMs);
        tick = new Runnable() {
            @Override
            public void run() {
                long seconds = (android.os.SystemClock.elapsedRealtime() - startedAt) / 1000;
                if (callBack != null) callBack.onTimeCallBack(format(seconds));
                if (tick == this) handler.postDelayed(this, 1000);
            }
        };
        tick.run();
    }

    public void stop() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }

    private static String format(long seconds) {
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    public interface TimeCallBack {
        void onTimeCallBack(String timeStr);
    }
}
