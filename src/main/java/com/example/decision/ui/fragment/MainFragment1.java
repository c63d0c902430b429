/*
 * Runs a spinning decision wheel whose segments come from a saved template list, with a result
 * text that cycles while the wheel spins. On create it makes the background square and loads
 * templates from MMKV storage, or from CommonUtils' defaults when storage is empty. It then hands
 * the first template's items, total weight and any item at probability 100 to the wheel after 300
 * ms. The go button or the wheel's start event (118) begins a handler loop that shows the next
 * item every 150 ms with a tick. The wheel's end event (117) removes the pending loop message and
 * shows the chosen text.
 */
package com.example.decision.ui.fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.example.decision.R;
import com.example.decision.databinding.FragmentMain1Binding;
import com.example.decision.model.json.TempleteData;
import com.example.decision.model.json.TempleteItemData;
import com.example.decision.model.json.TempleteList;
import com.example.decision.ui.activity.MainActivity1;
import com.example.decision.ui.activity.SettingActivity;
import com.example.decision.ui.activity.TempleteListActivity;
import com.example.decision.utils.CommonUtils;
import com.example.decision.utils.DisplayUtil;
import com.example.decision.utils.MMKVTool;
import com.example.decision.view.ActionBarView;
import com.example.decision.view.WheelOfFortuneView;

import java.util.List;

import org.xutils.x;

public class MainFragment1 extends BaseFragment {
    private static final String TAG = "MainFragment";
    private FragmentMain1Binding	binding;
    public ICallback	mCallback;
    /**
     * Index of the item shown in the result text. It is set to -1 before a spin, so the first step
     * shows item 0.
     */
    private int pos;
    /**
     * Items of the current template, shared by the wheel and the result loop.
     */
    private List<TempleteItemData> list;

    public void setCallback(ICallback callback) {
        this.mCallback = callback;
    }
    public interface ICallback {
        public void onSendEvent(int event, Object... objs);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding=DataBindingUtil.inflate(inflater, R.layout.fragment_main1, container, false);
        binding.setOnClickListener(this);

        mHandler=new MyHandler();

        initView();
        init();
        getTempleteList();
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.btn_reset:
                // Stops the cycling and restores the placeholder text.
                mHandler.removeMessages(117);
                binding.resultText.setText("？？？");
                break;

            case R.id.btn_go:
                pos = -1;
                flag = 2;

                // The tick plays only when the app config's sound flag is on.
                if(((MainActivity1)getActivity()).getApp_config().isSound()) {
                    playSound1(R.raw.wheel_tick, false);
                }
                startShowResult();
                // Spins the wheel as a hub tap does; its end event (117) stops the cycling.
                binding.wheelView.startPrizeDraw();
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void initView() {
        ((ActionBarView)(binding.actionBar)).updateAllContent3(R.mipmap.icon_nav_setting, "", R.mipmap.wheel_list);
        ((ActionBarView)(binding.actionBar)).setCallback(new ActionBarView.ICallback() {
            @Override
            public void onSendEvent(int event, String objs) {
                if(event == ActionBarView.LEFT_BTN) {
                    SettingActivity.startActivity(getContext());
                } else if(event == ActionBarView.RIGHT_BTN) {
                    // The right button opens the template list with request code 3001.
                    TempleteListActivity.startActivity(getActivity(), 3001);
                }
            }
        });

        binding.wheelView.setCallback(new WheelOfFortuneView.ICallback() {
            @Override
            public void onSendEvent(int event, String objs) {
                MainActivity1	activity=(MainActivity1)getActivity();

                switch (event) {
                    // wheel animation finished
                    case 117:
                        stopSound1();
                        // A missing config counts as sound on for the completion sound.
                        if(activity.getApp_config() == null || activity.getApp_config().isSound()) {
                            playSound2(R.raw.wheel_complete, false);
                        }
                        mHandler.removeMessages(117);
                        // Shows the string the wheel passed with its end event.
                        binding.resultText.setText(objs);
                        break;
                    // wheel animation started
                    case 118:
                        pos = -1;
                        flag = 2;

                        if(activity.getApp_config().isSound()) {
                            playSound1(R.raw.wheel_tick, false);
                        }
                        startShowResult();
                        break;
                }
            }
        });
    }

    private void init() {
        // The background becomes a square whose side is 40 less than the screen width that
        // DisplayUtil reports.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)binding.bgView.getLayoutParams();
        layoutParams.width = DisplayUtil.getScreenWidth(getContext()) - 40;
        layoutParams.height = layoutParams.width;

        binding.bgView.setLayoutParams(layoutParams);

        binding.resultText.setText("？？？");
    }

    /**
     * Advances pos by one and wraps to 0 at the end of the list: with 4 items, pos runs 0, 1, 2,
     * 3, 0. It then replaces any pending message 117 with one due in 150 ms, so only one step is
     * queued at a time.
     */
    private void startShowResult() {
        pos++;

        if (pos >= list.size()) {
            pos = 0;
        }

        mHandler.removeMessages(117);
        mHandler.sendEmptyMessageDelayed(117, 150);
    }

