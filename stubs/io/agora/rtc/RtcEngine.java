/*
 * Agora RTC SDK stand-in (the served jar is empty; the real SDK's native engine cannot run here).
 * It plays no audio; it accepts the calls and answers as the SDK does when they succeed, calling
 * the handler back on the main thread:
 * - joinChannel -> onJoinChannelSuccess (uid 0 gets an engine-chosen uid); leaveChannel ->
 *   onLeaveChannel. A second join before leaving is refused (-17), as the SDK does.
 * - Other users: the members of a channel are kept by the backend stand-in (the peiwan.server
 *   property; without one the engine meets no one), which the engine tells of its joining and
 *   leaving and asks for the members while in the channel: onUserJoined and onUserOffline report
 *   the others who come and go.
 * - startAudioMixing -> onAudioMixingStateChanged(710 playing), or 714/701 when the file does not
 *   exist; pause 711, resume 710, stopAudioMixing 713. When the file's length is known (from the
 *   media metadata, or a WAV header) the clock runs it: after the last cycle 713 and
 *   onAudioMixingFinished follow, so a playlist moves on. getAudioMixingCurrentPosition counts
 *   the time played.
 * - playEffect -> onAudioEffectFinished once the effect's length (0 when unknown) has passed.
 * - Volume reports: after enableAudioVolumeIndication, while the local user is a broadcaster
 *   with the microphone on, the local level (uid 0) is the system property agora.mic.level
 *   (0-255; there is no microphone), reported every interval while it is above 0.
 * - startChannelMediaRelay / stop / pause / resume -> onChannelMediaRelayStateChanged /
 *   onChannelMediaRelayEvent.
 * The other settings (profiles, volumes, reverb, ear monitoring, recording) are checked and
 * accepted, the playback volume and reverb preset kept; nothing here plays sound, so they change
 * nothing else. create() replaces any earlier
 * engine; destroy() silences it: later calls answer -7 (not initialised).
 */
