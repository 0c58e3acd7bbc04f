/*
 * Stacks auction raise cards. Each startAuctionAnim call builds a new AuctionAnimView, appends it
 * as the last child of this FrameLayout and starts its animation. Because cards are only ever
 * appended, the newest one is drawn on top, and the card added just before it sits at child index
 * childCount - 2, where AuctionAnimView looks for it to cut its hold short.
 */
package com.mirovia.uikit.chat.layout.auction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AuctionAnimControlLayout extends FrameLayout {

    public AuctionAnimControlLayout(@NonNull Context context) {
        this(context, null);
    }

    public AuctionAnimControlLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuctionAnimControlLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AuctionAnimControlLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void startAuctionAnim(int num, String avatar) {
        AuctionAnimView animView = new AuctionAnimView(getContext());
        // The card is added before startAnim runs, so it is already a child, and the last one,
        // when its raise animation ends and looks up its predecessor.
        addView(animView);
        animView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        animView.startAnim(num, avatar);
    }

}
