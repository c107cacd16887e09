// Stands in for the back end's account and trading core: the test account and its sign-in tokens,
// entrusts, fills, positions and the account's risk, condition orders and stop profit/loss orders,
// self-selected contracts, system messages, real-name and bank-card records, settlement statements.
// All state is in memory; prices come from Market. Changes are handed to `push` as trade-socket
// frames {code, data}: 3000 entrust, 3001 position, 3002 fill, 3003 condition order,
// 3004 stop profit/loss order, 2001 account, 5001 a new system message (when an order triggers).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.*;
import java.util.*;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.LongSupplier;
import stubs.server.Json.Fail;
import stubs.server.Market.Contract;

final class Trading {
    interface Push { void push(String userId, List<Object[]> frames, String serialNum); }

    static final String LOGIN_NAME = "test001", PASSWORD = "123456";
    static final double START_FUND = 1_000_000, MARGIN_RATE = 0.1, FEE_PER_LOT = 5, RISK_STRONG_LINE = 100;

    final class Ent {
        final String id = next(), code = "WT" + id, time = now(), dir, priceType;
        final Contract c;
        final int openOffset, volume;
        int filled, state = 1;
        /** Stop profit/loss to attach on fill: points from the fill price, or absolute prices. */
        double price, tradePrice, spProfit, spLoss, spProfitPx, spLossPx;
        String msg = "未成交";
        final Map<String, Integer> freeze = new LinkedHashMap<>();

        Ent(Contract c, String dir, int openOffset, String priceType, double price, int volume) {
            this.c = c;
            this.dir = "B".equals(dir) ? "B" : "S";
            this.openOffset = openOffset;
            this.priceType = "L".equals(priceType) ? "L" : "M";
            this.volume = volume;
            this.price = c != null && this.priceType.equals("M") ? market.lastBidAsk(c, nowSec())[0] : price;
        }
    }

    final class Pos {
        final String id = next(), time = now(), dir;
        final Contract c;
        final long epoch = nowSec();
        final double price;
        final int openVolume;
        int volume, frozen;
        final List<long[]> closes = new ArrayList<>();

        Pos(Contract c, String dir, int volume, double price) {
            this.c = c;
            this.dir = dir;
            this.openVolume = this.volume = volume;
            this.price = price;
        }
    }

    record Fill(String code, Contract c, String dir, int openOffset, int volume, double price, double fee, double closeProfit, long epoch) {}

    final class Cond {
        String id, dir, orderType, triggerCondition, time, triggerTime = "";
        Contract c;
        int volume, tct, state;
        double orderPrice, triggerPrice, profit, loss;
    }

    final class Stop {
        final String id = next(), time = now(), dir;
        final Contract c;
        String triggerTime = "";
        int volume, effectVolume, tct, state;
        double profit, loss, floatLoss, best;

        Stop(Contract c, String dir, int volume, double profit, double loss, double floatLoss, int tct) {
            this.c = c;
            this.dir = dir;
            this.volume = volume;
            this.profit = profit;
            this.loss = loss;
            this.floatLoss = floatLoss;
            this.tct = tct;
            best = market.lastBidAsk(c, nowSec())[0];
        }
    }

    final class User {
        /**
         * There is one fixed account. login accepts no other name, and every token maps to this
         * same User, so all sign-ins share its orders, positions and messages.
         */
        final String userId = "10001", loginName = LOGIN_NAME, realName = "测试用户";
        String password = PASSWORD;
        double balance = START_FUND, lastRisk;
        final Map<String, Ent> ents = new LinkedHashMap<>();
        final Map<String, Pos> positions = new LinkedHashMap<>();
        final List<Fill> fills = new ArrayList<>();
        final Map<String, Cond> conds = new LinkedHashMap<>();
        final Map<String, Stop> stops = new LinkedHashMap<>();
        final List<Object[]> selfSelect = new ArrayList<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        final Map<String, Object> auth = new LinkedHashMap<>();
    }

    final Market market;
    final LongSupplier clock;
    final User user;
    final Map<String, User> tokens = new java.util.concurrent.ConcurrentHashMap<>();
    volatile Push push = (u, f, s) -> {};
    private final AtomicLong seq = new AtomicLong(1000);

