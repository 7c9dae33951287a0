/*
 * The clock that a list's countdowns observe: rows register, and it is told to start.
 */
package com.melnodex.peiwan.widget.time;

import java.util.Observer;

public interface ICountDownCenter {
    void addObserver(Observer observer);

    void startCountdown();
}
