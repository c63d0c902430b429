/*
 * Turns a layout id or a root-view tag into this app's binding objects. getDataBinder finds the
 * layout id in LAYOUTS and checks that the view carries the matching "layout/NAME_0" tag from
 * NAMES at the same index; create then builds the concrete binding. getLayoutId runs the same
 * table backwards from a tag. LAYOUTS and NAMES are parallel arrays of 25 entries, and each layout
 * in them also needs a case in create. Unknown ids or tags give null or 0 rather than an error.
 */
package com.example.decision;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.decision.databinding.ActivityAboutBindingImpl;
import com.example.decision.databinding.ActivityAdTestBindingImpl;
import com.example.decision.databinding.ActivityEditTempleteBindingImpl;
import com.example.decision.databinding.ActivityFeedBackBindingImpl;
import com.example.decision.databinding.ActivityLanguageBindingImpl;
import com.example.decision.databinding.ActivityLoadingBindingImpl;
import com.example.decision.databinding.ActivityMainBindingImpl;
import com.example.decision.databinding.ActivityMain1BindingImpl;
import com.example.decision.databinding.ActivitySettingBindingImpl;
import com.example.decision.databinding.ActivityShareBindingImpl;
import com.example.decision.databinding.ActivityTempleteListBindingImpl;
import com.example.decision.databinding.ActivityUserInfoBindingImpl;
import com.example.decision.databinding.MyBindingImpl;
import com.example.decision.databinding.ActivityVipBindingImpl;
import com.example.decision.databinding.ActivityWebBindingImpl;
import com.example.decision.databinding.FragmentClassfyBindingImpl;
import com.example.decision.databinding.FragmentMainBindingImpl;
import com.example.decision.databinding.FragmentMain1BindingImpl;
import com.example.decision.databinding.MineFragmentBindingImpl;
import com.example.decision.databinding.FragmentMine1BindingImpl;
import com.example.decision.databinding.ItemView01BindingImpl;
import com.example.decision.databinding.ItemView02BindingImpl;
import com.example.decision.databinding.ItemView03BindingImpl;
import com.example.decision.databinding.ItemView06BindingImpl;
import com.example.decision.databinding.ItemView15BindingImpl;

