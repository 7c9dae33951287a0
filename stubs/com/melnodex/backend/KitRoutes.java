/*
 * Routes of the backend stand-in for the kit part of the app.
 */
package com.melnodex.backend;

class KitRoutes {
    static void register(BackendServer s) {
        Store st = s.store;
    }
}
