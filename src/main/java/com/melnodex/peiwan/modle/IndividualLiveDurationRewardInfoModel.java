/*
 * Models one duration-based gift reward for a single-host live room, filled by fastjson. The
 * @JSONField names map snake_case JSON keys (gift_id, start_time and so on) onto camelCase fields.
 */
package com.melnodex.peiwan.modle;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 个播房时长礼物
 */

public class IndividualLiveDurationRewardInfoModel {
    @JSONField(name = "gift_name")
    private String giftName;
    /**
     * All numeric fields are boxed Integer, so a key missing from the JSON leaves null rather than
     * 0. Unboxing such a value into an int throws NullPointerException.
     */
    @JSONField(name = "duration")
    private Integer duration;
    @JSONField(name ="gift_id" )
    private Integer giftId;
    @JSONField(name ="gift_sum" )
    private Integer giftSum;
    @JSONField(name ="gift_img" )
    private String giftImg;
    @JSONField(name ="id" )
    private Integer id;
    /**
     * start_time and end_time are stored as the raw integers received, with no conversion.
     */
    @JSONField(name ="start_time" )
    private Integer startTime;
    @JSONField(name ="end_time" )
    private Integer endTime;

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public Integer getGiftId() {
        return giftId;
    }

    public void setGiftId(Integer giftId) {
        this.giftId = giftId;
    }

    public Integer getGiftSum() {
        return giftSum;
    }

    public void setGiftSum(Integer giftSum) {
        this.giftSum = giftSum;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getStartTime() {
        return startTime;
    }

    public void setStartTime(Integer startTime) {
        this.startTime = startTime;
    }

    public Integer getEndTime() {
        return endTime;
    }

    public void setEndTime(Integer endTime) {
        this.endTime = endTime;
    }
}
