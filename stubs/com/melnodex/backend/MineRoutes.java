/*
 * Routes of the backend stand-in for the mine part of the app.
 */
package com.melnodex.backend;

class MineRoutes {
    static void register(BackendServer s) {
        Store st = s.store;
    }
}
