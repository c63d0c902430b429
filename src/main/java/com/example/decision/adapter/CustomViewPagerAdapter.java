/*
 * Supplies ready-made fragments to a ViewPager2: each page position maps to the fragment at the
 * same index of the list passed in, and the page count is that list's size.
 */
package com.example.decision.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.decision.ui.fragment.BaseFragment;

import java.util.List;

public class CustomViewPagerAdapter extends FragmentStateAdapter {
    private List<BaseFragment> mBaseFragments;
    private List<String> mList;

    public CustomViewPagerAdapter(FragmentActivity activity, List<String> list, List<BaseFragment> baseFragments) {
        super(activity);
        mList = list;
        mBaseFragments = baseFragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Hands back the caller's own fragment instance for the position rather than building a
        // new one.
        return mBaseFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mBaseFragments.size();
    }
}
