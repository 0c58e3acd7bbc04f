/*
 * Shows the chat-card rules as a screen that fills its content from view binding. The close icon
 * and the accept button both finish it through killMyself. The presenter callbacks and the
 * component setup are empty, so no data is loaded.
 */
package com.mirovia.chat.message.mvp.ui.activity

import android.os.Bundle
import android.view.View

import com.jess.arms.di.component.AppComponent
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity
import com.mirovia.chat.message.R
import com.mirovia.chat.message.databinding.ActivityChatCardRuleDialogBinding
import com.mirovia.chat.message.mvp.contract.MessageContract
import com.mirovia.chat.message.mvp.presenter.MessagePresenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 聊天卡规则弹窗
 */
class ChatCardRuleDialogActivity : YiQiBaseActivity<MessagePresenter>(), MessageContract.View, View.OnClickListener {

    /**
     * Inflated on first access, which happens in initView when the root is set as the content
     * view.
     */
    val mBinding: ActivityChatCardRuleDialogBinding by lazy { ActivityChatCardRuleDialogBinding.inflate(layoutInflater) }

    override fun initView(savedInstanceState: Bundle?): Int {
        setContentView(mBinding.root)
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.ivClose.setOnClickListener(this)
        mBinding.tvAccept.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close,
            R.id.tv_accept,
            -> killMyself()
            else -> {}
        }
        // Runs after the when, so every click is reported, including views that match neither id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun showSuccess(isSuccess: Boolean) {

    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun killMyself() {
        finish()
    }
}
