/*
 * Stand-in for MobSDK (ShareSDK's host, a sign-in service): takes the privacy consent.
 */
package com.mob;

public class MobSDK {
    private static boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }
}
