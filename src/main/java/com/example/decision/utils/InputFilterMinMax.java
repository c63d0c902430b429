/*
 * Rejects an edit to a numeric field whenever the text it would produce is not a whole number
 * between the two bounds; the check runs on each keystroke or paste.
 */
package com.example.decision.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 只接受使数字保持在 min..max 之间的输入；清空是允许的。
 */
public class InputFilterMinMax implements InputFilter {
    private final long min;
    private final long max;

    public InputFilterMinMax(String min, String max) {
        this.min = Long.parseLong(min);
        this.max = Long.parseLong(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Text after the edit: what precedes the replaced range, then the new characters, then the
        // rest.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            long value = Long.parseLong(result);
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException ignored) {
        }
        // The empty string drops the new characters. E.g. with bounds 1 and 100, typing 0 after
        // 100 gives 1000, which is dropped; a lone minus sign also lands here.
        return "";
    }
}
