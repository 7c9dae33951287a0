/*
 * Tencent IM stand-in: the sender of a group message, as group listeners receive it.
 */
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo extends V2TIMUserInfo {
}
