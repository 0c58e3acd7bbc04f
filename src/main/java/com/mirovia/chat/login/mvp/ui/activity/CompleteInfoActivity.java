/*
 * Collects nickname, sex, age, avatar and invite code before registration and submits them through
 * LoginPresenter. initData injects the routed phone and pwd, binds two view sets whose visibility
 * testbtn swaps, and requests a register config whose random names, avatar URLs and tip texts
 * arrive in operateSuccess. Listeners in both view sets read and rewrite the shared fields sex,
 * birthday, avatar and system_avatar, so each handler depends on the others keeping them
 * consistent. requestCompleteInfo validates through isCompleteInfo, then calls completeInfo for
 * any sex but 2 or opens a confirmation popup that routes onward for sex 2. Picked images return
 * through onActivityResult for upload.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonres.popup.AvatarStandardTipsDialog;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.ConfigService;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.SDKTextUtils;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.OptionView;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.login.R;
import com.mirovia.chat.login.app.pictureselector.GlideCacheEngine;
import com.luck.picture.lib.pictureselector.GlideEngine;
import com.mirovia.chat.login.di.component.DaggerLoginComponent;
import com.mirovia.chat.login.mvp.contract.LoginContract;
import com.mirovia.chat.login.mvp.model.entity.RegisterConfig;
import com.mirovia.chat.login.mvp.presenter.LoginPresenter;
import com.mirovia.chat.shareinstallsdk.ShareInstallHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

import timber.log.Timber;

/**
 * 完善用户信息
 */
public class CompleteInfoActivity extends YiQiBaseActivity<LoginPresenter> implements LoginContract.View {

    /**
     * Filled from the intent when initData calls ARouter inject. A non-empty value makes the sex 2
     * confirmation route with this number instead of the logged-in user's mobile, and it is also
     * passed to completeInfo.
     */
    @Autowired(name = "phone")
    String phone;

    /**
     * Injected the same way as phone and forwarded unchanged to completeInfo and to the sex 2
     * route.
     */
    @Autowired(name = "pwd")
    String pwd;

    /**
     * Request code passed to getRandomConfig; operateSuccess matches it to treat the result object
     * as a RegisterConfig.
     */
    private static final int OPERATE_TYPE_REGISTER_CONFIG = 100001;

    private ImageView ivBack;
    private ImageView ivTopBg;
    private TextView tvTitleLoginInPwd;
    private LinearLayout linearCard;
    private TextInputEditText etNickname;
    private OptionView optionBirthday;
    private RadioGroup rgSex;
    private RadioButton rbSexGirl;
    private RadioButton rbSexBoy;
    private FrameLayout layoutInviteCode;
    private TextInputEditText etCode;
    private Button btnLogin;
    private TextView tvLoginTips;
    private TextInputLayout textInputLayoutPhone, textInputLayoutCode;
    private TextView tvInvitationCode, tvInviteTips, tvDefaultHead;
    private ImageView ivHead;

    /**
     * Null until the register-config result arrives. While it is null, the random-name button and
     * the sex handler re-request it, and killMyself finishes without its exit popup.
     */
    private RegisterConfig mRegisterConfig;

    /**
     * Set from the "sex" key of a type 0 result. setSex shows a mismatch notice only when this is
     * 1 or 2, differs from sex, and an avatar exists.
     */
    private int system_sex = 3;  // 平台注册性别 1-man 2-woman 3-不限
    /**
     * Fallback birthday used whenever birthday is empty: the current year minus 41, written as
     * year-01-01 so the yyyy-MM-dd parser in showTimePickerView accepts it. Choosing sex 2 empties
     * it.
     */
    private String system_birthday = (Calendar.getInstance().get(Calendar.YEAR) - 41) + "-01-01";
    /**
     * avatar holds the user's stored or uploaded image URL and takes priority over system_avatar,
     * a URL drawn at random from the config's image list. shareData is the raw install-parameter
     * string, and invite_code is its parsed invite_code value.
     */
    private String avatar, system_avatar, invite_code, shareData;
    /**
     * Birthday picked in showTimePickerView, in yyyy-MM-dd form; when empty, system_birthday is
     * used both in validation and in the submission.
     */
    private String birthday;
    /**
     * Every check compares against 2, so any other value follows the first-sex branches.
     */
    private int sex = 1;

    /**
     * Created lazily on first use and then reused for both random names and random avatars.
     */
    private Random random;

