package com.mirovia.chat.user.mvp.ui.widget;

import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.user.R;

/**
 * Binds one banner page to an image URL; the page whose URL equals the video cover also shows the
 * video surface.
 */
public class BannerHolder extends Holder<String> {

    private ImageView image;
    private TextureView textureView;
    private String mVideoCover;
    private View loadingProgress;

    public BannerHolder(View itemView, String videoCover) {
        super(itemView);
        this.mVideoCover = videoCover;
    }

    @Override
    protected void initView(View itemView) {
        loadingProgress = itemView.findViewById(R.id.loading_progress);
        textureView = (TextureView) itemView.findViewById(R.id.textureView);
        image = (ImageView) itemView.findViewById(R.id.image);
    }

    @Override
    public void updateUI(String data) {
        GlideUtil.load(image, data);

        // Only the video-cover page gets the TextureView shown (playVideo shows its spinner);
        // other pages hide both, so a recycled holder never keeps whatever the earlier page set.
        if (TextUtils.equals(data, mVideoCover)) {
            textureView.setVisibility(View.VISIBLE);
        } else {
            textureView.setVisibility(View.GONE);
            loadingProgress.setVisibility(View.GONE);
        }
    }
}
