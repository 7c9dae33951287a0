/*
 * Picks songs for the room's play list: lists the audio files on the device (the media store's
 * music, and the files in the app's own Music folder); a tap adds the song to MusicManager's play
 * list, where the room's music panel plays it. The top bar's button picks an audio file from the
 * device's files, which is copied into the Music folder and listed.
 */
package com.melnodex.peiwan.ui.live.music;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.ui.live.service.MusicManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MusicSelActivity extends BaseActivity {
    /**
     * Tags the file-picker request so onActivityResult can tell its result apart from others.
     */
    private static final int REQUEST_PICK = 1;
    /**
     * Matched against the lower-cased name, so "Song.MP3" counts as audio too.
     */
    private static final String[] AUDIO_ENDINGS = {".mp3", ".m4a", ".aac", ".wav", ".ogg", ".flac"};

    @BindView(R.id.rv_music)
    RecyclerView rvMusic;
    @BindView(R.id.tv_music_empty)
    TextView tvMusicEmpty;

    /**
     * The adapter is built over this same list, so initData refills it in place and then notifies
     * the adapter, rather than replacing it.
     */
    private final List<LiveSongModel> songs = new ArrayList<>();
    private BaseQuickAdapter<LiveSongModel, BaseViewHolder> adapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_music_sel;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle(getString(R.string.music_sel_title));
        getTopBar().addLeftBackImageButton().setOnClickListener(v -> finish());
        getTopBar().addRightTextButton(getString(R.string.music_sel_pick), R.id.right_btn).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("audio/*"), REQUEST_PICK));
        adapter = new BaseQuickAdapter<LiveSongModel, BaseViewHolder>(R.layout.item_music_sel, songs) {
            @Override
            protected void convert(BaseViewHolder helper, LiveSongModel item) {
                // The added state is read from MusicManager each time a row binds, so
                // notifyItemChanged on one row is enough to flip its label and colour.
                boolean added = MusicManager.getInstance().hasMusic(item.getPath());
                helper.setText(R.id.tv_music_title, item.getTitle());
                helper.setText(R.id.tv_music_singer, item.getUser_name());
                helper.setText(R.id.tv_music_add, getString(added ? R.string.music_sel_added : R.string.music_sel_add));
                helper.setTextColor(R.id.tv_music_add, getResources().getColor(added ? R.color.gray : R.color.purple));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            // addMusic returns false for a path already on the play list, so tapping an added song
            // shows no toast and redraws nothing.
            if (MusicManager.getInstance().addMusic(songs.get(position))) {
                showToastMsg(getString(R.string.music_sel_added_toast, songs.get(position).getTitle()));
                adapter.notifyItemChanged(position);
            }
        });
        rvMusic.setLayoutManager(new LinearLayoutManager(this));
        rvMusic.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Clearing first lets a reload after a pick rebuild the list without duplicates. The media
        // store is read before the app folder, so a file found by both keeps the store's title,
        // artist and duration, and listed() skips it in the folder pass.
        songs.clear();
        readMediaStore();
        // getExternalFilesDir can return null when that storage is not available; then only
        // media-store songs are shown.
        File own = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        File[] files = own == null ? null : own.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && isAudio(file.getName()) && !listed(file.getAbsolutePath())) {
                    LiveSongModel song = new LiveSongModel();
                    String name = file.getName();
                    // isAudio has already checked for an ending that begins with '.', so
                    // lastIndexOf('.') is at least 0: "Live.Set.mp3" becomes "Live.Set". Songs
                    // from this folder keep duration 0.
                    song.setTitle(name.substring(0, name.lastIndexOf('.')));
                    song.setUser_name(getString(R.string.music_sel_unknown_singer));
                    song.setPath(file.getAbsolutePath());
                    songs.add(song);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The empty-list text shows only when neither source yielded a song.
        tvMusicEmpty.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Another request code, a cancelled pick, or a result without a URI leaves the list
        // unchanged.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        // uri2File can return null when the URI does not resolve to a file, and then nothing is
        // copied.
        File picked = UriUtils.uri2File(data.getData());
        // The copy keeps the picked file's name. Only a successful copy triggers a reload, which
        // lists the new file in the folder pass.
        if (picked != null && FileUtils.copy(picked, new File(getExternalFilesDir(Environment.DIRECTORY_MUSIC), picked.getName()))) {
            initData();
        }
    }

    private void readMediaStore() {
        String[] columns = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION};
        // Keeps rows whose IS_MUSIC is non-zero and sorts them by title. The resource form closes
        // the cursor, and a null cursor is handled by the loop test.
        try (Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE)) {
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the order of columns: 0 title, 1 artist, 2 file path, 3
                // duration in ms.
                String path = cursor.getString(2);
                // Rows with no path, a file that no longer exists, or a path already in songs are
                // skipped.
                if (path == null || !new File(path).isFile() || listed(path)) continue;
                LiveSongModel song = new LiveSongModel();
                song.setTitle(cursor.getString(0));
                String singer = cursor.getString(1);
                // A missing artist and the media store's unknown marker both show the app's own
                // unknown-singer text.
                song.setUser_name(singer == null || MediaStore.UNKNOWN_STRING.equals(singer)
                        ? getString(R.string.music_sel_unknown_singer) : singer);
                song.setPath(path);
                song.setDuration(cursor.getLong(3));
                songs.add(song);
            }
        } catch (SecurityException e) {
            // A query refused for lack of read permission lands here; the toast is shown and
            // initData still goes on to read the app's own folder.
            showToastMsg(getString(R.string.music_sel_no_permission));
        }
    }

    /**
     * Compares against every song gathered so far, so each new path costs one pass over the list.
     */
    private boolean listed(String path) {
        for (LiveSongModel song : songs) {
            if (path.equals(song.getPath())) return true;
        }
        return false;
    }

    private static boolean isAudio(String name) {
        // Locale.ROOT keeps the lower-casing independent of the device language.
        String lower = name.toLowerCase(Locale.ROOT);
        for (String ending : AUDIO_ENDINGS) {
            if (lower.endsWith(ending)) return true;
        }
        return false;
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    @Override
    protected Context getNowContext() {
        // The activity serves as its own context for BaseActivity.
        return this;
    }

    @Override
    protected void onUserLeaveChatRoom(String ret) {
    }
}
