package weather;

import java.io.InputStream;
import java.net.URL;

import org.apache.cxf.helpers.IOUtils;
import org.apache.cxf.io.CachedOutputStream;

import xml.XMLParser;

public class WeatherAPI {
	private static String restClient(String yyyymmdd, String hhmm) throws Exception {
		String addr = "http://newsky2.kma.go.kr/service/SecndSrtpdFrcstInfoService/ForecastGrib?ServiceKey=";
	    String serviceKey = "YOUR_SERVICE_KEY";

	    String parameter = "";
	    parameter += "&" + "base_date=" + yyyymmdd;
	    parameter += "&" + "base_time=" + hhmm;
	    // The grid is always nx=66, ny=101, whatever the caller passes.
	    parameter += "&" + "nx=" + 66;
	    parameter += "&" + "ny=" + 101;
	    addr += serviceKey + parameter;
	    
	    URL url = new URL(addr);
	    CachedOutputStream bos = new CachedOutputStream();
	    try (InputStream in = url.openStream()) {
	    	IOUtils.copy(in, bos);
	    }
	    // The whole body is buffered and the stream closed before the text is read from it.
	    bos.close();
	    
	    return bos.getOut().toString();
	}
	private WeatherInfo parsingInfo(String xml) {	// 스트링으로 넘어온 결과값 데이터에서 필요한 데이터값 뽑아내기
		WeatherInfo info = new WeatherInfo();
		XMLParser parser = new XMLParser();
		// XPath indices are 1-based and positional, so each field depends on the response listing
		// its items in exactly this order.
		String xpath_Sky = "/response/body/items/item[5]/obsrValue";
        String xpath_Rainfall = "/response/body/items/item[2]/obsrValue";
        String xpath_Temperature = "/response/body/items/item[6]/obsrValue";
        String xpath_Humidity = "/response/body/items/item[3]/obsrValue";
        
        // A single try covers every field, so one failed parse leaves that field and all later
        // ones unset, and null comes back instead of the WeatherInfo.
        try{
        	String tmpSky = parser.getValue(xml, xpath_Sky); 
        	
        	switch(Integer.parseInt(tmpSky)){
        	case 1:
        		info.SKY = "맑음";
        		break;
        	case 2:
        		info.SKY = "구름조금";
        		break;
        	case 3:
        		info.SKY = "구름많음";
        		break;
        	case 4:
        		info.SKY = "흐림";
        		break;
        	// Any code outside the mapped range becomes "확인안됨" instead of throwing.
        	default :
         		info.SKY = "확인안됨";
         		break;
        	}
			String tmpfall = parser.getValue(xml, xpath_Rainfall);
        	switch(Integer.parseInt(tmpfall)){
        	case 0:
        		info.RAINFALL = "없음";
        		break;
        	case 1:
        		info.RAINFALL = "비";
        		break;
        	case 2:
        		info.RAINFALL = "진눈개비";
        		break;
        	case 3:
        		info.RAINFALL = "눈";
        		break;
        	default :
         		info.RAINFALL = "확인안됨";
         		break;
        	}
			String tmptemp = parser.getValue(xml, xpath_Temperature);
			info.TEMPERATURE = Float.parseFloat(tmptemp);
			String tmphumi = parser.getValue(xml, xpath_Humidity);
			info.HUMIDITY = Float.parseFloat(tmphumi);
			
		} catch (Exception e) {
				e.printStackTrace();
				return null;
		}
		return info;
	}
	
	public WeatherInfo getWeatherInfo(String yyyymmdd, String hhmm) {
		WeatherInfo getinfo = new WeatherInfo();
		try {
			// Only the hour is kept and the minutes are forced to "00", so "1437" is requested as
			// base_time "1400". A value shorter than two characters throws, and null
			// comes back.
			String hh = hhmm.substring(0,2);
			hh += "00";
			String xml = restClient(yyyymmdd, hh);
			getinfo = parsingInfo(xml);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return getinfo;
	}

	// 좌표 인자는 사용되지 않으며 요청은 고정된 격자(nx=66, ny=101)로 보낸다
	public WeatherInfo getWeatherInfo(String yyyymmdd, String hhmm, double latitude, double longitude) {
		WeatherInfo getinfo = new WeatherInfo();
		try {
			String hh = hhmm.substring(0,2);
			hh += "00";
			String xml = restClient(yyyymmdd, hh);
			getinfo = parsingInfo(xml);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return getinfo;
	}
}
