package stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * Starts every stand-in server on one free local port and points the app's server setting
 * ("app.server") at it, so each server URL of the app reaches its stand-in by its path. A later
 * start in the same JVM takes the same port again, since the app's clients keep the address they
 * were built with.
 */
public final class StubServers {

    public final AdConfigServer adConfig = new AdConfigServer();
    public final AttributionServer attribution = new AttributionServer();
    public final ExchangeRateServer exchangeRate = new ExchangeRateServer();
    public final GoldPriceServer goldPrice = new GoldPriceServer();
    public final UserServer user = new UserServer();
    public final String baseUrl;
    private final HttpServer server;

    private StubServers() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("stubs.port", 0)), 0);
        for (StandIn standIn : new StandIn[]{adConfig, attribution, exchangeRate, goldPrice, user}) {
            standIn.register(server);
        }
        server.start();
        System.setProperty("stubs.port", String.valueOf(server.getAddress().getPort()));
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static StubServers start() throws IOException {
        StubServers servers = new StubServers();
        System.setProperty("app.server", servers.baseUrl);
        System.out.println("StubServers: stand-in servers at " + servers.baseUrl);
        return servers;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("app.server");
    }
}
