/*
 * Marks a class as one of the app's custom IM messages, the JSON the app puts in a Tencent IM
 * custom element; TIMMsgModel's registry maps message types to such classes.
 */
package com.ixnenor.common.constant;

public interface ICustomMsg {
}
