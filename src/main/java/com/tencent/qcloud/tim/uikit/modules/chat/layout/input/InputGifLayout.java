/*
 * Shows a tip line above a horizontal strip of GIF thumbnails and passes taps on those thumbnails
 * back to the screen that owns it. Each constructor runs initViews, which inflates the layout,
 * sets up the RecyclerView with spacing and creates a GifAdapter. The adapter's click callbacks
 * are relayed to the single OnGifClickListener stored here. Callers fill the strip with
 * refreshGif, which replaces the list and tip, and add pages with loadMoreGif.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.gif.GifAdapter;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.gif.GifBean;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.List;

public class InputGifLayout extends LinearLayout {

    private TextView mGifTipsText;
    private RecyclerView mGifRecyclerView;
    private GifAdapter mGifAdapter;

    private OnGifClickListener mOnGifClickListener;
    public InputGifLayout(Context context) {
        super(context);
        initViews();
    }

    public InputGifLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public InputGifLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * Each constructor calls this, so the child views and adapter exist as soon as the view is
     * built; refreshGif and loadMoreGif depend on them being non-null.
     */
    private void initViews(){
        inflate(getContext(), R.layout.chat_input_gif_layout, this);
        mGifTipsText = findViewById(R.id.chat_input_gif_tips);
        mGifRecyclerView = findViewById(R.id.chat_input_gif_recyclerView);
        mGifRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false));
        // Only the item at adapter position 0 gets a left inset, while every item gets right, top
        // and bottom insets of 8dp. Neighbouring items are therefore 8dp apart rather than 16dp,
        // and the first item has 8dp on both sides.
        mGifRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childPosition = parent.getChildAdapterPosition(view);
                int space = ScreenUtil.getPxByDp(8);
                if(childPosition == 0){
                    outRect.left = space;
                }
                outRect.top = space;
                outRect.bottom = space;
                outRect.right = space;
            }
        });


        mGifRecyclerView.setHasFixedSize(true);

        mGifAdapter = new GifAdapter();
        mGifAdapter.setOnItemClickListener(new GifAdapter.OnItemClickListener() {
            @Override
            public void onClickGif(GifBean item) {
                // Taps that arrive before setOnGifClickListener is called are dropped, not queued.
                if(mOnGifClickListener != null){
                    mOnGifClickListener.onClickGif(item);
                }
            }

            @Override
            public void onClickMore(int offset) {
                if(mOnGifClickListener != null){
                    mOnGifClickListener.onClickGifMore(offset);
                }
            }
        });
        mGifRecyclerView.setAdapter(mGifAdapter);
    }

    /**
     * Replaces both the tip text and the whole GIF list; an empty list makes the adapter show its
     * single "no results" cell.
     */
    public void refreshGif(boolean isShowMore,String tip,List<GifBean> gifList){
        mGifTipsText.setText(tip);
        mGifAdapter.refreshGif(gifList,isShowMore);
    }
    /**
     * Appends a page to the current list and leaves the tip text unchanged.
     */
    public void loadMoreGif(boolean isShowMore,List<GifBean> gifList){
        mGifAdapter.loadMoreGif(gifList,isShowMore);
    }

    public void setOnGifClickListener(OnGifClickListener onGifClickListener) {
        mOnGifClickListener = onGifClickListener;
    }

    public interface OnGifClickListener{
        void onClickGifMore(int offset);
        void onClickGif(GifBean gifBean);
    }
}
