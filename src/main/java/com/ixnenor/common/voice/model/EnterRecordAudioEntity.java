/*
 * What the recorder is opened with: where the recording comes from, its longest length in
 * milliseconds and the file to record into (empty: a new file of the recorder's).
 */
package com.ixnenor.common.voice.model;

import java.io.Serializable;

public class EnterRecordAudioEntity implements Serializable {
    public enum SourceType {
        AUDIO_FEED
    }

    private SourceType sourceType;
    private long maxRecordTime;
    private String audioPath;

    public void setSourceType(SourceType sourceType) {
        this.sourceType = sourceType;
    }

    public long getMaxRecordTime() {
        return maxRecordTime;
    }

    public void setMaxRecordTime(long maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }
}
