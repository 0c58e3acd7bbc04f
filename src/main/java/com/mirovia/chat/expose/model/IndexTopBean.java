/*
 * Describes one displayed entry: text, colours, an icon, size strings, a link with an optional
 * JSON parameter string, and an optional list of banner items for rotation. The width and height
 * strings are parsed to numbers each time they are read. The link parameter JSON is parsed lazily
 * into LinkParamBean with Gson and cached, and isGroupCity builds on that cache. Two transient
 * fields, the cached bean and the export flag, are skipped by Gson's default settings and exist
 * only at runtime.
 */
package com.mirovia.chat.expose.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndexTopBean {
    private String bgColor;
    private String width;
    private String icon;
    private String height;
    private String id;
    private String subtitle;
    private String title;
    private String link;
    private int smallIconType;
    private String numColor;
    private int rotationSecond; // 间隔时间,单位秒
    private String changeColorContent;

    public String getRightTopText() {
        return rightTopText;
    }

    public void setNumColor(String numColor) {
        this.numColor = numColor;
    }

    public String getNumColor() {
        return numColor;
    }

    public String getChangeColorContent() {
        return changeColorContent;
    }

    public void setChangeColorContent(String changeColorContent) {
        this.changeColorContent = changeColorContent;
    }

    public void setRotationSecond(int rotationSecond) {
        this.rotationSecond = rotationSecond;
    }

    public int getRotationSecond() {
        return rotationSecond;
    }

    private String rightTopText;

    /**
     * Each chartList entry is a BannerBean, a non-static inner class, with its own link and
     * linkParamJson separate from this entry's.
     */
    private List<BannerBean> chartList;

    public List<BannerBean> getChartList() {
        return chartList;
    }

    public void setChartList(List<BannerBean> chartList) {
        this.chartList = chartList;
    }

    private boolean isRotationChart;

    public void setRotationChart(boolean rotationChart) {
        isRotationChart = rotationChart;
    }

    public boolean isRotationChart() {
        return isRotationChart;
    }

    public class BannerBean {
        private String title;
        private String link;
        private String linkParamJson;
        private String img;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public String getLinkParamJson() {
            return linkParamJson;
        }

        public void setLinkParamJson(String linkParamJson) {
            this.linkParamJson = linkParamJson;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    private String linkParamJson;

    public String getLinkParamJson() {
        return linkParamJson;
    }

    public void setLinkParamJson(String linkParamJson) {
        this.linkParamJson = linkParamJson;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getLink() {
        return link;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns 0f when the string is null or empty and otherwise parses it, so "12.5" gives 12.5f.
     * Text that is not a number makes Float.parseFloat throw NumberFormatException. The result is
     * a boxed Float.
     */
    public Float getWidth() {
        if (TextUtils.isEmpty(width)) return 0f;
        return Float.parseFloat(width);
    }

    /**
     * Follows the same rules as getWidth: null or empty gives 0f, and non-numeric text throws.
     */
    public Float getHeight() {
        if (TextUtils.isEmpty(height)) return 0f;
        return Float.parseFloat(height);
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWidth(String width) {
        this.width = width;
    }


    public int getSmallIconType() {
        return smallIconType;
    }

    /**
     * getLinkParamBean() must run first so the cached field is filled before linkParamBean is read
     * directly. The && stops at a null result, and TextUtils.equals treats a null groupType as not
     * equal to "1".
     */
    public boolean isGroupCity() {
        return getLinkParamBean() != null && TextUtils.equals(linkParamBean.groupType, "1");
    }

    /**
     * Being transient, this cache is left out of Gson's reading and writing under default
     * settings.
     */
    private transient LinkParamBean linkParamBean;

    /**
     * Parses on the first call and keeps the result. If linkParamJson is null, Gson returns null,
     * so the parse is attempted again on every call; a malformed string throws
     * JsonSyntaxException. setLinkParamJson does not clear this cache, so a string set after a
     * successful parse is not picked up.
     */
    public LinkParamBean getLinkParamBean() {
        if (linkParamBean == null)
            linkParamBean = new Gson().fromJson(getLinkParamJson(), LinkParamBean.class);
        return linkParamBean;
    }

    /**
     * Like linkParamBean this flag is transient, so under default Gson settings it comes only from
     * setExport, not from JSON.
     */
    private transient boolean isExport;

    public boolean isExport() {
        return isExport;
    }

    public void setExport(boolean export) {
        isExport = export;
    }

    public static class LinkParamBean {
        /**
         * Gson reads each of these three fields from either key, for example "groupId" or
         * "convId", and writes the first name. convType and groupType use their field names as
         * keys.
         */
        @SerializedName(value = "groupId", alternate = "convId")
        public String convId;
        @SerializedName(value = "groupName", alternate = "convTitle")
        public String convTitle;
        @SerializedName(value = "groupAvatar", alternate = "convAvatar")
        public String convAvatar;
        public String convType;
        public String groupType;

        /**
         * Applies the same "1" test that isGroupCity uses through the enclosing bean, but directly
         * on a parsed LinkParamBean.
         */
        public boolean isCityGroup() {
            return TextUtils.equals(groupType, "1");
        }
    }

    /**
     * Prints only id and linkParamJson, each wrapped in single quotes; every other field is left
     * out.
     */
    @Override
    public String toString() {
        return "IndexTopBean{" +
                "id='" + id + '\'' +
                ", linkParamJson='" + linkParamJson + '\'' +
                '}';
    }
}
