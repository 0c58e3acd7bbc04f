/*
 * Builds the payloads for custom chat messages. Several builders return a JSON string from
 * buildCustomMessage, which pairs a type code with a data string and serializes them with Gson.
 * The data string is usually JSON too, built from a JsonObject or from a Gson-serialized data
 * object. The private, top, gif and SVGA builders instead return a filled data object for the
 * caller to use. All methods are static and keep no state of their own; buildTextTopMessage reads
 * the current login user from the V2TIMManager singleton when it is called.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.gif.GifBean;

import java.util.List;

public class CustomMessageUtil {

    /**
     * A new Gson is created on every call. Because data arrives as a String, callers serialize
     * their payload before passing it in.
     */
    public static String buildCustomMessage(int type, String data) {
        CustomMessage customMessage = new CustomMessage(type, data);
        return new Gson().toJson(customMessage);
    }

    /**
     * fromAccount is stored under the "passiveUserID" key. For example, groupId "g1" and
     * fromAccount "u2" give the data string {"GroupId":"g1","passiveUserID":"u2"}.
     */
    public static String buildCustomBeatMessage(String groupId, String fromAccount) {
        JsonObject object = new JsonObject();
        object.addProperty("GroupId", groupId);
        object.addProperty("passiveUserID", fromAccount);
        return buildCustomMessage(CustomMessage.MSG_TYPE_BEAT, object.toString());
    }

    /**
     * This has the same data shape as the beat message but is sent under the literal type code
     * 1120, not a named constant.
     */
    public static String buildInviteJoinGroupMsg(String groupId, String userID) {
        JsonObject object = new JsonObject();
        object.addProperty("GroupId", groupId);
        object.addProperty("passiveUserID", userID);
        return buildCustomMessage(1120, object.toString());
    }
    /**
     * The mention list goes into the data object as it is given. Gson's default settings leave
     * null fields out of the JSON, so a null list or group produces no key.
     */
    public static String buildTextAitMessage(String str, String group, List<CustomMsgAboutUser> aceTex){
        CustomMsgMakerAitData  data=new CustomMsgMakerAitData();
        data.text=str;
        data.GroupId=group;
        data.aceTex=aceTex;
        return buildCustomMessage(CustomMessage.MSG_TYPE_GROUP_AIT,new Gson().toJson(data));
    }
    /**
     * The same inputs as the mention builder are stored in privateData, and the object is returned
     * without serializing it.
     */
    public static CustomMsgMakerPrivateData buildTextPrivateMessage(String str, String group,List<CustomMsgAboutUser> aceTex){
        CustomMsgMakerPrivateData  data=new CustomMsgMakerPrivateData();
        data.text=str;
        data.GroupId=group;
        data.privateData=aceTex;
        return data;
    }

    /**
     * The group comes before the text here. fromAccount is taken from the SDK's login user at call
     * time, not from a parameter.
     */
    public static CustomMsgMakerTopData buildTextTopMessage(String group, String text){
        CustomMsgMakerTopData  data=new CustomMsgMakerTopData();
        data.text=text;
        data.GroupId=group;
        data.fromAccount= V2TIMManager.getInstance().getLoginUser();
        return data;
    }

    public static String buildCommonTips(String str){
        CustomMsgLinkTextData data=new CustomMsgLinkTextData();
        data.text=str;
        return buildCustomMessage(CustomMessage.MSG_TYPE_TIPS_COMMON,new Gson().toJson(data));
    }

    public static String buildVoiceCallHeartBeatMessage(CustomMsgCallHeartData data) {
        return buildCustomMessage(CustomMessage.MSG_TYPE_VOICE_CALL_HEART_BEAT, new Gson().toJson(data));
    }

    public static String buildVoiceMatchHeartBeatMessage(CustomMsgVoiceMatchData data) {
        return buildCustomMessage(CustomMessage.MSG_TYPE_VOICE_MATCH, new Gson().toJson(data));
    }

    /**
     * The id comes from gifBean and every media field comes from gifBean.getThumb(), so both must
     * be non-null.
     */
    public static CustomMsgGifData buildCustomGifMessage(String text, GifBean gifBean) {
        CustomMsgGifData data = new CustomMsgGifData();
        data.setText(text);
        data.setGifId(gifBean.getId());
        data.setGif(gifBean.getThumb().getGif());
        data.setWebp(gifBean.getThumb().getWebp());
        data.setW(gifBean.getThumb().getW());
        data.setH(gifBean.getThumb().getH());
        return data;
    }

    public static CustomMsgSVGAData buildCustomSVGAMessage(String giftSvga,String endImage) {
        CustomMsgSVGAData data = new CustomMsgSVGAData();
        data.setSvga(giftSvga);
        data.setEndImage(endImage);
        // The size is fixed at 80 by 80 whatever the animation's real dimensions are.
        data.setH(80);
        data.setW(80);
        return data;
    }
}
