/*
 * A filter popup with an on/off radio group and a three-column grid of heart-match types built
 * from a HeartMatchBean. It sets the starting state from the data and leaves the rest to the
 * caller, who reads the choices and wires the confirm button through the getters.
 */
package com.mirovia.chat.expose.wdget.popup;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.expose.R;
import com.mirovia.chat.expose.model.HeartMatchBean;
import com.mirovia.chat.expose.wdget.CardiacAdapter;

import razerdp.basepopup.BasePopupWindow;

public class CardiacSignalPopup extends BasePopupWindow {

    private RadioGroup rgIsStart;
    private RecyclerView recyclerView;
    private TextView tvConfirm;
    private CardiacAdapter adapter;

    public CardiacSignalPopup(Context context, HeartMatchBean data) {
        super(context);
        rgIsStart = findViewById(R.id.rgIsStart);
        recyclerView = findViewById(R.id.recyclerCardiac);
        tvConfirm = findViewById(R.id.btnConfirm);

        // A switch value of 1 checks the start button, and any other value checks the shut button.
        if (data.getHeartMatchSwitch() == 1) {
            rgIsStart.check(R.id.rbSignalStart);
        } else {
            rgIsStart.check(R.id.rbSignalShut);
        }

        // Marks the first type as selected in the caller's own list, so that selection stays in
        // the bean after the popup closes. A null or empty list is left as it is.
        if (data.getType() != null && !data.getType().isEmpty()) {
            data.getType().get(0).setSelect(true);
        }

        adapter = new CardiacAdapter(data.getType(), context);
        // Three columns, so, for example, seven types fill two full rows and one item in a third
        // row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The adapter holds the type list, so the caller can read which types are selected from here.
     */
    public CardiacAdapter getAdapter() {
        return adapter;
    }

    public RadioGroup getRgIsStart() {
        return rgIsStart;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public TextView getTvConfirm() {
        return tvConfirm;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_signal_filter);
    }
}
