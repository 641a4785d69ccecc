package com.ellazo.base.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * EditText whose input can be limited by a regex: an edit is refused when the whole text it
 * would give doesn't match. Deleting is always allowed.
 */
public class RegexEditText extends AppCompatEditText {

    private RegexFilter mRegexFilter;

    public RegexEditText(@NonNull Context context) {
        this(context, null);
    }

    public RegexEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the regex the whole text must match; it takes the place of an earlier one. */
    public void setInputRegex(String regex) {
        InputFilter[] filters = getFilters();
        int index = Arrays.asList(filters).indexOf(mRegexFilter);
        if (index < 0) {
            filters = Arrays.copyOf(filters, filters.length + 1);
            index = filters.length - 1;
        }
        mRegexFilter = new RegexFilter(Pattern.compile(regex));
        filters[index] = mRegexFilter;
        setFilters(filters);
    }

    private static final class RegexFilter implements InputFilter {

        private final Pattern mPattern;

        RegexFilter(Pattern pattern) {
            mPattern = pattern;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            if (start == end) {
                return null;
            }
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            if (mPattern.matcher(result).matches()) {
                return null;
            }
            // Refused: the replaced part of the old text stays.
            return dest.subSequence(dstart, dend);
        }
    }
}
