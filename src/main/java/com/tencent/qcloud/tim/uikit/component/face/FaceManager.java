package com.tencent.qcloud.tim.uikit.component.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the face groups of the kit's CustomFaceConfig and renders face text: a face with a
 * picture is drawn in place of its filter text; a unicode emoji is already its own text.
 */
public class FaceManager {

    private static final String TAG = "FaceManager";

    /**
     * One list of Emoji per configured group, in the config's order.
     */
    private static final List<List<Emoji>> sGroupEmojis = new ArrayList<>();
    private static final List<Emoji> sPictureEmojis = new ArrayList<>();

    /**
     * Reads the configured groups; pictures are loaded from assets. Called by TUIKit.init.
     */
    public static void loadFaceFiles() {
        sGroupEmojis.clear();
        sPictureEmojis.clear();
        CustomFaceConfig config = TUIKit.getConfigs().getCustomFaceConfig();
        if (config == null) {
            return;
        }
        Context context = TUIKit.getAppContext();
        for (CustomFaceGroup group : config.getFaceGroups()) {
            List<Emoji> emojis = new ArrayList<>();
            for (CustomFace face : group.getFaces()) {
                Emoji emoji = new Emoji();
                emoji.setFilter(face.getFaceName());
                emoji.setDesc(face.getFaceName());
                emoji.setWidth(face.getFaceWidth());
                emoji.setHeight(face.getFaceHeight());
                if (!group.isUnicodeEmoji() && !TextUtils.isEmpty(face.getAssetPath()) && context != null) {
                    emoji.setIcon(loadAssetBitmap(context, face.getAssetPath()));
                    if (emoji.getIcon() != null) {
                        sPictureEmojis.add(emoji);
                    }
                }
                emojis.add(emoji);
            }
            sGroupEmojis.add(emojis);
        }
    }

    private static Bitmap loadAssetBitmap(Context context, String path) {
        try (InputStream is = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            TUIKitLog.w(TAG, "face asset not found: " + path);
            return null;
        }
    }

    /**
     * The faces of every group, one list per group.
     */
    public static List<List<Emoji>> getFaceGroups() {
        return sGroupEmojis;
    }

    /**
     * Faces of the first group (the default emoji page).
     */
    public static List<Emoji> getEmojiList() {
        return sGroupEmojis.isEmpty() ? new ArrayList<>() : sGroupEmojis.get(0);
    }

    /**
     * Shows text in textView with faces drawn. When typing (an EditText being edited) the cursor
     * is put back at the end.
     */
    public static void handlerEmojiText(TextView textView, String text, boolean typing) {
        if (textView == null) {
            return;
        }
        if (text == null) {
            text = "";
        }
        SpannableString spannable = new SpannableString(text);
        handlerEmojiText(spannable);
        textView.setText(spannable);
        if (typing && textView instanceof EditText) {
            ((EditText) textView).setSelection(textView.getText().length());
        }
    }

    /**
     * Puts the picture of every face found in spannable over its filter text, in place.
     */
    public static void handlerEmojiText(Spannable spannable) {
        if (spannable == null || sPictureEmojis.isEmpty()) {
            return;
        }
        String text = spannable.toString();
        Context context = TUIKit.getAppContext();
        for (Emoji emoji : sPictureEmojis) {
            String filter = emoji.getFilter();
            if (TextUtils.isEmpty(filter)) {
                continue;
            }
            int start = text.indexOf(filter);
            while (start >= 0) {
                spannable.setSpan(new ImageSpan(context, emoji.getIcon()), start, start + filter.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.indexOf(filter, start + filter.length());
            }
        }
    }
}
