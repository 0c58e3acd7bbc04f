// Stand-in for bakumon's BulletinView library (me.bakumon.library.adapter.BulletinAdapter), which the
// package registry does not serve. Written from the project's callers.
package me.bakumon.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Makes the view of each entry of a {@link me.bakumon.library.view.BulletinView}. */
public abstract class BulletinAdapter<T> {

    protected Context mContext;
    protected List<T> mData;

    public BulletinAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data == null ? new ArrayList<>() : data;
    }

    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    /** The view of entry {@code position}. */
    public abstract View getView(int position);

    /** Inflates {@code layoutId} with no parent. */
    protected View getRootView(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }
}
