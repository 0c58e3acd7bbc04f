/*
 * Screen for setting video beauty options, shown with the activity_zego_video_beauty_set layout,
 * with its presenter injected through the main Dagger component. Beauty settings are stored one
 * record per function name in SPUtils as Gson-serialized BeautySwitchEntity JSON. saveIsOpen and
 * saveAttr each read that record, change one field and write it back, or create the record when
 * nothing is stored yet. initData starts the permission flow, and hasPermission gates camera use
 * on the runtime CAMERA grant.
 */
package com.mirovia.live.mvp.ui.activity.c2c;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.bean.BeautySwitchEntity;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.live.R;
import com.mirovia.live.di.component.DaggerMainComponent;
import com.mirovia.live.mvp.contract.MainContract;
import com.mirovia.live.mvp.presenter.MainPresenter;
import com.luck.picture.lib.tools.SPUtils;

public class ZegoVideoBeautySetActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Builds the main component with the app component and this view, then injects this activity,
     * which sets the presenter through the generated members injector.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    /**
     * The returned id is the layout the base activity inflates for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_zego_video_beauty_set;
    }

    private void initView(){

        initBeautyAttribute();

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


        // Permission handling runs as soon as data setup starts, before any camera work.
        requestPermission();

    }

    private void initCamera() {


    }



    private void initListener() {


    }

    @Override
    protected void onDestroy() {
        // Releases the SDK before super.onDestroy so the teardown runs while the activity is still
        // alive.
        uninitSDK();
        super.onDestroy();

    }

    void initSDK(){

    }
    void uninitSDK() {

    }


    /**
     * Only the open flag changes on an existing record. A new record also gets the function name
     * and a starting level of 50. For example, calling with ("x", true) when nothing is stored
     * saves open true, name "x" and number 50.
     */
    private void saveIsOpen(String function, boolean isOpen){
        String beautyAttr = SPUtils.getInstance().getString(function);
        if (!TextUtils.isEmpty(beautyAttr)){
            BeautySwitchEntity entity = new Gson().fromJson(beautyAttr, BeautySwitchEntity.class);
            entity.setOpen(isOpen);
            String saveJson = new Gson().toJson(entity);
            SPUtils.getInstance().put(function,saveJson);
            LogUtils.debugInfo("保存属性值:"+saveJson);
        }else {
            BeautySwitchEntity entity = new BeautySwitchEntity();
            entity.setOpen(isOpen);
            entity.setFunctionName(function);
            entity.setNumber(50);
            String saveJson = new Gson().toJson(entity);
            LogUtils.debugInfo("保存属性值:"+saveJson);
            SPUtils.getInstance().put(function,saveJson);
        }
    }

    /**
     * Only the number changes on an existing record. A new record gets the number and function
     * name, while its open flag keeps the entity's default value, unlike saveIsOpen, which seeds
     * 50.
     */
    private void saveAttr(String function, int number){
        String beautyAttr = SPUtils.getInstance().getString(function);
        if (!TextUtils.isEmpty(beautyAttr)){
            BeautySwitchEntity entity = new Gson().fromJson(beautyAttr, BeautySwitchEntity.class);
            entity.setNumber(number);
            String saveJson = new Gson().toJson(entity);
            SPUtils.getInstance().put(function,saveJson);
            LogUtils.debugInfo("保存属性值:"+saveJson);
        }else {
            BeautySwitchEntity entity = new BeautySwitchEntity();
            entity.setNumber(number);
            entity.setFunctionName(function);
            String saveJson = new Gson().toJson(entity);
            SPUtils.getInstance().put(function,saveJson);
            LogUtils.debugInfo("保存属性值:"+saveJson);
        }
    }


    @Override
    public void operateSuccess(int operateType, Object result) {


    }

    @Override
    public void showLoading() {

        super.showLoading();
    }

    @Override
    public void hideLoading() {

        super.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message before it reaches the base activity.
        Preconditions.checkNotNull(message);

        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showSuccess(boolean isSuccess) {

        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int id) {

        return super.getStringById(id);
    }


    /**************** 动态权限申请 *****************/
    private boolean panelReady = false;

    private void requestPermission() {


    }

    /**
     * On API 23 and later, a missing CAMERA grant shows a toast and returns false. Below API 23 it
     * always returns true.
     */
    private boolean hasPermission() {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this, "无相机权限", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public void initBeautyAttribute(){

    }

    @Override
    protected void onStart() {


        super.onStart();

    }

    @Override
    protected void onStop() {


        super.onStop();

    }


}
