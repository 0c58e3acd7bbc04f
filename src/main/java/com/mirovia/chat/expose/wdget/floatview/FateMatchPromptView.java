/*
 * A banner view that asks the user to turn on fate matching. Clicking confirm posts a status of 1
 * to the set-chat-up endpoint. On a reply with code 0 it saves the fate-match state as 1 and hides
 * the banner through FateMatchPromptHelper's disable flag. Clicking cancel sets the same flag
 * without sending any request or saving anything. FateMatchPromptHelper puts text into the banner
 * through updateView.
 */
package com.mirovia.chat.expose.wdget.floatview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.JsonObject;
import com.hjq.toast.Toaster;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.ConfigService;
import com.mirovia.chat.commonsdk.utils.OkHttpUtils;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FateMatchPromptView extends androidx.constraintlayout.widget.ConstraintLayout {

    TextView tvTitle;
    TextView tvDesc;
    Button btnConfirm;
    ImageView btnCancel;

    public FateMatchPromptView(Context context) {
        this(context, null);
    }

    public FateMatchPromptView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FateMatchPromptView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor ends here. The layout's views are looked up only after inflate has
     * added them as children of this view.
     */
    public FateMatchPromptView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        inflate(context, R.layout.float_fate_match_prompt, this);
        setBackgroundColor(Color.parseColor("#FBF6FD"));

        tvTitle = findViewById(R.id.tvTitle);
        tvDesc = findViewById(R.id.tvDesc);
        btnConfirm = findViewById(R.id.btnConfirm);
        btnCancel = findViewById(R.id.btnCancel);

        btnConfirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The request body is the JSON {"status":1}.
                JsonObject object = new JsonObject();
                object.addProperty("status", 1);
                String url = ConfigConstants.BASE_URL + "/user/set-chat-up";

                OkHttpUtils.getInstance().postData(url, object.toString(), new OkHttpUtils.CallBackData() {
                    @Override
                    public void onResponse(String url1, String data) {
                        // The callback receives the URL it answers, so replies for any other
                        // request are ignored.
                        if (!TextUtils.equals(url, url1)) {
                            return;
                        }

                        // A reply without a "code" key shows no toast, and JSON that cannot be
                        // parsed is only printed. In both cases the banner stays as it is.
                        try {
                            JSONObject o = new JSONObject(data);
                            if (o.has("code")) {
                                // post queues the toast and the helper update on the thread that
                                // owns this view, whatever thread delivers the callback.
                                FateMatchPromptView.this.post(() -> {
                                    // Only code 0 counts as success, and any other value shows the
                                    // failure toast.
                                    if (o.optInt("code") == 0) {
                                        Toaster.show(R.string.tips_success);
                                        ConfigService.saveFateMatchState(getContext(), 1);
                                        // Disabling goes through the helper so its flag is set
                                        // too, which keeps the banner hidden on later activity
                                        // attaches.
                                        FateMatchPromptHelper.getInstance().setDisable(true);
                                    }else{
                                        Toaster.show(R.string.tips_failed);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String url) {
                        // On a network failure the flag does not change, so the banner stays up
                        // and the user can try again.
                        Toaster.show(R.string.tips_failed);
                    }
                });
            }
        });

        btnCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Dismisses the banner only in this helper's memory. The saved fate-match state is
                // not written.
                FateMatchPromptHelper.getInstance().setDisable(true);
            }
        });
    }

    /**
     * The third argument becomes the label of the confirm button.
     */
    public void updateView(String title, String desc, String text) {
        tvTitle.setText(title);
        tvDesc.setText(desc);
        btnConfirm.setText(text);
    }
}
