// Stand-in for saiwu-bigkoo's ConvenientBanner (com.bigkoo.convenientbanner.holder.Holder), which the
// package registry does not serve. Written from the project's callers.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One page of a {@link com.bigkoo.convenientbanner.ConvenientBanner}: finds its views, then shows an item. */
public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    /** Looks up the page's views; called from the constructor. */
    protected abstract void initView(View itemView);

    /** Shows {@code data} in the page. */
    public abstract void updateUI(T data);
}
