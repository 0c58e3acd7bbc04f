/*
 * Shows each chat message in the list as a page holding a PhotoView, with a play button on video
 * pages and a save-to-album popup on received images. onBindViewHolder first calls getCurrImage,
 * which stores the chosen image entry in the shared mCurrentOriginalImage field. It then shows a
 * cached file, a thumbnail while the full image downloads, or the message's own data path. Click
 * handlers refresh the shared fields for their own position before use, through getCurrImage for
 * saving and getCurrVideo for playing. The two current-element fields are shared by all rows and
 * overwritten at each bind or click, so every read depends on a get call made just before for the
 * same position.
 */
package com.mirovia.chat.message.mvp.ui.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.Toaster;
import com.jess.arms.base.SampleApplication;
import com.jess.arms.utils.PermissionUtil;
import com.mirovia.chat.commonsdk.core.ResponseErrorListenerImpl;
import com.mirovia.chat.commonsdk.thirty.SDKFileUtils;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.ui.activity.VideoViewActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMVideoElem;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.photoview.PhotoView;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

import timber.log.Timber;

/**
 * The message list is kept by reference as passed in, so item count and every bind read the
 * caller's list as it is at that moment.
 */
public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MessageInfo> messageInfos;
    private FragmentActivity mContext;
    /**
     * Image entry picked by the last getCurrImage call; its UUID names the cached file under the
     * image download directory, and it keeps its old value when a later call meets a message that
     * is not an image.
     */
    private V2TIMImageElem.V2TIMImage mCurrentOriginalImage;
    /**
     * Video element set by the last getCurrVideo call that met a video message; the play button
     * and play read its video UUID to build the cached video path.
     */
    private V2TIMVideoElem mCurrentVideo;

    public ImageAdapter(FragmentActivity mContext, List<MessageInfo> messageInfo) {
        this.mContext = mContext;
        this.messageInfos = messageInfo;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder type, inflated without attaching to the parent
        // because RecyclerView adds the view itself.
        return new PhotoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_photo_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Timber.d("============================onBindViewHolder" + position);
        // Refreshes the shared image entry for this position before any branch below reads it.
        getCurrImage(position);
        if (holder instanceof PhotoViewHolder) {
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;

            // Received messages with an image entry go through the cache-or-download path; own
            // messages, and received ones where no image entry is set, fall to the else branch and
            // show their data path.
            if (!messageInfos.get(position).isSelf() && mCurrentOriginalImage != null) {
                // Cache path is the image download directory with the image UUID appended; the
                // save action builds the same string, so both find the same file.
                String originalPath = TUIKitConstants.getDIR(SampleApplication.getApplication(), TUIKitConstants.IMAGE_DOWNLOAD_DIR) + mCurrentOriginalImage.getUUID();
                File originalImg = new File(originalPath);
                if (originalImg.exists()) {
                    //视频
                    if (messageInfos.get(position).getMsgType() == 4100) {
                        // Type 4100 rows show the message's data path instead of the cached image
                        // file.
                        photoViewHolder.photoView.setImageURI(FileUtil.getUriFromPath(messageInfos.get(position).getDataPath()));
                    } else {
                        Timber.d("=======================别人（图片）,本地下载过直接显示" + originalPath);
                        photoViewHolder.photoView.setImageURI(FileUtil.getUriFromPath(originalPath));
                    }
                } else {
                    Timber.d("=======================别人,本地没有  下载后显示" + originalPath);
                    //先加载缩略图
                    GlideEngine.loadImage(photoViewHolder.photoView, messageInfos.get(position).getUrl());
                    if (mCurrentOriginalImage != null) {
                        String path = TUIKitConstants.getDIR(SampleApplication.getApplication(), TUIKitConstants.IMAGE_DOWNLOAD_DIR) + mCurrentOriginalImage.getUUID();
                        File file = new File(path);
                        if (!file.exists()) {
                            // The success callback uses the position captured at bind time. If the
                            // row has been rebound meanwhile, the result is not shown in this
                            // holder. An error leaves the first image shown.
                            mCurrentOriginalImage.downloadImage(path, new V2TIMDownloadCallback() {
                                @Override
                                public void onProgress(V2TIMElem.V2ProgressInfo v2ProgressInfo) {
                                    TUIKitLog.i("downloadImage progress current:", v2ProgressInfo.getCurrentSize() + ", total:" + v2ProgressInfo.getTotalSize());
                                }

                                @Override
                                public void onError(int code, String desc) {

                                }

                                @Override
                                public void onSuccess() {
                                    if (photoViewHolder.getAdapterPosition() != position) {
                                        return;
                                    }
                                    // The type is read again at completion, using the bind-time
                                    // index into the shared list.
                                    if (messageInfos.get(position).getMsgType() == 4100) {
                                        photoViewHolder.photoView.setImageURI(FileUtil.getUriFromPath(messageInfos.get(position).getDataPath()));
                                        Timber.d("=======================别人,视频" + file.getPath());
                                    } else {
                                        Timber.d("=======================别人,文件不存在下载成功后显示" + file.getPath());
                                        photoViewHolder.photoView.setImageURI(FileUtil.getUriFromPath(file.getPath()));
                                    }
                                }
                            });
                        } else {
                            //视频
                            if (messageInfos.get(position).getMsgType() == 4100) {
                                photoViewHolder.photoView.setImageURI(FileUtil.getUriFromPath(messageInfos.get(position).getDataPath()));
                            } else {
                                photoViewHolder.photoView.setImageURI(FileUtil.getUriFromPath(file.getPath()));
                            }
                        }
                    }
                }
            } else {
                Timber.d("============================(holder instanceof PhotoViewHolder)自己" + position);
                // No download happens here: the view just loads whatever path getDataPath returns.
                photoViewHolder.photoView.setImageURI(FileUtil.getUriFromPath(messageInfos.get(position).getDataPath()));
            }
            // The listener captures the bind-time position, so a long press acts on that index
            // until the row is bound again.
            photoViewHolder.photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Only received messages that are not type 4100 open the popup; for the others
                    // nothing opens.
                    if (!messageInfos.get(position).isSelf() && messageInfos.get(position).getMsgType() != 4100)
                        QuickPopupBuilder.with(mContext)
                                .contentView(R.layout.popup_save_album)
                                .config(new QuickPopupConfig()
                                        .gravity(android.view.Gravity.BOTTOM)
                                        .withClick(R.id.tvSaveAlbum, new View.OnClickListener() {
                                            @Override
                                            public void onClick(final View v) {
                                                // Re-resolves the image entry at click time, since
                                                // binds of other rows may have replaced the shared
                                                // field after this row was bound.
                                                getCurrImage(position);
                                                if (mCurrentOriginalImage != null) {
                                                    String path = TUIKitConstants.getDIR(SampleApplication.getApplication(), TUIKitConstants.IMAGE_DOWNLOAD_DIR) + mCurrentOriginalImage.getUUID();
                                                    final File file = new File(path);
                                                    // A cached file is saved at once; otherwise the
                                                    // image downloads to the same path first and is
                                                    // saved only on success, and an error saves nothing.
                                                    if (!file.exists()) {
                                                        mCurrentOriginalImage.downloadImage(path, new V2TIMDownloadCallback() {
                                                            @Override
                                                            public void onProgress(V2TIMElem.V2ProgressInfo v2ProgressInfo) {
                                                                TUIKitLog.i("downloadImage progress current:", v2ProgressInfo.getCurrentSize() + ", total:" + v2ProgressInfo.getTotalSize());
                                                            }

                                                            @Override
                                                            public void onError(int code, String desc) {

                                                            }

                                                            @Override
                                                            public void onSuccess() {
                                                                saveImageToAlbum(file);
                                                            }
                                                        });
                                                    } else {
                                                        saveImageToAlbum(file);
                                                    }

                                                }
                                                // Reports the click to the analytics helper after
                                                // the save has been started.
                                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                            }
                                        }, true)
                                        .withClick(R.id.tvCancel, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The cancel button only reports the click; passing
                                                // true to withClick dismisses the popup for both
                                                // buttons.
                                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                            }
                                        }, true))
                                .show();
                    // Returning true consumes every long press, whether or not a popup was shown.
                    return true;
                }
            });

            // Type 4100 rows show the play button, and other rows hide it, because a recycled
            // holder may still show it from an earlier video row.
            if (messageInfos.get(position).getMsgType() == 4100) {
                photoViewHolder.ivPlay.setVisibility(View.VISIBLE);
                photoViewHolder.ivPlay.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick() {
                        // The type is checked again at click time against the shared list.
                        if (messageInfos.get(position).getMsgType() == 4100) {
                            // mCurrentVideo is only updated when this message holds a video
                            // element; the path built next reads it directly.
                            getCurrVideo(position);
                            File file = new File(TUIKitConstants.getDIR(SampleApplication.getApplication(), TUIKitConstants.VIDEO_DOWNLOAD_DIR) + mCurrentVideo.getVideoUUID());
                            //存在本地
                            if (file.exists()) {
                                Timber.d("========================本地存在 跳转直接播放   File   " + file);
                                Timber.d("========================本地存在 跳转直接播放   File.getPath   " + file.getPath());
                                // A cached video opens straight away, with no download.
                                play(messageInfos.get(position));
                            } else {
                                //不存在 下载
                                ((PhotoViewHolder) holder).ivPlay.setVisibility(View.GONE);
                                ((PhotoViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                                // The play button stays hidden and the progress bar visible until
                                // getVideo's success handler swaps them back; autoPlay true makes
                                // the video open as soon as the download finishes.
                                getVideo(mCurrentVideo, TUIKitConstants.getDIR(SampleApplication.getApplication(), TUIKitConstants.VIDEO_DOWNLOAD_DIR) + mCurrentVideo.getVideoUUID(), messageInfos.get(position), true,
                                        ((PhotoViewHolder) holder).progressBar, ((PhotoViewHolder) holder).ivPlay);
                            }
                        }
                    }
                });
            } else {
                photoViewHolder.ivPlay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Launches the video screen from the application context, which is not an Activity and so
     * needs FLAG_ACTIVITY_NEW_TASK; the file path extra is rebuilt from mCurrentVideo, so it must
     * already refer to this message's video.
     */
    private void play(MessageInfo msg) {
        Intent intent = new Intent(TUIKit.getAppContext(), VideoViewActivity.class);
        intent.putExtra("camera_image_path", msg.getDataPath());
        intent.putExtra("camera_video_path", msg.getDataUri());
        intent.putExtra("camera_video_download", msg.getUrl());
        intent.putExtra("camera_video_file_path", TUIKitConstants.getDIR(SampleApplication.getApplication(), TUIKitConstants.VIDEO_DOWNLOAD_DIR)
                + mCurrentVideo.getVideoUUID());
        intent.putExtra("self_message", msg.isSelf());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TUIKit.getAppContext().startActivity(intent);
    }

    /**
     * Downloads the video to savePath; on error it shows the failure text with the numeric code
     * appended and sets the message status to 6, and on success with autoPlay it restores the
     * button and progress views and calls play.
     */
    private void getVideo(V2TIMVideoElem video, String savePath, final MessageInfo msg, final boolean autoPlay, final ProgressBar progressBar, final ImageView videoPlay) {
        Timber.d("========================下截再  播放" + savePath);
        video.downloadVideo(savePath, new V2TIMDownloadCallback() {

            @Override
            public void onProgress(V2TIMElem.V2ProgressInfo v2ProgressInfo) {
                TUIKitLog.i("downloadVideo progress current:", v2ProgressInfo.getCurrentSize() + ", total:" + v2ProgressInfo.getTotalSize());
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastLongMessage(mContext.getString(R.string.down_fail) + code);
                msg.setStatus(6);
            }

            @Override
            public void onSuccess() {
                if (autoPlay) {
                    Timber.d("========================下截再  播放" + savePath);
                    // The view updates are skipped when either view is null, so a caller can
                    // download and play without touching row views.
                    if (progressBar != null && videoPlay != null) {
                        progressBar.setVisibility(View.GONE);
                        videoPlay.setVisibility(View.VISIBLE);
                    }
                    play(msg);
                }
            }
        });
    }

    /**
     * When the message is not a video, returns without assigning, leaving any earlier element in
     * mCurrentVideo.
     */
    private void getCurrVideo(int position) {
        V2TIMMessage v2TIMMessage = messageInfos.get(position).getTimMessage();
        if (v2TIMMessage.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
            return;
        }
        V2TIMVideoElem elem = v2TIMMessage.getVideoElem();
        mCurrentVideo = elem;
    }

    /**
     * Walks the image list in order and keeps the first entry whose type is 2; if the message is
     * not an image or no entry matches, the field is left as it was.
     */
    private void getCurrImage(int position) {
        V2TIMMessage v2TIMMessage = messageInfos.get(position).getTimMessage();
        if (v2TIMMessage.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {// 只有图像类型才能预览
            return;
        }
        List<V2TIMImageElem.V2TIMImage> images = v2TIMMessage.getImageElem().getImageList();

        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).getType() == 2) {
                mCurrentOriginalImage = images.get(i);
                Timber.d("===============url" + mCurrentOriginalImage.getUrl() + "         uuid" + mCurrentOriginalImage.getUUID());
                break;
            }
        }
    }

    /**
     * Defers to the base class, which returns 0 for every position and so matches the single
     * holder type created above.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Runs only after the storage permission is granted. It decodes the file scaled down by its
     * height and saves the result through SDKFileUtils.
     */
    private void saveImageToAlbum(File file) {
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first decode fills only outWidth and outHeight and allocates no pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getPath(), options);
                options.inJustDecodeBounds = false;   //设为 false,表示要真的decode了.
                // Sample size is the height divided by 400, truncated: 1000 px gives 2.5, so 2 and
                // the image is halved; 300 px gives 0, which becomes 1 and keeps full size; a file
                // that cannot be decoded reports height -1, giving 0 and so 1.
                int heightRatio = (int) (options.outHeight / 400.0f);
                if (heightRatio > 0) {
                    options.inSampleSize = heightRatio;
                } else {
                    options.inSampleSize = 1;
                }
                // The second decode loads pixels at the chosen sample size and may return null if
                // the file cannot be decoded.
                Bitmap myBitmap = BitmapFactory.decodeFile(file.getPath(), options);
                SDKFileUtils.savePhoto(mContext, myBitmap);
                ToastUtil.toastShortMessage(mContext.getString(R.string.save_success));
                // The bitmap is recycled right after savePhoto returns, so savePhoto has to finish
                // with it before returning.
                if (null != myBitmap && !myBitmap.isRecycled()) {
                    myBitmap.recycle();
                    System.gc();
                }
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                // A plain refusal and a refusal with never-ask-again show the same storage
                // permission message.
                Toaster.show(com.tencent.qcloud.tim.uikit.R.string.error_permission_external_storage);

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                Toaster.show(com.tencent.qcloud.tim.uikit.R.string.error_permission_external_storage);
            }
        }, new RxPermissions(mContext), RxErrorHandler.builder().with(mContext).responseErrorListener(new ResponseErrorListenerImpl()).build());
    }

    @Override
    public int getItemCount() {
        // The count is read from the list on every call, with no cached size.
        return messageInfos.size();
    }

    /**
     * Looks up its four child views once at creation, so each bind reuses them without further
     * searches.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        PhotoView photoView;
        TextView tvOriginal;
        ImageView ivPlay;
        ProgressBar progressBar;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.photo_view);
            tvOriginal = itemView.findViewById(R.id.view_original_btn);
            ivPlay = itemView.findViewById(R.id.video_play_btn);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }
}
