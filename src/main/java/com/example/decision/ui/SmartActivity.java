/*
 * Base activity that subclasses such as AboutActivity extend. It registers itself with AppManager
 * in onCreate and calls finishActivity in onDestroy, wraps its context through MultiLanguages, and
 * serves as an xUtils string callback. A subclass shows the dialog with showProgressDialog before
 * a request and relies on onFinished to dismiss it, while onError hands failures to
 * CommonUtils.dealWithError. It also offers permission checks and requests, a light status bar
 * setup, and a Handler whose messages reach the overridable handlerCallBack.
 */
package com.example.decision.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.example.decision.AppManager;
import com.example.decision.R;
import com.example.decision.utils.CommonUtils;
import com.example.decision.view.ProgressDialog;
import com.hjq.language.MultiLanguages;

import org.xutils.common.Callback;

import java.util.ArrayList;

public class SmartActivity extends FragmentActivity implements View.OnClickListener, Callback.CommonCallback<String> {
    public  interface ICallback{
        void onSendEvent(int type, Object data);
    }
    public  ICallback mCallback;
    public  ICallback getCallback(){return  mCallback;}
    public  void setCallback(ICallback iCallback){mCallback = iCallback;}
    private static final String TAG = "TAG";

    //回调
    @Override
    public void onSuccess(String result) {
        Log.e(TAG, "onSuccess: ====>>" + result);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        CommonUtils.dealWithError(ex, isOnCallback);// 处理异常
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
        // xUtils calls onFinished after success, error or cancel, so a dialog shown before the
        // request is dismissed whichever way it ends.
        hideProgressDialog();
    }

    protected ProgressDialog progressDialog;
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here lets MultiLanguages apply its locale before this activity
        // loads any resources.
        super.attachBaseContext(MultiLanguages.attach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the finishActivity call in onDestroy.
        AppManager.getAppManager().addActivity(this);
        // The handler is created here, so getHandler returns null before onCreate has run.
        mHandler = new MyHandler();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }

    //申请权限
    public void requestPermissions(int requestID,String[] permissions) {
        // Null or empty arrays are skipped; results come back through the platform's
        // onRequestPermissionsResult with requestID as the code.
        if (permissions != null && permissions.length > 0) {
            ActivityCompat.requestPermissions(this,permissions,requestID);
        }
    }

    //权限回调函数
    protected void onPermissionsGranted(int code, boolean isSuccess){};

    //点击事件回调
    public void onClick(View v) {};

    //判断是否有某项权限
    public boolean checkPermissions(String[] permissions) {
        //6.0以下不需要动态申请权限
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
            return true;
        }
        // Collects each permission not yet granted, e.g. two permissions with one denied leave one
        // entry and return false; a null array leaves the list empty and returns true.
        ArrayList<String> notGrantedPermissions = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    notGrantedPermissions.add(permission);
                }
            }
        }
        return notGrantedPermissions.size() == 0;
    }

    //去除状态栏并且字体高亮
    public void setStatusBarLightMode() {
        // Changes apply only from API 23 (M); on older devices the method leaves the window as it
        // was.
        int color = getResources().getColor(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // LIGHT_STATUS_BAR switches the status bar icons to dark for the white background,
                // while LAYOUT_FULLSCREEN lets content draw under the bar.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(color);
                ViewGroup content = getWindow().findViewById(android.R.id.content);
                View rootView = content.getChildAt(0);
                if (rootView!= null)  {
                    // Setting fitsSystemWindows and requesting insets again pads the root view
                    // below the status bar, so content drawn full screen by the flags above does
                    // not sit behind it.
                    ViewCompat.setFitsSystemWindows(rootView,true);
                    ViewCompat.requestApplyInsets(rootView);
                }
            }
        }
    }

    //显示进度条
    public void showProgressDialog(Object... objects) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.CustomProgressDialog);
            progressDialog.setContentView(R.layout.dialog_progress);
            // Cancelability is decided only when the dialog is built, from a Boolean first
            // argument; later calls reuse that dialog and ignore their arguments until
            // hideProgressDialog clears it, and a non-Boolean first argument throws
            // ClassCastException.
            boolean canClose = objects != null && objects.length > 0 && (boolean)objects[0];
            progressDialog.setCancelable(canClose);
            progressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        }
        progressDialog.show();
    }

    //隐藏进度条
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field makes the next showProgressDialog build a fresh dialog with new
            // cancel settings.
            progressDialog = null;
        }
    }

    //延时器
    public MyHandler mHandler;
    public MyHandler getHandler() {
        return mHandler;
    }
    /**
     * Forwards each message to handlerCallBack, so subclasses override that method instead of
     * subclassing Handler.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            handlerCallBack(msg);
        }
    }
    /**
     * Empty by default; subclasses override it to react to messages sent through getHandler.
     */
    protected void handlerCallBack(Message msg) {}
}
