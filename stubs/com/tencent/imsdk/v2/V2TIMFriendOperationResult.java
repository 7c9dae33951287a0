/*
 * Tencent IM stand-in: the outcome of a friendship operation for one user. The app reads none, so
 * the stand-in hands out none; it exists for the code that declares it.
 */
package com.tencent.imsdk.v2;

public class V2TIMFriendOperationResult {
}
