package stubs.server;

import com.sun.net.httpserver.HttpServer;

/**
 * A stand-in for a server the app can't reach here: it adds its paths to the one local
 * HttpServer that StubServers starts (every server URL of the app is pointed at it through the
 * "app.server" setting, keeping its path).
 */
public interface StandIn {
    void register(HttpServer server);
}
