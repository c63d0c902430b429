/*
 * A dialog with a single message line that starts hidden and can be shown to display either a
 * percentage or free text, with each update also logged.
 */
package com.example.decision.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.example.decision.R;

public class ProgressDialog extends Dialog {


    private static final String TAG = "ProgressDialog";
    TextView tv_message;

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_message = findViewById(R.id.tv_message);
        // The line stays hidden until setTextEnable(true), and the setter methods need onCreate to
        // have run, since tv_message is only assigned here.
        tv_message.setVisibility(View.GONE);
    }

    public void setTextEnable(boolean enable) {
        tv_message.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void updateCurrentProcess(int process) {
        // A value of 42 shows as 42%; no range check is applied.
        tv_message.setText(process + "%");
        Log.e(TAG, "updateCurrentProcess: ====>>" + process);
    }


    public void updateContent(String content) {
        tv_message.setText(content);
        Log.e(TAG, "updateContent: ====>>" + content);

    }
}
