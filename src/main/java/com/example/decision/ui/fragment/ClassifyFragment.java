/*
 * Turns a multi-touch area into a random picker. Each finger on drawView gets a coloured ripple
 * item that follows it, and the start button then moves a spinning highlight from item to item
 * until a random step count runs out. Each step is posted as message 117 on the fragment's
 * handler, 120 ms apart. clean() cancels that message and removes every item; it runs on pause,
 * when the last finger lifts and from the clean button. viewHashMap is the state shared by the
 * touch callbacks and the highlight loop.
 */
package com.example.decision.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.example.decision.R;
import com.example.decision.databinding.FragmentClassfyBinding;
import com.example.decision.model.Constants;
import com.example.decision.model.json.AppConfigData;
import com.example.decision.ui.activity.MainActivity;
import com.example.decision.ui.activity.MainActivity1;
import com.example.decision.ui.activity.SettingActivity;
import com.example.decision.utils.DisplayUtil;
import com.example.decision.view.ActionBarView;
import com.example.decision.view.DrawView02;
import com.example.decision.view.RippleImageView;

import java.util.HashMap;
import java.util.Random;

public class ClassifyFragment extends BaseFragment {

    public FragmentClassfyBinding binding;
    public ICallback mCallback;

    /**
     * Maps each touch pointer id to the item view following that finger. Its size is the number of
     * candidates for the highlight loop.
     */
    private HashMap<Integer, View> viewHashMap = new HashMap<>();
    private MediaPlayer mPlayer1;
    /**
     * img_ids gives each item's ripple image and img_ids02 its spinning highlight image. Both are
     * read at the same index, so one index always selects a matching pair.
     */
    private int[] img_ids = new int[]{
            R.mipmap.blue,
            R.mipmap.bule_500,
            R.mipmap.green,
            R.mipmap.orange,
            R.mipmap.pink,
            R.mipmap.pure,
            R.mipmap.red,
            R.mipmap.red_400,
            R.mipmap.yello900,
            R.mipmap.yellow
    };

    private int[] img_ids02 = new int[]{
            R.mipmap.blue2,
            R.mipmap.bule_5002,
            R.mipmap.green2,
            R.mipmap.orange2,
            R.mipmap.pink2,
            R.mipmap.pure2,
            R.mipmap.red2,
            R.mipmap.red_4002,
            R.mipmap.yello9002,
            R.mipmap.yellow2
    };


    /**
     * mPos is the item position to highlight next, and mTraverseNum is the number of highlight
     * steps still to run. The start button resets both.
     */
    private int mPos = 0;
    private int mTraverseNum = 0;

    private MediaPlayer mPlayer2;


    public interface ICallback {
        void onSendEvent(int event, Object... args);
    }

    private static final String TAG = "ClassifyFragment";

    public void setCallback(ICallback callback) {
        this.mCallback = callback;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_classfy, container, false);
        binding.setOnClickListener(this);
        mHandler = new MyHandler();
        initView();
        init();
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        clean();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    private void initView() {
        ((ActionBarView) binding.actionBar).updateAllContent(R.mipmap.icon_nav_setting, "", "");
        ((ActionBarView) binding.actionBar).setCallback(new ActionBarView.ICallback() {
            @Override
            public void onSendEvent(int event, String msg) {
                if (event == ActionBarView.LEFT_BTN) {
                    SettingActivity.startActivity(getContext());
                }
            }
        });

        binding.drawView.setCallback(new DrawView02.ICallback() {
            @Override
            public void ACTION_MOVE(MotionEvent event) {
                // Item side length in pixels. For example, if dp2px returns 640, a touch at x =
                // 500.7 gives leftMargin (int)(500.7 - 320) = 180, which centres the item on the
                // finger.
                int itemSize = DisplayUtil.dp2px(getContext(), 320.0F);
                int count = event.getPointerCount();
                for (int i = 0; i < count; i++) {
                    int id = event.getPointerId(i);
                    // A finger keeps its pointer id while it is down, but its index can shift. The
                    // id therefore keys the map, and the index found from it is used to read the
                    // coordinates.
                    int index = event.findPointerIndex(id);
                    float x = event.getX(index);
                    float y = event.getY(index);
                    if (viewHashMap.containsKey(id)) {
                        RelativeLayout tmp = (RelativeLayout) viewHashMap.get(id);
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tmp.getLayoutParams();
                        lp.leftMargin = (int) (x - itemSize / 2);
                        lp.topMargin = (int) (y - itemSize / 2);
                        tmp.setLayoutParams(lp);
                    } else {
                        RelativeLayout tmp = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_view04, null);
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemSize, itemSize);
                        lp.leftMargin = (int) (x - itemSize / 2);
                        lp.topMargin = (int) (y - itemSize / 2);
                        tmp.setLayoutParams(lp);
                        binding.containerView.addView(tmp);
                        viewHashMap.put(id, tmp);
                        RippleImageView rippleImageView = tmp.findViewById(R.id.rippleImageView);
                        // The colour pair is picked by the loop index i. A finger that is at index
                        // 2 when first seen gets img_ids[2] and img_ids02[2].
                        rippleImageView.initView(tmp.getContext(), img_ids[i]);
                        rippleImageView.startWaveAnimation();

                        ImageView imageView = tmp.findViewById(R.id.rotating_image);
                        imageView.setImageResource(img_ids02[i]);
                        // The highlight image starts hidden but already spins, one turn per 1800
                        // ms, so startDraw only has to toggle visibility.
                        imageView.setVisibility(View.GONE);
                        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "rotation", 0, 359);
                        animator.setRepeatCount(ObjectAnimator.INFINITE); // 无限旋转
                        animator.setDuration(1800);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.start();
                    }

                }

            }

