/*
 * Tests the weather tab of the main screen against the local test server, whose weather files are
 * named by a "lng_lat" code, with Geocoder replaced by ChinaGeocoder. A test either saves a city
 * to CityStore before starting, so the page loads that city's file, or saves none, so the tab asks
 * for location permission. startWeatherTab keeps the activity controller, so close can tear the
 * activity down after each test. The helpers wait for the tab, then its HomeFragment with a view,
 * then a non-empty temperature, because loading finishes later.
 */
package com.weather.app.main.home

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.config.SceneConfigApi
import app.host.factory.AppFactory
import app.location.permission.LocationPermissionHelper
import cm.lib.utils.UtilsMMkv
import cm.lib.utils.UtilsPermissions
import cm.logic.utils.UtilsPermission
import com.weather.app.R
import com.weather.app.bean.Area
import com.weather.app.main.air.AirQualityActivity
import com.weather.app.main.dialog.MainAdDialog
import com.weather.host.app.main.MainActivity
import com.weather.host.app.texts
import i.q.a.i.ServiceLocator
import i.q.a.i.f.CityStore
import i.q.a.i.p.WeatherCache
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.TestServer
import testsupport.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ChinaGeocoder::class])
class WeatherTabTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun up() {
            TestServer.start()
            // The resource JSON is served under the code that the Beijing city uses.
            val beijing = WeatherTabTest::class.java.getResource("/com/weather/app/beijing_weather.json")!!.readText()
            TestServer.put("weather/116.40_39.90.json", beijing)
            // Shanghai: no rain in the next two hours.
            val shanghai = JSONObject(beijing)
            // The copy differs only in minutely.probability, set to all zeros, and is served under
            // the Shanghai code.
            shanghai.getJSONObject("minutely").put("probability", JSONArray("[0, 0, 0]"))
            TestServer.put("weather/121.47_31.23.json", shanghai.toString())
        }
    }

    /**
     * startWeatherTab sets this. It stays null in a test that never starts the screen, which is
     * why close uses safe calls.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun agreePolicy() {
        UtilsPermissions.setUserAgreePolicy(true)
        // A permission dialog left open by an earlier test would hold back this test's one.
        UtilsPermission.isPermissionDialogShowing = false
    }

    /** Hands the cloud config's video flag to the config manager, which outlives a test. */
    private fun videoFlag(on: Boolean) {
        // The JSON has the same shape as the served config, with only ks_video_enable set.
        AppFactory.getSharedInstance().createInstance(SceneConfigApi::class.java)
            .parseConfig(JSONObject("{\"config\": {\"ks_video_enable\": $on}}"))
    }

    @After
    fun close() {
        // The refusal test also calls this midway. The controller is then replaced by the second
        // start, so the after-hook closes the newer activity.
        controller?.pause()?.stop()?.destroy()
    }

    private fun startWeatherTab(): WeatherFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        // The weather fragment is added after setup returns, so the test waits for it.
        waitUntil { activity.supportFragmentManager.fragments.any { it is WeatherFragment } }
        return activity.supportFragmentManager.fragments.filterIsInstance<WeatherFragment>().first()
    }

    private fun homeOf(tab: WeatherFragment): HomeFragment {
        waitUntil { tab.childFragmentManager.fragments.any { it is HomeFragment && it.view != null } }
        return tab.childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
    }

    /** Waits until the page shows a loaded temperature. */
    private fun loaded(tab: WeatherFragment): HomeFragment {
        val home = homeOf(tab)
        // An empty temperature means not yet loaded. The server failure test relies on it staying
        // empty.
        waitUntil { home.headerView.findViewById<TextView>(R.id.tv_temperature)!!.text.isNotEmpty() }
        return home
    }

    private fun saveCity(code: String, address: String, lng: Double, lat: Double) {
        // The code doubles as the name of the weather file on the server. "100.00_20.00" has no
        // file, so that city's request fails.
        ServiceLocator.getInstance().createInstance(CityStore::class.java).saveCity(Area(code, address, lng, lat))
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id)!!.text.toString()

    private fun permissionDialog(): AlertDialog {
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun withoutSavedCityTheDeviceLocationIsShown() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(LocationManager::class.java)
        // GPS is enabled with a fresh last known fix at the Beijing coordinates. Once permission
        // is granted, the page can place the device there, and ChinaGeocoder names that place.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            longitude = 116.40
            latitude = 39.90
            time = System.currentTimeMillis()
        })

        val tab = startWeatherTab()
        val dialog = permissionDialog()
        // The dialog must show a line about the location permission.
        assertTrue(dialog.window!!.decorView.texts().any { it.contains("· 位置权限：") })
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller!!.get()
        // The request the shadow recorded is answered by granting the permission and calling
        // onRequestPermissionsResult by hand.
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        val home = loaded(tab)

        // The address is ChinaGeocoder's locality followed by its sub-locality.
        assertEquals("北京市东城区", home.area.address)
        assertEquals("北京市东城区", text(home.headerView, R.id.tv_address))
        // The tab title joins the sky condition and the temperature.
        assertEquals("晴 23℃", text(tab.requireView(), R.id.tv_weather_title))
        val icon = tab.requireView().findViewById<ImageView>(R.id.iv_weather_icon)!!.drawable
        assertEquals(R.drawable.ic_weather_clear, shadowOf(icon).createdFromResId)
    }

    @Test
    fun refusingLocationCountsADenialAndThenOnlyTheHintShows() {
        startWeatherTab()
        // Refusing stores a denial count of 1 in MMKV.
        permissionDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, UtilsMMkv.getInt(LocationPermissionHelper.LOCATION_DENIED_COUNT_KEY))
        // The first activity is closed and recorded dialogs are cleared, so the checks below see
        // only what the second start produces.
        close()
        ShadowDialog.reset()

        val tab = startWeatherTab()

        // With one denial recorded, the second start shows no dialog, toasts the hint, adds no
        // HomeFragment and shows the empty view.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("未开启定位权限，无法获取当地天气", ShadowToast.getTextOfLatestToast())
        assertTrue(tab.childFragmentManager.fragments.none { it is HomeFragment })
        assertEquals(View.VISIBLE, tab.requireView().findViewById<View>(R.id.tv_weather_empty)!!.visibility)
    }

    @Test
    fun savedCityPageShowsItsWeather() {
        saveCity("116.40_39.90", "北京市东城区", 116.40, 39.90)

        val home = loaded(startWeatherTab())

        val header = home.headerView
        // The header values come from the Beijing JSON.
        assertEquals("23℃", text(header, R.id.tv_temperature))
        assertEquals("晴", text(header, R.id.tv_skycon))
        assertEquals("空气优 45", text(header, R.id.tv_quality))
        assertEquals("北京市气象台发布道路结冰黄色预警", text(header, R.id.tv_alert2))
        assertEquals(View.GONE, header.findViewById<View>(R.id.tv_alert3)!!.visibility)
        assertEquals("未来两小时降水概率45%", home.tv2hoursProbability.text.toString())
        // The probability text is saved in the default SharedPreferences under the city code
        // followed by "-loc_max_probability".
        assertEquals("未来两小时降水概率45%", PreferenceManager.getDefaultSharedPreferences(home.requireContext())
            .getString("116.40_39.90-loc_max_probability", null))
        assertEquals("-5~6℃", text(home.mTodayTomorrowView, R.id.tv_today_temp))
        assertEquals("多云", text(home.mTodayTomorrowView, R.id.tv_tomorrow_skycon))
        // The hourly strip holds 24 children starting at 10:00, and the daily list holds 15.
        val hours = (home.recyclerOneDay.getChildAt(0) as LinearLayout)
        assertEquals(24, hours.childCount)
        assertEquals("10:00", text(hours.getChildAt(0), R.id.tv_hour_time))
        val days = home.mLl15daysLayout.getChildAt(0) as LinearLayout
        assertEquals(15, days.childCount)
        assertEquals("2026-12-30", text(days.getChildAt(14), R.id.tv_day_date))
        assertEquals("弱", text(home.mLlLifeIndexLayout, R.id.tv_index_ultraviolet))
        assertEquals("35%", text(home.mLlLifeIndexLayout, R.id.tv_index_humidity))
        // The city list saved in MMKV under "weather_cities" keeps the raw 23.7, while the header
        // shows 23℃.
        val saved = JSONArray(UtilsMMkv.getString("weather_cities")).getJSONObject(0)
        assertEquals(23.7, saved.getDouble("temperature"), 0.01)
        assertEquals("CLEAR_DAY", saved.getString("weather"))
        // The daily cache is keyed by address and holds 15 entries.
        val cached = ServiceLocator.getInstance().createInstance(WeatherCache::class.java).getDaily("北京市东城区")
        assertEquals(15, cached!!.temperature.size)
    }

    @Test
    fun noRainHidesTheLineAndSavesTheMessage() {
        saveCity("121.47_31.23", "上海市黄浦区", 121.47, 31.23)

        val home = loaded(startWeatherTab())

        // Zero probabilities hide the rain line, but the "no rain" message is still saved under
        // the city's key.
        assertEquals(View.GONE, home.tv2hoursProbability.visibility)
        assertEquals("未来两小时不会下雨", PreferenceManager.getDefaultSharedPreferences(home.requireContext())
            .getString("121.47_31.23-loc_max_probability", null))
    }

    @Test
    fun serverFailureToastsAndStopsTheRefresh() {
        // The server has no file for this code, so loading fails.
        saveCity("100.00_20.00", "无数据的地方", 100.0, 20.0)

        val home = homeOf(startWeatherTab())
        waitUntil { ShadowToast.getTextOfLatestToast() == "天气数据获取失败..." }
        waitUntil { !home.smartRefreshLayout.isRefreshing }

        // After the failure the temperature stays empty and the coordinator stays invisible.
        assertEquals("", text(home.headerView, R.id.tv_temperature))
        assertEquals(View.INVISIBLE, home.coordinator.visibility)
    }

    @Test
    fun tappingAnAlertOpensItsWarning() {
        saveCity("116.40_39.90", "北京市东城区", 116.40, 39.90)
        val home = loaded(startWeatherTab())

        home.headerView.findViewById<View>(R.id.tv_alert2)!!.performClick()

        // Clicking the alert shows a dialog with that alert's title and content.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("北京市气象台发布道路结冰黄色预警", text(dialog.window!!.decorView, R.id.tv_warning_title))
        assertTrue(text(dialog.window!!.decorView, R.id.tv_warning_content).startsWith("预计今天夜间"))
    }

    @Test
    fun tappingTheQualityOpensAirQuality() {
        saveCity("116.40_39.90", "北京市东城区", 116.40, 39.90)
        val home = loaded(startWeatherTab())

        home.headerView.findViewById<View>(R.id.tv_quality)!!.performClick()

        // Clicking the quality label starts AirQualityActivity, and the intent is replayed to
        // check what that screen shows.
        val intent = shadowOf(controller!!.get()).nextStartedActivity
        val air = Robolectric.buildActivity(AirQualityActivity::class.java, intent).setup().get()
        assertEquals("北京市东城区", text(air.window.decorView, R.id.tv_air_address))
        assertEquals("45", text(air.window.decorView, R.id.tv_air_aqi))
        assertEquals("优", text(air.window.decorView, R.id.tv_air_desc))
        assertEquals("18", text(air.window.decorView, R.id.tv_pm25))
        assertTrue(text(air.window.decorView, R.id.tv_air_update_time).endsWith("更新"))
    }

    @Test
    fun tappingTodayOrTomorrowOpensThatDay() {
        saveCity("116.40_39.90", "北京市东城区", 116.40, 39.90)
        val home = loaded(startWeatherTab())
        val activity = shadowOf(controller!!.get())

        // Each click starts FifteenDayActivity for its own day, and each intent is taken off the
        // queue right after its click.
        home.mTodayTomorrowView.findViewById<View>(R.id.ll_today)!!.performClick()
        val today = Robolectric.buildActivity(FifteenDayActivity::class.java, activity.nextStartedActivity).setup().get()
        home.mTodayTomorrowView.findViewById<View>(R.id.ll_tomorrow)!!.performClick()
        val tomorrow = Robolectric.buildActivity(FifteenDayActivity::class.java, activity.nextStartedActivity).setup().get()

        assertEquals("2026-12-16", text(today.window.decorView, R.id.tv_fifteen_date))
        assertEquals("-5~6℃", text(today.window.decorView, R.id.tv_fifteen_temp))
        assertEquals("2026-12-17", text(tomorrow.window.decorView, R.id.tv_fifteen_date))
        assertEquals("多云", text(tomorrow.window.decorView, R.id.tv_fifteen_skycon))
    }

    @Test
    fun adsShowNothingAndTheFeedModuleIsAbsent() {
        videoFlag(true)
        saveCity("116.40_39.90", "北京市东城区", 116.40, 39.90)
        val home = loaded(startWeatherTab())

        // No main ad may show, and both the forecast block and the right ad view are gone.
        assertFalse(MainAdDialog.canShow())
        assertEquals(View.GONE, home.mLlWeatherForecastLayout.visibility)
        assertEquals(View.GONE, home.mFlAdRight.visibility)
        // The video flag is on: the feed layout, with nothing in its container.
        assertEquals(0, home.requireView().findViewById<FrameLayout>(R.id.fl_home_container)!!.childCount)
        // Nothing is added under the "main" tag.
        assertNull(home.childFragmentManager.findFragmentByTag("main"))
    }

    @Test
    fun videoFlagOffGivesThePageWithoutFeed() {
        videoFlag(false)
        // finally turns the flag back on even if an assertion fails, so later tests in the same
        // process see it on.
        try {
            saveCity("116.40_39.90", "北京市东城区", 116.40, 39.90)

            val home = loaded(startWeatherTab())

            // With the flag off the page has no feed container at all. With it on, the container
            // exists but stays empty.
            assertNull(home.requireView().findViewById<View>(R.id.fl_home_container))
        } finally {
            videoFlag(true)
        }
    }
}
