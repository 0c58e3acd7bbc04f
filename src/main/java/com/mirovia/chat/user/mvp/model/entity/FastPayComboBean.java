/*
 * Describes one combo option: id, tip, corner note, gold amount, price and gifts, all kept as
 * strings, plus a default flag and a selected flag. The accessors only store and return values, so
 * callers do any parsing of the numeric-looking strings and decide which option is selected.
 */
package com.mirovia.chat.user.mvp.model.entity;

public class FastPayComboBean {
    private String id;
    private String tip;
    private String cornerNote;
    private String gold;
    /**
     * 价格
     */
    private String price;
    /**
     * 赠送金币
     */
    private String giveGold;
    /**
     * 赠送豪车
     */
    private String giveCar;

    /**
     * Marks the option that starts out chosen; it is separate from isSelect, and nothing here
     * keeps the two in step.
     */
    private boolean isDefault;

    /**
     * Current selection state; setting it does not clear the flag on other instances, so the
     * caller must keep to a single selection.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getCornerNote() {
        return cornerNote;
    }

    public void setCornerNote(String cornerNote) {
        this.cornerNote = cornerNote;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGiveGold() {
        return giveGold;
    }

    public void setGiveGold(String giveGold) {
        this.giveGold = giveGold;
    }

    public String getGiveCar() {
        return giveCar;
    }

    public void setGiveCar(String giveCar) {
        this.giveCar = giveCar;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
