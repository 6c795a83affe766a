package weather;

public class WeatherInfo {
	public String SKY;
	public String RAINFALL;
	/**
	 * Stays 0.0 when parsing fails, which looks the same as a real zero reading.
	 */
	public double TEMPERATURE;
	public double HUMIDITY;
}
