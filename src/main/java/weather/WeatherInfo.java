package weather;

public class WeatherInfo {
	public String SKY;
	public String RAINFALL;
	/**
	 * Always a parsed reading: when parsing fails, WeatherAPI returns null instead.
	 */
	public double TEMPERATURE;
	public double HUMIDITY;
}
