/*
 * Routes of the backend stand-in for the community part of the app.
 */
package com.melnodex.backend;

class CommunityRoutes {
    static void register(BackendServer s) {
        Store st = s.store;
    }
}
