/*
 * Lists countries with their dialling codes and returns the one the user taps. initData calls the
 * private initView, which sets the toolbar, fills a CountryAdapter with CountryModel.getAll and
 * attaches it to the RecyclerView. A tap stores the country's JSON under the "country" extra, sets
 * RESULT_OK and finishes, so the caller reads the choice in its own onActivityResult. The
 * LoginPresenter is injected as in the other login screens, but the LoginContract.View callbacks
 * are left empty here.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.login.R;
import com.mirovia.chat.login.app.country.CountryModel;
import com.mirovia.chat.login.app.country.VH;
import com.mirovia.chat.login.di.component.DaggerLoginComponent;
import com.mirovia.chat.login.mvp.contract.LoginContract;
import com.mirovia.chat.login.mvp.presenter.LoginPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class CountryCodeActivity extends YiQiBaseActivity<LoginPresenter> implements LoginContract.View {

    private RecyclerView mRecyclerView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_country_code;
    }

    /**
     * Calls the no-argument private initView. This overload is separate from initView(Bundle),
     * which only returns the layout id.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        initToolbar(true, getStringById(R.string.country_code_title));
        mRecyclerView = findViewById(R.id.recyclerView);

        CountryAdapter adapter = new CountryAdapter(this);
        adapter.setSelectedCountries(CountryModel.getAll(this, null));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Declares that item changes do not resize the RecyclerView itself, so it can skip
        // re-measuring on updates.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        super.showLoading();
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * 显示加载成功
     */
    @Override
    public void showSuccess(boolean success) {
        super.showSuccess(success);
    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }


    /**
     * 显示信息
     *
     * @param message
     */
    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message by throwing before it reaches the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    /**
     * 关闭页面
     */
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void messageNeedSM() {

    }

    @Override
    public void operateSuccess(int operate_type, Object param) {

    }

    @Override
    public void timeStatus(int timerSecond) {

    }


    /**
     * An inner class rather than a static one, so that row clicks can call the activity's
     * setResult and finish.
     */
    class CountryAdapter extends RecyclerView.Adapter<VH> {
        private LayoutInflater inflater;
        private ArrayList<CountryModel> selectedCountries = new ArrayList<>();
        private Context context;

        public CountryAdapter(Context ctx) {
            inflater = LayoutInflater.from(ctx);
            context = ctx;
        }

        /**
         * Keeps the given list itself as the backing data and redraws every row.
         */
        public void setSelectedCountries(ArrayList<CountryModel> selectedCountries) {
            this.selectedCountries = selectedCountries;
            notifyDataSetChanged();
        }

        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(this.inflater.inflate(R.layout.item_country, parent, false));
        }

        /**
         * -1 means "keep the height from the item layout". setItemHeight converts sp to pixels and
         * truncates: 48 sp at a scaled density of 2.0 gives 96 px.
         */
        private int itemHeight = -1;

        public void setItemHeight(float itemHeight) {
            this.itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, itemHeight, context.getResources().getDisplayMetrics());
        }

        /**
         * Shows the code with a leading "+", so code 86 appears as "+86". The row's height is
         * overridden only once setItemHeight has been called.
         */
        public void onBindViewHolder(VH holder, int position) {
            final CountryModel country = selectedCountries.get(position);
            holder.tvName.setText(country.name);
            holder.tvCode.setText("+" + country.code);
            if (itemHeight != -1) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                lp.height = itemHeight;
                holder.itemView.setLayoutParams(lp);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent data = new Intent();
                    data.putExtra("country", country.toJson());
                    // setResult must come before finish so the caller receives the selected
                    // country.
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        /**
         * Counts the current list. Before any setSelectedCountries call this is the empty list,
         * which gives zero rows.
         */
        public int getItemCount() {
            return selectedCountries.size();
        }
    }
}
