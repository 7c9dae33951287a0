/*
 * Routes of the backend stand-in for the common part of the app.
 */
package com.melnodex.backend;

class CommonRoutes {
    static void register(BackendServer s) {
        Store st = s.store;
    }
}
