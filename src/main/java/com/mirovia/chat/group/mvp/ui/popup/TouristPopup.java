/*
 * A tourist notice popup with a close icon and a confirm button. Each click goes to an
 * OnClickConfig that the caller supplies. Neither handler closes the popup itself, so closing it
 * is up to that callback.
 */
package com.mirovia.chat.group.mvp.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.group.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 游客提示
 */
public class TouristPopup extends BasePopupWindow {

  private ImageView ivClose;
  private Button btConfig;

  /**
   * Must be set through setOnClickConfig before the user taps, since both handlers call it without
   * a null check.
   */
  private OnClickConfig onClickConfig;

  public TouristPopup(Context context) {
    super(context);

    initView();
  }

  private void initView() {
    ivClose = findViewById(R.id.iv_close);
    btConfig = findViewById(R.id.bt_complete);

    ivClose.setOnClickListener(new OnSingleClickListener() {
      @Override
      protected void onSingleClick() {
        onClickConfig.onClickClose();
      }
    });

    btConfig.setOnClickListener(new OnSingleClickListener() {
      @Override
      protected void onSingleClick() {
        onClickConfig.onClickConfig();
      }
    });

  }

  @Override
  public View onCreateContentView() {
    return createPopupById(R.layout.popup_tourist);
  }

  public void setOnClickConfig(OnClickConfig onClickConfig) {
    this.onClickConfig = onClickConfig;
  }

  public interface OnClickConfig {
    void onClickClose();

    void onClickConfig();
  }
}
