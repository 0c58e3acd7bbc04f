/*
 * Holds one row of a settings or profile list, built through the nested Builder and read by
 * ListAdapter. getItemType returns the code the multi-type adapter uses to choose a layout and a
 * binding branch. The text, value and key getters return an empty string instead of null, while
 * the image URL, list, listener and extra value are returned as stored.
 */
package com.mirovia.chat.user.di.module.list;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;

import java.util.List;

public class ListBean implements MultiItemEntity {

    /**
     * Defaults to 0, which matches none of the ListItemType codes, so ListAdapter's switch falls
     * to its default branch and binds nothing for a bean built without setItemType.
     */
    private int mItemType = 0;
    private String mImageUrl = null;
    private String mText = null;
    private String mValue = null;
    private int mId = 0;
    /**
     * Colour int that ListAdapter applies to the content text; without setColor it stays 0.
     */
    private int mColor;
    private OnSingleClickListener mOnSingleClickListener;
    private List<?> mList;
    private String mKey;
    /**
     * Not a constructor parameter: only setExtValue or Builder.build sets it, and its getter can
     * return null.
     */
    private String extValue;

    public ListBean(int itemType, String imageUrl, String text, String value, int id, int color, OnSingleClickListener onSingleClickListener, List<?> list, String key) {
        mItemType = itemType;
        mImageUrl = imageUrl;
        mText = text;
        mValue = value;
        mId = id;
        mColor = color;
        mOnSingleClickListener = onSingleClickListener;
        mList = list;
        mKey = key;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    /**
     * Returns an empty string for null so that ListAdapter can call equals on the result and pass
     * it to setText without a check.
     */
    public String getText() {
        return mText == null ? "" : mText;
    }

    public String getKey() {
        return mKey == null ? "" : mKey;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue == null ? "" : mValue;
    }

    public int getId() {
        return mId;
    }

    public OnSingleClickListener getOnSingleClickListener() {
        return mOnSingleClickListener;
    }

    public int getColor() {
        return mColor;
    }

    public List<?> getList() {
        return mList;
    }

    public void setKey(String key) {
        this.mKey = key;
    }

    public String getExtValue() {
        return extValue;
    }

    public void setExtValue(String extValue) {
        this.extValue = extValue;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    /**
     * Every setter stores its argument and returns this, so calls can be chained in any order
     * before build.
     */
    public static final class Builder {

        private int id = 0;
        private int itemType = 0;
        private String imageUrl = null;
        private String text = null;
        private String value = null;
        private String extValue;
        private int color;
        private OnSingleClickListener onSingleClickListener;
        private List<?> list;
        private String key;

        public Builder() {
        }

        public Builder setId(int val) {
            id = val;
            return this;
        }

        public Builder setItemType(int val) {
            itemType = val;
            return this;
        }

        public Builder setImageUrl(String val) {
            imageUrl = val;
            return this;
        }

        public Builder setText(String val) {
            text = val;
            return this;
        }

        public Builder setValue(String val) {
            value = val;
            return this;
        }

        public Builder setColor(int val) {
            color = val;
            return this;
        }

        public Builder setExtValue(String val) {
            extValue = val;
            return this;
        }

        public Builder setOnSingleClickListener(OnSingleClickListener val) {
            onSingleClickListener = val;
            return this;
        }

        public Builder setList(List<?> val) {
            list = val;
            return this;
        }

        public Builder setKey(String val) {
            key = val;
            return this;
        }

        /**
         * Passes every field except extValue to the constructor, then sets extValue separately
         * because the constructor has no parameter for it.
         */
        public ListBean build() {
            ListBean listItem = new ListBean(itemType, imageUrl, text, value, id, color, onSingleClickListener, list, key);
            listItem.setExtValue(extValue);
            return listItem;
        }
    }
}
