/*
 * Shows a mixed list of objects in a RecyclerView, choosing a row layout and holder from each
 * item's type code. getItemViewType reads the code from BaseDataItem entries,
 * createCustomViewHolder maps codes 200, 202, 206, 207 and 208 to a layout and holder, and
 * onBindViewHolder hands the item to that holder's updateContent. Taps on whole rows become
 * adapter positions through the RecyclerView's layout manager and go to the registered listeners;
 * buttons inside video and template rows send integer codes to the callback carried by the bound
 * item. swapContent and appendContent change the data but never notify the RecyclerView, so
 * callers must do that themselves.
 */
package com.example.decision.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.decision.R;
import com.example.decision.databinding.ItemView01Binding;
import com.example.decision.databinding.ItemView02Binding;
import com.example.decision.databinding.ItemView03Binding;
import com.example.decision.databinding.ItemView06Binding;
import com.example.decision.databinding.ItemView15Binding;
import com.example.decision.model.BaseDataItem;
import com.example.decision.model.Constants;
import com.example.decision.model.json.RandomData;
import com.example.decision.model.json.TempleteData;
import com.example.decision.model.json.VideoData;
import com.example.decision.utils.CommonUtils;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 首页列表
 */
public class HomeListAdapter extends RecyclerView.Adapter implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Log tag used by the video holder when it binds.
     */
    private static  final String TAG = "HomeListAdapter";
    /**
     * 列表项点击的监听器
     */
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Optional; while null, long presses are not forwarded.
     */
    private OnItemLongClickListener mOnItemLongClickListener = null;
    /**
     * 列表的数据集
     */
    private List<Object> mDataList;
    /**
     * The list this adapter fills; its layout manager turns a tapped row view back into an adapter
     * position.
     */
    private RecyclerView mListview;

    /**
     * Only stored and exposed through isIsSelect and setIsSelect; no binding code in this class
     * reads it.
     */
    private boolean mIsSelect;
    /**
     * Static, so the context from the most recent constructor call is the one every holder uses
     * for string lookup.
     */
    private static Context mContext;

    /**
     * Leaves the list, context and RecyclerView unset; appendContent then returns without effect
     * until swapContent supplies a list.
     */
    public  HomeListAdapter(){

    }
    /**
     * Keeps the caller's list by reference, so changes made through either side are seen by both.
     */
    public HomeListAdapter(Context context, List<Object> dataList, RecyclerView listview) {
        mDataList = dataList;
        mContext = context;
        mListview = listview;
    }

    /**
     * Replaces the list reference only; the RecyclerView refreshes once the caller notifies it.
     */
    public void swapContent(List list) {
        mDataList = list;
    }

    /**
     * Adds to the current list in place and returns quietly if no list has been set.
     */
    public void appendContent(List<Object> list, boolean atHead) {
        if (mDataList == null) {
            return;
        }

        // false appends at the tail; true inserts the batch before index 0 in its own order, e.g.
        // [c, d] at the head of [a, b] gives [c, d, a, b].
        if (atHead == false) {
            mDataList.addAll(list);
        } else {
            mDataList.addAll(0, list);
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List getDataList() {
        return mDataList;
    }

    public boolean isIsSelect() {
        return mIsSelect;
    }

    public void setIsSelect(boolean isSelect) {
        mIsSelect = isSelect;
    }

    /**
     * Every row view gets this adapter as click and long-click listener, so row taps arrive at
     * onClick and onLongClick below.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = createCustomViewHolder(parent, viewType);
        View itemView = viewHolder.itemView;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder made here extends BaseViewsHolder, and each subclass casts the object to
        // the data type it expects.
        Object obj = getItemData(position);
        ((BaseViewsHolder) holder).updateContent(obj);
    }

    /**
     * Inflates without attaching to the parent, since RecyclerView adds row views itself.
     */
    private RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        View view = null;
        switch (viewType) {
            // Default row showing the app name.
            case 200: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view01, parent, false);
                holder = new TempleteViewsHolder(view);
                break;
            }
            // Blank spacer row with nothing to bind.
            case 202: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view02, parent, false);
                holder = new SpaceViews01Holder(view);
                break;
            }
            // Row showing the number from a RandomData.
            case 207: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view03, parent, false);
                holder = new ItemView03(view);
                break;
            }
            // Video row with avatar, title, content and action buttons.
            case 206: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view06, parent, false);
                holder = new HomeVideoViewsHolder(view);
                break;
            }

            // Template row with a title plus edit and delete buttons.
            case 208: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view15, parent, false);
                holder = new TempleteListViewsHolder(view);
                break;
            }
        }
        return holder;
    }

    /**
     * BaseDataItem entries report their own code; anything else reports 0.
     */
    @Override
    public int getItemViewType(int position) {
        Object obj = mDataList.get(position);
        if (obj instanceof BaseDataItem) {
            return ((BaseDataItem) obj).getType();
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Does nothing without a listener or a layout manager; otherwise the tapped row view is turned
     * into its adapter position.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            RecyclerView.LayoutManager manager = mListview.getLayoutManager();
            if (manager == null) {
                return;
            }
            int position = manager.getPosition(v);
            mOnItemClickListener.onItemClick(v, position);
        }
    }

    /**
     * Same lookup as onClick, but the layout manager is cast to LinearLayoutManager; returning
     * false leaves the long press unconsumed, so releasing it also fires onClick.
     */
    @Override
    public boolean onLongClick(View v) {
        if (mOnItemLongClickListener != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mListview.getLayoutManager();
            int position = layoutManager.getPosition(v);
            mOnItemLongClickListener.onItemLongClick(v, position);
        }
        return false;
    }

    public void setOnItemClickListener(HomeListAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    /**
     * Base for all row holders: updateContent and onClick do nothing here, and subclasses that
     * forward button taps fill mCallback while binding.
     */
    public static class BaseViewsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Supplied by the bound item; holders report a tapped button with an integer code and no
         * extra params.
         */
        public interface ICallback {
            public void postObject(int code, Object... params);
        }

        /**
         * Null until a subclass's updateContent takes the callback from its item.
         */
        protected ICallback mCallback;

        public BaseViewsHolder(View v) {
            super(v);
        }

        public void updateContent(Object obj) {
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Same lookup as getItemViewType; a position outside the list throws
     * IndexOutOfBoundsException.
     */
    private Object getItemData(int position) {
        return mDataList.get(position);
    }

    /**
     * 默认的 holder
     */
    private class TempleteViewsHolder extends BaseViewsHolder {
        private ItemView01Binding binding;

        public TempleteViewsHolder(View view) {
            super(view);
            // Binds to the view already inflated by the adapter rather than inflating a second
            // one.
            binding = DataBindingUtil.bind(view);
        }

        @Override
        public void updateContent(Object object) {
            // Ignores the item and always shows the app name resolved through the static context.
            binding.content.setText(mContext.getString(R.string.app_name));
        }
    }

    /**
     * 空白的 holder
     */
    private class SpaceViews01Holder extends BaseViewsHolder {
        private ItemView02Binding binding;

        public SpaceViews01Holder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        @Override
        public void updateContent(Object object) {

        }
    }

    /* 随机内容 */
    private class ItemView03 extends BaseViewsHolder {
        private ItemView03Binding binding;

        public ItemView03(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        @Override
        public void updateContent(Object object) {
            // Expects a BaseDataItem wrapping a RandomData; any other type throws
            // ClassCastException.
            BaseDataItem item = (BaseDataItem) object;
            RandomData randomData = (RandomData) item.getData();
            binding.textContent.setText(randomData.getNumber());
        }
    }

    /**
     * 视频列表
     */
    private class HomeVideoViewsHolder extends BaseViewsHolder implements View.OnClickListener {

        private ItemView06Binding viewBinding;
        /**
         * Circular avatar with memory caching, built once per holder and reused on every bind.
         */
        private ImageOptions options;

        public HomeVideoViewsHolder(View view) {
            super(view);
            viewBinding = DataBindingUtil.bind(view);
            // Passes this holder into the binding's click-listener variable, so clicks routed
            // through the layout reach onClick below.
            viewBinding.setOnClickListener(this);

            // xutil图片加载器
            options = new ImageOptions.Builder()
                    .setUseMemCache(true)
                    .setCircular(true)
                    .build();
        }

        @Override
        public void onClick(View view) {

            super.onClick(view);
            // Avatar, title and content post 1000, create posts 1001, class selection posts 1003;
            // other ids are ignored.
            switch (view.getId()) {
                case R.id.avater_view:
                case R.id.title_view:
                case R.id.content_view:
                    //详情
                    mCallback.postObject(1000);
                    break;
                case R.id.btn_create:// 创建
                    mCallback.postObject(1001);
                    break;
                case R.id.btn_sel_class:// 分类
                    mCallback.postObject(1003);
                    break;
            }
        }

        @Override
        public void updateContent(Object object) {
            // Expects a BaseDataItem wrapping a VideoData; any other type throws
            // ClassCastException.
            BaseDataItem item = (BaseDataItem) object;
            VideoData videoData = (VideoData) item.getData();

            Log.e(TAG, "updateContent: ====>>id:" + videoData.getId());
            viewBinding.titleView.setText(videoData.getName());
            viewBinding.contentView.setText(videoData.getId() + ":"+ videoData.getClassfyId()+" '" + videoData.getContent());
            // Taken from the item on every bind, so a recycled holder reports to the item it now
            // shows.
            mCallback = item.getCallback();

            // In full-screen mode the avatar leaves the layout (GONE) while title and content keep
            // their space (INVISIBLE).
            viewBinding.avaterView.setVisibility(Constants.FULL_SCREEN ? View.GONE : View.VISIBLE);
            viewBinding.titleView.setVisibility(Constants.FULL_SCREEN ? View.INVISIBLE : View.VISIBLE);
            viewBinding.contentView.setVisibility(Constants.FULL_SCREEN ? View.INVISIBLE : View.VISIBLE);
            // The thumbnail loads only in this mode: its path is appended to the bucket address,
            // passed through CommonUtils.getTargetUrl, and bound to the avatar with the circular
            // options.
            if (Constants.TENCENT_COS_MODE) {
                x.image().bind(viewBinding.avaterView, CommonUtils.getTargetUrl("https://media-bucket.example/" + videoData.getThumbnail()), options);
            }
        }
    }

    /**
     * 列表模板
     */
    private class TempleteListViewsHolder extends BaseViewsHolder implements View.OnClickListener {

        private ItemView15Binding binding;

        public TempleteListViewsHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            binding.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

            super.onClick(view);
            // Ignores taps that arrive before the first bind has taken a callback from an item.
            if (mCallback == null) {
                return;
            }

            // Edit posts 103, delete posts 101, the main view posts 117; other ids are ignored.
            switch (view.getId()) {
                case R.id.btn_edit://查看详情编辑
                    mCallback.postObject(103);
                    break;
                case R.id.btn_delete_contain:
                    mCallback.postObject(101);
                    break;
                case R.id.main_view://查看详情
                    mCallback.postObject(117);
                    break;
            }
        }

        @Override
        public void updateContent(Object object) {
            BaseDataItem item = (BaseDataItem) object;
            TempleteData data = (TempleteData) item.getData();

            // Refreshed on each bind so a recycled holder reports to the current item's callback.
            mCallback = item.getCallback();
            binding.titleView.setText(data.getTitle());
        }
    }

    /**
     * Receives the adapter position of a tapped row.
     */
    public interface OnItemClickListener {
        //点击项
        void onItemClick(View view, int position);
    }

    /**
     * Receives the adapter position of a long-pressed row.
     */
    public interface OnItemLongClickListener {
        //点击项
        void onItemLongClick(View view, int position);
    }
}
