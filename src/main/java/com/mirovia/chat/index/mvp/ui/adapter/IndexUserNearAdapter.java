/*
 * Feeds a RecyclerView list of nearby users from one list of UserNearBean. Each bean becomes
 * either an advert banner row, when it carries an advert list, or a user row, and a single
 * placeholder row stands in when location is disallowed and the list is empty. Callers fill the
 * list through onRefresh or onLoadMore and toggle the placeholder through setAllowLocation, and
 * getItemCount and getItemViewType read those same two pieces of state to decide row count and
 * kind. Most taps go to the one listener set by setOnItemClickListener. The avatar of a user in a
 * room, the accost button of an already contacted user and banner pages navigate directly instead.
 */
package com.mirovia.chat.index.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonres.util.DensityUtils;
import com.mirovia.chat.commonres.widget.StarLevelView;
import com.mirovia.chat.commonsdk.db.dao.PickupListDao;
import com.mirovia.chat.commonsdk.db.dao.UserClipDao;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.AudioWaveView;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.recylerview.OnItemViewClickListener;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.chat.expose.model.AdvertBean;
import com.mirovia.chat.expose.router.RouteUtils;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.SPHelper;
import com.mirovia.chat.index.R;
import com.mirovia.chat.index.mvp.model.entity.UserNearBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Holders are recycled, so most view properties are set in both branches of their condition during
 * a bind; otherwise a row would keep the previous user's visibility, text or images.
 */
