/*
 * Wraps a voice room list response made of a numeric code, a message and a list of DataBean rooms.
 * It is built from JSON through fastjson or rebuilt from an Android Parcel. Each DataBean holds
 * one room row with its owner's profile, level badges, heat and income. Both classes write their
 * fields to a Parcel in a fixed order and read them back in that same order in two places, the
 * Parcel constructor and readFromParcel, so all three must stay aligned. The outer class hands
 * each list element to DataBean's own parcelling through writeList and readList.
 */
package com.melnodex.peiwan.modle;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Parcelable so a whole response, its rooms included, can be written into a Parcel and
 * rebuilt from it through CREATOR.
 */
public class VoiceListBean implements Parcelable {

    /**
     * Status code filled from the JSON key code; no value of it is checked anywhere here, so
     * callers decide what each value means.
     */
    private int code;
    private String msg;
    /**
     * Null after the no-argument constructor until something sets it. After unparcelling it is
     * always a non-null list, because both read paths create a new ArrayList before reading into
     * it.
     */
    private List<DataBean> data;

    /**
     * Maps the JSON text onto a new instance by matching keys such as code, msg and data to the
     * fields, turning each data element into a DataBean; any parse error comes from fastjson, not
     * from this method.
     */
    public static VoiceListBean getJsonObj(String json) {
        return JSON.parseObject(json, VoiceListBean.class);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {

        this.data = data;
    }


    @Override
    public int describeContents() {
        // Zero means no special contents; no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is code, msg, data. readFromParcel and the Parcel constructor read in exactly
        // this order, so any change here must be made there too, or later values are read from the
        // wrong bytes.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // writeList writes each element as a Parcelable value, which runs DataBean.writeToParcel
        // for every room.
        dest.writeList(this.data);
    }

    /**
     * Refills an existing instance from a Parcel, replacing the list rather than appending to the
     * old one. It repeats the Parcel constructor step for step and must stay in step with it.
     */
    public void readFromParcel(Parcel source) {
        this.code = source.readInt();
        this.msg = source.readString();
        this.data = new ArrayList<>();
        // Passing DataBean's class loader lets readList find DataBean.CREATOR for each element; a
        // list of size zero leaves data as an empty list.
        source.readList(this.data, DataBean.class.getClassLoader());
    }

    /**
     * Creates an empty response whose fields are filled afterwards, for example by fastjson during
     * getJsonObj.
     */
    public VoiceListBean() {
    }

    /**
     * Called by CREATOR; it reads the same three values, in the same order, as readFromParcel.
     */
    protected VoiceListBean(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.data = new ArrayList<>();
        in.readList(this.data, DataBean.class.getClassLoader());
    }

    /**
     * Android's Parcelable mechanism looks up this static field by name to rebuild single
     * instances and arrays of this type.
     */
    public static final Creator<VoiceListBean> CREATOR = new Creator<VoiceListBean>() {
        @Override
        public VoiceListBean createFromParcel(Parcel source) {
            return new VoiceListBean(source);
        }

        @Override
        public VoiceListBean[] newArray(int size) {
            return new VoiceListBean[size];
        }
    };

    /**
     * One room entry in the list. Counts and flags are ints, except is_player and is_talker, which
     * are Strings. luck and voice_status are ints here although VoiceBean keeps them as Strings,
     * and luck has no fallback to the id here.
     */
    public static class DataBean implements Parcelable {

        private String user_id;
        private int sex;
        private int age;
        private String city;
        private String user_nickname;
        private String avatar;
        private int is_online;
        private int is_vip; //0表示非vip，1表示会员
        private String title;
        private String id;
        private String name;
        private int voice_type;
        private int voice_status;

        private String voice_psd;
        private String release_title;
        private int luck; //靓号
        /**
         * Parcelled with writeStringList and rebuilt as an ArrayList by createStringArrayList.
         */
        private List<String> label; //房间标签
        private int watch_number;//在线人数 , 直播贡献值
        private String is_player;
        private String is_talker;
        private String talker_level_name;
        private String talker_level_img;
        private String player_level_name;
        private String player_level_img;
        private String user_name_colors;//用户名颜色
        private String user_medal;//是否显示财富等级用户等级
        private String heat;//房间热度
        private String img;//房主角标
        private String wealth_level_name;//财富等级名称
        private String wealth_level_img;//财富等级图标
        private String voice_avatar;
        private int sum; //房间累计收入

        public String getVoice_avatar() {
            return voice_avatar;
        }

        public void setVoice_avatar(String voice_avatar) {
            this.voice_avatar = voice_avatar;
        }

        public String getWealth_level_name() {
            return wealth_level_name;
        }

        public void setWealth_level_name(String wealth_level_name) {
            this.wealth_level_name = wealth_level_name;
        }

        public String getWealth_level_img() {
            return wealth_level_img;
        }

        public void setWealth_level_img(String wealth_level_img) {
            this.wealth_level_img = wealth_level_img;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getHeat() {
            return heat;
        }

        public void setHeat(String heat) {
            this.heat = heat;
        }

        public String getUser_medal() {
            return user_medal;
        }

        public void setUser_medal(String user_medal) {
            this.user_medal = user_medal;
        }

        public String getUser_name_colors() {
            return user_name_colors;
        }

        public void setUser_name_colors(String user_name_colors) {
            this.user_name_colors = user_name_colors;
        }


        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        public String getIs_player() {
            return is_player;
        }

        public void setIs_player(String is_player) {
            this.is_player = is_player;
        }

        public String getIs_talker() {
            return is_talker;
        }

        public void setIs_talker(String is_talker) {
            this.is_talker = is_talker;
        }

        public String getTalker_level_name() {
            return talker_level_name;
        }

        public void setTalker_level_name(String talker_level_name) {
            this.talker_level_name = talker_level_name;
        }

        public String getTalker_level_img() {
            return talker_level_img;
        }

        public void setTalker_level_img(String talker_level_img) {
            this.talker_level_img = talker_level_img;
        }

        public String getPlayer_level_name() {
            return player_level_name;
        }

        public void setPlayer_level_name(String player_level_name) {
            this.player_level_name = player_level_name;
        }

        public String getPlayer_level_img() {
            return player_level_img;
        }

        public void setPlayer_level_img(String player_level_img) {
            this.player_level_img = player_level_img;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        /**
         * Returns the raw int with no fallback to id, unlike VoiceBean.getLuck, so a response
         * without this key leaves it at 0.
         */
        public int getLuck() {
            return luck;
        }

        public void setLuck(int luck) {
            this.luck = luck;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getRelease_title() {
            return release_title;
        }

        public void setRelease_title(String release_title) {
            this.release_title = release_title;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public int getIs_online() {
            return is_online;
        }

        public void setIs_online(int is_online) {
            this.is_online = is_online;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getVoice_type() {
            return voice_type;
        }

        public void setVoice_type(int voice_type) {
            this.voice_type = voice_type;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getVoice_status() {
            return voice_status;
        }

        public void setVoice_status(int voice_status) {
            this.voice_status = voice_status;
        }

        public String getVoice_psd() {
            return voice_psd;
        }

        public void setVoice_psd(String voice_psd) {
            this.voice_psd = voice_psd;
        }

        public int getWatch_number() {
            return watch_number;
        }

        public void setWatch_number(int watch_number) {
            this.watch_number = watch_number;
        }



        @Override
        public int describeContents() {
            // Zero means no special contents; no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order differs from the field declaration order: it starts with
            // user_nickname, is_online and title and ends with voice_avatar then sum.
            // readFromParcel and the Parcel constructor follow this sequence value by value. A
            // single writeInt paired against a readString shifts every value after it.
            dest.writeString(this.user_nickname);
            dest.writeInt(this.is_online);
            dest.writeString(this.title);
            dest.writeString(this.name);
            dest.writeString(this.id);
            dest.writeInt(this.voice_type);
            dest.writeString(this.avatar);
            dest.writeInt(this.voice_status);
            dest.writeString(this.voice_psd);
            dest.writeInt(this.watch_number);
            dest.writeString(this.release_title);
            dest.writeString(this.user_id);
            dest.writeInt(this.luck);
            dest.writeString(this.city);
            dest.writeInt(this.is_vip);
            // writeStringList pairs with createStringArrayList on the read side; label sits
            // between is_vip and is_player in the sequence.
            dest.writeStringList(this.label);
            dest.writeString(this.is_player);
            dest.writeString(this.is_talker);
            dest.writeString(this.talker_level_name);
            dest.writeString(this.talker_level_img);
            dest.writeString(this.player_level_name);
            dest.writeString(this.player_level_img);
            // age and sex are declared near the top but written late, so their read position is
            // here and not at the start.
            dest.writeInt(this.age);
            dest.writeInt(this.sex);
            dest.writeString(this.user_name_colors);
            dest.writeString(this.user_medal);
            dest.writeString(this.heat);
            dest.writeString(this.img);
            dest.writeString(this.wealth_level_name);
            dest.writeString(this.wealth_level_img);
            dest.writeString(this.voice_avatar);
            // sum is the last value; a new field should be appended after it in all three places
            // so the earlier positions stay unchanged.
            dest.writeInt(this.sum);
        }


        /**
         * Refills this entry from a Parcel in the writeToParcel order. It repeats the Parcel
         * constructor line for line, so any edit must be made to both.
         */
        public void readFromParcel(Parcel source) {
            this.user_nickname = source.readString();
            this.is_online = source.readInt();
            this.title = source.readString();
            this.name = source.readString();
            this.id = source.readString();
            this.voice_type = source.readInt();
            this.avatar = source.readString();
            this.voice_status = source.readInt();
            this.voice_psd = source.readString();
            this.watch_number = source.readInt();
            this.release_title = source.readString();
            this.user_id = source.readString();
            this.luck = source.readInt();
            this.city = source.readString();
            this.is_vip = source.readInt();
            // Assigns a newly created list instead of filling the old one, so a label list a
            // caller already holds is left unchanged.
            this.label = source.createStringArrayList();
            this.is_player = source.readString();
            this.is_talker = source.readString();
            this.talker_level_name = source.readString();
            this.talker_level_img = source.readString();
            this.player_level_name = source.readString();
            this.player_level_img = source.readString();
            this.age = source.readInt();
            this.sex = source.readInt();
            this.user_name_colors = source.readString();
            this.user_medal = source.readString();
            this.heat = source.readString();
            this.img = source.readString();
            this.wealth_level_name = source.readString();
            this.wealth_level_img = source.readString();
            this.voice_avatar = source.readString();
            this.sum = source.readInt();
        }

        /**
         * Creates an empty entry whose fields are filled one by one, for example during JSON
         * parsing.
         */
        public DataBean() {
        }

        /**
         * Used by CREATOR whenever a list element is read. It reads 32 values in the writeToParcel
         * order (9 ints, 22 Strings and the label list), which covers every field of the class.
         */
        protected DataBean(Parcel in) {
            this.user_nickname = in.readString();
            this.is_online = in.readInt();
            this.title = in.readString();
            this.name = in.readString();
            this.id = in.readString();
            this.voice_type = in.readInt();
            this.avatar = in.readString();
            this.voice_status = in.readInt();
            this.voice_psd = in.readString();
            this.watch_number = in.readInt();
            this.release_title = in.readString();
            this.user_id = in.readString();
            this.luck = in.readInt();
            this.city = in.readString();
            this.is_vip = in.readInt();
            this.label = in.createStringArrayList();
            this.is_player = in.readString();
            this.is_talker = in.readString();
            this.talker_level_name = in.readString();
            this.talker_level_img = in.readString();
            this.player_level_name = in.readString();
            this.player_level_img = in.readString();
            this.age = in.readInt();
            this.sex = in.readInt();
            this.user_name_colors = in.readString();
            this.user_medal = in.readString();
            this.heat = in.readString();
            this.img = in.readString();
            this.wealth_level_name = in.readString();
            this.wealth_level_img = in.readString();
            this.voice_avatar = in.readString();
            this.sum = in.readInt();
        }

        /**
         * Found by readList through DataBean's class loader when the outer response reads its data
         * list.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of nulls of the given size, which the framework then fills.
                return new DataBean[size];
            }
        };
    }
}
