/*
 * Holds the hobby catalog that UserInfoContract.Model.loadUserHobbies returns, as one list of
 * CommonBean per category plus the user's own list. CommonBean is also the item type of
 * LabelTagBean's tag lists.
 */
package com.mirovia.chat.user.di.module.entity.detail;

import java.util.List;

/**
 * The hobby catalog per category with the user's choices (/spring/user/hobbies/pre_edit); custom holds
 * the user's own hobbies.
 */
public class HobbiesBean {
    /**
     * Every setter stores the list it is given without copying it, and every getter hands back
     * that same list, so a category the reply leaves out reads as null, not empty.
     */
    private List<CommonBean> sport;
    private List<CommonBean> music;
    private List<CommonBean> food;
    private List<CommonBean> movie;
    private List<CommonBean> bookAndAnime;
    private List<CommonBean> travelCity;
    private List<CommonBean> custom;

    public List<CommonBean> getSport() {
        return sport;
    }

    public void setSport(List<CommonBean> sport) {
        this.sport = sport;
    }

    public List<CommonBean> getMusic() {
        return music;
    }

    public void setMusic(List<CommonBean> music) {
        this.music = music;
    }

    public List<CommonBean> getFood() {
        return food;
    }

    public void setFood(List<CommonBean> food) {
        this.food = food;
    }

    public List<CommonBean> getMovie() {
        return movie;
    }

    public void setMovie(List<CommonBean> movie) {
        this.movie = movie;
    }

    public List<CommonBean> getBookAndAnime() {
        return bookAndAnime;
    }

    public void setBookAndAnime(List<CommonBean> bookAndAnime) {
        this.bookAndAnime = bookAndAnime;
    }

    public List<CommonBean> getTravelCity() {
        return travelCity;
    }

    public void setTravelCity(List<CommonBean> travelCity) {
        this.travelCity = travelCity;
    }

    public List<CommonBean> getCustom() {
        return custom;
    }

    public void setCustom(List<CommonBean> custom) {
        this.custom = custom;
    }

    /**
     * A hobby or tag title; selected is 1 when the user chose it.
     */
    public static class CommonBean {
        private String title;
        /**
         * Kept as an int rather than a boolean; it is 0 when the reply never sets it, and the
         * class comment gives 1 as chosen.
         */
        private int selected;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }
    }
}
