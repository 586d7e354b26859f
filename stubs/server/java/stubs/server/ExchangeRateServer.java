package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the exchange-rate API (ConvertViewModel's https://apis.tianapi.com/fxrate/index),
 * which can't be reached here. Answers GET /fxrate/index?fromcoin=&tocoin=&money=&key= with
 * {"code":200,"msg":"success","result":{"money":"..."}}, money being the amount times
 * rate(tocoin) / rate(fromcoin), rounded half-up to 4 decimals. The rates come from
 * {@link #ratesFile}, a JSON object of currency code to units of that currency per one US dollar,
 * read again on every request. Errors answer another code with a msg: 230 when key is missing or
 * empty (its value is never checked), 250 for a missing or unknown currency, 260 for a missing or
 * non-numeric money.
 */
public class ExchangeRateServer implements StandIn {

    /** The rates data file; a test may point it at another file. */
    public Path ratesFile = Path.of("stubs/server/data/fx_rates.json");

    @Override
    public void register(HttpServer server) {
        server.createContext("/fxrate/index", this::handle);
    }

    private void handle(HttpExchange exchange) throws IOException {
        System.out.println("ExchangeRateServer: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!kv[0].isEmpty()) {
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        Map<String, BigDecimal> rates = new Gson().fromJson(Files.readString(ratesFile),
                new TypeToken<Map<String, BigDecimal>>() {}.getType());
        BigDecimal from = rates.get(query.get("fromcoin"));
        BigDecimal to = rates.get(query.get("tocoin"));
        JsonObject answer = new JsonObject();
        if (query.getOrDefault("key", "").isEmpty()) {
            error(answer, 230, "key错误或为空");
        } else if (from == null || to == null) {
            error(answer, 250, "不支持的货币");
        } else {
            try {
                BigDecimal money = new BigDecimal(query.getOrDefault("money", ""));
                JsonObject result = new JsonObject();
                result.addProperty("money", money.multiply(to).divide(from, 4, RoundingMode.HALF_UP).toPlainString());
                answer.addProperty("code", 200);
                answer.addProperty("msg", "success");
                answer.add("result", result);
            } catch (NumberFormatException e) {
                error(answer, 260, "金额错误");
            }
        }
        StandIn.send(exchange, 200, answer.toString());
    }

    private static void error(JsonObject answer, int code, String msg) {
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
    }
}