            @Override
            public void ACTION_POINTER_UP(MotionEvent event) {
                int index = event.getActionIndex();
                int id = event.getPointerId(index);
                View itemView = viewHashMap.get(id);
                if (itemView != null) {
                    viewHashMap.remove(id);
                    binding.containerView.removeView(itemView);
                }
            }

            @Override
            public void ACTION_UP() {
                // When the last finger lifts, every item is removed and any running highlight
                // cycle is cancelled.
                clean();
            }
        });

    }

    private void init() {
        // Outside test mode the clean button is collapsed to zero height, which leaves clean() to
        // pause and to the lifting of fingers.
        if (!Constants.TEST_MODEL) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.btnClean.getLayoutParams();
            layoutParams.height = 0;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_clean) {
            clean();
        } else if (id == R.id.btn_start) {
            mPos = 0;
            Random random = new Random();
            // With no fingers down there is nothing to pick. Returning here also avoids
            // Random.nextInt(0), which throws.
            if (viewHashMap.size() == 0) {
                return;
            }
            // The step count is the item count times 2 or 6, plus a random 0 to size-1. With 3
            // items and quick stop that gives 6 to 8 steps; otherwise it gives 18 to 20.
            if (getApp_config().isQuick_stop()) {
                mTraverseNum = viewHashMap.size() * 2 + random.nextInt(viewHashMap.size());
            } else {
                mTraverseNum = viewHashMap.size() * 6 + random.nextInt(viewHashMap.size());
            }
            startDraw(mPos);
        }
    }

    /** Both MainActivity1 and the legacy MainActivity host this page and keep the stored settings. */
    private AppConfigData getApp_config() {
        // A host that is neither MainActivity nor MainActivity1 makes the second cast throw
        // ClassCastException.
        return getActivity() instanceof MainActivity ? ((MainActivity) getActivity()).getApp_config()
                : ((MainActivity1) getActivity()).getApp_config();
    }

    private void clean() {
        // Dropping message 117 first stops a pending highlight step from running after the items
        // are gone.
        mHandler.removeMessages(117);
        binding.containerView.removeAllViews();
        viewHashMap.clear();
    }

    private void startDraw(int pos) {
        Log.e(TAG, "startDraw: ====>>" + pos);
        // When the steps run out, the last highlighted item stays shown and the completion sound
        // plays. With 3 items and 7 steps, the highlight visits 0, 1, 2, 0, 1, 2, 0 and stops on
        // position 0.
        if (mTraverseNum == 0) {
            if (getApp_config().isSound()) {
                playSound2();
            }
            return;
        }
        if (getApp_config().isSound()) {
            playSound3();
        }
        int count = 0;
        if (viewHashMap.size() > 0) {
            // Positions follow the map's keySet iteration order. The item at pos shows its
            // spinning image, and every other item shows its ripple.
            for (Object key : viewHashMap.keySet()) {
                RelativeLayout tmp = (RelativeLayout) viewHashMap.get(key);
                if (tmp != null) {
                    RippleImageView rippleImageView = tmp.findViewById(R.id.rippleImageView);
                    ImageView imageView = tmp.findViewById(R.id.rotating_image);
                    if (count == pos) {
                        rippleImageView.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        rippleImageView.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.GONE);
                    }
                }
                count++;
                System.out.println("key : " + key + " value: " + viewHashMap.get(key));
            }
            mPos = ++pos;
            mTraverseNum--;
            // Wraps the position back to 0 after the last item. For example, with 3 items, pos 2
            // becomes 3 and is reset to 0.
            if (mPos + 1 > viewHashMap.size()) {
                mPos = 0;
            }

            // Removing before sending keeps at most one step pending, so repeated start taps do
            // not run parallel cycles.
            mHandler.removeMessages(117);
            mHandler.sendEmptyMessageDelayed(117, 120);
        }
    }

    @Override
    protected void handlerCallBack(Message msg) {
        super.handlerCallBack(msg);
        if (msg.what == 117) {
            startDraw(mPos);
        }
    }


    private void playSound3() {
        // The tick player is created once and reused. Calling start on a finished, non-looping
        // player replays the sound from the beginning.
        if (mPlayer1 == null) {
            mPlayer1 = MediaPlayer.create(getContext(), R.raw.touch_pop);
            mPlayer1.setVolume(0.4f, 0.4f);
            mPlayer1.setLooping(false);
        }
        mPlayer1.start();
    }

    private void playSound2() {
        // The completion player is released and recreated on every call, so each finish sound
        // starts fresh and the previous player's resources are freed.
        if (mPlayer2 != null) {
            mPlayer2.release();
        }
        mPlayer2 = MediaPlayer.create(getContext(), R.raw.wheel_complete);
        mPlayer2.setLooping(false);
        mPlayer2.start();
    }
}
