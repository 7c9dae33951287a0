/*
 * The room's music player. It plays the songs of the room's play list into the voice channel
 * through RTC audio mixing (the RTCManager the room hands it in initRtc) and keeps the playing
 * song, the pause state and the music volume. The play list is kept in the "music" preferences,
 * so songs picked once stay for the next room. RTCManager's mixing callbacks drive it: a song that
 * ends moves on to the next (playNextMusic), an error stops it (stopMusic). List changes post a
 * RefreshMusicEvent so open music views redraw.
 */
package com.melnodex.peiwan.ui.live.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.melnodex.peiwan.event.RefreshMusicEvent;
import com.melnodex.peiwan.ui.live.music.LiveSongModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MusicManager {
    private static final String SP_NAME = "music";
    private static final String KEY_PLAY_LIST = "play_list";

    private static MusicManager instance;

    private RTCManager rtcManager;
    private final List<LiveSongModel> musicList = new ArrayList<>();
    private LiveSongModel playingMusicModel;
    private boolean isPause;
    /**
     * Set when a song is replaced while another is loaded; RTCManager clears it at the stop that
     * follows.
     */
    private boolean isForceChange;
    /** Music volume, 0 to 100. */
    private int volume = 100;

    public static synchronized MusicManager getInstance() {
        if (instance == null) {
            instance = new MusicManager();
            String json = SPUtils.getInstance(SP_NAME).getString(KEY_PLAY_LIST, "");
            if (!TextUtils.isEmpty(json)) {
                instance.musicList.addAll(JSON.parseArray(json, LiveSongModel.class));
            }
        }
        return instance;
    }

    public void setRTCManage(RTCManager rtcManager) {
        this.rtcManager = rtcManager;
    }

    // ---- the play list ----

    public List<LiveSongModel> getMusicList() {
        return new ArrayList<>(musicList);
    }

    public boolean hasMusic(String path) {
        return indexOf(path) >= 0;
    }

    /**
     * Adds a song at the end of the play list; false when it is there already.
     */
    public boolean addMusic(LiveSongModel song) {
        if (song == null || TextUtils.isEmpty(song.getPath()) || hasMusic(song.getPath())) return false;
        musicList.add(song);
        saveList();
        return true;
    }

    /**
     * Takes a song off the play list; the playing song stops.
     */
    public void removeMusic(LiveSongModel song) {
        int index = song == null ? -1 : indexOf(song.getPath());
        if (index < 0) return;
        if (isPlayingSong(song)) stopMusic();
        musicList.remove(index);
        saveList();
    }

    private int indexOf(String path) {
        for (int i = 0; i < musicList.size(); i++) {
            if (TextUtils.equals(musicList.get(i).getPath(), path)) return i;
        }
        return -1;
    }

    private void saveList() {
        SPUtils.getInstance(SP_NAME).put(KEY_PLAY_LIST, JSON.toJSONString(musicList));
        EventBus.getDefault().post(new RefreshMusicEvent());
    }

    // ---- playing ----

    public LiveSongModel getPlayingMusicModel() {
        return playingMusicModel;
    }

    /**
     * Forgets the playing song without touching RTC (a new room starts with none).
     */
    public void setPlayingMusicModel(LiveSongModel playingMusicModel) {
        this.playingMusicModel = playingMusicModel;
        if (playingMusicModel == null) isPause = false;
    }

    public boolean isPlayingSong(LiveSongModel song) {
        return song != null && playingMusicModel != null && TextUtils.equals(song.getPath(), playingMusicModel.getPath());
    }

    /**
     * Makes list the play list and plays its song at position. The song already playing goes on
     * (a paused one resumes), so a reordered list does not restart it.
     */
    public void playMusic(List<LiveSongModel> list, int position) {
        if (list != null && list != musicList) {
            List<LiveSongModel> songs = new ArrayList<>(list);
            musicList.clear();
            musicList.addAll(songs);
            saveList();
        }
        if (position < 0 || position >= musicList.size()) return;
        LiveSongModel song = musicList.get(position);
        if (isPlayingSong(song)) {
            playingMusicModel = song;
            if (isPause) resumeMusic();
            return;
        }
        play(song);
    }

    private void play(LiveSongModel song) {
        if (rtcManager == null || rtcManager.getRtcEngine() == null) return;
        if (playingMusicModel != null) {
            isForceChange = true;
            rtcManager.stopAudioMixing();
        }
        playingMusicModel = song;
        isPause = false;
        rtcManager.startAudioMixing(song.getPath(), false, false, 1);
        rtcManager.adjustAudioMixingVolume(volume);
    }

    public void playNextMusic() {
        if (musicList.isEmpty()) {
            stopMusic();
            return;
        }
        int index = playingMusicModel == null ? -1 : indexOf(playingMusicModel.getPath());
        play(musicList.get((index + 1) % musicList.size()));
    }

    public void playBeforeMusic() {
        if (musicList.isEmpty()) {
            stopMusic();
            return;
        }
        int index = playingMusicModel == null ? 0 : Math.max(0, indexOf(playingMusicModel.getPath()));
        play(musicList.get((index - 1 + musicList.size()) % musicList.size()));
    }

    public void pauseMusic() {
        if (playingMusicModel == null || isPause || rtcManager == null) return;
        rtcManager.pauseAudioMixing();
        isPause = true;
    }

    /**
     * Resumes the paused song; with none loaded, starts the play list from its first song.
     */
    public void resumeMusic() {
        if (rtcManager == null) return;
        if (playingMusicModel == null) {
            if (!musicList.isEmpty()) play(musicList.get(0));
            return;
        }
        if (isPause) {
            rtcManager.resumeAudioMixing();
            isPause = false;
        }
    }

    public void stopMusic() {
        if (rtcManager != null) rtcManager.stopAudioMixing();
        playingMusicModel = null;
        isPause = false;
    }

    /**
     * Stops the music when the room leaves the channel, the user leaves the seat, or a channel is
     * joined.
     */
    public void closeMusic() {
        isForceChange = false;
        stopMusic();
    }

    /**
     * The room is gone: the music stops and the RTC it played through is let go.
     */
    public void release() {
        closeMusic();
        rtcManager = null;
    }

    /** A song is loaded, playing or paused. */
    public boolean isPlaying() {
        return playingMusicModel != null;
    }

    public boolean isPause() {
        return isPause;
    }

    public boolean isForceChange() {
        return isForceChange;
    }

    public void setIsForceChange(boolean isForceChange) {
        this.isForceChange = isForceChange;
    }

    // ---- progress and volume ----

    /** Moves the playing song to position ms. */
    public void setSpeedMusic(RTCManager rtcManager, int position) {
        if (rtcManager != null && playingMusicModel != null) rtcManager.setAudioMixingPosition(position);
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
        if (rtcManager != null) rtcManager.adjustAudioMixingVolume(this.volume);
    }

    public int getVolume() {
        return volume;
    }

    public int getDuration() {
        return rtcManager == null ? 0 : rtcManager.getAudioMixingDuration();
    }

    public int getCurrentPosition() {
        return rtcManager == null ? 0 : rtcManager.getAudioMixingCurrentPosition();
    }
}
