/*
 * Lets the user pick a nearby place. It runs an AMap POI search around the current location, or
 * around the stored login location when there is none, and lists the results in AddressAdapter.
 * Typing starts a new search that resets paging and bumps a generation counter, so callbacks from
 * older searches are dropped. Pulling to load more requests the next page and appends its results.
 * Tapping an item returns it as the "poi" extra with RESULT_OK and finishes.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.QMUIStatusBarHelper;
import com.mirovia.chat.expose.location.LocationHelper;
import com.mirovia.chat.expose.location.interfaces.OnPoiSearchResultListener;
import com.mirovia.chat.expose.location.model.LocationInfo;
import com.mirovia.chat.expose.location.model.PoiSearchItem;
import com.mirovia.chat.location.AMapPoiSearchProvider;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.mvp.ui.adapter.AddressAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressActivity extends AppCompatActivity {
    private TextView mTvCancel;
    private EditText mEtSearch;
    private RecyclerView mRvAddress;
    private SmartRefreshLayout mSmartRefreshLayout;
    private AddressAdapter mAddressAdapter;

    private AMapPoiSearchProvider mPoiSearchProvider;
    private String mUserCity = "";
    /**
     * Set by typing and consumed by poiSearch, which resets the paging state once and clears the
     * flag.
     */
    private boolean mIsNewSearch;
    private String mSearchKey = "";
    /**
     * Becomes true on the first keystroke and is never set back, so from then on the page cap no
     * longer applies.
     */
    private boolean mIsSearching = false;
    /**
     * Incremented for each new search; a result listener applies its results only if its captured
     * value still matches.
     */
    private int mSearchGeneration = 0;

    private final int mSearchRadius = 2000;
    private ArrayList<PoiSearchItem> mPoiItemList = new ArrayList<>();
    private int mPageNum = 1;
    private final int mPageSize = 20;
    /**
     * Page cap for load-more while no keyword has been typed; at 20 per page this allows at most
     * 100 items.
     */
    private final int mMaxPage = 5;

    private String mGooglePageToken = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        setContentView(R.layout.activity_choose_address);
        initView();
        // The first search runs with an empty key around the user's position.
        poiSearch();
    }

    private void initView() {
        mPoiSearchProvider = new AMapPoiSearchProvider();
        mTvCancel = findViewById(R.id.mTvCancel);
        mEtSearch = findViewById(R.id.et_search);
        mRvAddress = findViewById(R.id.rv_address);
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);

        mTvCancel.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mAddressAdapter = new AddressAdapter();
        mRvAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvAddress.setAdapter(mAddressAdapter);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change, deletions included, starts over from page 1 with the full
                // current text as the key.
                mIsNewSearch = true;
                mPageNum = 1;
                mIsSearching = true;
                mSearchKey = s.toString();
                poiSearch();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mAddressAdapter.setOnItemClickListener(poiSearchItem -> {
            setResult(RESULT_OK, new Intent().putExtra("poi", poiSearchItem));
            finish();
        });


        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page grows before the check, e.g. the sixth pull sets it to 6, which exceeds
            // mMaxPage and only ends the loading indicator; later pulls keep incrementing it.
            mPageNum += 1;
            if (!mIsSearching) {
                if (mPageNum <= mMaxPage) {
                    poiSearch();
                } else {
                    refreshLayout.finishLoadMore();
                }
            } else {
                // Once a keyword search has started, pages are requested without any cap.
                poiSearch();
            }
        });
    }


    private void poiSearch() {
        // A new search clears the accumulated results and token and switches to a fresh provider,
        // so any pending callback from the old provider belongs to an older generation.
        if (mIsNewSearch) {
            mPageNum = 1;
            mPoiItemList.clear();
            mGooglePageToken = "";
            mIsNewSearch = false;
            mSearchGeneration++;
            mPoiSearchProvider = new AMapPoiSearchProvider();
        }

        double longitude;
        double latitude;
        // Falls back to the location stored for the logged-in user when LocationHelper has no
        // location.
        LocationInfo locationInfo = LocationHelper.getInstance().getLocationInfo();
        if (locationInfo == null) {
            longitude = LoginUserService.getInstance().getLongitude();
            latitude = LoginUserService.getInstance().getLatitude();
            mUserCity = LoginUserService.getInstance().getCity();
        } else {
            mUserCity = locationInfo.getCity();
            longitude = locationInfo.getLongitude();
            latitude = locationInfo.getLatitude();
        }

        // Parameters are sent again on every call, since the provider may be new and the location
        // may have changed.
        mPoiSearchProvider.initParams(this, "", longitude, latitude, mSearchRadius, mPageSize);
        mPoiSearchProvider.onPoiSearch(mSearchKey, mUserCity, "", mPageNum);
        // The listener is set after the search call, so it depends on the provider reporting
        // asynchronously; results of the current search are appended to the list.
        final int generation = mSearchGeneration;
        mPoiSearchProvider.setOnPoiSearchResultListener(new OnPoiSearchResultListener() {
            @Override
            public void onPoiSearchResult(List<PoiSearchItem> poiItemList) {
                // A result from an earlier generation is discarded without touching the list or
                // the refresh layout.
                if (generation != mSearchGeneration) {
                    return;
                }
                mSmartRefreshLayout.finishLoadMore();
                // Pages accumulate in mPoiItemList, and the adapter receives the whole list each
                // time.
                mPoiItemList.addAll(poiItemList);
                mAddressAdapter.setPoiItemList(mPoiItemList);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops LocationHelper's location updates when the screen is destroyed.
        LocationHelper.getInstance().stopLocation();
    }
}
