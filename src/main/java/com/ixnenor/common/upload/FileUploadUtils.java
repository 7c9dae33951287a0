/*
 * Uploads files to the app's cloud storage, one after another, each into the given folder. When
 * all are done it calls back on the main thread with one URL per file that was stored, in the
 * order given; a file that cannot be read or is refused is left out.
 */
package com.ixnenor.common.upload;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.http.okhttp.api.Api;
import com.ixnenor.common.utils.PathUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FileUploadUtils {
    /**
     * The same end-of-upload callback under another name. A class rather than an interface, so
     * that a lambda passed to the upload methods can only mean a FileUploadCallback.
     */
    public abstract static class UploadFilesCallback implements FileUploadCallback {
        public abstract void onSuccess(List<String> urls);

        @Override
        public void onUploadFileSuccess(List<String> urls) {
            onSuccess(urls);
        }
    }

    private final Context context;

    public FileUploadUtils(Context context) {
        this.context = context;
    }

    public void uploadFileLocalMedia(String dir, List<LocalMedia> media, FileUploadCallback callback) {
        List<String> paths = new ArrayList<>();
        for (LocalMedia m : media) paths.add(PathUtils.getLocalMediaPath(m));
        upload(dir, paths, 0, new ArrayList<>(), callback);
    }

    public void uploadFile(String dir, List<File> files, FileUploadCallback callback) {
        List<String> paths = new ArrayList<>();
        for (File f : files) paths.add(f.getPath());
        upload(dir, paths, 0, new ArrayList<>(), callback);
    }

    private void upload(String dir, List<String> paths, int index, List<String> urls, FileUploadCallback callback) {
        if (index == paths.size()) {
            callback.onUploadFileSuccess(urls);
            return;
        }
        String path = paths.get(index);
        byte[] bytes;
        try {
            bytes = read(path);
        } catch (IOException e) {
            upload(dir, paths, index + 1, urls, callback);
            return;
        }
        Api.uploadFile(dir, path.substring(path.lastIndexOf('/') + 1), Base64.encodeToString(bytes, Base64.NO_WRAP), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject reply = JSON.parseObject(s);
                if (reply.getIntValue("code") == 1) urls.add(reply.getJSONObject("data").getString("url"));
            }

            @Override
            public void onAfter(String s, Exception e) {
                upload(dir, paths, index + 1, urls, callback);
            }
        });
    }

    /**
     * The bytes of a file path or of a content:// address.
     */
    private byte[] read(String path) throws IOException {
        try (InputStream in = path.startsWith("content://")
                ? context.getContentResolver().openInputStream(Uri.parse(path)) : new FileInputStream(path)) {
            if (in == null) throw new IOException("cannot open " + path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
