/*
 * A row layout that pairs a left icon with a line of text; the icon's activated state serves as
 * the row's checked flag, written by updateActive and read back by isCheck.
 */
package com.example.decision.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.decision.R;
import com.example.decision.model.BaseDataItem;

public class ItemView02 extends RelativeLayout {

    private ImageView icon_left;
    private TextView content;


    public ItemView02(Context context) {
        super(context);
    }

    public ItemView02(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemView02(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child lookups run here because the children exist only once inflation of this layout is
        // complete; calling the update methods earlier would hit null views.
        initView();
    }

    private void initView() {
        icon_left = findViewById(R.id.icon_left);
        content = findViewById(R.id.content);
    }

    public void updateContent(BaseDataItem baseDataItem) {
        content.setText(baseDataItem.getContent());
    }

    public void updateActive(boolean isActive) {
        icon_left.setActivated(isActive);
    }

    public boolean isCheck() {
        return icon_left.isActivated();
    }
}
