/*
 * A RecyclerView that installs an empty HomeListAdapter when inflated and turns scrolling into
 * callbacks for paged loading. onScrolled records the first and last visible positions from a
 * linear or grid layout manager. When scrolling goes idle with the final item visible,
 * onScrollStateChanged uses the stored last position to ask the ICallback for more data; it also
 * reports dragging as event 106 and idle or settling as event 107. addLoadMoreView and
 * removeLoadMoreView put or take a type-201 footer item in the adapter's data list.
 */
package com.example.decision.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.decision.adapter.HomeListAdapter;
import com.example.decision.model.BaseDataItem;
import com.example.decision.model.Constants;

import java.util.ArrayList;
import java.util.List;

public class CustomRecyclerView extends RecyclerView{
    private static final String TAG = "TAG";

    /**
     * Updated only by onScrolled and 0 until the first scroll, so the load-more check cannot fire
     * before any scrolling has happened.
     */
    private int mLastVisibleItem;
    private int mFistVisibleItem;
    /**
     * Page number kept for the caller; nothing in this class reads or changes it apart from its
     * two accessors.
     */
    private int mCurrentPage = 1;

    protected ICallback mCallback;
    public interface  ICallback{
        void onLoadMore();
        void onSendEvent(int event,Object... obj);
    }

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(ICallback callback){
        mCallback = callback;
    }

    @Override
    public void setOverScrollMode(int overScrollMode) {
        super.setOverScrollMode(overScrollMode);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    //滑动监听（包括初始化完成后上滑加载）
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Assumes an adapter is set; initView installs one at inflation.
        int totalItemCount = getAdapter().getItemCount();

        //初始化完成后上滑加载
        switch (state){
            case RecyclerView.SCROLL_STATE_IDLE: //闲置状态
                // More data is requested only when the final position is visible and is not
                // position 0; with 12 items, position 11 must be visible when scrolling goes idle.
                if (mLastVisibleItem > 0 && mLastVisibleItem == totalItemCount - 1) {
                    //首项类型为206的界面
                    if (((BaseDataItem)((HomeListAdapter)(getAdapter())).getDataList().get(0)).getType() == 206){
                        if(totalItemCount >= 3){
                            Log.e(TAG, "加载更多！！====>>01");
                            if (mCallback != null){
                                mCallback.onLoadMore();
                            }
                        }
                    }
                    //其他界面加载逻辑
                    else{
                        if(totalItemCount >= Constants.COUNT){
                            Log.e(TAG, "加载更多！！====>>02");
                            if (mCallback != null){
                                mCallback.onLoadMore();
                            }
                        }
                    }
                }
                break;
        }

        // Runs after the load-more check, so a single idle state can both request more data and
        // send event 107.
        switch (state){
            //用户用手指拖拽recycleView
            case RecyclerView.SCROLL_STATE_DRAGGING:
                Log.e(TAG, "====>>recyclerview正在被拖拽: ");
                if (mCallback != null){
                    mCallback.onSendEvent(106);
                }
                break;
            //RecyclerView 完全停止
            case RecyclerView.SCROLL_STATE_IDLE:
                Log.e(TAG, "====>>recyclerview已经停止滚动: ");
                if (mCallback != null){
                    mCallback.onSendEvent(107);
                }
                break;
            //RecyclerView 正在被动画（依靠惯性）过程中
            case RecyclerView.SCROLL_STATE_SETTLING:
                Log.e(TAG, "====>>recyclerview正在依靠惯性滚动: ");
                if (mCallback != null){
                    mCallback.onSendEvent(107);
                }
                break;
        }
    }

    //记录当前可见项的位置
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        LayoutManager layoutManager = getLayoutManager();
        if(layoutManager == null) return;

