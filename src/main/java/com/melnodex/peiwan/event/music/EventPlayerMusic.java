/*
 * Play the song at position of musicList, which becomes the room's play list.
 */
package com.melnodex.peiwan.event.music;

import com.melnodex.peiwan.ui.live.music.LiveSongModel;

import java.util.List;

public class EventPlayerMusic {
    public List<LiveSongModel> musicList;
    public int position;

    public EventPlayerMusic(List<LiveSongModel> musicList, int position) {
        this.musicList = musicList;
        this.position = position;
    }
}
