/*
 * Routes of the backend stand-in for the start-up settings: the seed settings with the server's
 * overrides; the H5 page paths become addresses on this server.
 */
package com.melnodex.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

class ConfigRoutes {
    static void register(BackendServer s) {
        s.on("/config_api/get_config", req -> {
            JSONObject config = (JSONObject) s.store.config.clone();
            JSONObject h5 = new JSONObject();
            for (Map.Entry<String, Object> e : config.getJSONObject("app_h5").entrySet()) {
                h5.put(e.getKey(), req.base + e.getValue());
            }
            config.put("app_h5", h5);
            return config;
        });
    }
}
