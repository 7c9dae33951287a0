/*
 * A recording the recorder finished: what 200029, obj the file's path and showTime its length in
 * milliseconds.
 */
package com.melnodex.peiwan.event;

public class VoiceRecordEvent {
    private final int what;
    private final Object obj;
    private final int showTime;

    public VoiceRecordEvent(int what, Object obj, int showTime) {
        this.what = what;
        this.obj = obj;
        this.showTime = showTime;
    }

    public int getWhat() {
        return what;
    }

    public Object getObj() {
        return obj;
    }

    public int getShowTime() {
        return showTime;
    }
}
