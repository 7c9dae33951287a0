/*
 * Posted after any WeChat payment answer, so screens showing a balance reload it.
 */
package com.melnodex.peiwan.event;

public class EventPay {
}
