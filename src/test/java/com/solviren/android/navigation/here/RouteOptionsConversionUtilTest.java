package com.solviren.android.navigation.here;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.here.sdk.core.CountryCode;
import com.here.sdk.core.LanguageCode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

/** The language and countries a HERE route request is made with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteOptionsConversionUtilTest {

    private final Locale mDefaultLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(mDefaultLocale);
    }

    @Test
    public void spanishOfACountryWithoutItsOwnCodeGetsTheSpanishDefault() {
        Locale.setDefault(new Locale("es", "AR"));
        assertEquals(LanguageCode.ES_MX, RouteOptionsConversionUtil.getLanguageCode(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void anUnknownCountryCodeGivesNoCountry() {
        assertEquals(CountryCode.USA, RouteOptionsConversionUtil.hereLanguageCodeForAddress("US"));
        assertNull(RouteOptionsConversionUtil.hereLanguageCodeForAddress("XX"));
    }
}