    @Override
    protected void handlerCallBack(Message msg) {
        super.handlerCallBack(msg);

        switch (msg.what) {
            case 117:
                try {
                    // If pos is out of range, the first item is shown instead.
                    binding.resultText.setText(list.get(pos).getContent());
                } catch (Exception e) {
                    binding.resultText.setText(list.get(0).getContent());
                }

                MainActivity1	activity=(MainActivity1)getActivity();
                // Ticks on each step only when the activity and config exist, sound is on and flag
                // is 2.
                if(activity != null && activity.getApp_config() != null && activity.getApp_config().isSound() && flag == 2) {
                    playSound3(R.raw.wheel_tick, false);
                }

                // Rescheduling here keeps the loop going until a wheel end event or a reset
                // removes message 117.
                startShowResult();
                break;
        }
    }

    private void getTempleteList() {
        // Falls back to the built-in template string when the saved value is empty, parses to null
        // or holds no templates. Only the first template is shown.
        String result= MMKVTool.getString(getContext(), "templete_list", "");
        TempleteList list_all=JSON.parseObject(result, TempleteList.class);
        if(TextUtils.isEmpty(result) || list_all == null || list_all.getList().size() == 0) {
            result = CommonUtils.getTempleteString();
            list_all=JSON.parseObject(result, TempleteList.class);
        }

        Log.e(TAG, "getTempleteList: ====>>" + result);
        updateTempleteShow(list_all.getList().get(0));
    }

    /**
     * Colours are taken by index modulo the palette length: with 10 items and 8 colours, items 8
     * and 9 get colours 0 and 1. Weights are summed, and the last item whose probability is
     * exactly 100 becomes the forced winner. The rotate time is 3000 ms when quick stop is on or
     * the config is missing, and 7000 ms otherwise.
     */
    public void updateTempleteShow(TempleteData templeteData) {
        list = templeteData.getList();

        int[] colors = getContext().getResources().getIntArray(R.array.colors02);

        int weightTotal = 0;
        int winIndex = -1;
        for(int index = 0 ; index < list.size(); index++) {
            TempleteItemData itemData = list.get(index);
            itemData.setBackgroundColor(colors[index % colors.length]);

            if(!TextUtils.isEmpty(itemData.getProbability()) && Integer.parseInt(itemData.getProbability()) == 100) {
                winIndex = index;
            }

            weightTotal += itemData.getWeight();
        }

        binding.templeteTitle.setText(templeteData.getTitle());

        // Copied into locals so the Runnable can capture them.
        int wightSum = weightTotal;
        int winPos = winIndex;
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity1 activity=(MainActivity1)getActivity();
                if(activity.getApp_config() == null || activity.getApp_config().isQuick_stop()) {
                    binding.wheelView.setRotateTime(3000);
                } else {
                    binding.wheelView.setRotateTime(7000);
                }

                binding.wheelView.swapList(list, wightSum, winPos==-1?null:list.get(winPos));
            }
        }, 300);
    }

    private MediaPlayer mPlayer1;
    /**
     * Set to 2 before each spin and again when the tick player's 2 s timeout runs. The handler
     * ticks only while it is 2.
     */
    private int flag = 2;
    /**
     * Reuses the existing player if there is one, from the start. The player stops after 2 s, and
     * stopSound1 releases and nulls it so the next call creates a fresh one.
     */
    private void playSound1(int res_id, boolean isLoop) {
        if(mPlayer1 != null) {
            mPlayer1.seekTo(0);
        } else {
            mPlayer1 = MediaPlayer.create(getContext(), res_id);
            if(mPlayer1 == null) {
                return;
            }

            mPlayer1.setVolume(0.2f, 0.2f);
            mPlayer1.setLooping(isLoop);
        }

        mPlayer1.start();
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopSound1();
                flag = 2;
            }
        }, 2000);
    }

    /**
     * Starts the shared tick player from its current position and creates one when none exists.
     * Unlike playSound1, it does not seek to 0 or schedule a stop.
     */
    private void playSound3(int res_id, boolean isLoop) {
        if(mPlayer1 == null) {
            mPlayer1 = MediaPlayer.create(getContext(), res_id);
            mPlayer1.setVolume(0.2f, 0.2f);
            mPlayer1.setLooping(isLoop);
        }

        mPlayer1.start();
    }

    private MediaPlayer mPlayer2;
    private void playSound2(int res_id, boolean isLoop) {
        // A new player is created on every call; the previous one is released.
        if(mPlayer2 != null) {
            mPlayer2.release();
        }
        mPlayer2 = MediaPlayer.create(getContext(), res_id);
        mPlayer2.setLooping(false);
        mPlayer2.start();
    }

    /**
     * Stops and releases the tick player, then nulls the field so playSound1 and playSound3 create
     * a new one.
     */
    private void stopSound1() {
        if(mPlayer1 != null) {
            mPlayer1.stop();
            mPlayer1.release();
            mPlayer1 = null;
        }
    }
}
