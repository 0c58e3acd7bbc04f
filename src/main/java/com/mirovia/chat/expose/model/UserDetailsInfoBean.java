/*
 * Holds one user's profile as bound from JSON by Gson, and can be written with Java serialization.
 * Most members are plain accessors over private fields, so a value read back is exactly what a
 * setter or the parser stored. getNickname, getAvatar and getProfessionV2Str are the exceptions:
 * each derives its result on every call. Sub-objects such as grades, profession, car, feeds, flag,
 * stamp and room live in nested static classes that are serializable for the same reason as the
 * outer class. A few fields are reachable through two accessor names, so a write through either is
 * seen by both.
 */
package com.mirovia.chat.expose.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mirovia.chat.expose.surpport.ImageFormat;

import java.io.Serializable;
import java.util.List;

/**
 * Gson fills the private fields directly by name, so a key missing from the JSON leaves its field
 * at the Java default: 0 for int, false for boolean, and null for every String, list and nested
 * object. Callers should check for null before use. Java serialization walks every non-transient
 * field, so each non-null object held here, including the Adornment, LabelBean, MedalBean and
 * GroupBean values, must itself be serializable, or writing the bean fails with
 * NotSerializableException.
 */
public class UserDetailsInfoBean implements Serializable {
    private String displayID;
    /**
     * Filled from the nested flag object; it stays null when the response has no flag key.
     */
    private FlagBean flag;
    private String unique;
    private String nickname;
    private String avatar;
    /**
     * sex and the other int codes in this class fall to 0 when their key is absent, which cannot
     * be told apart from a 0 actually sent in the JSON.
     */
    private int sex;
    private int real_verify_status;
    private String tuhaov;
    private String tuhaov_remain;
    private String meili;
    private String meili_remain;
    private String id;
    private String longitude;
    private String latitude;
    private int is_follows;
    private String is_charm_garde;
    private String is_wealth_garde;
    private String is_gift_wall;
    private String intro;
    private int friends;
    private int follows;
    private int fans;
    private int is_vip;
    private String vip_end_at;
    private String points;
    private int golds;
    private String need_golds;
    /**
     * professionV2 and the int profession are independent fields. Setting one never updates the
     * other, and only professionV2 feeds getProfessionV2Str.
     */
    private ProfessionBean professionV2;
    private int profession;
    private int height;
    private int weight;
    private int tixing;
    private int income;
    private int education;
    private int meili_zone;
    private int emotion;
    private int juzhu;
    private int tongju;
    private int yuehui;
    private int goufang;
    private int gouche;
    private int xiyan;
    private int yinjiu;
    private int chuyi;
    private String yundong;
    private String yinyue;
    private String yinshi;
    private String movie;
    private String book;
    private String lvyou;
    private String country;
    private String city;
    private String area;
    private String hometown;
    private String voice;
    private int voice_time;
    private String birthday;
    /**
     * base_info holds plain strings, while the other label lists hold LabelBean objects. A list
     * key absent from the JSON leaves its field null rather than an empty list.
     */
    private List<String> base_info;
    private List<LabelBean> other_labels;
    private List<LabelBean> yinyue_i;
    private List<LabelBean> yundong_i;
    private List<LabelBean> yinshi_i;
    private List<LabelBean> movie_i;
    private List<LabelBean> book_i;
    private List<LabelBean> lvyou_i;
    private String verify_voice;
    private int verify_voice_time;
    private int verify_voice_status;
    private int is_like_voice;
    private String self_labels;
    private String xingzuo;
    private List<LabelBean> self_labels_i;
    private CarInfoBean car_info;
    private GroupBean group_info;
    private String friendRelation;
    private FeedsBean feeds;
    private String my_group_avatar;
    private GradeBean tuHaoDetail;
    private GradeBean charmDetail;
    private String album;
    private List<MedalBean> medals;
    private boolean online;
    /**
     * show_distance and distance are separate fields. No accessor here hides or clears distance
     * based on show_distance, so any such check belongs to the caller.
     */
    private int show_distance;
    private String distance;
    private int goddessLevel;
    /**
     * Backs two accessor pairs, getComplete_progress/setComplete_progress and
     * getCompleteProgress/setCompleteProgress, so a write through either pair is seen by both.
     */
    private int complete_progress;
    /**
     * The annotation pins the JSON key to this exact spelling, so renaming the field or applying a
     * Gson field-naming policy leaves the key unchanged.
     */
    @SerializedName("isAnchorAuthentication")
    private int isAnchorAuthentication;
    private ProfileVPRoom profileVPRoom;
    private int isCompleteAlbum;
    private int photoAlbumTask;
    private int informationTask;
    private int informationMoreTask;
    private int completeTagsAndHobbiesTask;
    private String lastActiveAt;
    private String my_group_id;
    /**
     * The JSON key carryInfo is bound into this field named stamp, which getStamp and setStamp
     * expose. Renaming the field keeps parsing intact, but changing the annotation value changes
     * which key is read.
     */
    @SerializedName("carryInfo")
    private CarryInfo stamp;
    private int isBlack;
    private boolean canBanned;
    /**
     * Gson binds by field name, so the JSON key is isVideoVipCard, while the accessors drop the
     * prefix as isVideoVipCard() and setVideoVipCard. isChatVipCard below uses the same field
     * naming but is reached through getIsChatVipCard and setIsChatVipCard.
     */
    private boolean isVideoVipCard;
    private int videoVipCardNums;
    private boolean isChatVipCard;
    private int chatVipCardNums;
    private int goldStar;
    private String videoUrl;
    private String videoCover;
    private Adornment nobleParams;
    /**
     * Read by both getWechat_status and getWechatStatus; only setWechat_status writes it.
     */
    private int wechat_status;
    private int hideOnlineStatus;
    private int old;

