package com.example.decision.view;

import android.widget.PopupWindow;

/**
 *  自定义popwindow
 *
 */

public class CustomPopWindow extends PopupWindow {
}
