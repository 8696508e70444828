/*
 * Shows one day of the daily forecast. open passes the area and a day index, and onCreate reads
 * the cached daily forecast for the area's address through WeatherCache. It then shows that day's
 * date, temperature range and sky condition.
 */
package com.weather.app.main.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.weather.app.R;
import com.weather.app.bean.Area;
import com.weather.app.bean.DailyBean;

import i.q.a.i.ServiceLocator;
import i.q.a.i.p.WeatherCache;
import i.q.a.i.s.SkyconUtils;

/**
 * The forecast of one day of an area, read from the weather last loaded for it.
 */
public class FifteenDayActivity extends AppCompatActivity {
    private static final String KEY_AREA = "area";
    private static final String KEY_DAY = "day";

    public static void open(Context context, Area area, int day) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, FifteenDayActivity.class);
        intent.putExtra(KEY_AREA, area);
        intent.putExtra(KEY_DAY, day);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fifteen_day);
        // open must be given a non-null area: without it this cast yields null and getAddress
        // below throws.
        Area area = (Area) getIntent().getSerializableExtra(KEY_AREA);
        // A missing day extra means index 0, the first entry of the forecast.
        int day = getIntent().getIntExtra(KEY_DAY, 0);
        ((TextView) findViewById(R.id.tv_fifteen_address)).setText(area.getAddress());
        // The lookup uses the address, not the code, as its key.
        DailyBean daily = ServiceLocator.getInstance().createInstance(WeatherCache.class).getDaily(area.getAddress());
        // Nothing more to show until the area's weather was loaded once, or past its last day.
        if (daily == null || daily.getTemperature() == null || day >= daily.getTemperature().size()) {
            return;
        }
        // With day 2 and a temperature list of 15 entries, the third entry is shown. With day 15
        // or more, the check above stops the page after the address.
        DailyBean.TemperatureBean temperature = daily.getTemperature().get(day);
        ((TextView) findViewById(R.id.tv_fifteen_date)).setText(temperature.getDate());
        ((TextView) findViewById(R.id.tv_fifteen_temp)).setText(getString(R.string.weather_temperature_range,
                (int) temperature.getMin(), (int) temperature.getMax()));
        // skycon is checked on its own because it may be shorter than temperature; when it is, the
        // sky line and icon keep their layout defaults.
        if (daily.getSkycon() != null && day < daily.getSkycon().size()) {
            SkyconUtils.Info info = SkyconUtils.getInfo(daily.getSkycon().get(day).getValue());
            ((TextView) findViewById(R.id.tv_fifteen_skycon)).setText(info.getText(true));
            ((ImageView) findViewById(R.id.iv_fifteen_skycon)).setImageResource(info.getIcon());
        }
    }
}
