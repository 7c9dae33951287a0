/*
 * Runs one task on the main thread again and again, every setTime milliseconds, from
 * startRunnable until stopRunnable. startRunnable(true) runs the first round at once (posted),
 * startRunnable(false) after one period. Starting again restarts the rounds.
 */
package com.ixnenor.common.task;

import android.os.Handler;
import android.os.Looper;

public class BGTimedTaskManage {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long time = 1000;
    private BGTimeTaskRunnable timeTaskRunnable;
    private boolean running;

    private final Runnable round = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            if (timeTaskRunnable != null) timeTaskRunnable.onRunTask();
            if (running) handler.postDelayed(this, time);
        }
    };

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimeTaskRunnable(BGTimeTaskRunnable timeTaskRunnable) {
        this.timeTaskRunnable = timeTaskRunnable;
    }

    public void startRunnable(boolean runNow) {
        handler.removeCallbacks(round);
        running = true;
        if (runNow) {
            handler.post(round);
        } else {
            handler.postDelayed(round, time);
        }
    }

    public void stopRunnable() {
        running = false;
        handler.removeCallbacks(round);
    }

    public interface BGTimeTaskRunnable {
        void onRunTask();
    }
}
