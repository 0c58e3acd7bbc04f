package com.mirovia.chat.expose.utils;

import android.text.TextUtils;

import com.mirovia.chat.commonsdk.model.LoginUserInfo;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.chat.expose.model.UserCache;

/**
 * Copies a user profile from the server ({@link UserCache}) into the stored login user
 * ({@link LoginUserService}), so the rest of the app reads the current values.
 */
public class UserInfoUtils {

    /**
     * Stores the profile fields of {@code user} as the logged-in user's and saves the model once.
     * The session token is kept; the IM signature is replaced only when the profile carries one.
     */
    public static void saveUserInfo(UserCache user) {
        if (user == null) {
            return;
        }
        LoginUserService service = LoginUserService.getInstance();
        LoginUserInfo info = service.getLoginUerInfo();
        info.setId(user.getId());
        info.setNickname(user.getNickname());
        info.setAvatar(user.getAvatar());
        info.setSex(user.getSex());
        info.setOld(user.getOld());
        info.setCity(user.getCity());
        info.setBirthday(user.getBirthday());
        info.setMobile(user.getMobile());
        info.setUnique(user.getUnique());
        info.setGold(parseLong(user.getGolds()));
        info.setLongitude(parseDouble(user.getLongitude()));
        info.setLatitude(parseDouble(user.getLatitude()));
        if (!TextUtils.isEmpty(user.getIm_sign())) {
            info.setImSign(user.getIm_sign());
        }
        info.setIsVip(user.getIs_vip());
        info.setChatVip(user.getIsChatVip() == 1);
        info.setRealNameStatus(user.getReal_name_status());
        info.setRealVerifyStatus(user.getReal_verify_status());
        info.setVerifyMobileStatus(user.getVerify_mobile_status());
        info.setAvatarsIsUnqualified(user.isAvatarsIsUnqualified());
        info.setTuhao(user.getTuhaov());
        info.setTuhaovLevel(user.getTuhaov_level());
        info.setMeili(user.getMeili());
        info.setMeiliLevel(user.getMeili_level());
        info.setGoddessLevel(user.getGoddessLevel());
        info.setVoice(user.getVoice());
        info.setVoiceTime(user.getVoice_time());
        info.setVerifyVoiceStatus(user.getVerify_voice_status());
        info.setMatchVoice(user.getMatchVoice());
        info.setMatchVoiceTime(user.getMatchVoiceTime());
        info.setMatchVoiceStatus(user.getMatchVoiceStatus());
        info.setJoinTemporary(user.getJoinTemporary());
        info.setVideoVipCardNums(user.getVideoVipCardNums());
        info.setVideoVipCard(user.isVideoVipCard());
        info.setChatVipCardNums(user.getChatVipCardNums());
        info.setIsChatVipCard(user.getIsChatVipCard());
        info.setSeePeopleNearby(user.getSeePeopleNearby());
        info.setVideoCard(user.getVideoCard());
        info.setYaq(user.isYaq());
        info.setCreatedAt(user.getCreatedAt());
        info.setMedalRoomIcon(user.getMedalRoomIcon());
        info.setPayUser(user.isPayUser());
        info.setNewUser(user.isNewUser());
        info.setCompleteProgress(user.getCompleteProgress());
        if (user.getGroup_info() != null) {
            info.setGroupId(user.getGroup_info().getGroupId());
            info.setGroupName(user.getGroup_info().getName());
        } else {
            info.setGroupId("");
        }
        info.setVisitorGroupId(user.getVisitorGroupId());
        UserCache.SealInfo seal = user.getCarryInfo();
        if (seal != null) {
            info.setSealName(seal.getSealName());
            info.setSealImg(seal.getSealImg2());
            info.setSealBgImg(seal.getBgImg());
            info.setSealTextColor(seal.getTextColor());
        }
        Adornment adornment = user.getNobleParams();
        if (adornment != null) {
            LoginUserInfo.NobleAdornment noble = new LoginUserInfo.NobleAdornment();
            noble.setAvatarFrame(adornment.getAvatarFrameUrl());
            noble.setMessageBubble(adornment.getMessageAirUrl());
            noble.setNameColor(adornment.getNameColor());
            noble.setMessageTextColor(adornment.getMessageTextColor());
            noble.setNobleIcon(adornment.getNobleIcon());
            noble.setNobleLevel(adornment.getNobleLevel());
            noble.setNobleMedal(adornment.getNobleMedalUrl());
            info.setNobleParams(noble);
        } else {
            info.setNobleParams(null);
        }
        service.setLoginUserInfo();

        // Kept in memory only by LoginUserService.
        service.setIsComplete(user.isIs_complete_data());
        service.setCompleteGreeting(user.getCompleteGreeting());
        service.setCompleteTagsAndHobbies(user.getCompleteTagsAndHobbies());
    }

    private static long parseLong(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double parseDouble(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
