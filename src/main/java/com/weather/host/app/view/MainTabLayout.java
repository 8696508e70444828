/*
 * Builds a row of tabs, filled at construction with one MainTabView per tab from the provider that
 * TabManager.INSTANCE.createProvider() returns. init must run after the tab list is final. It adds
 * each tab to the layout at equal width, applies the bottom layout if requested, clears its state
 * and routes its clicks to selectItem. selectItem is the one path for both tab clicks and page
 * changes from an attached ViewPager or ViewPager2. It reports clicks, reports repeat clicks on
 * the current tab, and swaps the selected look. Selecting a tab here does not move the attached
 * pager.
 */
package com.weather.host.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.tabs.TabManager;
import app.tabs.TabProvider;

import java.util.ArrayList;
import java.util.List;

public class MainTabLayout extends LinearLayout {

    public OnTabClickListener mListener;

    public OnTabReClickListener mReClickListener;

    public ViewPager mViewPager;
    public ViewPager2 mViewPager2;

    public List<MainTabView> mTabViewList = new ArrayList<>();

    /**
     * -1 means no tab is selected yet, so updateIcon has nothing to deselect the first time.
     */
    public int currentIndex = -1;

    /**
     * Read only in init, so it must be set before init to have any effect.
     */
    public boolean mIsViewBottomLayout = false;

    public MainTabLayout(Context context) {
        super(context);
    }

    public MainTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TabProvider provider = TabManager.INSTANCE.createProvider();
        for (int i = 0; i < provider.getTabCount(); i++) {
            addTabView(provider.createTabView(context, i));
        }
    }

    private void updateIcon(int index) {       //替换图片、字体颜色
        // Indices outside the list are skipped. An index of -1 clears the previous tab without
        // selecting another.
        if (currentIndex >= 0 && currentIndex < mTabViewList.size()) {  //改变上一个Tab
            MainTabView tabView = mTabViewList.get(currentIndex);
            tabView.setState(false);
        }
        if (index >= 0 && index < mTabViewList.size()) {    //改变当前Tab
            MainTabView tabView = mTabViewList.get(index);
            tabView.setState(true);
        }
    }

    public MainTabLayout addTabView(MainTabView mainTabView) {
        mTabViewList.add(mainTabView);
        return this;
    }

    /**
     * 添加对ViewPager的关联
     */
    public void attachViewPager(ViewPager viewPager) {
        if (viewPager == null) {
            return;
        }
        // The pager is stored even without an adapter, but no listener is registered then. Call
        // again after setting the adapter for page changes to reach the tabs.
        mViewPager = viewPager;
        if (mViewPager.getAdapter() == null) {
            return;
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectItem(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 添加对ViewPager2的关联
     */
    public void attachViewPager2(ViewPager2 viewPager2) {
        if (viewPager2 == null) {
            return;
        }

        mViewPager2 = viewPager2;

        // Unlike attachViewPager, no adapter check is made here, so the callback is registered at
        // once.
        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectItem(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state){
                super.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * 初始化
     *
     * @param currentIndex 默认item
     */
    public MainTabLayout init(int currentIndex) {
        for (int i = 0; i < mTabViewList.size(); i++) {
            final int index = i;
            MainTabView mainTabView = mTabViewList.get(i);
            // Width 0 with weight 1 gives every tab an equal share of the row.
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            addView(mainTabView, lp);
            if (mIsViewBottomLayout) {
                mainTabView.bottomLayout();
            }
            mainTabView.setState(false);
            mainTabView.setOnClickListener(v -> selectItem(index, true));
        }
        // Passed as a click, so the listener fires with last = -1, for example onClick(-1, 2) for
        // init(2). init(-1) instead matches currentIndex and calls the re-click listener.
        selectItem(currentIndex, true);
        return this;
    }

    /**
     * 移除TabView
     */
    public MainTabLayout removeTabView(int index) {
        if (index >= 0 && index < mTabViewList.size()) {
            mTabViewList.remove(index);
        }
        return this;
    }

    /**
     * 选择该索引下的item
     */
    public void selectItem(int index, boolean isClick) {
        // Pager callbacks pass isClick false, so a page change never counts as a repeat click and
        // never calls mListener.
        if (index == currentIndex && isClick) {   //点击了当前tab
            if (mReClickListener != null) {
                mReClickListener.onReClick(index);
            }
            return;
        }
        if (mListener != null && isClick) {
            mListener.onClick(currentIndex, index);
        }

        // updateIcon reads the old currentIndex to deselect that tab, so it must run before
        // currentIndex is overwritten.
        updateIcon(index);
        currentIndex = index;
    }

    /**
     * 设置底部并居中显示图标和文件
     */
    public void setIsViewBottomLayout(boolean isViewBottomLayout) {
        mIsViewBottomLayout = isViewBottomLayout;
    }

    public MainTabLayout setListener(OnTabClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public MainTabLayout setReClickListener(OnTabReClickListener mReClickListener) {
        this.mReClickListener = mReClickListener;
        return this;
    }

    public void updateTabTextSize() {
        for (MainTabView mainTabView : mTabViewList) {
            mainTabView.changeTextSize();
        }
    }


    /**
     * Tab接口
     */
    public interface OnTabClickListener {
        /**
         * 页面下标改变回调
         *
         * @param last    上次下标
         * @param current 本次下标
         */
        void onClick(int last, int current);
    }

    public interface OnTabReClickListener {
        /**
         * 重复点击当前Tab回调
         *
         * @param index 本次下标
         */
        void onReClick(int index);
    }

}
