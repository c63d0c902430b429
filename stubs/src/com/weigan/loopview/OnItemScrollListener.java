// Stand-in for the LoopView library (not served by any registry): told when the list scrolls.
package com.weigan.loopview;

public interface OnItemScrollListener {
    void onItemScrollStateChanged(LoopView loopView, int oldState, int state, int oldX, int x);

    void onItemScrolling(LoopView loopView, int oldItem, int item, int oldOffset, int offset);
}
