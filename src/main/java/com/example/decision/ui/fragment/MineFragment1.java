/*
 * Draws random integers from a user-entered range and shows them in a grid list, with an
 * action-bar button that copies them to the clipboard. Tapping the centre button hides the
 * keyboard and calls initList, which checks the inputs, draws each value through getTargetValue
 * and hands the items to the adapter. The btnCheck activated state is the "repeats allowed" switch
 * read by both methods. getTargetValue returns each value and also records it in the shared
 * numbers set or sort_list, from which the sorted path builds its items. single_value, set on each
 * draw, decides how many grid columns each item takes.
 */
package com.example.decision.ui.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.decision.R;
import com.example.decision.adapter.HomeListAdapter;
import com.example.decision.databinding.FragmentMine1Binding;
import com.example.decision.model.BaseDataItem;
import com.example.decision.model.json.RandomData;
import com.example.decision.ui.activity.MainActivity1;
import com.example.decision.ui.activity.SettingActivity;
import com.example.decision.utils.CommonUtils;
import com.example.decision.utils.InputFilterMinMax;
import com.example.decision.view.ActionBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.xutils.x;

public class MineFragment1 extends BaseFragment {

    private static final String TAG = "MineFragment";

    public FragmentMine1Binding binding;

    private InputMethodManager mInputMethodManager;

    /**
     * Collects drawn values for the sorted path: with repeats on, getTargetValue appends to it;
     * with repeats off, initList replaces it with a copy of numbers.
     */
    private List<Integer> sort_list;

    /**
     * Holds the values already drawn in the current round when repeats are off; initList clears it
     * first, so uniqueness only holds within one round.
     */
    private HashSet numbers = new HashSet();

