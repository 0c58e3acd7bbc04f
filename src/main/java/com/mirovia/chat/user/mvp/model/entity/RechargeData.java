/*
 * Groups a golds count, an expiry time, a chatFreelyVipType value, a Note with two strings, a
 * payNone string, a flag, and four lists of CommonTopUp options. The outer accessors only store
 * and return values, so callers decide which list to use and what the numbers mean. Note and
 * BannerItem are inner classes, so each of their instances is bound to an enclosing RechargeData.
 * CommonTopUp is static and can be built on its own. The toString methods in this file print every
 * field of their class.
 */
package com.mirovia.chat.user.mvp.model.entity;

import java.util.List;

public class RechargeData {

  private int golds;
  private Note note;
  private String payNone;

  @Override
  public String toString() {
    // The lists print through each CommonTopUp's toString. The note field prints in Object's
    // default class-and-hash form, because Note does not override toString. A null list or note
    // prints as null.
    return "RechargeData{" +
        "golds=" + golds +
        ", note=" + note +
        ", payNone='" + payNone + '\'' +
        ", expireTime=" + expireTime +
        ", goldCurrency=" + goldCurrency +
        ", chatFreelyVipType=" + chatFreelyVipType +
        ", firstTopUp=" + firstTopUp +
        ", commonTopUp=" + commonTopUp +
        ", firstTopUpByWx=" + firstTopUpByWx +
        ", commonTopUpByWx=" + commonTopUpByWx +
        ", wxPayNotGiveGoldUser=" + wxPayNotGiveGoldUser +
        '}';
  }

  /**
   * Only stored and returned; the class neither compares it with the current time nor fixes its
   * unit.
   */
  private long expireTime;
  private int goldCurrency;
  private int chatFreelyVipType;
  /**
   * The four lists share one element type and are held by reference; each getter returns null if
   * its list was never set.
   */
  private List<CommonTopUp> firstTopUp;
  private List<CommonTopUp> commonTopUp;
  private List<CommonTopUp> firstTopUpByWx;
  private List<CommonTopUp> commonTopUpByWx;
  /**
   * A plain flag; nothing in this class uses it to choose between the ByWx lists and the others.
   */
  private boolean wxPayNotGiveGoldUser;

  public boolean isWxPayNotGiveGoldUser() {
    return wxPayNotGiveGoldUser;
  }

  public void setWxPayNotGiveGoldUser(boolean wxPayNotGiveGoldUser) {
    this.wxPayNotGiveGoldUser = wxPayNotGiveGoldUser;
  }

  public long getExpireTime() {
    return expireTime;
  }

  public void setExpireTime(long expireTime) {
    this.expireTime = expireTime;
  }

  public int getChatFreelyVipType() {
    return chatFreelyVipType;
  }

  public void setChatFreelyVipType(int chatFreelyVipType) {
    this.chatFreelyVipType = chatFreelyVipType;
  }

  public void setFirstTopUp(List<CommonTopUp> firstTopUp) {
    this.firstTopUp = firstTopUp;
  }

  public List<CommonTopUp> getFirstTopUp() {
    return firstTopUp;
  }

  public void setCommonTopUp(List<CommonTopUp> commonTopUp) {
    this.commonTopUp = commonTopUp;
  }

  public List<CommonTopUp> getCommonTopUp() {
    return commonTopUp;
  }

  public void setPayNone(String payNone) {
    this.payNone = payNone;
  }

  public String getPayNone() {
    return payNone;
  }

  public int getGoldCurrency() {
    return goldCurrency;
  }

  public void setGoldCurrency(int goldCurrency) {
    this.goldCurrency = goldCurrency;
  }

  public Note getNote() {
    return note;
  }

  public void setNote(Note note) {
    this.note = note;
  }

  public void setGolds(int golds) {
    this.golds = golds;
  }

  public int getGolds() {
    return golds;
  }

