/*
 * Posted when WeChat answers a payment: the shown text and WeChat's code (0 paid, -1 failed,
 * -2 cancelled).
 */
package com.melnodex.peiwan.event;

public class EWxPayResultCodeComplete {
    public String content;
    public int WxPayResultCode;
}
