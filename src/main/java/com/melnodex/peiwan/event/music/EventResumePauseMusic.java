/*
 * Resume (isResume) or pause (isPause) the room's music.
 */
package com.melnodex.peiwan.event.music;

public class EventResumePauseMusic {
    public boolean isResume;
    public boolean isPause;

    public EventResumePauseMusic(boolean isResume, boolean isPause) {
        this.isResume = isResume;
        this.isPause = isPause;
    }
}
