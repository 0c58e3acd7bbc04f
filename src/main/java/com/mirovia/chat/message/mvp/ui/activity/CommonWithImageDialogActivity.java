/*
 * Shows a dialog with a title, a subtitle, an image banner and one action button, all read from
 * JSON in the "object" intent extra. initView binds the views and sets up the close icon and the
 * banner's image loading. updateView then fills them from the parsed data. The button routes to a
 * web page or a native screen depending on the data's type, then finishes the activity.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.bean.CommonWithImageData;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.expose.router.RouteUtils;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.wdget.floatview.FateMatchPromptHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;
import com.mirovia.chat.tuikit.helper.CallNoticeHelper;
import com.mirovia.chat.tuikit.helper.MessageNoticeHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

public class CommonWithImageDialogActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

    private Banner banner;
    private Button btnConfirm;
    private ImageView ivCancel;
    private TextView tvMessage;
    private TextView tvTitle;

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
        return R.layout.activity_common_with_image;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        // The extra must hold JSON for CommonWithImageData, because updateView calls its getters
        // directly.
        String obj = getIntent().getStringExtra("object");
        CommonWithImageData data = new Gson().fromJson(obj, CommonWithImageData.class);
        updateView(data);
    }


    private void initView() {
        ivCancel = findViewById(R.id.ivCancel);
        tvTitle = findViewById(R.id.tvTitle);
        tvMessage = findViewById(R.id.tvMessage);
        banner = findViewById(R.id.banner);
        btnConfirm = findViewById(R.id.btnConfirm);

        // The close icon finishes the activity without running the button's action.
        ivCancel.setOnClickListener(v -> {
            killMyself();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        banner.setBannerStyle(1);
        banner.setBannerAnimation(Transformer.DepthPage);
        // Each banner image is loaded with rounded corners, using 6 dp converted to pixels for the
        // image view's context.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GlideUtil.loadRoundImage(path, imageView, ArmsUtils.dip2px(imageView.getContext(), 6));
            }
        });
    }

    private void updateView(CommonWithImageData data) {
        tvTitle.setText(data.getTitle());
        tvMessage.setText(data.getSubTitle());

        // The banner receives the URL list first and is hidden afterwards when that list is null
        // or empty.
        banner.update(data.getUrls());
        btnConfirm.setText(data.getBtnTitle());

        if (data.getUrls() == null || data.getUrls().size() == 0) {
            banner.setVisibility(View.GONE);
        }

        btnConfirm.setOnClickListener(v -> {
            // Type 1 opens action as a web page, and type 2 opens action as a native route with
            // actionParameter and the source tag "other". Any other type only closes the dialog.
            if (data.getType() == 1) {
                RouterHelper.jumpWebActivity(v.getContext(), data.getAction(), "");
            } else if (data.getType() == 2) {
                RouteUtils.jumpToNativeActivity(v.getContext(), data.getAction(), data.getActionParameter(), "other");
            }

            // The dialog finishes after the navigation call, so the new screen starts from this
            // activity's context.
            killMyself();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume hides the message, call and match prompt overlays, so none of them shows
        // over the dialog.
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

    @Override
    public void operateSuccess(int operate_type, Object object) {

    }
}
