package com.ellazo.woman.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

public class TextViewUtils {

    /**
     * Makes [start, end) a link in the app's blue; the TextView needs a LinkMovementMethod.
     */
    public static void setUserPolicy(SpannableStringBuilder builder, int start, int end, ClickableSpan span) {
        builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#2674F6")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The text behind a two-character indent: "缩进" painted transparent.
     */
    public static SpannableStringBuilder getPlaceholder(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder("缩进" + text);
        builder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
