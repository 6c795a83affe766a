// Stand-in for the forecast service (ForecastGrib): answers from a data file of observations.
package forecast;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import com.sun.net.httpserver.HttpServer;

public class ForecastServer {
	public static HttpServer start(int port, String dataFile) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			Map<String, String> query = new HashMap<>();
			for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
				String[] kv = pair.split("=", 2);
				query.put(kv[0], kv.length > 1 ? kv[1] : "");
			}
			String key = query.get("base_date") + " " + query.get("base_time") + " " + query.get("nx") + " " + query.get("ny") + " ";
			// 실제 서비스처럼 category 알파벳 순으로 나열한다
			Map<String, String> items = new TreeMap<>();
			for (String line : Files.readAllLines(Paths.get(dataFile))) {
				if (line.startsWith(key)) {
					String[] field = line.split(" ");
					items.put(field[4], field[5]);
				}
			}
			// This stub writes only category and obsrValue for each item and no header, while the
			// real service's response also carries a result header and each item's date, time and
			// grid.
			StringBuilder xml = new StringBuilder("<response><body><items>");
			items.forEach((category, value) -> xml.append("<item><category>" + category + "</category><obsrValue>" + value + "</obsrValue></item>"));
			byte[] body = xml.append("</items></body></response>").toString().getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]), args[1]);
	}
}
