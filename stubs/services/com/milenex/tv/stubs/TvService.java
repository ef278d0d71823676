// Stand-in for the TV service behind RestApi (NetworkHelper.HOST), on this machine: the seven calls
// login.php, signup.php, reset_pwd.php, change_pwd.php, categories.php, channels.php and programs.php,
// in the JSON that the app's entity classes read and write, failures as {"status": "ERROR", "error_code"}
// with the codes that ErrorParser maps. Accounts live in memory (none at start): signup creates one,
// login issues a token, and a call that carries a token must carry a known one. reset_pwd gives the
// account a new password and prints it (the stand-in's mail). Categories, channels and each channel's
// daily schedule come from tv-data.json beside this class; programs.php works out the asked day's
// programmes from that schedule, times in seconds. Each channel's image_url points back at this service,
// which serves a placeholder: a PNG of one solid colour, a different one each channel. Started once per
// JVM by the tests (com.milenex.tv.Services) or standalone: TvService <port>.
package com.milenex.tv.stubs;

import com.fasterxml.jackson.core.JsonEncoding;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class TvService {

    private static final String URL_KEY = "milenex.stubs.tv.url";
    private static final String CHANNEL_IMAGE = "img/channel";
    static final JsonFactory JSON = new JsonFactory();

    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Object> data;
    private String url;

    private TvService() throws IOException {
        try (InputStream in = TvService.class.getResourceAsStream("tv-data.json")) {
            data = map(read(JSON.createParser(in)));
        }
    }

    /** Starts the stand-in once per JVM (the URL is kept in a system property) and returns its base URL. */
    public static synchronized String start() throws IOException {
        String url = System.getProperty(URL_KEY);
        if (url == null) {
            url = serve(0);
            System.setProperty(URL_KEY, url);
        }
        return url;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("TV service stand-in at " + serve(Integer.parseInt(args[0])));
    }

    private static String serve(int port) throws IOException {
        TvService service = new TvService();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", service::handle);
        service.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/stb/tvapi/";
        server.start();
        return service.url;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, Object> in = "POST".equals(exchange.getRequestMethod())
                ? map(read(JSON.createParser(exchange.getRequestBody())))
                : query(exchange.getRequestURI().getRawQuery());
        Map<String, Object> refused = tokenError(in);
        Map<String, Object> out;
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "login.php": out = login(in); break;
            case "signup.php": out = signup(in); break;
            case "reset_pwd.php": out = resetPassword(in); break;
            case "change_pwd.php": out = changePassword(in); break;
            case "categories.php": out = refused != null ? refused : ok("categories", data.get("categories")); break;
            case "channels.php": out = refused != null ? refused : channels(); break;
            case "programs.php": out = refused != null ? refused : programs(in); break;
            default:
                List<?> all = (List<?>) data.get("channels");
                for (int i = 0; i < all.size(); i++) {
                    if (path.endsWith("/" + CHANNEL_IMAGE + map(all.get(i)).get("id") + ".png")) {
                        sendImage(exchange, Color.getHSBColor(i / (float) all.size(), 0.7f, 0.85f));
                        return;
                    }
                }
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        send(exchange, out);
    }

    private Map<String, Object> login(Map<String, Object> in) {
        String email = text(in, "email");
        String password = passwords.get(String.valueOf(email));
        if (email == null || text(in, "password") == null) {
            return error("110", "Wrong request data");
        }
        if (password == null || !password.equals(text(in, "password"))) {
            return error("200", "Invalid username or password");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, email);
        return ok("token", token);
    }

    private Map<String, Object> signup(Map<String, Object> in) {
        String email = text(in, "email");
        if (email == null) {
            return error("400", "Email is required");
        }
        if (text(in, "password") == null) {
            return error("110", "Wrong request data");
        }
        if (passwords.putIfAbsent(email, text(in, "password")) != null) {
            return error("100", "User exists");
        }
        return ok(null, null);
    }

    private Map<String, Object> resetPassword(Map<String, Object> in) {
        String email = text(in, "email");
        if (email == null) {
            return error("400", "Email is required");
        }
        if (!passwords.containsKey(email)) {
            return error("410", "User not found");
        }
        String password = "reset" + (100000 + new Random().nextInt(900000));
        passwords.put(email, password);
        System.out.println("TvService: password of " + email + " reset to " + password);
        return ok(null, null);
    }

    private Map<String, Object> changePassword(Map<String, Object> in) {
        String email = text(in, "email");
        if (email == null || !email.equals(tokens.get(String.valueOf(text(in, "token"))))) {
            return error("300", "Invalid token");
        }
        if (!passwords.get(email).equals(text(in, "old_password"))) {
            return error("200", "Invalid username or password");
        }
        if (text(in, "new_password") == null) {
            return error("110", "Wrong request data");
        }
        passwords.put(email, text(in, "new_password"));
        return ok(null, null);
    }

    /** A call that carries a token must carry one that login issued; a call without one is a guest's. */
    private Map<String, Object> tokenError(Map<String, Object> in) {
        String token = text(in, "token");
        return token != null && !tokens.containsKey(token) ? error("300", "Invalid token") : null;
    }

    private Map<String, Object> channels() {
        List<Object> channels = new ArrayList<>();
        for (Object c : (List<?>) data.get("channels")) {
            Map<String, Object> channel = new LinkedHashMap<>(map(c));
            channel.remove("schedule");
            channel.put("image_url", url + CHANNEL_IMAGE + channel.get("id") + ".png");
            channels.add(channel);
        }
        return ok("channels", channels);
    }

    /** date: the day's start in epoch seconds; channel_id: one channel, or all when absent. */
    private Map<String, Object> programs(Map<String, Object> in) {
        String date = text(in, "date");
        String channelId = text(in, "channel_id");
        if (date == null) {
            return error("110", "Wrong request data");
        }
        List<Object> result = new ArrayList<>();
        for (Object c : (List<?>) data.get("channels")) {
            Map<String, Object> channel = map(c);
            if (channelId != null && !channelId.equals(channel.get("id"))) {
                continue;
            }
            List<?> schedule = (List<?>) channel.get("schedule");
            List<Object> programs = new ArrayList<>();
            for (int i = 0; i < schedule.size(); i++) {
                List<?> entry = (List<?>) schedule.get(i);
                long start = seconds(entry.get(0));
                long end = i + 1 < schedule.size() ? seconds(((List<?>) schedule.get(i + 1)).get(0)) : 24 * 3600;
                Map<String, Object> program = new LinkedHashMap<>();
                program.put("name", entry.get(1));
                program.put("description", entry.get(2));
                program.put("image_url", "http://127.0.0.1/img/program" + channel.get("id") + "-" + i + ".png");
                program.put("begin", Long.parseLong(date) + start);
                program.put("length", end - start);
                programs.add(program);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("channel_id", channel.get("id"));
            item.put("channel_programs", programs);
            result.add(item);
        }
        if (result.isEmpty()) {
            return error("110", "Wrong request data");
        }
        return ok("channels", result);
    }

    private static long seconds(Object hhmm) {
        String[] parts = ((String) hhmm).split(":");
        return Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60;
    }

    private static Map<String, Object> ok(String key, Object value) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", "OK");
        if (key != null) {
            out.put(key, value);
        }
        return out;
    }

    private static Map<String, Object> error(String code, String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", "ERROR");
        out.put("error_code", code);
        out.put("error_msg", message);
        return out;
    }

    private static String text(Map<String, Object> in, String key) {
        Object value = in.get(key);
        return value == null || value.toString().isEmpty() ? null : value.toString();
    }

    static Map<String, Object> query(String rawQuery) throws IOException {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    /** Reads one JSON value into maps, lists, strings, numbers, booleans and nulls. */
    private static Object read(JsonParser parser) throws IOException {
        JsonToken token = parser.getCurrentToken() == null ? parser.nextToken() : parser.getCurrentToken();
        if (token == JsonToken.START_OBJECT) {
            Map<String, Object> object = new LinkedHashMap<>();
            while (parser.nextToken() == JsonToken.FIELD_NAME) {
                String name = parser.getCurrentName();
                parser.nextToken();
                object.put(name, read(parser));
            }
            return object;
        }
        if (token == JsonToken.START_ARRAY) {
            List<Object> array = new ArrayList<>();
            while (parser.nextToken() != JsonToken.END_ARRAY) {
                array.add(read(parser));
            }
            return array;
        }
        if (token == JsonToken.VALUE_NUMBER_INT || token == JsonToken.VALUE_NUMBER_FLOAT) {
            return parser.getNumberValue();
        }
        if (token == JsonToken.VALUE_TRUE || token == JsonToken.VALUE_FALSE) {
            return parser.getBooleanValue();
        }
        return token == JsonToken.VALUE_STRING ? parser.getText() : null;
    }

    static void send(HttpExchange exchange, Map<String, Object> out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream body = exchange.getResponseBody();
             JsonGenerator generator = JSON.createGenerator(body, JsonEncoding.UTF8)) {
            write(generator, out);
        }
    }

    private static void sendImage(HttpExchange exchange, Color colour) throws IOException {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream body = exchange.getResponseBody()) {
            ImageIO.write(image, "png", body);
        }
    }

    private static void write(JsonGenerator generator, Object value) throws IOException {
        if (value instanceof Map) {
            generator.writeStartObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                generator.writeFieldName((String) entry.getKey());
                write(generator, entry.getValue());
            }
            generator.writeEndObject();
        } else if (value instanceof List) {
            generator.writeStartArray();
            for (Object item : (List<?>) value) {
                write(generator, item);
            }
            generator.writeEndArray();
        } else if (value instanceof Number) {
            generator.writeNumber(((Number) value).longValue());
        } else if (value instanceof Boolean) {
            generator.writeBoolean((Boolean) value);
        } else if (value == null) {
            generator.writeNull();
        } else {
            generator.writeString(value.toString());
        }
    }
}
