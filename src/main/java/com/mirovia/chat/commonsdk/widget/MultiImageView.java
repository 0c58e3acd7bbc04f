/*
 * Lays out a grid of rounded images, puts a badge on each image whose flag in a parallel list is
 * 1, and reports taps by index. setList stores the URL and flag lists, derives tile sizes from the
 * shared static MAX_WIDTH and rebuilds the children through initView and createImageView. Until
 * some instance has measured an exact width, initView only adds a placeholder so that onMeasure
 * can run. onMeasure then stores the width and calls setList again, which rebuilds the grid on
 * every measure pass with a non-empty list. Two, three or four images fill one row, and longer
 * lists wrap at four per row.
 */
package com.mirovia.chat.commonsdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.R;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class MultiImageView extends LinearLayout {
    /**
     * 长度 单位为Pixel
     **/
    public static int MAX_WIDTH = 0;
    /**
     * 每次调整图片宽高都要重新设置参数, 所以这里预先定义出来
     **/
    private LayoutParams morePara, rowPara;
    /**
     * 每行第一张图片的布局参数
     **/
    private LayoutParams moreParaColumnFirst;
    /**
     * Parallel to imagesList; a value of 1 at an index shows the badge icon on that image.
     */
    private List<Integer> realList;
    private List<String> imagesList;
    /**
     * Gap between tiles: 6 px as declared, but the one-argument constructor replaces it with 4 dp.
     */
    private int pxImagePadding = /*px*/6;
    /**
     * 单张图最大允许宽高
     **/
    private int pxOneMaxWandH;
    /**
     * 多张图的宽高
     **/
    private int pxMoreWandH = 0;
    /**
     * Columns per row; initView resets it from the image count, and createImageView uses it to
     * find each row's first column.
     */
    private int MAX_PER_ROW_COUNT = /*每行显示最大数*/4;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public MultiImageView(Context context) {
        super(context);
        pxImagePadding = ArmsUtils.dip2px(context, 4);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setList(List<String> lists, List<Integer> realList) throws IllegalArgumentException {
        // Both lists are kept by reference and read by index together, so realList needs an entry
        // for every URL.
        if (lists == null || realList == null) {
            throw new IllegalArgumentException("imageList is null...");
        }
        imagesList = lists;
        this.realList = realList;
        if (MAX_WIDTH > 0) {
            // Tile side = (MAX_WIDTH - 2 × padding) / columns, where the branches give 4 columns
            // for four or more images, 3 for three, 2 for two and 4 for one or none. Example:
            // width 1000 and padding 6 with three images give (1000 - 12) / 3 = 329 px.
            if (imagesList.size() >= 4) {
                pxMoreWandH = (MAX_WIDTH - pxImagePadding * 2) / (imagesList.size() == 2 || imagesList.size() == 3 ? 3 : 4);
            } else if (imagesList.size() == 3) {
                pxMoreWandH = (MAX_WIDTH - pxImagePadding * 2) / (imagesList.size() == 2 || imagesList.size() == 3 ? 3 : 4);
            } else if (imagesList.size() == 2) {
                pxMoreWandH = (MAX_WIDTH - pxImagePadding * 2) / (imagesList.size() == 2 || imagesList.size() == 3 ? 2 : 4);
            } else if (imagesList.size() == 1) {
                pxMoreWandH = (MAX_WIDTH - pxImagePadding * 2) / (imagesList.size() == 2 || imagesList.size() == 3 ? 1 : 4);
            } else {
                pxMoreWandH = (MAX_WIDTH - pxImagePadding * 2) / (imagesList.size() >= 4 ? 4
                        : imagesList.size() == 2 ? 2 : imagesList.size() == 3 ? 3 :
                        4);
            }
            // A single image may span the full measured width.
            pxOneMaxWandH = MAX_WIDTH;
            initImageLayoutParams();
        }
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        // Only an EXACTLY spec yields a width, so the grid is built only when the parent passes an
        // exact width.
        if (width > 0) {
            MAX_WIDTH = width;
            if (imagesList != null && imagesList.size() > 0) {
                // Rebuilds all children during measurement, so the freshly added views are
                // measured by the super call below.
                setList(imagesList, realList);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Determines the width of this view
     *
     * @param measureSpec A measureSpec packed into an int
     * @return The width of the view, honoring constraints from measureSpec
     */
    private int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);

        if (specMode == View.MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else {
            // With UNSPECIFIED or AT_MOST the result stays 0, because min(0, specSize) is 0.
            result = 0;
            if (specMode == View.MeasureSpec.AT_MOST) {
                // Respect AT_MOST value if that was what is called for by
                // measureSpec
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    private void initImageLayoutParams() {
        // The first tile of a row has no left margin; later tiles get pxImagePadding on the left,
        // so gaps appear only between tiles.
        moreParaColumnFirst = new LayoutParams(pxMoreWandH, pxMoreWandH);
        morePara = new LayoutParams(pxMoreWandH, pxMoreWandH);
        morePara.setMargins(pxImagePadding, 0, 0, 0);
        rowPara = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private void initView() {
        this.setOrientation(VERTICAL);
        // Children are rebuilt from scratch on each call.
        this.removeAllViews();
        if (MAX_WIDTH == 0) {
            //为了触发onMeasure()来测量MultiImageView的最大宽度，MultiImageView的宽设置为match_parent
            addView(new View(getContext()));
            return;
        }
        if (imagesList == null || imagesList.size() == 0) {
            return;
        }
        if (imagesList.size() == 1) {
            addView(createImageView(0, false));
        } else {
            int allCount = imagesList.size();
            if (allCount == 4) {
                MAX_PER_ROW_COUNT = 4;
            } else if (allCount == 3) {
                MAX_PER_ROW_COUNT = 3;
            } else if (allCount == 2) {
                MAX_PER_ROW_COUNT = 2;
            } else {
                MAX_PER_ROW_COUNT = 4;
            }
            // Rows are the ceiling of count / columns. Example: 7 images use 4 per row, giving 7 /
            // 4 + 1 = 2 rows, the second holding 7 % 4 = 3 images at positions 4 to 6.
            int rowCount = allCount / MAX_PER_ROW_COUNT + (allCount % MAX_PER_ROW_COUNT > 0 ? 1 : 0);// 行数
            for (int rowCursor = 0; rowCursor < rowCount; rowCursor++) {
                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setLayoutParams(rowPara);
                if (rowCursor != 0) {
                    // Rows after the first get the gap as top padding.
                    rowLayout.setPadding(0, pxImagePadding, 0, 0);
                }
                int columnCount = MAX_PER_ROW_COUNT;// 每行显示的图片数
                if (rowCursor == (rowCount - 1)) {
                    // 最后一行只显示剩余的图片
                    if (allCount % MAX_PER_ROW_COUNT == 0) {
                        columnCount = MAX_PER_ROW_COUNT;
                    } else {
                        columnCount = allCount % MAX_PER_ROW_COUNT;
                    }
                }
                addView(rowLayout);
                int rowOffset = rowCursor * MAX_PER_ROW_COUNT;// 行偏移
                for (int columnCursor = 0; columnCursor < columnCount; columnCursor++) {
                    int position = columnCursor + rowOffset;
                    rowLayout.addView(createImageView(position, true));
                }
            }
        }
    }

    private FrameLayout createImageView(int position, final boolean isMultiImage) {
        // position must be a valid index in both lists.
        String url = imagesList.get(position);
        FrameLayout frameLayout = new FrameLayout(getContext());
        ImageView imageView = new ImageView(getContext());
        ImageView icon = new ImageView(getContext());
        View imageBorder = new View(getContext());
        // The border view is added last to the frame, so it draws over the image and the badge.
        imageBorder.setBackgroundResource(R.drawable.multiimageview_item_stroke_bg);
        if (isMultiImage) {
            // A position divisible by the column count is a row's first tile and takes the params
            // without a left margin; the image and its border share the same params object.
            imageView.setLayoutParams(position % MAX_PER_ROW_COUNT == 0 ? moreParaColumnFirst : morePara);
            imageBorder.setLayoutParams(position % MAX_PER_ROW_COUNT == 0 ? moreParaColumnFirst : morePara);
            // The view id is the URL's hash, so identical URLs give identical ids.
            imageView.setId(url.hashCode());
            imageView.setOnClickListener(new ImageOnClickListener(position));
            if (realList.get(position) == 1) {
                icon.setVisibility(VISIBLE);
                icon.setImageResource(R.drawable.ic_photo_auth);
                // Badge size and offset are raw pixels, not dp.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(36, 36);
                layoutParams.setMargins(18, 18, 0, 0);
                icon.setLayoutParams(layoutParams);
            } else {
                icon.setVisibility(GONE);
            }
            GlideUtil.loadRoundImage(url, imageView, ArmsUtils.dip2px(getContext(), 6));
        } else {
            imageView.setAdjustViewBounds(true);
            int pxOneMax = pxOneMaxWandH;// 单个时最大宽高
            // The size is parsed from "w/<n>/h" and "h/<n>/q" segments in the URL. If a marker is
            // missing, substring throws and the size stays 0.
            int w = 0;
            int h = 0;
            try {
                String param = url.substring(url.indexOf("w/") + 2, url.indexOf("/h"));
                String param1 = url.substring(url.indexOf("h/") + 2, url.indexOf("/q"));
                w = Integer.parseInt(param);
                h = Integer.parseInt(param1);
            }catch (Exception e){
            }
            if (w == 0 || h == 0) {
                imageView.setLayoutParams(new LinearLayout.LayoutParams(pxOneMaxWandH, pxOneMaxWandH));
                imageBorder.setLayoutParams(new LinearLayout.LayoutParams(pxOneMaxWandH, pxOneMaxWandH));
            } else {
                // 按图片宽高比计算显示尺寸
                if (w > h) {
                    // Integer division means w / h > 2 holds only for ratios of 3:1 or more.
                    // Example: with pxOneMax 1000, a 1200×800 image gives 1200 / 800 = 1, so h =
                    // 800 × 1000 / 1200 = 666 and w = 1000; a 3000×900 image gives 3, and h
                    // becomes half the tile size.
                    if (w / h > 2) {
                        h = pxMoreWandH / 2;
                    } else {
                        h = h * pxOneMax / w;
                    }
                    w = pxOneMax;
                } else if (w < h) {
                    // Portrait mirrors the landscape case: height becomes the full width, and
                    // width either scales down proportionally or shrinks to half a tile for 3:1 or
                    // taller.
                    if (h / w > 2) {
                        w = pxMoreWandH / 2;
                    } else {
                        w = w * pxOneMax / h;
                    }
                    h = pxOneMax;
                } else {
                    w = pxOneMax;
                    h = pxOneMax;
                }
                imageView.setLayoutParams(new LinearLayout.LayoutParams(w, h));
                imageBorder.setLayoutParams(new LinearLayout.LayoutParams(w, h));
                if (realList.get(position) == 1) {
                    icon.setVisibility(VISIBLE);
                    icon.setImageResource(R.drawable.ic_photo_auth);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(36, 36);
                    layoutParams.setMargins(18, 18, 0, 0);
                    icon.setLayoutParams(layoutParams);
                } else {
                    icon.setVisibility(GONE);
                }
                imageView.setId(url.hashCode());
                imageView.setOnClickListener(new ImageOnClickListener(position));
                GlideUtil.loadRoundImage(url, imageView, ArmsUtils.dip2px(getContext(), 6));
            }
        }
        // The order of addition sets the drawing order: image, then badge, then border on top.
        frameLayout.addView(imageView);
        frameLayout.addView(icon);
        frameLayout.addView(imageBorder);
        return frameLayout;
    }

    /**
     * Holds the index captured when the tile was built.
     */
    private class ImageOnClickListener implements OnClickListener {
        private int position;

        public ImageOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, position);
            }
            // The click is reported to the Sensors Data analytics helper after the listener runs,
            // whether or not a listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    public interface OnItemClickListener {
        /**
         * @param v
         * @param position 图片索引
         */
        void onItemClick(View v, int position);
    }
}
