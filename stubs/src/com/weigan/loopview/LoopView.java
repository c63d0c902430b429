// Stand-in for the LoopView library (not served by any registry): a scrolling list of strings,
// built on the platform NumberPicker.
package com.weigan.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

public class LoopView extends NumberPicker {
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Items are chosen by scrolling only, never typed.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setItems(List<String> items) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(items.size() - 1, 0));
        setDisplayedValues(items.isEmpty() ? null : items.toArray(new String[0]));
    }

    public void setInitPosition(int position) {
        setValue(position);
    }

    public int getSelectedItem() {
        return getValue();
    }

    /** NumberPicker does not expose pixel offsets, so the x and offset arguments are 0. */
    public void setOnItemScrollListener(OnItemScrollListener listener) {
        setOnScrollListener((view, state) -> {
            int oldState = scrollState;
            scrollState = state;
            listener.onItemScrollStateChanged(this, oldState, state, 0, 0);
        });
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onItemScrolling(this, oldVal, newVal, 0, 0));
    }
}
