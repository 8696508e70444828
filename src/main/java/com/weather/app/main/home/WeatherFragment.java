/*
 * Runs the weather tab. A ViewPager shows one HomeFragment per entry of areas. The list comes from
 * the cities CityStore holds or, when there are none, from one area built from the device's last
 * known location after the location permission is requested. Locating reads the providers on the
 * main thread and resolves the address on a new thread. It posts the result back, where showAreas
 * replaces the list and refreshes the pager. Pages report their sky condition through
 * updateWeatherHeader, which only the page on screen may change.
 */
package com.weather.app.main.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weather.app.R;
import com.weather.app.bean.Area;

import app.location.permission.LocationPermissionHelper;
import i.q.a.i.ServiceLocator;
import i.q.a.i.f.CityStore;
import kotlin.Unit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The weather tab: a page per saved city, or, with none saved, the city of the device's location.
 * Its header shows the sky condition of the current page.
 */
@Route(path = "/weather/WeatherFragment")
public class WeatherFragment extends Fragment {
    /**
     * The pager's backing list: getItem and getCount read it. It must change only on the main
     * thread, followed by notifyDataSetChanged, as showAreas does.
     */
    private final List<Area> areas = new ArrayList<>();
    private ImageView ivWeatherIcon;
    private TextView tvWeatherTitle;
    private TextView tvEmpty;
    private ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_weather, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivWeatherIcon = view.findViewById(R.id.iv_weather_icon);
        tvWeatherTitle = view.findViewById(R.id.tv_weather_title);
        tvEmpty = view.findViewById(R.id.tv_weather_empty);
        viewPager = view.findViewById(R.id.weather_pager);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen, and the others
        // stay merely started.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The position given here is the one a page must pass to updateWeatherHeader for
                // its header to be shown.
                return HomeFragment.newInstance(position, areas.get(position));
            }

            @Override
            public int getCount() {
                return areas.size();
            }
        });
        List<Area> cities = ServiceLocator.getInstance().createInstance(CityStore.class).getCities();
        if (cities.isEmpty()) {
            // The helper calls back only on a grant; otherwise the hint stays.
            LocationPermissionHelper.INSTANCE.requestLocationPermission(getActivity(), (granted, grantList, deniedList) -> {
                locate();
                return Unit.INSTANCE;
            });
        } else {
            showAreas(cities);
        }
    }

    /**
     * Shows icon and title when position is the page on screen.
     */
    public void updateWeatherHeader(int icon, String title, int position) {
        // A page that is not on screen changes nothing, and neither does a call before
        // onViewCreated. With the pager on position 1, a call for position 0 is dropped.
        if (viewPager == null || position != viewPager.getCurrentItem()) {
            return;
        }
        ivWeatherIcon.setImageResource(icon);
        tvWeatherTitle.setText(title);
    }

    private void showAreas(List<Area> list) {
        areas.clear();
        areas.addAll(list);
        // The adapter is set in onViewCreated, so showAreas must not run before it.
        viewPager.getAdapter().notifyDataSetChanged();
        // The hint shows only for an empty list; with one or more areas it is gone.
        tvEmpty.setVisibility(areas.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes the newest last known location of the enabled providers; the address is looked up on
     * a worker thread.
     */
    @SuppressLint("MissingPermission")
    private void locate() {
        // The worker thread holds the application context rather than the fragment's own, so the
        // fragment is not kept past its life.
        Context context = requireContext().getApplicationContext();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        // getProviders(true) lists only enabled providers; with none enabled, location stays null.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            // The newer fix wins: a fix with time 2000 replaces one with time 1000, whichever
            // providers they come from.
            if (last != null && (location == null || last.getTime() > location.getTime())) {
                location = last;
            }
        }
        if (location == null) {
            // With no fix from any provider, the hint switches to the no-location text and no area
            // is added.
            tvEmpty.setText(R.string.weather_no_location);
            return;
        }
        // The lambda needs an effectively final variable, and location is reassigned in the loop,
        // so its value is copied into found.
        Location found = location;
        Handler handler = new Handler(Looper.getMainLooper());
        // Geocoder lookups can block on the network, so buildArea runs off the main thread.
        new Thread(() -> {
            Area area = buildArea(context, found);
            handler.post(() -> {
                // isAdded skips the update once the fragment has been detached by the time the
                // address arrives.
                if (isAdded()) {
                    showAreas(Collections.singletonList(area));
                }
            });
        }).start();
    }

    /**
     * The address is the city and district the Geocoder gives, else its first address line, else
     * the coordinates; the code is "lng_lat" to two decimals.
     */
    private static Area buildArea(Context context, Location location) {
        double lng = location.getLongitude();
        double lat = location.getLatitude();
        String address = null;
        try {
            // Locale.CHINA asks for names in Chinese, and 1 limits the answer to a single address.
            List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(lat, lng, 1);
            if (found != null && !found.isEmpty()) {
                Address first = found.get(0);
                // City and district are joined with nothing between them. If both are null the
                // name is empty and the first address line is used instead, which may itself be
                // null.
                String name = (first.getLocality() == null ? "" : first.getLocality())
                        + (first.getSubLocality() == null ? "" : first.getSubLocality());
                address = name.isEmpty() ? first.getAddressLine(0) : name;
            }
        } catch (IOException e) {
            // No address service: the coordinates stand for the place.
        }
        if (address == null) {
            // Locale.US keeps a dot as the decimal sign: 120.1551 and 30.2741 become
            // "120.16,30.27".
            address = String.format(Locale.US, "%.2f,%.2f", lng, lat);
        }
        // The code rounds the same way with an underscore, "120.16_30.27", so points that round to
        // the same hundredth of a degree get the same code.
        return new Area(String.format(Locale.US, "%.2f_%.2f", lng, lat), address, lng, lat);
    }
}
