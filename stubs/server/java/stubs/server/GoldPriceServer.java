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
 * Stand-in for the gold-price API (JjRequestUtils' BASE_URL, https://api.lolimi.cn/), which can't be
 * reached here. Answers GET /API/huangj/api.php with {"code":200,"国内十大金店":[...]}, the list
 * being the JSON array in {@link #quotesFile} (one object per shop with 品牌, 黄金价格, 铂金价格,
 * 金条价格, 单位, 报价时间), read again on every request.
 */
public class GoldPriceServer implements StandIn {

    /** The quotes data file; a test may point it at another file. */
    public Path quotesFile = Path.of("stubs/server/data/gold_quotes.json");

    @Override
    public void register(HttpServer server) {
        server.createContext("/API/huangj/api.php", this::handle);
    }

    private void handle(HttpExchange exchange) throws IOException {
        System.out.println("GoldPriceServer: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("国内十大金店", new Gson().fromJson(Files.readString(quotesFile), JsonElement.class));
        StandIn.send(exchange, 200, answer.toString());
    }
}