  public List<CommonTopUp> getFirstTopUpByWx() {
    return firstTopUpByWx;
  }

  public void setFirstTopUpByWx(List<CommonTopUp> firstTopUpByWx) {
    this.firstTopUpByWx = firstTopUpByWx;
  }

  public List<CommonTopUp> getCommonTopUpByWx() {
    return commonTopUpByWx;
  }

  public void setCommonTopUpByWx(List<CommonTopUp> commonTopUpByWx) {
    this.commonTopUpByWx = commonTopUpByWx;
  }

  /**
   * Inner, not static, so creating one needs an enclosing instance, as in data.new BannerItem().
   * No field of RechargeData holds this type.
   */
  public class BannerItem {

    public String getTitle() {
      return title;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public String getUrl() {
      return url;
    }

    public void setUrl(String url) {
      this.url = url;
    }

    /**
     * Package-private, so code in this package can write these fields directly and bypass the
     * setters.
     */
    String title;
    String url;
  }

  /**
   * Also an inner class bound to a RechargeData; it holds two strings, zhiFuBao and weiXin, and
   * returns them as stored.
   */
  public class Note {

    private String zhiFuBao;
    private String weiXin;

    public String getZhiFuBao() {
      return zhiFuBao;
    }

    public void setZhiFuBao(String zhiFuBao) {
      this.zhiFuBao = zhiFuBao;
    }

    public String getWeiXin() {
      return weiXin;
    }

    public void setWeiXin(String weiXin) {
      this.weiXin = weiXin;
    }
  }

  /**
   * Static, so lists of it can be built without a RechargeData. Each item carries golds,
   * give_golds, a double price, content and img strings, and three flags.
   */
  public static class CommonTopUp {

    /**
     * An int, not a boolean; the class sets no range on it.
     */
    private int best;
    private int id;
    private int golds;
    /**
     * Selection state kept on the item itself; nothing here unselects the other items in the same
     * list.
     */
    private boolean isSelect;
    private double price;
    private int give_golds;
    private boolean isMonthCard;
    private boolean isFirstRecharge;
    private String content;
    private String img;

    public boolean getIsMonthCard() {
      return isMonthCard;
    }

    public void setIsMonthCard(boolean isMonthCard) {
      this.isMonthCard = isMonthCard;
    }

    public boolean isFirstRecharge() {
      return isFirstRecharge;
    }

    public void setFirstRecharge(boolean firstRecharge) {
      isFirstRecharge = firstRecharge;
    }

    public void setId(int id) {
      this.id = id;
    }

    public int getId() {
      return id;
    }

    public void setContent(String content) {
      this.content = content;
    }

    public String getContent() {
      return content;
    }

    public void setImg(String img) {
      this.img = img;
    }

    public String getImg() {
      return img;
    }

    public void setGolds(int golds) {
      this.golds = golds;
    }

    public int getGolds() {
      return golds;
    }

    public void setPrice(double price) {
      this.price = price;
    }

    public double getPrice() {
      return price;
    }

    public void setGive_golds(int give_golds) {
      this.give_golds = give_golds;
    }

    public int getGive_golds() {
      return give_golds;
    }

    public boolean isSelect() {
      return isSelect;
    }

    public void setSelect(boolean select) {
      isSelect = select;
    }

    public int getBest() {
      return best;
    }

    public void setBest(int best) {
      this.best = best;
    }

    /**
     * Prints all ten fields, in a different order from their declaration.
     */
    @Override
    public String toString() {
      return "CommonTopUp{" +
          "id=" + id +
          ", golds=" + golds +
          ", img='" + img + '\'' +
          ", price=" + price +
          ", give_golds=" + give_golds +
          ", content='" + content + '\'' +
          ", isSelect=" + isSelect +
          ", isMonthCard=" + isMonthCard +
          ", best=" + best +
          ", isFirstRecharge=" + isFirstRecharge +
          '}';
    }
  }
}
