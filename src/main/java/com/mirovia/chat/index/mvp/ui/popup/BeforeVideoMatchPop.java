/*
 * Shows a modal popup that offers video matching, built from a JSON array of DatingBean parsed in
 * the constructor. The constructor parses the list, blocks outside dismissal and wires the views
 * in initView. It then posts "stop" under the "video_match" tag and raises the static IS_SHOW
 * flag; dismiss undoes both by posting "start" and clearing the flag. initView fills the covers
 * once and starts a Handler loop whose Runnable advances index every two seconds to rotate the
 * covers, name and info text. Both accept controls route to the video match screen, while the
 * close icon and the no-hint toggle write per-user preferences.
 */
package com.mirovia.chat.index.mvp.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.expose.Constance;
import com.mirovia.chat.expose.net.entity.DatingBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.SPHelper;
import com.mirovia.chat.index.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.simple.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

import timber.log.Timber;

public class BeforeVideoMatchPop extends BasePopupWindow {

    /**
     * Parsed from the constructor's JSON and may be null; initView and the runnable both check for
     * that before reading it.
     */
    private ArrayList<DatingBean> list;
    private TextView lottieAnimationView;
    /**
     * Toggle state of the no-hint option; starts false and flips on each click of ll_no_hint.
     */
    private boolean select;
    /**
     * Static, so one value is shared by all instances: true from the end of construction until
     * dismiss runs.
     */
    public static boolean IS_SHOW = false;
    /**
     * Prefix of the per-day preference key written by the no-hint toggle, which appends the
     * formatted date and the user id.
     */
    public static String SP_VIDEO_MATCH_OPEN = "sp_video_match_open";
    /**
     * Rotation counter, incremented before use, so the first tick shows the list starting at
     * position 1.
     */
    int index = 0;
    ImageView iv1;
    ImageView iv2;
    ImageView iv3;
    TextView tv_name;
    private ImageView ivHint;
    private TextView tvInfo;

