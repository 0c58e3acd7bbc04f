/*
 * Lets the logged-in user edit basic profile fields (nickname, sign text, age, height, weight,
 * hometown, job, education, income) and saves each change right away. On start it binds views,
 * attaches listeners and asks the presenter for the full profile; operateSuccess stores the result
 * in mDetailInfo, and updateUserInfo renders it, tagging each row with the server field name it
 * edits. Edits come from list popups, pickers or child editor activities returned through
 * onActivityResult. Each one writes its field into mDataMap and calls uploadInfo, which sends the
 * map through the presenter. A successful upload records the completion flag from the reply and
 * then reloads the profile, so the rows redraw from server data.
 */
package com.mirovia.chat.user.mvp.ui.activity.edit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonres.popup.TakeShotPopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.AreaBean;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GetJsonDataUtil;
import com.mirovia.chat.commonsdk.utils.ProfessionTypeUtils;
import com.mirovia.chat.commonsdk.utils.SPHelper;
import com.mirovia.chat.commonsdk.utils.beans.ProfessionTypeBean;
import com.mirovia.chat.commonsdk.widget.NumberProgressView;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.UserDetailsInfoBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.mirovia.chat.user.mvp.ui.popup.EditGoldPopup;
import com.mirovia.chat.user.mvp.ui.popup.UserInfoSelectPopup;
import com.mirovia.chat.user.mvp.ui.widget.EditItemView;
import com.mirovia.chat.user.mvp.ui.widget.ItemTitleView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import razerdp.basepopup.BasePopupWindow;

/**
 * 编辑基本信息页面
 */

public class EditBasicInfoActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View, View.OnClickListener {

    private TextView mTvMoney;
    private ImageView mIvPre;
    private LinearLayout mLlNext;
    private ImageView mIvBack;
    private FrameLayout mFlMore;
    private TextView mTvGold;
    private TextView mTvBottomGold;
    private ItemTitleView mItemBasic;
    private TextView mTvMaterial;
    private EditItemView mItemNickname;
    private EditItemView mItemSex;
    private EditItemView mItemAge;
    private EditItemView mItemHeight;
    private EditItemView mItemWeight;
    private EditItemView mItemHometown;
    private EditItemView mItemJob;
    private EditItemView mItemEducation;
    private EditItemView mItemIncome;

    private TextView mTvEdit;
    private TextView mTvSign;
    private NumberProgressView progress;

    private boolean isShowGold = false;
    /**
     * Completion flag read from the last upload reply in checkComplete; it gates the one-time
     * popup in showGoldeDialog.
     */
    private boolean isComplete = false;
    /**
     * Last profile loaded by the presenter; it is null until the first load succeeds, and
     * updateUserInfo and updateCompleteState do nothing while it is null.
     */
    UserDetailsInfoBean mDetailInfo;

    /**
     * Pending fields for upload, keyed by a server field name taken from a row's tag or from a
     * literal such as nickname, emotion or professionV2. No code here removes entries, so each
     * upload resends every field edited earlier together with type.
     */
    private final Map<String, Object> mDataMap = new WeakHashMap<>();
    /**
     * Request code for the more-info screen; only this code, not the 0 used by mFlMore, makes
     * onActivityResult reload the profile.
     */
    private final int REQ_CODE_EDIT_MORE = 0X100;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view, which is how mPresenter gets
        // injected.
        DaggerUserInfoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_edit_basicinfo;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views must be bound before initListener runs, since it attaches listeners to the fields
        // initView assigns; the profile load comes last so its callback finds every view ready.
        initView();
        initListener();

