/*
 * App-wide flags read across screens: whether the signed-in user is a talker (chat host) or a
 * player (accompanist), "1" meaning yes. The mine page copies them from the user centre data.
 */
package com.ixnenor.common.base;

public class GlobalVariable {
    private static GlobalVariable instance;
    public String isTalker;
    public String isPlayer;

    public static synchronized GlobalVariable getInstance() {
        if (instance == null) {
            instance = new GlobalVariable();
        }
        return instance;
    }
}
