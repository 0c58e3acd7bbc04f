/*
 * Opens the right editor for one profile row and writes the user's choice into a shared field map
 * and into the row's TextView. showItemSelectDialog picks the editor by comparing the row's
 * display name with localized string resources. Birthday and hometown use wheel pickers built in
 * this class. Job, nickname and monologue open other screens through RouterHelper with request
 * codes. Every other name gets a UserInfoSelectPopup filled from a string array or from a
 * generated height or weight list. Picker and popup callbacks write into mDataMap under the row's
 * dataId, so the caller reads the edits from the map it passed in or from getDataMap.
 */
package com.mirovia.chat.user.mvp.ui.activity.edit;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirovia.chat.commonsdk.model.AreaBean;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GetJsonDataUtil;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.module.list.ListBean;
import com.mirovia.chat.user.mvp.ui.popup.UserInfoSelectPopup;

import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 选择管理器
 */
public class ChoiceManager {

    /**
     * Used for string and resource lookups and as the host that starts the other screens and shows
     * the pickers.
     */
    private Activity mContext;

    /**
     * This field is read when a callback fires, not when the dialog opens, so a setDataMap call
     * made before the user confirms sends that value to the new map.
     */
    private Map<String, Object> mDataMap;

    public ChoiceManager(Activity context, Map<String, Object> dataMap){
        mContext = context;
        this.mDataMap = dataMap;
    }

    /**
     * 根据条目名称弹出对应的选择界面
     */
    public void showItemSelectDialog(String dataId, ListBean item, String name, String value, TextView tvUserSelectItem) {
        // Names are matched against localized string text. A row whose label matches none of these
        // resources falls through to the generic popup branch.
        if (name.equals(mContext.getString(R.string.birthday))) {
            showTimePickerView(tvUserSelectItem, dataId);
        } else if (name.equals(mContext.getString(R.string.job))) {
            // Job is edited on another screen. The item's ext value is passed along, and the
            // screen is opened with request code 1009.
            RouterHelper.jumpChoiceProfessionActivityForResult(mContext, 1009, item.getExtValue());
        } else if (name.equals(mContext.getString(R.string.hometown))) {
            showCityPickerView(tvUserSelectItem, dataId);
        } else if (name.equals(mContext.getString(R.string.nickname))) {
            RouterHelper.jumpSimpleInfoEditActivityForResult(mContext, 1001, mContext.getString(R.string.nickname), value, mContext.getString(R.string.hint_nickname), 9);
        } else if (name.equals(mContext.getString(R.string.monologue))) {
            String currentLongText;
            // The placeholder texts for an unset or empty monologue are not real content, so the
            // editor opens with an empty string instead of showing them.
            if (value.equals(mContext.getString(R.string.unset)) || value.equals(mContext.getString(R.string.personal_detail_empty))) {
                currentLongText = "";
            } else {
                currentLongText = value;
            }
            RouterHelper.jumpLongTextEditActivityForResult(mContext, 1003, mContext.getString(R.string.monologue), currentLongText, 36);
        } else {
            // These are the options used when no name below matches. defaultSelectIndex stays 1
            // for every list except height and weight.
            String[] feelingLong = {""};
            int defaultSelectIndex = 1;
            if (name.equals(mContext.getString(R.string.emotional_info))) {
                feelingLong = mContext.getResources().getStringArray(R.array.mine_affective_state);
            } else if (name.equals(mContext.getString(R.string.height))) {
                // Builds 81 entries from "140cm" to "220cm", so index 20 is "160cm" and index 30
                // is "170cm".
                feelingLong = createHeightWeight(140, 220, "cm");
                //女性默认160，男性默认170
                if (LoginUserService.getInstance().getSex() == 2) {
                    defaultSelectIndex = 20;
                } else {
                    defaultSelectIndex = 30;
                }
            } else if (name.equals(mContext.getString(R.string.weight))) {
                // Builds 71 entries from "30kg" to "100kg", so index 15 is "45kg" and index 25 is
                // "55kg".
                feelingLong = createHeightWeight(30, 100, "kg");
                //女性默认45，男性默认55
                if (LoginUserService.getInstance().getSex() == 2) {
                    defaultSelectIndex = 15;
                } else {
                    defaultSelectIndex = 25;
                }
            } else if (name.equals(mContext.getString(R.string.edu))) {
                feelingLong = mContext.getResources().getStringArray(R.array.mine_education);
            } else if (name.equals(mContext.getString(R.string.annual_income))) {
                feelingLong = mContext.getResources().getStringArray(R.array.mine_income);
            } else if (name.equals(mContext.getString(R.string.charm))) {
                feelingLong = mContext.getResources().getStringArray(R.array.mine_charm);
            } else if (name.equals(mContext.getString(R.string.living_info))) {
                feelingLong = mContext.getResources().getStringArray(R.array.mine_dwelling_state);
            } else if (name.equals(mContext.getString(R.string.premarital_cohabitation))) {
                feelingLong = mContext.getResources().getStringArray(R.array.mine_premarital_cohabitation);
            } else if (name.equals(mContext.getString(R.string.accept_date))) {
                feelingLong = mContext.getResources().getStringArray(R.array.mine_appointments);
            } else if (name.equals(mContext.getString(R.string.drinking))) {
                feelingLong = mContext.getResources().getStringArray(R.array.mine_drinking);
            } else if (name.equals(mContext.getString(R.string.smoking))) {
                feelingLong = mContext.getResources().getStringArray(R.array.mine_smoking);
            } else if (name.equals(mContext.getString(R.string.cooking_level))) {
                feelingLong = mContext.getResources().getStringArray(R.array.mine_cooking);
            }
            UserInfoSelectPopup popup = new UserInfoSelectPopup(mContext, feelingLong, defaultSelectIndex);
            popup.showPopupWindow();
            // The listener checks the name again because one body serves every popup kind. Only
            // height and weight store text in the map; the other lists store the index.
            popup.setOnConfirmClickListener((content, index) -> {
                if (name.equals(mContext.getString(R.string.height)) || name.equals(mContext.getString(R.string.weight))) {
                    //去掉两位单位后缀
                    String number = content.substring(0, content.length() - 2);
                    // For "165cm" the map gets "165" and the item value is "165", while the
                    // TextView still shows the full "165cm".
                    mDataMap.put(dataId, number);
                    item.setValue(number);
                    tvUserSelectItem.setText(content);
                    tvUserSelectItem.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                } else {
                    // Other lists store the popup's index value rather than the text, while the
                    // item and the TextView keep the readable content.
                    mDataMap.put(dataId, index);
                    item.setValue(content);
                    tvUserSelectItem.setText(content);
                    tvUserSelectItem.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                }
            });
        }
    }

