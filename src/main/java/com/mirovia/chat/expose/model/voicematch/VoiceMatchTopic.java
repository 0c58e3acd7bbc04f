/*
 * Holds the result of a successful voice match: who the partner is, the question both answered
 * with its answer list, and the room id, tokens and stream id needed to enter the call. It is
 * passed between screens either as a Parcelable, whose constructor and writeToParcel must keep one
 * shared field order, or as a Serializable. The nested Answers type follows the same two-way
 * scheme for each answer.
 */
package com.mirovia.chat.expose.model.voicematch;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A voice match that succeeded: the partner's profile, the topic and its answers, and the room and stream data to join the call.
 */
public class VoiceMatchTopic implements Parcelable, Serializable {

    private String userId;
    private String nickname;
    private String avatar;
    private int gender;
    private int age;
    private String city;
    private String topic;
    /**
     * An ArrayList, not a List, so it is itself Serializable and can go through writeSerializable
     * as one object.
     */
    private ArrayList<Answers> answers;
    private boolean voiceImpression;
    private String roomId;
    /**
     * The tokens are opaque strings to this class; it stores and copies them without reading them.
     */
    private String roomToken;
    private String streamId;
    private String pushStreamToken;

    public VoiceMatchTopic() {
    }

    /**
     * Mirrors writeToParcel field by field; the answers list sits between topic and the boolean,
     * so both sides must keep it there.
     */
    protected VoiceMatchTopic(Parcel in) {
        userId = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        gender = in.readInt();
        age = in.readInt();
        city = in.readString();
        topic = in.readString();
        // Unchecked cast of the Java-serialized list; a list written as null comes back as null.
        answers = (ArrayList<Answers>) in.readSerializable();
        // Booleans travel as one byte, 1 for true and 0 for false, matching the write side.
        voiceImpression = in.readByte() != 0;
        roomId = in.readString();
        roomToken = in.readString();
        streamId = in.readString();
        pushStreamToken = in.readString();
    }

    public static final Creator<VoiceMatchTopic> CREATOR = new Creator<VoiceMatchTopic>() {
        @Override
        public VoiceMatchTopic createFromParcel(Parcel in) {
            return new VoiceMatchTopic(in);
        }

        @Override
        public VoiceMatchTopic[] newArray(int size) {
            return new VoiceMatchTopic[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeInt(gender);
        dest.writeInt(age);
        dest.writeString(city);
        dest.writeString(topic);
        // The list goes through Java serialization, not through Answers' own Parcelable code, so
        // Answers must stay Serializable for this write to succeed.
        dest.writeSerializable((Serializable) answers);
        dest.writeByte((byte) (voiceImpression ? 1 : 0));
        dest.writeString(roomId);
        dest.writeString(roomToken);
        dest.writeString(streamId);
        dest.writeString(pushStreamToken);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public ArrayList<Answers> getAnswers() {
        return answers;
    }

    public void setAnswers(ArrayList<Answers> answers) {
        this.answers = answers;
    }

    public boolean isVoiceImpression() {
        return voiceImpression;
    }

    public void setVoiceImpression(boolean voiceImpression) {
        this.voiceImpression = voiceImpression;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomToken() {
        return roomToken;
    }

    public void setRoomToken(String roomToken) {
        this.roomToken = roomToken;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getPushStreamToken() {
        return pushStreamToken;
    }

    public void setPushStreamToken(String pushStreamToken) {
        this.pushStreamToken = pushStreamToken;
    }

    /**
     * One answer of the topic: its text, how many chose it (percent), and its mark in the list ({@code type} 1 = both chose it, 2 = own choice, 3 = partner's choice).
     */
    public static class Answers implements Parcelable, Serializable {

        private int id;
        private int topicId;
        private String answer;
        /**
         * A percent as a float, so 37.5 means 37.5% and needs no scaling by 100 when shown.
         */
        private float rate;
        private int type;
        /**
         * checked rides along in both the Parcel and the serialized form, so its value is kept
         * when the object is passed on.
         */
        private boolean checked;

        public Answers() {
        }

        /**
         * Same fixed order as writeToParcel below: id, topicId, answer, rate, type, then checked
         * as a byte.
         */
        protected Answers(Parcel in) {
            id = in.readInt();
            topicId = in.readInt();
            answer = in.readString();
            rate = in.readFloat();
            type = in.readInt();
            checked = in.readByte() != 0;
        }

        /**
         * Lets an Answers be parceled on its own, such as one item in an Intent; inside
         * VoiceMatchTopic the whole list is serialized instead.
         */
        public static final Creator<Answers> CREATOR = new Creator<Answers>() {
            @Override
            public Answers createFromParcel(Parcel in) {
                return new Answers(in);
            }

            @Override
            public Answers[] newArray(int size) {
                return new Answers[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(topicId);
            dest.writeString(answer);
            dest.writeFloat(rate);
            dest.writeInt(type);
            dest.writeByte((byte) (checked ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public float getRate() {
            return rate;
        }

        public void setRate(float rate) {
            this.rate = rate;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
