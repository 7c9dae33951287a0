/*
 * Uploads through FileUploadUtils reach the backend's storage and come back as URLs it serves,
 * one per stored file and in order; an unreadable file is left out.
 */
package com.melnodex.peiwan.kit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.ixnenor.common.constant.LiveConstant;
import com.ixnenor.common.upload.FileUploadUtils;
import com.melnodex.peiwan.AppTest;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FileUploadTest extends AppTest {
    @Test
    public void uploadsComeBackAsServedUrlsInOrder() throws Exception {
        signIn(new JSONObject());
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File first = new File(dir, "a.jpg");
        File second = new File(dir, "b.png");
        Files.write(first.toPath(), new byte[]{1, 2, 3});
        Files.write(second.toPath(), new byte[]{4, 5});
        List<String> urls = new ArrayList<>();

        new FileUploadUtils(RuntimeEnvironment.getApplication()).uploadFile(LiveConstant.IMG_DIR,
                Arrays.asList(first, new File(dir, "missing.jpg"), second), urls::addAll);
        settle();

        assertEquals(2, urls.size());
        OkHttpClient client = new OkHttpClient();
        assertArrayEquals(new byte[]{1, 2, 3}, client.newCall(new Request.Builder().url(urls.get(0)).build()).execute().body().bytes());
        assertArrayEquals(new byte[]{4, 5}, client.newCall(new Request.Builder().url(urls.get(1)).build()).execute().body().bytes());
    }
}
