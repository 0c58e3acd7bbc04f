/*
 * Base group profile with id, name, avatar, introduction and type, parsed from either capitalized
 * keys like "GroupId" or camelCase ones like "groupId". Two getters shape what they return instead
 * of passing the field straight through.
 */
package com.mirovia.chat.expose.model.group;

import com.google.gson.annotations.SerializedName;
import com.mirovia.chat.expose.surpport.ImageFormat;

import java.io.Serializable;

public class ChatGroupBaseBean implements Serializable {

    @SerializedName(value = "FaceUrl",alternate = "groupAvatar")
    private String FaceUrl;
    @SerializedName(value = "GroupId",alternate = "groupId")
    private String GroupId;
    private String Introduction;
    @SerializedName(value = "Name",alternate = "groupName")
    private String Name;
    @SerializedName(value = "Type",alternate = "groupType")
    private String Type;

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public String getFaceUrl() {
        // Returns the stored URL run through ImageFormat.formatThumbWebp, so after setFaceUrl(x),
        // getFaceUrl() gives the formatted result, which may not be x.
        return ImageFormat.formatThumbWebp(FaceUrl);
    }

    public void setFaceUrl(String faceUrl) {
        FaceUrl = faceUrl;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getType() {
        // Turns a missing type into "", so callers can compare or test length without a null
        // check.
        return Type == null ? "" : Type;
    }
}
