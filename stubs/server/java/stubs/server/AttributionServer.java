package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the ad-attribution servers (the three upload utils' UploadLocalService): accepts
 * the vivo, xiaomi and oppo uploads at the paths they post to, records each in memory
 * ({@link #uploads}, for tests) and prints it. It has no data file: it only records.
 */
public class AttributionServer implements StandIn {

    /** Paths the app posts to, one per channel. */
    private static final String[] PATHS = {"/vivo/upload", "/xiaomi/upload", "/oppo/upload"};

    /** One received upload: the path it came to and its body as sent (JSON text). */
    public record Upload(String path, String body) {
    }

    /** Every upload received, in order. */
    public final List<Upload> uploads = new CopyOnWriteArrayList<>();

    @Override
    public void register(HttpServer server) {
        for (String path : PATHS) {
            server.createContext(path, this::handle);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean post = "POST".equals(exchange.getRequestMethod());
        if (post) {
            uploads.add(new Upload(path, body));
        }
        int status = post ? 200 : 405;
        System.out.println("AttributionServer: " + exchange.getRequestMethod() + " " + path + " -> " + status + " " + body);
        StandIn.send(exchange, status, post ? "{\"code\":200,\"msg\":\"ok\"}" : "{\"code\":405,\"msg\":\"POST only\"}");
    }
}
