/*
 * Shows the weather page for one city at a fixed pager position and keeps scroll, ad and
 * visibility state in step with that page. newInstance stores the position and Area in the
 * arguments, and onCreate reads them back. onViewCreated registers with the shared
 * ScrollListenerManager and LocationObserver, binds click, touch and offset listeners, and starts
 * a pull-to-refresh. Once the first refresh callback has set hasRefreshed, onWeatherLoaded fills
 * the header, rain probability, daily, life-index and hourly views, and it also caches the data
 * and saves the city. App bar offsets and touch events are passed to the scroll manager, and
 * onDestroyView unregisters the listeners it holds.
 */
package com.weather.app.main.home;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import cm.lib.utils.UtilsSize;
import cm.logic.utils.ScreenUtils;
import cm.logic.utils.ToastUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MainAppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weather.app.R;
import com.weather.app.bean.AlertBean;
import com.weather.app.bean.Area;
import com.weather.app.bean.DailyBean;
import com.weather.app.bean.HourlyBean;
import com.weather.app.bean.MinutelyBean;
import com.weather.app.bean.RealTimeBean;
import com.weather.app.core.config.intf.IConfig;
import com.weather.app.main.air.AirQualityActivity;
import com.weather.app.main.dialog.MainAdDialog;
import com.weather.app.main.home.dialog.HomeEarlyWarningDialog;
import com.weather.app.main.home.view.HeaderView;
import com.weather.app.main.home.view.HourlyWeatherView;
import com.weather.app.main.home.view.TodayTomorrowView;
import com.weather.app.main.home.viewholder.LifeIndexItem;