    private TextView tvCompleteNoGril, tvCompleteNoMan;
    private Button btnRandom;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the login component with this activity as its view and injects the fields,
        // including the presenter that the rest of the screen calls.
        DaggerLoginComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The returned layout must contain both view sets, because the ids looked up in initView
        // and initNewView all come from it.
        return R.layout.activity_complete_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection runs first so phone and pwd are set before any listener can read them.
        ARouter.getInstance().inject(this);
        // initView must run before the other two setup calls: it binds optionBirthday, edt_name,
        // edt_code and the radio views, which initNewView's listeners and initListener's setSex
        // use.
        initView();
        initNewView();
        initListener();
    }

    /**
     * Restyles the two sex choices from the current sex. Value 1 highlights the man icon and text
     * and greys the woman ones; any other value does the reverse. It only reads the field, so
     * callers must set sex first.
     */
    private void refreshManWomen() {
        TextView tv_man = findViewById(R.id.tv_man);
        TextView tv_women = findViewById(R.id.tv_women);
        View ll_man = findViewById(R.id.ll_man);
        View ll_women = findViewById(R.id.ll_women);
        ImageView iv_man = findViewById(R.id.iv_man);
        ImageView iv_women = findViewById(R.id.iv_women);
        if (sex == 1) {
            iv_man.setImageResource(R.drawable.man_select);
            iv_women.setImageResource(R.drawable.women_gray);
            ll_man.setSelected(true);
            tv_man.setTextColor(Color.parseColor("#80AFFF"));
            ll_women.setSelected(false);
            tv_women.setTextColor(Color.parseColor("#999999"));
        } else {
            iv_man.setImageResource(R.drawable.man_gray);
            iv_women.setImageResource(R.drawable.women_select);
            ll_man.setSelected(false);
            tv_man.setTextColor(Color.parseColor("#999999"));
            ll_women.setSelected(true);
            tv_women.setTextColor(Color.parseColor("#FF8A99"));
        }
    }

    /**
     * Wires the second view set: sex choices, age row, confirm button, avatar image and the
     * testbtn switch. The text colors set just below are replaced at once by refreshManWomen.
     */
    private void initNewView() {
        View ll_man = findViewById(R.id.ll_man);
        View ll_women = findViewById(R.id.ll_women);
        TextView tv_man = findViewById(R.id.tv_man);
        TextView tv_women = findViewById(R.id.tv_women);
        ll_man.setSelected(true);
        tv_man.setTextColor(Color.parseColor("#80C4FF"));
        ll_women.setSelected(false);
        tv_women.setTextColor(Color.parseColor("#7a84eb"));
        refreshManWomen();

        // Bound here instead of in initView; operateSuccess also loads an uploaded avatar into
        // this view.
        iv_new_head = findViewById(R.id.iv_new_head);
        iv_new_head.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Analytics receives the current birthday and sex before the permission flow
                // starts.
                AnalyticsUtils.registerClickImage(getApplicationContext(), birthday, sex);
                if (mPresenter != null) {
                    // Returning before the permission request means that, with sex 2, this image
                    // never opens the gallery.
                    if (2 == sex) { //女生头像为默认
                        return;
                    }
                    // Both storage and camera permissions are requested. On success, the avatar
                    // rules dialog appears first while ConfigService reports the tips as due;
                    // otherwise the cropping gallery opens directly.
                    mPresenter.requestPermission(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            if (ConfigService.isTipsAvatarStandard(CompleteInfoActivity.this)) {
                                showAvatarStandardTipsDialog(false);
                            } else {
                                // Opens the gallery for a single square image, cropped at full
                                // quality, not compressed and without GIFs; the result returns
                                // through onActivityResult under CHOOSE_REQUEST.
                                PictureSelector.create(CompleteInfoActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                                        .selectionMode(PictureConfig.SINGLE)// SINGLE or MULTIPLE
                                        .withAspectRatio(1, 1)
                                        .isSingleDirectReturn(true)
                                        .rotateEnabled(false)
                                        .isDragFrame(true)
                                        .enableCrop(true)
                                        .cutOutQuality(100)
                                        .isOriginalImageControl(true)
                                        .compress(false)
                                        .isGif(false)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            }
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            showMessage(getStringById(R.string.error_permission_camera));
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            showMessage(getStringById(R.string.error_permission_camera));
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                }
            }
        });
        // A stored user avatar wins. Otherwise, for sex 1, system_avatar is shown, and it stays
        // null until a register config supplies one.
        if (!TextUtils.isEmpty(LoginUserService.getInstance().getAvatar())) {
            avatar = LoginUserService.getInstance().getAvatar();
            GlideUtil.loadCircleImage(avatar, iv_new_head);
        } else if (sex == 1) {
            GlideUtil.loadCircleImage(system_avatar, iv_new_head);
        }

        ll_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sex is written before refreshManWomen because the restyle reads the field.
                sex = 1;
                refreshManWomen();
                // Choosing male resets any picked age to the default of 41 years before this year
                // and shows 41 as the age label.
                system_birthday = (Calendar.getInstance().get(Calendar.YEAR) - 41) + "-01-01";
                birthday = system_birthday;
                // The card's birthday option and the tv_age label are both updated, so the two
                // view sets show the same age.
                optionBirthday.getRightText().setText(MessageFormat.format("41{0}", getStringById(R.string.user_ege)));
                TextView tv_age = findViewById(R.id.tv_age);
                tv_age.setText(MessageFormat.format("41{0}", getStringById(R.string.user_ege)));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_women.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing sex 2 clears both birthday values and both labels, so isCompleteInfo
                // rejects the submission until an age is picked.
                sex = 2;
                refreshManWomen();
                system_birthday = "";
                birthday = system_birthday;
                optionBirthday.getRightText().setText("");
                TextView tv_age = findViewById(R.id.tv_age);
                tv_age.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.ll_age).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePickerView();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button and btnLogin both submit through requestCompleteInfo.
                requestCompleteInfo();
                AnalyticsUtils.profileConfirmClick(CompleteInfoActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.testbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // old starts true, so the first click shows ll and hides cl; each later click
                // swaps which group is visible.
                old = !old;
                if (old) {
                    findViewById(R.id.ll).setVisibility(View.GONE);
                    findViewById(R.id.cl).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.ll).setVisibility(View.VISIBLE);
                    findViewById(R.id.cl).setVisibility(View.GONE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Binds the card views plus edt_name and edt_code, fills both nickname fields from the
     * logged-in user, reads install parameters for an invite code, and requests the register
     * config.
     */
    private void initView() {
        AnalyticsUtils.registerShow(this);
        ivTopBg = findViewById(R.id.ivCardBg);
        ivBack = findViewById(R.id.ivBack);
        tvTitleLoginInPwd = findViewById(R.id.tvTitleLoginInPwd);
        linearCard = findViewById(R.id.linearCard);
        textInputLayoutPhone = findViewById(R.id.textInputLayoutPhone);
        etNickname = findViewById(R.id.etNickname);
        edt_name = findViewById(R.id.edt_name);
        optionBirthday = findViewById(R.id.optionBirthday);
        rgSex = findViewById(R.id.rgSex);
        rbSexGirl = findViewById(R.id.rbSexGirl);
        rbSexBoy = findViewById(R.id.rbSexBoy);
        tvCompleteNoGril = findViewById(R.id.tv_complete_no_gril);
        tvCompleteNoMan = findViewById(R.id.tv_complete_no_man);
        layoutInviteCode = findViewById(R.id.layoutInviteCode);
        textInputLayoutCode = findViewById(R.id.textInputLayoutCode);
        etCode = findViewById(R.id.etCode);
        btnLogin = findViewById(R.id.btnLogin);
        tvLoginTips = findViewById(R.id.tvLoginTips);
        tvDefaultHead = findViewById(R.id.tvDefaultHead);
        ivHead = findViewById(R.id.ivHead);
        tvInvitationCode = findViewById(R.id.tvInvitationCode);
        tvInviteTips = findViewById(R.id.tvInviteTips);
        btnRandom = findViewById(R.id.btn_random);
        edt_code = findViewById(R.id.edt_code);
        // A stored avatar here also satisfies isCompleteInfo's avatar check and lets setSex
        // consider a sex mismatch.
        if (!TextUtils.isEmpty(LoginUserService.getInstance().getAvatar())) {
            avatar = LoginUserService.getInstance().getAvatar();
            GlideUtil.loadCircleImage(avatar, ivHead);
        }

        // Both nickname fields start from the stored nickname. edt_name is the field read on
        // submit, while random names go into etNickname.
        etNickname.setText(LoginUserService.getInstance().getNickname());
        edt_name.setText(LoginUserService.getInstance().getNickname());
        SDKTextUtils.setTextSize(btnLogin, getStringById(R.string.btn_confirm), 16, "（注册后性别不可修改）", 10);

        // This 29 label does not last: initListener's setSex replaces it with 41 while sex is 1
        // and birthday is empty.
        optionBirthday.getRightText().setText(MessageFormat.format("29{0}", getStringById(R.string.user_ege)));

        optionBirthday.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Hides the keyboard opened by the nickname field before the picker appears.
                DeviceUtils.hideSoftKeyboard(getApplicationContext(), etNickname);
                showTimePickerView();
            }
        });

        // Every change to the invite-code label reports an analytics event, including the setText
        // made by the install-parameter callback.
        tvInvitationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                AnalyticsUtils.inputInviteCodeFinish(getApplicationContext());
            }
        });

        // init must come before getInstallParams, which delivers the parameter string through the
        // callback below.
        ShareInstallHelper.init(getApplication());

        ShareInstallHelper.getInstallParams(shareData -> {
            Timber.d("ShareInstallinfo = " + shareData);
            // An empty result leaves shareData and invite_code as they were and the manual code
            // field as laid out.
            if (TextUtils.isEmpty(shareData)) {
                return;
            }
            this.shareData = shareData;
            invite_code = "";
            // Prefixing "?" makes the raw parameter string a query that Uri can parse; for example
            // "invite_code=AB12&x=1" yields AB12.
            Uri uri = Uri.parse("?" + shareData);
            invite_code = uri.getQueryParameter("invite_code");
            Timber.d("ShareInstallinviteCode = " + invite_code);
            // With a code, the read-only tv_code shows it and the hidden edt_code also holds it,
            // because submission reads the code from edt_code. Without one, the editable field is
            // shown.
            if (!TextUtils.isEmpty(invite_code)) {
                tvInvitationCode.setText(MessageFormat.format("{0}{1}", getStringById(R.string.invitation_code_tip), invite_code));
                tvInvitationCode.setVisibility(View.VISIBLE);
                layoutInviteCode.setVisibility(View.GONE);
                findViewById(R.id.tv_code).setVisibility(View.VISIBLE);
                TextView tv_code = findViewById(R.id.tv_code);
                tv_code.setText(invite_code);
                edt_code.setVisibility(View.GONE);
                edt_code.setText(invite_code);
            } else {
                findViewById(R.id.tv_code).setVisibility(View.GONE);
                edt_code.setVisibility(View.VISIBLE);
                layoutInviteCode.setVisibility(View.VISIBLE);
            }
        });
        // Starts the register-config request; its result arrives in operateSuccess under
        // OPERATE_TYPE_REGISTER_CONFIG.
        if (mPresenter != null) {
            mPresenter.getRandomConfig(OPERATE_TYPE_REGISTER_CONFIG);
        }
    }

    /**
     * Checks, in order, the nickname from edt_name, an effective birthday, and, for any sex but 2,
     * an avatar. At the first failure it shows a message and returns false.
     */
    private boolean isCompleteInfo() {
        String nickname = etNickname.getText().toString().trim();
        // An empty birthday falls back to system_birthday, which is empty for sex 2, so sex 2 must
        // pick an age to pass.
        String birthdayTemp = TextUtils.isEmpty(birthday) ? system_birthday : birthday;
        nickname = edt_name.getText().toString().trim();

        if (TextUtils.isEmpty(nickname)) {
            showMessage(getStringById(R.string.error_complete_info_nickname_null));
            // Only the nickname failure sends a register-fail analytics event, with a fixed error
            // code.
            AnalyticsUtils.registerFail(getApplicationContext(), birthday, sex, invite_code, 10000003, "nickname NUll");
            return false;
        } else if (TextUtils.isEmpty(birthdayTemp)) {
            showMessage("请选择年龄");
            return false;
        } else {
            if (2 == sex) return true;
            // Either the user's own avatar or a drawn system avatar is enough.
            if (TextUtils.isEmpty(avatar) && TextUtils.isEmpty(system_avatar)) {
                showMessage(getStringById(R.string.error_complete_info_avatar_null));
                return false;
            }
            return true;
        }
    }

    /**
     * Wires the card view set's back, sex, submit, avatar and random-name controls. setSex runs
     * before the group listener is attached, so its rgSex.check call does not fire that listener
     * during setup.
     */
    private void initListener() {
        // Back goes through killMyself, the same as the system back key, so both can show the exit
        // popup.
        ivBack.setOnClickListener(view -> {
            killMyself();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        etNickname.addTextChangedListener(textWatcher);

        setSex();

        rgSex.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == rbSexBoy.getId()) {
                sex = 1;
                rbSexBoy.setClickable(true);
                // A random avatar is drawn only when the user has none. With no config yet, the
                // request is repeated instead, and operateSuccess draws one when the result
                // arrives.
                if (TextUtils.isEmpty(avatar)) {
                    if (mRegisterConfig == null) {
                        if (mPresenter != null) {
                            mPresenter.getRandomConfig(OPERATE_TYPE_REGISTER_CONFIG);
                        }
                    } else if (mRegisterConfig.getImgArr() != null && mRegisterConfig.getImgArr().size() > 0) {
                        if (random == null) {
                            random = new Random();
                        }
                        // nextInt(size) returns 0 to size minus 1, for example 0 to 4 for five
                        // URLs, so get never goes out of range.
                        int index = random.nextInt(mRegisterConfig.getImgArr().size());
                        if (index < mRegisterConfig.getImgArr().size()) {
                            system_avatar = mRegisterConfig.getImgArr().get(index);
                            GlideUtil.loadCircleImage(system_avatar, ivHead);
                            tvDefaultHead.setVisibility(View.GONE);
                        }
                    }
                }

            } else if (checkedId == rbSexGirl.getId()) {
                sex = 2;
                rbSexGirl.setClickable(true);
                // Clearing system_avatar means sex 2 relies only on a user avatar; the camera
                // placeholder is shown when there is none.
                system_avatar = "";

                if (TextUtils.isEmpty(avatar)) {
                    ivHead.setImageResource(R.drawable.ic_complete_camera);
                    tvDefaultHead.setVisibility(View.VISIBLE);
                }

            }
            AnalyticsUtils.registerSetSex(getApplicationContext(), sex);
            // setSex calls rgSex.check with the id that is already checked, which RadioGroup
            // ignores, so this listener does not run again.
            setSex();
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        });

        btnLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                requestCompleteInfo();
            }
        });

        // Unlike iv_new_head, this image opens the picker for either sex.
        ivHead.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                AnalyticsUtils.registerClickImage(getApplicationContext(), birthday, sex);
                if (mPresenter != null) {
                    mPresenter.requestPermission(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            if (ConfigService.isTipsAvatarStandard(CompleteInfoActivity.this)) {
                                showAvatarStandardTipsDialog(false);
                            } else {
                                PictureSelector.create(CompleteInfoActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                                        .selectionMode(PictureConfig.SINGLE)// SINGLE or MULTIPLE
                                        .withAspectRatio(1, 1)
                                        .isSingleDirectReturn(true)
                                        .rotateEnabled(false)
                                        .isDragFrame(true)
                                        .enableCrop(true)
                                        .cutOutQuality(100)
                                        .isOriginalImageControl(true)
                                        .compress(false)
                                        .isGif(false)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            }
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            showMessage(getStringById(R.string.error_permission_camera));
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            showMessage(getStringById(R.string.error_permission_camera));
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

                }
            }
        });

        // Without a config this only re-requests it; otherwise it puts a random configured name
        // into etNickname, using the same bounded index as the avatar draw.
        btnRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtils.registerRandomBtn(getApplicationContext());
                if (mRegisterConfig == null) {
                    if (mPresenter != null) {
                        mPresenter.getRandomConfig(OPERATE_TYPE_REGISTER_CONFIG);
                    }
                } else if (mRegisterConfig.getRandomName() != null && mRegisterConfig.getRandomName().size() > 0) {
                    if (random == null) {
                        random = new Random();
                    }
                    int index = random.nextInt(mRegisterConfig.getRandomName().size());
                    if (index < mRegisterConfig.getRandomName().size()) {
                        etNickname.setText(mRegisterConfig.getRandomName().get(index));
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * Confirmation step for sex 2, opened by requestCompleteInfo in place of completeInfo. Confirm
     * reads edt_name and the effective birthday and routes onward; cancel only closes the popup.
     */
    private void showMessagePopup() {
        MessagePopup messagePopup = new MessagePopup(this);
        messagePopup.getMessageView().setText("您选择了女生，一旦确定后将无法更改，是否确认选择？");
        messagePopup.getCancelView().setText(R.string.btn_cancel);
        messagePopup.getConfirmView().setText(R.string.btn_confirm);
        messagePopup.getCancelView().setOnClickListener(view -> {
            messagePopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        messagePopup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                nickname = edt_name.getText().toString();
                // A non-empty injected phone is used as is. Otherwise the logged-in user's info
                // decides: verify status 3 uses jumpGirlUploadAvatorActivity with the stored
                // mobile, and any other status uses jumpGirlAuthPhoneActivity with type 0.
                if (phone != null && phone.length() > 0)
                    RouterHelper.jumpGirlUploadAvatorActivity(CompleteInfoActivity.this, nickname, TextUtils.isEmpty(birthday) ? system_birthday : birthday, shareData, phone, pwd, edt_code.getText().toString().trim());
                else {
                    String mobile = LoginUserService.getInstance().getLoginUerInfo().getMobile();
                    if (LoginUserService.getInstance().getLoginUerInfo().getVerifyMobileStatus() == 3) {
                        RouterHelper.jumpGirlUploadAvatorActivity(CompleteInfoActivity.this, nickname, TextUtils.isEmpty(birthday) ? system_birthday : birthday, shareData, mobile, pwd, edt_code.getText().toString().trim());
                    } else {
                        String rBirthday = TextUtils.isEmpty(birthday) ? system_birthday : birthday;
                        // This route gets the code text untrimmed, while the other two routes trim
                        // it.
                        RouterHelper.jumpGirlAuthPhoneActivity(CompleteInfoActivity.this, 0, nickname, edt_code.getText().toString(), rBirthday);
                    }
                }
                // The popup is dismissed after routing, whichever route was taken.
                messagePopup.dismiss();
            }
        });
        messagePopup.showPopupWindow();
    }

    /**
     * Logs the attempt and validates, then builds the submission. The avatar falls back to
     * system_avatar, the birthday to system_birthday, and the code comes from edt_code. Sex 2
     * stops at the confirmation popup; other values go straight to the presenter along with phone
     * and pwd.
     */
    private void requestCompleteInfo() {
        AnalyticsUtils.doRegister(getApplicationContext());
        if (isCompleteInfo()) {
            String nicknameTemp = etNickname.getText().toString();
            // Removing line breaks keeps a pasted name on one line; for example "Ann\nLee" becomes
            // "AnnLee".
            nicknameTemp = edt_name.getText().toString().replace("\n", "").replace("\r", "");
            code = edt_code.getText().toString().toString();
            // An empty code is submitted as the empty string.
            if (TextUtils.isEmpty(code)) {
                if (mPresenter != null) {
                    if (2 == sex) {
                        showMessagePopup();
                        return;
                    }
                    mPresenter.completeInfo(TextUtils.isEmpty(avatar) ? system_avatar : avatar,
                            nicknameTemp,
                            sex,
                            TextUtils.isEmpty(birthday) ? system_birthday : birthday,
                            code,
                            shareData,
                            phone,
                            pwd);
                }
            } else {
                if (mPresenter != null) {
                    if (2 == sex) {
                        showMessagePopup();
                        return;
                    }
                    mPresenter.completeInfo(TextUtils.isEmpty(avatar) ? system_avatar : avatar,
                            nicknameTemp,
                            sex,
                            TextUtils.isEmpty(birthday) ? system_birthday : birthday,
                            code,
                            shareData,
                            phone,
                            pwd);
                }
            }
        }
    }

    /**
     * Syncs the UI to sex. Sex 2 empties system_birthday and shows 25 while no age is picked;
     * other values restore the 41-year default and its labels. It then checks the matching radio
     * button, shows the config's button tip for that sex, and finally updates the mismatch notices
     * against system_sex.
     */
    private void setSex() {
        if (sex == 2) {
            system_birthday = "";
            if (TextUtils.isEmpty(birthday))
                optionBirthday.getRightText().setText(MessageFormat.format("25{0}", getStringById(R.string.user_ege)));
            rbSexGirl.setClickable(true);
            rgSex.check(rbSexGirl.getId());
            // Any link in the config chain may be missing; the tip stays unchanged unless the
            // button text is non-empty.
            if (mRegisterConfig != null && mRegisterConfig.getText() != null && mRegisterConfig.getText().getWoman() != null && !TextUtils.isEmpty(mRegisterConfig.getText().getWoman().getButton())) {
                tvLoginTips.setText(mRegisterConfig.getText().getWoman().getButton());
            }
        } else {
            system_birthday = (Calendar.getInstance().get(Calendar.YEAR) - 41) + "-01-01";
            if (TextUtils.isEmpty(birthday)) {
                optionBirthday.getRightText().setText(MessageFormat.format("41{0}", getStringById(R.string.user_ege)));
                TextView tv_age = findViewById(R.id.tv_age);
                tv_age.setText(MessageFormat.format("41{0}", getStringById(R.string.user_ege)));
            }
            rbSexBoy.setClickable(true);
            rgSex.check(rbSexBoy.getId());
            if (mRegisterConfig != null && mRegisterConfig.getText() != null && mRegisterConfig.getText().getMan() != null && !TextUtils.isEmpty(mRegisterConfig.getText().getMan().getButton())) {
                tvLoginTips.setText(mRegisterConfig.getText().getMan().getButton());
            }
        }
        // Both notices are hidden first, so an old one cannot remain after a sex change.
        tvCompleteNoMan.setVisibility(View.GONE);
        tvCompleteNoGril.setVisibility(View.GONE);
        if (system_sex == 3) {
            // 性别不限
            return;
        }
        // A notice appears only when an avatar exists and the required sex differs from the chosen
        // one; for example, system_sex 1 with sex 2 shows tvCompleteNoGril.
        if (sex != system_sex && !TextUtils.isEmpty(avatar)) {
            if (sex == 2) {
                tvCompleteNoGril.setVisibility(View.VISIBLE);
                tvCompleteNoMan.setVisibility(View.GONE);
            } else {
                tvCompleteNoMan.setVisibility(View.VISIBLE);
                tvCompleteNoGril.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Offers ages 18 to 60, 43 entries because the loop stops before 61, and turns the chosen age
     * into January 1 of the current year minus that age. The row preselected on opening comes from
     * the options field.
     */
    private void showTimePickerView() {
        List<Integer> egeList = new ArrayList<>();
        for (int i = 18; i < 61; i++) {
            egeList.add(i);
        }
        OptionsPickerView pvTime = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                int year = Calendar.getInstance().get(Calendar.YEAR) - egeList.get(options1);
                birthday = year + "-01-01";
                // Storing the index lets the next opening preselect the same age.
                options = options1;
                TextView tv_age = findViewById(R.id.tv_age);
                tv_age.setText(egeList.get(options1) + "岁");
                AnalyticsUtils.setAge(getApplicationContext());
            }
        }).setTitleText("请选择年龄")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setDividerColor(Color.parseColor("#E6E6E6"))
                .setContentTextSize(20)
                .setItemVisibleCount(18)
                .setLabels("岁", "", "")
                .build();

        pvTime.setPicker(egeList);
        // Parsing an empty string throws, which happens for sex 2 before any pick;
        // setSelectOptions is then skipped, the error is printed, and the picker still opens.
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(TextUtils.isEmpty(birthday) ? system_birthday : birthday);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            pvTime.setSelectOptions(options);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        pvTime.show();
    }

    /**
     * Picker row index shared across openings; the starting 23 maps to age 41 (18 + 23), the same
     * age as the default system_birthday.
     */
    int options = 23;

    /**
     * 显示头像规范
     */
    private void showAvatarStandardTipsDialog(boolean isError) {
        // isError sets the dialog's error state: operateSuccess type 2 passes true and the
        // permission path passes false. A confirm with the option selected saves false through
        // ConfigService and opens the gallery; an unselected confirm opens nothing.
        AvatarStandardTipsDialog dialog = new AvatarStandardTipsDialog(this);
        dialog.showErrorState(isError, 3);
        dialog.setOnConfirmClickListener(isSelect -> {
            if (isSelect) {
                ConfigService.saveTipsAvatarStandard(this, false);
                PictureSelector.create(CompleteInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                        .selectionMode(PictureConfig.SINGLE)// SINGLE or MULTIPLE
                        .withAspectRatio(1, 1)
                        .isSingleDirectReturn(true)
                        .rotateEnabled(false)
                        .isDragFrame(true)
                        .enableCrop(true)
                        .cutOutQuality(100)
                        .isOriginalImageControl(true)
                        .compress(false)
                        .isGif(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        dialog.showPopupWindow();
    }

    /**
     * Handles presenter results by type. 0 carries a JSON object with optional sex and avatar_url,
     * 2 reopens the avatar rules dialog in its error state, OPERATE_TYPE_REGISTER_CONFIG carries
     * the RegisterConfig, and 3 carries a boolean for the invite tip. Other types are ignored.
     */
    @Override
    public void operateSuccess(int operate_type, Object obj) {
        if (operate_type == 0) {
            if (obj != null) {
                JsonObject jsonObject = (JsonObject) obj;
                if (jsonObject.has("sex")) {
                    // Maps "man" to 1, "woman" to 2 and any other string to 3. The local name
                    // shadows the field, so the field is written as this.system_sex.
                    String system_sex = jsonObject.get("sex").getAsString();
                    if (TextUtils.equals(system_sex, "man")) {
                        this.system_sex = 1;
                    } else if (TextUtils.equals(system_sex, "woman")) {
                        this.system_sex = 2;
                    } else {
                        this.system_sex = 3;
                    }
                }
                // A returned avatar_url becomes the user's avatar in both view sets, which also
                // stops later random avatar draws and meets isCompleteInfo's avatar check.
                if (jsonObject.has("avatar_url")) {
                    tvDefaultHead.setVisibility(View.GONE);
                    avatar = jsonObject.get("avatar_url").getAsString();
                    GlideUtil.loadCircleImage(avatar, ivHead);
                    GlideUtil.loadCircleImage(avatar, iv_new_head);
                }
                // Runs even when neither key is present, so the notices always reflect the current
                // sex requirement and avatar.
                setSex();
            }
        } else if (operate_type == 2) {
            showAvatarStandardTipsDialog(true);
        } else if (operate_type == OPERATE_TYPE_REGISTER_CONFIG) {
            // Storing the config ends the re-request paths in the random-name and sex handlers.
            mRegisterConfig = (RegisterConfig) obj;
            // Fills etNickname with a random configured name when the config arrives.
            if (mRegisterConfig.getRandomName() != null && mRegisterConfig.getRandomName().size() > 0) {
                if (random == null) {
                    random = new Random();
                }
                int index = random.nextInt(mRegisterConfig.getRandomName().size());
                if (index < mRegisterConfig.getRandomName().size()) {
                    etNickname.setText(mRegisterConfig.getRandomName().get(index));
                }
            }

            // A random avatar is drawn only when the user has none.
            if (TextUtils.isEmpty(avatar) && mRegisterConfig.getImgArr() != null && mRegisterConfig.getImgArr().size() != 0) {
                // 选择女的时候不替换头像
                if (2 != sex) {
                    if (random == null) {
                        random = new Random();
                    }
                    int index = random.nextInt(mRegisterConfig.getImgArr().size());
                    if (index < mRegisterConfig.getImgArr().size()) {
                        system_avatar = mRegisterConfig.getImgArr().get(index);
                        GlideUtil.loadCircleImage(system_avatar, ivHead);
                    }
                }
            }

            // Shows the woman tip for sex 2 when it exists. Otherwise it shows the man tip, which
            // also serves sex 2 when there is no woman tip text.
            if (mRegisterConfig.getText() != null) {
                if (sex == 2 && mRegisterConfig.getText().getWoman() != null && !TextUtils.isEmpty(mRegisterConfig.getText().getWoman().getButton())) {
                    tvLoginTips.setText(mRegisterConfig.getText().getWoman().getButton());
                } else if (mRegisterConfig.getText().getMan() != null && !TextUtils.isEmpty(mRegisterConfig.getText().getMan().getButton())) {
                    tvLoginTips.setText(mRegisterConfig.getText().getMan().getButton());
                }
            }
        } else if (operate_type == 3) {
            boolean isHasArr = (boolean) obj;
            // Shows tvInviteTips when the boolean is true and hides it when false.
            tvInviteTips.setVisibility(isHasArr ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected item is used, which matches single selection mode. The request
        // code passed to forResult must be PictureConfig.CHOOSE_REQUEST for this branch to run.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = selectList.get(0);
            String realPath;
            //壓縮路徑
            if (media.isCompressed()) {
                realPath = media.getCompressPath();
            } else if (media.isCut()) { // 裁剪路徑
                realPath = media.getCutPath();
            } else { // 原圖路徑
                realPath = media.getRealPath();
            }
            if (mPresenter != null) {
                AnalyticsUtils.sendImage(getApplicationContext());
                // The upload runs in the presenter; any resulting avatar is applied in
                // operateSuccess.
                mPresenter.uploadAvatar(realPath);
            }
        }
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
    public void showSuccess(boolean remind) {
        super.showSuccess(remind);
    }

    @Override
    public void messageNeedSM() {

    }

    /**
     * A single shared watcher, so onDestroy can remove the same object from etNickname; each edit
     * reports a nickname-input analytics event.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            AnalyticsUtils.inputNickNameFinish(getApplicationContext());

        }
    };

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }

    @Override
    public void showMessage(String message) {
        // Rejects a null message before the base class shows it.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void timeStatus(int count) {

    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; killMyself decides whether to finish or to show
        // the exit popup.
        killMyself();
    }

    @Override
    public void killMyself() {
        // Finishes at once when there is no config, no text block, or no non-empty bounced text
        // for the current sex group. Otherwise a centered popup opens; both buttons dismiss it,
        // and only cancel finishes.
        if (mRegisterConfig == null
                || mRegisterConfig.getText() == null
                || (sex == 2 && (mRegisterConfig.getText().getWoman() == null || TextUtils.isEmpty(mRegisterConfig.getText().getWoman().getBounced())))
                || (sex != 2 && (mRegisterConfig.getText().getMan() == null || TextUtils.isEmpty(mRegisterConfig.getText().getMan().getBounced())))) {
            finish();
            return;
        }
        QuickPopup popup = QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_register_cancel_notice)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .withClick(R.id.btnCancel, view -> {
                            finish();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }, true)
                        .withClick(R.id.btnConfirm, view -> SensorsDataAutoTrackHelper.trackViewOnClick(view), true)
                )
                .build();
        // The message is built when the popup shows: the bounced text, wrapped in a colored font
        // tag, is placed into dialog_msg_register_reward and rendered as HTML.
        popup.setOnPopupWindowShowListener(() -> {
            String message = sex == 2 ? mRegisterConfig.getText().getWoman().getBounced() : mRegisterConfig.getText().getMan().getBounced();
            String text = MessageFormat.format(getString(R.string.dialog_msg_register_reward), convertText(message));
            ((TextView) popup.getContentView().findViewById(R.id.tvMessage)).setText(Html.fromHtml(text));
        });
        popup.showPopupWindow();
    }

    private String convertText(String text) {
        // Wraps the text in a font tag so Html.fromHtml colors it; for example "50" becomes a
        // red-tagged "50".
        return "<font color=\"#FD5C5C\">" + text + "</font>";
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initView has bound the field.
        if (etNickname != null) {
            etNickname.removeTextChangedListener(textWatcher);
        }
        super.onDestroy();
    }

    /**
     * Second view set and shared state: old records which group testbtn is showing, and nickname
     * and code hold the values last read from edt_name and edt_code.
     */
    ImageView iv_new_head;
    boolean old = true;
    EditText edt_name;
    String nickname;
    String code;
    /**
     * Read for the invite code on every submit; it holds the install-parameter code even while
     * hidden.
     */
    private EditText edt_code;
}
