/*
 * Prints sky, rainfall, temperature and humidity for the date and time arguments, or a message
 * when getWeatherInfo returns null.
 */
import weather.WeatherAPI;
import weather.WeatherInfo;

// 사용법: WeatherExample yyyymmdd hhmm
public class WeatherExample {
	public static void main(String[] args) {
		WeatherInfo info = new WeatherAPI().getWeatherInfo(args[0], args[1]);
		if (info == null) {
			System.out.println("관측값 없음");
			return;
		}
		System.out.println(info.SKY + " " + info.RAINFALL + " " + info.TEMPERATURE + " " + info.HUMIDITY);
	}
}
