/*
 * Robolectric shadows for the media decoders, which do not run on the JVM, reading only a file's
 * header: MediaPlayer learns the length of a WAV or MP4 file (a local path or a URL, such as the
 * backend's files) and refuses other files as a device's player does (IOException); a video's
 * thumbnail is a blank frame of the size its MP4 header gives, as no picture is decoded. mp4()
 * writes such a header, for tests that pick a video.
 */
package com.melnodex.peiwan;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@Implements(MediaPlayer.class)
public class ShadowMediaFiles extends ShadowMediaPlayer {

    @Implementation
    @Override
    protected void setDataSource(String path) throws IOException {
        if (path.startsWith("android.resource:")) {
            // The app's own sounds: their lengths are registered by the tests.
            super.setDataSource(path);
            return;
        }
        byte[] file = read(path);
        int at = find(file, "mvhd");
        ByteBuffer b = ByteBuffer.wrap(file);
        int ms;
        if (at >= 0) {
            boolean v1 = file[at + 4] == 1;
            ms = (int) ((v1 ? b.getLong(at + 28) : b.getInt(at + 20) & 0xffffffffL) * 1000 / b.getInt(at + (v1 ? 24 : 16)));
        } else if (find(file, "WAVE") == 8 && find(file, "data") > 0) {
            ms = (int) ((b.order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt(find(file, "data") + 4) & 0xffffffffL) * 1000 / b.getInt(28));
        } else {
            throw new IOException("not a media file: " + path);
        }
        addMediaInfo(DataSource.toDataSource(path), new MediaInfo(ms, 0));
        super.setDataSource(path);
    }

    @Implements(ThumbnailUtils.class)
    public static class Thumbnails {
        @Implementation
        protected static Bitmap createVideoThumbnail(String path, int kind) throws IOException {
            byte[] file = read(path);
            for (int at = find(file, "tkhd"); at >= 0; at = find(file, "tkhd", at + 4)) {
                ByteBuffer b = ByteBuffer.wrap(file);
                int end = at - 4 + b.getInt(at - 4);
                if (b.getInt(end - 8) != 0) return Bitmap.createBitmap(b.getInt(end - 8) >> 16, b.getInt(end - 4) >> 16, Bitmap.Config.ARGB_8888);
            }
            return null;
        }
    }

    /**
     * The header of an MP4 video of this length and size (a movie and a video track, no frames).
     */
    public static byte[] mp4(int seconds, int width, int height) {
        ByteBuffer b = ByteBuffer.allocate(16 + 8 + 108 + 8 + 92);
        b.putInt(16).put(bytes("ftypisom")).putInt(0);
        b.putInt(8 + 108 + 8 + 92).put(bytes("moov"));
        b.putInt(108).put(bytes("mvhd")).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(seconds * 1000);
        b.position(b.position() + 80).putInt(8 + 92).put(bytes("trak"));
        b.putInt(92).put(bytes("tkhd"));
        b.position(b.position() + 76).putInt(width << 16).putInt(height << 16);
        return b.array();
    }

    private static byte[] read(String path) throws IOException {
        if (!path.startsWith("http")) return Files.readAllBytes(Paths.get(path.replaceFirst("^file://", "")));
        try (InputStream in = new URL(path).openStream()) {
            return in.readAllBytes();
        }
    }

    private static int find(byte[] file, String tag) {
        return find(file, tag, 0);
    }

    private static int find(byte[] file, String tag, int from) {
        byte[] t = bytes(tag);
        outer:
        for (int i = from; i <= file.length - t.length; i++) {
            for (int j = 0; j < t.length; j++) if (file[i + j] != t[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }
}
