// Stands in for the back end's two WebSockets, served on one port:
//
// Quote socket  ws://HOST:PORT/socket/futures?clientType=APP  (no sign-in)
//   client -> {"type":"7","data":D} subscribe, {"type":"8","data":D} unsubscribe, text "ping".
//     D is a comma list of contract codes (a product code means its main contract), a JSON array of
//     contracts ({"contractCode":...} objects or code strings), or codes followed by such an array.
//   server -> "pong" for "ping"; on subscribing, the contract's current quote; then, looked for every
//     500 ms, one frame per subscribed contract when its tick (second of the series) is new, stamped
//     on the server's clock: {"code":"3018","data":QuoteBean}   (the MarketWsDataBean; QuoteBean
//     fields: Market.quote)
//
// Trade socket  ws://HOST:PORT/webSocket?clientType=APP&token=TOKEN
//   An unknown token is closed at once with code 4001 "token invalid".
//   client -> {"code":"2500"|"2501"|"2502","data":{...},"serialNum":"N"}, text "ping".
//   server -> TradeWsDataBean frames {"code":C,"data":BEAN,"serialNum":S,"bLast":B}: the frames that
//     answer a request carry its serialNum and bLast=true on the last one of each code; pushes the client did
//     not ask for (on connect: 2001, positions 3001, entrusts 3000, fills 3002, condition orders
//     3003, stop orders 3004; later: fills of limit orders, triggered orders, 5001 a new system
//     message) carry serialNum "".
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

final class Sockets extends WebSocketServer implements Trading.Push {
    /** What a connection is: the quote socket's subscriptions, or the trade socket's user. */
    private static final class Conn {
        final Set<String> codes = new LinkedHashSet<>();
        /** The tick last sent of each subscribed contract (its "time" to the second). */
        final Map<String, String> sent = new java.util.concurrent.ConcurrentHashMap<>();
        Trading.User user;
    }

    private final Market market;
    private final Trading trading;
    private final CountDownLatch started = new CountDownLatch(1);

    Sockets(Market market, Trading trading) {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.market = market;
        this.trading = trading;
        setReuseAddr(true);
    }

    void awaitStart() throws InterruptedException {
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("socket server did not start");
    }

    @Override
    public void onStart() { started.countDown(); }

    @Override
    public void onOpen(WebSocket ws, ClientHandshake hs) {
        URI uri = URI.create(hs.getResourceDescriptor());
        Conn c = new Conn();
        ws.setAttachment(c);
        if ("/webSocket".equals(uri.getPath())) {
            String token = null;
            for (String kv : String.valueOf(uri.getRawQuery()).split("&")) if (kv.startsWith("token=")) token = kv.substring(6);
            c.user = trading.byToken(token);
            if (c.user == null) {
                ws.close(4001, "token invalid");
                return;
            }
            send(ws, trading.snapshot(c.user), "");
        } else if (!"/socket/futures".equals(uri.getPath())) {
            ws.close(4004, "no such socket");
        }
    }

    @Override
    public void onMessage(WebSocket ws, String text) {
        Conn c = ws.getAttachment();
        if (c == null) return;
        if ("ping".equals(text.trim())) {
            ws.send("pong");
            return;
        }
        JsonObject m = Json.parse(text);
        if (c.user == null) {
            String type = Json.str(m, "type");
            Set<String> codes = codes(Json.str(m, "data"));
            synchronized (c.codes) {
                if ("7".equals(type)) c.codes.addAll(codes);
                else if ("8".equals(type)) c.codes.removeAll(codes);
            }
            if ("7".equals(type)) for (String code : codes) ws.send(quoteFrame(c, code, trading.clock.getAsLong(), true));
            return;
        }
        JsonObject data = m.has("data") && m.get("data").isJsonObject() ? m.getAsJsonObject("data") : new JsonObject();
        String serial = Json.str(m, "serialNum") == null ? "" : Json.str(m, "serialNum");
        switch (String.valueOf(Json.str(m, "code"))) {
            case "2500" -> trading.order(c.user, data, serial);
            case "2501" -> trading.cancel(c.user, data, serial);
            case "2502" -> trading.close(c.user, data, serial);
            default -> { }
        }
    }

    /** Contract codes named by a subscription's data (see the file's head). */
    private Set<String> codes(String data) {
        Set<String> out = new LinkedHashSet<>();
        if (data == null) return out;
        int bracket = data.indexOf('[');
        for (String s : (bracket < 0 ? data : data.substring(0, bracket)).split(",")) {
            Market.Contract k = market.find(s.trim());
            if (k != null) out.add(k.code);
        }
        if (bracket >= 0) {
            try {
                JsonArray arr = JsonParser.parseString(data.substring(bracket)).getAsJsonArray();
                for (JsonElement e : arr) {
                    String id = e.isJsonObject() ? Json.str(e.getAsJsonObject(), "contractCode") : e.getAsString();
                    Market.Contract k = market.find(id);
                    if (k != null) out.add(k.code);
                }
            } catch (RuntimeException ignored) {
                // not an array: the plain codes stand
            }
        }
        return out;
    }

    /** The quote frame of a contract at ms; null when the connection has that tick already, unless `again`. */
    private String quoteFrame(Conn c, String code, long ms, boolean again) {
        Map<String, Object> quote = market.quote(market.contracts.get(code), ms);
        String second = String.valueOf(quote.get("time")).substring(0, 19);
        if (second.equals(c.sent.put(code, second)) && !again) return null;
        return Json.write(Json.obj("code", "3018", "data", quote));
    }

    /** Sends each subscribed contract's new tick on every quote socket. */
    void pushQuotes(long ms) {
        for (WebSocket ws : getConnections()) {
            Conn c = ws.getAttachment();
            if (c == null || c.user != null || !ws.isOpen()) continue;
            List<String> codes;
            synchronized (c.codes) { codes = new ArrayList<>(c.codes); }
            for (String code : codes) {
                String frame = quoteFrame(c, code, ms, false);
                if (frame != null) ws.send(frame);
            }
        }
    }

    @Override
    public void push(String userId, List<Object[]> frames, String serialNum) {
        for (WebSocket ws : getConnections()) {
            Conn c = ws.getAttachment();
            if (c != null && c.user != null && c.user.userId.equals(userId) && ws.isOpen()) send(ws, frames, serialNum);
        }
    }

    /** bLast marks the last frame of each code in the batch: the app's lists reload once per code. */
    private static void send(WebSocket ws, List<Object[]> frames, String serialNum) {
        for (int k = 0; k < frames.size(); k++) {
            boolean last = true;
            for (int j = k + 1; j < frames.size() && last; j++) last = !frames.get(j)[0].equals(frames.get(k)[0]);
            ws.send(Json.write(Json.obj("code", frames.get(k)[0], "data", frames.get(k)[1], "serialNum", serialNum, "bLast", last)));
        }
    }

    @Override
    public void onClose(WebSocket ws, int code, String reason, boolean remote) { }

    @Override
    public void onError(WebSocket ws, Exception ex) { }
}
