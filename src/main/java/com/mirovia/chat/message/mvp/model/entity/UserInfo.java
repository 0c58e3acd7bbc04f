/*
 * Mapped user profile data: city, info version, new-user flag, age, sex, wealth level, realCer and
 * isVip codes, a medal icon, and optional noble styling in the nested NobleParams. Every member is
 * a plain getter or setter with no checks or conversion, so ints keep their defaults of 0 and
 * objects stay null when unset.
 */
package com.mirovia.chat.message.mvp.model.entity;

/**
 * User
 */
public class UserInfo {

    /**
     * infoVersion : 1
     * isNewUser : false
     * sex : 2
     * age :
     */

    private String cityName;
    private int infoVersion;
    /**
     * The accessors for this flag are named getIsNewUser and setIsNewUser rather than using the is
     * prefix.
     */
    private boolean isNewUser;
    /**
     * A String that may be empty, as in the sample, so callers must handle a blank or null value
     * before parsing it as a number.
     */
    private String age;
    private int sex;
    private int tuHaoLevel;
    /**
     * Stays null when no noble data was set, so callers must null-check it before reading colors
     * or icons.
     */
    private NobleParams nobleParams;
    private int realCer;
    /**
     * Stored as an int code, not a boolean.
     */
    private int isVip;
    private String medalRoomIcon;

    public void setAge(String age) {
        this.age = age;
    }

    public String getAge() {
        return age;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setInfoVersion(int infoVersion) {
        this.infoVersion = infoVersion;
    }

    public int getInfoVersion() {
        return infoVersion;
    }

    public void setIsNewUser(boolean isNewUser) {
        this.isNewUser = isNewUser;
    }

    public boolean getIsNewUser() {
        return isNewUser;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setMedalRoomIcon(String medalRoomIcon) {
        this.medalRoomIcon = medalRoomIcon;
    }

    public String getMedalRoomIcon() {
        return medalRoomIcon;
    }

    public void setNobleParams(NobleParams nobleParams) {
        this.nobleParams = nobleParams;
    }

    public NobleParams getNobleParams() {
        return nobleParams;
    }

    public void setRealCer(int realCer) {
        this.realCer = realCer;
    }

    public int getRealCer() {
        return realCer;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }

    public void setTuHaoLevel(int tuHaoLevel) {
        this.tuHaoLevel = tuHaoLevel;
    }

    public int getTuHaoLevel() {
        return tuHaoLevel;
    }

    /**
     * A static nested class, so it can be created and deserialized without an enclosing UserInfo.
     */
    public static class NobleParams {
        /**
         * messageAirUrl :
         * messageTextColor : #FF851B
         * nameColor :
         * avatarFrameUrl :
         * nobleIcon :
         * nobleId : 2
         */

        private String avatarFrameUrl;
        private String messageAirUrl;
        /**
         * Held as a color string such as "#FF851B"; this class does not parse or check it.
         */
        private String messageTextColor;
        private String nameColor;
        private String nobleIcon;
        /**
         * Primitive int, so it is 0 when unset; the sample shows 2.
         */
        private int nobleId;

        public void setAvatarFrameUrl(String avatarFrameUrl) {
            this.avatarFrameUrl = avatarFrameUrl;
        }

        public String getAvatarFrameUrl() {
            return avatarFrameUrl;
        }

        public void setMessageAirUrl(String messageAirUrl) {
            this.messageAirUrl = messageAirUrl;
        }

        public String getMessageAirUrl() {
            return messageAirUrl;
        }

        public void setMessageTextColor(String messageTextColor) {
            this.messageTextColor = messageTextColor;
        }

        public String getMessageTextColor() {
            return messageTextColor;
        }

        public void setNameColor(String nameColor) {
            this.nameColor = nameColor;
        }

        public String getNameColor() {
            return nameColor;
        }

        public void setNobleIcon(String nobleIcon) {
            this.nobleIcon = nobleIcon;
        }

        public String getNobleIcon() {
            return nobleIcon;
        }

        public void setNobleId(int nobleId) {
            this.nobleId = nobleId;
        }

        public int getNobleId() {
            return nobleId;
        }
    }
}
