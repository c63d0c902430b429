/*
 * Inflates the mine page layout through data binding and sends its bound clicks to the base
 * fragment's onClick. The fragment adds no other behaviour.
 */
package com.example.decision.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.example.decision.R;
import com.example.decision.databinding.MineFragmentBinding;

public class MineFragment extends BaseFragment {
    public MineFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to container, as the fragment framework expects.
        binding=DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        binding.setOnClickListener(this);

        return binding.getRoot();
    }

}
