/*
 * Stand-in for the weather API's server: a small local HTTP server that answers the
 * current-weather path (GET /data/2.5/weather?lat=..&lon=..&appid=..) in the API's JSON shape,
 * computed from the coordinates it is given (sunrise and sunset from the sun's position for the
 * day; temperature, weather type and wind from the coordinates). A missing or wrong key gets the
 * API's 401, missing or bad coordinates its 400.
 * Start: java stubs/weather/WeatherServer.java PORT KEY
 * then run the app with -Dweather.base_url=http://127.0.0.1:PORT/ -Dweather.api_key=KEY
 */
package weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class WeatherServer {
    private static final String[] TYPES = {"Clear", "Clouds", "Rain", "Drizzle", "Thunderstorm", "Snow", "Mist"};

    private WeatherServer() {
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("weather server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts the server on the loopback address (port 0 picks a free one); the key is the one it accepts. */
    public static HttpServer start(int port, String key) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/data/2.5/weather", exchange -> answer(exchange, key));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, String key) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        if (!key.equals(query.get("appid"))) {
            send(exchange, 401, "{\"cod\":401,\"message\":\"Invalid API key.\"}");
            return;
        }
        double lat;
        double lon;
        try {
            // Only lat and lon place the request, so a query by city name (q) gets 400 here, while
            // the real API answers it.
            lat = Double.parseDouble(query.get("lat"));
            lon = Double.parseDouble(query.get("lon"));
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"cod\":\"400\",\"message\":\"wrong latitude or longitude\"}");
            return;
        }
        if (Math.abs(lat) > 90 || Math.abs(lon) > 180) {
            send(exchange, 400, "{\"cod\":\"400\",\"message\":\"wrong latitude or longitude\"}");
            return;
        }
        // The units and lang parameters are ignored, so temperatures are always in kelvin, the
        // real API's default, whereas the real API gives Celsius or Fahrenheit for units=metric or
        // imperial.
        send(exchange, 200, weatherJson(lat, lon, LocalDate.now(ZoneOffset.UTC)));
    }

    /** The current-weather answer for a place on a (UTC) day. */
    static String weatherJson(double lat, double lon, LocalDate day) {
        // Sun's declination for the day and the hour angle of sunrise; polar day and night clamp.
        double declination = Math.toRadians(-23.44 * Math.cos(Math.toRadians(360.0 / 365 * (day.getDayOfYear() + 10))));
        double cosHour = -Math.tan(Math.toRadians(lat)) * Math.tan(declination);
        double halfDayHours = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosHour)))) / 15;
        long noon = day.atStartOfDay().toEpochSecond(ZoneOffset.UTC) + Math.round((12 - lon / 15) * 3600);
        long sunrise = noon - Math.round(halfDayHours * 3600);
        long sunset = noon + Math.round(halfDayHours * 3600);
        double celsius = 30 - 0.6 * Math.abs(lat) + 5 * (halfDayHours - 6) / 6;
        String type = TYPES[(int) (Math.abs(Math.round(lat * 10) + Math.round(lon * 10)) % TYPES.length)];
        // The country is always ZZ and the name is the coordinates, where the real API gives the
        // place's country code and name; fields the real answer carries, such as id, dt, timezone
        // and each weather entry's description and icon, are absent here.
        return String.format(Locale.ROOT,
                "{\"coord\":{\"lon\":%s,\"lat\":%s},\"weather\":[{\"main\":\"%s\"}],"
                        + "\"main\":{\"temp\":%.2f,\"temp_min\":%.2f,\"temp_max\":%.2f,\"pressure\":%d,\"humidity\":%d},"
                        + "\"visibility\":%d,\"wind\":{\"speed\":%.2f},"
                        + "\"sys\":{\"country\":\"ZZ\",\"sunrise\":%d,\"sunset\":%d},"
                        + "\"name\":\"%.2f %.2f\",\"cod\":200}",
                lon, lat, type, celsius + 273.15, celsius + 271.15, celsius + 275.15,
                1013 - (int) Math.round(Math.abs(lat) / 10), 40 + (int) Math.round(Math.abs(lat) / 2),
                type.equals("Mist") ? 2000 : 10000, 1 + Math.abs(lon) % 10,
                sunrise, sunset, lat, lon);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
