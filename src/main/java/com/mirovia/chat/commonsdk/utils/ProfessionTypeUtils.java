/*
 * Loads a list of profession categories, each holding sub-professions, from the bundled asset
 * "profes.json" with Gson, and caches it in a static field. It also turns a category/profession id
 * pair into a new bean that holds that category and only the one matching child. Profession
 * references travel as a "typeId-professionId" string that formatProfession builds and
 * parseProfession splits. getProfessionTypeBeanWithIds splits such a string and passes its first
 * two parts to the id lookup. Every lookup goes through getAllProfessionList, which reads the
 * asset only while the cache is still null.
 */
package com.mirovia.chat.commonsdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirovia.chat.commonsdk.utils.beans.ProfessionTypeBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.PatternSyntaxException;

public class ProfessionTypeUtils {
    /**
     * Filled by the first successful read; it stays null after an IOException, so the next call
     * tries the asset again.
     */
    private static List<ProfessionTypeBean> professionTypeBeans;

    public static List<ProfessionTypeBean> getAllProfessionList(Context context) {
        if (professionTypeBeans != null) {
            return professionTypeBeans;
        }
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    context.getResources().getAssets().open("profes.json")));
            StringBuilder sb = new StringBuilder();
            String line;
            // Lines are joined with no separator, which JSON allows because it needs no line
            // breaks between tokens.
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
            bf.close();

            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<ProfessionTypeBean> type, so
            // Gson builds bean objects rather than generic maps.
            professionTypeBeans = gson.fromJson(sb.toString(), new TypeToken<List<ProfessionTypeBean>>() {
            }.getType());
        } catch (IOException e) {
            e.printStackTrace();
        }

        return professionTypeBeans;
    }

    public static ProfessionTypeBean getProfessionTypeBeanWithIds(Context context, String ids) {
        if (TextUtils.isEmpty(ids)) {
            return null;
        }
        String[] arr = parseProfession(ids);
        // At least two parts are needed. For example, "3-12" gives type "3" and profession "12",
        // while "3" alone gives one part and returns null. Any parts after the second are ignored.
        if (arr != null && arr.length > 1) {
            return getProfessionTypeBeanWithId(context, arr[0], arr[1]);
        }
        return null;
    }

    public static ProfessionTypeBean getProfessionTypeBeanWithId(Context context, String typeId, String profesionId) {
        List<ProfessionTypeBean> beans = getAllProfessionList(context);
        for (ProfessionTypeBean professionTypeBeane : beans) {
            // The category is matched by comparing typeId to getIdWithStr(), and the child is
            // matched on getId(). TextUtils.equals treats two nulls as equal.
            if (TextUtils.equals(typeId, professionTypeBeane.getIdWithStr())) {
                if (professionTypeBeane.getSubDatas() != null) {
                    for (ProfessionTypeBean.ProfessionBean bean : professionTypeBeane.getSubDatas()) {
                        if (TextUtils.equals(bean.getId(), profesionId)) {
                            // Builds a fresh bean with only the category id and name and a
                            // one-element child list, so callers editing the result leave the
                            // cached list untouched.
                            ProfessionTypeBean professionTypeBean = new ProfessionTypeBean();
                            professionTypeBean.setId(professionTypeBeane.getId());
                            professionTypeBean.setName(professionTypeBeane.getName());
                            List<ProfessionTypeBean.ProfessionBean> professionBeans = new ArrayList<>();
                            ProfessionTypeBean.ProfessionBean professionBean = new ProfessionTypeBean.ProfessionBean();
                            professionBean.setId(bean.getId());
                            professionBean.setName(bean.getName());
                            professionBeans.add(professionBean);
                            professionTypeBean.setSubDatas(professionBeans);
                            return professionTypeBean;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static ProfessionTypeBean getProfessionTypeBeanWithChildId(Context context, String profesionId) {
        List<ProfessionTypeBean> beans = getAllProfessionList(context);
        // Searches the children of every category and returns the first match in list order, so an
        // id listed under two categories resolves to the earlier one.
        for (ProfessionTypeBean professionTypeBeane : beans) {
            if (professionTypeBeane.getSubDatas() != null) {
                for (ProfessionTypeBean.ProfessionBean bean : professionTypeBeane.getSubDatas()) {
                    if (TextUtils.equals(bean.getId(), profesionId)) {
                        ProfessionTypeBean professionTypeBean = new ProfessionTypeBean();
                        professionTypeBean.setId(professionTypeBeane.getId());
                        professionTypeBean.setName(professionTypeBeane.getName());
                        List<ProfessionTypeBean.ProfessionBean> professionBeans = new ArrayList<>();
                        ProfessionTypeBean.ProfessionBean professionBean = new ProfessionTypeBean.ProfessionBean();
                        professionBean.setId(bean.getId());
                        professionBean.setName(bean.getName());
                        professionBeans.add(professionBean);
                        professionTypeBean.setSubDatas(professionBeans);
                        return professionTypeBean;
                    }
                }
            }
        }
        return null;
    }

    public static String formatProfession(String typeId, String profesionId) {
        // Produces the form parseProfession reads back; for example, ("3", "12") gives "3-12".
        return typeId + "-" + profesionId;
    }

    public static String[] parseProfession(String profession) {
        try {
            // split treats "-" as a literal character and drops trailing empty parts, so "3-"
            // gives only ["3"].
            return profession.split("-");
        } catch (PatternSyntaxException ex) {

        }
        return null;
    }
}