    public BeforeVideoMatchPop(Context context, String jsonInfo) {
        super(context);
        Gson gson = new Gson();
        list = gson.fromJson(jsonInfo, new TypeToken<List<DatingBean>>() {
        }.getType());
        Timber.d("TEST," + list);
        // Outside taps neither dismiss the popup nor pass through, so it closes only through its
        // own controls.
        setOutSideDismiss(false);
        setOutSideTouchable(false);
        initView();
        // Listeners on the "video_match" tag receive "stop" here and the matching "start" from
        // dismiss.
        EventBus.getDefault().post("stop", "video_match");
        IS_SHOW = true;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_before_video_match);
    }

    private void initView() {
        ivHint = findViewById(R.id.iv_hint);
        tvInfo = findViewById(R.id.tv_info);
        findViewById(R.id.ll_no_hint).setOnClickListener(view -> {
            // Today's date in dd/MM/yyyy form makes the stored key apply to the current day only,
            // and the user id makes it apply to the current user only.
            String str = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
            select = !select;
            if (select) {
                // The tag mirrors select so that the close handler can read the choice from the
                // view.
                ivHint.setTag(true);
                ivHint.setImageResource(R.drawable.pop_recommend_select);
            } else {
                ivHint.setTag(false);
                ivHint.setImageResource(R.drawable.pop_recommend_unselect);
            }
            // Stores the inverse of the toggle: checking the option writes false under today's
            // key, and unchecking it writes true back.
            SPHelper.setBooleanSF(getContext(), SP_VIDEO_MATCH_OPEN + "_" + str + "_" + LoginUserService.getInstance().getId(), !select);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        iv1 = findViewById(R.id.iv1);
        iv2 = findViewById(R.id.iv2);
        iv3 = findViewById(R.id.iv3);
        tv_name = findViewById(R.id.tv_name);
        if (list != null) {
            // With three or more entries, the first three covers fill the three slots. With one or
            // two, only the middle slot is used, the outer slots are hidden but keep their space,
            // and the name and age come from the first entry. An empty list leaves the layout
            // untouched.
            if (list.size() >= 3) {
                GlideUtil.loadRoundImage(list.get(0).getVideoCover(), R.drawable.default_head, iv1, QMUIDisplayHelper.dpToPx(12));
                GlideUtil.loadRoundImage(list.get(1).getVideoCover(), R.drawable.default_head, iv2, QMUIDisplayHelper.dpToPx(12));
                GlideUtil.loadRoundImage(list.get(2).getVideoCover(), R.drawable.default_head, iv3, QMUIDisplayHelper.dpToPx(12));
            } else if (list.size() == 1 || list.size() == 2) {
                findViewById(R.id.iv1father).setVisibility(View.INVISIBLE);
                findViewById(R.id.iv3father).setVisibility(View.INVISIBLE);
                GlideUtil.loadCircleImage(list.get(0).getVideoCover(), iv2);
                tv_name.setText(list.get(0).getNickname());
                // The info line is the age with its suffix, and the height in centimetres is
                // appended only when it is present.
                if (TextUtils.isEmpty(list.get(0).getHeight())){
                    tvInfo.setText(list.get(0).getAge() + "岁");
                }else {
                    tvInfo.setText(list.get(0).getAge() + "岁|" + list.get(0).getHeight() + "cm");
                }
            }

        }

        // Runs the first rotation tick after 1 ms and the runnable then reschedules itself, so
        // with three or more items the initial covers are replaced almost at once by the list
        // starting at index 1.
        handler.postDelayed(runnable, 1);
        findViewById(R.id.tv_accept).setOnClickListener(v -> {
            // Passes 0 and an empty string to the router; a click on the lottie view does the
            // same.
            RouterHelper.jumpVideoMatchActivity(findViewById(R.id.tv_accept).getContext(), 0, "");
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        findViewById(R.id.iv_video_close).setOnClickListener(v -> {
            // Only a true tag makes closing record the current time under a per-user key; the tag
            // stays null until the toggle is first clicked, which counts as not set.
            if (ivHint.getTag() != null && ivHint.getTag().equals(true)) {
                SPHelper.setLongSF(getContext(), Constance.SP.SP_VIDEO_MATCH_OPEN + LoginUserService.getInstance().getId(), System.currentTimeMillis());
            }
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        TextView view = findViewById(R.id.tv_accept);

        lottieAnimationView = findViewById(R.id.lottie_animation_view);
        lottieAnimationView.setOnClickListener(v -> {
            RouterHelper.jumpVideoMatchActivity(findViewById(R.id.tv_accept).getContext(), 0, "");
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        boolean videoCard = false;
        // A positive video card count swaps the priced accept text for the lottie view; zero or
        // less shows tv_accept with the gold price.
        if (LoginUserService.getInstance().getLoginUerInfo().getVideoCard() > 0) {
            videoCard = true;
        }
        if (videoCard) {
            lottieAnimationView.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        } else {
            // The price is read from SPUtils as a string and inserted unchanged into the second,
            // smaller line.
            String consumeModey = SPUtils.getInstance().getString("KEY_VIDEO_CONSUME_GOLD_30");
            // Builds two white spans whose 18 dp and 12 dp font sizes are converted to pixels.
            SpanUtils.with(view)
                    .append("接收她们的邀请")
                    .setForegroundColor(Color.parseColor("#ffffff"))
                    .setFontSize((int) DeviceUtils.dpToPixel(getContext(), 18))
                    .append("\n（" + consumeModey + "金币)")
                    .setForegroundColor(Color.parseColor("#ffffff"))
                    .setFontSize((int) DeviceUtils.dpToPixel(getContext(), 12))
                    .create();
            view.setVisibility(View.VISIBLE);
            lottieAnimationView.setVisibility(View.GONE);
        }

    }

    /**
     * Created without a Looper argument, so it uses the looper of the thread that constructs the
     * popup, and the rotation runs there.
     */
    Handler handler = new Handler() {
        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {

            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    };

    // Rotates the shown covers every two seconds
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            index++;
            if (list != null && !list.isEmpty()) {
                // An empty list is skipped so the modulo below never divides by zero.
                int temp = index % list.size();
                Timber.d("a" + (temp));
                // Example with five items and index 4: temp is 4, so the slots show items 4, 0 and
                // 1, and the name and info come from item 0.
                if (list.size() >= 3) {
                    GlideUtil.loadRoundImage(list.get(temp).getVideoCover(), R.drawable.default_head, iv1, QMUIDisplayHelper.dpToPx(12));
                    GlideUtil.loadRoundImage(list.get((temp + 1) % list.size()).getVideoCover(), R.drawable.default_head, iv2, QMUIDisplayHelper.dpToPx(12));
                    GlideUtil.loadRoundImage(list.get((temp + 2) % list.size()).getVideoCover(), R.drawable.default_head, iv3, QMUIDisplayHelper.dpToPx(12));
                    tv_name.setText(list.get((temp + 1) % list.size()).getNickname());
                    // Age and height follow the middle cover, like the name.
                    DatingBean middle = list.get((temp + 1) % list.size());
                    if (TextUtils.isEmpty(middle.getHeight())){
                        tvInfo.setText(middle.getAge() + "岁");
                    }else {
                        tvInfo.setText(middle.getAge() + "岁|" + middle.getHeight() + "cm");
                    }

                } else if (list.size() == 1) {
                    // A single item is reloaded into the middle slot on each tick, and temp is
                    // always 0 here. Two items match neither branch, so their views stay as
                    // initView left them.
                    GlideUtil.loadRoundImage(list.get(temp % list.size()).getVideoCover(), R.drawable.default_head,
                            iv2, QMUIDisplayHelper.dpToPx(12));
                    tv_name.setText(list.get(0).getNickname());
                    if (TextUtils.isEmpty(list.get(0).getHeight())){
                        tvInfo.setText(list.get(0).getAge() + "岁");
                    }else {
                        tvInfo.setText(list.get(0).getAge() + "岁|" + list.get(0).getHeight() + "cm");
                    }
                }
            }
            // Reschedules whatever the list holds; the loop stops only when dismiss removes the
            // callback.
            handler.postDelayed(this, 2000);
        }
    };

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check makes a second dismiss call skip this cleanup, because the first call
        // nulls both handler and runnable.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
            runnable = null;
        }
        // Posted on every dismiss call, paired with the "stop" posted in the constructor.
        EventBus.getDefault().post("start", "video_match");
        IS_SHOW = false;
    }
}
