/*
 * Manages an album of photos for the user id given in "user_id", or for the logged-in user when
 * that extra is absent. Every change goes through the presenter. Uploads and deletions report back
 * through operateSuccess, which reloads the album, and the reload reply replaces the adapter data
 * and the count text. Dragging edits the adapter list in place while the finger moves, then sends
 * the whole order once when the drag ends. mChanged records that a change was made, and finish
 * turns it into RESULT_OK.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.pictureselector.GlideCacheEngine;
import com.luck.picture.lib.pictureselector.GlideEngine;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.UserPhotoBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.mirovia.chat.user.mvp.ui.adapter.PhotoAlbumAdapter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的相册: the user's album photos. Photos are added from the gallery (uploaded to COS, then
 * registered with /user-album/add), deleted after a confirmation, and reordered by dragging, which
 * sends the new order to /user-album/change-sort. Returns RESULT_OK when the album changed.
 */
public class MyPhotoAlbumActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {
    /** The album holds at most this many photos. */
    private static final int ALBUM_MAX_SIZE = 12;

    /**
     * Used for loading, uploading, deleting and sorting, and passed to the big-image viewer.
     */
    private String mUserId;
    private TextView mTvTips;
    private PhotoAlbumAdapter mAdapter;
    /**
     * For a reorder it is set as soon as the request is sent; for uploads and deletions it is set
     * only when operateSuccess reports them.
     */
    private boolean mChanged;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserInfoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_photo_album;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar(true, getString(R.string.my_photo_album));
        mUserId = getIntent().getStringExtra("user_id");
        if (TextUtils.isEmpty(mUserId)) {
            // An empty extra, not only a missing one, falls back to the logged-in user.
            mUserId = LoginUserService.getInstance().getId();
        }
        mTvTips = findViewById(R.id.tv_tips);

        RecyclerView recyclerView = findViewById(R.id.rv_photo);
        mAdapter = new PhotoAlbumAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new PhotoAlbumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, UserPhotoBean photo) {
                // The viewer gets a copy of the current list, so reordering here afterwards does
                // not change the list it was given.
                ArrayList<UserPhotoBean> urls = new ArrayList<>(mAdapter.getData());
                // The viewer always gets the logged-in user's nickname and avatar, even when
                // mUserId came from the extra.
                RouterHelper.jumpAlbumBigImageActivity(false, MyPhotoAlbumActivity.this, 1, 1, mUserId,
                        LoginUserService.getInstance().getNickname(), LoginUserService.getInstance().getAvatar(), urls, position);
            }

            @Override
            public void onItemDelete(int position, UserPhotoBean photo) {
                confirmDelete(photo);
            }
        });
        // Dragging is allowed in all four directions so items can move across the three-column
        // grid; the swipe flags are 0, so onSwiped is never called.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
                int fromPosition = from.getAdapterPosition();
                int toPosition = to.getAdapterPosition();
                // Removes the item at fromPosition and inserts it at toPosition; moving index 4 to
                // index 1, for example, shifts the items at 1 to 3 one place right. onMove runs
                // for each cell the item passes, so a long drag is a chain of these single moves.
                mAdapter.getData().add(toPosition, mAdapter.getData().remove(fromPosition));
                // notifyItemMoved, rather than a full refresh, keeps the dragged view attached so
                // the drag can continue.
                mAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void clearView(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(rv, viewHolder);
                // The drag ended: send the new order.
                if (mPresenter != null && !mAdapter.getData().isEmpty()) {
                    mChanged = true;
                    mPresenter.photoAlbumSort(mAdapter.getData());
                }
            }
        }).attachToRecyclerView(recyclerView);

        findViewById(R.id.tv_upload).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                selectImages();
            }
        });

        loadAlbum();
    }

    private void loadAlbum() {
        if (mPresenter != null) {
            // Also called after every upload and deletion, so the grid shows the album as the
            // server returns it.
            mPresenter.getPhotoAlbum(mUserId, ALBUM_MAX_SIZE);
        }
    }

    private void selectImages() {
        // Free slots left, for example 9 photos leave 3, which becomes the gallery's selection
        // limit.
        int free = ALBUM_MAX_SIZE - mAdapter.getItemCount();
        if (free <= 0) {
            // The message gets the album limit as argument 0.
            showMessage(MessageFormat.format(getString(R.string.album_full), ALBUM_MAX_SIZE));
            return;
        }
        // Opens the gallery for several images at once, with compression on; the chosen files come
        // back in onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(free)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .minimumCompressSize(1024)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void confirmDelete(UserPhotoBean photo) {
        MessagePopup popup = new MessagePopup(this);
        popup.getTitleView().setText(R.string.tips_reminder);
        popup.getMessageView().setText(R.string.album_delete_confirm);
        popup.getCancelView().setText(R.string.btn_cancel);
        popup.getConfirmView().setText(R.string.btn_confirm);
        popup.getCancelView().setOnClickListener(v -> popup.dismiss());
        popup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                popup.dismiss();
                if (mPresenter != null) {
                    // The reply comes back as OPERATE_CAMERA_DELETE, which reloads the album.
                    mPresenter.deleteAlbumPhoto(photo.getId(), mUserId, ALBUM_MAX_SIZE);
                }
            }
        });
        popup.showPopupWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK && data != null) {
            List<String> paths = new ArrayList<>();
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // Uses the compressed file when compression ran and the original path otherwise;
                // empty paths are dropped.
                String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                if (!TextUtils.isEmpty(path)) {
                    paths.add(path);
                }
            }
            // Nothing is uploaded if every path was empty.
            if (!paths.isEmpty() && mPresenter != null) {
                mPresenter.uploadAlbum(mUserId, paths, ALBUM_MAX_SIZE);
            }
        }
    }

    @Override
    public void operateSuccess(int operate_type, Object data) {
        switch (operate_type) {
            case UserInfoPresenter.OPERATE_LOAD_LIST:
                @SuppressWarnings("unchecked")
                List<UserPhotoBean> photos = data instanceof List ? (List<UserPhotoBean>) data : new ArrayList<>();
                mAdapter.replaceData(photos);
                // For example, 5 photos fill the pattern with 5 and 12.
                mTvTips.setText(MessageFormat.format(getString(R.string.album_count_tips), photos.size(), ALBUM_MAX_SIZE));
                break;
            case UserInfoPresenter.REQ_PHOTO_UPLOAD:
            case UserInfoPresenter.OPERATE_CAMERA_DELETE:
                // Uploads and deletions reload the album instead of editing the adapter, so the
                // grid matches the server's list after each change.
                mChanged = true;
                loadAlbum();
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        // Setting the result here covers every way the activity is closed through finish.
        if (mChanged) {
            setResult(RESULT_OK);
        }
        super.finish();
    }
}
