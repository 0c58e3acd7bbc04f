/*
 * Holds the two text views of one calling-code row; they are looked up once, when the holder is
 * made, so binding only has to set their text.
 */
package com.mirovia.chat.login.app.country;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.login.R;

/**
 * Row of the calling-code list (layout item_country): the country name and its code.
 */
public class VH extends RecyclerView.ViewHolder {

    public TextView tvName;
    public TextView tvCode;

    public VH(@NonNull View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tv_name);
        tvCode = itemView.findViewById(R.id.tv_code);
    }
}
