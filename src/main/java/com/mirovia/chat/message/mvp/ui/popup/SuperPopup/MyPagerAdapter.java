/*
 * Serves a caller-built list of page views to a ViewPager. It never creates or inflates pages:
 * each position hands back the same View object, and that object is also the key used to match
 * pages. The list is not copied, so it must not change while the pager uses it.
 */
package com.mirovia.chat.message.mvp.ui.popup.SuperPopup;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of ready-made page views (the airdrop / red packet pages of
 * {@link SuperPopup} and the rule pages of the rule popup); page i is views.get(i).
 */
public class MyPagerAdapter extends PagerAdapter {

    private final List<View> mViews;

    public MyPagerAdapter(List<View> views) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The object returned by instantiateItem is the page view itself, so matching is an
        // identity check.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        // The view is added only when it has no parent. This avoids adding a view twice, which
        // throws IllegalStateException when the view is still attached.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Detaching the view lets the next instantiateItem for this position add the same view
        // back.
        container.removeView((View) object);
    }
}