    Trading(Market market, LongSupplier clock) {
        this.market = market;
        this.clock = clock;
        user = new User();
        user.selfSelect.add(new Object[]{"rb", 1});
        user.selfSelect.add(new Object[]{"au2512", 0});
        String[][] msgs = {{"系统维护通知", "本周六 08:00-12:00 系统维护，期间暂停服务。"},
                {"保证金比例调整", "自下一交易日起，部分合约保证金比例上调至10%。"},
                {"交易时间提醒", "夜盘交易时间为 21:00-23:00。"},
                {"风险提示", "市场波动加大，请注意控制仓位。"},
                {"结算单确认提醒", "请及时确认上一交易日结算单。"}};
        for (int k = 0; k < msgs.length; k++) {
            user.messages.add(Json.obj("id", String.valueOf(k + 1), "messageTitle", msgs[k][0], "messageContent", msgs[k][1],
                    "createTime", Market.fmt(clock.getAsLong() / 1000 - (msgs.length - k) * 86400L, Market.DT), "messageStatus", k < 2 ? 1 : 0));
        }
        user.auth.putAll(Json.obj("userId", user.userId, "idCard", "110101********1234", "idCardAuditStatus", 2,
                "idCardAuditStatusName", "审核未通过", "idCardAuditReason", "证件照片不清晰"));
    }

    private String next() { return String.valueOf(seq.incrementAndGet()); }
    private long nowSec() { return clock.getAsLong() / 1000; }
    private String now() { return Market.fmt(nowSec(), Market.DT); }
    private static String dirName(String d) { return "B".equals(d) ? "买" : "卖"; }

    // ---------------------------------------------------------------- sign-in

