/*
 * Stand-in for MobSDK (ShareSDK's host, a sign-in service, not rebuilt): takes the privacy
 * consent, which the stand-in, sending nothing anywhere, has no use for.
 */
package com.mob;

public class MobSDK {
    public static void submitPolicyGrantResult(boolean granted) {
    }
}
