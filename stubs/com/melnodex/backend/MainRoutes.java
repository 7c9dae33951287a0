/*
 * Routes of the backend stand-in for the main part of the app.
 */
package com.melnodex.backend;

class MainRoutes {
    static void register(BackendServer s) {
        Store st = s.store;
    }
}
