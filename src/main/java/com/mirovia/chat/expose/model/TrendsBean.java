/*
 * Represents one feed post with its author's profile, media, counters, a second set of z_ and ufz_
 * content fields, and location and vroom fields, filled from JSON by Gson. It can be written to a
 * Parcel or through Java serialization. The Parcel constructor and writeToParcel move a fixed
 * sequence of values that must match one for one, and CREATOR is what Android uses to rebuild
 * instances from a Parcel. Equality and hashing depend on id alone, so collections treat two beans
 * with the same id as the same post.
 */
package com.mirovia.chat.expose.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TrendsBean implements Serializable, Parcelable {
    public static final String SP_KEY_TRENDS_REPLY_HINT = "spKeyTrendsReplyHint";

    /**
     * The transient modifier keeps isError and firstOpposite out of Java serialization and out of
     * Gson's default handling, and writeToParcel does not write them either, so both are false in
     * every copy rebuilt from any of those forms.
     */
    public transient boolean isError;
    public transient boolean firstOpposite;//列表中第一篇异性的帖子
    private String id;
    private String avatar;
    private String nickname;
    private String groupName;
    private int real_verify_status;
    private String sex;
    private String u_id;
    private String content;
    /**
     * Java serialization of the bean throws NotSerializableException unless every non-null
     * ImageBean, VideoBean and Adornment it reaches is itself Serializable.
     */
    private List<ImageBean> imgs;
    private String position;
    /**
     * An int, while ufz_c_type below is a String, so the two type values cannot be compared
     * directly.
     */
    private int c_type;
    private VideoBean video;
    private String voice;
    private String voice_time;
    private int reads;
    private int s_nums;
    private int likes;
    private int is_like;
    private int comments;
    private String created_at;
    private int old;
    private int is_vip;
    private int is_follows;
    private String z_feed_id;
    private String z_user_id;
    private String z_nickname;
    /**
     * The ufz_ fields pair one for one with the main content fields: ufz_content, ufz_imgs,
     * ufz_voice, ufz_voice_time, ufz_c_type and ufz_video match content, imgs, voice, voice_time,
     * c_type and video.
     */
    private String ufz_content;
    private List<ImageBean> ufz_imgs;
    private String ufz_voice;
    private String ufz_voice_time;
    private String ufz_c_type;
    private VideoBean ufz_video;
    /**
     * The only long in the Parcel sequence; created_at is a separate String and is not derived
     * from this value.
     */
    private long time;
    private String userLat;
    private String userLng;
    private String userPosition;
    private String userFeedTab;
    private String medalIcon;
    private String distance;
    /**
     * The five vroom fields have getters only, so only reflection-based deserialization or the
     * Parcel constructor fills them.
     */
    private String vroomID;
    private String vroomAvatar;
    private String vroomOwner;
    private String vroomTitle;
    private String vroomDesc;
    private String online_timestamp_format;
    private boolean isNewUser;
    private boolean isBannedPost;
    private String cover;
    private boolean isSelf = false;

    private boolean onLine;
    private int sendGiftTotal;
    private String firstUserAvatar;

    /**
     * Public and also wrapped by getReplyCount and setReplyCount, so writes may come through
     * either path; it is parceled as an int.
     */
    public int replyCount;
    private boolean isVideoVipCard;
    private boolean isChatVipCard;

    /**
     * Subject is Serializable, so this value survives Java serialization of the bean.
     */
    private Subject subject_tabs;//相同话题

    /**
     * A plain int independent of subject_tabs; setting one never changes the other.
     */
    private int subject;

    /**
     * Gson reads this from either the adornment or the nobleParams key and writes it under
     * adornment; when both keys are present, the one processed last wins. There is no setter, so
     * only deserialization fills it.
     */
    @SerializedName(value = "adornment", alternate = {"nobleParams"})
    private Adornment adornment;

    public String getOnline_timestamp_format() {
        return online_timestamp_format;
    }

    public void setOnline_timestamp_format(String online_timestamp_format) {
        this.online_timestamp_format = online_timestamp_format;
    }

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

    public boolean isOnLine() {
        return onLine;
    }

    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }

    public int getSendGiftTotal() {
        return sendGiftTotal;
    }

    public void setSendGiftTotal(int sendGiftTotal) {
        this.sendGiftTotal = sendGiftTotal;
    }

    public String getFirstUserAvatar() {
        return firstUserAvatar;
    }

    public void setFirstUserAvatar(String firstUserAvatar) {
        this.firstUserAvatar = firstUserAvatar;
    }

    public Subject getSubject_tabs() {
        return subject_tabs;
    }

    public void setSubject_tabs(Subject subject_tabs) {
        this.subject_tabs = subject_tabs;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public int getSubject() {
        return subject;
    }

    public Adornment getAdornment() {
        return adornment;
    }

    public String getMedalIcon() {
        return medalIcon;
    }

    public void setMedalIcon(String medalIcon) {
        this.medalIcon = medalIcon;
    }

    public String getUserFeedTab() {
        return userFeedTab;
    }

    public void setUserFeedTab(String userFeedTab) {
        this.userFeedTab = userFeedTab;
    }

    public String getUserLat() {
        return userLat;
    }

    public String getUserLng() {
        return userLng;
    }

    public void setUserLat(String userLat) {
        this.userLat = userLat;
    }

    public void setUserLng(String userLng) {
        this.userLng = userLng;
    }

    public String getUserPosition() {
        return userPosition;
    }

    public void setUserPosition(String userPosition) {
        this.userPosition = userPosition;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Builds a display name without changing the stored field. A null or empty nickname becomes 用户
     * followed by u_id, or 用户 alone when u_id is also empty; otherwise every newline character is
     * removed. For example, a null nickname with u_id 42 gives 用户42, and a nickname of a, newline,
     * b gives ab.
     */
    public String getNickname() {
        return TextUtils.isEmpty(nickname) ? "用户" + (TextUtils.isEmpty(u_id) ? "" : u_id) : nickname.replace("\n", "");
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getReal_verify_status() {
        return real_verify_status;
    }

    public void setReal_verify_status(int real_verify_status) {
        this.real_verify_status = real_verify_status;
    }

    public String getSex() {
        // Turns a null sex into an empty string, so callers can use String methods without a null
        // check; an empty stored value passes through unchanged.
        return sex == null ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ImageBean> getImgs() {
        return imgs;
    }

    public void setImgs(List<ImageBean> imgs) {
        this.imgs = imgs;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getC_type() {
        return c_type;
    }

    public void setC_type(int c_type) {
        this.c_type = c_type;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getVoice_time() {
        return voice_time;
    }

    public void setVoice_time(String voice_time) {
        this.voice_time = voice_time;
    }

    public int getReads() {
        return reads;
    }

    public void setReads(int reads) {
        this.reads = reads;
    }

    public int getS_nums() {
        return s_nums;
    }

    public void setS_nums(int s_nums) {
        this.s_nums = s_nums;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getOld() {
        return old;
    }

    public void setOld(int old) {
        this.old = old;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getIs_follows() {
        return is_follows;
    }

    public void setIs_follows(int is_follows) {
        this.is_follows = is_follows;
    }

    public String getZ_feed_id() {
        return z_feed_id;
    }

    public void setZ_feed_id(String z_feed_id) {
        this.z_feed_id = z_feed_id;
    }

    public String getZ_user_id() {
        return z_user_id;
    }

    public void setZ_user_id(String z_user_id) {
        this.z_user_id = z_user_id;
    }

    public String getZ_nickname() {
        return z_nickname;
    }

    public void setZ_nickname(String z_nickname) {
        this.z_nickname = z_nickname;
    }

    public String getUfz_content() {
        return ufz_content;
    }

    public void setUfz_content(String ufz_content) {
        this.ufz_content = ufz_content;
    }

    public List<ImageBean> getUfz_imgs() {
        return ufz_imgs;
    }

    public void setUfz_imgs(List<ImageBean> ufz_imgs) {
        this.ufz_imgs = ufz_imgs;
    }

    public String getUfz_voice() {
        return ufz_voice;
    }

    public void setUfz_voice(String ufz_voice) {
        this.ufz_voice = ufz_voice;
    }

    public String getUfz_voice_time() {
        return ufz_voice_time;
    }

    public void setUfz_voice_time(String ufz_voice_time) {
        this.ufz_voice_time = ufz_voice_time;
    }

    public String getUfz_c_type() {
        return ufz_c_type;
    }

    public void setUfz_c_type(String ufz_c_type) {
        this.ufz_c_type = ufz_c_type;
    }

    public VideoBean getUfz_video() {
        return ufz_video;
    }

    public void setUfz_video(VideoBean ufz_video) {
        this.ufz_video = ufz_video;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getVroomAvatar() {
        return vroomAvatar;
    }

    public String getVroomDesc() {
        return vroomDesc;
    }

    public String getVroomID() {
        return vroomID;
    }

    public String getVroomOwner() {
        return vroomOwner;
    }

    public String getVroomTitle() {
        return vroomTitle;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public boolean isBannedPost() {
        return isBannedPost;
    }

    public void setBannedPost(boolean bannedPost) {
        isBannedPost = bannedPost;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    /**
     * Nested holder for a topic with an int id, a title and a logo string; being static, Gson and
     * Java serialization can create it without an enclosing TrendsBean.
     */
    public static class Subject implements Serializable {

        private int id;
        private String title;
        private String logo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }

    @Override
    public int hashCode() {
        // Uses only id, matching equals below, so equal beans hash alike; a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // TextUtils.equals treats two nulls as equal, so two beans without ids equal each other.
        // Every other field is ignored, so contains, indexOf, remove and hash-based sets match by
        // id alone.
        if (obj instanceof TrendsBean) {
            return TextUtils.equals(((TrendsBean) obj).id, this.id);
        } else {
            return false;
        }
    }

    /**
     * Gives Gson a no-arg constructor to call, so field initializers such as isSelf = false run on
     * deserialized instances.
     */
    public TrendsBean() {
    }

    /**
     * Reads must follow writeToParcel exactly in order and type. Any mismatch shifts every later
     * field. The fields subject_tabs, adornment, isVideoVipCard and isChatVipCard are not
     * carried, so they come back as null or false.
     */
    protected TrendsBean(Parcel in) {
        id = in.readString();
        avatar = in.readString();
        nickname = in.readString();
        groupName = in.readString();
        real_verify_status = in.readInt();
        sex = in.readString();
        u_id = in.readString();
        content = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so imgs can come
        // back null rather than empty.
        imgs = in.createTypedArrayList(ImageBean.CREATOR);
        position = in.readString();
        c_type = in.readInt();
        voice = in.readString();
        voice_time = in.readString();
        reads = in.readInt();
        s_nums = in.readInt();
        likes = in.readInt();
        is_like = in.readInt();
        comments = in.readInt();
        created_at = in.readString();
        old = in.readInt();
        is_vip = in.readInt();
        is_follows = in.readInt();
        z_feed_id = in.readString();
        z_user_id = in.readString();
        z_nickname = in.readString();
        ufz_content = in.readString();
        ufz_imgs = in.createTypedArrayList(ImageBean.CREATOR);
        ufz_voice = in.readString();
        ufz_voice_time = in.readString();
        ufz_c_type = in.readString();
        // Read with readLong to match writeLong; it is the only eight-byte primitive in a sequence
        // of four-byte ints.
        time = in.readLong();
        userLat = in.readString();
        userLng = in.readString();
        userPosition = in.readString();
        userFeedTab = in.readString();
        medalIcon = in.readString();
        distance = in.readString();
        vroomID = in.readString();
        vroomAvatar = in.readString();
        vroomOwner = in.readString();
        vroomTitle = in.readString();
        vroomDesc = in.readString();
        online_timestamp_format = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isNewUser = in.readByte() != 0;
        isBannedPost = in.readByte() != 0;
        cover = in.readString();
        onLine = in.readByte() != 0;
        sendGiftTotal = in.readInt();
        firstUserAvatar = in.readString();
        isSelf = in.readByte() != 0;
        replyCount = in.readInt();
        subject = in.readInt();
        // The two VideoBean values come last and use readValue with VideoBean's class loader,
        // which reads the type tag that writeValue stored and returns null when null was written.
        video = (VideoBean) in.readValue(VideoBean.class.getClassLoader());
        ufz_video = (VideoBean) in.readValue(VideoBean.class.getClassLoader());
    }

    /**
     * Writes the fields in exactly the order the Parcel constructor reads them, so a field added
     * here must be read at the same position there. The flags argument is never consulted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(avatar);
        parcel.writeString(nickname);
        parcel.writeString(groupName);
        parcel.writeInt(real_verify_status);
        parcel.writeString(sex);
        parcel.writeString(u_id);
        parcel.writeString(content);
        // writeTypedList stores the size followed by each ImageBean, or -1 for a null list.
        parcel.writeTypedList(imgs);
        parcel.writeString(position);
        parcel.writeInt(c_type);
        parcel.writeString(voice);
        parcel.writeString(voice_time);
        parcel.writeInt(reads);
        parcel.writeInt(s_nums);
        parcel.writeInt(likes);
        parcel.writeInt(is_like);
        parcel.writeInt(comments);
        parcel.writeString(created_at);
        parcel.writeInt(old);
        parcel.writeInt(is_vip);
        parcel.writeInt(is_follows);
        parcel.writeString(z_feed_id);
        parcel.writeString(z_user_id);
        parcel.writeString(z_nickname);
        parcel.writeString(ufz_content);
        parcel.writeTypedList(ufz_imgs);
        parcel.writeString(ufz_voice);
        parcel.writeString(ufz_voice_time);
        parcel.writeString(ufz_c_type);
        parcel.writeLong(time);
        parcel.writeString(userLat);
        parcel.writeString(userLng);
        parcel.writeString(userPosition);
        parcel.writeString(userFeedTab);
        parcel.writeString(medalIcon);
        parcel.writeString(distance);
        parcel.writeString(vroomID);
        parcel.writeString(vroomAvatar);
        parcel.writeString(vroomOwner);
        parcel.writeString(vroomTitle);
        parcel.writeString(vroomDesc);
        parcel.writeString(online_timestamp_format);
        parcel.writeByte((byte) (isNewUser ? 1 : 0));
        parcel.writeByte((byte) (isBannedPost ? 1 : 0));
        parcel.writeString(cover);
        parcel.writeByte((byte) (onLine ? 1 : 0));
        parcel.writeInt(sendGiftTotal);
        parcel.writeString(firstUserAvatar);
        parcel.writeByte((byte) (isSelf ? 1 : 0));
        parcel.writeInt(replyCount);
        parcel.writeInt(subject);
        // writeValue prefixes a type tag so that it can write null or a supported type; a non-null
        // VideoBean that is neither Parcelable nor Serializable makes it throw.
        parcel.writeValue(video);
        parcel.writeValue(ufz_video);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the written contents carry no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild a TrendsBean from a
     * Parcel. createFromParcel delegates to the Parcel constructor, and newArray only allocates an
     * empty array of the given size.
     */
    public static final Creator<TrendsBean> CREATOR = new Creator<TrendsBean>() {
        @Override
        public TrendsBean createFromParcel(Parcel in) {
            return new TrendsBean(in);
        }

        @Override
        public TrendsBean[] newArray(int size) {
            return new TrendsBean[size];
        }
    };
}
