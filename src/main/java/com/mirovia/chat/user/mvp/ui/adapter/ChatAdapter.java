/*
 * Feeds a BulletinAdapter with one text row per string, setting the string for the requested
 * position.
 */
package com.mirovia.chat.user.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.mirovia.chat.user.R;

import java.util.List;

import me.bakumon.library.adapter.BulletinAdapter;

public class ChatAdapter extends BulletinAdapter<String> {
    private boolean isRisingStar;

    public ChatAdapter(Context context, List<String> strings, boolean isRisingStar) {
        super(context, strings);
        this.isRisingStar = isRisingStar;
    }

    @Override
    public View getView(int position) {
        // Inflates a fresh row on each call. The text colour follows isRisingStar: white when
        // true, another fixed colour otherwise.
        View rootView = getRootView(R.layout.item_chang_chat);
        TextView textView = rootView.findViewById(R.id.text);
        textView.setText(mData.get(position));
        if (isRisingStar) {
            textView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            textView.setTextColor(Color.parseColor("#72451A"));
        }
        return rootView;
    }
}
