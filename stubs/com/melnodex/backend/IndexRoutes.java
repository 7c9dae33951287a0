/*
 * Routes of the backend stand-in for the index part of the app.
 */
package com.melnodex.backend;

class IndexRoutes {
    static void register(BackendServer s) {
        Store st = s.store;
    }
}