    synchronized Map<String, Object> login(String loginName, String password) {
        if (loginName == null || loginName.isBlank()) throw new Fail(1, "请输入账号");
        if (!user.loginName.equals(loginName)) throw new Fail(1002, "账号不存在");
        if (!user.password.equals(password)) throw new Fail(1001, "密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return Json.obj("userId", user.userId, "loginName", user.loginName, "token", token, "realName", user.realName);
    }

    User byToken(String token) { return token == null ? null : tokens.get(token); }

    void logout(String token) { tokens.remove(token); }

    synchronized void changePassword(User u, String oldPassword, String password) {
        if (!u.password.equals(oldPassword)) throw new Fail(1003, "原密码错误");
        if (password == null || password.length() < 6) throw new Fail(1004, "新密码至少6位");
        u.password = password;
    }

    // ---------------------------------------------------------------- beans

    Map<String, Object> contractBean(Contract c, boolean mainRow) {
        return Json.obj("exchangeId", c.exchangeId, "exchangeName", c.exchangeName, "contractCode", c.code,
                "contractName", mainRow ? c.productName + "主连" : c.name(), "contractShowCode", mainRow ? c.productCode.toUpperCase() + "主连" : c.showCode(),
                "productCode", c.productCode, "productName", c.productName, "isMainConnection", mainRow ? 1 : 0,
                "isMain", c.main ? 1 : 0, "tickSize", c.tick, "contractValue", c.value, "currencyId", c.currency);
    }

    private Map<String, Object> entBean(Ent e) {
        return Json.obj("userId", user.userId, "delegateId", e.id, "delegateCode", e.code, "contractCode", e.c == null ? "" : e.c.code,
                "contractName", e.c == null ? "" : e.c.name(), "direction", e.dir, "directionName", dirName(e.dir),
                "openOffset", e.openOffset, "openOffsetName", e.openOffset == 2 ? "平仓" : "开仓", "priceType", e.priceType,
                "price", e.c == null ? String.valueOf(e.price) : e.c.px(e.price).toPlainString(),
                "tradePrice", e.filled == 0 || e.c == null ? "0" : e.c.px(e.tradePrice).toPlainString(),
                "volume", e.volume, "effectVolume", String.valueOf(e.filled), "state", e.state, "stateMessage", e.msg, "createTime", e.time);
    }

    private Map<String, Object> posBean(Pos p) {
        double lp = market.lastBidAsk(p.c, nowSec())[0], gl = (lp - p.price) * (p.dir.equals("B") ? 1 : -1) * p.volume * p.c.value;
        return Json.obj("userId", user.userId, "positionId", p.id, "contractCode", p.c.code, "contractId", p.c.code, "contractName", p.c.name(),
                "productId", p.c.productCode, "exchangeId", p.c.exchangeId, "direction", p.dir, "directionName", dirName(p.dir),
                "volume", p.volume, "frozenVolume", p.frozen, "tradePrice", p.c.px(p.price), "latestPrice", p.c.px(lp),
                "gainLossCalculatePrice", p.c.px((lp - p.price) * (p.dir.equals("B") ? 1 : -1)), "positionGainLoss", Json.money(gl),
                "basePositionGainLoss", Json.money(gl * p.c.exchangeRate()), "systemMargin", Json.money(margin(p.c, lp, p.volume) * p.c.exchangeRate()),
                "contractMargin", Json.money(margin(p.c, lp, p.volume)), "contractMultiple", p.c.value,
                "tradeExchangeRate", p.c.exchangeRate(), "createTime", p.time);
    }

    private Map<String, Object> fillBean(Fill f) {
        return Json.obj("userId", user.userId, "tradeCode", f.code, "contractCode", f.c.code, "contractName", f.c.name(), "direction", f.dir,
                "directionName", dirName(f.dir), "openOffsetName", f.openOffset == 2 ? "平仓" : "开仓", "volume", String.valueOf(f.volume),
                "tradePrice", f.c.px(f.price), "systemFee", Json.money(f.fee), "closeProfit", Json.money(f.closeProfit),
                "createTime", Market.fmt(f.epoch, Market.DT));
    }

    private static final String[] COND_STATE = {"未触发", "已触发", "已撤销"};

    private Map<String, Object> condBean(Cond o) {
        String cmp = "1".equals(o.triggerCondition) ? "≥" : "≤";
        return Json.obj("orderId", o.id, "contractCode", o.c.code, "contractName", o.c.name(), "direction", o.dir,
                "directionName", dirName(o.dir), "orderPrice", o.c.px(o.orderPrice), "orderType", o.orderType,
                "orderTypeName", "M".equals(o.orderType) ? "市价" : "限价", "state", o.state, "stateName", COND_STATE[o.state],
                "triggerCondition", o.triggerCondition, "triggerConditionName", cmp, "triggerPrice", o.c.px(o.triggerPrice),
                "triggerText", "最新价" + cmp + o.c.px(o.triggerPrice).toPlainString(), "volume", o.volume,
                "dealProfitTriggerPrice", o.c.px(o.profit), "dealLossTriggerPrice", o.c.px(o.loss), "timeConditionType", o.tct,
                "timeConditionTypeName", o.tct == 0 ? "当日有效" : "永久有效", "createTime", o.time, "triggerTime", o.triggerTime);
    }

    private static final String[] STOP_STATE = {"未触发", "已触发", "失败", "删除"};

    private Map<String, Object> stopBean(Stop s) {
        return Json.obj("orderId", s.id, "contractCode", s.c.code, "contractName", s.c.name(), "direction", s.dir,
                "directionName", dirName(s.dir), "volume", s.volume, "effectVolume", s.effectVolume, "frozenVolume", 0,
                "triggerProfitPrice", s.c.px(s.profit), "triggerLossPrice", s.c.px(s.loss), "floatLoss", s.floatLoss,
                "timeConditionType", s.tct, "timeConditionTypeName", s.tct == 0 ? "当日有效" : "永久有效",
                "orderTypeName", "市价", "triggerTime", s.triggerTime, "createTime", s.time, "state", s.state, "stateName", STOP_STATE[s.state]);
    }

    // ---------------------------------------------------------------- account

    static double margin(Contract c, double price, int volume) { return price * c.value * volume * MARGIN_RATE; }

    private double[] account(User u) {
        long t = nowSec();
        double gl = 0, margin = 0, frozen = 0;
        for (Pos p : u.positions.values()) {
            if (p.volume == 0) continue;
            double lp = market.lastBidAsk(p.c, t)[0];
            gl += (lp - p.price) * (p.dir.equals("B") ? 1 : -1) * p.volume * p.c.value * p.c.exchangeRate();
            margin += margin(p.c, lp, p.volume) * p.c.exchangeRate();
        }
        for (Ent e : u.ents.values()) {
            if (e.openOffset == 1 && active(e)) frozen += (margin(e.c, e.price, e.volume - e.filled) + FEE_PER_LOT * (e.volume - e.filled)) * e.c.exchangeRate();
        }
        double dyn = u.balance + gl;
        return new double[]{u.balance, dyn, margin, frozen, dyn - margin - frozen, gl, dyn <= 0 ? 100 : Math.round(margin / dyn * 10000) / 100.0};
    }

    private Map<String, Object> accountBean(User u) {
        double[] a = account(u);
        return Json.obj("riskDegree", a[6], "riskStrongLine", RISK_STRONG_LINE, "baseCurrencyId", "CNY",
                "staticEquity", Json.money(a[0]), "dynamicEquity", Json.money(a[1]), "systemMargin", Json.money(a[2]),
                "frozenMargin", Json.money(a[3]), "availableFund", Json.money(a[4]), "positionGainLoss", Json.money(a[5]));
    }

    private static boolean active(Ent e) { return e.state == 1 || e.state == 2; }

    /** Everything the trade socket pushes on connect. */
    synchronized List<Object[]> snapshot(User u) {
        List<Object[]> out = new ArrayList<>();
        out.add(new Object[]{"2001", accountBean(u)});
        for (Pos p : u.positions.values()) if (p.volume > 0) out.add(new Object[]{"3001", posBean(p)});
        for (Ent e : u.ents.values()) out.add(new Object[]{"3000", entBean(e)});
        for (Fill f : u.fills) out.add(new Object[]{"3002", fillBean(f)});
        for (Cond o : u.conds.values()) out.add(new Object[]{"3003", condBean(o)});
        for (Stop s : u.stops.values()) if (s.state < 3) out.add(new Object[]{"3004", stopBean(s)});
        return out;
    }

    // ---------------------------------------------------------------- orders (2500, 2501, 2502)

    synchronized void order(User u, JsonObject d, String serial) {
        List<Object[]> out = new ArrayList<>();
        Ent e = new Ent(market.find(Json.str(d, "contractId")), Json.str(d, "direction"), Json.integer(d, "openOffset") == 2 ? 2 : 1,
                Json.str(d, "priceType"), Json.num(d, "price"), Json.integer(d, "volume"));
        if (e.c != null && Json.integer(d, "stopProfitLoss") == 1) {
            e.spProfit = Json.num(d, "stopProfitPoint");
            e.spLoss = Json.num(d, "stopLossPoint");
        }
        submit(u, e, null, out);
        push.push(u.userId, out, serial);
    }

    synchronized void close(User u, JsonObject d, String serial) {
        List<Object[]> out = new ArrayList<>();
        Pos p = u.positions.get(Json.str(d, "positionId"));
        Ent e = new Ent(p == null ? null : p.c, p == null ? "S" : p.dir.equals("B") ? "S" : "B", 2,
                Json.str(d, "priceType"), Json.num(d, "price"), Json.integer(d, "volume"));
        submit(u, e, p, out);
        push.push(u.userId, out, serial);
    }

    synchronized void cancel(User u, JsonObject d, String serial) {
        List<Object[]> out = new ArrayList<>();
        JsonElement ids = d.get("delegateIdList");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                Ent e = u.ents.get(id.getAsString());
                if (e == null || !active(e)) continue;
                e.state = 5;
                e.msg = "已撤单";
                unfreeze(u, e, out);
                out.add(new Object[]{"3000", entBean(e)});
            }
        }
        out.add(new Object[]{"2001", accountBean(u)});
        push.push(u.userId, out, serial);
    }

    /** Checks, freezes and books entrust e (closing `pos` only, or the oldest opposite positions). */
    private void submit(User u, Ent e, Pos pos, List<Object[]> out) {
        String reject = null;
        if (e.c == null) reject = e.openOffset == 2 ? "持仓不存在" : "合约不存在";
        else if (e.volume <= 0) reject = "委托数量错误";
        else if (e.priceType.equals("L") && (e.price <= 0 || Math.abs(e.price / e.c.tickD() - Math.round(e.price / e.c.tickD())) > 1e-6))
            reject = "委托价格须为" + e.c.tick.toPlainString() + "的倍数";
        else if (e.openOffset == 1 && account(u)[4] < (margin(e.c, e.price, e.volume) + FEE_PER_LOT * e.volume) * e.c.exchangeRate())
            reject = "可用资金不足";
        else if (e.openOffset == 2) {
            String held = e.dir.equals("B") ? "S" : "B";
            int need = e.volume;
            for (Pos p : u.positions.values()) {
                if (need == 0) break;
                if ((pos != null && p != pos) || p.c != e.c || !p.dir.equals(held)) continue;
                int take = Math.min(need, p.volume - p.frozen);
                if (take > 0) e.freeze.put(p.id, take);
                need -= Math.max(take, 0);
            }
            if (need > 0) {
                reject = "可平仓数不足";
                e.freeze.clear();
            }
            e.freeze.forEach((id, v) -> u.positions.get(id).frozen += v);
            e.freeze.keySet().forEach(id -> out.add(new Object[]{"3001", posBean(u.positions.get(id))}));
        }
        if (reject != null) {
            e.state = 6;
            e.msg = reject;
        }
        u.ents.put(e.id, e);
        out.add(new Object[]{"3000", entBean(e)});
        if (reject == null) match(u, e, out);
        out.add(new Object[]{"2001", accountBean(u)});
    }

    private void unfreeze(User u, Ent e, List<Object[]> out) {
        e.freeze.forEach((id, v) -> {
            Pos p = u.positions.get(id);
            p.frozen -= v;
            out.add(new Object[]{"3001", posBean(p)});
        });
        e.freeze.clear();
    }

    /** Fills e when the current quote allows: market at once, limit when the quote reaches it. */
    private boolean match(User u, Ent e, List<Object[]> out) {
        double[] q = market.lastBidAsk(e.c, nowSec());
        boolean buy = e.dir.equals("B");
        double at = buy ? q[2] : q[1];
        if (e.priceType.equals("L") && (buy ? at > e.price + 1e-9 : at < e.price - 1e-9)) return false;
        int vol = e.volume - e.filled;
        long t = nowSec();
        double fee = FEE_PER_LOT * vol, profit = 0;
        if (e.openOffset == 1) {
            Pos p = new Pos(e.c, e.dir, vol, at);
            u.positions.put(p.id, p);
            out.add(new Object[]{"3001", posBean(p)});
            if (e.spProfit > 0 || e.spLoss > 0 || e.spProfitPx > 0 || e.spLossPx > 0) {
                Stop s = new Stop(p.c, p.dir, vol, 0, 0, 0, 0);
                int sign = buy ? 1 : -1;
                s.profit = e.spProfitPx > 0 ? e.spProfitPx : e.spProfit > 0 ? at + sign * e.spProfit * e.c.tickD() : 0;
                s.loss = e.spLossPx > 0 ? e.spLossPx : e.spLoss > 0 ? at - sign * e.spLoss * e.c.tickD() : 0;
                u.stops.put(s.id, s);
                out.add(new Object[]{"3004", stopBean(s)});
            }
        } else {
            for (Map.Entry<String, Integer> f : e.freeze.entrySet()) {
                Pos p = u.positions.get(f.getKey());
                int v = f.getValue();
                profit += (at - p.price) * (p.dir.equals("B") ? 1 : -1) * v * p.c.value;
                p.frozen -= v;
                p.volume -= v;
                p.closes.add(new long[]{t, v});
                out.add(new Object[]{"3001", posBean(p)});
            }
            e.freeze.clear();
        }
        u.balance += (profit - fee) * e.c.exchangeRate();
        e.tradePrice = at;
        e.filled = e.volume;
        e.state = 3;
        e.msg = "全部成交";
        Fill f = new Fill("CJ" + next(), e.c, e.dir, e.openOffset, vol, at, fee, profit, t);
        u.fills.add(f);
        out.add(new Object[]{"3000", entBean(e)});
        out.add(new Object[]{"3002", fillBean(f)});
        return true;
    }

    // ---------------------------------------------------------------- condition orders

    synchronized Map<String, Object> saveCondition(User u, JsonObject d, boolean update) {
        Cond o;
        if (update) {
            o = u.conds.get(Json.str(d, "orderId"));
            if (o == null || o.state != 0) throw new Fail(2001, "条件单不存在或已触发");
        } else {
            o = new Cond();
            o.c = market.find(Json.str(d, "contractId"));
            if (o.c == null) throw new Fail(2002, "合约不存在");
            o.id = next();
            o.time = now();
        }
        o.dir = "B".equals(Json.str(d, "direction")) ? "B" : "S";
        o.orderType = "L".equals(Json.str(d, "orderType")) ? "L" : "M";
        o.orderPrice = Json.num(d, "orderPrice");
        o.volume = Json.integer(d, "volume");
        o.triggerCondition = "2".equals(Json.str(d, "triggerCondition")) ? "2" : "1";
        o.triggerPrice = Json.num(d, "triggerPrice");
        o.profit = Json.num(d, "dealProfitTriggerPrice");
        o.loss = Json.num(d, "dealLossTriggerPrice");
        o.tct = Json.integer(d, "timeConditionType");
        if (o.volume <= 0) throw new Fail(2003, "委托数量错误");
        if (o.triggerPrice <= 0) throw new Fail(2004, "请输入触发价格");
        if (o.orderType.equals("L") && o.orderPrice <= 0) throw new Fail(2005, "请输入委托价格");
        u.conds.put(o.id, o);
        pushOne(u, "3003", condBean(o));
        return condBean(o);
    }

    synchronized void cancelCondition(User u, String orderId) {
        Cond o = u.conds.get(orderId);
        if (o == null || o.state != 0) throw new Fail(2001, "条件单不存在或已触发");
        o.state = 2;
        pushOne(u, "3003", condBean(o));
    }

    // ---------------------------------------------------------------- stop profit/loss orders

    private int held(User u, Contract c, String dir) {
        return u.positions.values().stream().filter(p -> p.c == c && p.dir.equals(dir)).mapToInt(p -> p.volume).sum();
    }

    synchronized void saveStop(User u, JsonObject d) {
        Contract c = market.find(Json.str(d, "contractId"));
        if (c == null) throw new Fail(2002, "合约不存在");
        String dir = "B".equals(Json.str(d, "direction")) ? "B" : "S";
        Stop s = new Stop(c, dir, Json.integer(d, "volume"), Json.num(d, "triggerProfitPrice"), Json.num(d, "triggerLossPrice"),
                Json.num(d, "floatLoss"), Json.integer(d, "timeConditionType"));
        checkStop(u, s);
        u.stops.put(s.id, s);
        pushOne(u, "3004", stopBean(s));
    }

    synchronized void updateStop(User u, JsonObject d) {
        Stop s = u.stops.get(Json.str(d, "orderId"));
        if (s == null || s.state != 0) throw new Fail(2006, "止盈止损单不存在或已触发");
        s.volume = Json.integer(d, "volume");
        s.profit = Json.num(d, "triggerProfitPrice");
        s.loss = Json.num(d, "triggerLossPrice");
        s.floatLoss = Json.num(d, "floatLoss");
        s.tct = Json.integer(d, "timeConditionType");
        checkStop(u, s);
        pushOne(u, "3004", stopBean(s));
    }

    private void checkStop(User u, Stop s) {
        if (s.volume <= 0) throw new Fail(2003, "委托数量错误");
        if (s.volume > held(u, s.c, s.dir)) throw new Fail(2007, "持仓数量不足");
        if (s.profit <= 0 && s.loss <= 0 && s.floatLoss <= 0) throw new Fail(2008, "请输入止盈或止损价格");
    }

    synchronized void deleteStop(User u, String orderId) {
        Stop s = u.stops.get(orderId);
        if (s == null || s.state == 3) throw new Fail(2006, "止盈止损单不存在");
        s.state = 3;
        pushOne(u, "3004", stopBean(s));
    }

    private void pushOne(User u, String code, Object bean) {
        List<Object[]> out = new ArrayList<>();
        out.add(new Object[]{code, bean});
        push.push(u.userId, out, "");
    }

    // ---------------------------------------------------------------- the market moves

    /** Fills limit entrusts the quote has reached, triggers condition and stop orders. */
    synchronized void tick() {
        // Only the built-in user is matched and triggered on each tick.
        User u = user;
        List<Object[]> out = new ArrayList<>();
        long t = nowSec();
        for (Ent e : new ArrayList<>(u.ents.values())) if (active(e)) match(u, e, out);
        for (Cond o : u.conds.values()) {
            double lp = market.lastBidAsk(o.c, t)[0];
            if (o.state != 0 || (o.triggerCondition.equals("1") ? lp < o.triggerPrice : lp > o.triggerPrice)) continue;
            o.state = 1;
            o.triggerTime = now();
            out.add(new Object[]{"3003", condBean(o)});
            out.add(message(u, "条件单已触发", o.c.name() + " 最新价" + o.c.px(lp).toPlainString() + "，触发条件：最新价" + condBean(o).get("triggerConditionName") + o.c.px(o.triggerPrice).toPlainString()));
            Ent e = new Ent(o.c, o.dir, 1, o.orderType, o.orderPrice, o.volume);
            e.spProfitPx = o.profit;
            e.spLossPx = o.loss;
            submit(u, e, null, out);
        }
        for (Stop s : new ArrayList<>(u.stops.values())) {
            if (s.state != 0) continue;
            double lp = market.lastBidAsk(s.c, t)[0];
            boolean lng = s.dir.equals("B");
            s.best = lng ? Math.max(s.best, lp) : Math.min(s.best, lp);
            boolean hit = s.profit > 0 && (lng ? lp >= s.profit : lp <= s.profit)
                    || s.loss > 0 && (lng ? lp <= s.loss : lp >= s.loss)
                    || s.floatLoss > 0 && (lng ? lp <= s.best - s.floatLoss : lp >= s.best + s.floatLoss);
            if (!hit) continue;
            int free = u.positions.values().stream().filter(p -> p.c == s.c && p.dir.equals(s.dir)).mapToInt(p -> p.volume - p.frozen).sum();
            s.triggerTime = now();
            s.effectVolume = Math.min(free, s.volume);
            s.state = s.effectVolume > 0 ? 1 : 2;
            out.add(new Object[]{"3004", stopBean(s)});
            out.add(message(u, s.state == 1 ? "止盈止损单已触发" : "止盈止损单触发失败", s.c.name() + " 最新价" + s.c.px(lp).toPlainString()
                    + (s.state == 1 ? "，平仓" + s.effectVolume + "手" : "，无可平持仓")));
            if (s.effectVolume > 0) submit(u, new Ent(s.c, lng ? "S" : "B", 2, "M", 0, s.effectVolume), null, out);
        }
        double risk = Math.floor(account(u)[6]);
        if (!out.isEmpty() || risk != u.lastRisk) {
            u.lastRisk = risk;
            if (out.isEmpty() || !"2001".equals(out.get(out.size() - 1)[0])) out.add(new Object[]{"2001", accountBean(u)});
            push.push(u.userId, out, "");
        }
    }

    /** Files a system message for u; the 5001 frame tells the app one has arrived. */
    private Object[] message(User u, String title, String content) {
        Map<String, Object> m = Json.obj("id", String.valueOf(u.messages.size() + 1), "messageTitle", title, "messageContent", content,
                "createTime", now(), "messageStatus", 0);
        u.messages.add(m);
        return new Object[]{"5001", m};
    }

    // ---------------------------------------------------------------- settlement statement

    synchronized Map<String, Object> settlement(User u, LocalDate date) {
        int i = Market.index(date);
        // A day without a statement (no session, or not settled yet): an answer without userFund.
        if (!Market.date(i).equals(date) || Market.end(i) > nowSec()) return Json.obj("userLoginName", u.loginName);
        long end = Market.end(i), begin = Market.end(i - 1);
        double before = START_FUND, offset = 0, fees = 0;
        List<Object> deals = new ArrayList<>(), offsets = new ArrayList<>(), records = new ArrayList<>();
        for (Fill f : u.fills) {
            if (f.epoch <= begin) before += (f.closeProfit - f.fee) * f.c.exchangeRate();
            if (f.epoch <= begin || f.epoch > end) continue;
            offset += f.closeProfit * f.c.exchangeRate();
            fees += f.fee * f.c.exchangeRate();
            String time = Market.fmt(f.epoch, Market.DT);
            deals.add(Json.obj("contractShortCode", f.c.showCode(), "exchangeId", f.c.exchangeId, "createTime", time,
                    "direction", f.dir, "tradePrice", f.c.px(f.price), "volume", f.volume, "openOffsetName", f.openOffset == 2 ? "平仓" : "开仓",
                    "systemFee", Json.money(f.fee), "tradeCode", f.code));
            if (f.openOffset == 2) offsets.add(Json.obj("contractShortCode", f.c.showCode(), "createTime", time, "direction", f.dir,
                    "tradePrice", f.c.px(f.price), "volume", f.volume, "openOffsetName", "平仓", "closeProfit", Json.money(f.closeProfit), "tradeCode", f.code));
        }
        double posGl = 0, margin = 0;
        Map<String, double[]> groups = new LinkedHashMap<>();
        for (Pos p : u.positions.values()) {
            if (p.epoch > end) continue;
            int vol = p.openVolume;
            for (long[] cl : p.closes) if (cl[0] <= end) vol -= (int) cl[1];
            if (vol <= 0) continue;
            double settle = market.settle(p.c, i), gl = (settle - p.price) * (p.dir.equals("B") ? 1 : -1) * vol * p.c.value * p.c.exchangeRate();
            double m = margin(p.c, settle, vol) * p.c.exchangeRate();
            posGl += gl;
            margin += m;
            records.add(Json.obj("contractShortCode", p.c.showCode(), "exchangeId", p.c.exchangeId, "createTime", p.time, "direction", p.dir,
                    "volume", vol, "tradePrice", p.c.px(p.price), "settlementPrice", p.c.px(settle), "basePositionGainLoss", Json.money(gl), "systemMargin", Json.money(m)));
            double[] g = groups.computeIfAbsent(p.c.code + "|" + p.dir, k -> new double[5]);
            g[0] += vol;
            g[1] += p.price * vol;
            g[2] = settle;
            g[3] += gl;
            g[4] += m;
        }
        List<Object> collect = new ArrayList<>();
        groups.forEach((k, g) -> {
            Contract c = market.contracts.get(k.split("\\|")[0]);
            collect.add(Json.obj("contractShortCode", c.showCode(), "direction", k.split("\\|")[1], "volume", (int) g[0],
                    "tradePrice", BigDecimal.valueOf(g[1] / g[0]).setScale(c.py + 2, java.math.RoundingMode.HALF_UP),
                    "settlementPrice", c.px(g[2]), "basePositionGainLoss", Json.money(g[3]), "systemMargin", Json.money(g[4])));
        });
        double dyn = before + offset - fees + posGl;
        // Money in and out is always "0.00". Yesterday's equity starts from START_FUND, and only
        // fills (close profit less fees) change it.
        Map<String, Object> fund = Json.obj("baseCurrency", "CNY", "yesterdayEquity", Json.money(before).toPlainString(),
                "todayOutMoney", "0.00", "todayInMoney", "0.00", "offsetGainLoss", Json.money(offset).toPlainString(),
                "basePositionGainLoss", Json.money(posGl).toPlainString(), "systemFee", Json.money(fees).toPlainString(),
                "dynamicEquity", Json.money(dyn).toPlainString(), "systemMargin", Json.money(margin).toPlainString(),
                "availableFund", Json.money(dyn - margin).toPlainString(),
                "riskDegree", Json.money(dyn <= 0 ? 100 : margin / dyn * 100).toPlainString() + "%");
        return Json.obj("userFund", fund, "userLoginName", u.loginName, "createTime", Market.fmt(end + 1800, Market.DT),
                "positionRecordList", records, "positionCollectList", collect, "dealRecordList", deals, "offsetDealRecordList", offsets);
    }
}
