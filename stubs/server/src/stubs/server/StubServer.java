// Stands in for the app's whole back end (the company list, the REST API and both WebSockets), on
// 127.0.0.1 with free ports, for tests and the start runner:
//   StubServer s = new StubServer().start();  s.baseUrl() -> "http://127.0.0.1:PORT", s.wsUrl() -> "ws://127.0.0.1:PORT2"
//   ... s.stop();
// Test account: loginName "test001", password "123456".
//
// HTTP: GET /App/config.json answers a bare JSON array of companies (ServicesBean) whose restful
// addresses are baseUrl() and websocket addresses wsUrl(). Every other path answers HTTP 200 with
// {"retCode":0,"errorCode":0,"message":"success","data":...}; a refused request has retCode ==
// errorCode != 0 and a Chinese message; a missing or unknown `token` header on a path that needs a
// sign-in gives retCode = errorCode = -1. Open paths: /App/config.json, /appLogin, /getServerTime,
// /futures/historyData/*. History pages (PageListBean {dataList}) hold the pageSize newest bars
// that begin before endDate (types with code+minSize, endDate "yyyy-MM-dd HH:mm:ss"), or whose
// first day is on or before endDate (systemName + daySize/monthSize, endDate "yyyy-MM-dd"), oldest
// first; /futures/historyData/minData answers today's (or dayBack days earlier) minute line in
// PageListBean {result}, rows with date "yyyy-MM-dd" and time "HH:mm".
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.DateTimeParseException;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.IntToLongFunction;
import stubs.server.Json.Fail;
import stubs.server.Market.Contract;
import stubs.server.Trading.User;

public final class StubServer {
    /** One endpoint: the signed-in user (null on open paths), the JSON body and the query. */
    private interface Handler { Object handle(User u, JsonObject body, Map<String, String> query); }

    public static final String LOGIN_NAME = Trading.LOGIN_NAME, PASSWORD = Trading.PASSWORD;

    private final Market market;
    private final Trading trading;
    private final Account account;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> open = new HashMap<>();
    private HttpServer http;
    private Sockets sockets;
    private ScheduledExecutorService ticker;

    /**
     * The seed is fixed, so every server built with this constructor gives the same price series.
     */
    public StubServer() { this(20240501L); }

    /** `seed` fixes every contract's price series. */
    public StubServer(long seed) { this(seed, System::currentTimeMillis); }

    /** `clock` (epoch ms) is the server's time for quotes pushed, orders, fills, statements and audits. */
    public StubServer(long seed, java.util.function.LongSupplier clock) {
        market = new Market(seed);
        trading = new Trading(market, clock);
        account = new Account(market, trading);
        routes();
    }

