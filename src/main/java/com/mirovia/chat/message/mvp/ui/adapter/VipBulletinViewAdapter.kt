/*
 * Builds bulletin rows from tip messages. getView inflates a row and wraps every occurrence of the
 * first cursor's key in the text as an HTML link using ResponseHelper. getClickableHtml then
 * parses that HTML and replaces each URLSpan with a ClickableSpan. A click on any link ignores its
 * href and routes by the first cursor: type 1 opens a web page and type 2 opens a native screen,
 * both with the cursor's link.
 */
package com.mirovia.chat.message.mvp.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

import com.mirovia.chat.expose.net.ResponseHelper
import com.mirovia.chat.expose.router.RouteUtils
import com.mirovia.chat.expose.router.RouterHelper
import com.mirovia.chat.message.R
import com.mirovia.chat.message.mvp.model.entity.VipMealSignBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import me.bakumon.library.adapter.BulletinAdapter

class VipBulletinViewAdapter(context: Context?, list: ArrayList<VipMealSignBean.TipsMsg>) :
    BulletinAdapter<VipMealSignBean.TipsMsg>(context, list) {
    companion object {
        private const val TAG = "BulletinViewAdapter"
    }

    /**
     * Copies the parsed Spanned into a SpannableStringBuilder so its spans can be removed and
     * replaced. It then collects the URLSpans over the whole text.
     */
    private fun getClickableHtml(html: String, itemData: VipMealSignBean.TipsMsg): CharSequence {
        val spannedHtml = Html.fromHtml(html)
        val clickableHtmlBuilder = SpannableStringBuilder(spannedHtml)
        val urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length, URLSpan::class.java)
        for (span in urls) {
            setLinkClickable(clickableHtmlBuilder, span, itemData)
        }
        return clickableHtmlBuilder
    }


    private fun setLinkClickable(
        clickableHtmlBuilder: SpannableStringBuilder,
        urlSpan: URLSpan,
        tipsMsg: VipMealSignBean.TipsMsg,
    ) {
        // Range and flags are read before removal, because a span's position can no longer be read
        // once it is removed.
        val start = clickableHtmlBuilder.getSpanStart(urlSpan)
        val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
        val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)

        val clickable: ClickableSpan = object : ClickableSpan() {

            override fun onClick(view: View) {
                // Only cursor[0] is consulted, whichever link was clicked. Any type other than 1
                // or 2 navigates nowhere but is still tracked.
                if (tipsMsg.cursor?.get(0)?.type == 1) {
                    RouterHelper.jumpWebActivity(view.context, tipsMsg.cursor!![0].link, "")
                } else if (tipsMsg.cursor?.get(0)?.type == 2) {
                    RouteUtils.jumpToNativeActivity(view.context, tipsMsg.cursor!![0].link, "", "other")
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            // Draws the link text in #F93950 with no underline, in place of the default link
            // style.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#F93950")
                ds.isUnderlineText = false
            }
        }
        // Reuses the URLSpan's start, end and flags so the new span covers exactly the same text;
        // the URLSpan itself is removed.
        clickableHtmlBuilder.removeSpan(urlSpan)
        clickableHtmlBuilder.setSpan(
            clickable,
            start,
            end, flags
        )
    }

    private fun wrapHtmlClickColor(t: String?): String {
        if (TextUtils.isEmpty(t)) return ""
        return "<font color=\"#F93950\"><a href=\"" + "aaaa" + "\">" + t + "</a></font>"
    }

    /**
     * Inflates a new row on every call and fills it from mData at that position.
     */
    override fun getView(position: Int): View {
        val view = getRootView(R.layout.layout_item_vip_bulletin)
        val tv_expire: TextView = view.findViewById(R.id.tv_expire)
        //通知消息
        var item = mData[position]
        var currentText = item?.text
        if (item != null) {
            val cursor = item.cursor
            // Replacement needs non-empty text, a non-empty cursor list and a non-empty first key.
            // Otherwise the raw text is used. For example, with text "Get VIP now" and key "VIP",
            // the text becomes "Get <wrapped VIP> now", and a key that occurs twice is wrapped
            // twice.
            if (!TextUtils.isEmpty(item.text) && !cursor.isNullOrEmpty()) {
                currentText = if (item.cursor?.get(0) != null && !TextUtils.isEmpty(item.cursor!![0].key) && item.text != null) {
                    item.text!!.replace(
                        item.cursor!![0].key!!, ResponseHelper.wrapHtmlClickColor(
                            item.cursor?.get(0)?.key!!
                        )
                    )
                } else {
                    item.text
                }
            } else {
                currentText = item.text
            }


            // Null text becomes an empty string, so the row shows nothing rather than failing.
            tv_expire.text = getClickableHtml(currentText ?: "", item)
            // LinkMovementMethod is what lets a touch reach ClickableSpan.onClick.
            tv_expire.movementMethod = LinkMovementMethod.getInstance()
            // A fully transparent highlight hides the press background on a tapped link.
            tv_expire.highlightColor = Color.argb(0, 0, 0, 0)
        }

        return view
    }
}
