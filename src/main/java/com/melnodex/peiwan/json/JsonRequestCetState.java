/*
 * Models a certification-state response: the base response fields plus a data object whose five
 * auth fields are all held as raw strings.
 */
package com.melnodex.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestCetState extends JsonRequestBase {

    private CertificationBean data;


    public CertificationBean getData() {
        return data;
    }

    public void setData(CertificationBean data) {
        this.data = data;
    }

    /**
     * CertificationBean is a non-static inner class, so each instance holds a reference to an
     * enclosing JsonRequestCetState. Code outside must supply an outer instance to construct one.
     * Its status and skill values stay as text, so any comparison must be done against the strings
     * as received.
     */
    public class CertificationBean {

        private String auth_tide_play;

        private String auth_platform;
        private String auth_status;
        private String auth_skills;
        private String auth_player;

        public String getAuth_tide_play() {
            return auth_tide_play;
        }

        public void setAuth_tide_play(String auth_tide_play) {
            this.auth_tide_play = auth_tide_play;
        }

        public String getAuth_platform() {
            return auth_platform;
        }

        public void setAuth_platform(String auth_platform) {
            this.auth_platform = auth_platform;
        }

        public String getAuth_status() {
            return auth_status;
        }

        public void setAuth_status(String auth_status) {
            this.auth_status = auth_status;
        }

        public String getAuth_skills() {
            return auth_skills;
        }

        public void setAuth_skills(String auth_skills) {
            this.auth_skills = auth_skills;
        }

        public String getAuth_player() {
            return auth_player;
        }

        public void setAuth_player(String auth_player) {
            this.auth_player = auth_player;
        }
    }
}