package io.agora.rtc;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.agora.rtc.video.ChannelMediaRelayConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RtcEngine {
    private static final int OK = 0;
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_NOT_INITIALIZED = -7;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;

    private static final int MIXING_PLAYING = 710;
    private static final int MIXING_PAUSED = 711;
    private static final int MIXING_STOPPED = 713;
    private static final int MIXING_FAILED = 714;
    private static final int MIXING_ERROR_CAN_NOT_OPEN = 701;

    private static final int RELAY_IDLE = 0;
    private static final int RELAY_RUNNING = 2;
    private static final int RELAY_EVENT_PAUSED = 10;
    private static final int RELAY_EVENT_RESUMED = 11;

    /** Pause between two asks for a channel's members. */
    private static final long MEMBERS_MS = 300;
    private static final OkHttpClient MEMBERS = new OkHttpClient();

    private static RtcEngine current;

    private final IRtcEngineEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean destroyed;

    private volatile String channelId;
    private int localUid;
    /** Counts joins, so the member polls of a channel left stop. */
    private volatile int joins;

    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean localAudioMuted;
    private int playbackVolume = 100;
    private int reverbPreset;
    private int lastEffect = -1;
    private boolean speakerphone = true;
    private int volumeInterval;

    private String mixingPath;
    private int mixingCyclesLeft;
    private int mixingDuration;
    private int mixingOffset;
    private long mixingStartedAt;
    private boolean mixingPaused;

    private ChannelMediaRelayConfiguration relay;
    private boolean relayPaused;

    private final Map<Integer, String> effects = new HashMap<>();

    private final Runnable mixingEnd = this::onMixingCycleEnd;
    private final Runnable volumeReport = this::reportVolume;

    private final IAudioEffectManager effectManager = new IAudioEffectManager() {
        @Override
        public int preloadEffect(int soundId, String filePath) {
            if (destroyed) return ERR_NOT_INITIALIZED;
            effects.put(soundId, filePath);
            return OK;
        }

        @Override
        public int unloadEffect(int soundId) {
            if (destroyed) return ERR_NOT_INITIALIZED;
            effects.remove(soundId);
            return OK;
        }

        @Override
        public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish) {
            if (destroyed) return ERR_NOT_INITIALIZED;
            String path = filePath != null ? filePath : effects.get(soundId);
            if (!isPlayable(path)) return ERR_INVALID_ARGUMENT;
            lastEffect = soundId;
            long length = (long) durationOf(path) * (loopCount < 0 ? 1 : loopCount + 1);
            post(() -> handler.onAudioEffectFinished(soundId), length);
            return OK;
        }
    };

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    /**
     * Builds the engine; an earlier one is destroyed first. Throws when the app id is empty, as
     * the SDK fails to initialise without one.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new Exception("RtcEngine: a context and an app id are needed");
        }
        if (current != null) current.release();
        current = new RtcEngine(handler);
        return current;
    }

    public static synchronized void destroy() {
        if (current != null) current.release();
        current = null;
    }

    private void release() {
        destroyed = true;
        joins++;
        main.removeCallbacksAndMessages(null);
        channelId = null;
        mixingPath = null;
        relay = null;
    }

    /** The channel joined and not left, or null: what a room's tests check. */
    public String getChannelId() {
        return channelId;
    }

    public int getClientRole() {
        return clientRole;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    /** The sound settings and the effect last played (-1: none), which the room's tests check. */
    public int getPlaybackSignalVolume() {
        return playbackVolume;
    }

    public int getLocalVoiceReverbPreset() {
        return reverbPreset;
    }

    public int getLastPlayedEffect() {
        return lastEffect;
    }

    /** The channel media relay running, or null. */
    public ChannelMediaRelayConfiguration getChannelMediaRelay() {
        return relay;
    }

    // ---- channel ----

    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (channelName == null || channelName.isEmpty()) return ERR_INVALID_ARGUMENT;
        if (channelId != null) return ERR_JOIN_CHANNEL_REJECTED;
        channelId = channelName;
        localUid = uid != 0 ? uid : 1 + (int) (SystemClock.uptimeMillis() % 1000000);
        final String channel = channelName;
        final int joinedUid = localUid;
        post(() -> handler.onJoinChannelSuccess(channel, joinedUid, 0), 0);
        scheduleVolumeReport();
        meet(channel, joinedUid, ++joins);
        return OK;
    }

    /**
     * Joins the channel at the server and, until this join ends, asks it for the members every
     * MEMBERS_MS, reporting those who come and go; then leaves it there. Stops when the server
     * is gone.
     */
    private void meet(String channel, int uid, int join) {
        String server = System.getProperty("peiwan.server");
        if (server == null) return;
        Thread poller = new Thread(() -> {
            Set<Integer> known = new HashSet<>();
            try {
                members(server, "join", channel, uid);
                while (!destroyed && joins == join) {
                    Set<Integer> now = new HashSet<>(members(server, "poll", channel, uid).getJSONArray("uids").toJavaList(Integer.class));
                    now.remove(uid);
                    for (int u : now) {
                        if (known.add(u)) post(() -> handler.onUserJoined(u, 0), 0);
                    }
                    for (int u : new HashSet<>(known)) {
                        if (!now.contains(u) && known.remove(u)) post(() -> handler.onUserOffline(u, 0), 0);
                    }
                    Thread.sleep(MEMBERS_MS);
                }
                members(server, "leave", channel, uid);
            } catch (IOException | InterruptedException | RuntimeException e) {
                // the server is gone
            }
        }, "rtc-members");
        poller.setDaemon(true);
        poller.start();
    }

    private static JSONObject members(String server, String action, String channel, int uid) throws IOException {
        Request request = new Request.Builder().url(server + "/rtc_api/" + action)
                .post(new FormBody.Builder().add("channel_id", channel).add("uid", String.valueOf(uid)).build()).build();
        try (Response response = MEMBERS.newCall(request).execute()) {
            return JSON.parseObject(response.body().string()).getJSONObject("data");
        }
    }

    public int leaveChannel() {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (channelId == null) return OK;
        joins++;
        stopMixing(false);
        relay = null;
        main.removeCallbacks(volumeReport);
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        channelId = null;
        post(() -> handler.onLeaveChannel(stats), 0);
        return OK;
    }

    public int setChannelProfile(int profile) {
        return destroyed ? ERR_NOT_INITIALIZED : OK;
    }

    public int setAudioProfile(int profile, int scenario) {
        return destroyed ? ERR_NOT_INITIALIZED : OK;
    }

    public int setClientRole(int role) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) return ERR_INVALID_ARGUMENT;
        clientRole = role;
        scheduleVolumeReport();
        return OK;
    }

    public int muteLocalAudioStream(boolean muted) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        localAudioMuted = muted;
        scheduleVolumeReport();
        return OK;
    }

    // ---- local sound settings ----

    public int setLocalVoiceReverbPreset(int preset) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (preset < 0) return ERR_INVALID_ARGUMENT;
        reverbPreset = preset;
        return OK;
    }

    public int enableInEarMonitoring(boolean enabled) {
        return destroyed ? ERR_NOT_INITIALIZED : OK;
    }

    public int setInEarMonitoringVolume(int volume) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        return volume < 0 || volume > 100 ? ERR_INVALID_ARGUMENT : OK;
    }

    /** 0 (silent) to 400; 100 is the original volume. */
    public int adjustPlaybackSignalVolume(int volume) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (volume < 0 || volume > 400) return ERR_INVALID_ARGUMENT;
        playbackVolume = volume;
        return OK;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        speakerphone = enabled;
        return OK;
    }

    public boolean isSpeakerphoneEnabled() {
        return !destroyed && speakerphone;
    }

    /** Reports every intervalMs (0 or less: off); see the class comment. */
    public int enableAudioVolumeIndication(int intervalMs, int smooth, boolean reportVad) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        volumeInterval = intervalMs;
        scheduleVolumeReport();
        return OK;
    }

    public int startAudioRecording(String filePath, int quality) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        return filePath == null || filePath.isEmpty() ? ERR_INVALID_ARGUMENT : OK;
    }

    public int stopAudioRecording() {
        return destroyed ? ERR_NOT_INITIALIZED : OK;
    }

    public IAudioEffectManager getAudioEffectManager() {
        return effectManager;
    }

    // ---- audio mixing ----

    /**
     * Plays a file into the channel (loopback: heard only locally), cycle times (-1: endlessly).
     * A file that is playing is replaced.
     */
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (cycle == 0 || cycle < -1) return ERR_INVALID_ARGUMENT;
        main.removeCallbacks(mixingEnd);
        if (!isPlayable(filePath)) {
            mixingPath = null;
            post(() -> handler.onAudioMixingStateChanged(MIXING_FAILED, MIXING_ERROR_CAN_NOT_OPEN), 0);
            return OK;
        }
        mixingPath = filePath;
        mixingCyclesLeft = cycle;
        mixingDuration = durationOf(filePath);
        mixingOffset = 0;
        mixingPaused = false;
        mixingStartedAt = SystemClock.uptimeMillis();
        scheduleMixingEnd();
        post(() -> handler.onAudioMixingStateChanged(MIXING_PLAYING, 0), 0);
        return OK;
    }

    public int pauseAudioMixing() {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (mixingPath == null || mixingPaused) return OK;
        mixingOffset = getAudioMixingCurrentPosition();
        mixingPaused = true;
        main.removeCallbacks(mixingEnd);
        post(() -> handler.onAudioMixingStateChanged(MIXING_PAUSED, 0), 0);
        return OK;
    }

    public int resumeAudioMixing() {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (mixingPath == null || !mixingPaused) return OK;
        mixingPaused = false;
        mixingStartedAt = SystemClock.uptimeMillis();
        scheduleMixingEnd();
        post(() -> handler.onAudioMixingStateChanged(MIXING_PLAYING, 0), 0);
        return OK;
    }

    public int stopAudioMixing() {
        if (destroyed) return ERR_NOT_INITIALIZED;
        stopMixing(true);
        return OK;
    }

    /** Length of the mixing file in ms; 0 when none plays or its length is unknown. */
    public int getAudioMixingDuration() {
        return destroyed || mixingPath == null ? 0 : mixingDuration;
    }

    /** Time played of the mixing file in ms. */
    public int getAudioMixingCurrentPosition() {
        if (destroyed || mixingPath == null) return 0;
        if (mixingPaused) return mixingOffset;
        long played = mixingOffset + SystemClock.uptimeMillis() - mixingStartedAt;
        return (int) (mixingDuration > 0 ? Math.min(played, mixingDuration) : played);
    }

    public int setAudioMixingPosition(int positionMs) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (mixingPath == null) return OK;
        if (positionMs < 0 || (mixingDuration > 0 && positionMs > mixingDuration)) return ERR_INVALID_ARGUMENT;
        mixingOffset = positionMs;
        mixingStartedAt = SystemClock.uptimeMillis();
        if (!mixingPaused) scheduleMixingEnd();
        return OK;
    }

    /** 0 to 100. */
    public int adjustAudioMixingVolume(int volume) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        return volume < 0 || volume > 100 ? ERR_INVALID_ARGUMENT : OK;
    }

    private void stopMixing(boolean report) {
        main.removeCallbacks(mixingEnd);
        if (mixingPath == null) return;
        mixingPath = null;
        mixingPaused = false;
        if (report) post(() -> handler.onAudioMixingStateChanged(MIXING_STOPPED, 0), 0);
    }

    private void scheduleMixingEnd() {
        main.removeCallbacks(mixingEnd);
        if (mixingDuration > 0) {
            main.postDelayed(mixingEnd, Math.max(0, mixingDuration - getAudioMixingCurrentPosition()));
        }
    }

    private void onMixingCycleEnd() {
        if (mixingPath == null) return;
        if (mixingCyclesLeft > 0) mixingCyclesLeft--;
        if (mixingCyclesLeft != 0) {
            mixingOffset = 0;
            mixingStartedAt = SystemClock.uptimeMillis();
            scheduleMixingEnd();
            return;
        }
        mixingPath = null;
        if (handler == null) return;
        handler.onAudioMixingStateChanged(MIXING_STOPPED, 0);
        handler.onAudioMixingFinished();
    }

    // ---- channel media relay ----

    public int startChannelMediaRelay(ChannelMediaRelayConfiguration configuration) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (configuration == null || configuration.getSrcChannelMediaInfo() == null
                || configuration.getDestChannelMediaInfos().isEmpty()) return ERR_INVALID_ARGUMENT;
        relay = configuration;
        relayPaused = false;
        post(() -> handler.onChannelMediaRelayStateChanged(RELAY_RUNNING, 0), 0);
        return OK;
    }

    public int stopChannelMediaRelay() {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (relay == null) return OK;
        relay = null;
        relayPaused = false;
        post(() -> handler.onChannelMediaRelayStateChanged(RELAY_IDLE, 0), 0);
        return OK;
    }

    public int pauseAllChannelMediaRelay() {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (relay == null || relayPaused) return OK;
        relayPaused = true;
        post(() -> handler.onChannelMediaRelayEvent(RELAY_EVENT_PAUSED), 0);
        return OK;
    }

    public int resumeAllChannelMediaRelay() {
        if (destroyed) return ERR_NOT_INITIALIZED;
        if (relay == null || !relayPaused) return OK;
        relayPaused = false;
        post(() -> handler.onChannelMediaRelayEvent(RELAY_EVENT_RESUMED), 0);
        return OK;
    }

    // ---- volume reports ----

    private int localLevel() {
        if (channelId == null || clientRole != Constants.CLIENT_ROLE_BROADCASTER || localAudioMuted) return 0;
        try {
            return Math.max(0, Math.min(255, Integer.parseInt(System.getProperty("agora.mic.level", "0").trim())));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void scheduleVolumeReport() {
        main.removeCallbacks(volumeReport);
        if (!destroyed && volumeInterval > 0 && localLevel() > 0) {
            main.postDelayed(volumeReport, volumeInterval);
        }
    }

    private void reportVolume() {
        int level = localLevel();
        if (level <= 0 || handler == null) return;
        IRtcEngineEventHandler.AudioVolumeInfo self = new IRtcEngineEventHandler.AudioVolumeInfo();
        self.uid = 0;
        self.volume = level;
        handler.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[]{self}, level);
        scheduleVolumeReport();
    }

    // ---- helpers ----

    private void post(Runnable callback, long delayMs) {
        if (handler == null || destroyed) return;
        main.postDelayed(() -> {
            if (!destroyed) callback.run();
        }, Math.max(0, delayMs));
    }

    /** Local files must exist; other sources (http, content) are taken as they are. */
    private static boolean isPlayable(String path) {
        if (path == null || path.isEmpty()) return false;
        if (path.contains("://") && !path.startsWith("file://")) return true;
        return new File(path.startsWith("file://") ? path.substring(7) : path).isFile();
    }

    /** Length of a sound file in ms from its metadata, or its WAV header; 0 when unknown. */
    private static int durationOf(String path) {
        if (path == null) return 0;
        String file = path.startsWith("file://") ? path.substring(7) : path;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (ms != null) return Integer.parseInt(ms);
        } catch (RuntimeException ignored) {
            // unknown format: try the WAV header
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing held
            }
        }
        if (!new File(file).isFile()) return 0;
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            byte[] head = new byte[44];
            if (raf.read(head) < 44 || head[0] != 'R' || head[1] != 'I' || head[8] != 'W' || head[9] != 'A') return 0;
            int byteRate = (head[28] & 0xff) | (head[29] & 0xff) << 8 | (head[30] & 0xff) << 16 | (head[31] & 0xff) << 24;
            return byteRate > 0 ? (int) ((raf.length() - 44) * 1000 / byteRate) : 0;
        } catch (Exception e) {
            return 0;
        }
    }
}
