/*
 * Lists templates stored as JSON under the MMKV key "templete_list", falling back to the built-in
 * JSON from CommonUtils whenever nothing is stored or the stored list is empty. The list is
 * reloaded in onResume, so changes saved through EditTempleteActivity show up when the user
 * returns. Each template becomes a BaseDataItem row in the RecyclerView's HomeListAdapter, and its
 * callback either deletes the template, opens it for editing, or hands it back to the caller.
 * Returning a template works only because startActivity launches this screen with
 * startActivityForResult; the chosen entry is returned as extra "data1" with RESULT_OK.
 */
package com.example.decision.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.example.decision.R;
import com.example.decision.adapter.HomeListAdapter;
import com.example.decision.databinding.ActivityTempleteListBinding;
import com.example.decision.model.BaseDataItem;
import com.example.decision.model.json.TempleteData;
import com.example.decision.model.json.TempleteList;
import com.example.decision.ui.SmartActivity;
import com.example.decision.utils.CommonUtils;
import com.example.decision.utils.MMKVTool;
import com.example.decision.view.ActionBarView;
import com.example.decision.view.SpaceItemDecoration;
import com.example.decision.view.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

public class TempleteListActivity extends SmartActivity {

    private static final String TAG = "SmsTempleteListActivity";

    public ActivityTempleteListBinding binding;

    public TempleteListActivity() {
    }

    public static void startActivity(Activity activity, Object... args) {
        Intent intent = new Intent(activity, TempleteListActivity.class);
        // args[0] must be an Integer request code; with no args the access throws
        // ArrayIndexOutOfBoundsException, and any other type throws ClassCastException.
        activity.startActivityForResult(intent, (int)args[0]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLightMode();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_templete_list);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilding the list here rather than in onCreate picks up additions and edits made in
        // EditTempleteActivity after it closes.
        getTempleteList();
    }

    public void initView() {

        ((ActionBarView) binding.actionBar).updateAllContent3(R.mipmap.icon_nav_arrow, getString(R.string.wink3013),
                R.mipmap.wheel_option_add);
        ((ActionBarView) binding.actionBar).setCallback(new ActionBarView.ICallback() {

            @Override
            public void onSendEvent(int type,String msg) {
                // Left is back and right is add. Id -1L with null data opens the editor for a new
                // template.
                if (type == ActionBarView.LEFT_BTN) {
                    finish();
                }else if (type == ActionBarView.RIGHT_BTN){
                    EditTempleteActivity.startActivity(TempleteListActivity.this,-1L,null);
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.getRoot().getContext());
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        binding.listView.addItemDecoration(new SpaceItemDecoration(2));
    }

    public void initList(List<TempleteData> list){
        List<BaseDataItem> dataList = new ArrayList<>();
        // The list view must already have a HomeListAdapter attached; this method only swaps that
        // adapter's data and never creates one.
        HomeListAdapter adapter = (HomeListAdapter) binding.listView.getAdapter();
        for (int i=0;i<list.size();i++){
            TempleteData templeteData = list.get(i);
            // The row's position i is passed as its first value, so rows built from a
            // three-template list get 0, 1 and 2.
            BaseDataItem dataItem = new BaseDataItem(i, 208);
            dataItem.setObjectData(templeteData);
            dataItem.setCallback(new HomeListAdapter.BaseViewsHolder.ICallback() {
                @Override
                public void postObject(int type, Object... args) {
                    switch (type){
                        case 101: {
                            //删除
                            removeItem(templeteData.getId());
                            // Storage is updated first, then the row is removed from dataList, the
                            // list handed to swapContent, so the display changes without a full
                            // reload.
                            dataList.remove(dataItem);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                        case 103: {
                            //编辑
                            EditTempleteActivity.startActivity(TempleteListActivity.this,templeteData.getId(),templeteData);
                            break;
                        }
                        case 117: {
                            //选择
                            Intent intent = new Intent();
                            intent.putExtra("data1",templeteData);
                            // The template object itself is put in the result intent, so
                            // TempleteData must be a type Intent.putExtra accepts, such as
                            // Serializable or Parcelable.
                            TempleteListActivity.this.setResult(RESULT_OK, intent);
                            finish();
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
            });
            dataList.add(dataItem);
        }
        adapter.swapContent(dataList);
        adapter.notifyDataSetChanged();
    }

    private void getTempleteList(){
        String json = MMKVTool.getString(this,"templete_list","");
        if (!TextUtils.isEmpty(json)) {
            TempleteList templeteList = JSON.parseObject(json, TempleteList.class);
            // A stored list with zero entries is treated like no stored value, so the built-in
            // templates reappear after the last saved one is deleted.
            if (templeteList.getList().size() > 0) {
                initList(templeteList.getList());
            } else {
                json = CommonUtils.getTempleteString();
                templeteList = JSON.parseObject(json, TempleteList.class);
                initList(templeteList.getList());
            }
        } else {
            json = CommonUtils.getTempleteString();
            TempleteList templeteList = JSON.parseObject(json, TempleteList.class);
            initList(templeteList.getList());
        }
        // Logs whichever JSON was actually displayed, either the stored string or the built-in
        // one.
        Log.e(TAG, "getTempleteList: ====>>" + json);
    }

    /**
     * Re-reads storage rather than using the displayed rows, and removes only the first entry with
     * the id. With nothing stored, or an empty stored list, the rows shown are the built-in ones,
     * so those are the list the delete applies to. The list is written back even when no id
     * matched. When stored JSON parses to null, storage is left untouched.
     */
    private void removeItem(long id){
        String templeteJson = MMKVTool.getString(this, "templete_list", CommonUtils.getTempleteString());
        TempleteList templeteList = JSON.parseObject(templeteJson, TempleteList.class);
        if (templeteList == null){
            return;
        }
        if (templeteList.getList().size() == 0) {
            templeteList = JSON.parseObject(CommonUtils.getTempleteString(), TempleteList.class);
        }
        List<TempleteData> list = templeteList.getList();
        for (int i=0;i<list.size();i++){
            TempleteData templeteData = list.get(i);
            if (templeteData.getId()== id){
                // Breaking right after the removal means later indices never shift under the loop,
                // and any duplicate ids after the first stay stored.
                list.remove(i);
                break;
            }
        }

        MMKVTool.setString(this, "templete_list", JSON.toJSONString(templeteList));
    }

}
