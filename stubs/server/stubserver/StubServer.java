// Stands in for the servers the app calls, which cannot be reached here: the audio API (Audio/API/RequestApi.kt,
// base path /api/mafatih/), the audio files and reader pictures its lists name, and the date web service date.php.
// JDK only, on 127.0.0.1. Run from the project root: java stubs/server/stubserver/StubServer.java [port] (0 = any free port).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;

public class StubServer {

    /** The lists and files served, read on each request so that an edit shows at once. */
    static final Path DIR = Path.of("stubs/server");

    /** The path the app strips from pathM4a before appending the rest to AudioConfig.MAINLINK. */
    public static final String FILES = "/app/mafatih/sounds/uploads/mafatih/files/";

    /** Starts the server on 127.0.0.1 and the given port (0 = any free port); getAddress().getPort() tells which. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/mafatih/", StubServer::api);
        server.createContext(FILES, StubServer::file);
        server.createContext("/app/webservice/date.php", StubServer::date);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** last-update: the newest modification time of the two lists, as a JSON string; list and readers-list: the lists. */
    static void api(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/api/mafatih/".length());
        Path list = DIR.resolve("list.json"), readers = DIR.resolve("readers-list.json");
        String body;
        if (name.equals("last-update")) {
            body = "\"" + Math.max(Files.getLastModifiedTime(list).toMillis(), Files.getLastModifiedTime(readers).toMillis()) + "\"";
        } else if (name.equals("list") || name.equals("readers-list")) {
            // The lists name this server's files through {host}, so their URLs follow the port asked for.
            body = Files.readString(name.equals("list") ? list : readers).replace("{host}", ex.getRequestHeaders().getFirst("Host"));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** The files under stubs/server/files/: audio/*.m4a and readers/*.png. */
    static void file(HttpExchange ex) throws IOException {
        Path path = DIR.resolve("files").resolve(ex.getRequestURI().getPath().substring(FILES.length()));
        if (!Files.isRegularFile(path)) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        send(ex, 200, path.toString().endsWith(".png") ? "image/png" : "audio/mp4", Files.readAllBytes(path));
    }

    /** Today in the Gregorian and Hijri calendars as [day, month, year], and the lengths of the Hijri year's 12 months. */
    static void date(HttpExchange ex) throws IOException {
        LocalDate gregorian = LocalDate.now();
        HijrahDate hijri = HijrahDate.from(gregorian);
        int hYear = hijri.get(ChronoField.YEAR);
        StringBuilder months = new StringBuilder();
        for (int m = 1; m <= 12; m++) {
            months.append(m > 1 ? "," : "").append(HijrahDate.of(hYear, m, 1).lengthOfMonth());
        }
        String body = "{\"dates\":{\"g_date\":[" + gregorian.getDayOfMonth() + "," + gregorian.getMonthValue() + "," + gregorian.getYear()
                + "],\"h_date\":[" + hijri.get(ChronoField.DAY_OF_MONTH) + "," + hijri.get(ChronoField.MONTH_OF_YEAR) + "," + hYear
                + "],\"months_date\":[" + months + "]}}";
        send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
