/*
 * Holds the image and two text views of a list's empty-state row, looking each one up once when
 * the holder is built so an adapter can set them later without repeated lookups.
 */
package com.mirovia.chat.commonsdk.widget.recylerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.commonsdk.R;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public ImageView ivEmpty;

    public TextView tvEmpty, tvTip;

    public EmptyViewHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    private void initView(View view) {
        ivEmpty = view.findViewById(R.id.ivEmpty);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        tvTip = view.findViewById(R.id.tvTip);
    }
}
