/*
 * The start-up settings call: the seed settings with the server's overrides.
 */
package com.melnodex.backend;

class ConfigRoutes {
    static void register(BackendServer s) {
        s.on("/config_api/get_config", req -> s.store.config);
    }
}