    public boolean isVideoVipCard() {
        return isVideoVipCard;
    }

    public void setVideoVipCard(boolean videoVipCard) {
        isVideoVipCard = videoVipCard;
    }

    public int getVideoVipCardNums() {
        return videoVipCardNums;
    }

    public void setVideoVipCardNums(int videoVipCardNums) {
        this.videoVipCardNums = videoVipCardNums;
    }

    public boolean getIsChatVipCard() {
        return isChatVipCard;
    }

    public void setIsChatVipCard(boolean isChatVipCard) {
        this.isChatVipCard = isChatVipCard;
    }

    public int getChatVipCardNums() {
        return chatVipCardNums;
    }

    public void setChatVipCardNums(int chatVipCardNums) {
        this.chatVipCardNums = chatVipCardNums;
    }

    public int getWechat_status() {
        return wechat_status;
    }

    public void setWechat_status(int wechat_status) {
        this.wechat_status = wechat_status;
    }

    /**
     * Has no setters and no constructor, so its private fields are filled only reflectively, as by
     * Gson or Java deserialization, and otherwise stay null. To change the room data, replace the
     * whole object through setProfileVPRoom.
     */
    public static class ProfileVPRoom implements Serializable {
        private String avatar;
        private String ownerId;
        private String roomId;
        private String title;
        private String topic;

