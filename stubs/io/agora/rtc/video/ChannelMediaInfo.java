/*
 * Agora RTC SDK stand-in (the served jar is empty): one channel of a media relay, with the token
 * and uid used in it.
 */
package io.agora.rtc.video;

public class ChannelMediaInfo {
    public String channelName;
    public String token;
    public int uid;

    public ChannelMediaInfo(String channelName, String token, int uid) {
        this.channelName = channelName;
        this.token = token;
        this.uid = uid;
    }
}
