/*
 * Shows a full-window prompt with cover images from the DatingBean list passed in the "object"
 * extra, and offers to start a video match or to close. While it is open it posts "stop" under the
 * "video_match" EventBus tag, and it posts "start" on destroy, so listeners can pause for its
 * lifetime. A Handler and a Runnable created as field initializers cycle the covers: initView
 * schedules the first tick, each tick schedules the next one, and onDestroy removes it. A "don't
 * remind" toggle writes a flag to shared preferences for each user and day.
 */
package com.mirovia.live.mvp.ui.activity.c2c;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.expose.net.entity.DatingBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.SPHelper;
import com.mirovia.live.R;
import com.mirovia.live.di.component.DaggerMainComponent;
import com.mirovia.live.mvp.contract.MainContract;
import com.mirovia.live.mvp.presenter.MainPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class BeforeVideoMatchActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Counts the rotation ticks. It is incremented before use, so the first tick shows the list
     * from offset 1 rather than 0.
     */
    int index = 0;

    /**
     * Prefix of the shared-preference key that the toggle writes. The full key adds today's date
     * and the user id.
     */
    public static String SP_VIDEO_MATCH_OPEN = "sp_video_match_open";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_before_video_match;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().post("stop", "video_match");
    }

    private ImageView ivHint;
    private boolean select;

    private ArrayList<DatingBean> list;

    @Override
    public void initData(Bundle savedInstanceState) {

        // This may be null when the extra is absent. initView and the runnable both check for null
        // before they use it.
        list = (ArrayList<DatingBean>) getIntent().getSerializableExtra("object");

        Timber.d("TEST," + list);


        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        initView();

        // A tap outside the window finishes the activity. onDestroy still runs, so the rotation
        // stops and "start" is posted.
        setFinishOnTouchOutside(true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            // Removing the pending callback ends the chain of ticks. Without it the runnable would
            // keep posting and keep updating the views of a finished activity.
            handler.removeCallbacks(runnable);
            handler = null;
            runnable = null;
        }

        EventBus.getDefault().post("start", "video_match");
    }

    private void initView() {

        ivHint = findViewById(R.id.iv_hint);
        findViewById(R.id.ll_no_hint).setOnClickListener(v -> {

            @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            String currentTime = dateFormat.format(Calendar.getInstance().getTime());

            // Each tap flips select, and the stored value is its inverse. A checked box saves
            // false and an unchecked one saves true. The day/month/year part of the key means a
            // new day, or another user, reads a different key.
            select = !select;

            if (select) {
                ivHint.setImageResource(R.drawable.pop_recommend_select);
            } else {
                ivHint.setImageResource(R.drawable.pop_recommend_unselect);
            }
            SPHelper.setBooleanSF(this, SP_VIDEO_MATCH_OPEN + "_" + currentTime + "_" + LoginUserService.getInstance().getId(), !select);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        iv1 = findViewById(R.id.iv1);
        iv2 = findViewById(R.id.iv2);
        iv3 = findViewById(R.id.iv3);

        tv_name = findViewById(R.id.tv_name);

        // With three or more items, the first three covers fill iv1 to iv3. With exactly one item,
        // the side slots are hidden (INVISIBLE keeps their space), and the middle slot shows that
        // item with its nickname. With two items, an empty list or null, nothing is filled here.
        if (list != null) {
            if (list.size() >= 3) {


                GlideUtil.loadRoundImage(list.get(0).getVideoCover(), R.drawable.default_head, iv1, QMUIDisplayHelper.dpToPx(12));
                GlideUtil.loadRoundImage(list.get(1).getVideoCover(), R.drawable.default_head, iv2, QMUIDisplayHelper.dpToPx(12));
                GlideUtil.loadRoundImage(list.get(2).getVideoCover(), R.drawable.default_head, iv3, QMUIDisplayHelper.dpToPx(12));

            } else if (list.size() == 1) {
                findViewById(R.id.iv1father).setVisibility(View.INVISIBLE);
                findViewById(R.id.iv3father).setVisibility(View.INVISIBLE);

                GlideUtil.loadCircleImage(list.get(0).getVideoCover(), iv2);

                tv_name.setText(list.get(0).getNickname());
            }
        }


        // The handler and runnable are field initializers, so they already exist at this point.
        // The first tick fires after 1000 ms, and the runnable then reposts itself at 2000 ms.
        handler.postDelayed(runnable, 1000);

        findViewById(R.id.tv_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Starts the match screen first and then closes this prompt, whose onDestroy posts
                // "start" to "video_match".
                RouterHelper.jumpVideoMatchActivity(BeforeVideoMatchActivity.this, 0, "");

                onBackPressed();

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        findViewById(R.id.iv_video_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // A video card count above zero selects the first label. Zero or less selects the second.
        boolean hasVideoCard = LoginUserService.getInstance().getLoginUerInfo().getVideoCard() > 0;

        TextView tvAccept = findViewById(R.id.tv_accept);

        if (hasVideoCard) {
            tvAccept.setText("免费和她们视频");
        } else {
            tvAccept.setText("接收她们的邀请");
        }


    }

    /**
     * A Handler built with no arguments binds to the looper of the thread that constructs the
     * activity, so posted runnables run on that thread. The override only delegates to the
     * superclass.
     */
    Handler handler = new Handler() {
        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {

            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    };

    ImageView iv1, iv2, iv3;

    TextView tv_name;

    // Rotates the shown covers and nickname every two seconds
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            index++;

            if (list != null && !list.isEmpty()) {
                // Trace with 5 items on the first tick: index 1 gives i = 1. iv1 loads item 1, iv2
                // loads item 2 and iv3 loads item 3. iv1 is then reloaded as a circle from item 1,
                // and the name shows item 2. The modulo keeps every position in range as index
                // grows.
                int i = index % list.size();
                Timber.d("a" + i);
                if (list.size() >= 3) {
                    GlideUtil.loadRoundImage(list.get(i).getVideoCover(), R.drawable.default_head, iv1, QMUIDisplayHelper.dpToPx(12));
                    i += 1;

                    GlideUtil.loadRoundImage(list.get(i % list.size()).getVideoCover(), R.drawable.default_head, iv2, QMUIDisplayHelper.dpToPx(12));
                    GlideUtil.loadRoundImage(list.get((i + 1) % list.size()).getVideoCover(), R.drawable.default_head, iv3, QMUIDisplayHelper.dpToPx(12));
                    GlideUtil.loadCircleImage(list.get((i - 1) % list.size()).getVideoCover(), iv1);

                    tv_name.setText(list.get(i % list.size()).getNickname());
                } else if (list.size() == 1) {
                    GlideUtil.loadRoundImage(list.get(i % list.size()).getVideoCover(), R.drawable.default_head, iv2, QMUIDisplayHelper.dpToPx(12));

                    tv_name.setText(list.get(0).getNickname());
                }
            }


            // The tick reposts itself on every run, so the cycle continues until onDestroy removes
            // it.
            handler.postDelayed(this, 2000);
        }
    };

}
