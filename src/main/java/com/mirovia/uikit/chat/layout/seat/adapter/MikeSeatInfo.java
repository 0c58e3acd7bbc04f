/*
 * Gson data for one seat: its 1-based number, a status string the adapter compares with "OCCUPY"
 * and "NOBODY", the stream id used to match voice levels, and the occupant. SeatUser adds the
 * occupant's own status, hot value, hat and adornment to the base User.
 */
package com.mirovia.uikit.chat.layout.seat.adapter;

import com.google.gson.annotations.SerializedName;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.uikit.chat.base.entity.User;

public class MikeSeatInfo {
    @SerializedName("seatNum")
    private int seatNum;
    @SerializedName("status")
    private String status;
    @SerializedName("streamId")
    private String streamId;
    @SerializedName("user")
    private SeatUser user;
    /**
     * transient makes Gson skip this field both ways, so parsed seats start at 0 and the level
     * lives only on the device, set by the adapter.
     */
    private transient float soundLevel;
    private String seatType;//麦位类型

    public String getSeatType() {
        return seatType;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(int seatNum) {
        this.seatNum = seatNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public SeatUser getUser() {
        return user;
    }

    public void setUser(SeatUser user) {
        this.user = user;
    }

    public float getSoundLevel() {
        return soundLevel;
    }

    public void setSoundLevel(float soundLevel) {
        this.soundLevel = soundLevel;
    }

    public static class SeatUser extends User {
        /**
         * Exposed as the hot value through getHotValue and setHotValue; the adapter shows it as
         * the seat's hot number.
         */
        private long loveScore;//魅力值
        /**
         * The occupant's own status, separate from the seat status: the adapter shows the mute
         * icon for "CLOSE" and runs the wave only for "NORMAL".
         */
        private String status;
        private int numOfAuctions;
        private Hat hat;
        /**
         * When reading, Gson accepts either "adornment" or "nobleParams"; writing uses
         * "adornment".
         */
        @SerializedName(alternate = {"nobleParams"}, value = "adornment")
        private Adornment adornment;//头像框相关

        public Adornment getAdornment() {
            return adornment;
        }

        public long getHotValue() {
            return loveScore;
        }

        public void setHotValue(long hotValue) {
            this.loveScore = hotValue;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getNumOfAuctions() {
            return numOfAuctions;
        }

        public Hat getHat() {
            return hat;
        }

        public static class Hat {
            private String hatType;
            private String hatImg;

            public String getHatType() {
                return hatType;
            }

            public String getHatImg() {
                return hatImg;
            }
        }
    }
}
