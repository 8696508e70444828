/*
 * Replaces Android's Geocoder under Robolectric in any test that names it in its @Config shadows.
 * The constructor does nothing. getFromLocation ignores maxResults and always returns exactly one
 * Address, with fixed locality and sub-locality, carrying back the coordinates it was given.
 */
package com.weather.app.main.home

import android.content.Context
import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/**
 * Test shadow of Android's Geocoder: every location lies in 北京市东城区.
 */
@Implements(Geocoder::class)
class ChinaGeocoder {
    @Implementation
    fun __constructor__(context: Context, locale: Locale) {
    }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.CHINA).apply {
            locality = "北京市"
            subLocality = "东城区"
            this.latitude = latitude
            this.longitude = longitude
        })
}
