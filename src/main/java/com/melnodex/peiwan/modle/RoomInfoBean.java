/*
 * Reply of the room details call: the room (voice, with its seat layout), who sits on which seat
 * (even_wheat), the asking user's standing in the room (admin, host, banned...), the room's
 * current event banner and its share link.
 */
package com.melnodex.peiwan.modle;

import com.http.okhttp.base.UserModel;
import com.ixnenor.common.base.JsonRequestBase;

import java.util.ArrayList;
import java.util.List;

public class RoomInfoBean extends JsonRequestBase {
    protected VoiceBean voice;
    protected List<EvenWheatBean> even_wheat = new ArrayList<>();
    private UserModel user;
    private ActiveBean active;
    private String share_voice;

    public VoiceBean getVoice() {
        return voice;
    }

    public void setVoice(VoiceBean voice) {
        this.voice = voice;
    }

    public List<EvenWheatBean> getEven_wheat() {
        return even_wheat;
    }

    public void setEven_wheat(List<EvenWheatBean> even_wheat) {
        this.even_wheat = even_wheat;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public ActiveBean getActive() {
        return active;
    }

    public void setActive(ActiveBean active) {
        this.active = active;
    }

    public String getShare_voice() {
        return share_voice;
    }

    public void setShare_voice(String share_voice) {
        this.share_voice = share_voice;
    }

    /**
     * The room's event banner: its image and the page a tap opens.
     */
    public static class ActiveBean {
        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
