package com.solviren.android.weather.marshalling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.weather.model.WeatherForecast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherForecastUnmarshallerTest {

    @Test
    public void takesTodaysLowAndHigh() throws Exception {
        WeatherForecast forecast = WeatherForecastUnmarshaller.INSTANCE.unmarshal(
                "{\"forecasts\":[{\"min_temp\":-3,\"max_temp\":7},{\"min_temp\":1,\"max_temp\":9}]}");
        assertEquals(Integer.valueOf(-3), forecast.getLowTemperature());
        assertEquals(Integer.valueOf(7), forecast.getHighTemperature());
    }

    @Test
    public void aHighThatHasPassedStaysNull() throws Exception {
        WeatherForecast forecast = WeatherForecastUnmarshaller.INSTANCE.unmarshal(
                "{\"forecasts\":[{\"min_temp\":4,\"max_temp\":null}]}");
        assertEquals(Integer.valueOf(4), forecast.getLowTemperature());
        assertNull(forecast.getHighTemperature());
    }

    @Test(expected = UnmarshallingException.class)
    public void aResponseWithoutForecastsIsRejected() throws Exception {
        WeatherForecastUnmarshaller.INSTANCE.unmarshal("{\"metadata\":{}}");
    }
}
