/*
 * Provides shared plumbing for fragments: a Handler whose messages are passed to an overridable
 * handlerCallBack, and a lazily built progress dialog. It also gives default xUtils request
 * callbacks that log results, pass errors to CommonUtils and hide the dialog when a request ends.
 */
package com.example.decision.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.decision.R;
import com.example.decision.utils.CommonUtils;
import com.example.decision.view.ProgressDialog;

import org.xutils.common.Callback;

public class BaseFragment extends Fragment implements View.OnClickListener, Callback.CommonCallback<String> {

    /**
     * Stays null until a subclass creates it, as ClassifyFragment does in onCreateView. Before
     * that, getHandler returns null.
     */
    public MyHandler mHandler;

    protected ProgressDialog progressDialog;

    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            handlerCallBack(msg);
        }


    }

    /**
     * 回调handler消息
     */
    protected void handlerCallBack(Message msg) {
        switch (msg.what) {
        }
    }

    private static final String TAG = "BaseFragment";

    @Override
    public void onClick(View v) {

    }


    public MyHandler getHandler() {
        return mHandler;
    }

    public void showProgressDialog() {
        // The dialog is built once and reused for repeated show calls until hideProgressDialog
        // drops it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext(), R.style.CustomProgressDialog);
            progressDialog.setContentView(R.layout.dialog_progress);
            progressDialog.setCancelable(true);
            progressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        }
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field makes the next showProgressDialog build a fresh dialog with the
            // fragment's current context.
            progressDialog = null;
        }
    }

    @Override
    public void onSuccess(String result) {
        Log.e(TAG, "onSuccess: ====>>" + result);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        CommonUtils.dealWithError(ex, isOnCallback);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {
        // xUtils calls onFinished after success, error or cancellation alike, so the dialog is
        // hidden whatever the outcome.
        hideProgressDialog();
    }

    public void onNewIntent(Intent intent) {

    }

    public void onVisiableChange(int visible) {

    }
}
