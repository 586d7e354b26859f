/*
 * Supplies the tab title views for a MagicIndicator common navigator, one for each TabInfoEntity
 * in the list given to the constructor. Each title inflates the tab item layout and shows the
 * entry's unselected icon and its name. Tapping a title switches the ViewPager to that index with
 * no animation. The navigator's select and deselect callbacks swap the icon resource and recolor
 * the label. Enter and leave progress is ignored, so colors change at once rather than fading
 * during a swipe.
 */
package com.lanrania.module_host.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lanrania.module_host.R;
import com.lanrania.module_host.entity.TabInfoEntity;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MainTabAdapter extends CommonNavigatorAdapter {

    private List<TabInfoEntity> tabTitleList;
    private FragmentActivity activity;
    private IPagerIndicator iPagerIndicator;
    private ViewPager viewPager;

    /**
     * Label colors used only by the selection callbacks; until the first callback fires, the label
     * keeps the color set in the item layout.
     */
    private int unselectColor = Color.parseColor("#818598");
    private int selectColor = Color.parseColor("#FF970D");

    public MainTabAdapter(FragmentActivity activity, ViewPager viewPager, List<TabInfoEntity> tabTitleList) {
        this.activity = activity;
        this.tabTitleList = tabTitleList;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // The size is read from the list on each call, so the tab count follows the list it was
        // given.
        return tabTitleList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        titleView.setContentView(R.layout.module_host_tab_item_layout);
        // These views and tabInfo are captured by the listeners below, so each title updates only
        // its own icon and label.
        ImageView ivTabIcon = titleView.findViewById(R.id.ivTabIcon);
        TextView tvTabName = titleView.findViewById(R.id.tvTabName);
        TabInfoEntity tabInfo = tabTitleList.get(index);
        ivTabIcon.setImageResource(tabInfo.getUnSelIcon());
        tvTabName.setText(tabInfo.getName());

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pager may be passed in as null; then taps do nothing. The second argument
                // false switches pages without a smooth scroll.
                if (viewPager != null) {
                    viewPager.setCurrentItem(index, false);
                }
            }
        });
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // Uses the captured tabInfo rather than the callback's index, which always refers
                // to this same title.
                ivTabIcon.setImageResource(tabInfo.getSelIcon());
                tvTabName.setTextColor(selectColor);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                ivTabIcon.setImageResource(tabInfo.getUnSelIcon());
                tvTabName.setTextColor(unselectColor);
            }

            // Left empty, so a swipe in progress does not blend colors or icons.
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return iPagerIndicator;
    }
}
