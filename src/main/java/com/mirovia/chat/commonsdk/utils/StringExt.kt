/*
 * Validation, masking, encoding and clipboard helpers for strings, each standalone with no shared
 * state. The masking helpers return the input unchanged when it does not qualify.
 */
package com.mirovia.chat.commonsdk.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Base64
import androidx.annotation.StringRes
import java.util.regex.Pattern

// 验证手机号码
val CharSequence.isPhoneNum get() = Regex("^1[\\d]{10}\$").matches(this)

// 验证身份证号
val CharSequence.isIdCardNum get() = Regex("^(\\d{6}[12]\\d{3}((0[1-9])|(1[0-2]))\\d{5}(\\d|x|X))\$|^(\\d{14}(\\d|x|X))\$").matches(this)

// 验证邮箱
val CharSequence.isEmail get() = Regex("^[A-Za-z\\d]+([-_.][A-Za-z\\d]+)*@([A-Za-z\\d]+[-.])+[A-Za-z\\d]{2,}\$").matches(this)

// 验证数字
val CharSequence.isNumber get() = Regex("^\\d+\$").matches(this)

val CharSequence?.isNotNullOrBlank: Boolean get() = !isNullOrBlank()

val CharSequence?.isNotNullOrEmpty: Boolean get() = !isNullOrEmpty()

/**
 * True for null, blank, or the text null in any letter case after trimming, so " NULL " counts.
 */
val String?.isJsonNull get() = this.isNullOrBlank() || this.toLowerCase().trim() == "null"

val String?.isUrl get() = if (this.isNullOrBlank()) false else Regex("^http(s)?://([\\w-]+\\.)+[\\w-]+(/[\\w- ./?%&=]*)?").matches(this)

fun CharSequence?.copyToClipboard(context: Context) {
    val data = ClipData.newPlainText("copy_text", this)
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(data)
}

fun getEmojiStringByUnicode(unicode: Int): String {
    return String(Character.toChars(unicode))
}

//base64转码
fun String.base64Encode(): String {
    // Blank input comes back as is; Base64.DEFAULT output otherwise carries line breaks, including
    // a trailing newline.
    return if (isBlank()) this else Base64.encodeToString(this.toByteArray(), Base64.DEFAULT)
}
//base64解码
fun String.base64Decode(): String {
    return if (isBlank()) this else String(Base64.decode(this.toByteArray(), Base64.DEFAULT))
}
//unicode编码转换
fun String.unicodeToString(str: String): String {
    var str = str
    val pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))")
    val matcher = pattern.matcher(str)
    while (matcher.find()) {
        val ch = (Integer.parseInt(matcher.group(2), 16)).toChar()
        str = str.replace(matcher.group(1), "" + ch)
    }
    return str
}

/**
 *隐藏手机号中间四位数，如：173****6666
 * */
fun String.phoneEncrypt(): String {
    // Keeps the first three and last four digits of an 11-digit match, so 17312346666 becomes
    // 173****6666.
    if (isPhoneNum) {
        val start = substring(0, 3)
        val end = substring(length - 4, length)
        return "$start****$end"
    }
    return this
}

/**
 *隐藏姓名第一位之外的信息，如：王*
 * */
fun String.nameEncrypt(): String {
    return if (length < 2) this else {
        // The loop range is fixed while the builder holds one character, so exactly one asterisk
        // is added and 王小明 gives 王*.
        StringBuilder(substring(0, 1)).apply {
            // length here is the builder's length
            for (i in 0 until length) {
                append("*")
            }
        }.toString()
    }
}

fun getStringFormat(context: Context, @StringRes id: Int, vararg args: Any?): String {
    // The resource string is the format pattern, and args is spread as its arguments.
    return String.format(context.resources.getString(id), *args)
}
