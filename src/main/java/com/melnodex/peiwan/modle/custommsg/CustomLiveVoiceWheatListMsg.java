/*
 * Wraps a list of EvenWheatBean entries in a CustomMsg of type 745, with fastjson mapping the list
 * to and from the JSON key even_wheat.
 */
package com.melnodex.peiwan.modle.custommsg;

import com.alibaba.fastjson.annotation.JSONField;
import com.melnodex.peiwan.modle.EvenWheatBean;
import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

import java.util.ArrayList;
import java.util.List;

public class CustomLiveVoiceWheatListMsg extends CustomMsg {

    //防止获取null对象时，执行List的方法抛异常
    @JSONField(name = "even_wheat")
    protected List<EvenWheatBean> evenWheatBeanArrayList = new ArrayList<>();

    public CustomLiveVoiceWheatListMsg() {
        setType(745);
    }

    public List<EvenWheatBean> getEvenWheatBeanArrayList() {
        return evenWheatBeanArrayList;
    }

    /**
     * Stores the argument as given, so passing null undoes the empty-list default set on the
     * field.
     */
    public void setEvenWheatBeanArrayList(List<EvenWheatBean> evenWheatBeanArrayList) {
        this.evenWheatBeanArrayList = evenWheatBeanArrayList;
    }
}