    public Map<String, Object> getDataMap() {
        return mDataMap;
    }

    public void setDataMap(Map<String, Object> dataMap) {
        mDataMap = dataMap;
    }

    /**
     * Shows an age wheel and stores an approximate birth date instead of the age itself.
     */
    private void showTimePickerView(TextView tvUserSelectItem, String dataId) {
        List<Integer> allYear = new ArrayList<>();
        // The upper bound is exclusive, which gives 43 ages, 18 through 60.
        for (int i = 18; i < 61; i++) {
            allYear.add(i);
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The birth year is counted back from the current year, so age 18 (option 0) gives
                // January 1st of the year 18 years ago and age 25 (option 7) the year 25 years ago.
                mDataMap.put(dataId, (Calendar.getInstance().get(Calendar.YEAR) - 18 - options1) + "-01-01");
                // The label shows the chosen age with its suffix, not the stored date.
                tvUserSelectItem.setText(MessageFormat.format("{0}{1}", 18 + options1, tvUserSelectItem.getContext().getString(R.string.user_ege)));
            }
        }).setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setDividerColor(Color.parseColor("#E6E6E6"))
                .setContentTextSize(20)
                .setItemVisibleCount(18)
                .setTitleBgColor(mContext.getResources().getColor(R.color.color_FFFFFF))
                .setCancelColor(mContext.getResources().getColor(R.color.color_999999))
                .setCancelText(mContext.getString(R.string.btn_cancel))
                .setSubmitText(mContext.getString(R.string.btn_confirm))
                .setSubmitColor(mContext.getResources().getColor(R.color.color_4872FF))
                .setLabels(tvUserSelectItem.getContext().getString(R.string.user_ege), "", "").build();
        // Preselects option 7, which is age 25 in the list built above.
        pickerView.setSelectOptions(7);
        pickerView.setPicker(allYear);
        pickerView.show();
    }

    /**
     * Both ends are inclusive. For example, start 140, end 142 and "cm" give len 3: "140cm",
     * "141cm", "142cm".
     */
    private String[] createHeightWeight(int start, int end, String suffix) {
        int len = end - start + 1;
        String[] array = new String[len];
        for (int i = 0; i < len; i++) {
            array[i] = (i + start) + suffix;
        }
        return array;
    }


    /**
     * Shows a two-column province and city wheel fed from city.json. Only the city name is stored,
     * not the province.
     */
    private void showCityPickerView(TextView tvUserSelectItem, String dataId) {
        List<String> options1Items = new ArrayList<>();
        List<List<String>> allCityList = new ArrayList<>();
        String json = new GetJsonDataUtil().getJson(mContext.getApplication(), "city.json");//读取city.json数据
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<AreaBean>>() {}.getType();
        ArrayList<AreaBean> areaList = gson.fromJson(json, listType);
        //收集每个省份的城市数据
        for (AreaBean areaBean : areaList) {
            options1Items.add(areaBean.getName());
            List<AreaBean.CityBean> cityList = areaBean.getCityList();
            ArrayList<String> cityName = new ArrayList<>();
            for (AreaBean.CityBean cityBean : cityList) {
                cityName.add(cityBean.getName());
            }
            allCityList.add(cityName);
        }
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options2 indexes into the chosen province's city list. For example, options1 0
                // and options2 3 store the fourth city of the first province.
                mDataMap.put(dataId, allCityList.get(options1).get(options2));
                tvUserSelectItem.setText(allCityList.get(options1).get(options2));
            }
        }).setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setDividerColor(Color.parseColor("#E6E6E6"))
                .setContentTextSize(20)
                .setItemVisibleCount(18)
                .setTitleBgColor(mContext.getResources().getColor(R.color.color_FFFFFF))
                .setCancelColor(mContext.getResources().getColor(R.color.color_999999))
                .setCancelText(mContext.getString(R.string.btn_cancel))
                .setSubmitText(mContext.getString(R.string.btn_confirm))
                .setSubmitColor(mContext.getResources().getColor(R.color.color_4872FF))
                .build();
        optionsPickerView.setPicker(options1Items, allCityList);
        optionsPickerView.show();
    }
}
