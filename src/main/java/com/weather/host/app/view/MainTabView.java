/*
 * A single tab, an icon above a label inflated from R.layout.view_tab, holding two icon resources
 * and two text colours, one pair for normal and one for selected. Every constructor ends in init,
 * so the child views exist before the convenience constructors call setName and setNameVisibility.
 * setState applies one pair; the icon and colour setters only store values, which show on the next
 * setState call. bottomLayout and changeTextSize adjust position and font size.
 */
package com.weather.host.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.font.FontManager;

import cm.lib.utils.UtilsSize;

import com.weather.host.app.R;

public class MainTabView extends FrameLayout {

    public ImageView mIvTab;
    public TextView mTvTab;
    public LinearLayout mLinContent;

    public String name;

    @DrawableRes
    public int normalIconRes;
    @DrawableRes
    public int selectedIconRes;

    @ColorInt
    public int normalColor;
    @ColorInt
    public int selectColor;

    public MainTabView(@NonNull Context context) {
        this(context, null);
    }

    public MainTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * this(context) must run first, because setName writes to mTvTab, which init creates.
     */
    public MainTabView(@NonNull Context context, int normalIconRes, int selectedIconRes, String name, int normalColor, int selectColor) {
        this(context);
        this.normalIconRes = normalIconRes;
        this.selectedIconRes = selectedIconRes;
        setName(name);
        this.normalColor = normalColor;
        this.selectColor = selectColor;
    }

    /**
     * visibility is a View constant such as VISIBLE or GONE and applies to the label only; the
     * icon stays.
     */
    public MainTabView(@NonNull Context context, int normalIconRes, int selectedIconRes, String name, int normalColor, int selectColor, int visibility) {
        this(context);
        this.normalIconRes = normalIconRes;
        this.selectedIconRes = selectedIconRes;
        setName(name);
        this.normalColor = normalColor;
        this.selectColor = selectColor;
        setNameVisibility(visibility);
    }

    private void init() {
        inflate(getContext(), R.layout.view_tab, this);
        mIvTab = findViewById(R.id.iv_tab);
        mTvTab = findViewById(R.id.tv_tab);
        mLinContent = findViewById(R.id.lin_content);
    }

    /**
     * 设置内容底部并居中显示中
     */
    public void bottomLayout() {
        // The cast requires the parent of lin_content in view_tab to be a RelativeLayout; any
        // other parent throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLinContent.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // 5 dp is converted to pixels for the current screen density.
        layoutParams.bottomMargin = UtilsSize.dpToPx(getContext(), 5.0F);
        mLinContent.setLayoutParams(layoutParams);
    }

    /**
     * 更新字体大小
     */
    public void changeTextSize() {
        FontManager.applyDimenScale(mTvTab, R.dimen.text_size_tab_text);
    }

    /**
     * 获取TabView名称
     */
    public String getName() {
        return name;
    }

    /**
     * 设置TabView名称
     */
    public void setName(String name) {
        this.name = name;
        mTvTab.setText(name);
    }

    /**
     * 设置TabViw名称是否可视
     */
    public void setNameVisibility(int visibility) {
        mTvTab.setVisibility(visibility);
    }

    /**
     * 设置未选中时图标
     */
    public void setNormalIconRes(@DrawableRes int resId) {
        // Stored only; the icon on screen changes at the next setState call.
        this.normalIconRes = resId;
    }

    /**
     * 设置选中时图标
     */
    public void setSelectedIconRes(@DrawableRes int resId) {
        this.selectedIconRes = resId;
    }

    /**
     * 设置未选中时字体颜色
     */
    public void setNormalColor(@ColorInt int color) {
        this.normalColor = color;
    }

    /**
     * 设置选中时字体颜色
     */
    public void setSelectColor(@ColorInt int color) {
        this.selectColor = color;
    }

    /**
     * 设置选择状态
     *
     * @param isSelected 此项是否被选中
     */
    public void setState(boolean isSelected) {
        // The icon and text colour always switch together, so a tab never shows a selected icon
        // with normal text.
        if (isSelected) {
            mIvTab.setImageResource(this.selectedIconRes);
            mTvTab.setTextColor(selectColor);
        } else {
            mIvTab.setImageResource(this.normalIconRes);
            mTvTab.setTextColor(normalColor);
        }
    }
}
