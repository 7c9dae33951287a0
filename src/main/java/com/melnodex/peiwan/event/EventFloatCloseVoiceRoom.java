/*
 * Event object carrying one flag, isLoginOut, read and written through its accessors.
 */
package com.melnodex.peiwan.event;

public class EventFloatCloseVoiceRoom {
    private boolean isLoginOut;


    public boolean isLoginOut() {
        return isLoginOut;
    }

    public void setLoginOut(boolean loginOut) {
        isLoginOut = loginOut;
    }
}