public class IndexUserNearAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Single receiver of forwarded taps; it may be null, and each forwarding site checks it before
     * calling.
     */
    private OnItemViewClickListener<Object> mOnItemClickListener;
    /**
     * Created here and never reassigned; onRefresh and onLoadMore change its contents in place.
     */
    private ArrayList<UserNearBean> mInfos = new ArrayList<>();
    /**
     * Starts true, so the placeholder row can only appear after setAllowLocation(false).
     */
    private boolean isAllowLocation = true;
    /**
     * Row kinds returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int VIEW_TYPE_EMPTY = 0;
    private static final int VIEW_TYPE_DATA = 1;
    private static final int VIEW_TYPE_BANNER = 2;

    public IndexUserNearAdapter() {
    }

    /**
     * A full refresh is needed because, with an empty list, flipping the flag changes the row
     * count between 0 and 1.
     */
    public void setAllowLocation(boolean allowLocation) {
        isAllowLocation = allowLocation;
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows; old and new contents are not compared, so the whole list is redrawn.
     */
    public void onRefresh(ArrayList<UserNearBean> userInfos) {
        mInfos.clear();
        mInfos.addAll(userInfos);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows and reports only that range. For example, 20 existing rows
     * plus 10 new ones notifies positions 20 to 29, so rows already shown are not rebound.
     */
    public void onLoadMore(ArrayList<UserNearBean> userInfos) {
        int startPos = mInfos.size();
        mInfos.addAll(userInfos);
        notifyItemRangeInserted(startPos, userInfos.size());
    }

    /**
     * Counts beans only, not the placeholder row that getItemCount may add.
     */
    public int getDataSize() {
        return mInfos == null ? 0 : mInfos.size();
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made through it reach the
     * adapter without any notify call.
     */
    public ArrayList<UserNearBean> getDataSource() {
        return mInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than empty or banner falls through to the user row layout.
        if (viewType == VIEW_TYPE_EMPTY) {
            View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_empty, parent, false);
            return new UserEmptyHolder(emptyView);
        }
        if (viewType == VIEW_TYPE_BANNER) {
            View bannerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_banner, parent, false);
            return new IndexBannerHolder(bannerView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_user, parent, false);
        return new UserNearHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the view type; onCreateViewHolder creates
        // each holder class for exactly one view type.
        if (holder instanceof UserEmptyHolder) {
            UserEmptyHolder emptyHolder = (UserEmptyHolder) holder;
            // For a male user whose nearby setting is present and equal to 0, the message and
            // button are swapped for the reward prompt; otherwise the layout's own text stays.
            if (LoginUserService.getInstance().isMale() &&
                    LoginUserService.getInstance().getLoginUerInfo().getSeePeopleNearby() != null &&
                    LoginUserService.getInstance().getLoginUerInfo().getSeePeopleNearby() == 0) {
                emptyHolder.btnEmpty.setText("立即领红包");
                emptyHolder.tvMessage.setText("由于您当前没有授予地理位置权限，无法为您推荐附近的人，附近的用户也无法与您聊天。开启地理位置可以获得金币红包，推荐您开启哦！");
                emptyHolder.btnEmpty.setBackground(ContextCompat.getDrawable(emptyHolder.btnEmpty.getContext(), R.drawable.selector_btn_bg_primary));
            }
            // The placeholder has no bean, so null is forwarded as the data.
            emptyHolder.btnEmpty.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, getItemViewType(position), null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            return;
        } else if (holder instanceof IndexBannerHolder) {
            // The banner takes its slides from this bean's advert list.
            UserNearBean bannerInfo = mInfos.get(position);
            IndexBannerHolder bannerHolder = (IndexBannerHolder) holder;
            bannerHolder.setData(bannerInfo, position);
            return;
        } else if (holder instanceof UserNearHolder) {
            Context context = holder.itemView.getContext();

            UserNearHolder userHolder = (UserNearHolder) holder;
            UserNearBean user = mInfos.get(position);
            // Stores the bean on the holder so that setAccost can update it later.
            userHolder.setNowInfo(user);
            // Avatar corners are rounded by 10 dp, converted to pixels for this screen.
            GlideUtil.loadRoundImage(user.getAvatar(), userHolder.ivHead, DensityUtils.dip2px(context, 10));

            // The hint row shows only when the bean asks for it, using the bean's tip text.
            if (user.isShowHint()) {
                ((UserNearHolder) holder).tvHint.setVisibility(View.VISIBLE);
                ((UserNearHolder) holder).tvHint.setText(user.getHintTips());
            } else {
                ((UserNearHolder) holder).tvHint.setVisibility(View.GONE);
            }
            // With no room id the wave is hidden and stopped, so a recycled row that had a room
            // stops animating.
            if (TextUtils.isEmpty(user.getVpRoomId())) {
                userHolder.waveView.setVisibility(View.GONE);
                userHolder.waveView.stopAnim();
                userHolder.ivHead.setOnClickListener(null);
                userHolder.ivHead.setClickable(false);
            } else {
                userHolder.waveView.setVisibility(View.VISIBLE);
                // Seven bar values in dp, converted to pixels, rise 3, 6, 9 to 12 and fall back;
                // they are passed to the wave view with white as the colour.
                int[] clArray = {ArmsUtils.dip2px(context, 3), ArmsUtils.dip2px(context, 6),
                        ArmsUtils.dip2px(context, 9), ArmsUtils.dip2px(context, 12), ArmsUtils.dip2px(context, 9),
                        ArmsUtils.dip2px(context, 6), ArmsUtils.dip2px(context, 3)};
                userHolder.waveView.setArray(clArray, "#FFFFFF");
                userHolder.waveView.setSpaceAndMinHeight(5, 3);
                // Checked so that rebinding a row whose wave is already running does not start it
                // again.
                if (!userHolder.waveView.isAnim()) {
                    userHolder.waveView.startAnim();
                }
                // The head click is set only for users with a room; for users without one it is
                // cleared and the head made unclickable, so a tap on it opens the row.
                userHolder.ivHead.setOnClickListener(v -> {
                    // The room id is read at tap time from the bean captured at bind.
                    String liveRoomId = user.getVpRoomId();
                    RouterHelper.jumpLiveRoomActivity(context, 1, liveRoomId, "", "", "");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            userHolder.tvName.getPaint().setFakeBoldText(true);
            userHolder.tvName.setText(user.getNickname());

            // An is_vip of 1 picks the VIP name colour; any other value uses the default colour.
            if (user.getIs_vip() == 1) {
                userHolder.tvName.setTextColor(context.getResources().getColor(R.color.color_VIP));
            } else {
                userHolder.tvName.setTextColor(context.getResources().getColor(R.color.color_333333));
            }

            // Without an adornment or a frame URL the frame is cleared with resource 0, so a
            // recycled row drops the previous frame.
            if (user.getAdornment() != null) {
                Adornment adornment = user.getAdornment();
                if (!TextUtils.isEmpty(adornment.getAvatarFrameUrl())) {
                    GlideUtil.load(userHolder.ivAvatarFrame, adornment.getAvatarFrameUrl());
                } else {
                    userHolder.ivAvatarFrame.setImageResource(0);
                }
                // An adornment name colour overrides the colour chosen just above, so this step
                // must run after the VIP check.
                if (!TextUtils.isEmpty(adornment.getNameColor())) {
                    try {
                        userHolder.tvName.setTextColor(Color.parseColor(adornment.getNameColor()));
                    } catch (IllegalArgumentException e) {
                        // Keeps the colour set above when the value cannot be parsed.
                    }
                }
            } else {
                userHolder.ivAvatarFrame.setImageResource(0);
            }

            // Both cards show the combined medal, one card shows its own medal, and none hides the
            // medal. The both-cards case must come first, or a single-card branch would catch it.
            if (user.isVideoVipCard() && user.isChatVipCard()) {
                userHolder.ivNobleMedal.setVisibility(View.VISIBLE);
                GlideUtil.load(userHolder.ivNobleMedal, R.drawable.ic_label_member_svip);
            } else if (user.isVideoVipCard()) {
                userHolder.ivNobleMedal.setVisibility(View.VISIBLE);
                GlideUtil.load(userHolder.ivNobleMedal, R.drawable.ic_label_video_vip);
            } else if (user.isChatVipCard()) {
                userHolder.ivNobleMedal.setVisibility(View.VISIBLE);
                GlideUtil.load(userHolder.ivNobleMedal, R.drawable.ic_label_chat_vip);
            } else {
                userHolder.ivNobleMedal.setVisibility(View.GONE);
            }

            // For sex 1 the auth label is hidden; for any other sex it shows only when the verify
            // status is 3.
            if (user.getSex() == 1) {
                userHolder.tvAuth.setVisibility(View.GONE);
                if (user.getTuHaoDetail() != null) {
                }
            } else if (user.getReal_verify_status() == 3) {
                userHolder.tvAuth.setVisibility(View.VISIBLE);
            } else {
                userHolder.tvAuth.setVisibility(View.GONE);
            }

            // The hint appears on the first row only, for male users, until the stored hasChatUp
            // preference becomes true.
            if (position == 0 && LoginUserService.getInstance().isMale() && !SPHelper.getBooleanSF(context, "hasChatUp", false)) {
                userHolder.accostHint.setVisibility(View.VISIBLE);
            } else {
                userHolder.accostHint.setVisibility(View.GONE);
            }

            // Star height is reset to 10 dp on every bind.
            userHolder.starLevelView.setHeight(ArmsUtils.dip2px(userHolder.itemView.getContext(), 10));
            // Stars show only when the logged-in user's sex is 2 and this user has at least one
            // gold star.
            if (LoginUserService.getInstance().getSex() == 2 && user.getGoldStar() > 0) {
                userHolder.starLevelView.setVisibility(View.VISIBLE);
                userHolder.starLevelView.setStarLevel(user.getGoldStar());

            } else {
                userHolder.starLevelView.setVisibility(View.GONE);
            }


            // An empty intro clears the text as well as hiding the view.
            if (TextUtils.isEmpty(user.getIntro())) {
                userHolder.tvSign.setText("");
                userHolder.tvSign.setVisibility(View.GONE);
            } else {
                userHolder.tvSign.setText(user.getIntro());
                userHolder.tvSign.setVisibility(View.VISIBLE);
            }

            // For example, distance "1.2km", age "25" and height 170 give "1.2km | 25" plus the
            // age suffix string, then " | 170cm". A height of 140 or less is left out, and an
            // empty distance drops the first part and its separator.
            StringBuilder infoBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(user.getDistance())) {
                infoBuilder.append(user.getDistance()).append(" | ");
            }
            infoBuilder.append(MessageFormat.format("{0}{1}", user.getAge(), context.getString(R.string.user_ege)));
            if (user.getHeight() > 140)
                infoBuilder.append(" | ").append(MessageFormat.format("{0}cm", user.getHeight()));

            if (user == null) {
                userHolder.tvAge.setVisibility(View.GONE);
            } else {
                userHolder.tvAge.setVisibility(View.VISIBLE);
                // Sex 2 gets the woman icon, background and text colour; any other value gets the
                // man styling.
                if (user.getSex() == 2) {
                    Drawable drawableLeft = ContextCompat.getDrawable(context, R.drawable.ic_sex_woman);
                    // Bounds must be set because setCompoundDrawables, unlike its
                    // WithIntrinsicBounds variant, draws a drawable without bounds at zero size.
                    drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
                    userHolder.tvAge.setCompoundDrawables(drawableLeft, null, null, null);
                    userHolder.tvAge.setBackgroundResource(R.drawable.bg_user_info);
                    userHolder.tvAge.setTextColor(Color.parseColor("#FF4D94"));
                } else {
                    Drawable drawableLeft = ContextCompat.getDrawable(context, R.drawable.ic_sex_man);
                    drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
                    userHolder.tvAge.setCompoundDrawables(drawableLeft, null, null, null);
                    userHolder.tvAge.setBackgroundResource(R.drawable.bg_user_info_man);
                    userHolder.tvAge.setTextColor(Color.parseColor("#0091FF"));
                }
                // Age text is set only when non-empty; an empty age leaves whatever text the view
                // had before.
                if (!TextUtils.isEmpty(user.getAge())) {
                    userHolder.tvAge.setText(user.getAge());
                }
            }

            if (!TextUtils.isEmpty(user.getDistance())) {
                userHolder.tvCity.setVisibility(View.VISIBLE);
                userHolder.tvCity.setText(user.getDistance());
            } else {
                userHolder.tvCity.setVisibility(View.GONE);
            }

            // Unlike the info line above, any non-zero height is shown here, with no 140 cutoff.
            if (user.getHeight() != 0) {
                userHolder.tvHeihgt.setVisibility(View.VISIBLE);
                userHolder.tvHeihgt.setText(user.getHeight() + "cm");
            } else {
                userHolder.tvHeihgt.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(user.getProfession())) {
                userHolder.tvOccupation.setVisibility(View.VISIBLE);
                userHolder.tvOccupation.setText(user.getProfession());
            } else {
                userHolder.tvOccupation.setVisibility(View.GONE);
            }

            // The online dot follows the bean's online flag.
            if (user.isOnLine()) {
                userHolder.vOnline.setVisibility(View.VISIBLE);
            } else {
                userHolder.vOnline.setVisibility(View.GONE);
            }

            //当前用户是女
            if (!LoginUserService.getInstance().isMale()) {
                // A female user sees the clap label until she has clapped this user, either per
                // the bean or per the local clap record keyed by both user ids. After that she
                // sees the private chat label in the selected state.
                if (!user.isAccost() && !UserClipDao.getInstance().isClap(LoginUserService.getInstance().getId(), user.getUserID())) {
                    userHolder.tvAccost.setText(R.string.user_clap);
                    userHolder.tvAccost.setBackgroundResource(R.drawable.index_ic_chat);
                    userHolder.tvAccost.setSelected(false);
                } else {
                    userHolder.tvAccost.setText(R.string.user_private_chat);
                    userHolder.tvAccost.setBackgroundResource(R.drawable.index_ic_chat);
                    userHolder.tvAccost.setSelected(true);
                }
            } else {
                // A male user who has already accosted this user, per the bean or the local pickup
                // record, sees private chat and no accost icon.
                if (user.isAccost() || PickupListDao.getInstance().isPickup(LoginUserService.getInstance().getId(), user.getUserID())) {
                    userHolder.tvAccost.setText(R.string.user_private_chat);
                    userHolder.tvAccost.setBackgroundResource(R.drawable.index_ic_chat);
                    userHolder.tvAccost.setSelected(true);
                    userHolder.ivAccost.setVisibility(View.GONE);
                } else {
                    // Otherwise a new user gets the new label and background in place of the
                    // accost ones.
                    if (user.isNewUser()) {
                        userHolder.tvAccost.setBackgroundResource(R.drawable.index_ic_new);
                        userHolder.tvAccost.setText(R.string.user_new);
                    } else {
                        userHolder.tvAccost.setText(R.string.user_accost);
                        userHolder.tvAccost.setBackgroundResource(R.drawable.index_ic_accost);
                    }
                    // The accost icon shows only on the first row, and only for a user who is not
                    // new.
                    if (position == 0 && !user.isNewUser()) {
                        userHolder.ivAccost.setVisibility(View.VISIBLE);
                    } else {
                        userHolder.ivAccost.setVisibility(View.GONE);
                    }
                    userHolder.tvAccost.setSelected(false);
                }
            }

            // The accost state is checked again at tap time, because a pickup may have been
            // recorded after the bind. Contacted users open the chat directly with the source tag
            // indexNear; others go to the listener with the button as the view.
            userHolder.tvAccost.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    if (user.isAccost() || PickupListDao.getInstance().isPickup(LoginUserService.getInstance().getId(), user.getUserID())) {
                        RouterHelper.jumpC2CChatActivity(context, user.getUserID(), user.getNickname(), user.getAvatar(), "indexNear");
                    } else {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(userHolder.tvAccost, position, getItemViewType(position), user);
                        }
                    }
                }
            });

            // Row taps and hint taps forward the same position, row kind and bean to the listener.
            userHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, getItemViewType(position), user);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            userHolder.tvHint.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, getItemViewType(position), user);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Replaces any earlier listener; passing null stops all forwarding.
     */
    public void setOnItemClickListener(OnItemViewClickListener<Object> itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    /**
     * Looks up every row view once in the constructor, so each bind reuses the references.
     */
    public static class UserNearHolder extends RecyclerView.ViewHolder {
        Group groupTuhao;
        TextView tvTuhao;
        ImageView ivTuhaoBg;
        ImageView ivTuhao;
        ImageView ivHead;
        AudioWaveView waveView;
        ImageView ivAvatarFrame;
        TextView tvName;
        ImageView ivNobleMedal;
        TextView tvAuth;
        TextView tvCity;
        TextView tvAge;
        TextView tvHeihgt;
        TextView tvOccupation;
        TextView tvSign;
        StarLevelView starLevelView;
        TextView tvAccost;
        TextView accostHint;
        View vOnline;
        ImageView ivAccost;
        TextView tvHint;
        /**
         * The bean last bound to this holder; setAccost writes to it.
         */
        private UserNearBean user;

        public UserNearHolder(View itemView) {
            super(itemView);
            groupTuhao = itemView.findViewById(R.id.group_tuhao);
            tvTuhao = itemView.findViewById(R.id.tv_tuhao);
            ivTuhaoBg = itemView.findViewById(R.id.iv_tuhao_bg);
            ivTuhao = itemView.findViewById(R.id.iv_tuhao_icon);
            ivHead = itemView.findViewById(R.id.ivHead);
            waveView = itemView.findViewById(R.id.waveView);
            ivAvatarFrame = itemView.findViewById(R.id.ivAvatarFrame);
            tvName = itemView.findViewById(R.id.tvName);
            ivNobleMedal = itemView.findViewById(R.id.ivNobleMedal);
            tvAuth = itemView.findViewById(R.id.tvAuth);
            tvCity = itemView.findViewById(R.id.tvCity);
            tvAge = itemView.findViewById(R.id.tv_age);
            tvHeihgt = itemView.findViewById(R.id.tv_height);
            tvOccupation = itemView.findViewById(R.id.tv_occupation);
            tvSign = itemView.findViewById(R.id.tvSign);
            starLevelView = itemView.findViewById(R.id.starLevelView);
            tvAccost = itemView.findViewById(R.id.tvAccost);
            accostHint = itemView.findViewById(R.id.accost_hint);
            vOnline = itemView.findViewById(R.id.v_online);
            ivAccost = itemView.findViewById(R.id.iv_accost);
            tvHint = itemView.findViewById(R.id.tv_hint);
        }

        public void setNowInfo(UserNearBean user) {
            this.user = user;
        }

        /**
         * Shows the contacted state without a rebind and marks the bean accosted, so the next bind
         * of this bean takes the private chat branch. It needs setNowInfo to have run first, since
         * it writes to the stored bean.
         */
        public void setAccost() {
            this.ivAccost.setVisibility(View.GONE);
            tvAccost.setSelected(true);
            tvAccost.setText(R.string.user_private_chat);
            tvAccost.setBackgroundResource(R.drawable.index_ic_chat);
            this.user.setAccost(true);
        }
    }

    @Override
    public int getItemCount() {
        // For example, location disallowed and no beans gives 1 placeholder row; 3 beans gives 3
        // rows whatever the flag; location allowed with no beans gives 0 rows.
        return !isAllowLocation && mInfos.size() == 0 ? 1 : mInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same condition as getItemCount, so the single placeholder position maps to the
        // empty type.
        if (!isAllowLocation && (this.mInfos == null || this.mInfos.size() == 0)) {
            return VIEW_TYPE_EMPTY;
        }
        // Any non-null advert list, even an empty one, makes the row a banner.
        if (this.mInfos.get(position).getAdvertBeanList() != null) {
            return VIEW_TYPE_BANNER;
        }
        return VIEW_TYPE_DATA;
    }

    /**
     * Placeholder row whose message and button text may be changed during the bind.
     */
    private static class UserEmptyHolder extends RecyclerView.ViewHolder {
        ImageView ivEmpty;
        TextView tvMessage;
        Button btnEmpty;

        public UserEmptyHolder(View itemView) {
            super(itemView);
            ivEmpty = (ImageView) itemView.findViewById(R.id.ivEmpty);
            tvMessage = (TextView) itemView.findViewById(R.id.tvMessage);
            btnEmpty = (Button) itemView.findViewById(R.id.btnEmpty);
        }
    }

    /**
     * Holds an auto-playing advert carousel built from one bean's advert list.
     */
    private static class IndexBannerHolder extends BaseHolder<UserNearBean> {
        private Banner banner;

        public IndexBannerHolder(View itemView) {
            super(itemView);
            banner = (Banner) itemView.findViewById(R.id.banner);
        }

        /**
         * Stops the carousel when the holder base class releases this holder.
         */
        @Override
        protected void onRelease() {
            super.onRelease();
            banner.releaseBanner();
        }

        @Override
        public void setData(UserNearBean data, int position) {
            Context context = itemView.getContext();
            // Images and titles are collected in the same order, so index i in each refers to
            // datas.get(i); the click and page listeners below rely on this when they index datas.
            List<AdvertBean> datas = data.getAdvertBeanList();
            List<String> titles = new ArrayList<>();
            List<String> images = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                images.add(datas.get(i).getImg());
                titles.add(datas.get(i).getTitle());
            }
            banner.update(images, titles);
            // Style 1 with a 5000 ms delay, so slides advance every 5 seconds.
            banner.setBannerStyle(1);
            banner.setDelayTime(5000);
            // Each path is cast to String and loaded into the slide with Glide.
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    Glide.with(context).load((String) path).into(imageView);
                }
            });
            // The click index maps back into datas. The click is reported with the adapter
            // position received by setData before the bean's type string picks the route.
            banner.setOnBannerListener(index -> {
                AdvertBean bean = datas.get(index);
                AnalyticsUtils.bannerClick(context, "indexItemBanner", bean.getId(), position, bean.getTitle(), bean.getUrl());
                switch (bean.getType()) {
                    case "1"://web
                        RouterHelper.jumpWebActivity(context, bean.getUrl(), bean.getTitle());
                        break;
                    case "2"://原生Activity
                        RouteUtils.jumpToNativeActivity(context, bean.getUrl(), "", "indexItemBanner");
                        // Besides routing, a native target named vipChatCard also reports a VIP
                        // click, flagged by whether the logged-in user is new.
                        if (bean != null && !TextUtils.isEmpty(bean.getUrl()) && bean.getUrl().equals("vipChatCard"))
                            AnalyticsUtils.vipClick(context, "首页-列表推荐位", LoginUserService.getInstance().getLoginUerInfo().isNewUser());
                        break;
                    case "3": //传值方式
                        // The URL is posted as the event payload under the event_show_popup_window
                        // tag, and the receiver decides what to show.
                        EventBus.getDefault().post(bean.getUrl(), "event_show_popup_window");
                        break;
                    default:
                        break;
                }
            });
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Here position is the page index, shadowing the adapter position. Exposure is
                    // reported once per bean, because the bean keeps its export flag after the
                    // first report and later visits to the same page skip it.
                    AdvertBean bean = datas.get(position);
                    if (!bean.isExport()) {
                        AnalyticsUtils.bannerExport(context, "indexItemBanner", bean.getId(), position, bean.getTitle(), bean.getUrl());
                        bean.setExport(true);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // The carousel starts only after images, loader and listeners are set, then begins
            // auto play.
            banner.start();
            banner.startAutoPlay();
        }
    }
}
