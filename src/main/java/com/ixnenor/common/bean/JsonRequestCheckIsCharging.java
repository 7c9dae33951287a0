/*
 * Reply of the call charging check: whether the call costs the caller (is_need_charging 1), its
 * price per period and whether it is free this time.
 */
package com.ixnenor.common.bean;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestCheckIsCharging extends JsonRequestBase {
    private int is_need_charging;
    private String charging_coin;
    private int is_free;

    public int getIs_need_charging() {
        return is_need_charging;
    }

    public void setIs_need_charging(int is_need_charging) {
        this.is_need_charging = is_need_charging;
    }

    public String getCharging_coin() {
        return charging_coin;
    }

    public void setCharging_coin(String charging_coin) {
        this.charging_coin = charging_coin;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }
}
