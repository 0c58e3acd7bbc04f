/*
 * Runs a phone-binding screen: when the launching intent's index extra is 0 (the default), it
 * shows the phone panel, requests an SMS code and submits phone plus code to the LoginPresenter.
 * Results come back through LoginContract.View callbacks. operateSuccess type 0 starts or resets
 * the code button, and type 1 records the verified status and opens the avatar-upload screen.
 * messageNeedSM puts a captcha popup in front of a repeated code request. One shared TextWatcher
 * enables the buttons from the field lengths, and onDestroy detaches it.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.CodeTextView;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.login.R;
import com.mirovia.chat.login.di.component.DaggerLoginComponent;
import com.mirovia.chat.login.mvp.contract.LoginContract;
import com.mirovia.chat.login.mvp.presenter.LoginPresenter;
import com.mirovia.chat.login.mvp.ui.popup.CaptchaPopup;

public class GirlAuthPhoneActivity extends YiQiBaseActivity<LoginPresenter> implements LoginContract.View {
    private TextView tv_title;
    private View ll_phone, ll_name;
    private EditText edt_phone, edt_code, edt_name, edt_ids;
    private Button btn_next;
    private CodeTextView codeTextView;
    private TextView tv_tip;
    private TextView tv_index_name;
    private View ll_index_name;

    /**
     * Read once in initData from the "index" extra; view lookup, listeners and the watcher all
     * branch on it, with 0 selecting phone mode.
     */
    private int index;
    /**
     * Builds the login component with this activity as its view and injects it, which is how
     * mPresenter gets filled in; the click handlers still null-check it.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_girl_auth_nameid;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must be set before initView and initListener run, since both branch on it.
        index = getIntent().getIntExtra("index", 0);
        initView();
        initListener();
    }

    private void initView() {
        tv_title = findViewById(R.id.tvTitle);
        tv_tip = findViewById(R.id.tv_tip);
        tv_index_name = findViewById(R.id.tv_index_name);
        ll_index_name = findViewById(R.id.ll_index_name);

        btn_next = findViewById(R.id.btn_next);
        // The phone views are only looked up in mode 0, so in any other mode codeTextView,
        // edt_phone and edt_code stay null, which is why later code null-checks them.
        if (index == 0){
            codeTextView = findViewById(R.id.codeTextView);
            // Starts disabled until the watcher sees a phone of at least 11 characters.
            codeTextView.setEnabled(false);
            tv_title.setText("绑定手机号");
            tv_tip.setText("为了保证您的账号安全，请先绑定手机号");
            ll_phone = findViewById(R.id.ll_phone);
            ll_phone.setVisibility(View.VISIBLE);
            edt_phone = findViewById(R.id.edt_phone);
            edt_code =  findViewById(R.id.edt_code);

            edt_phone.addTextChangedListener(textWatcher);
            edt_code.addTextChangedListener(textWatcher);
        }

    }

    private void initListener() {
        btn_next.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (index == 0) {
                    String phone = edt_phone.getText().toString();
                    String code = edt_code.getText().toString();
                    if (mPresenter != null){
                        // The fields are not checked here; the watcher only enables the next
                        // button for a non-empty phone and a 4-character code.
                        mPresenter.mobileVerify(phone, code,"86","sms","");
                    }
                }
            }
        });

        // Null outside mode 0, so the send-code listener is attached only in phone mode.
        if (codeTextView != null) {
            codeTextView.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    String phone = edt_phone.getText().toString();
                    if (mPresenter != null && !TextUtils.isEmpty(phone)){
                        // startSend runs before the request is issued; with an empty phone neither
                        // happens.
                        codeTextView.startSend();
                        mPresenter.sendMessage(phone, "86", null);
                    }
                }
            });
        }
    }

    @Override
    public void timeStatus(int time) {
    }

    /**
     * Hides loading, resets the code button with resend and shows a captcha popup; on success the
     * same send is repeated, passing the returned rid instead of null.
     */
    @Override
    public void messageNeedSM() {
        hideLoading();
        codeTextView.resend();
        new CaptchaPopup(GirlAuthPhoneActivity.this, new CaptchaPopup.Callback() {
            @Override
            public void onSuccess(String rid) {
                String phone = edt_phone.getText().toString();
                if (mPresenter != null && !TextUtils.isEmpty(phone)){
                    codeTextView.startSend();
                    mPresenter.sendMessage(phone, "86", rid);
                }
            }


            @Override
            public void onCancel() {
                // 如果用户自主关闭弹窗，会得到回调
            }

            @Override
            public void onFail(int errorCode) {
                // 验证失败时得到回调
            }
        }).showPopupWindow();

    }

    @Override
    public void operateSuccess(int operate_type,Object obj) {
        // For type 0, a null payload counts as sent: a toast is shown and the countdown starts,
        // while a non-null payload resets the button. Type 1 handles verification, and other types
        // are ignored.
        switch (operate_type){
            case 0:
                if (obj == null){
                    showMessage(getStringById(R.string.input_verify_code_sendSuccess));
                    codeTextView.startCountDown();
                }else {
                    codeTextView.resend();
                }
                break;
            case 1:
                // Stores status 3 before navigating, then forwards mode 1 and this screen's
                // nickname, code and birthday extras to the avatar upload screen.
                LoginUserService.getInstance().setVerifyMobileStatus(3);
                showMessage(getStringById(R.string.verify_mobile_success));
                RouterHelper.jumpGirlUploadAvatorActivity(this,1,getIntent().getStringExtra("nickname"),
                        getIntent().getStringExtra("code"),
                        getIntent().getStringExtra("birthday"));
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // Each field is null-checked because only the fields bound in the current mode were ever
        // assigned.
        if (edt_phone != null) {
            edt_phone.removeTextChangedListener(textWatcher);
        }
        if (edt_code != null) {
            edt_code.removeTextChangedListener(textWatcher);
        }
        if(edt_ids != null){
            edt_ids.removeTextChangedListener(textWatcher);
        }
        if (edt_name != null) {
            edt_name.removeTextChangedListener(textWatcher);
        }

        if(codeTextView != null){
            codeTextView.release();
        }
        super.onDestroy();
    }


    /**
     * Initialized with the field itself, so it already exists when initView attaches it during
     * initData.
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
            if(index == 0){
                String phone;
                if (edt_phone.getText() == null) {
                    phone = "";
                } else {
                    phone = edt_phone.getText().toString();
                }
                int phoneLength = edt_phone.getText().length();
                int codeLength = edt_code.getText().length();
                // Needs more than 10 characters: a 10-digit phone leaves it disabled, 11 enables
                // it.
                codeTextView.setEnabled(!TextUtils.isEmpty(phone) && phone.length() > 10);
                // Example: with a non-empty phone, code "123" or "12345" keeps next disabled and
                // "1234" enables it.
                if(phoneLength > 0 && codeLength == 4){
                    btn_next.setEnabled(true);
                }else {
                    btn_next.setEnabled(false);
                }
            }else {
                int nameLength = edt_name.getText().length();
                int idsLength = edt_ids.getText().length();
                if(nameLength > 0 && idsLength > 0){
                    btn_next.setEnabled(true);
                }else {
                    btn_next.setEnabled(false);
                }
            }




        }
    };

}
