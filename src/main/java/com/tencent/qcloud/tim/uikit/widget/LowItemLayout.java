/*
 * Shows one gift notice row with sender, receiver, avatar with an optional frame, gift image and a
 * count, and runs its enter, bump and leave animations. setData fills the views, marks the row
 * shown and slides it in; when the entry ends, a delayed handler message waits the gift's stay
 * time and then starts the fade-out, which reports the row's index to the GiftAnimListener.
 * addCount merges a repeated gift into the same row: it cancels the pending message, raises the
 * count and pulses the views, and the end of the number pulse queues the hide message again. The
 * handler, state and giftBean are shared by these paths, so setData must run before addCount.
 */
package com.tencent.qcloud.tim.uikit.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirovia.chat.commonsdk.R;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;

import q.rorbin.badgeview.DisplayUtil;

import timber.log.Timber;

public class LowItemLayout extends LinearLayout {

  /**
   * setData sets this to GIFTITEM_SHOW, and the hide message sets it back to GIFTITEM_DEFAULT just
   * before the fade-out begins, so a row reads as free while it is still fading.
   */
  public int state = 0;
  public static final int GIFTITEM_DEFAULT = 0;
  public static final int GIFTITEM_SHOW = 1;
  /**
   * Comes from the gift_index attribute or setIndex, and is handed back in giftAnimEnd so the
   * listener can tell which row finished.
   */
  public int index;
  private GiftAnimListener animListener;

  private ImageView ivHeader, ivGift;

  private ImageView ivAvatarFrame;
  private TextView tvAccepter, tvSender, tvNum;
  private View viewContent;
  private CustomMsgGiftData giftBean;

  /**
   * A message with what 0 means the display time is over. Returning false also lets the Handler's
   * own handleMessage run, which does nothing here.
   */
  private final Handler handler = new Handler(
    msg -> {
      if (msg.what == 0) {
        // Several hide messages can be queued at once, one per entry listener. Clearing the queue
        // on the first one means only one fade-out starts.
        LowItemLayout.this.handler.removeCallbacksAndMessages(null);
        //移除消息队列的消息
        state = GIFTITEM_DEFAULT;

        // Posting runs the fade-out on the view's queue after this message has been handled.
        post(() -> startOutAnim());
      }
      return false;
    }
  );

  public LowItemLayout(Context context) {
    this(context, null);
  }

