/*
 * Builds a room settings popup whose switches, buttons and two horizontal background-image lists
 * report user actions to one OnRoomSettingClickListener. The constructor binds the views, attaches
 * DefaultImageAdapter and CustomImageAdapter, puts a placeholder in the manager strip and wires
 * the listeners. updateUI pushes room state into the controls. Its setChecked calls do not reach
 * the listener, because each checkbox handler forwards only while the view is pressed. Background
 * images arrive through setDefaultIconList and addCustomIcon. A tap on an image in either list
 * marks it selected within that list and reports its string through onSelectBackground.
 */
package com.mirovia.live.mvp.ui.popup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.model.LoginService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.live.R;
import com.mirovia.uikit.chat.base.entity.RoomAdmin;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class RoomSettingPopup extends BasePopupWindow {

    TextView tvTitle;
    CheckBox checkBoxPattern;
    LinearLayout layoutHidden;
    CheckBox checkBoxHide;
    LinearLayout layoutHat;
    CheckBox checkBoxHat;
    LinearLayout layoutClearFireValue;
    Button btnClear;
    LinearLayout groupManager;
    LinearLayout layoutManagers;
    RecyclerView recyclerViewDefault;
    RecyclerView recyclerViewCustom;

    /**
     * Non-static inner adapters, so their click handlers read the outer listener field at click
     * time; a listener set after binding still receives item taps.
     */
    DefaultImageAdapter mDefaultAdapter;
    CustomImageAdapter mCustomAdapter;

    /**
     * Null until setOnRoomSettingClickListener. Every forwarding site checks it, so actions taken
     * before then skip the callback and are only tracked for analytics.
     */
    private OnRoomSettingClickListener listener;

    public RoomSettingPopup(Context context) {
        super(context);
        tvTitle= findViewById(R.id.tvTitle);
        checkBoxPattern = findViewById(R.id.checkBoxPattern);
        layoutHidden= findViewById(R.id.layoutHidden);
        checkBoxHide= findViewById(R.id.checkBoxHide);
        layoutHat= findViewById(R.id.layoutHat);
        checkBoxHat= findViewById(R.id.checkBoxHat);
        layoutClearFireValue= findViewById(R.id.layoutClearFireValue);
        btnClear= findViewById(R.id.btnClear);
        groupManager= findViewById(R.id.groupManager);
        layoutManagers= findViewById(R.id.layoutManagers);
        recyclerViewDefault= findViewById(R.id.recyclerViewDefault);
        recyclerViewCustom= findViewById(R.id.recyclerViewCustom);

        // Both lists scroll horizontally. setHasFixedSize tells RecyclerView that adapter changes
        // do not alter its own size, so it can skip re-measuring itself on updates.
        recyclerViewDefault.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewDefault.setHasFixedSize(true);
        mDefaultAdapter = new DefaultImageAdapter();
        recyclerViewDefault.setAdapter(mDefaultAdapter);

        recyclerViewCustom.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewCustom.setHasFixedSize(true);
        mCustomAdapter = new CustomImageAdapter();
        recyclerViewCustom.setAdapter(mCustomAdapter);
        // Placeholder for the manager strip until updateUI runs. updateUI removes all children and
        // rebuilds this same text when the admin list is null or empty.
        TextView empty = new TextView(context);
        empty.setText(R.string.unset_manager);
        empty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        empty.setTextColor(context.getResources().getColor(R.color.color_999999));
        layoutManagers.addView(empty);
        initListeners();
    }


    private void initListeners(){
        tvTitle.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // isPressed separates a user tap from setChecked in updateUI, so only taps reach the
        // listener. The analytics call runs either way.
        checkBoxPattern.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(buttonView.isPressed() && listener != null){
                listener.onCheckPatternFree(isChecked);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        checkBoxHide.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(buttonView.isPressed() && listener != null){
                listener.onCheckHide(isChecked);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        checkBoxHat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Once isShowHatRule returns true, the hat box behaves like the other two checkboxes.
            if (LoginService.isShowHatRule(getContext())) {
                if (buttonView.isPressed() && listener != null) {
                    listener.onEnableHat(isChecked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                return;
            }

            // When isShowHatRule is false, a programmatic change stops here without tracking.
            if (!buttonView.isPressed()) {
                return;
            }
            // First use: explain the hat rule before enabling it
            LoginService.updateShowHatRule(getContext());
            // The popup has no cancel button, and back-press and outside-tap dismissal are
            // disabled, so confirm is the only dismissal offered here. The checkbox has already
            // toggled on screen, but onEnableHat is sent only after confirm. updateShowHatRule has
            // already run, even if the user never confirms.
            final MessagePopup messagePopup = new MessagePopup(getContext());
            messagePopup.getTitleView().setText(R.string.hat_rule_explain);
            messagePopup.getMessageView().setText(R.string.hat_rule_tips);
            messagePopup.getConfirmView().setText(R.string.voice_i_know);
            messagePopup.getCancelView().setVisibility(View.GONE);
            messagePopup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    messagePopup.dismiss();
                    // isChecked is the state captured by the tap that opened this popup, so
                    // confirming reports that state.
                    if (listener != null) listener.onEnableHat(isChecked);
                }
            });
            messagePopup.setBackPressEnable(false);
            messagePopup.setOutSideDismiss(false);
            messagePopup.showPopupWindow();
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        // The whole avatar strip is the tap target for onSetManager, whether it holds avatars or
        // the placeholder text.
        layoutManagers.setOnClickListener(v -> {
            if(listener != null) listener.onSetManager();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        btnClear.setOnClickListener(v -> {
            if(listener != null) listener.onClearFireValue();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setOnRoomSettingClickListener(OnRoomSettingClickListener l){
        this.listener = l;
    }

    /**
     * A null list stops loading, so the placeholder cell switches from the spinner to its
     * tap-to-reload text. An empty non-null list leaves isLoading unchanged, so the spinner keeps
     * showing.
     */
    public void setDefaultIconList(List<String> list){
        if (list == null)
            mDefaultAdapter.setShowLoading(false);
        else
            mDefaultAdapter.setDataSource(list);
    }

    /**
     * New images go to the front of the list, right after the add tile.
     */
    public void addCustomIcon(String img){
        mCustomAdapter.add(img);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_live_room_setting);
    }

    /**
     * Fills the controls from room state. A null or empty pattern or theme leaves the matching
     * control as it was. Any pattern other than FREE_MODE unchecks the pattern box, and only the
     * AUCTION theme hides the hat row. Example: theme AUCTION with pattern FREE_MODE gives a
     * checked pattern box and a hidden hat row.
     */
    public void updateUI(String theme, String pattern, boolean isEnableHidden, boolean isHidden, boolean isEnableHat, List<RoomAdmin> adminList) {
        layoutHidden.setVisibility(
            isEnableHidden ? View.VISIBLE : View.GONE
        );
        if (!TextUtils.isEmpty(pattern)) {
            checkBoxPattern.setChecked(TextUtils.equals(pattern, "FREE_MODE"));
        }
        if (!TextUtils.isEmpty(theme)) {
            layoutHat.setVisibility(
                    !TextUtils.equals(theme, "AUCTION") ? View.VISIBLE : View.GONE
            );
        }
        // These calls reach the checkbox handlers with isPressed false, so nothing is forwarded to
        // the listener.
        checkBoxHide.setChecked(isHidden);
        checkBoxHat.setChecked(isEnableHat);

        // Selection indexes are cleared without a notify call, so the tick marks change only when
        // items are next bound.
        mDefaultAdapter.resetSelectPosition();
        mCustomAdapter.resetSelectPosition();
        // The strip is rebuilt from scratch on every call, so old avatars and the placeholder do
        // not pile up.
        layoutManagers.removeAllViews();
        if (adminList != null && adminList.size() > 0) {
            // A 1dp padding over the white-tinted shape_c6_bg leaves a thin frame around each
            // avatar.
            int divide = ArmsUtils.dip2px(getContext(), 1);
            for (int index = 0; index < adminList.size(); index ++) {
                RoomAdmin admin = adminList.get(index);
                ImageView imageView = new ImageView(getContext());
                imageView.setBackgroundResource(R.drawable.shape_c6_bg);
                imageView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
                imageView.setPadding(divide, divide, divide, divide);
                // Each avatar is 22dp square. Every avatar after the first starts 5dp inside the
                // one before it, so three admins take 22 + 17 + 17 = 56dp.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ArmsUtils.dip2px(getContext(), 22), ArmsUtils.dip2px(getContext(), 22));
                if (index > 0) {
                    params.setMarginStart(ArmsUtils.dip2px(getContext(), -5));
                }
                imageView.setLayoutParams(params);
                layoutManagers.addView(imageView);
                GlideUtil.loadRoundImage(admin.getAvatar(), imageView, ArmsUtils.dip2px(getContext(), 6));
            }
        } else {
            TextView empty = new TextView(getContext());
            empty.setText(R.string.unset_manager);
            empty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            empty.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            layoutManagers.addView(empty);
        }
    }

    /**
     * Shows the default background images, or a single placeholder cell while images is empty.
     * That cell shows a spinner while isLoading is true. Otherwise it shows a text that, when
     * tapped, switches back to the spinner and asks the listener to reload.
     */
    private class DefaultImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        private static final int TYPE_EMPTY = 0;
        private static final int TYPE_DATA = 1;

        private List<String> images = new ArrayList<>();

        /**
         * -1 means no item is selected.
         */
        private int selectPosition = -1;
        private boolean isLoading = true;

        public void resetSelectPosition() {
            selectPosition = -1;
        }

        public void setShowLoading(boolean loading){
            isLoading = loading;
            // The placeholder is at position 0 whenever images is empty, so only that cell needs
            // refreshing.
            notifyItemChanged(0);
        }

        /**
         * Copies the elements into images, so later changes to the caller's list are not seen. The
         * selection resets.
         */
        public void setDataSource(List<String> l){
            images.clear();
            images.addAll(l);
            selectPosition = -1;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if(viewType == TYPE_EMPTY){
                final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_with_loading,parent,false);
                return new EmptyHolder(itemView);
            }
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_live_room_setting_item,parent,false);
            return new ImageHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int type = getItemViewType(position);
            if(type == TYPE_EMPTY){
                EmptyHolder emptyHolder = (EmptyHolder) holder;
                emptyHolder.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
                emptyHolder.tvEmpty.setVisibility(isLoading ? View.GONE : View.VISIBLE);
                emptyHolder.tvEmpty.setOnClickListener(v -> {
                    emptyHolder.progressBar.setVisibility(View.VISIBLE);
                    // Switches to the spinner at once. isLoading itself is not changed, so the
                    // next rebind shows whatever isLoading holds.
                    emptyHolder.tvEmpty.setVisibility(View.GONE);
                    if(listener != null){
                        listener.onReload();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }else if(type == TYPE_DATA){
                ImageHolder iconHolder = (ImageHolder) holder;
                // Only the first image gets a 10dp start margin, which insets the row from the
                // edge.
                if(position == 0){
                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                    lp.setMarginStart(ScreenUtil.getPxByDp(10));
                    holder.itemView.setLayoutParams(lp);
                }
                GlideUtil.loadRoundImage(images.get(position), iconHolder.imgIcon, ScreenUtil.getPxByDp(4));
                iconHolder.ivSelectIcon.setVisibility(position == selectPosition ? View.VISIBLE : View.INVISIBLE);
                // position is captured at bind time. notifyDataSetChanged rebinds every cell, so
                // the tick moves from the old selection to this one.
                iconHolder.itemView.setOnClickListener(v ->{
                    selectPosition = position;
                    notifyDataSetChanged();
                    if(listener != null){
                        listener.onSelectBackground(images.get(position));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Every position gets TYPE_EMPTY while images is empty, which matches the single-item
            // count below.
            return images.size() == 0 ? TYPE_EMPTY : TYPE_DATA;
        }

        @Override
        public int getItemCount() {
            return images.size() == 0 ? 1 : images.size();
        }
    }

    /**
     * Position 0 is always the add tile, which calls onSelectPhoto. A position p of 1 or more
     * shows images[p - 1]. Example: images [a, b] gives add, a, b at positions 0, 1 and 2.
     */
    private class CustomImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        private static final int TYPE_ADD = 0;
        private static final int TYPE_DATA = 1;

        private List<String> images = new ArrayList<>();

        private int selectPosition = -1;

        public void resetSelectPosition() {
            selectPosition = -1;
        }

        /**
         * Inserting at index 0 places the new image at adapter position 1: add(c) on [a, b] makes
         * the row read add, c, a, b. The full refresh then rebinds every cell, because each click
         * handler holds a position captured at bind time.
         */
        public void add(String img){
            images.add(0, img);
            notifyItemInserted(1);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Both view types share one item layout, and onBindViewHolder sets the look.
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_live_room_setting_item,parent,false);
            return new ImageHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if(position == 0){
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                lp.setMarginStart(ScreenUtil.getPxByDp(10));
                holder.itemView.setLayoutParams(lp);
            }
            final ImageHolder iconHolder = (ImageHolder) holder;
            final int type = getItemViewType(position);
            if(type == TYPE_ADD){
                // The add tile gets its own background and the add icon, and its tick always stays
                // hidden.
                iconHolder.imgIcon.setBackgroundResource(R.drawable.shape_c4_f8f8f8);
                iconHolder.imgIcon.setImageResource(R.drawable.ic_live_room_bg_add);
                iconHolder.ivSelectIcon.setVisibility(View.INVISIBLE);
                iconHolder.itemView.setOnClickListener(v -> {
                    if(listener != null){
                        listener.onSelectPhoto();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }else if(type == TYPE_DATA){
                GlideUtil.loadRoundImage(images.get(position - 1), iconHolder.imgIcon, ScreenUtil.getPxByDp(4));
                iconHolder.ivSelectIcon.setVisibility(position == selectPosition ? View.VISIBLE : View.INVISIBLE);
                iconHolder.itemView.setOnClickListener(v -> {
                    selectPosition = position;
                    notifyDataSetChanged();
                    if(listener != null){
                        listener.onSelectBackground(images.get(position - 1));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }

        @Override
        public int getItemCount() {
            return images.size()+1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_ADD : TYPE_DATA;
        }
    }

    /**
     * Receives the popup's user actions. onReload comes from the default list's placeholder,
     * onSelectPhoto from the custom list's add tile, and onSelectBackground from a tap on an image
     * in either list.
     */
    public interface OnRoomSettingClickListener{
        void onSelectPhoto();
        void onReload();
        void onSelectBackground(String img);
        void onCheckPatternFree(boolean free);
        void onCheckHide(boolean hide);
        void onEnableHat(boolean hat);
        void onClearFireValue();
        void onSetManager();
    }

    /**
     * Cell holder shared by both adapters: imgIcon shows the image and ivSelectIcon marks the
     * selected cell.
     */
    static class ImageHolder extends RecyclerView.ViewHolder{

        private ImageView imgIcon;
        private ImageView ivSelectIcon;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.imgIcon);
            ivSelectIcon = itemView.findViewById(R.id.ivSelectIcon);
        }
    }

    /**
     * Holder for the default list's placeholder cell, which toggles between progressBar and
     * tvEmpty.
     */
    static class EmptyHolder extends RecyclerView.ViewHolder{

        private ProgressBar progressBar;
        private TextView tvEmpty;

        public EmptyHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
            tvEmpty = itemView.findViewById(R.id.tvEmpty);
        }
    }

}
