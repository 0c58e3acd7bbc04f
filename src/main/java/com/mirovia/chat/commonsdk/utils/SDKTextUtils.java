/*
 * Builds styled text with spans: two-part size, color and bold combinations, an arbitrary number
 * of segments, and a clickable colored range. Each helper concatenates its strings and places
 * spans at their cumulative offsets. Some return the SpannableStringBuilder; others set it
 * straight on a TextView.
 */
package com.mirovia.chat.commonsdk.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

public class SDKTextUtils {

    /**
     * Sizes are in dp because the second AbsoluteSizeSpan argument is true. With s1 "12" and s2
     * "km", the first span covers 0 to 2, the second covers 2 to 4, and only "12" is bold.
     */
    public static void setTextSize(TextView textView, String s1, int m1, String s2, int m2) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(s1 + s2);
        AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(m1, true);
        AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(m2, true);
        // SPAN_EXCLUSIVE_INCLUSIVE makes text later inserted at a span's end take on that span's
        // style.
        spannableString.setSpan(absoluteSizeSpan1, 0, s1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(absoluteSizeSpan2, s1.length(), s1.length() + s2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(span, 0, s1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
    }

    public static SpannableStringBuilder setTextColor(String s1, int color1, String s2, int color2) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(s1 + s2);
        spannableString.setSpan(new ForegroundColorSpan(color1), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color2), s1.length(), s1.length() + s2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Color strings go through Color.parseColor, such as "#FF0000" or "red". An unrecognized
     * string throws IllegalArgumentException.
     */
    public static SpannableStringBuilder setTextColor(String s1, String color1, String s2, String color2) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(s1 + s2);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color1)), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color2)), s1.length(), s1.length() + s2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    public static SpannableStringBuilder setTextStyle(String s1, int m1, int color1, String s2, int m2, int color2) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(s1 + s2);
        AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(m1, true);
        AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(m2, true);
        spannableString.setSpan(absoluteSizeSpan1, 0, s1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(absoluteSizeSpan2, s1.length(), s1.length() + s2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color1), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color2), s1.length(), s1.length() + s2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * color and textSize are read in step with strings by index, so a non-null array needs at
     * least strings.length entries. A null array skips that style for every segment.
     */
    public static void setTextStyle(TextView textView, String[] strings, int[] color, int[] textSize) {
        StringBuilder string = new StringBuilder();
        for (String s : strings) {
            string.append(s);
        }

        SpannableStringBuilder spannableString = new SpannableStringBuilder(string.toString());
        int length = 0;
        int position = 0;
        for (String s : strings) {
            length += s.length();
            if (color != null) {
                // For strings {"ab", "cde"}, length becomes 2 and then 5, so the segments span 0
                // to 2 and 2 to 5.
                spannableString.setSpan(new ForegroundColorSpan(color[position]), length - s.length(), length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            if (textSize != null) {
                AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(textSize[position], true);
                spannableString.setSpan(absoluteSizeSpan1, length - s.length(), length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            position++;
        }
        textView.setText(spannableString);
    }

    /**
     * @param fullText         完整文本
     * @param clickText        可点击文本
     * @param clickableSpanStr 高亮文本颜色
     * @param clickableSpan    点击事件
     */
    public static void setClickableSpan(SpannableStringBuilder builder, String fullText, String clickText, String clickableSpanStr, ClickableSpan clickableSpan) {
        // Only the first occurrence of clickText is styled. If it is absent, start is -1 and
        // setSpan throws. fullText must match the builder's text, or the offsets land in the wrong
        // place.
        int start = fullText.indexOf(clickText);
        int end = start + clickText.length();
        //设置可点击文本的范围，这里是点击就执行clickablespan的onclick方法
        builder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置可点击文本的颜色
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(clickableSpanStr)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
