// Stand-in for the Aliyun player SDK (not served by any registry). A video player is a renderer:
// this one decodes nothing; it keeps the sources by uid and the current one, and reports
// prepared / started (3) / paused (4) / stopped (5) to the listeners, synchronously.
package com.aliyun.player;

import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public class AliListPlayer implements IPlayer {
    private static final int idle = 0, prepared = 2, started = 3, paused = 4, stopped = 5, error = 7;
    private final Map<String, String> urls = new LinkedHashMap<>();
    private String currentUid;
    private int state = idle;
    private PlayerConfig config = new PlayerConfig();
    private OnPreparedListener preparedListener;
    private OnErrorListener errorListener;
    private OnStateChangedListener stateListener;

    public void addUrl(String url, String uid) {
        urls.put(uid, url);
    }

    public void clear() {
        urls.clear();
        currentUid = null;
        state = idle;
    }

    /** Switches to the source added under uid and prepares it. */
    public void moveTo(String uid) {
        if (!urls.containsKey(uid)) {
            setState(error);
            if (errorListener != null) {
                errorListener.onError(new ErrorInfo(-1, "no source for uid " + uid));
            }
            return;
        }
        currentUid = uid;
        setState(prepared);
        if (preparedListener != null) {
            preparedListener.onPrepared();
        }
    }

    public void start() {
        if (state == prepared || state == paused) {
            setState(started);
        }
    }

    public void pause() {
        if (state == started) {
            setState(paused);
        }
    }

    public void stop() {
        if (state == prepared || state == started || state == paused) {
            setState(stopped);
        }
    }

    public void release() {
        clear();
        preparedListener = null;
        errorListener = null;
        stateListener = null;
    }

    private void setState(int newState) {
        state = newState;
        if (stateListener != null) {
            stateListener.onStateChanged(newState);
        }
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    // Rendering, looping, preloading, buffering and seeking have no effect in a player that
    // decodes nothing.
    public void setSurface(Surface surface) {
    }

    public void redraw() {
    }

    public void setLoop(boolean loop) {
    }

    public void setPreloadCount(int count) {
    }

    public void setScaleMode(ScaleMode mode) {
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateListener = listener;
    }
}
