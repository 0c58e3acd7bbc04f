/*
 * A popup in which a user greets a batch of women at once. The constructor fills the grid adapter
 * and wires three buttons: greet, reload and close. The greeting and reload only reach the
 * listener; the popup stays open for both. After a reload, the caller passes the new batch back
 * through updateData.
 */
package com.mirovia.chat.mvp.ui.activity.popup;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.mirovia.chat.R;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.mvp.ui.activity.adapter.GridLadyAdapter;
import com.mirovia.chat.expose.model.UserBean;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup offered to new male users: a grid of women (all selected by default) and one button that
 * greets every selected one with the greeting shown in the popup. "Change" asks the listener to
 * load another batch.
 */
public class AccostedLadyPopup extends BasePopupWindow {

    private GridView gvLadies;
    private TextView tvGreeting;
    private GridLadyAdapter adapter;
    private OnAccostedListener onAccostedListener;

    public AccostedLadyPopup(Context context, List<UserBean> ladies) {
        super(context);
        gvLadies = findViewById(R.id.gvLadies);
        tvGreeting = findViewById(R.id.tvGreeting);
        View btnAccost = findViewById(R.id.btnAccost);
        View tvReload = findViewById(R.id.tvReload);
        View ivClose = findViewById(R.id.ivClose);

        // A null list is replaced with an empty one, so the adapter always has a list to show.
        adapter = new GridLadyAdapter(context, ladies == null ? new ArrayList<>() : ladies);
        gvLadies.setAdapter(adapter);

        // Taps outside do not close the popup, so it only goes away through the close icon or the
        // caller.
        setOutSideDismiss(false);

        btnAccost.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                List<UserBean> selected = adapter.getSelectedUserList();
                // Nothing is sent when every woman has been unselected.
                if (selected.isEmpty()) {
                    return;
                }
                if (onAccostedListener != null) {
                    // The selection is copied, so the listener's list is not affected by later
                    // changes in the adapter. The greeting is read at the moment of the click.
                    onAccostedListener.onAccosted(new ArrayList<>(selected), tvGreeting.getText().toString());
                }
            }
        });
        tvReload.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (onAccostedListener != null) {
                    // The tag "reload" is fixed. The popup stays open, waiting for updateData with
                    // the new batch.
                    onAccostedListener.onReload("reload");
                }
            }
        });
        ivClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }
        });
    }

    /**
     * Replaces the shown women with a new batch.
     */
    public void updateData(List<UserBean> ladies) {
        // A null batch is ignored and the current women stay on screen.
        if (ladies != null) {
            adapter.update(ladies);
        }
    }

    public void setOnAccostedListener(OnAccostedListener onAccostedListener) {
        this.onAccostedListener = onAccostedListener;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_accosted_lady);
    }

    public interface OnAccostedListener {
        /**
         * @param users the selected women
         * @param msg   the greeting to send them
         */
        void onAccosted(List<UserBean> users, String msg);

        void onReload(String tag);
    }
}