    public synchronized StubServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> daemon(r, "stub-http")));
        http.start();
        sockets = new Sockets(market, trading);
        sockets.start();
        try {
            sockets.awaitStart();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        // Until this assignment `push` is Trading's no-op, so frames from any order handled before
        // the socket server is up are dropped.
        trading.push = sockets;
        ticker = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "stub-ticker"));
        ticker.scheduleAtFixedRate(() -> {
            try {
                trading.tick();
                account.tick(trading.user, trading.clock.getAsLong());
                sockets.pushQuotes(trading.clock.getAsLong());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, 500, 500, TimeUnit.MILLISECONDS);
        return this;
    }

    public synchronized void stop() {
        if (ticker != null) ticker.shutdownNow();
        if (http != null) http.stop(0);
        try {
            if (sockets != null) sockets.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (java.nio.channels.ClosedSelectorException e) {
            // the socket library's selector closed while it was closing a connection: already down
        }
        ticker = null;
        http = null;
        sockets = null;
    }

    /** http://127.0.0.1:PORT: the address of /App/config.json and of every company's REST API. */
    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    /** ws://127.0.0.1:PORT: both sockets of every company. */
    public String wsUrl() { return "ws://127.0.0.1:" + sockets.getPort(); }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Object reply;
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (path.equals("/App/config.json")) {
                reply = companies();
            } else {
                Handler h = open.get(path);
                User u = null;
                if (h == null) {
                    h = routes.get(path);
                    String token = ex.getRequestHeaders().getFirst("token");
                    u = trading.byToken(token);
                    if (h != null && u == null) throw new Fail(-1, "登录已失效，请重新登录");
                    if (path.equals("/appAdmin/systemUser/currentLoginUserLogout")) trading.logout(token);
                }
                if (h == null) throw new Fail(404, "接口不存在: " + path);
                Object data = h.handle(u, Json.parse(body), query(ex.getRequestURI().getRawQuery()));
                reply = Json.obj("retCode", 0, "errorCode", 0, "message", "success", "data", data);
            }
        } catch (Fail f) {
            reply = Json.obj("retCode", f.code, "errorCode", f.code, "message", f.getMessage());
        } catch (RuntimeException e) {
            reply = Json.obj("retCode", 500, "errorCode", 500, "message", "服务器错误: " + e);
        }
        byte[] bytes = Json.write(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // Every answer goes out as HTTP 200, including refused requests, unknown paths and handler
        // errors; only retCode and errorCode tell them apart.
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private List<Object> companies() {
        String http = baseUrl(), ws = wsUrl();
        List<Object> list = new ArrayList<>();
        String[] names = {"测试期货", "模拟期货"};
        for (int k = 0; k < names.length; k++) {
            list.add(Json.obj("type", String.valueOf(k + 1),
                    "app", Json.obj("restful", http, "websocket", ws, "name", names[k]),
                    "quote", Json.obj("restful", http, "websocket", ws),
                    "links", Json.obj("register", http + "/register", "payment", http + "/payment")));
        }
        return list;
    }

    private static String need(Map<String, String> q, JsonObject body, String key) {
        String v = q.containsKey(key) ? q.get(key) : Json.str(body, key);
        if (v == null || v.isBlank()) throw new Fail(400, "缺少参数" + key);
        return v;
    }

    private static int size(Map<String, String> q, String key, int def) {
        try {
            return q.containsKey(key) ? Math.max(key.equals("dayBack") ? 0 : 1, (int) Double.parseDouble(q.get(key))) : def;
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数" + key + "格式错误");
        }
    }

    private Contract contract(String id) {
        Contract c = market.find(id);
        if (c == null) throw new Fail(2002, "合约不存在");
        return c;
    }

    private Object page(List<Map<String, Object>> bars) { return Json.obj("dataList", bars); }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        open.put("/appLogin", (u, b, q) -> trading.login(Json.str(b, "loginName"), Json.str(b, "password")));
        open.put("/getServerTime", (u, b, q) -> {
            long now = trading.clock.getAsLong();
            return Market.fmt(now / 1000, Market.DT) + ":" + String.format("%03d", now % 1000);
        });

        // history bars: type 1 seconds, 2/3 minutes; 4 days, 5 weeks (daySize = 7 x weeks), 6 months
        open.put("/futures/historyData/dailySecondKlines", (u, b, q) -> minutes(q, b, 1));
        open.put("/futures/historyData/dailyMinuteKlines", (u, b, q) -> minutes(q, b, 60));
        open.put("/futures/historyData/otherDays", (u, b, q) -> days(q, b, "daySize", n -> i -> Math.floorDiv(i, n)));
        open.put("/futures/historyData/weeks", (u, b, q) -> days(q, b, "daySize", n -> i -> Math.floorDiv(i, 5 * Math.max(1, n / 7))));
        open.put("/futures/historyData/otherMonths", (u, b, q) -> days(q, b, "monthSize", n -> i -> {
            LocalDate d = Market.date(i);
            return Math.floorDiv(d.getYear() * 12L + d.getMonthValue() - 1, n);
        }));
        open.put("/futures/historyData/minData", (u, b, q) -> {
            Contract c = contract(need(q, b, "systemName"));
            // The minute line, the calendar and the history pages read the wall clock rather than
            // the `clock` given to the constructor, so a test clock does not move them.
            long now = System.currentTimeMillis() / 1000;
            int i = Market.dayAt(now) - (q.containsKey("dayBack") ? size(q, "dayBack", 1) : 0);
            return Json.obj("result", market.intraday(c, i, 60, now, Market.HM));
        });

        routes.put("/futures/base/product/calendar", (u, b, q) -> {
            int today = Market.dayAt(System.currentTimeMillis() / 1000);
            List<Object> days = new ArrayList<>();
            for (int i = Math.max(0, today - 20); i <= today + 5; i++) days.add(Market.calendarDay(i));
            Map<String, Object> map = new LinkedHashMap<>();
            for (Contract c : market.contracts.values()) map.put(c.productCode, days);
            return map;
        });
        routes.put("/tradeExchanges/queryAllTradeExchangesList", (u, b, q) -> {
            List<Object> list = new ArrayList<>();
            for (String[] e : market.exchanges) list.add(Json.obj("exchangeId", e[0], "exchangeName", e[1]));
            return list;
        });
        routes.put("/tradeContractInfo/queryAllTradeContractInfoAndProductList", (u, b, q) -> {
            List<Object> list = new ArrayList<>();
            for (Contract c : market.contracts.values()) {
                if (c.main) list.add(trading.contractBean(c, true));
                list.add(trading.contractBean(c, false));
            }
            return list;
        });
        routes.put("/appAdmin/traderUserSelfSelect/queryTraderUserSelfSelectContract", (u, b, q) -> {
            synchronized (trading) {
                List<Object> list = new ArrayList<>();
                for (Object[] s : u.selfSelect) list.add(trading.contractBean(market.find((String) s[0]), (int) s[1] == 1));
                return list;
            }
        });
        routes.put("/appAdmin/traderUserSelfSelect/addTraderUserSelfContract", (u, b, q) -> {
            String id = need(q, b, "contractId");
            int mainRow = Json.integer(b, "isMainConnection") == 1 ? 1 : 0;
            Contract c = contract(id);
            if (mainRow == 1 && !c.productCode.equals(id)) id = c.productCode;
            synchronized (trading) {
                for (Object[] s : u.selfSelect) if (s[0].equals(id)) throw new Fail(2101, "该合约已在自选中");
                u.selfSelect.add(new Object[]{id, mainRow});
            }
            return trading.contractBean(c, mainRow == 1);
        });
        routes.put("/appAdmin/traderUserSelfSelect/deleteSelfContract", (u, b, q) -> {
            String id = need(q, b, "contractId");
            synchronized (trading) {
                for (Object[] s : u.selfSelect) {
                    if (!s[0].equals(id)) continue;
                    u.selfSelect.remove(s);
                    return trading.contractBean(market.find(id), (int) s[1] == 1);
                }
            }
            throw new Fail(2102, "该合约不在自选中");
        });

        routes.put("/appAdmin/tradeConditionOrders/saveTradeConditionOrders", (u, b, q) -> trading.saveCondition(u, b, false));
        routes.put("/appAdmin/tradeConditionOrders/updateTradeConditionOrders", (u, b, q) -> trading.saveCondition(u, b, true));
        routes.put("/appAdmin/tradeConditionOrders/cancelTradeConditionOrders", (u, b, q) -> {
            trading.cancelCondition(u, need(q, b, "orderId"));
            return null;
        });
        routes.put("/appAdmin/tradeStopProfitLossOrders/saveAppStopProfitLossOrders", (u, b, q) -> {
            trading.saveStop(u, b);
            return null;
        });
        routes.put("/appAdmin/tradeStopProfitLossOrders/updateAppStopProfitLossOrders", (u, b, q) -> {
            trading.updateStop(u, b);
            return null;
        });
        routes.put("/appAdmin/tradeStopProfitLossOrders/deleteAppStopProfitLossOrders", (u, b, q) -> {
            trading.deleteStop(u, need(q, b, "orderId"));
            return null;
        });

        routes.put("/appAdmin/systemMessage/querySystemMessagePageResList", (u, b, q) -> {
            int pageNo = Math.max(1, Json.integer(b, "page")), rows = Json.integer(b, "rows") > 0 ? Json.integer(b, "rows") : 10;
            synchronized (trading) {
                List<Map<String, Object>> all = new ArrayList<>(u.messages);
                java.util.Collections.reverse(all);
                int from = Math.min(all.size(), (pageNo - 1) * rows);
                return Json.obj("records", new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows))), "total", all.size());
            }
        });
        routes.put("/appAdmin/systemMessage/querySystemMessageCount", (u, b, q) -> {
            synchronized (trading) {
                return (int) u.messages.stream().filter(m -> Integer.valueOf(0).equals(m.get("messageStatus"))).count();
            }
        });
        routes.put("/appAdmin/systemMessage/updateToReadById", (u, b, q) -> {
            String id = need(q, b, "id");
            synchronized (trading) {
                for (Map<String, Object> m : u.messages) {
                    if (m.get("id").equals(id)) {
                        m.put("messageStatus", 1);
                        return null;
                    }
                }
            }
            throw new Fail(2201, "消息不存在");
        });
        routes.put("/appAdmin/systemCurrency/queryAllSystemCurrencyResList", (u, b, q) -> List.of(
                Json.obj("currencyName", "人民币", "currency", "CNY", "tradeExchangeRate", 1),
                Json.obj("currencyName", "美元", "currency", "USD", "tradeExchangeRate", market.contracts.get("GC2512").exchangeRate())));
        routes.put("/appAdmin/settleUserContextRecord/queryPcSettleUserContext", (u, b, q) -> {
            try {
                return trading.settlement(u, LocalDate.parse(need(q, b, "settleDate").trim().substring(0, 10)));
            } catch (DateTimeParseException | StringIndexOutOfBoundsException e) {
                throw new Fail(400, "结算日期格式错误");
            }
        });

        routes.put("/appAdmin/systemUser/changeCurrentLoginUserPassword", (u, b, q) -> {
            trading.changePassword(u, Json.str(b, "oldPassword"), Json.str(b, "password"));
            return null;
        });
        // The logout route only answers null here. The token is dropped in serve, before this
        // handler runs.
        routes.put("/appAdmin/systemUser/currentLoginUserLogout", (u, b, q) -> null);
        routes.put("/webAdmin/systemUserRealName/queryUserRealName", (u, b, q) -> {
            return account.audited(u);
        });
        routes.put("/webAdmin/systemUserRealName/addUserIdCard", (u, b, q) -> {
            String idCard = need(q, b, "idCard");
            if (!idCard.matches("\\d{17}[\\dXx]")) throw new Fail(2301, "身份证号格式错误");
            String front = Json.str(b, "idCardFront"), back = Json.str(b, "idCardBack");
            if (front == null || front.isBlank() || back == null || back.isBlank()) throw new Fail(2303, "请上传身份证正反面照片");
            synchronized (trading) {
                u.auth.putAll(Json.obj("idCard", idCard.substring(0, 6) + "********" + idCard.substring(14), "idCardAuditStatus", 0,
                        "idCardAuditStatusName", "审核中", "idCardAuditReason", ""));
            }
            account.submitted("idCard");
            return null;
        });
        routes.put("/webAdmin/systemUserRealName/addUserBankCard", (u, b, q) -> {
            String card = need(q, b, "bankCard").replace(" ", ""), bank = need(q, b, "bankName");
            if (!card.matches("\\d{12,19}")) throw new Fail(2302, "银行卡号格式错误");
            synchronized (trading) {
                u.auth.putAll(Json.obj("bankName", bank, "bankBranch", Json.str(b, "bankBranch"), "bankCard", card,
                        "bankCardAuditStatus", 0, "bankCardAuditStatusName", "审核中", "bankCardAuditReason", ""));
            }
            account.submitted("bankCard");
            return null;
        });

        // account
        routes.put("/appAdmin/tradeWarning/saveTradeWarning", (u, b, q) -> account.saveWarning(u, b, false));
        routes.put("/appAdmin/tradeWarning/updateTradeWarning", (u, b, q) -> account.saveWarning(u, b, true));
        routes.put("/appAdmin/tradeWarning/deleteTradeWarning", (u, b, q) -> {
            account.deleteWarning(need(q, b, "warnId"));
            return null;
        });

        // search
        // The contract list marks the user's self-select contracts "option" (the flag the search
        // star and the self-select manager read from the contract cache).
        Handler contractList = routes.get("/tradeContractInfo/queryAllTradeContractInfoAndProductList");
        routes.put("/tradeContractInfo/queryAllTradeContractInfoAndProductList", (u, b, q) -> {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> list = (List<Map<String, Object>>) contractList.handle(u, b, q);
            synchronized (trading) {
                for (Map<String, Object> c : list) {
                    int mainRow = (int) c.get("isMainConnection");
                    Object id = c.get(mainRow == 1 ? "productCode" : "contractCode");
                    for (Object[] s : u.selfSelect) if (s[0].equals(id) && (int) s[1] == mainRow) c.put("option", true);
                }
            }
            return list;
        });
    }

    /** Bars of minSize x `unit` seconds before endDate. */
    private Object minutes(Map<String, String> q, JsonObject b, int unit) {
        Contract c = contract(need(q, b, "code"));
        long before;
        try {
            before = LocalDateTime.parse(need(q, b, "endDate").trim(), Market.DT).atZone(Market.ZONE).toEpochSecond();
        } catch (DateTimeParseException e) {
            throw new Fail(400, "endDate格式应为yyyy-MM-dd HH:mm:ss");
        }
        return page(market.intradayPage(c, size(q, "minSize", 1) * unit, before, System.currentTimeMillis() / 1000, size(q, "pageSize", 300)));
    }

    private Object days(Map<String, String> q, JsonObject b, String sizeKey, java.util.function.IntFunction<IntToLongFunction> group) {
        Contract c = contract(need(q, b, "systemName"));
        LocalDate end;
        try {
            end = LocalDate.parse(need(q, b, "endDate").trim().substring(0, 10), Market.DAY);
        } catch (DateTimeParseException | StringIndexOutOfBoundsException e) {
            throw new Fail(400, "endDate格式应为yyyy-MM-dd");
        }
        return page(market.dayPage(c, group.apply(size(q, sizeKey, 1)), end, System.currentTimeMillis() / 1000, size(q, "pageSize", 300)));
    }
}