        public String getOwnerId() {
            return ownerId;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getTopic() {
            return topic;
        }

        public String getTitle() {
            return title;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    public void setGoldStar(int goldStar) {
        this.goldStar = goldStar;
    }

    public String getIs_charm_garde() {
        return is_charm_garde;
    }

    public void setIs_charm_garde(String is_charm_garde) {
        this.is_charm_garde = is_charm_garde;
    }

    public String getIs_wealth_garde() {
        return is_wealth_garde;
    }

    public void setIs_wealth_garde(String is_wealth_garde) {
        this.is_wealth_garde = is_wealth_garde;
    }

    public String getIs_gift_wall() {
        return is_gift_wall;
    }

    public void setIs_gift_wall(String is_gift_wall) {
        this.is_gift_wall = is_gift_wall;
    }

    public int getGoldStar() {
        return goldStar;
    }

    /**
     * Reads the same wechat_status field as getWechat_status, so the two always return the same
     * value.
     */
    public int getWechatStatus() {
        return wechat_status;
    }

    public int getGoddessLevel() {
        return goddessLevel;
    }

    public void setGoddessLevel(int goddessLevel) {
        this.goddessLevel = goddessLevel;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public int getShow_distance() {
        return show_distance;
    }

    public void setShow_distance(int show_distance) {
        this.show_distance = show_distance;
    }

    public int getHideOnlineStatus() {
        return hideOnlineStatus;
    }

    public void setHideOnlineStatus(int hideOnlineStatus) {
        this.hideOnlineStatus = hideOnlineStatus;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getMy_group_id() {
        return my_group_id;
    }

    public void setMy_group_id(String my_group_id) {
        this.my_group_id = my_group_id;
    }


    public String getMy_group_avatar() {
        return my_group_avatar;
    }

    public void setMy_group_avatar(String my_group_avatar) {
        this.my_group_avatar = my_group_avatar;
    }


    public int getInformationTask() {
        return informationTask;
    }

    public void setInformationTask(int informationTask) {
        this.informationTask = informationTask;
    }

    public int getInformationMoreTask() {
        return informationMoreTask;
    }

    public void setInformationMoreTask(int informationMoreTask) {
        this.informationMoreTask = informationMoreTask;
    }

    public int getCompleteTagsAndHobbiesTask() {
        return completeTagsAndHobbiesTask;
    }

    public void setCompleteTagsAndHobbiesTask(int completeTagsAndHobbiesTask) {
        this.completeTagsAndHobbiesTask = completeTagsAndHobbiesTask;
    }

    public String getLastActiveAt() {
        return lastActiveAt;
    }

    public void setLastActiveAt(String lastActiveAt) {
        this.lastActiveAt = lastActiveAt;
    }

    /**
     * Stores the reference as given, so later changes to that Adornment object show through
     * getNobleParams. null is accepted and is then what getNobleParams returns.
     */
    public void setNobleParams(Adornment nobleParams) {
        this.nobleParams = nobleParams;
    }

    /**
     * Replaces the whole room object. Outside reflection this is the only way to change room data,
     * because ProfileVPRoom exposes getters only.
     */
    public void setProfileVPRoom(ProfileVPRoom profileVPRoom) {
        this.profileVPRoom = profileVPRoom;
    }

    public void setIsAnchorAuthentication(int isAnchorAuthentication) {
        this.isAnchorAuthentication = isAnchorAuthentication;
    }

    public int getComplete_progress() {
        return complete_progress;
    }

    public void setComplete_progress(int complete_progress) {
        this.complete_progress = complete_progress;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    /**
     * online is false both when the JSON sends false and when the key is missing; the two cases
     * cannot be told apart.
     */
    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * Returns the object parsed from the carryInfo key, or null when the response had no such key.
     */
    public CarryInfo getStamp() {
        return stamp;
    }

    public void setStamp(CarryInfo stamp) {
        this.stamp = stamp;
    }

    public void setIsBlack(int isBlack) {
        this.isBlack = isBlack;
    }

    public int getIsBlack() {
        return isBlack;
    }

    public int getPhotoAlbumTask() {
        return photoAlbumTask;
    }

    public void setPhotoAlbumTask(int photoAlbumTask) {
        this.photoAlbumTask = photoAlbumTask;
    }

    public String getHometown() {
        return hometown;
    }

    public boolean isCanBanned() {
        return canBanned;
    }

    public void setCanBanned(boolean canBanned) {
        this.canBanned = canBanned;
    }

    public int getIsAnchorAuthentication() {
        return isAnchorAuthentication;
    }

    public ProfileVPRoom getProfileVPRoom() {
        return profileVPRoom;
    }

    public void setIsCompleteAlbum(int isCompleteAlbum) {
        this.isCompleteAlbum = isCompleteAlbum;
    }

    public int getIsCompleteAlbum() {
        return isCompleteAlbum;
    }

    /**
     * tuHaoDetail and charmDetail share the GradeBean type, whose level and desc fields accept
     * either the tuHao or the meili key names when parsed.
     */
    public void setTuHaoDetail(GradeBean tuHaoDetail) {
        this.tuHaoDetail = tuHaoDetail;
    }

    public void setCharmDetail(GradeBean charmDetail) {
        this.charmDetail = charmDetail;
    }

    public GradeBean getTuHaoDetail() {
        return tuHaoDetail;
    }

    public GradeBean getCharmDetail() {
        return charmDetail;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it alter this bean.
     * It is null when no list was set or parsed.
     */
    public List<MedalBean> getMedals() {
        return medals;
    }

    public void setMedals(List<MedalBean> medals) {
        this.medals = medals;
    }


    public String getMeili_remain() {
        return meili_remain;
    }

    public String getTuhaov_remain() {
        return tuhaov_remain;
    }

    public void setMeili_remain(String meili_remain) {
        this.meili_remain = meili_remain;
    }

    public void setTuhaov_remain(String tuhaov_remain) {
        this.tuhaov_remain = tuhaov_remain;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getAlbum() {
        return album;
    }

    public void setFlag(FlagBean flag) {
        this.flag = flag;
    }

    public FlagBean getFlag() {
        return flag;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

    public String getUnique() {
        return unique;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setFriendRelation(String friendRelation) {
        this.friendRelation = friendRelation;
    }

    public String getFriendRelation() {
        return friendRelation;
    }


    public void setNeed_golds(String need_golds) {
        this.need_golds = need_golds;
    }

    public String getNeed_golds() {
        return need_golds;
    }

    /**
     * id, displayID and unique are three separate fields, each with its own setter; none is
     * derived from another.
     */
    public String getId() {
        return id;
    }

    public void setDisplayID(String displayID) {
        this.displayID = displayID;
    }

    public String getDisplayID() {
        return displayID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getGolds() {
        return golds;
    }

    public void setGolds(int golds) {
        this.golds = golds;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    /**
     * Returns the nickname with every line feed removed so it renders on a single line; a carriage
     * return is left in place. Without a nickname (none set or parsed) it returns an empty string.
     */
    public String getNickname() {
        // For example, a stored "Ann\nLee" comes back as "AnnLee". A null or empty nickname both
        // yield "", so callers never receive null here.
        return !TextUtils.isEmpty(nickname) ? nickname.replace("\n", "") : "";
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Passes the stored value through ImageFormat.formatWebp on every call, so the result is
     * whatever that method makes of it rather than the raw string. Copying a bean by getter and
     * setter therefore feeds the formatted value into setAvatar.
     */
    public String getAvatar() {
        return ImageFormat.formatWebp(avatar);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getFriends() {
        return friends;
    }

    public void setFriends(int friends) {
        this.friends = friends;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFollows() {
        return follows;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

    public String getTuhaov() {
        return tuhaov;
    }

    public void setTuhaov(String tuhaov) {
        this.tuhaov = tuhaov;
    }

    public String getMeili() {
        return meili;
    }

    public void setMeili(String meili) {
        this.meili = meili;
    }

    public int getReal_verify_status() {
        return real_verify_status;
    }

    public void setReal_verify_status(int real_verify_status) {
        this.real_verify_status = real_verify_status;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getVip_end_at() {
        return vip_end_at;
    }

    public void setVip_end_at(String vip_end_at) {
        this.vip_end_at = vip_end_at;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public ProfessionBean getProfessionV2() {
        return professionV2;
    }

    /**
     * Builds a key by joining professionV2's pID and id with a hyphen: pID "3" and id "12" give
     * "3-12". It reads the nested private fields directly, which an enclosing class may do, and
     * returns null when professionV2 is unset.
     */
    public String getProfessionV2Str() {
        if (professionV2 != null) {
            // The left operand is a String, so the char '-' is appended as text rather than added
            // as a number. A null pID or id appears as the text null, so a null pID with id "12"
            // gives "null-12".
            return professionV2.pID + '-' + professionV2.id;
        }
        return null;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Changing this reference changes what getProfessionV2Str returns on its next call, since that
     * result is rebuilt on every call and never cached.
     */
    public void setProfessionV2(ProfessionBean professionV2) {
        this.professionV2 = professionV2;
    }

    public int getProfession() {
        return profession;
    }

    public void setProfession(int profession) {
        this.profession = profession;
    }

    public int getIs_follows() {
        return is_follows;
    }

    public void setIs_follows(int is_follows) {
        this.is_follows = is_follows;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getTixing() {
        return tixing;
    }

    public void setTixing(int tixing) {
        this.tixing = tixing;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }


    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public int getMeili_zone() {
        return meili_zone;
    }

    public void setMeili_zone(int meili_zone) {
        this.meili_zone = meili_zone;
    }

    public int getEmotion() {
        return emotion;
    }

    public void setEmotion(int emotion) {
        this.emotion = emotion;
    }

    public int getJuzhu() {
        return juzhu;
    }

    public void setJuzhu(int juzhu) {
        this.juzhu = juzhu;
    }

    public int getTongju() {
        return tongju;
    }

    public void setTongju(int tongju) {
        this.tongju = tongju;
    }

    public int getYuehui() {
        return yuehui;
    }

    public void setYuehui(int yuehui) {
        this.yuehui = yuehui;
    }

    public int getGoufang() {
        return goufang;
    }

    public void setGoufang(int goufang) {
        this.goufang = goufang;
    }

    public int getGouche() {
        return gouche;
    }

    public void setGouche(int gouche) {
        this.gouche = gouche;
    }

    public int getXiyan() {
        return xiyan;
    }

    public void setXiyan(int xiyan) {
        this.xiyan = xiyan;
    }

    public int getYinjiu() {
        return yinjiu;
    }

    public void setYinjiu(int yinjiu) {
        this.yinjiu = yinjiu;
    }

    public int getChuyi() {
        return chuyi;
    }

    public void setChuyi(int chuyi) {
        this.chuyi = chuyi;
    }

    public String getYundong() {
        return yundong;
    }

    public void setYundong(String yundong) {
        this.yundong = yundong;
    }

    public String getYinyue() {
        return yinyue;
    }

    public void setYinyue(String yinyue) {
        this.yinyue = yinyue;
    }

    public String getYinshi() {
        return yinshi;
    }

    public void setYinshi(String yinshi) {
        this.yinshi = yinshi;
    }

    public String getMovie() {
        return movie;
    }

    public void setMovie(String movie) {
        this.movie = movie;
    }

    public String getBook() {
        return book;
    }

    public void setBook(String book) {
        this.book = book;
    }

    public String getLvyou() {
        return lvyou;
    }

    public void setLvyou(String lvyou) {
        this.lvyou = lvyou;
    }

    public String getXingzuo() {
        return xingzuo;
    }

    public void setXingzuo(String xingzuo) {
        this.xingzuo = xingzuo;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public int getVoice_time() {
        return voice_time;
    }

    public void setVoice_time(int voice_time) {
        this.voice_time = voice_time;
    }

    public String getVerify_voice() {
        return verify_voice;
    }

    public void setVerify_voice(String verify_voice) {
        this.verify_voice = verify_voice;
    }

    public int getVerify_voice_time() {
        return verify_voice_time;
    }

    public void setVerify_voice_time(int verify_voice_time) {
        this.verify_voice_time = verify_voice_time;
    }

    public int getIs_like_voice() {
        return is_like_voice;
    }

    public void setIs_like_voice(int is_like_voice) {
        this.is_like_voice = is_like_voice;
    }

    public int getVerify_voice_status() {
        return verify_voice_status;
    }

    public void setVerify_voice_status(int verify_voice_status) {
        this.verify_voice_status = verify_voice_status;
    }

    public String getSelf_labels() {
        return self_labels;
    }

    public void setSelf_labels(String self_labels) {
        this.self_labels = self_labels;
    }

    public GroupBean getGroup_info() {
        return group_info;
    }

    public void setGroup_info(GroupBean group_info) {
        this.group_info = group_info;
    }

    /**
     * Returns the stored list reference without copying, or null when the key was absent.
     */
    public List<String> getBase_info() {
        return base_info;
    }

    public void setBase_info(List<String> base_info) {
        this.base_info = base_info;
    }

    public CarInfoBean getCar_info() {
        return car_info;
    }

    public void setCar_info(CarInfoBean car_info) {
        this.car_info = car_info;
    }

    public List<LabelBean> getOther_labels() {
        return other_labels;
    }

    public void setOther_labels(List<LabelBean> other_labels) {
        this.other_labels = other_labels;
    }

    public List<LabelBean> getYinyue_i() {
        return yinyue_i;
    }

    public void setYinyue_i(List<LabelBean> yinyue_i) {
        this.yinyue_i = yinyue_i;
    }

    public List<LabelBean> getYundong_i() {
        return yundong_i;
    }

    public void setYundong_i(List<LabelBean> yundong_i) {
        this.yundong_i = yundong_i;
    }

    public List<LabelBean> getYinshi_i() {
        return yinshi_i;
    }

    public void setYinshi_i(List<LabelBean> yinshi_i) {
        this.yinshi_i = yinshi_i;
    }

    public List<LabelBean> getMovie_i() {
        return movie_i;
    }

    public void setMovie_i(List<LabelBean> movie_i) {
        this.movie_i = movie_i;
    }

    public List<LabelBean> getBook_i() {
        return book_i;
    }

    public void setBook_i(List<LabelBean> book_i) {
        this.book_i = book_i;
    }

    public List<LabelBean> getLvyou_i() {
        return lvyou_i;
    }

    public void setLvyou_i(List<LabelBean> lvyou_i) {
        this.lvyou_i = lvyou_i;
    }

    public List<LabelBean> getSelf_labels_i() {
        return self_labels_i;
    }

    public void setSelf_labels_i(List<LabelBean> self_labels_i) {
        this.self_labels_i = self_labels_i;
    }

    /**
     * Alias of getComplete_progress over the same complete_progress field.
     */
    public int getCompleteProgress() {
        return this.complete_progress;
    }

    /**
     * Writes the same field as setComplete_progress, so whichever setter ran last decides the
     * value.
     */
    public void setCompleteProgress(int completeProgress) {
        this.complete_progress = completeProgress;
    }

    public FeedsBean getFeeds() {
        return feeds;
    }

    public void setFeeds(FeedsBean feeds) {
        this.feeds = feeds;
    }

    public int getOld() {
        return old;
    }

    public void setOld(int old) {
        this.old = old;
    }

    public Adornment getNobleParams() {
        return nobleParams;
    }


    /**
     * Nested value for the flag key: a url string and a list of strings, both null when their keys
     * are absent. getList returns the stored list without copying.
     */
    public static class FlagBean implements Serializable {
        private String url;
        private List<String> list;

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        public List<String> getList() {
            return list;
        }
    }

    /**
     * Holds the two parts that getProfessionV2Str joins. The getter for pID is spelled getpID with
     * a lower-case p, while the field, and so the JSON key Gson binds, is pID.
     */
    public static class ProfessionBean implements Serializable {
        private String pID;
        private String id;

        public String getpID() {
            return pID;
        }

        public void setpID(String pID) {
            this.pID = pID;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Plain holder for the car_info object; all three values are kept as strings, and each is null
     * when its key is absent.
     */
    public static class CarInfoBean implements Serializable {
        private String cars_id;
        private String name;
        private String img;

        public String getCars_id() {
            return cars_id;
        }

        public void setCars_id(String cars_id) {
            this.cars_id = cars_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * nums is stored apart from list, and no code here keeps it equal to list.size(). Code showing
     * a count must choose which of the two to use.
     */
    public static class FeedsBean implements Serializable {
        private int nums;
        private List<String> list;

        public int getNums() {
            return nums;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }

    /**
     * Bound from the carryInfo key into the outer stamp field. sealImg and sealImg2 are two
     * independent strings with no fallback from one to the other.
     */
    public static class CarryInfo implements Serializable {
        private String logoLevel;
        private String sealName;
        private String sealImg2;
        private String sealImg;
        /**
         * As with the outer card flags, the JSON key is isChangeBg, taken from the field name,
         * while the accessors are isChangeBg() and setChangeBg.
         */
        private boolean isChangeBg;

        public String getLogoLevel() {
            return logoLevel;
        }

        public void setLogoLevel(String logoLevel) {
            this.logoLevel = logoLevel;
        }

        public String getSealName() {
            return sealName;
        }

        public void setSealName(String sealName) {
            this.sealName = sealName;
        }

        public String getSealImg2() {
            return sealImg2;
        }

        public void setSealImg2(String sealImg2) {
            this.sealImg2 = sealImg2;
        }

        public String getSealImg() {
            return sealImg;
        }

        public void setSealImg(String sealImg) {
            this.sealImg = sealImg;
        }

        public boolean isChangeBg() {
            return this.isChangeBg;
        }

        public void setChangeBg(boolean isChangeBg) {
            this.isChangeBg = isChangeBg;
        }
    }

    /**
     * One class serves both grade objects of the outer bean. When parsing, level and desc each
     * accept two key names, so one mapping reads either grade. When Gson writes an instance it
     * uses the primary names tuHaoLevel and tuHaoDesc, even for the charm grade.
     */
    public static class GradeBean implements Serializable {

        /**
         * Filled from tuHaoLevel or meiliLevel; if one JSON object carries both, Gson keeps the
         * value it reads last. When neither key is present, level stays 0.
         */
        @SerializedName(value = "tuHaoLevel", alternate = "meiliLevel")
        private int level;
        private String color;
        private String bgImg;
        private String img;
        /**
         * Same rule as level: tuHaoDesc or meiliDesc fills desc, and it remains null when neither
         * is present.
         */
        @SerializedName(value = "tuHaoDesc", alternate = "meiliDesc")
        private String desc;
        private String title;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Returns the level whichever key it came from. Which grade it describes is known only
         * from whether this object sits in tuHaoDetail or in charmDetail.
         */
        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getTitle() {
            return title;
        }

        public String getColor() {
            return color;
        }

        public String getBgImg() {
            return bgImg;
        }

        public String getImg() {
            return img;
        }
    }
}
