/*
 * Shows a warning dialog built from JSON in the "object" intent extra. The text can carry cursor
 * entries, whose keys are replaced by values and coloured with touchable spans. Dagger setup in
 * setupActivityComponent fills mPresenter before initData runs. initView binds the views, and
 * updateView fills them once. The confirm button only finishes the activity, and presenter results
 * are ignored.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.expose.wdget.floatview.FateMatchPromptHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.model.entity.dialog.CommonWarningData;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;
import com.mirovia.chat.tuikit.helper.CallNoticeHelper;
import com.mirovia.chat.tuikit.helper.MessageNoticeHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.component.qumui.QMUISpanTouchFixTextView;
import com.tencent.qcloud.tim.uikit.component.qumui.link.QMUITouchableSpan;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomCursorData;

import java.util.ArrayList;
import java.util.List;

public class CommonWarningDialogActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {


    private TextView tvTitle;
    private QMUISpanTouchFixTextView tvMessage;
    private ImageView ivIcon;
    private Button btnConfirm;

    /**
     * Builds the message component with this activity as the contract view and injects it, which
     * assigns the MessagePresenter field through the matching members injector.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMessageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_common_warning;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        // The dialog can be closed only by the confirm button, not by a tap outside it.
        setFinishOnTouchOutside(false);
        // The extra must hold JSON for CommonWarningData, because updateView reads its fields
        // directly.
        String obj = getIntent().getStringExtra("object");
        CommonWarningData data = new Gson().fromJson(obj, CommonWarningData.class);
        updateView(data);
    }


    private void initView() {
        tvTitle=findViewById(R.id.tvTitle);
        tvMessage=findViewById(R.id.tvMessage);
        ivIcon=findViewById(R.id.ivIcon);
        btnConfirm=findViewById(R.id.btnConfirm);
    }

    private void updateView(CommonWarningData data){
        tvTitle.setText(data.title);
        // The plain message is set first and is replaced by the spanned text below only when
        // cursor entries exist.
        tvMessage.setText(data.message);
        if(data.cursor!=null){
            String message = data.message;
            List<Integer> posList = new ArrayList<>();
            for (CustomCursorData customCursorData : data.cursor) {
                // Entries with a null key or value are skipped and add -1, so posList stays as long
                // as data.cursor.
                if(customCursorData.key!=null&&customCursorData.value!=null){
                    // indexOf runs on the text after earlier substitutions and finds only the
                    // first occurrence, while replace swaps every occurrence. For example, with
                    // "Hi {n}" and key "{n}" mapped to "Ann", pos is 3 and the message becomes "Hi
                    // Ann".
                    int pos=message.indexOf(customCursorData.key);
                    message=message.replace(customCursorData.key,customCursorData.value);
                    posList.add(pos);
                } else {
                    posList.add(-1);
                }
            }
            SpannableString ss=new SpannableString(message);
            // Emoji handling is applied to the substituted text before the colour spans are
            // attached.
            FaceManager.handlerEmojiText(ss);
            // This loop walks every cursor entry and indexes posList by the same i; skipped entries
            // hold -1.
            int size = data.cursor.size();
            for (int i = 0; i < size; i++) {
                CustomCursorData customCursorData = data.cursor.get(i);
                int start = posList.get(i);
                // end covers the inserted value: with start 3 and value "Ann", end is 6. A skipped
                // entry keeps -1 for both, so the check below rejects it.
                int end = start < 0 ? start : start+customCursorData.value.length();
                if(start >= 0 && end >= 0 && end > start) {
                    // textColor is used for both the normal and pressed text colour, with
                    // "#FF3E3E" when it is empty. Both backgrounds are fully transparent.
                    QMUITouchableSpan span = new QMUITouchableSpan(Color.parseColor(TextUtils.isEmpty(customCursorData.textColor) ? "#FF3E3E" : customCursorData.textColor),
                            Color.parseColor(TextUtils.isEmpty(customCursorData.textColor) ? "#FF3E3E" : customCursorData.textColor),
                            Color.parseColor("#00000000"), Color.parseColor("#00000000")) {
                        // The empty handler means a tap on a highlighted part only shows the
                        // pressed colours.
                        @Override
                        public void onSpanClick(View widget) {

                        }
                    };
                    ss.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            tvMessage.setText(ss);
            tvMessage.setNeedForceEventToParent(true);
            //设置点击效果
            tvMessage.setMovementMethodDefault();
        }

        // With no img, ivIcon keeps whatever the layout gives it.
        if(!TextUtils.isEmpty(data.img)){
            GlideUtil.load(ivIcon,data.img);
        }

        btnConfirm.setOnClickListener(v->{
            killMyself();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume hides the message, call and match prompt overlays, so none of them shows on
        // top of this dialog.
        MessageNoticeHelper.getInstance().hide();
        CallNoticeHelper.getInstance().hide();
        FateMatchPromptHelper.getInstance().hide();
    }


    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before reaching the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int stringId) {
        return super.getStringById(stringId);
    }

    /**
     * Presenter results are ignored, because this dialog sends no requests.
     */
    @Override
    public void operateSuccess(int operate_type, Object object) {

    }
}
