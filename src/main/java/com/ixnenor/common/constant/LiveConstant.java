/*
 * Names of the cloud-storage folders that uploads go to, one per kind of file.
 */
package com.ixnenor.common.constant;

public class LiveConstant {
    public static final String IMG_DIR = "img";
    public static final String VIDEO_DIR = "video";
    public static final String VIDEO_COVER_IMG_DIR = "video_cover";
    public static final String AUDIO_DIR = "audio";
    public static final String ERROR_LOG_DIR = "error_log";
}
