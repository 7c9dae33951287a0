/*
 * Downloads the songs a music web page picks into the app's files and puts each, once it is
 * stored, on the room's play list (MusicManager), named after its file.
 */
package com.melnodex.peiwan.ui.live.music;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.melnodex.peiwan.ui.live.service.MusicManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LiveSongDownloadManagerNew {
    /**
     * One eager instance is shared by every caller, so all downloads go through this single
     * OkHttpClient and its pooled connections.
     */
    private static final LiveSongDownloadManagerNew INSTANCE = new LiveSongDownloadManagerNew();
    private final OkHttpClient client = new OkHttpClient();

    public static LiveSongDownloadManagerNew getInstance() {
        return INSTANCE;
    }

    public void addTask(String imageUrl, String audioUrl) {
        // The stored file takes the text after the last '/' of audioUrl, so an audioUrl ending in
        // "/track.mp3" is saved as music/track.mp3 under the app's files folder; a later URL with
        // the same last part overwrites it.
        String name = audioUrl.substring(audioUrl.lastIndexOf('/') + 1);
        File file = new File(Utils.getApp().getFilesDir(), "music/" + name);
        client.newCall(new Request.Builder().url(audioUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                // The music folder may not exist on the first download.
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // The whole body is read into memory before it is written out.
                    out.write(response.body().bytes());
                }
                LiveSongModel song = new LiveSongModel();
                // The title drops the last extension: "track.mp3" gives "track", and a name with
                // no dot is kept whole.
                song.setTitle(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
                song.setPath(file.getPath());
                // onResponse runs on an OkHttp worker thread, so the play-list change and its
                // refresh event are handed to the main thread.
                new Handler(Looper.getMainLooper()).post(() -> MusicManager.getInstance().addMusic(song));
            }
        });
    }
}