        if(mPresenter != null){
            mPresenter.loadUserAllInfo(LoginUserService.getInstance().getId(), "");
        }
    }

    private void initListener(){
        mIvBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Instead of finishing directly, posts the edit_complete tag that onComplete
                // subscribes to; that path only calls finish, skipping the result and the
                // update_user_info event that killMyself sends.
                EventBus.getDefault().post("", "edit_complete");
            }
        });

        mIvPre.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Leaves through killMyself so the caller gets RESULT_OK and other screens get
                // update_user_info.
                killMyself();
            }
        });

        mItemNickname.setOnClickListener(v -> {
            // The row's tag is passed as the current text, and a null tag becomes an empty string;
            // the result comes back under request code 1001 in onActivityResult.
            String tag = v.getTag() == null ? "" : v.getTag().toString();
            RouterHelper.jumpSimpleInfoEditActivityForResult(EditBasicInfoActivity.this, 1001, getString(R.string.nickname), tag, getString(R.string.hint_nickname), 9);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mTvEdit.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Seeds the long-text editor with the sign currently shown; its result returns
                // under request code 1003.
                RouterHelper.jumpLongTextEditActivityForResult(EditBasicInfoActivity.this, 1003, getString(R.string.friends_voice), mTvSign.getText().toString(), 36);
            }
        });

        mLlNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Uses REQ_CODE_EDIT_MORE so that returning with RESULT_OK reloads the profile
                // here.
                RouterHelper.jumpEditMoreInfo(EditBasicInfoActivity.this, REQ_CODE_EDIT_MORE);
            }
        });

        mFlMore.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Opens the same screen with request code 0, which has no case in
                // onActivityResult, so no reload follows.
                RouterHelper.jumpEditMoreInfo(EditBasicInfoActivity.this, 0);
            }
        });

        // These rows share onClick, which routes by the row's tag and label; the sex row gets no
        // listener and cannot be edited from this screen.
        mItemHeight.setOnClickListener(this);
        mItemWeight.setOnClickListener(this);
        mItemHometown.setOnClickListener(this);
        mItemEducation.setOnClickListener(this);
        mItemIncome.setOnClickListener(this);
        mItemJob.setOnClickListener(this);
        mItemAge.setOnClickListener(this);
    }

    private void initView(){
        mTvMoney = findViewById(R.id.tv_money);
        mIvPre = findViewById(R.id.iv_pre);
        mLlNext = findViewById(R.id.ll_next);
        mIvBack = findViewById(R.id.iv_back);
        mFlMore = findViewById(R.id.fl_more);
        mTvGold = findViewById(R.id.tv_gold);
        mTvBottomGold = findViewById(R.id.tv_gold_bottom);
        mItemBasic = findViewById(R.id.item_basic);
        mTvMaterial = findViewById(R.id.tv_material);
        mItemNickname = findViewById(R.id.item_nickname);
        mItemSex = findViewById(R.id.item_sex);
        mItemAge = findViewById(R.id.item_age);
        mItemHeight = findViewById(R.id.item_height);
        mItemWeight = findViewById(R.id.item_weight);
        mItemHometown = findViewById(R.id.item_hometown);
        mItemJob = findViewById(R.id.item_job);
        mItemEducation = findViewById(R.id.item_education);
        mItemIncome = findViewById(R.id.item_income);
        mTvEdit = findViewById(R.id.tv_edit);
        mTvSign = findViewById(R.id.tv_sign);
        progress = findViewById(R.id.np_numberProgressBar);

        // The reward text depends on the login user's sex: a count with a gold label for male
        // users, otherwise an amount in yuan with the bottom label cleared.
        if(LoginUserService.getInstance().isMale()){
            mTvBottomGold.setText(getString(R.string.gold));
            mTvMoney.setText("3");
        }else{
            mTvBottomGold.setText("");
            mTvMoney.setText(0.1 + getString(R.string.yuan));
        }

        mItemBasic.setGold(4);
    }

    private void updateUserInfo(){
        if(mDetailInfo == null){
            return;
        }
        //昵称
        mItemNickname.setValue(mDetailInfo.getNickname());

        //个性签名
        if(!TextUtils.isEmpty(mDetailInfo.getIntro())){
            mTvSign.setText(mDetailInfo.getIntro());
        }

        //检测性别
        String sexStr;
        // Sex codes 1, 2 and 3 map to man, lady and secrecy; any other value shows the empty
        // placeholder.
        if(mDetailInfo.getSex() == 1){
            sexStr = getStringById(R.string.man);
        }else if(mDetailInfo.getSex() == 2){
            sexStr = getStringById(R.string.lady);
        }else if(mDetailInfo.getSex() == 3){
            sexStr = getStringById(R.string.edit_info_secrecy);
        }else{
            sexStr = getStringById(R.string.personal_detail_empty);
        }
        mItemSex.setValue(sexStr);
        // Each row's tag is the server field key that onClick passes on as the mDataMap key, so
        // changing a tag changes which field an edit uploads.
        mItemSex.setTag("sex");

        //年龄
        if(mDetailInfo.getOld() > 0){
            int age = mDetailInfo.getOld();
            String str = MessageFormat.format(getStringById(R.string.user_old), age + "");
            mItemAge.setValue(str);
        }else{
            mItemAge.setValue(getStringById(R.string.personal_detail_empty));
        }
        // The age row is tagged birthday because the picker uploads a birth date, not an age.
        mItemAge.setTag("birthday");

        //身高
        if(mDetailInfo.getHeight() == 0){
            // For height, weight, education and income, zero means not set; positive codes for
            // education and income are resolved one-based through getStringByNum.
            mItemHeight.setValue(getStringById(R.string.unset));
        }else{
            int h = mDetailInfo.getHeight();
            mItemHeight.setValue(MessageFormat.format("{0}cm", h));
        }
        mItemHeight.setTag("height");

        //体重
        if(mDetailInfo.getWeight() == 0){
            mItemWeight.setValue(getStringById(R.string.unset));
        }else{
            int w = mDetailInfo.getWeight();
            mItemWeight.setValue(MessageFormat.format("{0}kg", w));
        }
        mItemWeight.setTag("weight");

        //家乡
        if(TextUtils.isEmpty(mDetailInfo.getHometown())){
            mItemHometown.setValue(getStringById(R.string.unset));
        }else{
            mItemHometown.setValue(mDetailInfo.getHometown());
        }
        mItemHometown.setTag("hometown");

        //学历
        if(mDetailInfo.getEducation() == 0){
            mItemEducation.setValue(getStringById(R.string.unset));
        }else{
            int profession = mDetailInfo.getEducation();
            mItemEducation.setValue(getStringByNum(R.array.mine_education, profession));
        }
        mItemEducation.setTag("education");

        //职业
        if(mDetailInfo.getProfessionV2() != null){
            // When professionV2 is present it is resolved from its string form and the first
            // sub-item's name is shown, and a bean without sub-items shows unset; otherwise the
            // numeric profession code is looked up in mine_position.
            ProfessionTypeBean bean = ProfessionTypeUtils.getProfessionTypeBeanWithIds(this, mDetailInfo.getProfessionV2Str());
            if(bean == null || bean.getSubDatas() == null || bean.getSubDatas().size() == 0){
                mItemJob.setValue(getStringById(R.string.unset));
            }else{
                mItemJob.setValue(bean.getSubDatas().get(0).getName());
            }
        }else{
            if(mDetailInfo.getProfession() == 0){
                mItemJob.setValue(getStringById(R.string.unset));
            }else{
                mItemJob.setValue(getStringByNum(R.array.mine_position, mDetailInfo.getProfession()));
            }
        }
        // Tagged professionV2 in both branches, so any job edit uploads under that key.
        mItemJob.setTag("professionV2");

        //年收入
        if(mDetailInfo.getIncome() == 0){
            mItemIncome.setValue(getStringById(R.string.unset));
        }else{
            mItemIncome.setValue(getStringByNum(R.array.mine_income, mDetailInfo.getIncome()));
        }
        mItemIncome.setTag("income");

        progress.setProgress(mDetailInfo.getCompleteProgress());
        // Runs after every row is filled because updateCompleteState reads the displayed job and
        // sign text, not only mDetailInfo.
        updateCompleteState();
    }

    private void updateCompleteState(){
        //完成信息填充
        if(mDetailInfo != null){
            // The basic section counts as complete only when every listed field is set; job and
            // sign are judged from what the views show, so a job that could not be resolved counts
            // as missing.
            if(!TextUtils.isEmpty(mDetailInfo.getNickname()) && mDetailInfo.getOld() > 0
                    && mDetailInfo.getHeight() > 0 && mDetailInfo.getWeight() > 0
                    && !TextUtils.isEmpty(mDetailInfo.getHometown()) &&
                    mDetailInfo.getIncome() > 0 && mDetailInfo.getEducation() > 0
                    && !TextUtils.equals(mItemJob.getValue(), getString(R.string.unset))
                    && !TextUtils.isEmpty(mTvSign.getText())){
                mItemBasic.setComplete(true);
            }else{
                mItemBasic.setComplete(false);
            }
            //生活环境，同居意愿，约会偏好 全填好了才显示进入下一页按钮
            if(mDetailInfo.getTongju() > 0 && mDetailInfo.getJuzhu() > 0&& mDetailInfo.getYuehui() > 0){
                mFlMore.setVisibility(View.VISIBLE);
            }else{
                mFlMore.setVisibility(View.GONE);
            }

        }
    }

    private String getStringByNum(int resId, int position){
        String nums[] = getResources().getStringArray(resId);
        // Server codes are one-based: position 3 returns nums[2]; zero, negatives or a code past
        // the array end fall back to unset.
        if(position > 0 && (position <= nums.length)){
            return nums[position - 1];
        }
        return getStringById(R.string.unset);
    }

    @Override
    public void onClick(View v) {
        // The cast holds because initListener attaches this listener only to EditItemView rows; a
        // row with no tag opens nothing.
        EditItemView view = (EditItemView)v;
        if(view.getTag() != null){
            showItemSelectDialog(view.getTag().toString(), view, view.getName(), view.getValue());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void showItemSelectDialog(String key, EditItemView view, String name, String value) {
        // Dispatch compares the row's visible label with string resources, not the key, so
        // changing a label resource changes which editor opens.
        if(name.equals(getString(R.string.birthday))){
            showTimePickerView(view, key);
        } else if(name.equals(getString(R.string.job))){
            RouterHelper.jumpChoiceProfessionActivityForResult(this, 1009, view.getValue());
        } else if(name.equals(getString(R.string.hometown))){
            showCityPickerView(view, key);
        } else if (name.equals(getString(R.string.nickname))) {
            RouterHelper.jumpSimpleInfoEditActivityForResult(EditBasicInfoActivity.this, 1001, getString(R.string.nickname), value, getString(R.string.hint_nickname), 9);
        } else if (name.equals(getString(R.string.monologue))) {
            String sign = value;
            // Placeholder texts are cleared so the editor opens empty instead of showing unset or
            // the empty marker as content.
            if (sign.equals(getString(R.string.unset)) || sign.equals(getString(R.string.personal_detail_empty))) {
                sign = "";
            }
            RouterHelper.jumpLongTextEditActivityForResult(this, 1003, getString(R.string.monologue), sign, 36);
        } else {
            // A label that matches no branch below keeps this one-item list holding an empty
            // string, and every list keeps the initial choice of 1.
            String items[] = {""};
            int select = 1;
            if(name.equals(getString(R.string.height))){
                // The initial choice is lower for users whose sex code is 2; weight below follows
                // the same rule with a 30 to 100 kg range.
                items = createHeightWeight(140, 220, "cm");
                select = 30;
                if(LoginUserService.getInstance().getSex() == 2){
                    select = 20;
                }
            } else if(name.equals(getString(R.string.weight))){
                items = createHeightWeight(30, 100, "kg");
                select = 25;
                if(LoginUserService.getInstance().getSex() == 2){
                    select = 15;
                }
            } else if(name.equals(getString(R.string.edu))){
                items = getResources().getStringArray(R.array.mine_education);
            }else if(name.equals(getString(R.string.annual_income))){
                items = getResources().getStringArray(R.array.mine_income);
            }else if(name.equals(getString(R.string.living_info))){
                items = getResources().getStringArray(R.array.mine_dwelling_state);
            }else if(name.equals(getString(R.string.premarital_cohabitation))){
                items = getResources().getStringArray(R.array.mine_premarital_cohabitation);
            }else if(name.equals(getString(R.string.accept_date))){
                items = getResources().getStringArray(R.array.mine_appointments);
            }

            UserInfoSelectPopup pop = new UserInfoSelectPopup(this, items, select);
            pop.showPopupWindow();
            pop.setOnConfirmClickListener((text, position) -> {
                if(name.equals(getString(R.string.height)) || name.equals(getString(R.string.weight))){
                    // Strips the two-character unit (both cm and kg are two characters), so 172cm
                    // is stored and shown as 172.
                    text = text.substring(0, text.length() - 2);
                    mDataMap.put(key, text);
                    view.setValue(text);
                }else{
                    // Other lists send the popup's position, which is already one-based, matching
                    // how getStringByNum reads server values.
                    mDataMap.put(key, position);
                    view.setValue(text);
                }
                // Every confirm uploads at once; there is no separate save step.
                uploadInfo();
            });
        }
    }

    private String[] createHeightWeight(int min, int max, String unit){
        // Both ends are included: 140 to 220 gives 220 - 140 + 1 = 81 entries, from 140cm to
        // 220cm.
        int size = max - min + 1;
        String heights[] = new String[size];
        for(int i = 0; i < size; i++){
            heights[i] = (i + min) +unit;
        }
        return heights;
    }

    @SuppressWarnings("ConstantConditions")
    private void showTimePickerView(EditItemView view, String key){
        List<Integer> integerList = new ArrayList<>();
        // Ages 18 to 60 with an exclusive bound of 61, so 43 entries, and index i holds age 18 +
        // i.
        for (int i = 18; i < 61; i++){
            integerList.add(i);
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            int option = Calendar.getInstance().get(Calendar.YEAR) - 18;
            // Maps picker index to a birth year: index 0 is age 18, so year = this year - 18 -
            // index, e.g. index 7 gives January 1st of the year 25 years ago. Only the year carries
            // meaning; month and day are always 01.
            mDataMap.put(key, (option - options1) + "-" + "01" + "-01");
            // The row shows the age (index plus 18), while the map holds the birth date built
            // above.
            view.setValue(MessageFormat.format("{0}{1}", options1 + 18, view.getContext().getString(R.string.user_ege)));
            uploadInfo();
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setDividerColor(Color.parseColor("#E6E6E6"))
                .setContentTextSize(20)
                .setItemVisibleCount(18)
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setTitleText("年龄会影响推荐给你的人群，请如实填写")
                .setTitleSize(12)
                .setTitleColor(getResources().getColor(R.color.color_999999))
                .setCancelText(getString(R.string.btn_cancel))
                .setTitleText(getString(R.string.old_tips))
                .setTitleColor(Color.parseColor("#999999"))
                .setTitleSize(12)
                .setSubmitText(getString(R.string.btn_confirm))
                .setSubmitColor(getResources().getColor(R.color.color_4872FF))
                .setLabels(view.getContext().getString(R.string.user_ege), "", "")//设置选中项的label
                .build();
        pvOptions.setSelectOptions(7);
        pvOptions.setPicker(integerList);
        pvOptions.show();
    }

    private void showCityPickerView(EditItemView view, String key) {
        List<String> options1Items = new ArrayList<>();
        List<List<String>> options2Items = new ArrayList<>();

        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        // Reads the bundled city.json through GetJsonDataUtil each time the picker opens, and Gson
        // turns it into a list of provinces with their cities.
        String JsonData = getJsonDataUtil.getJson(this, "city.json");//获取city.json文件数据

        ArrayList<AreaBean> jsonBean = new Gson().fromJson(JsonData, new TypeToken<ArrayList<AreaBean>>(){}.getType());

        //循环数据，拿到省份和城市
        for (AreaBean area: jsonBean) {
            // Builds two parallel lists, so options2Items.get(i) holds the cities of the province
            // at options1Items.get(i), which is the shape the linked two-level picker needs.
            options1Items.add(area.getName());

            List<AreaBean.CityBean> cityList = area.getCityList();

            //城市二级列表
            List<String> cityOptions2Items = new ArrayList<>();
            for (AreaBean.CityBean city: cityList) {
                cityOptions2Items.add(city.getName());
            }
            options2Items.add(cityOptions2Items);
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // Only the city name is stored and shown; the chosen province is dropped.
            mDataMap.put(key, options2Items.get(options1).get(options2));
            view.setValue(options2Items.get(options1).get(options2));
            uploadInfo();
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setDividerColor(Color.parseColor("#E6E6E6"))
                .setContentTextSize(20)//设置选项item文字大小
                .setItemVisibleCount(18)//设置显示个数
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setCancelText(getString(R.string.btn_cancel))
                .setSubmitText(getString(R.string.btn_confirm))
                .setSubmitColor(getResources().getColor(R.color.color_4872FF))
                .build();

        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    private void uploadInfo(){
        // Does nothing without a presenter or when no fields are pending.
        if(mPresenter != null && mDataMap.size() > 0){
            if(mDataMap.containsKey("birthday")){
                String birthday = mDataMap.get("birthday").toString();
                // Shows a hint when the stored birth date starts with either of these two years;
                // the upload still goes ahead.
                if(birthday.startsWith("1960") || birthday.startsWith("2003")){
                    Toaster.show("真实的年龄更有助于找到合适的TA哦");
                }
            }
            isShowGold = true;
            // Adds type 1 to the same map, so it also stays in mDataMap for later uploads.
            mDataMap.put("type", 1);
            mPresenter.uploadUserInfo(mDataMap);
        }
    }

    @Override
    public void operateSuccess(int type, Object data) {
        // OPERATE_ALL_INFO is the full profile load; OPERATE_UPLOAD_USER_INFO follows an upload
        // and triggers a reload so the screen reflects the saved values.
        if(type == UserInfoPresenter.OPERATE_ALL_INFO){
            if(data instanceof UserDetailsInfoBean){
                mDetailInfo = (UserDetailsInfoBean)data;
                updateUserInfo();
            }
        }else if(type == UserInfoPresenter.OPERATE_UPLOAD_USER_INFO){
            showSuccess(true);
            // The reply's completion flag is stored before the reload is requested.
            checkComplete(data);
            if(mPresenter != null){
                mPresenter.loadUserAllInfo(LoginUserService.getInstance().getId(), "");
            }
        }
    }

    private void showGoldeDialog(String num, String text){
        // An empty amount shows no popup.
        if(TextUtils.isEmpty(num)){
            return;
        }
        EditGoldPopup goldPopup = new EditGoldPopup(this, num, text);
        goldPopup.showPopupWindow();
        goldPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // A per-user preference flag limits the follow-up popup to one showing: it appears
                // when isComplete is true and the flag is still 0, and the flag is set to 1 before
                // it is shown.
                String key = "info_complete_" + LoginUserService.getInstance().getId();
                int value = SPHelper.getIntergerSF(getApplicationContext(), key, 0);
                if(isComplete && value == 0){
                    SPHelper.setIntergerSF(getApplicationContext(), key, 1);
                    TakeShotPopup popup = new TakeShotPopup(EditBasicInfoActivity.this, v -> {
                        // Any tapped view whose tag is not cancel closes this screen through
                        // killMyself and opens the main screen.
                        if (!((String)v.getTag()).equals("cancel")){
                            killMyself();
                            RouterHelper.jumpMainActivity(EditBasicInfoActivity.this, 0);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    popup.showPopupWindow();
                }
            }
        });
    }

    private void checkComplete(Object data){
        try {
            // The reply is parsed from its string form; a missing isComplete reads as false, while
            // a parse failure leaves isComplete at its previous value.
            JSONObject temp = new JSONObject(data.toString());
            isComplete = temp.optBoolean("isComplete");
            temp.optInt("isFinish");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // In both cases the flag is copied into the stored login user info.
        LoginUserService.getInstance().getLoginUerInfo().setShoot(isComplete);
        LoginUserService.getInstance().setLoginUserInfo();
    }

    @Subscriber(tag = "edit_red_bag")
    public void onEdit(Map<String, String> data) {
    }

    @Subscriber(tag = "edit_complete")
    public void onComplete(String data){
        // Plain finish: unlike killMyself, no result is set and no update_user_info event is
        // posted.
        finish();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showSuccess(boolean isSuccess) {

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then killMyself posts the event and sets RESULT_OK.
        super.onBackPressed();
        killMyself();
    }

    @Override
    public void killMyself() {
        // Tells subscribers of update_user_info to refresh, then reports RESULT_OK to the caller.
        EventBus.getDefault().post("","update_user_info");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getStringById(int resId) {

        return super.getStringById(resId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns are handled; a cancelled editor leaves both the row and the map
        // unchanged.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 1001:		//昵称
                    if (data != null) {
                        String content = data.getStringExtra("result");
                        mItemNickname.setValue(content);

                        String tmp = content;
                        // Line breaks are removed from the uploaded nickname, but the row shows
                        // the text as it was returned.
                        if (tmp != null && !TextUtils.isEmpty(tmp))
                            tmp = tmp.replaceAll("\n", "").replace("\r", "");
                        mDataMap.put("nickname", tmp);
                        uploadInfo();
                    }
                    break;
                case 1003:		//独白
                    if(data != null){
                        String result = data.getStringExtra("result");
                        mTvSign.setText(result);
                        // The sign is uploaded under the key emotion.
                        mDataMap.put("emotion", result);
                    }
                    // Runs even when no intent came back: the completion check re-reads the sign
                    // from mTvSign, and uploadInfo sends whatever fields are pending.
                    updateCompleteState();
                    uploadInfo();
                    break;
                case 1009:		//职业
                    if(data != null){
                        String professionJson = data.getStringExtra("result");
                        ProfessionTypeBean bean = ProfessionTypeUtils.getProfessionTypeBeanWithIds(this, professionJson);

                        // The result is applied only when its JSON resolves to a profession with
                        // at least one sub-item; otherwise neither the row nor the map changes.
                        if(bean != null && bean.getSubDatas() != null && bean.getSubDatas().size() != 0){
                            mItemJob.setValue(bean.getSubDatas().get(0).getName());
                            mDataMap.put("professionV2", professionJson);
                            uploadInfo();
                        }
                    }
                    break;
                case REQ_CODE_EDIT_MORE:
                    if(mPresenter != null){
                        // The more-info screen saves its own fields, so the profile is reloaded to
                        // refresh the completion state and the more button.
                        mPresenter.loadUserAllInfo(LoginUserService.getInstance().getId(), "");
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
