/*
 * Shows a popup with a swipeable carousel of share posters and lets the user save the current
 * poster or share it as an image. Each poster page is filled by the banner's image loader: it
 * loads the poster picture, draws a QR code for the poster's link, and writes the invitation code
 * text. Each page view passed to the loader is added to mViewList, and a page listener keeps
 * currentPosition in step with the visible page. Save and share both render
 * mViewList.get(currentPosition) into a bitmap. After constructing the popup, callers must call
 * showShareWithImage(), which loads the posters and opens the popup.
 */
package com.mirovia.yi.umsharelib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.mirovia.yi.umsharelib.poster.PosterData;
import com.mirovia.yi.umsharelib.poster.PosterImageLoaderImpl;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.encoding.CorrectionLevel;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SharePosterBoardPopup extends BasePopupWindow implements UMShareListener {
    private ImageView shareClose;
    private View shareMenuSave;
    private View shareMenuWxcircle;
    private View shareMenuWechat;
    private View shareMenuQq;
    private View shareMenuSina;
    private Banner posterBanner;


    /**
     * Index of the selected carousel page, used directly as the index into mViewList and
     * posterList.
     */
    private int currentPosition = 0;
    private OnClickSaveListener mOnClickSaveListener;
    private List<PosterData> posterList;
    /**
     * Page views in the order the loader filled them. It is cleared whenever a new poster list is
     * shown.
     */
    private List<View> mViewList=new ArrayList<>();



    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        shareClose = (ImageView) findViewById(R.id.umeng_share_close);
        posterBanner = (Banner) findViewById(R.id.umeng_share_poster);
        shareMenuSave = findViewById(R.id.umeng_share_menu_save);
        shareMenuWxcircle = findViewById(R.id.umeng_share_menu_wxcircle);
        shareMenuWechat = findViewById(R.id.umeng_share_menu_wechat);
        shareMenuQq = findViewById(R.id.umeng_share_menu_qq);
        shareMenuSina = findViewById(R.id.umeng_share_menu_sina);
        // Sets the banner's indicator style and the depth transition between pages.
        posterBanner.setBannerStyle(1);
        posterBanner.setBannerAnimation(Transformer.DepthPage);
    }

    public void setOnClickSaveListener(OnClickSaveListener onClickSaveListener) {
        mOnClickSaveListener = onClickSaveListener;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Stops the banner when the popup closes.
        posterBanner.releaseBanner();
    }

    /**
     * 显示带有图片的分享dialog
     */
    public void showShareWithImage(List<PosterData> posterList) {
        this.posterList = posterList;
        mViewList.clear();
        posterBanner.setImages(posterList);
        posterBanner.start();
        showPopupWindow();

    }

    /**
     * The view fields assigned in onViewCreated must already be set when this constructor body
     * runs, since it calls methods on them straight away. The unique argument is printed after the
     * invitation code label on every poster.
     */
    public SharePosterBoardPopup(Activity activity,String unique) {
        super(activity);
        mViewList.clear();
        posterBanner.setImageLoader(new PosterImageLoaderImpl() {
            @Override
            public void displayImage(Context context, Object path, View imageView) {
                mViewList.add(imageView);
                PosterData posterData = ((PosterData) path);
                ImageView posterIcon = (ImageView) imageView.findViewById(R.id.poster_icon);
                // The poster image is center-cropped and given corners of 8dp, converted with
                // dip2px. For example, 8dp at density 3.0 gives 24px.
                Glide.with(context)
                        .load(posterData.getImg())
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(dip2px(activity, 8))))
                        .into(posterIcon);

                ImageView qRCodeIcon = (ImageView) imageView.findViewById(R.id.qrCode_icon);
                // The QR code is drawn as a square bitmap 46dp on a side, in black, using the
                // lowest error-correction level.
                int imageSize = dip2px(activity, 46);
                Bitmap bitmap = CodeUtils.createImage(posterData.getQRCodeUrl(), imageSize, imageSize, null, Color.BLACK, CorrectionLevel.L);
                Glide.with(context).load(bitmap).into(qRCodeIcon);
                ((TextView) imageView.findViewById(R.id.invite_code_text)).setText(MessageFormat.format("{0}{1}", context.getString(R.string.invitation_code_tip), unique));
            }
        });

        posterBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        shareMenuSave.setOnClickListener(view -> {
            if (mOnClickSaveListener != null) {
                // Passes the rendered current page to the listener. Without a listener, the tap is
                // only tracked.
                mOnClickSaveListener.onSave(getBitmap(mViewList.get(getRealPosition())));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        shareClose.setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        });
        // Each share button dismisses the popup first and then shares the current page as an
        // image.
        shareMenuWxcircle.setOnClickListener(view -> {
            dismiss();
            share(activity, SHARE_MEDIA.WEIXIN_CIRCLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        shareMenuWechat.setOnClickListener(view -> {
            dismiss();
            share(activity, SHARE_MEDIA.WEIXIN);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        shareMenuQq.setOnClickListener(view -> {
            dismiss();
            share(activity, SHARE_MEDIA.QQ);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        shareMenuSina.setOnClickListener(view -> {
            dismiss();
            share(activity, SHARE_MEDIA.SINA);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    /**
     * Shares the currently selected page as an image. If the platform's app is not installed, it
     * shows a toast instead.
     */
    private void share(Activity activity, SHARE_MEDIA media) {
        if (UMShareAPI.get(activity).isInstall(activity, media)) {
            View view = mViewList.get(getRealPosition());
            // A null entry for the current page stops the share without sending anything.
            if (view==null){
                return;
            }
            UMImage image = new UMImage(activity, getBitmap(view));
            new ShareAction(activity).withMedia(image).setPlatform(media).share();
        } else {
            Toast.makeText(activity.getApplicationContext(), "该应用未安装", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.umeng_socialize_share_poster_dialog);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // Shows the share error's message as a short toast.
        Toast.makeText(getContext().getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    /**
     * Converts dp to pixels, rounding to the nearest value by adding 0.5 before truncating. For
     * example, 46dp at density 2.75 is 126.5, plus 0.5 gives 127px.
     */
    private int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public interface OnClickSaveListener {
        void onSave(Bitmap bitmap);
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap as wide as the view. The view must already be
     * laid out, because its width and height are used for the bitmap size.
     */
    private Bitmap getBitmap(View view) {
        View screenView = view;
        screenView.setDrawingCacheEnabled(true);

        // 可滚动视图按其内容的完整高度截图
        int height = screenView.getHeight();
        // For a NestedScrollView, the height of its first child is used instead. For example, a
        // 800px-tall scroll view with a 2000px child gives a bitmap 2000px high, which captures
        // the whole content.
        if (screenView instanceof NestedScrollView) {
            NestedScrollView scrollView = (NestedScrollView) screenView;
            View child = scrollView.getChildAt(0);
            height = child.getHeight();
        }

        Bitmap bitmap = Bitmap.createBitmap(screenView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screenView.draw(canvas);
        return bitmap;
    }

    private PosterData getCurrentRealData() {
        return posterList.get(currentPosition);
    }

    private int getRealPosition() {
        return currentPosition;
    }

}
