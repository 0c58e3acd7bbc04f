/*
 * Holds the data for a VIP meal and daily-sign panel: title and button texts with their colours,
 * tip messages with cursors, meal entries and one entry per sign day. Each property starts as null
 * and nothing in these classes assigns it, so values must be filled in from outside. SignUrlList
 * feeds a multi-type list by picking its view type from its time field.
 */
package com.mirovia.chat.message.mvp.model.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class VipMealSignBean {
    val title: String? = null
    val type: Int? = null
    val subTitle: String? = null
    val subTitleBackColor: String? = null
    val btnTitle: String? = null
    val btnTitleBackColor: String? = null
    val urls: List<String>? = null
    val tipsMsg: ArrayList<TipsMsg>? = null
    val mealUrlList: List<MealUrlList>? = null
    val signUrlLists: List<SignUrlList>? = null
    val action: String? = null
    val actionParameter: String? = null
    val priority: Int? = null

    class TipsMsg {
        val text: String? = null
        val cursor: List<Cursor>? = null
    }

    class Cursor {
        val link: String? = null
        val key: String? = null
        val type: Int? = null
        val textColor: String? = null
        val bold: Boolean? = null
        val data: String? = null
        val value: String? = null
        /**
         * Unlike every other field in these classes, action is a var, so it can be changed after
         * the object is built.
         */
        var action: String? = null
    }

    class SignUrlList : MultiItemEntity {
        companion object {
            /**
             * These are the only two values getItemType returns, and VipBonusAdapte registers one
             * layout for each.
             */
            val CURRENT_DAY = 1
            val OTHER_DAY = 2
        }

        val url: String? = null
        val getStatus: String? = null
        val time: String? = null
        val backColor: String? = null

        override fun getItemType(): Int {
            // equals on a nullable String returns false for null, so a missing time gives
            // OTHER_DAY. Only the exact literal gives CURRENT_DAY.
            return if (time.equals("今天")) CURRENT_DAY else OTHER_DAY
        }
    }

    class MealUrlList {
        val cursor: List<Cursor>? = null
        val desc: String? = null
        val url: String? = null
        val nums: String? = null
        val action: String? = null
        val backColor: String? = null
        val type: String? = null
    }
}
