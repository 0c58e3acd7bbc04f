/*
 * Holds the display data for one entry in the rolling unread-message avatar strip: an id, an icon
 * given either as an image address or a resource id, a title, a description, a right-side icon and
 * an unread count. Each setter returns the same instance, so an entry can be built in one chained
 * expression. The equals and hashCode methods use all seven fields, so two entries match only when
 * every field matches. Title and description start as empty strings rather than null.
 */
package com.tencent.qcloud.tim.uikit.modules.v2conversation;

import java.io.Serializable;
import java.util.Objects;

/**
 * 未读消息头像滚动的数据对象
 */
public class V2ConversationRollInfo  implements Serializable {
    /**
     * id
     */
    private String id;

    /**
     * 左侧图标地址
     */
    private String url;
    /**
     * 左侧图标
     */
    private int iconResId;
    /**
     * 标题/昵称
     */
    private CharSequence title = "";
    /**
     * 描述
     */
    private CharSequence desc = "";
    /**
     * 右侧图标
     */
    private String rightIcon;
    /**
     * 未读消息数量
     */
    private long count;

    /**
     * Returns this so calls chain, for example new
     * V2ConversationRollInfo().setId(a).setTitle(b).setCount(3).
     */
    public V2ConversationRollInfo setId(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public V2ConversationRollInfo setUrl(String url) {
        this.url = url;
        return this;
    }

    public int getIconResId() {
        return iconResId;
    }

    public V2ConversationRollInfo setIconResId(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public CharSequence getTitle() {
        return title;
    }

    public V2ConversationRollInfo setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public CharSequence getDesc() {
        return desc;
    }

    public V2ConversationRollInfo setDesc(CharSequence desc) {
        this.desc = desc;
        return this;
    }

    public V2ConversationRollInfo setRightIcon(String rightIcon) {
        this.rightIcon = rightIcon;
        return this;
    }

    public String getRightIcon() {
        return rightIcon;
    }

    public long getCount() {
        return count;
    }

    public V2ConversationRollInfo setCount(long count) {
        this.count = count;
        return this;
    }

    /**
     * Compares the two primitive fields first and then the five object fields through
     * Objects.equals, so null fields on both sides count as equal. Any subclass instance passes
     * the instanceof check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof V2ConversationRollInfo)) return false;
        V2ConversationRollInfo rollInfo = (V2ConversationRollInfo) o;
        return iconResId == rollInfo.iconResId &&
                count == rollInfo.count &&
                Objects.equals(id, rollInfo.id) &&
                Objects.equals(url, rollInfo.url) &&
                Objects.equals(title, rollInfo.title) &&
                Objects.equals(desc, rollInfo.desc) &&
                Objects.equals(rightIcon, rollInfo.rightIcon);
    }

    /**
     * Hashes the same seven fields that equals compares, so equal entries always get the same
     * hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, url, iconResId, title, desc, rightIcon, count);
    }


    /**
     * Quotes id, url and rightIcon but prints title and desc unquoted, because they are
     * CharSequence values that may carry styling.
     */
    @Override
    public String toString() {
        return "V2ConversationRollInfo{" +
                "id='" + id + '\'' +
                ", url='" + url + '\'' +
                ", iconResId=" + iconResId +
                ", title=" + title +
                ", desc=" + desc +
                ", rightIcon='" + rightIcon + '\'' +
                ", count=" + count +
                '}';
    }
}
