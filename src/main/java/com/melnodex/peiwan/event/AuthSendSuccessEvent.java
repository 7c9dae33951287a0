/*
 * The certification material was sent; the screen that collected it closes.
 */
package com.melnodex.peiwan.event;

public class AuthSendSuccessEvent {
}
