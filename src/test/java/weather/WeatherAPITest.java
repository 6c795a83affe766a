/*
 * Runs the stub forecast server on a free port as the JVM's HTTP proxy, so WeatherAPI is answered
 * from stubs/observations.txt, then checks parsed fields and null results.
 */
package weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

import forecast.ForecastServer;

public class WeatherAPITest {
	@BeforeClass
	public static void startForecastServer() throws Exception {
		// Port 0 lets the system choose a free port, which is read back from the bound address.
		int port = ForecastServer.start(0, "stubs/observations.txt").getAddress().getPort();
		// As the proxy, the stub receives plain http requests whatever their host.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@Test
	public void readsTheObservationOfTheHour() {
		WeatherAPI api = new WeatherAPI();
		WeatherInfo info = api.getWeatherInfo("20261212", "1437");
		assertEquals("구름많음", info.SKY);
		assertEquals("비", info.RAINFALL);
		assertEquals(3.5, info.TEMPERATURE, 1e-6);
		assertEquals(80, info.HUMIDITY, 1e-6);
		// The position overload at 1400 is expected to match the 1437 reading.
		WeatherInfo byPosition = api.getWeatherInfo("20261212", "1400", 35.1, 129.0);
		assertEquals(info.SKY, byPosition.SKY);
		assertEquals(info.TEMPERATURE, byPosition.TEMPERATURE, 1e-6);
	}

	@Test
	public void unknownCodesAndMissingObservations() {
		WeatherAPI api = new WeatherAPI();
		WeatherInfo unknown = api.getWeatherInfo("20261212", "1500");
		assertEquals("확인안됨", unknown.SKY);
		assertEquals("확인안됨", unknown.RAINFALL);
		assertNull(api.getWeatherInfo("20261212", "1"));
		// T1H가 빠진 응답
		assertNull(api.getWeatherInfo("20261212", "1600"));
	}
}
