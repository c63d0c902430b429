// Stand-in for the Android-PickerView library (not served by any registry): a platform DatePicker
// (spinner mode) inside the caller's layout, shown in a decor ViewGroup.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final OnTimeSelectListener listener;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private final DatePicker datePicker;
    private boolean keyBackCancelable = true;
    private View clickView;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, OnTimeSelectListener listener,
                          Calendar date, Calendar startDate, Calendar endDate, ViewGroup decorView,
                          int outSideColor, boolean outSideCancelable) {
        this.listener = listener;
        this.decorView = decorView;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(outSideColor);
        View content = LayoutInflater.from(context).inflate(layoutRes, rootView, false);
        rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (outSideCancelable) {
            content.setClickable(true);
            rootView.setOnClickListener(v -> dismiss());
        }
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || !keyBackCancelable) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        });

        // Unlike the library, which fills its own wheel views with the fields chosen by setType,
        // this stub shows a platform DatePicker, so hours, minutes and seconds are never offered.
        datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        datePicker.setCalendarViewShown(false);
        if (startDate != null) {
            datePicker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            datePicker.setMaxDate(endDate.getTimeInMillis());
        }
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        int holderId = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
        LinearLayout holder = content.findViewById(holderId);
        holder.addView(datePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (customListener != null) {
            customListener.customLayout(content);
        }
    }

    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
    }

    /** Adds the picker to the decor view; v is handed back to the listener by returnData. */
    public void show(View v, boolean withAnim) {
        // withAnim is ignored here, whereas the library animates the picker in when it is true.
        clickView = v;
        if (rootView.getParent() == null) {
            decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        rootView.requestFocus();
    }

    public void returnData() {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        listener.onTimeSelect(chosen.getTime(), clickView);
    }

    public void dismiss() {
        // The picker is removed at once, without the exit animation the library plays before
        // removing it.
        decorView.removeView(rootView);
    }
}