        // GridLayoutManager is tested first even though it is also a LinearLayoutManager; both
        // branches call the same methods, and any other layout manager leaves the stored positions
        // unchanged.
        if(layoutManager instanceof GridLayoutManager){
            GridLayoutManager tmpLayoutManager = (GridLayoutManager)layoutManager;
            mLastVisibleItem = tmpLayoutManager.findLastVisibleItemPosition();
            mFistVisibleItem = tmpLayoutManager.findFirstVisibleItemPosition();
        }else if(layoutManager instanceof LinearLayoutManager){
            LinearLayoutManager tmpLayoutManager = (LinearLayoutManager) layoutManager;
            mLastVisibleItem = tmpLayoutManager.findLastVisibleItemPosition();
            mFistVisibleItem = tmpLayoutManager.findFirstVisibleItemPosition();
        }
    }

    //找到指定位置的view
    public View findViewByPos(int position){
        // Returns null when there is no layout manager, when it is neither linear nor grid, or
        // when the position has no laid-out view.
        LayoutManager layoutManager = getLayoutManager();
        if(layoutManager == null) return null;
        View view = null;
        if(layoutManager instanceof GridLayoutManager){
            GridLayoutManager tmpLayoutManager = (GridLayoutManager)layoutManager;
            view = tmpLayoutManager.findViewByPosition(position);
        }else if(layoutManager instanceof LinearLayoutManager){
            LinearLayoutManager tmpLayoutManager = (LinearLayoutManager)layoutManager;
            view = tmpLayoutManager.findViewByPosition(position);
        }
        return view;
    }

    //滑动到最后一条数据
    public void scrollToEnd(){
        int count = getAdapter().getItemCount();
        // Lists of 0 or 1 item are not scrolled.
        if(count > 1){
            scrollToPosition(count - 1);
        }
    }

    private void initView() {
        ArrayList<Object> list = new ArrayList<>();
        // Gives every later getAdapter() cast a HomeListAdapter to work on; its data list starts
        // empty.
        setAdapter(new HomeListAdapter(getContext(),list,this));
    }

    //一个使用 position 作为第一项触摸父级边缘的偏移量来定位指定项的方法
    public void scrollToPositionWithOffset(int position){
        LayoutManager layoutManager = getLayoutManager();
        if(layoutManager == null) return;

        if(layoutManager instanceof GridLayoutManager){
            GridLayoutManager tmpLayoutManager = (GridLayoutManager)layoutManager;
            tmpLayoutManager.scrollToPositionWithOffset(position,0);
        }else if(layoutManager instanceof LinearLayoutManager){
            LinearLayoutManager tmpLayoutManager = (LinearLayoutManager)layoutManager;
            tmpLayoutManager.scrollToPositionWithOffset(position,0);
        }
    }

    //是否滚动到顶部
    public boolean isScrollTop(){
        // An offset of 0 also holds when the content fits without any scrolling.
        if(computeVerticalScrollOffset() == 0){
            //滚动到顶部
            return true;
        }
        return false;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);

        //传递焦点监听（RecycleView获取焦点监听，类似于 View.setOnFocusChangeListener）
        if(getOnFocusChangeListener() != null){
            // The RecyclerView's own focus listener hears first that the child holding focus lost
            // it, then that the focused view gained it.
            getOnFocusChangeListener().onFocusChange(child, false);
            getOnFocusChangeListener().onFocusChange(focused, true);
        }
    }

    public int getFistVisibleItem() {
        return mFistVisibleItem;
    }

    public int getLastVisibleItem() {
        return mLastVisibleItem;
    }

    //添加加载更多布局
    public void addLoadMoreView() {
        //适配器
        HomeListAdapter adapter = (HomeListAdapter) getAdapter();
        //外部数据集合
        List<Object> outerList =  adapter.getDataList();
        boolean isAdd = true;

        // Scans from the end for an existing footer. A non-footer BaseDataItem at index size - 4
        // ends the scan, so in a list of 10 indices 9 to 6 are checked, while entries of other
        // types never stop it.
        for (int i = outerList.size()-1;i>=0;i--){
            if (outerList.get(i) != null && outerList.get(i) instanceof BaseDataItem) {
                if (((BaseDataItem) outerList.get(i)).getType() == 201) {
                    isAdd = false;
                    break;
                }else {
                    //只检查最后几个数据
                    if (i == outerList.size()-4) {
                        break;
                    }
                }
            }
        }

        if (isAdd) {
            // The footer is a type-201 BaseDataItem appended last; the whole data set is then
            // refreshed and the list jumps to the end so the footer is seen.
            outerList.add(new BaseDataItem(0, 201));
            adapter.notifyDataSetChanged();
            //滚动到底部
            scrollToEnd();
        }
    }

    //删除加载更多布局
    public void removeLoadMoreView() {
        //适配器
        HomeListAdapter adapter = (HomeListAdapter) getAdapter();
        //外部数据集合
        List<Object> outerList =  adapter.getDataList();
        boolean isDelete = false;

        // Uses the same bounded scan as addLoadMoreView; only the first footer found from the end
        // is removed.
        for (int i = outerList.size()-1;i>=0;i--){
            if (outerList.get(i) != null && outerList.get(i) instanceof BaseDataItem) {
                if (((BaseDataItem) outerList.get(i)).getType() == 201) {
                    outerList.remove(i);
                    isDelete = true;
                    break;
                }else {
                    //只检查最后几个数据
                    if (i == outerList.size()-4) {
                        isDelete = false;
                        break;
                    }
                }
            }
        }

        // The adapter is refreshed only when a footer was actually removed.
        if (isDelete) {
            adapter.notifyDataSetChanged();
        }
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public void setCurrentPage(int currentPage) {
        mCurrentPage = currentPage;
    }
}