  public LowItemLayout(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LowItemLayout(
    Context context,
    @Nullable AttributeSet attrs,
    int defStyleAttr
  ) {
    // With no attributes, the layout is still inflated and the index stays at its default.
    super(context, attrs, defStyleAttr);
    // With no attributes the layout is still inflated and the index stays at its default.
    if (attrs == null) {
      init(context);
      return;
    }
    TypedArray typedArray = context.obtainStyledAttributes(
      attrs,
      com.mirovia.chat.commonsdk.R.styleable.GiftItemLayout,
      0,
      0
    );
    index =
      typedArray.getInteger(
        com.mirovia.chat.commonsdk.R.styleable.GiftItemLayout_gift_index,
        0
      );
    // The TypedArray must be recycled after the index is read.
    typedArray.recycle();
    init(context);
  }

  private void init(Context context) {
    // Inflating with this as the root puts the item_gift_low children directly inside this layout,
    // so the lookups below find them.
    inflate(
      context,
      com.mirovia.chat.commonsdk.R.layout.item_gift_low,
      this
    );
    ivAvatarFrame = findViewById(
      com.mirovia.chat.commonsdk.R.id.ivAvatarFrame
    );
    ivHeader =
      findViewById(com.mirovia.chat.commonsdk.R.id.iv_user_head);

    viewContent = findViewById(com.mirovia.chat.commonsdk.R.id.view_content);

    tvAccepter = findViewById(com.mirovia.chat.commonsdk.R.id.tv_accept);
    tvSender = findViewById(com.mirovia.chat.commonsdk.R.id.tv_sender);
    ivGift = findViewById(com.mirovia.chat.commonsdk.R.id.iv_gift);
    tvNum = findViewById(com.mirovia.chat.commonsdk.R.id.tv_num);
  }

  public StringBuilder tag;

  public void setData(CustomMsgGiftData msgGiftData) {
    this.giftBean = msgGiftData;
    // If the host activity is destroyed, the method returns after storing the bean. The tag,
    // views, state and animation are left as they were, and no hide message is queued.
    if (
      ((ivHeader.getContext() instanceof Activity &&
          ((Activity) ivHeader.getContext()).isDestroyed()))
    ) {
      return;
    }

    // Joins the gift id, sender id and receiver id with dashes. For example, gift 12 from 7 to 9
    // gives "12-7-9", which getMyTag returns.
    tag = new StringBuilder();
    tag
      .append(giftBean.getTheGiftId())
      .append("-")
      .append(giftBean.getSenderId())
      .append("-")
      .append(giftBean.getAcceptId());
    GlideUtil.loadRoundImage(
      msgGiftData.getHeadUrl(),
      ivHeader,
      DisplayUtil.dp2px(getContext(), 3)
    );
    GlideUtil.load(ivGift, msgGiftData.url);
    tvAccepter.setText(msgGiftData.getAcceptName());
    tvSender.setText(msgGiftData.from_name);

    // The cast needs ivHeader's parent to be a ConstraintLayout. With a frame URL, the avatar is
    // inset 5 dp on every side inside the frame image. Without one, the margins go back to 0 so a
    // reused row drops an earlier inset.
    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivHeader.getLayoutParams();
    if (!TextUtils.isEmpty(msgGiftData.getAvatarFrameUrl())) {
      params.topMargin = DisplayUtil.dp2px(getContext(), 5);
      params.bottomMargin = DisplayUtil.dp2px(getContext(), 5);
      params.leftMargin = DisplayUtil.dp2px(getContext(), 5);
      params.rightMargin = DisplayUtil.dp2px(getContext(), 5);
      GlideUtil.loadRoundImage(
              msgGiftData.getAvatarFrameUrl(),
              ivAvatarFrame,
              DisplayUtil.dp2px(getContext(), 3)
      );
    } else {
      params.topMargin = DisplayUtil.dp2px(getContext(), 0);
      params.bottomMargin = DisplayUtil.dp2px(getContext(), 0);
      params.leftMargin = DisplayUtil.dp2px(getContext(), 0);
      params.rightMargin = DisplayUtil.dp2px(getContext(), 0);
    }
    ivHeader.setLayoutParams(params);

    Timber.d("SVGA -> count4 =" + msgGiftData.getTheGiftCount());

    tvNum.setText("x" + msgGiftData.getTheGiftCount());

    // Stay tiers by count: 1200 gives 6000 ms, 150 gives 5000 ms, and 10 gives 4000 ms. A count
    // below 10 keeps whatever stay the bean already had.
    int count = msgGiftData.getTheGiftCount();
    if (count >= 999) {
      giftBean.setTheGiftStay(6000);//大礼物消失时间延长
    } else if (count >= 99) {
      giftBean.setTheGiftStay(5000);//中礼物消失时间延长
    } else if (count >= 10) {
      giftBean.setTheGiftStay(4000);//小礼物消失时间延长
    }
    state = GIFTITEM_SHOW;

    startJoinAnim();
  }

  public void setMyTag(String tag) {
  }

  public String getMyTag() {
    return tag.toString();
  }

  public GiftAnimListener getAnimListener() {
    return animListener;
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Drops any pending hide message so no fade-out starts after the row leaves the window.
    handler.removeCallbacksAndMessages(null); //移除消息队列的消息
  }

  public void setAnimListener(GiftAnimListener animListener) {
    this.animListener = animListener;
  }

  public int getState() {
    return state;
  }

  public void setState(int state) {
    this.state = state;
  }

  public int getIndex() {
    return index;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  /**
   * Only the send size is taken from msgGiftData, and the row's own giftBean holds the running
   * total. For example, a row showing x5 that gets a send of 10 shows x15 and its stay becomes
   * 4000 ms.
   */
  public void addCount(CustomMsgGiftData msgGiftData) {
    // Stops the current countdown. A fresh one is queued when the number pulse in startNumAnim
    // ends, so each repeat gift restarts the full stay time.
    handler.removeMessages(0); //移除消息队列的消息
    int count = giftBean.getTheGiftCount();
    int theSendGiftSize = msgGiftData.getTheSendGiftSize();
    count += theSendGiftSize;
    giftBean.setTheGiftCount(count);
    if (count >= 999) {
      giftBean.setTheGiftStay(6000);//大礼物消失时间延长
    } else if (count >= 99) {
      giftBean.setTheGiftStay(5000);//中礼物消失时间延长
    } else if (count >= 10) {
      giftBean.setTheGiftStay(4000);//小礼物消失时间延长
    }
    tvNum.setText("x" + count);
    startNumAnim(tvNum);
    startGiftAnim(viewContent);
  }

  //刷新礼物数量动画
  private void startNumAnim(View view) {
    // The number grows to 1.1 over 100 ms, shrinks back over 400 ms, and fades in from 0 to 1 over
    // 500 ms at the same time.
    AnimatorSet animatorSet = new AnimatorSet();
    float scal = 1.1f;
    ObjectAnimator scalXAnim0 = ObjectAnimator.ofFloat(
      view,
      "scaleX",
      1f,
      scal
    );
    ObjectAnimator scalYAnim0 = ObjectAnimator.ofFloat(
      view,
      "scaleY",
      1f,
      scal
    );

    ObjectAnimator scalXAnim1 = ObjectAnimator.ofFloat(
      view,
      "scaleX",
      scal,
      1f
    );
    ObjectAnimator scalYAnim1 = ObjectAnimator.ofFloat(
      view,
      "scaleY",
      scal,
      1f
    );

    scalXAnim0.setDuration(100);
    scalYAnim0.setDuration(100);
    scalXAnim1.setDuration(400);
    scalYAnim1.setDuration(400);
    // The 100 ms grow runs first and the 400 ms shrink follows it, so the number ends back at
    // scale 1.
    animatorSet.play(scalXAnim0).with(scalYAnim0);
    animatorSet.play(scalXAnim1).with(scalYAnim1).after(100);
    ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(
      view,
      "alpha",
      0f,
      1f
    );
    alphaAnim.setDuration(500);
    animatorSet.start();
    // The alpha animator is started on its own, outside the set, so it is not part of the set's
    // end event.
    alphaAnim.start();
    // Each call builds a new set, so this listener fires once, when the shrink finishes at 500 ms,
    // and then queues the hide message for the current stay.
    animatorSet.addListener(
      new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {}

        @Override
        public void onAnimationEnd(Animator animation) {
          handler.sendEmptyMessageDelayed(0, giftBean.getTheGiftStay());
        }

        @Override
        public void onAnimationCancel(Animator animation) {}

        @Override
        public void onAnimationRepeat(Animator animation) {}
      }
    );
  }

  //礼物抖动动画
  private void startGiftAnim(View view) {
    // Runs the same 1.1 grow-and-shrink as the number pulse, without the fade and without a
    // listener, so it does not change the hide timing.
    AnimatorSet animatorSet = new AnimatorSet();
    float scal = 1.1f;
    ObjectAnimator scalXAnim0 = ObjectAnimator.ofFloat(
      view,
      "scaleX",
      1f,
      scal
    );
    ObjectAnimator scalYAnim0 = ObjectAnimator.ofFloat(
      view,
      "scaleY",
      1f,
      scal
    );

    ObjectAnimator scalXAnim1 = ObjectAnimator.ofFloat(
      view,
      "scaleX",
      scal,
      1f
    );
    ObjectAnimator scalYAnim1 = ObjectAnimator.ofFloat(
      view,
      "scaleY",
      scal,
      1f
    );

    scalXAnim0.setDuration(100);
    scalYAnim0.setDuration(100);
    scalXAnim1.setDuration(400);
    scalYAnim1.setDuration(400);
    animatorSet.play(scalXAnim0).with(scalYAnim0);
    animatorSet.play(scalXAnim1).with(scalYAnim1).after(100);
    animatorSet.start();
  }

  private AnimatorSet mJoinAnimatorSet;

  // 入场动画
  private void startJoinAnim() {
    // The set is built once and reused. The width is read only on the first call, so the slide
    // distance is fixed from that measurement, and a width of 0 at that moment means no slide.
    if (mJoinAnimatorSet == null) {
      int width = getMeasuredWidth();

      mJoinAnimatorSet = new AnimatorSet();
       // The row slides from one full width to the left to half a width over 200 ms while fading
       // to 0.5. It then moves to 0 and full opacity over 500 ms, 700 ms in total.
       ObjectAnimator translationAnim1 = ObjectAnimator.ofFloat(
            this,
            "translationX",
            -1f * width,
            -0.5f * width
       );

      ObjectAnimator translationAnim3 = ObjectAnimator.ofFloat(
        this,
        "translationX",
        -0.5f * width,
        0
      );

      ObjectAnimator alphaAnim1 = ObjectAnimator.ofFloat(
        this,
        "alpha",
        0,
        0.5f
      );

      ObjectAnimator alphnaAnim3 = ObjectAnimator.ofFloat(
        this,
        "alpha",
        0.5f,
        1f
      );

      translationAnim1.setDuration(200);
      translationAnim3.setDuration(500);

      alphaAnim1.setDuration(200);
      alphnaAnim3.setDuration(500);

      mJoinAnimatorSet.play(translationAnim1).with(alphaAnim1);
      mJoinAnimatorSet.play(translationAnim3).with(alphnaAnim3).after(200);
    }
    mJoinAnimatorSet.start();
     // Each call adds another listener to the reused set, so a later entry queues one hide message
     // per listener added so far. The handler's queue clearing collapses these into one fade-out.
     mJoinAnimatorSet.addListener(
            new Animator.AnimatorListener() {
              @Override
              public void onAnimationStart(Animator animation) {}

              @Override
              public void onAnimationEnd(Animator animation) {
                handler.sendEmptyMessageDelayed(0, giftBean.getTheGiftStay());
              }

              @Override
              public void onAnimationCancel(Animator animation) {}

              @Override
              public void onAnimationRepeat(Animator animation) {}
            }
     );
  }

  private AnimatorSet mOutAnimatorSet;

  // 出场动画
  private void startOutAnim() {
    // The fade-out is built once and only changes alpha: 1 to 0.5 over 200 ms, then to 0 over 500
    // ms. The row does not move.
    if (mOutAnimatorSet == null) {
      mOutAnimatorSet = new AnimatorSet();

      ObjectAnimator alphtAnim0 = ObjectAnimator.ofFloat(
        this,
        "alpha",
        1f,
        0.5f
      );

      ObjectAnimator alphtAnim1 = ObjectAnimator.ofFloat(
        this,
        "alpha",
        0.5f,
        0f
      );

      alphtAnim0.setDuration(200);
      alphtAnim1.setDuration(500);

      mOutAnimatorSet.play(alphtAnim0);
      mOutAnimatorSet.play(alphtAnim1).after(200);
    }

    mOutAnimatorSet.start();
    mOutAnimatorSet.addListener(
      new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {}

        @Override
        public void onAnimationEnd(Animator animation) {
          // The listener is optional. When none is set, the end of the fade-out goes unreported.
          if (animListener != null) {
            animListener.giftAnimEnd(index);
          }
        }

        @Override
        public void onAnimationCancel(Animator animation) {}

        @Override
        public void onAnimationRepeat(Animator animation) {}
      }
    );
  }
}
