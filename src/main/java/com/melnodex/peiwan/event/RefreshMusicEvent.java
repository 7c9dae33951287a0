/*
 * Event exposing the current song as a public field, with no accessors.
 */
package com.melnodex.peiwan.event;

import com.melnodex.peiwan.ui.live.music.LiveSongModel;

public class RefreshMusicEvent {
    // 当前播放的音乐
    public LiveSongModel currentSong;
}