import i.q.a.i.AppSettings;
import i.q.a.i.ServiceLocator;
import i.q.a.i.d.PageNavigator;
import i.q.a.i.d.PageNavigatorImpl;
import i.q.a.i.d.PageObserver;
import i.q.a.i.f.CityStore;
import i.q.a.i.i.ScrollListenerManager;
import i.q.a.i.p.WeatherCache;
import i.q.a.i.s.LocationObserver;
import i.q.a.i.s.SkyconUtils;
import i.q.a.i.s.WeatherDataCallbacks;
import i.q.a.i.t.AdData;
import i.q.a.i.t.AdLoader;
import i.q.a.j.HomeTracker;
import i.q.a.k.FeatureConfig;
import i.q.a.k.d.BaseFragment;
import i.q.a.k.h.AdController;
import i.q.a.k.h.HomeFragmentCallback;
import i.q.a.k.h.i0.LifeIndexLoader;
import i.q.a.k.h.i0.WeatherAdLoader;
import i.q.a.k.i.FragmentNavigator;
import app.font.FontManager;
import app.location.permission.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements LocationObserver.LocationListener, HomeFragmentCallback {

    public static final String KEY_CITY_BEAN = "city_bean";
    public static final String KEY_POSITION = "position";
    /**
     * Used as a suffix of a default shared-preferences key built as area code plus "-"; for code
     * "101" the key is "101-loc_max_probability".
     */
    public static final String KEY_LOC_MAX_PROBABILITY = "loc_max_probability";

    /**
     * Set from the arguments in onCreate. Weather callbacks compare their coordinates against it,
     * and onWeatherLoaded writes temperature and weather into it before saving it to CityStore.
     */
    public Area area;

    @BindView(R.id.home_coordinator_layout)
    public CoordinatorLayout coordinator;
    @BindView(R.id.head_view)
    public HeaderView headerView;
    @BindView(R.id.today_tomorrow_view)
    public TodayTomorrowView mTodayTomorrowView;
    @BindView(R.id.tv2hour_probability)
    public TextView tv2hoursProbability;
    @BindView(R.id.tv_24hours)
    public TextView tv24hours;
    @BindView(R.id.recy_one_day)
    public HourlyWeatherView recyclerOneDay;
    @BindView(R.id.ll_15days_layout)
    public LinearLayout mLl15daysLayout;
    @BindView(R.id.fl_content2)
    public FrameLayout flContent2;
    @BindView(R.id.ll_life_index)
    public LinearLayout mLlLifeIndexLayout;
    @BindView(R.id.fl_content3)
    public FrameLayout flContent3;
    @BindView(R.id.ll_weather_forecast)
    public LinearLayout mLlWeatherForecastLayout;
    @BindView(R.id.home_refresh)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fl_ad_right)
    public CardView mFlAdRight;
    @BindView(R.id.rl_24hours)
    public RelativeLayout rl24hours;
    @BindView(R.id.divider_content2)
    public View dividerContent2;
    @BindView(R.id.divider_content3)
    public View dividerContent3;
    @BindView(R.id.iv_hx_game)
    public ImageView ivHxGame;

    /**
     * Replaced on each accepted onWeatherLoaded; header alert clicks read entries 0, 1 and 2 from
     * it.
     */
    public List<AlertBean.AlertContentBean> alertContents;
    /**
     * Passed with updateTime to AirQualityActivity; while it is null a tap on the air-quality item
     * does nothing.
     */
    public RealTimeBean.AirQualityBean airQuality;
    public long updateTime;

    /**
     * The pager index given to newInstance. Scroll-manager broadcasts are filtered by it, and it
     * tags header-title updates sent to the parent.
     */
    public int position;
    public MainAdDialog mainAdDialog;
    public LifeIndexItem lifeIndexItem;
    /**
     * App bar top recorded before a scroll. reportVisibleSections compares against it to get the
     * scroll direction and to skip reports when nothing moved.
     */
    public int lastAppBarTop = 0;
    /**
     * Last header state (0, 1 or 2) computed by the offset listener; the scroll-request listener
     * passes it on unchanged.
     */
    public int lastScrollState = 0;
    public AdController adPresenter;
    public AppBarLayout.OnOffsetChangedListener offsetListener;
    public ScrollListenerManager scrollHelper;
    public LocationObserver weatherLoader;
    public AppBarLayout appBarLayout;
    public ScrollListenerManager.ScrollListener scrollListener;
    /**
     * Stays false until the refresh listener first runs. Until then onWeatherLoaded discards
     * results, and onResume calls autoRefresh instead of the resumed-state handling.
     */
    public boolean hasRefreshed = false;
    /**
     * Holds position, state, header height and scroll progress from the last notifyHeaderScroll
     * call, in that order, so identical offset callbacks are not sent twice.
     */
    public int[] lastOffsetState = new int[4];
    /**
     * Set once by adjustHeaderHeight to 45% of the screen height. While it is still 0, every app
     * bar top meets the check in updateHeaderVisibility, so the header is hinted INVISIBLE.
     */
    public int headerMaxHeight;
    /**
     * Previous vertical offset, so settle/active notices fire only when the offset actually
     * changes.
     */
    public int lastOffset;
    public AdLoader adManager;
    public AdLoader.AdLoadListener adListener;

    /**
     * The Area travels as a Serializable argument so it is restored with the fragment. area must
     * be non-null here because the log line calls getAddress on it.
     */
    public static HomeFragment newInstance(int position, Area area) {
        Log.d(HomeFragment.class.getSimpleName(), "newInstance: position=" + position + ",area=" + area.getAddress());
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION, position);
        bundle.putSerializable(KEY_CITY_BEAN, area);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void saveAppBarTop() {
        // Records 0 when the app bar has not been looked up yet.
        lastAppBarTop = appBarLayout == null ? 0 : appBarLayout.getTop();
    }

    private void pauseAdRefresh() {
        // adPresenter is created in bindViews, so scroll start must not arrive before the view is
        // bound.
        adPresenter.pause();
    }

    private void updateHeaderVisibility() {
        if (appBarLayout != null && headerView != null) {
            // Hidden once the app bar has moved up by at least the header height. With
            // headerMaxHeight 900, a top of -950 gives INVISIBLE and a top of -400 gives VISIBLE.
            int visibility = Math.abs(appBarLayout.getTop()) >= headerMaxHeight ? View.INVISIBLE : View.VISIBLE;
            headerView.dispatchDisplayHint(visibility);
            // After the hint, visible sections are reported and ad refresh resumes, undoing
            // pauseAdRefresh from scroll start.
            reportVisibleSections();
            adPresenter.resume();
        }
    }

    private void reportVisibleSections() {
        if (appBarLayout == null) return;

        int currentTop = appBarLayout.getTop();
        // No movement since the last recorded top means nothing new is reported, so repeated stops
        // or touch-ups at the same offset are ignored.
        if (currentTop == lastAppBarTop) return;

        // True when the top increased, e.g. from -600 to -200. The new top is stored right away so
        // the next call compares against it.
        boolean isScrollToBottom = currentTop > lastAppBarTop;
        lastAppBarTop = currentTop;

        View content = getView();
        if (content == null) return;

        // One array is reused for every view and only the y coordinate is checked, so a section
        // counts as shown when its top edge is inside the band.
        int[] location = new int[2];
        mTodayTomorrowView.getLocationOnScreen(location);

        Context context = ServiceLocator.getApplication();
        int statusBarHeight = ViewUtils.getStatusBarHeight(context);
        int toolbarHeight = context.getResources().getDimensionPixelSize(R.dimen.tool_bar_height);

        // The band starts below status bar plus toolbar and ends at the screen height; a title
        // whose top sits at y 120 when the limit is 150 is not counted.
        int topLimit = statusBarHeight + toolbarHeight;
        int bottomLimit = ScreenUtils.getScreenHeight(context);

        List<String> visibleSections = new ArrayList<>();
        if (location[1] >= topLimit && location[1] < bottomLimit) {
            visibleSections.add("2_days");
        }

        tv24hours.getLocationOnScreen(location);
        if (location[1] >= topLimit && location[1] < bottomLimit) {
            visibleSections.add("24_hours");
        }

        // These titles are looked up by id and skipped when absent, since the chosen layout may
        // not contain them.
        View tv15Days = content.findViewById(R.id.tv_15days);
        if (tv15Days != null) {
            tv15Days.getLocationOnScreen(location);
            if (location[1] >= topLimit && location[1] < bottomLimit) {
                visibleSections.add("15_days");
            }
        }

        View tvLifeIndex = content.findViewById(R.id.tv_life_index);
        if (tvLifeIndex != null) {
            tvLifeIndex.getLocationOnScreen(location);
            if (location[1] >= topLimit && location[1] < bottomLimit) {
                visibleSections.add("life_index");
            }
        }

        View tvWeatherVideo = content.findViewById(R.id.tv_weather_video);
        if (tvWeatherVideo != null) {
            tvWeatherVideo.getLocationOnScreen(location);
            if (location[1] >= topLimit && location[1] < bottomLimit) {
                visibleSections.add("video");
            }
        }

        // Reported even when the list is empty.
        HomeTracker.report(visibleSections, isScrollToBottom);
    }

    private void openAirQuality() {
        if (airQuality != null) {
            AirQualityActivity.start(getContext(), airQuality, this.area, this.updateTime);
        }
    }

    /**
     * 监听页面导航事件
     */
    private void observePageRequests() {
        if (getContext() == null) {
            return;
        }
        // Page requests with an empty action return true without acting. pull_index scrolls to the
        // life index, and pull_today and pull_tomorrow expand the app bar. pull_news collapses it,
        // registers PageNavigatorImpl for PageNavigator, dispatches the page itself, and is the
        // only branch that returns false.
        ServiceLocator.getInstance().createInstance(PageObserver.class).setInterceptor(page -> {
            String action = page.getAction();
            if (TextUtils.isEmpty(action)) {
                return true;
            }
            if ("pull_index".equals(action)) {
                scrollToLifeIndex();
            } else if ("pull_today".equals(action)
                    || "pull_tomorrow".equals(action)) {
                if (appBarLayout != null) appBarLayout.setExpanded(true, true);
            } else if ("pull_news".equals(action)) {
                if (appBarLayout != null) appBarLayout.setExpanded(false, true);
                ServiceLocator.getInstance().createInstance(PageNavigator.class, PageNavigatorImpl.class);
                page.dispatch();
                return false;
            }
            return true;
        });
    }

    private void scrollToLifeIndex() {
        int[] loc = new int[2];

        // The life-index position is taken in window coordinates so it can be compared with the
        // app bar's position taken the same way.
        mLlLifeIndexLayout.getLocationInWindow(loc);
        int lifeIndexY = loc[1];
        if (appBarLayout == null) {
            return;
        }
        appBarLayout.getLocationInWindow(loc);
        int appBarY = loc[1];
        // Negative when the life index lies below the app bar; with app bar y 0 and life index y
        // 1200 the distance is -1200.
        int scrollDist = appBarY - lifeIndexY;

        // AppBarLayout.Behavior allows showing or hiding the Toolbar by simulating scroll
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();

        if (behavior == null) {
            return;
        }

        // The animation runs from the current offset to the target. With offset -300 and distance
        // -1200 it animates 0 to -900 and sets offsets from -300 to -1200 over 300 ms.
        int offset = behavior.getTopAndBottomOffset();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, scrollDist - offset);
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation ->
                behavior.setTopAndBottomOffset(offset + (int) animation.getAnimatedValue()));
        valueAnimator.start();
    }

    @Override
    public int getLayoutId() {
        // bindViews checks the same flag before adding the child feed fragment and the offset
        // listener, so the two stay matched.
        return FeatureConfig.isFeedEnabled() ? R.layout.fragment_home_weather : R.layout.fragment_home_no_feed;
    }

    @Override
    public Area getArea() {
        // Reads the argument on each call; header binding and the day screens use this, while
        // weather handling uses the area field.
        return (Area) getArguments().getSerializable(KEY_CITY_BEAN);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            position = arguments.getInt(KEY_POSITION, 0);
            area = (Area) arguments.getSerializable(KEY_CITY_BEAN);
        }
    }

    @Override
    public void onWeatherLoaded(double lng,
                                double lat,
                                HourlyBean hourly,
                                DailyBean daily,
                                AlertBean alert,
                                MinutelyBean minutely,
                                RealTimeBean realTime,
                                long updateTimeStamp,
                                int refreshCountdown) {
        // Results for other coordinates are dropped; the comparison is exact double equality
        // against the stored Area.
        if (lng != area.getLng() || lat != area.getLat()) return;
        // Ignores callbacks arriving when the lifecycle is below CREATED, e.g. after destruction.
        if (getLifecycle().getCurrentState().compareTo(Lifecycle.State.CREATED) < 0) return;
        // Discards data requested before the first pull refresh, such as the loadWeather call from
        // applyLayoutSizes.
        if (!hasRefreshed) return;

        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
        // alert and realTime are dereferenced unconditionally here, so this path expects both to
        // be non-null.
        this.alertContents = alert.getContent();
        this.airQuality = realTime.getAir_quality();
        this.updateTime = updateTimeStamp;
        // The cache entry is keyed by the area address.
        ServiceLocator.getInstance().createInstance(WeatherCache.class).saveWeather(area.getAddress(), daily, realTime, updateTimeStamp);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof WeatherFragment) {
            WeatherFragment weatherFragment = (WeatherFragment) parentFragment;
            float temp = realTime.getTemperature();
            String skycon = realTime.getSkycon();
            // Strips the literal 雾霾 from the sky text. The temperature is cast to int, so 23.7
            // becomes "23℃" and -0.5 becomes "0℃".
            String weatherText = SkyconUtils.getInfo(skycon).getText(true).replace("雾霾", "");
            String title = weatherText + " " + ((int) temp) + "℃";
            weatherFragment.updateWeatherHeader(SkyconUtils.getInfo(skycon).getIcon(), title, position);

            IConfig config = ServiceLocator.getInstance().createInstance(IConfig.class);
            AppSettings appSettings = AppSettings.getInstance();
            //显示广告
            if (config.isMainAdEnabled()) {
                // The main ad dialog is only considered when the config enables it and settings
                // say it has not yet been shown. It is created once and reused; load runs each
                // time, and show runs only when canShow allows it.
                if (!appSettings.isAdShown()) {
                    if (mainAdDialog == null) mainAdDialog = new MainAdDialog((AppCompatActivity) getActivity());
                    mainAdDialog.load();
                    if (MainAdDialog.canShow()) {
                        mainAdDialog.show();
                    }
                }
            }
        }
        // The refreshed conditions are written into the Area and persisted so the stored city list
        // carries them.
        this.area.setTemperature(realTime.getTemperature());
        this.area.setWeather(realTime.getSkycon());
        ServiceLocator.getInstance().createInstance(CityStore.class).saveCity(this.area);
        headerView.bindData(this, realTime, daily, alert, getArea());
        if (minutely != null) {
            // Probabilities in 0..1 become a whole percent, e.g. [0.1, 0.45, 0.3] gives 45. At 0
            // the label is hidden and only the no-rain text is stored in preferences.
            int maxProbability = getMaxProbability(minutely.getProbability());
            tv2hoursProbability.setVisibility(maxProbability > 0 ? View.VISIBLE : View.GONE);
            String weatherMsg;
            if (maxProbability > 0) {
                weatherMsg = String.format(getString(R.string.home_2hour_probability), maxProbability);
                tv2hoursProbability.setText(weatherMsg);
            } else {
                weatherMsg = getString(R.string.home_2hour_no_rain);
            }
            PreferenceManager.getDefaultSharedPreferences(getContext())
                    .edit().putString(area.getCode() + "-" + KEY_LOC_MAX_PROBABILITY, weatherMsg)
                    .apply();
        }
        if (daily != null) {
            // A new loader creates the daily view in the 15-day layout on every load.
            LifeIndexLoader lifeIndexLoader = new LifeIndexLoader(daily, realTime, this);
            lifeIndexLoader.load(lifeIndexLoader.createView(mLl15daysLayout), 0, null);

            // The life-index item is attached to its layout only once and then rebound with each
            // new result.
            if (lifeIndexItem == null) {
                lifeIndexItem = new LifeIndexItem(getActivity(), this, this, position);
                lifeIndexItem.attach(mLlLifeIndexLayout);
            }
            lifeIndexItem.bindData(daily, realTime);
            mTodayTomorrowView.setData(daily);
        }
        if (this.area != null && this.area.getLng() == lng && this.area.getLat() == lat) {
            recyclerOneDay.setData(hourly);
        }
        // Only resizes the header the first time, guarded by the header's tag.
        adjustHeaderHeight();
        if (coordinator.getVisibility() != View.VISIBLE) {
            coordinator.setVisibility(View.VISIBLE);
        }
        if (mLlLifeIndexLayout != null) {
            // Deferred to a later message on the UI thread via post, after the views above have
            // been filled.
            mLlLifeIndexLayout.post(() -> observePageRequests());
        }
    }

    @Override
    public void onLoadFailed(int position, String address) {
        // Only the toast and spinner stop are handled; hasRefreshed and the previously shown data
        // are left as they were.
        ToastUtils.show("天气数据获取失败...");
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scroll and weather listeners are registered before bindViews, because bindViews starts
        // autoRefresh and installs listeners that call the scroll helper.
        scrollHelper = ServiceLocator.getInstance().createInstance(ScrollListenerManager.class);
        registerScrollListeners();
        weatherLoader = ServiceLocator.getInstance().createInstance(LocationObserver.class);
        weatherLoader.addListener(this);
        bindViews(view);
        // Runs after bindViews; refreshAds also creates the loader itself if a refresh arrives
        // while adManager is still null.
        initAdManager();
        onViewReady();
    }

    @Override
    public void onDestroyView() {
        // Detaches from each shared service registered in onViewCreated and bindViews so they stop
        // calling into the destroyed view, then releases the dialog.
        headerView.release();
        if (weatherLoader != null) {
            weatherLoader.removeListener(this);
        }
        if (scrollHelper != null) {
            scrollHelper.removeListener(scrollListener);
        }
        if (adManager != null) {
            adManager.removeListener(adListener);
        }
        if (appBarLayout != null && offsetListener != null) {
            appBarLayout.removeOnOffsetChangedListener(offsetListener);
        }
        if (mainAdDialog != null) {
            mainAdDialog.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (headerView != null) {
            // The header is told it is gone while paused; onResume sends VISIBLE again.
            headerView.dispatchDisplayHint(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adPresenter != null) {
            adPresenter.resume();
        }
        if (headerView != null) {
            headerView.dispatchDisplayHint(View.VISIBLE);
        }
        // Until the first refresh callback has run, autoRefresh() is called again rather than the
        // resumed-state handling.
        if (!hasRefreshed) {
            smartRefreshLayout.autoRefresh();
        } else {
            onResumeRefresh();
            observePageRequests();
        }
        // Runs on every resume, so font scaling and the weather request are redone each time the
        // page returns.
        applyLayoutSizes();
    }

    private void applyLayoutSizes() {
        FontManager.applyDimenScale(tv24hours, R.dimen.item_title_text_size);
        FontManager.applyDimenScale(tv2hoursProbability, R.dimen.common_12dp);

        mTodayTomorrowView.applyStyle();
        recyclerOneDay.applyStyle();

        headerView.applyStyle();
        loadWeather();

        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) recyclerOneDay.getLayoutParams();
        float height = ServiceLocator.getApplication().getResources().getDimension(R.dimen.height_24_hours);
        // Scales the hourly strip with the font scale; a 180 px dimension at scale 1.2 gives 216
        // px.
        param.height = (int) (height * FontManager.INSTANCE.getScale());
        recyclerOneDay.setLayoutParams(param);
    }

    private void loadWeather() {
        if (area != null) {
            // No request is made when there is no area.
            weatherLoader.requestWeather(area);
        }
    }

    private void registerScrollListeners() {
        scrollHelper.addListener(scrollListener = new ScrollListenerManager.ScrollListener() {

            @Override
            public void onBackTop(int position) {
                // Back-to-top broadcasts reach every registered page; only the page at the
                // matching position reacts, and only when its app bar is a MainAppBarLayout.
                if (position != getPositionOf(HomeFragment.this)) {
                     return;
                }
                if (getAppBarOf(HomeFragment.this) != null && getAppBarOf(HomeFragment.this) instanceof MainAppBarLayout) {
                    ((MainAppBarLayout) getAppBarOf(HomeFragment.this)).backToTop();
                }
            }

            @Override
            public void onConfigLoaded() {
                super.onConfigLoaded();
                handleConfigLoaded(HomeFragment.this);
            }

            @Override
            public void onPreScroll() {
                handlePreScroll(HomeFragment.this);

            }

            @Override
            public void onStartScroll() {
                handleStartScroll(HomeFragment.this);
            }

            @Override
            public void onStopScroll() {
                handleStopScroll(HomeFragment.this);
            }

            @Override
            public void onScrollToBaidu(int position) {
                if (position != getPositionOf(HomeFragment.this)) {
                    return;
                }
                if (getAppBarOf(HomeFragment.this) != null && getAppBarOf(HomeFragment.this) instanceof MainAppBarLayout) {
                    ((MainAppBarLayout) getAppBarOf(HomeFragment.this)).scrollToBaidu();
                }
            }
        });
        // Answers scroll requests with the current header height and absolute offset. An offset of
        // -350 reports progress 350 together with the last computed state.
        scrollHelper.setScrollRequestListener(this, p -> {
            if (headerView == null || appBarLayout == null) return;
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            if (behavior == null) return;
            int headerViewHeight = headerView.getHeight();
            int offset = ((AppBarLayout.Behavior) behavior).getTopAndBottomOffset();
            int scrollProgress = Math.abs(offset);
            scrollHelper.notifyHeaderScroll(p, lastScrollState, headerViewHeight, scrollProgress);
        });
    }

    private void onViewReady() {
    }

    private void onConfigRefresh() {
    }

    private void onResumeRefresh() {
    }

    private void adjustHeaderHeight() {
        // The tag is a once-only flag, so later loads keep the first computed size.
        if (headerView.getTag() == null) {
            Context application = ServiceLocator.getApplication();
            float scale = 45 / 100f;
            // For a 2000 px screen the header becomes 900 px tall and headerMaxHeight is 900.
            int height = (int) (UtilsSize.getScreenHeight(application) * scale);
            headerView.setHeaderHeight(height);
            headerMaxHeight = height;
            int adCardOffset = UtilsSize.dpToPx(getContext(), 98);

            // The side ad card is placed 98 dp above the header bottom; at density 3 that is 294
            // px, giving a top margin of 606.
            int topMargin = height - adCardOffset;
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mFlAdRight.getLayoutParams();
            params.topMargin = topMargin;
            mFlAdRight.setLayoutParams(params);
            headerView.setTag(true);
        }
    }

    public void onHeaderItemClick(View v) {
        int id = v.getId();
        // The air-quality item opens the detail screen, and the three alert items open alerts at
        // indices 0, 1 and 2 respectively.
        if (id == R.id.tv_quality) {
            openAirQuality();
        } else if (id == R.id.tv_alert) {
            if (alertContents == null || alertContents.get(0) == null) {
                return;
            }
            showEarlyWarning(alertContents.get(0));
        }else if (id == R.id.tv_alert2) {
            if (alertContents == null || alertContents.get(1) == null) {
                return;
            }
            showEarlyWarning(alertContents.get(1));
        }else if (id == R.id.tv_alert3) {
            if (alertContents == null || alertContents.get(2) == null) {
                return;
            }
            showEarlyWarning(alertContents.get(2));
        }

    }

    private void showEarlyWarning(AlertBean.AlertContentBean alertContentBean) {
        // Casts the context to AppCompatActivity, so the host must be one.
        HomeEarlyWarningDialog dialog = new HomeEarlyWarningDialog((AppCompatActivity) getContext(), alertContentBean);
        dialog.show();
    }

    /**
     * Static accessors and handle methods let the anonymous scroll listener reach this fragment's
     * state and private methods by forwarding.
     */
    public static AppBarLayout getAppBarOf(HomeFragment fragment) {
        return fragment.appBarLayout;
    }

    @Override
    public void onDailyLoaded(double lng, double lat, DailyBean dailyBean) {
        // Each partial load is forwarded to WeatherDataCallbacks together with this fragment.
        WeatherDataCallbacks.onDailyLoaded(this,lng,lat,dailyBean);
    }

    @Override
    public void onMinutelyLoaded(double lng, double lat, MinutelyBean minutelyBean) {
        WeatherDataCallbacks.onMinutelyLoaded(this,lng,lat,minutelyBean);
    }

    @Override
    public void onRealTimeLoaded(double lng, double lat, RealTimeBean realTimeBean) {
        WeatherDataCallbacks.onRealTimeLoaded(this,lng,lat,realTimeBean);
    }

    @Override
    public void onHourlyLoaded(double lng, double lat, HourlyBean hourlyBean) {
        WeatherDataCallbacks.onHourlyLoaded(this,lng,lat,hourlyBean);
    }

    private int getMaxProbability(List<Float> probabilityList) {
        // Null or empty lists give 0, and so do lists whose values are all at or below 0.
        if (probabilityList == null || probabilityList.size() == 0) return 0;
        float maxProbabilityF = 0;
        for (Float p : probabilityList) {
            if (p > maxProbabilityF) {
                maxProbabilityF = p;
            }
        }
        // Truncates to a whole percent, so 0.456 becomes 45.
        return (int) (maxProbabilityF * 100);
    }

    public static int getPositionOf(HomeFragment fragment) {
        return fragment.position;
    }

    public static void handlePreScroll(HomeFragment fragment) {
        fragment.saveAppBarTop();
    }

    public static void handleStartScroll(HomeFragment fragment) {
        fragment.pauseAdRefresh();
    }

    public static void handleStopScroll(HomeFragment fragment) {
        fragment.updateHeaderVisibility();
    }

    public static void handleConfigLoaded(HomeFragment fragment) {
        fragment.onConfigRefresh();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindViews(View view) {
        // Today opens the 15-day screen at index 0 and tomorrow at index 1, each also recording a
        // tracking event.
        mTodayTomorrowView.setOnClickDayListener(new TodayTomorrowView.OnClickDayListener() {
            @Override
            public void onTodayClick() {
                FifteenDayActivity.open(getContext(), HomeFragment.this.getArea(), 0);
                HomeTracker.trackToday();
            }

            @Override
            public void onTomorrowClick() {
                FifteenDayActivity.open(getContext(), HomeFragment.this.getArea(), 1);
                HomeTracker.trackTomorrow();
            }
        });

        headerView.setOnChildClickListener(this::onHeaderItemClick);

        // Looked up by id here, so code that runs before bindViews sees a null app bar.
        appBarLayout = view.findViewById(R.id.app_bar);
        // In feed mode the child fragment "main" goes into fl_home_container, and offset changes
        // drive the header-scroll notifications.
        if (FeatureConfig.isFeedEnabled()) {
            FragmentManager fm = getChildFragmentManager();
            FragmentNavigator.showFragment(fm, R.id.fl_home_container, "main");
            offsetListener = (appBarLayout, verticalOffset) -> {
                if (scrollHelper == null || headerView == null) {
                    return;
                }
                if (verticalOffset != lastOffset) {
                    // Settled when the offset returns to 0, active otherwise.
                    if (verticalOffset == 0) {
                        scrollHelper.onScrollSettled();
                    } else {
                        scrollHelper.onScrollActive();
                    }
                }
                lastOffset = verticalOffset;
                int headerHeight = headerView.getHeight();
                int scrollProgress = Math.abs(verticalOffset);
                // State 0 while the header still shows, 1 once scrolled past it but short of the
                // full range, and 2 at the full range. With header 900 and range 1500, progress
                // 400 gives 0, 1000 gives 1 and 1500 gives 2.
                int state = 0;
                if (scrollProgress >= headerHeight && scrollProgress < appBarLayout.getTotalScrollRange()) {
                    state = 1;
                } else if (scrollProgress == appBarLayout.getTotalScrollRange()) {
                    state = 2;
                }

                // Identical position, state, height and progress mean nothing changed, so no
                // notification is sent.
                if (position == lastOffsetState[0]
                        && state == lastOffsetState[1]
                        && headerHeight == lastOffsetState[2]
                        && scrollProgress == lastOffsetState[3]) {
                    return;
                }

                lastOffsetState[0] = position;
                lastOffsetState[1] = state;
                lastOffsetState[2] = headerHeight;
                lastOffsetState[3] = scrollProgress;

                scrollHelper.notifyHeaderScroll(position, state, headerHeight, scrollProgress);

                // Keeps lastScrollState for the scroll-request listener, which reports it without
                // recomputing.
                if (lastScrollState == state) {
                    return;
                }
                // remember header scroll state
                lastScrollState = state;
            };
            appBarLayout.addOnOffsetChangedListener(offsetListener);
        }
        // Returns false so the coordinator still handles the gesture; up and cancel recompute
        // header visibility, which also reports sections and resumes ads.
        coordinator.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    scrollHelper.onTouchDown();
                    break;
                case MotionEvent.ACTION_MOVE:
                    scrollHelper.onTouchMove();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    updateHeaderVisibility();
                    break;
                default:
                    break;
            }
            return false;
        });

        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Set first so the weather results this refresh requests are accepted by
            // onWeatherLoaded.
            hasRefreshed = true;
            loadWeather();
            onConfigRefresh();
            refreshAds();
        });
        // Must exist before any scroll or touch callback, since pauseAdRefresh and
        // updateHeaderVisibility call it without a null check.
        adPresenter = new AdController(getView().findViewById(R.id.fl_ad_right));
        // Starts the first refresh, which is what sets hasRefreshed.
        smartRefreshLayout.autoRefresh();
    }

    private void initAdManager() {
        adManager = ServiceLocator.getInstance().createInstance(AdLoader.class);
        adListener = (pos, adData) -> {
            // Ad results arriving when the lifecycle is below CREATED are dropped.
            if (getLifecycle().getCurrentState().compareTo(Lifecycle.State.CREATED) < 0) {
                return;
            }
            applyForecastAd(pos, adData);
        };
        adManager.addListener(adListener);
    }

    private void applyForecastAd(int pos, AdData ad) {
        if (mLlWeatherForecastLayout == null) return;
        // The forecast ad is shown only for slot 0 while ads are enabled; any other slot, or ads
        // off, hides the layout, so a later slot-1 result hides a slot-0 ad.
        if (pos == 0 && ServiceLocator.getInstance().createInstance(IConfig.class).isAdEnable()) {
            mLlWeatherForecastLayout.setVisibility(View.VISIBLE);
            WeatherAdLoader loader = new WeatherAdLoader(ad);
            View adView = loader.createView(mLlWeatherForecastLayout);
            loader.load(adView);
        } else {
            mLlWeatherForecastLayout.setVisibility(View.GONE);
        }
    }

    private void onDaySelected(String date, ViewGroup container) {
    }

    private void refreshAds() {
        // Creates the loader on demand so a refresh before initAdManager still works.
        if (adManager == null) {
            initAdManager();
        }
        adManager.refresh();
    }
}
