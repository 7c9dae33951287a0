/*
 * Tencent IM stand-in: the offline-push settings a send may carry; the stand-in pushes nothing
 * offline, so it holds none.
 */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
