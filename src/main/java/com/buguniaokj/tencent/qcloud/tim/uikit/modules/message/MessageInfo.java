/*
 * One chat kit message entry: its custom data and the line shown for it.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.modules.message;

public class MessageInfo {
    private String data;
    private Object extra;

    public void setData(String data) {
        this.data = data;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
