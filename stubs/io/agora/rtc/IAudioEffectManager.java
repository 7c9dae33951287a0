/*
 * Agora RTC SDK stand-in (the served jar is empty): the sound effects of an RtcEngine, reached
 * through RtcEngine.getAudioEffectManager(). Effects are kept by id; nothing is heard.
 */
package io.agora.rtc;

public interface IAudioEffectManager {

    /** Keeps the file under the id so a later playEffect can name it. 0 = OK. */
    int preloadEffect(int soundId, String filePath);

    /** Forgets the effect kept under the id. 0 = OK. */
    int unloadEffect(int soundId);

    /**
     * Plays the file (loopCount extra times; -1 = endlessly); onAudioEffectFinished follows when
     * its length has passed. 0 = OK, -2 when the file cannot be found.
     */
    int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish);
}
