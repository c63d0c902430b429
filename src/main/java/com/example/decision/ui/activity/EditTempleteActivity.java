/*
 * Creates a new decision template or edits an existing one, then stores it locally. The launch
 * extras decide the mode: an id above 0 plus a TempleteData rebuild the title and one row per
 * item. Each row has content, weight and probability fields and is inflated into listView. Rows
 * can be added blank, added from the clipboard, or deleted. Saving reads the rows back by
 * position, checks them, and merges the template by id into one JSON list kept in MMKV under
 * templete_list before closing.
 */
package com.example.decision.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.example.decision.R;
import com.example.decision.databinding.ActivityEditTempleteBinding;
import com.example.decision.model.Constants;
import com.example.decision.model.json.TempleteData;
import com.example.decision.model.json.TempleteItemData;
import com.example.decision.model.json.TempleteList;
import com.example.decision.ui.SmartActivity;
import com.example.decision.utils.CommonUtils;
import com.example.decision.utils.DisplayUtil;
import com.example.decision.utils.MMKVTool;
import com.example.decision.view.ActionBarView;
import com.example.decision.view.CustomEditText;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class EditTempleteActivity extends SmartActivity{

    private static final String TAG = "EditTempleteActivity";
    public ActivityEditTempleteBinding binding;
    /**
     * objects[0] must be a Long and objects[1] a TempleteData or null, or the casts throw. The
     * data is read back only when the id is above 0.
     */
    public static void startActivity(Context context, Object... objects){
        Intent intent = new Intent(context, EditTempleteActivity.class);
        intent.putExtra("data1", ((Long) objects[0]).longValue());
        intent.putExtra("data2", (TempleteData) objects[1]);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLightMode();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_templete_);
        binding.setOnClickListener(this);
        initView();
        init();
    }

    private void init() {
        // The probability toggle row is hidden for every template, whether new or edited.
        binding.listItem04.setVisibility(View.GONE);
        long id = getIntent().getLongExtra("data1",-1);
        // With no extra, getLongExtra returns -1, so the form starts empty, or with two sample
        // rows when TEST_MODEL is on.
        if(id>0){
            TempleteData info = (TempleteData) getIntent().getSerializableExtra("data2");
            List<TempleteItemData> dataList = info.getList();

            binding.inputTitle.setText(info.getTitle());

            for(int i=0;i<dataList.size();i++){
                TempleteItemData data = dataList.get(i);
                // The stored int weight is turned into text because rows are filled with strings.
                addSingleItemView(data.getContent(),data.getWeight()+"",data.getProbability());
            }
        }else {
            if(Constants.TEST_MODEL){
                binding.inputTitle.setText("测试标题");

                addSingleItemView("测试内容1","1","");
                addSingleItemView("测试内容1","1","");
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.list_item02:
                // Adds a row with no content, weight 1 and no probability.
                addSingleItemView(null,"1","");
                break;
            case R.id.list_item03:
                ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                //剪切板没有内容时直接返回
                if(cm == null || cm.getText() == null){
                    return;
                }
                String content = cm.getText().toString();
                if(!TextUtils.isEmpty(content)){
                    addSingleItemView(content,"1","");
                }
                break;
            case R.id.list_item04://概率
                // Toggles the activated state of btnCheck07; saveTempleteData does not read it.
                boolean activate = binding.btnCheck07.isActivated();
                binding.btnCheck07.setActivated(!activate);
                break;
        }
    }

    public void initView() {
        ((ActionBarView)binding.actionBar).updateAllContent(R.mipmap.icon_nav_arrow, getString(R.string.wink3000), getString(R.string.wink3001));
        ((ActionBarView)binding.actionBar).setCallback(new ActionBarView.ICallback() {
            @Override
            public void onSendEvent(int action, String content) {

                if(action==ActionBarView.LEFT_BTN){//返回
                    finish();
                }else if(action==ActionBarView.RIGHT_BTN){//点了保存按钮
                    saveTempleteData();
                }
            }
        });
        // Titles are capped at 20 characters.
        binding.inputTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
    }
    /**
     * Inflates one row, wires its delete icon, applies limits and any given values, and appends it
     * to listView. saveTempleteData finds each field again by its id inside the row.
     */
    private void addSingleItemView(String content,String weight,String probability){
        RelativeLayout itemView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_view05,null);
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(this,60)));

        itemView.findViewById(R.id.left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Removes this row, which shifts the index, and so the saved item id, of every
                // later row.
                binding.listView.removeView(itemView);
            }
        });

        CustomEditText customEditText = itemView.findViewById(R.id.input_view);
        CustomEditText input_wight = itemView.findViewById(R.id.input_wight);
        CustomEditText input_probability = itemView.findViewById(R.id.input_probability);


        // Content is capped at 6 characters and weight and probability at 3 each. A single
        // probability can therefore reach 999, and only the total check at save keeps the sum
        // within 100.
        customEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        input_wight.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        input_probability.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});

        // For non-VIP users the probability field is locked, but a preset probability is still
        // written into it below and saved with the row.
        if(!CommonUtils.IsCurrentVip()){
            input_probability.setEnabled(false);
            input_probability.setFocusable(false);
            input_probability.setClickable(false);
        }

        if(!TextUtils.isEmpty(content)){
            customEditText.setText(content);
        }
        // Focus and keyboard go to the newest row, so after init the last loaded row is focused.
        customEditText.requestFocus();
        customEditText.showSoftInput();

        if(!TextUtils.isEmpty(weight)){
            input_wight.setText(weight);
        }
        if(!TextUtils.isEmpty(probability)){
            input_probability.setText(probability);
        }

        customEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus){
                    // Waits 300 ms after focus arrives, then moves the cursor to the end of the
                    // text; an empty field is left alone.
                    x.task().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(!TextUtils.isEmpty(customEditText.getEditableText().toString())){
                                customEditText.setSelection(customEditText.getText().length());
                            }
                        }
                    },300);
                }
            }
        });
        binding.listView.addView(itemView);
    }

    /**
     * 保存此模板数据
     */
    private void saveTempleteData(){

        String title = binding.inputTitle.getText().toString();//获取到的标题
        if(TextUtils.isEmpty(title)){
            CommonUtils.showToast(getString(R.string.wink3002));
            return;
        }
        int childCount = binding.listView.getChildCount();
        Long id = getIntent().getLongExtra("data1",-1);
        // A new template, whose extra reads as -1, gets the current time in milliseconds as its
        // id. An edited one keeps its id so it replaces its stored entry.
        if(id<0){
            id = System.currentTimeMillis();
        }

        TempleteData data = new TempleteData();
        data.setTitle(title);
        data.setId(id);
        List<TempleteItemData> dataList = new ArrayList<>();
        int all_probablity = 0;
        for(int i=0;i<childCount;i++){

            RelativeLayout itemView = (RelativeLayout) binding.listView.getChildAt(i);
            CustomEditText customEditText = itemView.findViewById(R.id.input_view);
            CustomEditText input_wight = itemView.findViewById(R.id.input_wight);
            CustomEditText input_probability = itemView.findViewById(R.id.input_probability);

            String content = customEditText.getText().toString();
            String weightContent = input_wight.getText().toString();
            String probability = input_probability.getText().toString();

            // Every row needs a weight, even a row with empty content that would be skipped, and
            // the first missing weight stops the whole save.
            if(TextUtils.isEmpty(weightContent)){
                CommonUtils.showToast(getString(R.string.wink3003));
                return;
            }


            // Rows with empty content are dropped. The item id is the row index among all rows, so
            // if row 1 is empty the saved ids are 0 and 2.
            if(!TextUtils.isEmpty(content)){


                TempleteItemData singleData = new TempleteItemData();
                singleData.setId(i);
                singleData.setContent(content);
                if(!TextUtils.isEmpty(probability)){
                    // A blank probability counts as 0. Example: 60, 50 and blank sum to 110, which
                    // is rejected below; 60, 40 and blank sum to 100 and pass.
                    all_probablity+=Integer.parseInt(probability);
                }

                singleData.setProbability(probability);
                singleData.setWeight(Integer.parseInt(weightContent));

                dataList.add(singleData);
            }
        }
        if(all_probablity>100){
            CommonUtils.showToast(getString(R.string.wink3004));
            return;
        }
        data.setList(dataList);

        // At least two rows with content are needed before anything is written.
        if(dataList.size()<2){
            CommonUtils.showToast(getString(R.string.wink3005));
            return;
        }

        // All templates share one JSON string. An empty value starts a new list; otherwise the
        // list is parsed and changed in place.
        String listJson = MMKVTool.getString(this,"templete_list","");
        TempleteList list;
        List<TempleteData> dataSourceList;
        if(TextUtils.isEmpty(listJson)){
            list = new TempleteList();
            dataSourceList = new ArrayList<>();
            list.setList(dataSourceList);
        }else {
            list = JSON.parseObject(listJson,TempleteList.class);
            dataSourceList = list.getList();
        }
        boolean hasEdit = false;

        // Every entry with a matching id is overwritten, with no early exit. If none matches, the
        // template is appended.
        for(int i=0;i<dataSourceList.size();i++){
            if(dataSourceList.get(i).getId()==data.getId()){
                dataSourceList.set(i,data);
                hasEdit = true;
            }
        }
        //新增一条
        if(!hasEdit){
            dataSourceList.add(data);
        }

        String json = JSON.toJSONString(list);
        Log.e(TAG, "saveTempleteData: ====>>"+json );

        // The whole list is written back, then a toast confirms and the screen closes.
        MMKVTool.setString(this,"templete_list",json);
        CommonUtils.showToast(getString(R.string.wink3006));
        finish();
    }
}
