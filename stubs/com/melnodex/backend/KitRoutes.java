/*
 * Routes of the backend stand-in for the kit part of the app: the cloud storage that uploads go
 * to. A stored file is served back at /files/<dir>/<n><extension>.
 */
package com.melnodex.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Base64;

class KitRoutes {
    static void register(BackendServer s) {
        Store st = s.store;
        s.on("/kit_api/upload", req -> {
            req.user();
            byte[] bytes;
            try {
                bytes = Base64.getDecoder().decode(req.str("data"));
            } catch (IllegalArgumentException e) {
                throw new BackendServer.Fail(0, "文件内容有误");
            }
            String name = req.str("name");
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "") : "";
            String key = req.str("dir").replaceAll("[^A-Za-z0-9_]", "") + "/" + (st.files.size() + 1) + ext;
            st.files.put(key, bytes);
            JSONObject data = new JSONObject();
            data.put("url", s.getUrl() + "/files/" + key);
            return data;
        });
    }
}
