/*
 * Bottom-anchored full-screen dialog for writing a comment on one trend, acting as the view for
 * the trend presenter that Dagger injects in setupFragmentComponent. Callers set the trend and the
 * optional callback before showing it, because initView and the send button read them. Send hands
 * non-empty text to the presenter, which reports back through operateSuccess. A type 4 result with
 * a payload bumps the trend's counters, notifies the callback, opens the trend's detail page,
 * hides the keyboard and closes the dialog 200 ms later. The keyboard is raised 200 ms after each
 * resume and hidden on every dismiss.
 */
package com.mirovia.chat.trend.mvp.ui.popup;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputEditText;
import com.jess.arms.base.SampleApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.TrendsBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.di.component.DaggerTrendComponent;
import com.mirovia.chat.trend.mvp.contract.TrendContract;
import com.mirovia.chat.trend.mvp.presenter.TrendPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class TrendCommendFragmentDialog extends YiQiBaseDialogFragment<TrendPresenter> implements TrendContract.View {

    private Button btnComment;
    private TextInputEditText etComment;
    private View rootView;
    private TextView tvCommentHint;

    private TrendsBean trendsBean;
    private TrendCommendCallBack trendCommendCallBack;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTrendComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Data pushed through setData is ignored; the dialog takes its trend only through
     * setTrendsBean.
     */
    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the no-title style with the module's dialog theme before the dialog is created.
        this.setStyle(STYLE_NO_TITLE, R.style.FragmentDialog);
    }

    public void setTrendCommendCallBack(TrendCommendCallBack trendCommendCallBack) {
        this.trendCommendCallBack = trendCommendCallBack;
    }

    public void setTrendsBean(TrendsBean trendsBean) {
        this.trendsBean = trendsBean;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window dialogWindow = getDialog().getWindow();
            if (dialogWindow != null) {
                // No dim, and a full-screen window with a translucent background color, so taps
                // outside the input land on the root view, whose click listener dismisses the
                // dialog.
                dialogWindow.setDimAmount(0F);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setWindowAnimations(com.mirovia.chat.commonsdk.R.style.AlphaDialog_Animation);
                dialogWindow.setBackgroundDrawableResource(R.color.color_66000000);
                ViewGroup.LayoutParams params = dialogWindow.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;   //设置宽度
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes((WindowManager.LayoutParams) params);
            }
        }
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_trend_comment, container, false);

        btnComment = view.findViewById(R.id.btnComment);
        etComment = view.findViewById(R.id.etComment);
        tvCommentHint = view.findViewById(R.id.tv_comment_hint);
        rootView = view.findViewById(R.id.fl_root);

        etComment.requestFocus();
        etComment.setFocusable(true);
        etComment.setFocusableInTouchMode(true);
        etComment.setHint(R.string.hint_comment);

        btnComment.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Keeps the keyboard up even when the text is empty and nothing is sent.
                DeviceUtils.showSoftKeyboard(getActivity(), etComment);

                String comment = etComment.getText().toString();

                if (TextUtils.isEmpty(comment)) {
                    return;
                }

                // No request goes out until setTrendsBean has been called, and the counter updates
                // in operateSuccess rely on that bean.
                if (mPresenter != null && trendsBean != null) {
                    mPresenter.comment(trendsBean.getId(), comment, "", trendsBean.getU_id(), trendsBean.getC_type(), trendsBean.getC_type(), trendsBean.getImgs());
                }
            }
        });

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        if (trendsBean != null) {
            // Shows the hint only when the current user is not male, the trend's sex field is "1",
            // the trend is not banned and it has no replies yet. Any failed check, or a missing
            // trend, hides it. initData repeats the same check.
            if (!LoginUserService.getInstance().isMale() && TextUtils.equals(trendsBean.getSex(), "1") && !trendsBean.isBannedPost() && trendsBean.replyCount == 0) {
                tvCommentHint.setVisibility(View.VISIBLE);
            } else {
                tvCommentHint.setVisibility(View.GONE);
            }
        } else {
            tvCommentHint.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (trendsBean != null) {
            if (!LoginUserService.getInstance().isMale() && TextUtils.equals(trendsBean.getSex(), "1") && !trendsBean.isBannedPost() && trendsBean.replyCount == 0) {
                tvCommentHint.setVisibility(View.VISIBLE);
            } else {
                tvCommentHint.setVisibility(View.GONE);
            }
        } else {
            tvCommentHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        // 4: comment posted
        if (operate_type == 4) {
            if (obj != null) {
                etComment.setText("");
                // Updates the shared bean in place, so the callback and any other holder of this
                // object see the new counts.
                trendsBean.setComments(trendsBean.getComments() + 1);
                trendsBean.replyCount++;
                if (trendCommendCallBack != null) {
                    trendCommendCallBack.onSendCommentSuccess(trendsBean);
                }

                RouterHelper.jumpTrendsDetailActivity(getActivity(), trendsBean.getId());
            }

            // Runs even when obj is null, so a type 4 result without a payload still closes the
            // dialog without touching the counters.
            DeviceUtils.hideSoftKeyboard(getActivity(), etComment);

            // The delay lets the keyboard hide before closing; the activity check skips dismissing
            // once the activity is destroyed.
            etComment.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && !getActivity().isDestroyed()) {
                        dismiss();
                    }
                }
            }, 200);
        }


    }

    @Override
    public void onResume() {
        super.onResume();

        // Delayed 200 ms after every resume and issued through the application context.
        etComment.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SampleApplication.getApplication() != null) {
                    DeviceUtils.showSoftKeyboard(SampleApplication.getApplication(), etComment);
                }

            }
        }, 200);
    }

    @Override
    public void dismiss() {
        if (SampleApplication.getApplication() != null) {
            DeviceUtils.hideSoftKeyboard(SampleApplication.getApplication(), etComment);
        }
        // An IllegalStateException from the base dismiss, which fragment transactions throw after
        // state has been saved, is swallowed so closing does not crash.
        try {
            super.dismiss();
        } catch (IllegalStateException e) {

        }
    }

    /**
     * These overrides only delegate to the base class.
     */
    @Override
    public void show(FragmentManager fm, String tag) {
        super.show(fm, tag);
    }

    @Override
    public void showMessage(@NonNull String message) {
        super.showMessage(message);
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
    public void showSuccess(boolean success) {
        super.showSuccess(success);
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives the same bean after its comment and reply counters were incremented.
     */
    public interface TrendCommendCallBack {
        void onSendCommentSuccess(TrendsBean trendsBean);
    }
}
