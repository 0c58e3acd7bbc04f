/*
 * Shows an anti-fraud notice, centred on screen and not closable by tapping outside. It shows a
 * rotating banner of the tip's images, and its confirm button stays locked for the number of
 * seconds the tip specifies. A main-looper Handler reposts one Runnable every second; each run
 * decrements time and refreshes the button, and the final run unlocks the button and drops the
 * count from its label. The confirm button is the only control that dismisses the notice.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.model.entity.ScamTips;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.Arrays;

import razerdp.basepopup.BasePopupWindow;

import timber.log.Timber;

/**
 * <pre>
 *     @describe  防诈骗弹窗
 * </pre>
 */
public class AntiFraudDialog extends BasePopupWindow {
    private TextView tvTitle;
    private Banner banner;
    private Button btnConfirm;
    private TextView tvContent;
    /**
     * Seconds still to wait; only the main-thread Runnable changes it.
     */
    private int time;
    private Handler handler = new Handler(Looper.getMainLooper());

    public AntiFraudDialog(Context context, ScamTips scamTips) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        btnConfirm = findViewById(R.id.btn_confirm);
        banner = findViewById(R.id.banner);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setDelayTime(3000);
        time = scamTips.getSecond();
        tvTitle.setText(scamTips.getTitle());
        tvContent.setText(scamTips.getContent());
        // The button is disabled from the start while the countdown is running.
        btnConfirm.setText(scamTips.getBtnTitle() + "（" + time + "）");
        // A tip with zero or negative seconds enables the button at once, but the label keeps
        // showing "(0)" until the first tick replaces it with the plain title.
        btnConfirm.setEnabled(time <= 0);
        btnConfirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }
        });
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Banner paths go to the shared Glide helper as they are, with 16 dp rounded
                // corners.
                GlideUtil.loadRoundImage(path, imageView, QMUIDisplayHelper.dpToPx(16));
            }
        });
        banner.update(Arrays.asList(scamTips.getUrls()));
        // Example with 3 seconds: the label reads (3), then (2) after 1 s and (1) after 2 s. At 3
        // s time reaches 0, the button is enabled with the plain title, and no further run is
        // posted.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                time--;
                Timber.d("time-------%s", time);
                if (time > 0) {
                    btnConfirm.setText(scamTips.getBtnTitle() + "（" + time + "）");
                    btnConfirm.setEnabled(false);
                } else {
                    btnConfirm.setEnabled(true);
                    btnConfirm.setText(scamTips.getBtnTitle());
                }
                if (time > 0) {
                    handler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_antifraud);
    }
}