/**
 * Maps each binding layout, by its id or by its root's tag "layout/NAME_0", to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // The binding layouts, and their names in the same order.
    private static final int[] LAYOUTS = {
        R.layout.activity_about,
        R.layout.activity_ad_test,
        R.layout.activity_edit_templete_,
        R.layout.activity_feed_back,
        R.layout.activity_language,
        R.layout.activity_loading,
        R.layout.activity_main,
        R.layout.activity_main1,
        R.layout.activity_setting,
        R.layout.activity_share,
        R.layout.activity_templete_list,
        R.layout.activity_user_info,
        R.layout.activity_video,
        R.layout.activity_vip,
        R.layout.activity_web,
        R.layout.fragment_classfy,
        R.layout.fragment_main,
        R.layout.fragment_main1,
        R.layout.fragment_mine,
        R.layout.fragment_mine1,
        R.layout.item_view01,
        R.layout.item_view02,
        R.layout.item_view03,
        R.layout.item_view06,
        R.layout.item_view15,
    };
    /**
     * Must stay index-aligned with LAYOUTS, because entry i is the name whose tag is "layout/" +
     * NAMES[i] + "_0". For example, index 3 pairs R.layout.activity_feed_back with
     * "activity_feed_back", so its expected tag is "layout/activity_feed_back_0". The trailing
     * underscore in "activity_edit_templete_" makes that tag "layout/activity_edit_templete__0".
     */
    private static final String[] NAMES = {
        "activity_about",
        "activity_ad_test",
        "activity_edit_templete_",
        "activity_feed_back",
        "activity_language",
        "activity_loading",
        "activity_main",
        "activity_main1",
        "activity_setting",
        "activity_share",
        "activity_templete_list",
        "activity_user_info",
        "activity_video",
        "activity_vip",
        "activity_web",
        "fragment_classfy",
        "fragment_main",
        "fragment_main1",
        "fragment_mine",
        "fragment_mine1",
        "item_view01",
        "item_view02",
        "item_view03",
        "item_view06",
        "item_view15",
    };

    /**
     * Checks the view before building it. A matching layout id on a view with no tag throws
     * RuntimeException, and a wrong tag throws IllegalArgumentException naming the layout and the
     * tag received. Only a correct tag reaches create.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Linear scan of the 25 ids. The tag is read only after the id matches, so a view from an
        // unlisted layout returns null without being inspected.
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] != layoutId) {
                continue;
            }
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Exact string match. For activity_main the view must be tagged
            // "layout/activity_main_0", and a tag such as "layout/activity_main1_0" fails even
            // though it shares the prefix.
            if (!("layout/" + NAMES[i] + "_0").equals(tag)) {
                throw new IllegalArgumentException("The tag for " + NAMES[i] + " is invalid. Received: " + tag);
            }
            return create(component, view, layoutId);
        }
        // Null signals that this mapper has no binding for the id.
        return null;
    }

    /**
     * Chooses the binding class by layout id and hands it the component and the root view. The
     * class names do not all follow the layout names: activity_video builds MyBindingImpl and
     * fragment_mine builds MineFragmentBindingImpl.
     */
    private static ViewDataBinding create(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_about:
                return new ActivityAboutBindingImpl(component, view);
            case R.layout.activity_ad_test:
                return new ActivityAdTestBindingImpl(component, view);
            case R.layout.activity_edit_templete_:
                return new ActivityEditTempleteBindingImpl(component, view);
            case R.layout.activity_feed_back:
                return new ActivityFeedBackBindingImpl(component, view);
            case R.layout.activity_language:
                return new ActivityLanguageBindingImpl(component, view);
            case R.layout.activity_loading:
                return new ActivityLoadingBindingImpl(component, view);
            case R.layout.activity_main:
                return new ActivityMainBindingImpl(component, view);
            case R.layout.activity_main1:
                return new ActivityMain1BindingImpl(component, view);
            case R.layout.activity_setting:
                return new ActivitySettingBindingImpl(component, view);
            case R.layout.activity_share:
                return new ActivityShareBindingImpl(component, view);
            case R.layout.activity_templete_list:
                return new ActivityTempleteListBindingImpl(component, view);
            case R.layout.activity_user_info:
                return new ActivityUserInfoBindingImpl(component, view);
            case R.layout.activity_video:
                return new MyBindingImpl(component, view);
            case R.layout.activity_vip:
                return new ActivityVipBindingImpl(component, view);
            case R.layout.activity_web:
                return new ActivityWebBindingImpl(component, view);
            case R.layout.fragment_classfy:
                return new FragmentClassfyBindingImpl(component, view);
            case R.layout.fragment_main:
                return new FragmentMainBindingImpl(component, view);
            case R.layout.fragment_main1:
                return new FragmentMain1BindingImpl(component, view);
            case R.layout.fragment_mine:
                return new MineFragmentBindingImpl(component, view);
            case R.layout.fragment_mine1:
                return new FragmentMine1BindingImpl(component, view);
            case R.layout.item_view01:
                return new ItemView01BindingImpl(component, view);
            case R.layout.item_view02:
                return new ItemView02BindingImpl(component, view);
            case R.layout.item_view03:
                return new ItemView03BindingImpl(component, view);
            case R.layout.item_view06:
                return new ItemView06BindingImpl(component, view);
            case R.layout.item_view15:
                return new ItemView15BindingImpl(component, view);
        }
        // Every LAYOUTS entry has a case above, so getDataBinder never reaches this line. A layout
        // added to the arrays without a case here would make getDataBinder return null after its
        // tag check passed.
        return null;
    }

    /**
     * Returns null for every request, so a layout whose root is a merge tag cannot be bound
     * through this mapper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag fails the loop condition at once, so it yields 0 without calling equals.
        // Otherwise the first name whose "layout/NAME_0" form equals the tag gives the id at the
        // same index; for example, "layout/item_view15_0" gives R.layout.item_view15.
        for (int i = 0; tag != null && i < NAMES.length; i++) {
            if (("layout/" + NAMES[i] + "_0").equals(tag)) {
                return LAYOUTS[i];
            }
        }
        // 0 means the tag names no layout in this table.
        return 0;
    }

    /**
     * Reverses the variable-id constant that the bindings' setVariable checks for. Any other id
     * has no name here and returns null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The only variable is onClickListener (id 2).
        return localId == 2 ? "onClickListener" : null;
    }
}
