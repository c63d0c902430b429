/*
 * Shows a share screen whose action bar closes the activity on any event, and whose share button
 * opens a full-width dialog at the bottom of the screen offering four share targets through
 * ShareUtils. Clicks reach onClick because the binding is given this activity as its listener.
 * Only when Constants.TEST_MODEL is set, the launcher icon is turned into a bitmap and saved to
 * Constants.savePath plus "test.jpg". That save happens in onCreate if both storage permissions
 * are already held, or otherwise in onRequestPermissionsResult once request 3003 comes back fully
 * granted.
 */
package com.example.decision.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.example.decision.R;
import com.example.decision.databinding.ActivityShareBinding;
import com.example.decision.model.Constants;
import com.example.decision.ui.SmartActivity;
import com.example.decision.utils.DisplayUtil;
import com.example.decision.utils.ImageUtil;
import com.example.decision.utils.ShareUtils;
import com.example.decision.view.ActionBarView;

import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends SmartActivity{

    private static final String TAG = "ShareActivity";

    public ActivityShareBinding binding;
    /**
     * Both storage permissions are checked and requested as one group, and the test image is
     * written only when every one of them is granted.
     */
    private String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Built once per instance by string concatenation, so Constants.savePath must already end with
     * a path separator for the file to land inside that directory.
     */
    private String test_image = Constants.savePath+"test.jpg";

    public ShareActivity(){

    }

    /**
     * Builds an intent with no extras, so the screen opens the same way whatever is passed in
     * args.
     */
    public static void startActivity(Context activity, Object...args){
        Intent intent = new Intent(activity,ShareActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLightMode();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share);
        // Routes clicks from the layout to onClick, where only btn_share is handled here.
        binding.setOnClickListener(this);

        initView();
        init();

        if (Constants.TEST_MODEL){
            if (!checkPermissions(PERMISSIONS)){
                // The request code 3003 is what onRequestPermissionsResult matches before it
                // attempts the deferred save.
                requestPermissions(3003,PERMISSIONS);
            }else {
                Drawable drawableIcon = getDrawable(R.mipmap.ic_launcher_round);
                Bitmap icon = ImageUtil.drawableToBitmap(drawableIcon);
                ImageUtil.saveBitmapFile3(icon,test_image);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, which Android delivers when the permission request is
        // interrupted, is ignored, so nothing is saved in that case.
        if (requestCode == 3003 && grantResults.length>0){
            List<String> deniedPermissions = new ArrayList<>();
            for (int i=0;i<grantResults.length;i++){
                if(grantResults[i]!= PackageManager.PERMISSION_GRANTED){
                    deniedPermissions.add(permissions[i]);
                }
            }
            // A single denied permission, such as read granted but write refused, leaves one entry
            // in the list and skips the save.
            if (deniedPermissions.size()==0){
                if (Constants.TEST_MODEL){

                    Drawable drawableIcon = getDrawable(R.mipmap.ic_launcher_round);
                    Bitmap icon = ImageUtil.drawableToBitmap(drawableIcon);
                    ImageUtil.saveBitmapFile3(icon,test_image);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The base class sees every click first; only the share button is acted on here.
        super.onClick(view);
        if (view.getId()== R.id.btn_share){
            showShareDialog();
        }
    }

    private void showShareDialog(){
        Dialog dialog = new Dialog(this);
        dialog.setCanceledOnTouchOutside(true);
        // The content layout and window attributes are applied after show(), so each call to this
        // method builds a new dialog from scratch.
        dialog.show();
        dialog.setContentView(R.layout.dialog_share);
        // A transparent window background removes the default dialog frame, leaving only the
        // dialog_share layout visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Combined with bottom gravity, setting the width to the full screen width makes the
        // dialog span the screen edge to edge along the bottom.
        p.width = DisplayUtil.getScreenWidth(this);
        dialog.getWindow().setAttributes(p);

        TextView btn01 = dialog.findViewById(R.id.btn01);
        TextView btn02 = dialog.findViewById(R.id.btn02);
        TextView btn03 = dialog.findViewById(R.id.btn03);
        TextView btn04 = dialog.findViewById(R.id.btn04);
        TextView btnClose = dialog.findViewById(R.id.btn_close);

        //facebook
        btn01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each share handler dismisses the dialog before calling ShareUtils, so the dialog
                // is already gone when the share call runs.
                dialog.dismiss();
                ShareUtils.facebookShare(ShareActivity.this);
            }
        });
        //whatsapp
        btn02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ShareUtils.shareWhatapp(ShareActivity.this);
            }
        });
        //twitter
        btn03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ShareUtils.shareToTwitter(ShareActivity.this);
            }
        });
        //line
        btn04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ShareUtils.shareToLine(ShareActivity.this);
            }
        });
        //close
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    private void hideShareDialog(){

    }

    /**
     * Sets a back-arrow icon and title with an empty third argument; the callback finishes the
     * activity for any event type, not just the left button.
     */
    private void initView(){
        ((ActionBarView)binding.actionBar).updateAllContent(R.mipmap.icon_nav_arrow,getString(R.string.wink506),"");
        ((ActionBarView)binding.actionBar).setCallback(new ActionBarView.ICallback() {

            @Override
            public void onSendEvent(int type,String msg) {
                finish();
            }
        });
    }

    private void init(){

    }
}
