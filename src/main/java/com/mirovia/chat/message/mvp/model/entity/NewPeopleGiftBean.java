/*
 * Describes a new-user gift as Gson-mapped strings: gold amount, content, id, type, price, an
 * image URL and a nested pair of images. Amounts stay as text here and are not parsed.
 */
package com.mirovia.chat.message.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class NewPeopleGiftBean {

    private String golds;

    private String content;

    private String id;

    private String type;

    /**
     * Gson fills this field from the JSON key "app_imgs", not from the field name.
     */
    @SerializedName("app_imgs")
    private ImagesBean imagesBean;

    private String img;

    private String price;

    public void setContent(String content) {
        this.content = content;
    }

    public void setGolds(String golds) {
        this.golds = golds;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setImagesBean(ImagesBean imagesBean) {
        this.imagesBean = imagesBean;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public String getGolds() {
        return golds;
    }

    public String getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public ImagesBean getImagesBean() {
        return imagesBean;
    }

    public String getImg() {
        return img;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing NewPeopleGiftBean. Code
     * outside this class needs an outer instance to construct one with new.
     */
    public class ImagesBean {

        private String bag;
        private String btn;

        public String getBag() {
            return bag;
        }

        public String getBtn() {
            return btn;
        }

        public void setBag(String bag) {
            this.bag = bag;
        }

        public void setBtn(String btn) {
            this.btn = btn;
        }
    }
}
