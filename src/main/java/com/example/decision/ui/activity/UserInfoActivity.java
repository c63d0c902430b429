/*
 * Shows and edits the user's profile. Each resume fetches the profile from the server, fills the
 * avatar, nickname, gender and birthday views, and caches the raw profile JSON under "user_info".
 * Gender is picked on a LoopView panel, the birthday on a time picker drawn into an overlay, and
 * the avatar from a bottom dialog once camera and storage permissions are granted. A chosen photo
 * is compressed, uploaded to OSS under a random key, and its URL is then posted through
 * updateUserInfo. The info GET and the update POST both report to onSuccess, which tells them
 * apart by the response path.
 */
package com.example.decision.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.decision.R;
import com.example.decision.databinding.ActivityUserInfoBinding;
import com.example.decision.model.Constants;
import com.example.decision.model.json.CommonRootBean;
import com.example.decision.model.json.UserInfoData;
import com.example.decision.ui.SmartActivity;
import com.example.decision.utils.CommonUtils;
import com.example.decision.utils.DateUtil;
import com.example.decision.utils.DisplayUtil;
import com.example.decision.utils.FileUtil;
import com.example.decision.utils.ImageUtil;
import com.example.decision.utils.MMKVTool;
import com.example.decision.utils.UriUtils;
import com.example.decision.view.ActionBarView;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemScrollListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.SortedMap;
import java.util.UUID;

