/*
 * One seat of a voice room in seat order: its wheat id, its type ("1" must be applied for, "0"
 * may be taken directly) and the user sitting on it, if any.
 */
package com.melnodex.peiwan.modle;

public class WheatTypeBean {
    String wheat_id;
    private String type;
    private EvenWheatBean evenWheatBean;

    public String getWheat_id() {
        return wheat_id;
    }

    public void setWheat_id(String wheat_id) {
        this.wheat_id = wheat_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public EvenWheatBean getEvenWheatBean() {
        return evenWheatBean;
    }

    public void setEvenWheatBean(EvenWheatBean evenWheatBean) {
        this.evenWheatBean = evenWheatBean;
    }
}
