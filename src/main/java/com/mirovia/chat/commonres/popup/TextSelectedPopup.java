package com.mirovia.chat.commonres.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.commonres.R;
import com.mirovia.chat.commonres.adapter.TextAdapter;
import com.mirovia.chat.commonres.adapter.TextEntity;
import com.mirovia.chat.commonres.listener.OnItemClickListener;

import java.util.List;

/**
 * Drop-down list popup that shows TextEntity rows in a RecyclerView through TextAdapter. It hands
 * the tapped row's title string to a listener set with setOnItemClickListener, then closes. The
 * listener field is read at click time, so it may be set after construction.
 */
public class TextSelectedPopup extends PopupWindow {

    private OnItemClickListener<String> mOnItemClickListener;

    public TextSelectedPopup(Context context, List<TextEntity> strings) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_text_select, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        TextAdapter adapter = new TextAdapter(strings);
        // Dismissal comes after the callback; without a listener a tap just closes the popup.
        adapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onClick(String title) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(title);
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        setContentView(contentView);

        setAnimationStyle(R.style.UpPopupAnimation);
        // A non-null background, with focusable and outside touchable, lets an outside tap or the
        // back key close the window.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
    }

    public void setOnItemClickListener(OnItemClickListener<String> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void showAsDropUp(View anchorView, int xoff, int yoff) {
        anchorView.getLocationOnScreen(new int[2]);
        // Anchors the window to anchorView through PopupWindow.showAsDropDown.
        showAsDropDown(anchorView);
    }
}
