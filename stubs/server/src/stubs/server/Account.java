// Stands in for the back end's price warnings and its audit of real-name and bank-card records.
// Warnings: the app saves, edits and deletes them (/appAdmin/tradeWarning/*); the server checks the
// active ones (state 0) against its own quotes every tick: latest price at or above warningUpPrice,
// at or below warningDownPrice, change (%) at or above warningUpGain, at or below -warningDownGain
// (0 = bound not set). A warning that triggers gets state 1, triggerReason and triggerTime (ms) and is
// pushed on the trade socket as frame 5002 {WarningBean}; it is watched no more.
// Audit: an ID card or bank card submitted with status 0 (审核中) is approved (status 1) once
// AUDIT_MS of the server's clock have passed; the record is read through audited().
package stubs.server;

import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.*;
import stubs.server.Json.Fail;
import stubs.server.Market.Contract;
import stubs.server.Trading.User;

final class Account {
    static final long AUDIT_MS = 10 * 60_000L;

    private final Market market;
    private final Trading trading;
    /** warnId -> warning bean, of the one test account. */
    private final Map<String, Map<String, Object>> warnings = new LinkedHashMap<>();
    /** "idCard" / "bankCard" -> when it was submitted (server ms). */
    private final Map<String, Long> submitted = new HashMap<>();
    /** warnId -> when it was last saved (server ms): it is watched from one second later, after the reply. */
    private final Map<String, Long> savedAt = new HashMap<>();
    private long nextId = 0;

    Account(Market market, Trading trading) {
        this.market = market;
        this.trading = trading;
    }

    // ---------------------------------------------------------------- warnings

    Map<String, Object> saveWarning(User u, JsonObject b, boolean update) {
        synchronized (trading) {
            Map<String, Object> w;
            if (update) {
                w = warnings.get(Json.str(b, "warnId"));
                if (w == null || !Integer.valueOf(0).equals(w.get("state"))) throw new Fail(2402, "预警不存在或已触发");
            } else {
                w = Json.obj("warnId", String.valueOf(++nextId), "state", 0);
            }
            Contract c = market.find(Json.str(b, "contractCode"));
            if (c == null) throw new Fail(2002, "合约不存在");
            double up = Json.num(b, "warningUpPrice"), down = Json.num(b, "warningDownPrice");
            double upGain = Json.num(b, "warningUpGain"), downGain = Json.num(b, "warningDownGain");
            if (up <= 0 && down <= 0 && upGain <= 0 && downGain <= 0) throw new Fail(2401, "请输入预警价格或涨跌幅");
            String name = Json.str(b, "name");
            w.putAll(Json.obj("contractCode", c.code, "name", name == null || name.isBlank() ? c.name() : name, "remark", Json.str(b, "remark"),
                    "warningUpPrice", up, "warningDownPrice", down, "warningUpGain", upGain, "warningDownGain", downGain));
            warnings.put((String) w.get("warnId"), w);
            savedAt.put((String) w.get("warnId"), trading.clock.getAsLong());
            return new LinkedHashMap<>(w);
        }
    }

    void deleteWarning(String warnId) {
        synchronized (trading) {
            if (warnings.remove(warnId) == null) throw new Fail(2403, "预警不存在");
        }
    }

    /** Triggers the active warnings that the quote of `ms` reaches and pushes each as 5002. */
    void tick(User u, long ms) {
        List<Object[]> out = new ArrayList<>();
        synchronized (trading) {
            for (Map<String, Object> w : warnings.values()) {
                if (!Integer.valueOf(0).equals(w.get("state")) || ms - savedAt.getOrDefault((String) w.get("warnId"), 0L) < 1000) continue;
                Map<String, Object> q = market.quote(market.find((String) w.get("contractCode")), ms);
                double lp = ((BigDecimal) q.get("lp")).doubleValue(), crt = ((BigDecimal) q.get("crt")).doubleValue();
                double up = (double) w.get("warningUpPrice"), down = (double) w.get("warningDownPrice");
                double upGain = (double) w.get("warningUpGain"), downGain = (double) w.get("warningDownGain");
                String reason = up > 0 && lp >= up ? "最新价" + q.get("lp") + "上破" + up
                        : down > 0 && lp <= down ? "最新价" + q.get("lp") + "下破" + down
                        : upGain > 0 && crt >= upGain ? "涨幅" + q.get("crt") + "%超过" + upGain + "%"
                        : downGain > 0 && crt <= -downGain ? "跌幅" + q.get("crt") + "%超过" + downGain + "%" : null;
                if (reason == null) continue;
                w.putAll(Json.obj("state", 1, "triggerReason", reason, "triggerTime", ms));
                out.add(new Object[]{"5002", new LinkedHashMap<>(w)});
            }
        }
        if (!out.isEmpty()) trading.push.push(u.userId, out, "");
    }

    // ---------------------------------------------------------------- audit

    /** Notes that `kind` ("idCard" or "bankCard") was submitted now, for audit. */
    void submitted(String kind) {
        synchronized (trading) { submitted.put(kind, trading.clock.getAsLong()); }
    }

    /** u's real-name record, with the submissions that have waited AUDIT_MS approved. */
    Map<String, Object> audited(User u) {
        synchronized (trading) {
            long now = trading.clock.getAsLong();
            submitted.forEach((kind, at) -> {
                if (now - at < AUDIT_MS || !Integer.valueOf(0).equals(u.auth.get(kind + "AuditStatus"))) return;
                u.auth.putAll(Json.obj(kind + "AuditStatus", 1, kind + "AuditStatusName", "审核通过", kind + "AuditReason", ""));
            });
            return new LinkedHashMap<>(u.auth);
        }
    }
}
