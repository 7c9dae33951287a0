/*
 * Agora RTC SDK stand-in (the served jar is empty): the engine's callbacks. Every method does
 * nothing until overridden. The stand-in RtcEngine calls them on the main thread; it has no remote
 * users, so the remote-user, remote-audio and video callbacks are never called.
 */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /** The volume of one speaker in a volume report; uid 0 is the local user. */
    public static class AudioVolumeInfo {
        public int uid;
        /** 0 (silent) to 255 (loudest). */
        public int volume;
    }

    /** Statistics of a remote user's audio (never reported: there are no remote users). */
    public static class RemoteAudioStats {
    }

    /** Statistics of a stay in a channel, given on leaving it; the app reads none of them. */
    public static class RtcStats {
    }

    public void onError(int err) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }

    public void onAudioEffectFinished(int soundId) {
    }

    /** A mixing file was played to its end (all its cycles). */
    public void onAudioMixingFinished() {
    }

    /** state: 710 playing, 711 paused, 713 stopped, 714 failed (errorCode 701: cannot open). */
    public void onAudioMixingStateChanged(int state, int errorCode) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onAudioSubscribeStateChanged(String channel, int uid, int oldState, int newState, int elapseSinceLastState) {
    }

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onRemoteAudioStats(RemoteAudioStats stats) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onUserEnableVideo(int uid, boolean enabled) {
    }

    /** state: 0 idle, 1 connecting, 2 running, 3 failed. */
    public void onChannelMediaRelayStateChanged(int state, int code) {
    }

    /** code: 0 disconnected, 1 connected, 10 sending paused, 11 sending resumed. */
    public void onChannelMediaRelayEvent(int code) {
    }
}
