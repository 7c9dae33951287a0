/*
 * Agora RTC SDK stand-in (the served jar is empty): the client roles and the audio profiles the
 * app passes to RtcEngine.
 */
package io.agora.rtc;

public class Constants {
    /** A user who sends audio into the channel. */
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    /** A user who only listens. */
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    /**
     * Audio profiles, each with the number RtcEngine.setAudioProfile takes.
     */
    public enum AudioProfile {
        SPEECH_STANDARD(1),
        MUSIC_HIGH_QUALITY(4),
        MUSIC_HIGH_QUALITY_STEREO(5);

        private final int value;

        AudioProfile(int value) {
            this.value = value;
        }

        public static int getValue(AudioProfile profile) {
            return profile.value;
        }
    }
}
