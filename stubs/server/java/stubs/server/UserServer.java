package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the user server (UserInfoManger's https://user_manage.example/api/v1/), a sign-in and
 * billing service that can't be reached here. Every answer is {"code":..,"msg":..,"data":..}, code
 * 10000 on success. Paths, under /api/v1/:
 * <ul>
 * <li>POST sms/send {phone}: issues a 6-digit code for the phone and prints it;</li>
 * <li>POST login/phone {phone, code}: logs in with the code last issued for the phone (used once);</li>
 * <li>POST login/one_click {token}: logs in the device's own number, {@link #oneClickPhone}, for any
 * non-empty token of the one-click login SDK;</li>
 * <li>GET user/info (Authorization: Bearer token): the login of a token it issued;</li>
 * <li>GET goods/list?page&amp;page_size: that page of the JSON array in {@link #goodsFile}, as
 * {data_list}, read again on every request;</li>
 * <li>POST order/pre {goods_id} (Authorization): a WeChat pre-order for the goods, never paid, so no
 * membership ever changes; the goods id is kept in {@link #orders};</li>
 * <li>POST user/log_off (Authorization): deletes the account and ends its logins.</li>
 * </ul>
 * A login is {token, user_info: {vip_info: {vip_type, overdue_date}}}; new accounts are vip_type 0.
 */
public class UserServer implements StandIn {

    /** The goods data file; a test may point it at another file. */
    public Path goodsFile = Path.of("stubs/server/data/goods.json");

    /** The number a one-click login signs in. */
    public String oneClickPhone = "13800138000";

    /** The last code issued per phone. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();

    /** The goods ids of the pre-orders answered, in order. */
    public final List<Integer> orders = new CopyOnWriteArrayList<>();

    /** Accounts by phone: their vip_info. */
    private final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();

    /** Issued tokens: the phone each logs in. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();

    private interface Handler {
        JsonObject answer(HttpExchange exchange) throws IOException;
    }

    @Override
    public void register(HttpServer server) {
        add(server, "sms/send", this::sendSms);
        add(server, "login/phone", this::phoneLogin);
        add(server, "login/one_click", this::oneClickLogin);
        add(server, "user/info", exchange -> {
            String phone = phoneOf(exchange);
            return phone == null ? fail(10002, "登录已失效") : ok(login(tokenOf(exchange), phone));
        });
        add(server, "goods/list", this::goods);
        add(server, "order/pre", this::preOrder);
        add(server, "user/log_off", exchange -> {
            String phone = phoneOf(exchange);
            if (phone == null) {
                return fail(10002, "登录已失效");
            }
            accounts.remove(phone);
            tokens.values().removeIf(phone::equals);
            return ok(null);
        });
    }

    private void add(HttpServer server, String path, Handler handler) {
        server.createContext("/api/v1/" + path, exchange -> {
            System.out.println("UserServer: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
            StandIn.send(exchange, 200, handler.answer(exchange).toString());
        });
    }

    private JsonObject sendSms(HttpExchange exchange) throws IOException {
        String phone = field(exchange, "phone");
        if (phone.isEmpty()) {
            return fail(10001, "手机号不能为空");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        // The code is printed here rather than sent by SMS, so a test reads it from the output or
        // from smsCodes.
        System.out.println("UserServer: SMS code for " + phone + " is " + code);
        return ok(null);
    }

    private JsonObject phoneLogin(HttpExchange exchange) throws IOException {
        JsonObject body = body(exchange);
        String phone = string(body, "phone");
        String code = string(body, "code");
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            return fail(10001, "验证码错误");
        }
        smsCodes.remove(phone);
        return ok(newLogin(phone));
    }

    private JsonObject oneClickLogin(HttpExchange exchange) throws IOException {
        // Any non-empty token is accepted and is never checked with the one-click login provider.
        // The login is always for oneClickPhone.
        if (field(exchange, "token").isEmpty()) {
            return fail(10001, "一键登录token无效");
        }
        return ok(newLogin(oneClickPhone));
    }

    private JsonObject goods(HttpExchange exchange) throws IOException {
        JsonArray all = gson.fromJson(Files.readString(goodsFile), JsonArray.class);
        int page = Math.max(1, intQuery(exchange, "page", 1));
        int size = Math.max(1, intQuery(exchange, "page_size", all.size()));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("data_list", list);
        return ok(data);
    }

    private JsonObject preOrder(HttpExchange exchange) throws IOException {
        if (phoneOf(exchange) == null) {
            return fail(10002, "登录已失效");
        }
        JsonElement goodsId = body(exchange).get("goods_id");
        boolean known = false;
        for (JsonElement goods : gson.fromJson(Files.readString(goodsFile), JsonArray.class)) {
            known |= goodsId != null && goods.getAsJsonObject().get("id").getAsInt() == goodsId.getAsInt();
        }
        if (!known) {
            return fail(10003, "商品不存在");
        }
        orders.add(goodsId.getAsInt());
        JsonObject order = new JsonObject();
        order.addProperty("appId", "stand-in-app");
        order.addProperty("partnerId", "stand-in-partner");
        order.addProperty("prepayId", "prepay-" + UUID.randomUUID());
        order.addProperty("packageValue", "Sign=WXPay");
        order.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        order.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        // This is a fixed text, not a signature, so WeChat Pay would refuse to start this order.
        // No payment can ever complete, and vip_info never changes.
        order.addProperty("paySign", "unsigned");
        System.out.println("UserServer: pre-order " + order.get("prepayId").getAsString() + " (never paid)");
        return ok(order);
    }

    /** Issues a new token for the phone's account, creating the account on its first login. */
    private JsonObject newLogin(String phone) {
        String token = UUID.randomUUID().toString();
        accounts.computeIfAbsent(phone, p -> {
            JsonObject vip = new JsonObject();
            vip.addProperty("vip_type", 0);
            vip.addProperty("overdue_date", "");
            return vip;
        });
        tokens.put(token, phone);
        return login(token, phone);
    }

    private JsonObject login(String token, String phone) {
        JsonObject userInfo = new JsonObject();
        userInfo.add("vip_info", accounts.get(phone));
        JsonObject login = new JsonObject();
        login.addProperty("token", token);
        login.add("user_info", userInfo);
        return login;
    }

    private String tokenOf(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
    }

    /** The phone of the request's token, or null when the token was not issued or was logged off. */
    private String phoneOf(HttpExchange exchange) {
        String phone = tokens.get(tokenOf(exchange));
        return phone != null && accounts.containsKey(phone) ? phone : null;
    }

    private JsonObject body(HttpExchange exchange) throws IOException {
        JsonObject body = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(),
                StandardCharsets.UTF_8), JsonObject.class);
        return body == null ? new JsonObject() : body;
    }

    private String field(HttpExchange exchange, String name) throws IOException {
        return string(body(exchange), name);
    }

    private static String string(JsonObject obj, String name) {
        JsonElement value = obj.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int intQuery(HttpExchange exchange, String name, int fallback) {
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return Integer.parseInt(pair.substring(name.length() + 1));
                }
            }
        }
        return fallback;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 10000);
        answer.addProperty("msg", "success");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }
}
