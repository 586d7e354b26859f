package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the maker's ad switch service (AdSwitchRequestUtils' BASE_URL,
 * https://adswitch.example/ad_switch/), which can't be reached here. Answers
 * GET /ad_switch/getAdConfigs (package_name, channel, version_code) with
 * {"code":10000,"msg":"success","data":...}, the data being the ad configuration in
 * {@link #configFile} (ad_config, ad_space, ad_click_event), read again on every request, whatever
 * the query. ad_config_on.json has ads on with every space switched on; ad_config_off.json has ads
 * off (status 0).
 */
public class AdConfigServer implements StandIn {

    /** The ad configuration data file; a run or test may point it at another file. */
    public Path configFile = Path.of("stubs/server/data/ad_config_on.json");

    @Override
    public void register(HttpServer server) {
        server.createContext("/ad_switch/getAdConfigs", this::handle);
    }

    private void handle(HttpExchange exchange) throws IOException {
        System.out.println("AdConfigServer: " + exchange.getRequestMethod() + " " + exchange.getRequestURI()
                + " -> " + configFile.getFileName());
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 10000);
        answer.addProperty("msg", "success");
        answer.add("data", new Gson().fromJson(Files.readString(configFile), JsonElement.class));
        StandIn.send(exchange, 200, answer.toString());
    }
}