    /**
     * True when only one value was requested, making its item span both grid columns.
     */
    private boolean single_value = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine1, container, false);
        binding.setOnClickListener(this);

        // initView sets up the widgets before init fetches the input method service that
        // hideSoftInput needs.
        initView();
        init();

        return binding.getRoot();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_center:
                hideSoftInput();
                initList();
                break;
            case R.id.top_container03:
                // Flipping the activated state is the only change to the repeats flag; the next
                // initList reads it.
                boolean state = binding.btnCheck.isActivated();
                binding.btnCheck.setActivated(!state);
                break;
        }
    }

    private void hideSoftInput() {
        if (mInputMethodManager != null)
            mInputMethodManager.hideSoftInputFromWindow(binding.rangeNum.getApplicationWindowToken(), 0);
    }

    private void copyToClipboard() {

        StringBuffer buffer = new StringBuffer();

        HomeListAdapter adapter = (HomeListAdapter) binding.listView.getAdapter();
        List<BaseDataItem> dataList = adapter.getDataList();
        // Each number is followed by a comma, so items 3 and 7 copy as "3,7," with a trailing
        // comma.
        for (int i = 0; i < dataList.size(); i++) {
            RandomData data = (RandomData) dataList.get(i).getData();
            buffer.append(data.getNumber() + ",");
        }

        // With an empty list nothing is copied and no toast is shown.
        if (!TextUtils.isEmpty(buffer.toString())) {
            ClipboardManager manager = (ClipboardManager)
                    getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            manager.setText(buffer.toString());

            CommonUtils.showToast(getString(R.string.wink3016));
        }
    }

    public void initView() {
        ((ActionBarView) binding.actionBar).updateAllContent3(
                R.mipmap.icon_nav_setting,
                "",
                R.mipmap.settings_copy
        );
        ((ActionBarView) binding.actionBar).setCallback(new ActionBarView.ICallback() {

            @Override
            public void onSendEvent(int event, String message) {
                if (event == ActionBarView.LEFT_BTN) {
                    // 打开设置
                    SettingActivity.startActivity(getContext());

                } else if (event == ActionBarView.RIGHT_BTN) {
                    copyToClipboard();
                }
            }

        });

        // The bounds are limited to 0..1000000 and the count to 0..1000 as the user types.
        binding.rangeMin.setFilters(new InputFilter[]{new InputFilterMinMax("0", "1000000")});
        binding.rangeMax.setFilters(new InputFilter[]{new InputFilterMinMax("0", "1000000")});
        binding.rangeNum.setFilters(new InputFilter[]{new InputFilterMinMax("0", "1000")});

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // Returns 2 for one full-width item per row, otherwise 1 for two items per row; it
                // is read on layout after initList updates single_value.
                if (single_value)
                    return 2;
                return 1;
            }
        });
        binding.listView.setLayoutManager(layoutManager);
    }

    public void init() {
        mInputMethodManager = (InputMethodManager) x.app().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void initList() {

        String start_range = binding.rangeMin.getText().toString();
        String end_range = binding.rangeMax.getText().toString();
        String get_num = binding.rangeNum.getText().toString();

        boolean allowRepeats = binding.btnCheck.isActivated();

        // The draw is rejected only when both bounds are blank; a single blank bound falls back to
        // 0.
        if (TextUtils.isEmpty(start_range) && TextUtils.isEmpty(end_range)) {
            CommonUtils.showToast("请输入合理的取值范围");
            return;
        }

        // For example, a blank minimum with maximum 10 gives the range 0..10, and a blank count
        // gives 1.
        int min_value = Integer.parseInt(TextUtils.isEmpty(start_range) ? "0" : start_range);
        int max_value = Integer.parseInt(TextUtils.isEmpty(end_range)   ? "0" : end_range);
        int number = Integer.parseInt(TextUtils.isEmpty(get_num)        ? "1" : get_num);

        if (min_value > max_value) {
            // 取值范围 错误
            CommonUtils.showToast(getString(R.string.wink3014));
            return;
        }
        // With repeats off, min 1, max 5 and count 5 is rejected because 4 < 5, while count 4
        // passes.
        if (!allowRepeats && (max_value - min_value) < number) {
            // 范围内 实际可取数量 小于 限制可取的数量
            CommonUtils.showToast(getString(R.string.wink3015));
            return;
        }

        // 是否显示单个
        numbers.clear();
        single_value = number == 1;

        List data_list = new ArrayList();
        HomeListAdapter adapter = (HomeListAdapter) binding.listView.getAdapter();

        // The host activity must be a MainActivity1, whose app config decides whether results are
        // sorted.
        boolean resultsOrder = ((MainActivity1) getActivity()).getApp_config().isResults_order();
        if (!resultsOrder) {
            // 不需要排序
            for (int i = 0; i < number; i++) {
                BaseDataItem item = new BaseDataItem(i, 207);
                RandomData data = new RandomData();
                data.setNumber("" + getTargetValue(min_value, max_value));
                item.setObjectData(data);
                data_list.add(item);
            }

        } else {
            // 需要排序
            if (allowRepeats) {
                // A new list is needed before drawing, because getTargetValue appends
                // repeat-allowed values to sort_list.
                sort_list = new ArrayList<>();
            }

            // 生成所有的数字
            for (int i = 0; i < number; i++) {
                // The return value is unused here; the values reach sort_list or numbers through
                // getTargetValue.
                getTargetValue(min_value, max_value);
            }

            if (!allowRepeats) {
                // The set holds exactly the distinct values drawn this round, so its size equals
                // the count.
                sort_list = new ArrayList<>(numbers);
            }

            Collections.sort(sort_list);

            for (int i = 0; i < sort_list.size(); i++) {
                BaseDataItem item = new BaseDataItem(i, 207);
                RandomData data = new RandomData();
                data.setNumber("" + sort_list.get(i));
                item.setObjectData(data);
                data_list.add(item);
            }
        }

        // The adapter gets the new list, then redraws every row.
        adapter.swapContent(data_list);
        adapter.notifyDataSetChanged();

    }

    private int getTargetValue(int min, int max) {
        // Reads the toggle again instead of taking a parameter; this runs in the same call as
        // initList, so it sees the same state.
        if (!binding.btnCheck.isActivated()) {
            // 不允许重复
            int target;
            // Keeps drawing until it finds a value not yet used this round; this relies on
            // initList's range check leaving enough unused values.
            while (true) {
                target = CommonUtils.getRandomNum(min, max);
                if (!numbers.contains(target)) {
                    break;
                }
            }
            numbers.add(target);
            return target;

        } else {
            // 允许重复
            int target = CommonUtils.getRandomNum(min, max);
            // sort_list stays null until the first sorted draw with repeats allowed, so unsorted
            // draws before then record nothing.
            if (sort_list != null) {
                sort_list.add(target);
            }
            return target;
        }
    }

}
