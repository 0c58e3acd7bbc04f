/*
 * Serializable call-room record that extends RoomInfo with call type and mode, experience charge,
 * income and time, charge and income values, a nested CallUser profile, and dialog fields. Most
 * fields have no setter. Only dialogType and from can be changed through methods here. from is
 * transient, so it takes no part in Java serialization.
 */
package com.mirovia.chat.zegoliveroomlibs.base.entity;

import java.io.Serializable;

public class CallRoomInfo extends RoomInfo implements Serializable {
    private String callType;
    private String callMode;
    /**
     * Held as String, while charge is an int and income a double. Nothing here converts between
     * these forms.
     */
    private String experienceCharge;
    private String experienceIncome;
    private long experienceTime;
    private int charge;
    private double income;

    /**
     * Read through getCallUser, not getUser. It starts null, and no method here assigns it.
     */
    private CallUser user;
    private String labelText;
    private int secondCall;
    private int dialogType;
    private String text;
    /**
     * Java serialization skips this field. A copy read back from a stream has from == null even if
     * setFrom("x") was called before writing.
     */
    private transient String from;

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public int getDialogType() {
        return dialogType;
    }

    public String getText() {
        return text;
    }

    public int getSecondCall() {
        return secondCall;
    }

    public String getLabelText() {
        return labelText;
    }

    public String getCallType() {
        return callType;
    }

    public String getCallMode() {
        return callMode;
    }

    public String getExperienceCharge() {
        return experienceCharge;
    }

    public String getExperienceIncome() {
        return experienceIncome;
    }

    public long getExperienceTime() {
        return experienceTime;
    }

    public int getCharge() {
        return charge;
    }

    public double getIncome() {
        return income;
    }

    public CallUser getCallUser() {
        return user;
    }

    /**
     * Prints user through CallUser.toString, or "null" when it is unset. It also prints from, even
     * though from is not serialized. Inherited RoomInfo fields such as roomId are left out.
     */
    @Override
    public String toString() {
        return "CallRoomInfo{" +
                "callType='" + callType + '\'' +
                ", callMode='" + callMode + '\'' +
                ", experienceCharge='" + experienceCharge + '\'' +
                ", experienceIncome='" + experienceIncome + '\'' +
                ", experienceTime=" + experienceTime +
                ", charge=" + charge +
                ", income=" + income +
                ", user=" + user +
                ", labelText='" + labelText + '\'' +
                ", from='" + from + '\'' +
                ", secondCall=" + secondCall +
                ", dialogType=" + dialogType +
                ", text='" + text + '\'' +
                '}';
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }


    /**
     * Must be Serializable because CallRoomInfo holds it in a non-transient field. Otherwise,
     * writing a CallRoomInfo with a non-null user throws NotSerializableException. Only the two
     * VIP flags have setters.
     */
    public static class CallUser implements Serializable {
        private String userId;
        private String avatar;
        private String nickname;
        private String videoUrl;
        private String videoCover;
        private int gender;
        private int age;
        private String city;
        private boolean isVideoVipCard;
        private boolean isChatVipCard;

        public boolean isVideoVipCard() {
            return isVideoVipCard;
        }

        public void setVideoVipCard(boolean videoVipCard) {
            isVideoVipCard = videoVipCard;
        }

        public boolean isChatVipCard() {
            return isChatVipCard;
        }

        public void setChatVipCard(boolean chatVipCard) {
            isChatVipCard = chatVipCard;
        }

        public String getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public int getGender() {
            return gender;
        }


        /**
         * Leaves out isVideoVipCard and isChatVipCard, so two users who differ only in these flags
         * print the same text.
         */
        @Override
        public String toString() {
            return "CallUser{" +
                    "userId='" + userId + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", videoUrl='" + videoUrl + '\'' +
                    ", videoCover='" + videoCover + '\'' +
                    ", gender=" + gender +
                    ", age=" + age +
                    ", city='" + city + '\'' +
                    '}';
        }

        public int getAge() {
            return age;
        }

        public String getCity() {
            return city;
        }
    }
}
