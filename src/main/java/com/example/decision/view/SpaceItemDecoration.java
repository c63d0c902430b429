/*
 * Adds mSpace to the left, right and bottom of each RecyclerView item, and to the top of the first
 * adapter position only.
 */
package com.example.decision.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    int mSpace;

    public SpaceItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);//使用默认值
        outRect.left = mSpace;
        outRect.right = mSpace;
        outRect.bottom = mSpace;//下

        // Giving top space only to position 0 keeps the gap between items at one mSpace instead of
        // two.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = mSpace;//上
        }

    }
}
