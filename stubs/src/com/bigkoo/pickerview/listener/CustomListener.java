// Stand-in for the Android-PickerView library (not served by any registry): lets the caller wire
// the buttons of its own picker layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