import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class UserInfoActivity extends SmartActivity implements View.OnClickListener {
    private static final String TAG = "UserInfoActivity";
    /**
     * All three are checked together before the photo dialog opens, and onRequestPermissionsResult
     * opens it only when every one is granted.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private ActivityUserInfoBinding binding;
    /**
     * Rebuilt on each birthday click; the custom layout's buttons reach the picker through this
     * field, so it holds the most recent instance.
     */
    private TimePickerView pvTime;
    /**
     * Any extra arguments are ignored; the activity always starts with a plain intent.
     */
    public static void startActivity(Context context, Object... objects) {
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLightMode();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);
        binding.setOnClickListener(this);
        initView();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the views whenever the screen comes back, for example
        // after returning from the gallery.
        getUserInfo();
    }

    private void getUserInfo() {
        showProgressDialog();
        // Only the base parameters from getBaseSortedMap are sent, and the reply arrives in
        // onSuccess on this activity.
        RequestParams requestParams = CommonUtils.getTargetRequest("https://api.example/android/api/v1/user/info", CommonUtils.getBaseSortedMap());
        x.http().get(requestParams, this);
    }

    private void init() {
        // The gender panel starts hidden and is shown only by showSelGender.
        binding.selGenderContainer.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        // Both requests share this callback, so the path in the response chooses the branch; a
        // path that contains neither fragment is ignored.
        CommonRootBean commonRootBean = JSON.parseObject(result, CommonRootBean.class);
        if(commonRootBean.getPath().contains("v1/user/update")){
            // An error_code of 0 means the update was accepted and a fixed string is shown;
            // otherwise the server's message is shown as it is.
            if (commonRootBean.getError_code() == 0) {
                CommonUtils.showToast(getString(R.string.wink414));
            }else{
                CommonUtils.showToast(commonRootBean.getMsg());
            }
        }else if( commonRootBean.getPath().contains("v1/user/info")){
            UserInfoData userInfoData = JSON.parseObject(commonRootBean.getData(), UserInfoData.class);
            // The raw data string is cached before the views are filled, so other screens can read
            // the latest profile.
            MMKVTool.setString(x.app(),"user_info", commonRootBean.getData());
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setUseMemCache( true )//使用缓存
                    .setFadeIn( true )// 淡入
                    .setCircular(true)
                    .build();
            x.image().bind(binding.avaterView,userInfoData.getAvatar(), imageOptions);
            binding.nameView.setText(userInfoData.getNickname());
            // The server code "1" selects the first gender label and "2" the second; any other
            // value, including "3", shows the third.
            switch (userInfoData.getSex()) {
                case "1":
                    binding.genderView.setText(getString(R.string.wink2306));
                    break;
                case "2":
                    binding.genderView.setText(getString(R.string.wink2307));
                    break;
                default:
                    binding.genderView.setText(getString(R.string.wink2308));
                    break;
            }
            // The birthday is shown exactly as the server sends it.
            binding.birthDate.setText(userInfoData.getBirthday());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery screen returns here, before any compression or upload.
        if (resultCode != Activity.RESULT_OK) {
            return ;
        }
        String picturePath = "";
        switch (requestCode) {
            case 3001:
                //先在照片默认路径下获取新照片的位置就是也就是"已知路径"
                picturePath = Constants.CropPath + Constants.CropImageName;
                // Request 3001 is the camera result: the photo is read from the fixed crop path,
                // not from the intent data.
                Uri uri = UriUtils.getUri(this, picturePath);
                FileUtil.getRealFilePath(this, uri);
                //对照片进行处理
                ImageUtil.compressBmpToFile(picturePath);
                // The file is compressed in place at the same path first, so the smaller file is
                // what gets uploaded.
                uploadFile(picturePath);
                break;
                //从相册获取照片
            case 3002:
                // Request 3002 is the gallery result: the content Uri is resolved to a file path
                // so it follows the same compress-and-upload steps as the camera photo.
                uri = data.getData();
                picturePath = FileUtil.getRealFilePath(this, uri);
                //对照片进行处理
               ImageUtil.compressBmpToFile(picturePath);
                uploadFile(picturePath);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.list_item02:
                showSelGender();
                break;
            case R.id.tv_finish:
                // 选择完后关掉选择列表
                binding.selGenderContainer.setVisibility(View.GONE);
                // The wheel index maps to the code that is sent: index 0 sends 1 and index 1 sends
                // 2, while index 2 or any other index sends 3. For example, the second row sets
                // the second label and posts sex=2.
                int selItem = binding.loopView.getSelectedItem();
                int newSex = 0;
                switch (selItem) {
                    case 0:
                        binding.genderView.setText(getString(R.string.wink2306));
                        newSex = 1;
                        break;
                    case 1:
                        binding.genderView.setText(getString(R.string.wink2307));
                        newSex = 2;
                        break;
                    case 2:
                        binding.genderView.setText(getString(R.string.wink2308));
                        newSex = 3;
                        break;
                    default:
                        newSex = 3;
                        break;
                }
                // Only the sex argument is non-empty, so the update carries just that field.
                updateUserInfo(null, null, newSex + "", null);
                break;
            case R.id.iv_cancel:
                binding.selGenderContainer.setVisibility(View.GONE);
                break;
            case R.id.alter_image:
                // Request code 3003 is the one onRequestPermissionsResult checks before it opens
                // the dialog.
                if (!checkPermissions(permissions)) {
                    requestPermissions(3003, permissions);
                } else {
                    showSelDialog();
                }
                break;
            case R.id.list_item04:
                showDateControl(binding.birthDate);
                break;
        }
    }

    /**
     * Shows the overlay and builds a new date-only picker whose chosen date is written into the
     * given view, which must be a TextView.
     */
    private void showDateControl(View view) {
        binding.fragmentSelDate.setVisibility(View.VISIBLE);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 11, 28);
        // The picker opens on today, and the selectable range runs from startDate up to today.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                TextView tempView = (TextView)view;
                String birthDay = DateUtil.getTime02(date, "yyyy-MM-dd");
                tempView.setText(birthDay);
                // 日期时间戳
                long time = (date.getTime() / 1000);
                // The offset is eight hours in seconds, and subtracting the remainder rounds down
                // to that zone's midnight. For example, time=100000 gives 128800 % 86400 = 42400,
                // so tempTime = 57600.
                long timeOffSet = 28800;
                long timeSecond = time + timeOffSet;
                long tempTime = time - timeSecond % 86400;
                long dateTimeStamp = tempTime * 1000;
                // The millisecond midnight value is kept on the view's tag, while the server
                // receives the formatted string.
                view.setTag(dateTimeStamp);
                updateUserInfo(null, null, null, birthDay);
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSubmit = v.findViewById(R.id.tv_finish);
                TextView ivCancel = v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData fires onTimeSelect, which updates the text and posts the
                        // birthday; only then are the picker and overlay hidden.
                        pvTime.returnData();
                        pvTime.dismiss();
                        binding.fragmentSelDate.setVisibility(View.GONE);
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel hides the picker and overlay without sending anything.
                        pvTime.dismiss();
                        binding.fragmentSelDate.setVisibility(View.GONE);
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(0xFF444444)
                .setContentTextSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate,selectedDate)
                .setTextColorCenter(getResources().getColor(R.color.peach02))
                .setDecorView(binding.fragmentSelDate)
                .setOutSideColor(0x00000000)
                .setOutSideCancelable(false)
                .build();
        // With outside taps and the back key both disabled, the finish and cancel buttons are the
        // only ways to close the picker.
        pvTime.setKeyBackCancelable(false);
       pvTime.show(view, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array (an interrupted request) is skipped, so no dialog opens.
        if (requestCode == 3003 && grantResults.length > 0) {
            // 拒绝了权限的名字，empty说明用户全部授权了
            List<String> deniedPermission = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    String permissionName = permissions[i];
                    deniedPermission.add(permissionName);
                }
            }
            // If even one permission is denied, nothing happens, and the user must tap again to be
            // asked again.
            if (deniedPermission.size() == 0) {
                showSelDialog();
            }
        }
    }

    /**
     * Sets the title bar; its left button closes the screen.
     */
    private void initView() {
        ((ActionBarView) binding.actionBar).updateAllContent(R.mipmap.icon_return, getString(R.string.wink125), "");
        ((ActionBarView) binding.actionBar).setCallback(new ActionBarView.ICallback() {
            @Override
            public void onSendEvent(int code, String note) {
                switch (code) {
                    case ActionBarView.LEFT_BTN:
                        finish();
                        break;
                }
            }
        });
    }


    /**
     * The three labels are rebuilt on each opening and the wheel resets to the first one, whatever
     * gender is currently shown.
     */
    private void showSelGender() {
        binding.selGenderContainer.setVisibility(View.VISIBLE);
        List<String> data = new ArrayList<>();
        data.add(getString(R.string.wink2306));
        data.add(getString(R.string.wink2307));
        data.add(getString(R.string.wink2308));
        // Both scroll callbacks are empty, so the choice is read only when finish is tapped.
        binding.loopView.setOnItemScrollListener(new OnItemScrollListener() {
            @Override
            public void onItemScrollStateChanged(LoopView loopView, int oldState, int state, int oldX, int x) {
            }

            @Override
            public void onItemScrolling(LoopView loopView, int oldItem, int item, int oldOffset, int offset) {
            }
        });
        binding.loopView.setItems(data);
        binding.loopView.setInitPosition(0);
    }

    private void showSelDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setCanceledOnTouchOutside(true);
        // The window is changed after show() and setContentView, giving a bottom-anchored sheet as
        // wide as the screen.
        dialog.show();
        dialog.setContentView(R.layout.dialog_select);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = DisplayUtil.getScreenWidth(this);
        dialog.getWindow().setAttributes(lp);
        TextView takePhotoView = dialog.findViewById(R.id.btn_taking_photo);
        TextView selectPhotoView = dialog.findViewById(R.id.btn_select_photo);
        TextView cancelView = dialog.findViewById(R.id.btn_cancel01);
        // With the camera button hidden, this dialog can start only the gallery pick (3002) or
        // close itself.
        takePhotoView.setVisibility(View.GONE);
        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                CommonUtils.startTakePhoto(UserInfoActivity.this, 3001);
            }
        });
        selectPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                CommonUtils.startActionPick(UserInfoActivity.this, 3002);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @SuppressLint("LongLogTag")
    private void uploadFile(String filePath){
        Log.e(TAG, "uploadFile: ====>>" +filePath);
        showProgressDialog();
        progressDialog.setTextEnable(true);
        OSS oss = CommonUtils.getOSSClient();
        // A random UUID plus the file's suffix forms the object key, so repeated uploads don't
        // reuse a name.
        String  fileName = UUID.randomUUID().toString();
        // 构造上传请求。
        PutObjectRequest put = new PutObjectRequest("demo-bucket", "pintuan/avatar/"
                + fileName + CommonUtils.getFileNameWithSuffix(filePath) , filePath);

        // 异步上传时可以设置进度回调。
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, final long totalSize) {
                // Logs an integer percentage, for example 512 of 2048 bytes logs 25.
                Log.e("PutObject====>>", "currentSize: " + currentSize + " totalSize: " + totalSize + "   progress:" + (int) (100 * currentSize / totalSize));
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                hideProgressDialog();
                // The public URL is the bucket endpoint plus the object key, passed through
                // getTargetUrl before it is shown and sent.
                String web_url = CommonUtils.getTargetUrl("https://demo-bucket.oss.example/" + request.getObjectKey());
                Log.e(TAG, "onSuccess:====>>" + "fileName: " + fileName +
                        "\nObject: " + request.getObjectKey()
                        + "\nETag: " + result.getETag()
                        + "\nRequestId: " + result.getRequestId()
                        +"\n   web_url" +web_url
                        + "\nCallback: " + result.getServerCallbackReturnBody());
                ImageOptions imageOptions = new ImageOptions.Builder()
                        .setUseMemCache( true )//使用缓存
                        .setFadeIn( true )// 淡入
                        .setImageScaleType(ImageView.ScaleType.FIT_XY)
                        .setCircular(true)
                        .build();
                x.image().bind(binding.avaterView,web_url, imageOptions);
                // OSS 在它自己的线程回调，对话框要在主线程建
                runOnUiThread(() -> updateUserInfo(null, web_url, null, null));
            }
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                hideProgressDialog();
                // The user is told the avatar was not changed; toasts are shown on the main thread.
                runOnUiThread(() -> CommonUtils.dealWithError(clientException != null ? clientException : serviceException, false));
                // 请求异常。
                if (clientException != null) {
                    // 本地异常，如网络异常等。
                    clientException.printStackTrace();
                }
                // For service errors, the error code, request id, host id and raw message are
                // logged one per line.
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode====>>", serviceException.getErrorCode());
                    Log.e("RequestId====>>", serviceException.getRequestId());
                    Log.e("HostId====>>", serviceException.getHostId());
                    Log.e("RawMessage====>>", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Empty or null arguments are left out, so each call sends only what changed. For example,
     * updateUserInfo(null, null, "2", null) posts the base map plus sex=2, and the reply goes to
     * the update branch of onSuccess.
     */
    private void updateUserInfo(String nickName, String avatar, String sex, String birthday) {
        showProgressDialog();
        SortedMap<String,String> sortedMap = CommonUtils.getBaseSortedMap();
        if (!TextUtils.isEmpty(nickName)) {
            sortedMap.put("nickname", nickName);
        }
        if (!TextUtils.isEmpty(avatar)) {
            sortedMap.put("avatar", avatar);
        }
        if (!TextUtils.isEmpty(sex)) {
            sortedMap.put("sex", sex);
        }
        if (!TextUtils.isEmpty(birthday)) {
            sortedMap.put("birthday", birthday);
        }
        RequestParams requestParams = CommonUtils.getTargetRequest("https://api.example/android/api/v1/user/update",sortedMap);
        Log.e(TAG, "updateUserInfo: ====>>" +requestParams.toString());
        x.http().post(requestParams, this);
    }
}
