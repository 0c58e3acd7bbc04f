/*
 * Reads the extras into fields, fills a ViewPager2 with either trend images or album photos, and
 * keeps mIndex in step with the page on show. mIndex is the shared state: the page-change callback
 * writes it, the counter label shows it, and currentUrl reads it when the save popup downloads a
 * photo. The like button only flips mIsLike and sets the activity result. The album link passes
 * the owner's details to the router. All wiring happens in initData; the other methods are reached
 * from its listeners.
 */
package com.mirovia.chat.trend.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.QMUIStatusBarHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.ImageBean;
import com.mirovia.chat.expose.model.UserPhotoBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.di.component.DaggerMainComponent;
import com.mirovia.chat.trend.mvp.contract.MainContract;
import com.mirovia.chat.trend.mvp.presenter.MainPresenter;
import com.mirovia.chat.trend.mvp.ui.adapter.MyImageViewPagerAdapter;

import java.text.MessageFormat;
import java.util.ArrayList;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * Full-screen viewer of a trend's images ("type" 2: the "list" extra holds {@link ImageBean}s)
 * or of a user's album photos (any other type: {@link UserPhotoBean}s), opened at "index". It
 * shows the owner, the page number, and for a trend a like button: liking returns RESULT_OK and
 * the trend list then sends the like. A tap on the photo closes the viewer, a long press offers to
 * save the photo (with the app's watermark); with "show_list" it links to the owner's album.
 */
public class AlbumBigImageActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {

    /** Type of the "list" extra for trend images; other types are album photos. */
    private static final int TYPE_TREND = 2;

    private int mType;
    private String mFeedId;
    private String mUserId;
    private String mNickname;
    private String mAvatar;
    private boolean mIsLike;
    private boolean mShowList;
    private int mIndex;
    /**
     * Only one of mImages and mPhotos is filled, chosen by mType; the other stays null, so every
     * read checks mType first.
     */
    private ArrayList<ImageBean> mImages;
    private ArrayList<UserPhotoBean> mPhotos;

    private ViewPager2 mViewPager;
    private TextView mTvIndex;
    private TextView mTvLike;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        return R.layout.activity_album_big_image;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extras bundle is replaced by an empty one, so each read below falls back to
        // its default.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // A missing "type" counts as trend images.
        mType = extras.getInt("type", TYPE_TREND);
        mFeedId = extras.getString("id");
        mUserId = extras.getString("user_id");
        mNickname = extras.getString("nickname");
        mAvatar = extras.getString("face_url");
        mIsLike = extras.getBoolean("is_like");
        mShowList = extras.getBoolean("show_list");
        // Defaults to 0, the first photo.
        mIndex = extras.getInt("index");
        if (mType == TYPE_TREND) {
            // Trend images arrive as a Serializable list, hence the unchecked cast; a missing list
            // becomes an empty one.
            mImages = (ArrayList<ImageBean>) extras.getSerializable("list");
            if (mImages == null) {
                mImages = new ArrayList<>();
            }
        } else {
            // Album photos arrive as a Parcelable list; a missing list becomes an empty one.
            mPhotos = extras.getParcelableArrayList("list");
            if (mPhotos == null) {
                mPhotos = new ArrayList<>();
            }
        }

        mViewPager = findViewById(R.id.viewPager);
        mTvIndex = findViewById(R.id.tvIndex);
        mTvLike = findViewById(R.id.tvLike);
        ImageView ivHead = findViewById(R.id.ivHead);
        TextView tvNickname = findViewById(R.id.tvNickname);
        TextView tvAllPhotos = findViewById(R.id.tvAllPhotos);

        // The avatar is drawn with 16 dp corners, converted to pixels.
        GlideUtil.loadRoundImage(mAvatar, ivHead, ArmsUtils.dip2px(this, 16));
        tvNickname.setText(mNickname);
        findViewById(R.id.ivBack).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }
        });

        MyImageViewPagerAdapter.OnClickPhoto onClickPhoto = this::finish;
        // With TYPE_TREND the four-argument constructor takes the ImageBeans; the three-argument
        // one takes the UserPhotoBeans. A tap on a photo closes the viewer in both cases.
        MyImageViewPagerAdapter adapter = mType == TYPE_TREND
                ? new MyImageViewPagerAdapter(this, mImages, onClickPhoto, TYPE_TREND)
                : new MyImageViewPagerAdapter(this, mPhotos, onClickPhoto);
        mViewPager.setAdapter(adapter);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // mIndex follows the page on show so that currentUrl saves the right photo. The
                // label counts from 1, so position 2 of 5 shows "3/5".
                mIndex = position;
                mTvIndex.setText(MessageFormat.format("{0}/{1}", position + 1, adapter.getItemCount()));
            }
        });
        // An index outside the list is not applied, and the pager stays on its first page. Passing
        // false jumps to the page without animation.
        if (mIndex >= 0 && mIndex < adapter.getItemCount()) {
            mViewPager.setCurrentItem(mIndex, false);
        }
        // The label is also set directly so it is correct before any page-change callback runs.
        mTvIndex.setText(MessageFormat.format("{0}/{1}", mIndex + 1, adapter.getItemCount()));

        // Long press anywhere on the pager offers to save the photo on show.
        mViewPager.getChildAt(0).setOnLongClickListener(v -> {
            // Returning true consumes the long press.
            showSavePopup();
            return true;
        });
        findViewById(R.id.ivMore).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                showSavePopup();
            }
        });

        // The like button appears only for trend images that carry a feed id.
        if (mType == TYPE_TREND && !TextUtils.isEmpty(mFeedId)) {
            mTvLike.setVisibility(View.VISIBLE);
            updateLike();
            mTvLike.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    // A like cannot be taken back here; once liked, further taps do nothing.
                    if (mIsLike) {
                        return;
                    }
                    // The trend list that opened the viewer sends the like when it gets RESULT_OK.
                    mIsLike = true;
                    updateLike();
                    // No data Intent is attached, so RESULT_OK alone reports the like.
                    setResult(Activity.RESULT_OK);
                }
            });
        } else {
            mTvLike.setVisibility(View.GONE);
        }

        // The album link needs both the show_list flag and a user id. The feed id is passed along
        // to the album page too.
        if (mShowList && !TextUtils.isEmpty(mUserId)) {
            tvAllPhotos.setVisibility(View.VISIBLE);
            tvAllPhotos.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    RouterHelper.jumpAlbumActivity(AlbumBigImageActivity.this, mUserId, mNickname, mAvatar, mFeedId);
                }
            });
        } else {
            tvAllPhotos.setVisibility(View.GONE);
        }
    }

    private void updateLike() {
        // The selected state and the text both follow mIsLike, so calling this after every change
        // keeps the two in step.
        mTvLike.setSelected(mIsLike);
        mTvLike.setText(mIsLike ? R.string.trend_liked : R.string.like);
    }

    /** The URL of the photo on show, or null. */
    private String currentUrl() {
        // Bounds are checked against the list on show, so an empty list returns null; for example,
        // mIndex 0 with no photos gives null.
        if (mType == TYPE_TREND) {
            return mIndex >= 0 && mIndex < mImages.size() ? mImages.get(mIndex).getUrl() : null;
        }
        return mIndex >= 0 && mIndex < mPhotos.size() ? mPhotos.get(mIndex).getUrl() : null;
    }

    private void showSavePopup() {
        // Each withClick passes true, so the popup closes after either button; Cancel does nothing
        // else.
        QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_save_video)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(R.id.tvSaveAlbum, view -> {
                            String url = currentUrl();
                            // Nothing is downloaded when there is no URL or no presenter.
                            if (!TextUtils.isEmpty(url) && mPresenter != null) {
                                mPresenter.downloadPhotoWithWaterMark(url);
                            }
                        }, true)
                        .withClick(R.id.tvCancel, view -> {
                        }, true))
                .show();
    }
}
