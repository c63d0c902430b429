/*
 * Shows a vertically paged list of videos fetched from a server and plays the row snapped into
 * view with one shared AliListPlayer. refresh pauses playback, shows the refresh spinner and
 * requests page 1 after 300 ms. onSuccess parses the JSON reply, and initList registers each
 * video's URL with the player under its id, fills the adapter and starts row 0. Each snap calls
 * startPlay, which moves one reused player view into the snapped row and switches the player to
 * that row's id. Visibility changes, pause and taps pause or resume the same player, and destroy
 * stops and releases it.
 */
package com.example.decision.ui.fragment;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.example.decision.Application;
import com.example.decision.R;
import com.example.decision.adapter.HomeListAdapter;
import com.example.decision.databinding.FragmentMainBinding;
import com.example.decision.model.BaseDataItem;
import com.example.decision.model.Constants;
import com.example.decision.model.json.CommonRootBean;
import com.example.decision.model.json.VideoData;
import com.example.decision.ui.activity.VideoActivity;
import com.example.decision.utils.CommonUtils;
import com.github.rubensousa.gravitysnaphelper.GravityPagerSnapHelper;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class MainFragment extends BaseFragment {
    private static final String TAG = "MainFragment";
    public FragmentMainBinding binding;

    /**
     * The one player for all rows. It is null before initListPlayer and after destroy, which is
     * why the callbacks and delayed tasks test it.
     */
    private AliListPlayer mAliListPlayer;

    /**
     * Inflated once in initListPlayerView and re-parented into whichever row is currently playing.
     */
    private View mPlayerContainer;
    private TextureView mTextureView;
    /**
     * Wraps the TextureView's SurfaceTexture. It is created when the texture becomes available and
     * released when the texture is destroyed.
     */
    private Surface mSurface;
    private ImageView mBtnPlay;
    /**
     * Adapter index of the row that last snapped into place. The player listeners read the data
     * item at this index, and a reload resets it to 0.
     */
    private int mCurrentListPos = 0;

    public void setCallback(ICallback callback) {
        this.mCallback = callback;
    }
    public ICallback   mCallback;


    /**
     * Event sink a host can register through setCallback, carrying an int code and optional
     * arguments.
     */
    public interface ICallback {
        public void onSendEvent(int event, Object... objs);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to container. The fragment is set as the click handler, so
        // bound clicks in the layout reach onClick.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
        binding.setOnClickListener(this);

        mHandler = new MyHandler();

        // Order: list setup, then player creation, then the player view, then the first load. By
        // the time a reply leads to startPlay, both the player and its view exist.
        initView();
        initListPlayer();
        initListPlayerView();
        refresh();
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.btn_close:
                // The close button finishes the hosting activity.
                getActivity().finish();
                break;
            case R.id.btn_down_load:
                // Only VideoActivity has an offer to download; the legacy MainActivity hosts this page too.
                if (getActivity() instanceof VideoActivity) ((VideoActivity)getActivity()).downLoadFile();
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent reloads from page 1, which first pauses the current video.
        refresh();
    }

    @Override
    protected void handlerCallBack(Message msg) {
        super.handlerCallBack(msg);

        switch (msg.what) {

        }
    }

    public void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.getRoot().getContext());
        binding.listView.setLayoutManager(linearLayoutManager);

        // The swipe gesture is disabled, so the spinner is turned on here only by refresh().
        // initList reads that spinner state to tell a reload from an appended page.
        binding.swipeRefreshView.setEnabled(false);
        binding.swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                // Resets paging to page 1 and requests it directly.
                binding.listView.setCurrentPage(1);
                eventGetVideoList(1);
            }
        });

        // Pager snapping aligned to the bottom: each fling settles on one row, and that position
        // becomes current and starts playing.
        GravityPagerSnapHelper snapHelper = new GravityPagerSnapHelper(Gravity.BOTTOM, new GravitySnapHelper.SnapListener() {
            @Override
            public void onSnap(int position) {
                mCurrentListPos = position;
                startPlay(mCurrentListPos);
            }
        });
        snapHelper.attachToRecyclerView(binding.listView);
    }

    /**
     * The player's own playlist must match the adapter rows, because startPlay looks up the row
     * and then moves the player by the same id key. When the spinner is on (a reload), the
     * playlist is cleared and the position reset; otherwise new URLs are added after those already
     * registered. After the adapter content is replaced, the list scrolls to the top if there is
     * at least one item, and startPlay(0) runs 300 ms later only if the player still exists.
     */
    public void initList(List<VideoData> data_list) {
        // A list that arrives after destroy has no player to feed.
        if (data_list == null || mAliListPlayer == null) {
            return;
        }

        List<Object>	objList = new ArrayList<>();

        HomeListAdapter adapter=(HomeListAdapter)binding.listView.getAdapter();

        if (!binding.swipeRefreshView.isRefreshing()) {
            adapter.getDataList().size();
        } else {
            mCurrentListPos = 0;
            mAliListPlayer.clear();
        }

        for (int index = 0 ; index < data_list.size(); index++) {
            VideoData videoData = data_list.get(index);
            BaseDataItem dataItem = new BaseDataItem(index, 206);
            dataItem.setObjectData(videoData);

            // The URL stays empty unless the storage-mode flag in Constants is set. In that case
            // it is the video's path appended to the fixed media base.
            String url = "";
            if (Constants.TENCENT_COS_MODE) {
                url = "https://media-bucket.cos.example/" + videoData.getVideo_url();
            }
            // The key is the video id as a string. startPlay later calls moveTo with the same
            // string.
            mAliListPlayer.addUrl(url, "" + videoData.getId());
            Log.e(TAG, "initList: ====>>" + url);

            dataItem.setCallback(new HomeListAdapter.BaseViewsHolder.ICallback() {
                @Override
                public void postObject(int event, Object... objs) {
                    switch (event) {
                        case 1004: {
                            int lastpos = (int)objs[0];
                            break;
                        }
                    }
                }
            });

            objList.add(dataItem);
        }

        // The spinner is cleared only after the loop, so the isRefreshing check above saw the
        // state set by refresh().
        binding.swipeRefreshView.setRefreshing(false);

        adapter.swapContent(objList);
        adapter.notifyDataSetChanged();

        if(objList.size() > 0) {
            binding.listView.scrollToPosition(0);

            // The null check covers a destroy that happens within the 300 ms delay.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mAliListPlayer != null) {
                        startPlay(0);
                    }
                }
            }, 300);
        }
    }

    /**
     * Pauses the current video, shows the spinner and sets the list page to 1, then requests page
     * 1 after 300 ms. Because the spinner is on, the reply makes initList clear the player's
     * playlist.
     */
    private void refresh() {

        pausePlay();
        binding.swipeRefreshView.setRefreshing(true);
        binding.listView.setCurrentPage(1);

        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                eventGetVideoList(1);
            }
        }, 300);
    }

    @Override
    public void onVisiableChange(int visiable) {
        super.onVisiableChange(visiable);
        Log.e(TAG, "onVisiableChange: ====>>" + visiable);
        if (visiable == View.VISIBLE) {
            resumePlay();
        } else {
            pausePlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlay();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player when the fragment is destroyed.
        destroy();
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        CommonRootBean	commonRootBean=JSON.parseObject(result, CommonRootBean.class);
        // Only replies whose path contains one of the two video-list endpoints are handled. For
        // those, the data field is parsed as a VideoData array; other replies are ignored.
        if (commonRootBean.getPath().contains("video_action/videolist") || commonRootBean.getPath().contains("video_action/inverted_videolist")) {
            List<VideoData> data_list= JSON.parseArray(commonRootBean.getData(),	VideoData.class);
            initList(data_list);
        }
    }

    @Override
    public void onFinished() {
        super.onFinished();
    }

    /**
     * 获取视频列表
     */
    private void eventGetVideoList(int page){

        // Adds the page, category and page size (3 per page) to the base sorted map from
        // CommonUtils. The fragment itself receives the reply through onSuccess.
        SortedMap<String, String> parmaterMap=CommonUtils.getBaseSortedMap();
        parmaterMap.put("page",""+page);
        parmaterMap.put("classfyId", "28");
        parmaterMap.put("limit", "3");

        RequestParams params=CommonUtils.getTargetRequest("https://203.0.113.10:8081/video_action/videolist", parmaterMap);
        Log.e(TAG, "eventGetVideoList: ====>>" + params.toString());
        x.http().get(params, MainFragment.this);
    }

    /**
     * Inflates the player view once. Its TextureView's surface lifecycle is forwarded to the
     * player, and taps toggle between playing and paused, with the play icon shown while paused.
     */
    private void initListPlayerView() {
        mPlayerContainer = View.inflate(getContext(), R.layout.layout_list_player_view, null);
        mBtnPlay = mPlayerContainer.findViewById(R.id.iv_play_icon);
        mTextureView = mPlayerContainer.findViewById(R.id.list_player_textureview);

        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Each new texture gets a Surface that is handed to the player. redraw repaints
                // the current frame onto it.
                mSurface = new Surface(surface);
                if (mAliListPlayer != null) {
                    mAliListPlayer.setSurface(mSurface);
                    mAliListPlayer.redraw();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                if (mAliListPlayer != null) {
                    mAliListPlayer.redraw();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // The Surface made for it goes with it. Returning true lets the TextureView
                // release the SurfaceTexture itself.
                if (mAliListPlayer != null) {
                    mAliListPlayer.setSurface(null);
                }
                mSurface.release();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

        // If the icon is showing (paused), a tap hides it and resumes; otherwise it pauses and
        // shows the icon.
        mTextureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBtnPlay.getVisibility() == View.VISIBLE) {
                    mBtnPlay.setVisibility(View.GONE);
                    resumePlay();
                } else {
                    pausePlay();
                    mBtnPlay.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Hides the play icon, detaches the shared player view from its current row and inserts it
     * into the row at position when that row's view is found. If that row's video has a non-empty
     * width, moveTo switches the player to its id; the OnPreparedListener starts it once it is
     * prepared.
     */
    private void startPlay(int position) {
        mBtnPlay.setVisibility(View.GONE);

        RelativeLayout container = (RelativeLayout) binding.listView.findViewByPos(position);
        ViewParent vp = mPlayerContainer.getParent();
        if (vp instanceof RelativeLayout) {
            ((ViewGroup) vp).removeView(mPlayerContainer);
        }

        if (container != null) {
            // Child index 1 puts the player view directly above the row's first child.
            container.addView(mPlayerContainer, 1);
        }

        HomeListAdapter adapter=(HomeListAdapter)binding.listView.getAdapter();
        BaseDataItem	baseDataItem=(BaseDataItem)adapter.getDataList().get(position);
        VideoData videoData=(VideoData)baseDataItem.getData();
        // Rows whose width is empty do not switch the player.
        if(!TextUtils.isEmpty(videoData.getWidth())) {
            int scale = Integer.parseInt(videoData.getWidth()) / Integer.parseInt(videoData.getHeight());
            mAliListPlayer.moveTo("" + videoData.getId());

            String url = "";
            if (Constants.TENCENT_COS_MODE) {
                url = "https://media-bucket.cos.example/" + videoData.getVideo_url();
            }
            Log.e(TAG, "startPlay: ====>>" + url);
        }
    }

    /**
     * Creates the list player with these settings: loop each video, clear the frame on stop,
     * preload no neighbours, and fill the view while keeping the aspect ratio. The listeners start
     * playback as soon as a source is prepared, show errors as a toast with code and message, and
     * keep the play icon in step with the paused and started states.
     */
    private void initListPlayer() {
        mAliListPlayer = AliPlayerFactory.createAliListPlayer(getContext());
        mAliListPlayer.setLoop(true);
        PlayerConfig config = mAliListPlayer.getConfig();
        config.mClearFrameWhenStop = true;
        mAliListPlayer.setPreloadCount(0);
        mAliListPlayer.setConfig(config);
        mAliListPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);

        mAliListPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                mAliListPlayer.start();
            }
        });
        mAliListPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                CommonUtils.showToast(errorInfo.getCode() + " --- " + errorInfo.getMsg());
            }
        });
        // The adapter is read once here; the listeners index it with mCurrentListPos.
        HomeListAdapter adapter=(HomeListAdapter)binding.listView.getAdapter();
        mAliListPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {
            }

            @Override
            public void onLoadingEnd() {
                BaseDataItem	baseDataItem=(BaseDataItem)adapter.getDataList().get(mCurrentListPos);
                VideoData videoData=(VideoData)baseDataItem.getData();
                Log.e(TAG, "onLoadingEnd: ====>>");
            }
        });

        mAliListPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                BaseDataItem	baseDataItem=(BaseDataItem)adapter.getDataList().get(mCurrentListPos);
                VideoData videoData=(VideoData)baseDataItem.getData();
            }
        });
        mAliListPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                switch (newState) {
                    // paused
                    case 4: {
                        mBtnPlay.setVisibility(View.VISIBLE);

                        break;
                    }

                    // started
                    case 3:
                        // When Application.isListPlayControl() returns false, every start is
                        // paused again at once, so playback keeps running only while it returns
                        // true.
                        if(!Application.isListPlayControl()) {
                            pausePlay();
                        } else {
                            mBtnPlay.setVisibility(View.GONE);
                            BaseDataItem	baseDataItem=(BaseDataItem)adapter.getDataList().get(mCurrentListPos);
                            VideoData videoData=(VideoData)baseDataItem.getData();
                        }

                        break;
                }
            }
        });
    }


    private void pausePlay() {
        if (mAliListPlayer != null) {
            mAliListPlayer.pause();
        }
    }

    private void resumePlay() {
        if (mAliListPlayer != null) {
            mAliListPlayer.start();
        }
    }

    public void destroy() {
        // stop comes before release. The player must not be used after release, so it is dropped:
        // a list or delayed start that arrives later finds none.
        if(mAliListPlayer != null) {
            // A second call finds the field null and does nothing.
            mAliListPlayer.stop();
            mAliListPlayer.release();
            mAliListPlayer = null;
        }
    }
}
