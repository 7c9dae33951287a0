/*
 * The clock of a list's countdowns: once started it ticks every second on the main thread and
 * tells its observers (the rows) which rows of the list are on screen (a PostionFL), so that
 * those redraw their time left. stopCountdown ends the ticks and drops the observers.
 */
package com.melnodex.peiwan.widget.time;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Observable;

public class Center extends Observable implements ICountDownCenter, Runnable {
    private final RecyclerView list;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean counting;

    /**
     * The first and last row on screen.
     */
    public static class PostionFL {
        public final int frist;
        public final int last;

        PostionFL(int frist, int last) {
            this.frist = frist;
            this.last = last;
        }
    }

    public Center(RecyclerView list) {
        this.list = list;
    }

    @Override
    public void startCountdown() {
        if (!counting) {
            counting = true;
            handler.postDelayed(this, 1000);
        }
    }

    public void stopCountdown() {
        counting = false;
        handler.removeCallbacks(this);
        deleteObservers();
    }

    @Override
    public void run() {
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        setChanged();
        notifyObservers(new PostionFL(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition()));
        handler.postDelayed(this, 1000);
    }
}
