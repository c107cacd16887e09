// Stands in for the back end's market data: exchanges, products and contracts, the trading calendar,
// and one seeded price series per contract from which every history bar and live quote is read.
// Trading days are the weekdays; day D runs from the evening before (21:00-23:00, previous weekday)
// through 09:00-11:30 and 13:30-15:00 on D. Each day is a per-second walk, bridged between a daily
// open and close that come from a slower daily walk, so any day can be rebuilt on its own.
package stubs.server;

import java.math.BigDecimal;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;

final class Market {
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    static final DateTimeFormatter DT_MS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");
    /** Trading day 0; no bar lies before it. */
    static final LocalDate EPOCH = LocalDate.of(2023, 1, 2);
    /** Sessions: day offset (-1 = previous weekday), start and end second of that day. */
    static final int[][] SESSIONS = {{-1, 21 * 3600, 23 * 3600}, {0, 9 * 3600, 11 * 3600 + 1800}, {0, 13 * 3600 + 1800, 15 * 3600}};
    static final int N = 7200 + 9000 + 5400;

    static final class Contract {
        final String exchangeId, exchangeName, productCode, productName, code, currency;
        final BigDecimal tick;
        final int value, py;
        final boolean main;
        final double base;
        final int step;
        final double[] rate;
        double[] open = new double[0], close = new double[0];
        int[] oi = new int[0];

        Contract(String[] ex, String productCode, String productName, String month, String tick, int value,
                 String currency, double base, boolean main, double rate) {
            this.exchangeId = ex[0];
            this.exchangeName = ex[1];
            this.productCode = productCode;
            this.productName = productName;
            this.code = productCode + month;
            this.tick = new BigDecimal(tick);
            this.value = value;
            this.currency = currency;
            this.base = base;
            this.main = main;
            this.py = Math.max(0, this.tick.stripTrailingZeros().scale());
            this.step = (int) Math.max(1, Math.round(base * 0.0002 / this.tick.doubleValue()));
            this.rate = new double[]{rate};
        }

        String name() { return productName + code.substring(productCode.length()); }
        String showCode() { return code.toUpperCase(); }
        double tickD() { return tick.doubleValue(); }
        BigDecimal px(long ticks) { return tick.multiply(BigDecimal.valueOf(ticks)); }
        BigDecimal px(double price) { return px(Math.round(price / tickD())); }
        double exchangeRate() { return rate[0]; }
    }

    /** One trading day's path: price in ticks, volume and open interest for every session second. */
    static final class Path {
        int[] p = new int[N], vol = new int[N], oi = new int[N];
        int prevClose;
    }

    /** A finished day's summary (prices in ticks). */
    record Sum(int o, int h, int l, int c, long vol, double turnover, int oi, int count, int settle) {}

    final long seed;
    final Map<String, Contract> contracts = new LinkedHashMap<>();
    final List<String[]> exchanges = new ArrayList<>();
    private final Map<String, Path> paths = Collections.synchronizedMap(new LinkedHashMap<>(32, 0.75f, true) {
        @Override protected boolean removeEldestEntry(Map.Entry<String, Path> e) { return size() > 24; }
    });
    private final Map<String, Sum> sums = Collections.synchronizedMap(new HashMap<>());

    Market(long seed) {
        this.seed = seed;
        String[] shfe = {"SHFE", "上海期货交易所"}, dce = {"DCE", "大连商品交易所"}, comex = {"COMEX", "纽约商品交易所"};
        Collections.addAll(exchanges, shfe, dce, comex);
        for (Contract c : new Contract[]{
                new Contract(shfe, "rb", "螺纹钢", "2510", "1", 10, "CNY", 3500, true, 1),
                new Contract(shfe, "rb", "螺纹钢", "2601", "1", 10, "CNY", 3540, false, 1),
                new Contract(shfe, "au", "黄金", "2512", "0.02", 1000, "CNY", 560, true, 1),
                new Contract(dce, "i", "铁矿石", "2509", "0.5", 100, "CNY", 780, true, 1),
                new Contract(dce, "i", "铁矿石", "2601", "0.5", 100, "CNY", 770, false, 1),
                new Contract(comex, "GC", "COMEX黄金", "2512", "0.1", 100, "USD", 2400, true, 7.1)}) {
            contracts.put(c.code, c);
        }
    }

    /** A contract by code, or the main contract of a product code. */
    Contract find(String id) {
        if (id == null) return null;
        Contract c = contracts.get(id);
        if (c != null) return c;
        for (Contract m : contracts.values()) if (m.main && m.productCode.equals(id)) return m;
        return null;
    }

    // ---------------------------------------------------------------- calendar

    static LocalDate date(int i) { return EPOCH.plusWeeks(Math.floorDiv(i, 5)).plusDays(Math.floorMod(i, 5)); }

    /** Index of the trading day on d, or of the next one when d is a weekend. */
    static int index(LocalDate d) {
        long days = ChronoUnit.DAYS.between(EPOCH, d);
        long w = Math.floorDiv(days, 7), dow = Math.floorMod(days, 7);
        return (int) (dow > 4 ? (w + 1) * 5 : w * 5 + dow);
    }

    static long sessionStart(int i, int k) {
        LocalDate d = SESSIONS[k][0] < 0 ? date(i - 1) : date(i);
        return d.atStartOfDay(ZONE).plusSeconds(SESSIONS[k][1]).toEpochSecond();
    }

    static long start(int i) { return sessionStart(i, 0); }
    static long end(int i) { return sessionStart(i, 2) + SESSIONS[2][2] - SESSIONS[2][1]; }

    static long epochOf(int i, int s) {
        for (int k = 0; k < 3; k++) {
            int len = SESSIONS[k][2] - SESSIONS[k][1];
            if (s < len) return sessionStart(i, k) + s;
            s -= len;
        }
        throw new IllegalArgumentException();
    }

    /** The latest trading day that has begun by epoch second t. */
    static int dayAt(long t) {
        int i = index(LocalDateTime.ofEpochSecond(t, 0, ZONE.getRules().getOffset(Instant.ofEpochSecond(t))).toLocalDate()) + 1;
        while (start(i) > t) i--;
        return i;
    }

    /** The last second of day i at or before t, or -1. */
    static int lastSecond(int i, long t) {
        int s = -1, base = 0;
        for (int k = 0; k < 3; k++) {
            int len = SESSIONS[k][2] - SESSIONS[k][1];
            long st = sessionStart(i, k);
            if (t >= st) s = base + (int) Math.min(len - 1, t - st);
            base += len;
        }
        return s;
    }

    static String fmt(long epochSec, DateTimeFormatter f) { return f.format(Instant.ofEpochSecond(epochSec).atZone(ZONE)); }

    static Map<String, Object> calendarDay(int i) {
        List<Object> frames = new ArrayList<>();
        for (int k = 0; k < 3; k++) {
            long st = sessionStart(i, k);
            frames.add(Json.obj("startDateTime", fmt(st, DT), "endDateTime", fmt(st + SESSIONS[k][2] - SESSIONS[k][1], DT)));
        }
        return Json.obj("nowDate", DAY.format(date(i)), "startDateTime", fmt(start(i), DT), "endDateTime", fmt(end(i), DT), "frameList", frames);
    }

    // ---------------------------------------------------------------- series

    private synchronized void grow(Contract c, int upTo) {
        int have = c.close.length;
        if (upTo < have) return;
        int n = Math.max(upTo + 1, have + 64);
        double[] o = java.util.Arrays.copyOf(c.open, n), cl = java.util.Arrays.copyOf(c.close, n);
        int[] oi = java.util.Arrays.copyOf(c.oi, n);
        SplittableRandom r = new SplittableRandom(seed * 0x9E3779B97F4A7C15L ^ c.code.hashCode());
        double prev = c.base;
        int prevOi = 80000 + (c.code.hashCode() & 0x3fff);
        for (int i = 0; i < n; i++) {
            double z1 = r.nextGaussian(), z2 = r.nextGaussian();
            int dOi = r.nextInt(-3000, 3001);
            if (i < have) { prev = cl[i]; prevOi = oi[i]; continue; }
            double drift = -0.02 * Math.log(prev / c.base);
            o[i] = prev * Math.exp(0.003 * z1);
            cl[i] = Math.max(o[i] * 0.95, Math.min(o[i] * 1.05, prev * Math.exp(drift + 0.012 * z2)));
            oi[i] = prevOi = Math.max(20000, prevOi + dOi);
            prev = cl[i];
        }
        c.open = o; c.close = cl; c.oi = oi;
    }

    Path path(Contract c, int i) {
        String key = c.code + "/" + i;
        Path p = paths.get(key);
        if (p != null) return p;
        grow(c, i);
        p = new Path();
        double tk = c.tickD();
        p.prevClose = (int) Math.round((i == 0 ? c.base : c.close[i - 1]) / tk);
        int lo = (int) Math.ceil(p.prevClose * 0.94), hi = (int) Math.floor(p.prevClose * 1.06);
        int o = (int) Math.round(c.open[i] / tk), cl = (int) Math.round(c.close[i] / tk);
        SplittableRandom r = new SplittableRandom(seed * 31 + c.code.hashCode() * 1_000_003L + i);
        int[] w = new int[N];
        int x = 0;
        for (int s = 0; s < N; s++) {
            if (r.nextInt(10) < 3) x += r.nextBoolean() ? c.step : -c.step;
            w[s] = x;
        }
        int oi = i == 0 ? c.oi[0] : c.oi[i - 1];
        for (int s = 0; s < N; s++) {
            int v = o + w[s] - (int) Math.round((s + 1.0) / N * (w[N - 1] - (cl - o)));
            p.p[s] = Math.max(lo, Math.min(hi, v));
            boolean moved = s > 0 && p.p[s] != p.p[s - 1];
            p.vol[s] = moved || r.nextInt(5) == 0 ? 1 + r.nextInt(20) : 0;
            if (p.vol[s] > 0) oi = Math.max(1000, oi + r.nextInt(-p.vol[s], p.vol[s] + 1));
            p.oi[s] = oi;
        }
        paths.put(key, p);
        return p;
    }

    /** Summary of day i up to second `last` (inclusive); finished days are kept. */
    Sum sum(Contract c, int i) { return sum(c, i, N - 1); }

    Sum sum(Contract c, int i, int last) {
        String key = c.code + "/" + i;
        if (last == N - 1) {
            Sum s = sums.get(key);
            if (s != null) return s;
        }
        Path p = path(c, i);
        int h = Integer.MIN_VALUE, l = Integer.MAX_VALUE, count = 0;
        long vol = 0;
        double turnover = 0;
        for (int s = 0; s <= last; s++) {
            h = Math.max(h, p.p[s]);
            l = Math.min(l, p.p[s]);
            vol += p.vol[s];
            turnover += (double) p.vol[s] * p.p[s];
            if (p.vol[s] > 0) count++;
        }
        int settle = vol == 0 ? p.p[last] : (int) Math.round(turnover / vol);
        Sum s = new Sum(p.p[0], h, l, p.p[last], vol, turnover * c.tickD(), p.oi[last], count, settle);
        if (last == N - 1) sums.put(key, s);
        return s;
    }

    /** Settlement price of the trading day i (its volume-weighted price). */
    double settle(Contract c, int i) { return sum(c, i).settle() * c.tickD(); }

    /** The previous day's settlement in ticks (the base of the day's change and price limits). */
    int prevSettle(Contract c, int i) { return i == 0 ? path(c, 0).prevClose : sum(c, i - 1).settle(); }

    // ---------------------------------------------------------------- quotes

    /** Last price, bid and ask at epoch second t. */
    double[] lastBidAsk(Contract c, long t) {
        int i = dayAt(t), s = lastSecond(i, t);
        Path p = path(c, i);
        int lp = p.p[s];
        boolean up = s > 0 && p.p[s] > p.p[s - 1];
        double tk = c.tickD();
        return new double[]{lp * tk, (up ? lp - 1 : lp) * tk, (up ? lp : lp + 1) * tk};
    }

    /** The QuoteBean of contract c at epoch millisecond ms. */
    Map<String, Object> quote(Contract c, long ms) {
        long t = Math.floorDiv(ms, 1000);
        int i = dayAt(t), s = lastSecond(i, t);
        Path p = path(c, i);
        Sum today = sum(c, i, s);
        int ps = prevSettle(c, i);
        int lp = p.p[s], prev = s > 0 ? p.p[s - 1] : p.prevClose;
        int dOi = s > 0 ? p.oi[s] - p.oi[s - 1] : 0;
        boolean up = lp > prev, down = lp < prev;
        int bid = up ? lp - 1 : lp, ask = up ? lp : lp + 1;
        SplittableRandom r = new SplittableRandom(seed + t * 7919 + c.code.hashCode());
        String rt = dOi > 0 ? (up ? "1" : down ? "2" : "7") : dOi < 0 ? (up ? "3" : down ? "4" : "8") : (up ? "5" : down ? "6" : "9");
        long tickMs = epochOf(i, s) * 1000 + (epochOf(i, s) == t ? Math.floorMod(ms, 1000) : 0);
        double pslp = ps * c.tickD(), lpx = lp * c.tickD();
        return Json.obj("cd", c.code, "lp", c.px(lp), "py", c.py,
                "cvl", c.px(lp - ps), "crt", BigDecimal.valueOf(Math.round((lpx - pslp) / pslp * 10000) / 100.0),
                "ts", today.vol(), "tr", p.oi[s], "op", c.px(today.o()), "hp", c.px(today.h()), "lop", c.px(today.l()),
                "lup", c.px((long) Math.floor(ps * 1.07)), "ldp", c.px((long) Math.ceil(ps * 0.93)),
                "pclp", c.px(p.prevClose), "pslp", c.px(ps),
                "ap1", c.px(ask), "as1", 1 + r.nextInt(50), "bp1", c.px(bid), "bs1", 1 + r.nextInt(50),
                "ls", p.vol[s], "mk", Json.obj("rt", rt, "rf", up ? "2" : down ? "1" : "0"),
                "time", DT_MS.format(Instant.ofEpochMilli(tickMs).atZone(ZONE)));
    }

    // ---------------------------------------------------------------- history bars

    private Map<String, Object> bar(Contract c, long time, long endTime, int o, int h, int l, int cl, long vol,
                                    double avg, int count, int pslp, int oi, DateTimeFormatter tf) {
        return Json.obj("time", fmt(time, tf), "date", fmt(time, DAY), "endTime", fmt(endTime, DT),
                "openPrice", c.px(o), "highPrice", c.px(h), "lowPrice", c.px(l), "closePrice", c.px(cl),
                "avgPrice", BigDecimal.valueOf(avg).setScale(c.py + 2, java.math.RoundingMode.HALF_UP), "volume", vol, "count", count, "pslp", c.px(pslp), "tr", oi);
    }

    /** Bars of `size` seconds (clock-aligned) of day i that began by `now`, oldest first. */
    List<Map<String, Object>> intraday(Contract c, int i, int size, long now, DateTimeFormatter tf) {
        List<Map<String, Object>> out = new ArrayList<>();
        int last = lastSecond(i, now);
        if (last < 0) return out;
        Path p = path(c, i);
        int ps = prevSettle(c, i);
        long bucket = Long.MIN_VALUE, bStart = 0;
        int o = 0, h = 0, l = 0, cl = 0, count = 0, oi = 0;
        long vol = 0, dayVol = 0;
        double dayTurn = 0;
        for (int s = 0; s <= last + 1; s++) {
            long t = s <= last ? epochOf(i, s) : 0;
            int off = s <= last ? ZONE.getRules().getOffset(Instant.ofEpochSecond(t)).getTotalSeconds() : 0;
            long b = s <= last ? Math.floorDiv(t + off, size) : Long.MAX_VALUE;
            if (b != bucket && bucket != Long.MIN_VALUE) {
                double avg = (dayVol == 0 ? cl : dayTurn / dayVol) * c.tickD();
                out.add(bar(c, bStart, bStart + size, o, h, l, cl, vol, avg, count, ps, oi, tf));
            }
            if (s > last) break;
            int px = p.p[s];
            if (b != bucket) {
                bucket = b;
                bStart = t - Math.floorMod(t + off, size);
                o = h = l = px;
                vol = 0;
                count = 0;
            }
            h = Math.max(h, px);
            l = Math.min(l, px);
            cl = px;
            vol += p.vol[s];
            dayVol += p.vol[s];
            dayTurn += (double) p.vol[s] * px;
            if (p.vol[s] > 0) count++;
            oi = p.oi[s];
        }
        return out;
    }

    /** The pageSize newest intraday bars of `size` seconds that begin before `before`, oldest first. */
    List<Map<String, Object>> intradayPage(Contract c, int size, long before, long now, int pageSize) {
        List<Map<String, Object>> page = new ArrayList<>();
        long upTo = Math.min(now, before - 1);
        if (upTo < start(0)) return page;
        for (int i = dayAt(upTo); i >= 0 && page.size() < pageSize; i--) {
            List<Map<String, Object>> day = intraday(c, i, size, now, DT);
            for (int k = day.size() - 1; k >= 0 && page.size() < pageSize; k--) {
                Map<String, Object> b = day.get(k);
                if (LocalDateTime.parse((String) b.get("time"), DT).atZone(ZONE).toEpochSecond() < before) page.add(b);
            }
        }
        Collections.reverse(page);
        return page;
    }

    /**
     * Bars of whole trading days, grouped by `group` (day index -> group key), whose first day is on
     * or before endDate; the pageSize newest, oldest first. `time` is the first day's date at 00:00:00.
     */
    List<Map<String, Object>> dayPage(Contract c, java.util.function.IntToLongFunction group, LocalDate endDate, long now, int pageSize) {
        List<Map<String, Object>> page = new ArrayList<>();
        int i = Math.min(dayAt(now), index(endDate.plusDays(1)) - 1);
        while (i >= 0 && page.size() < pageSize) {
            long g = group.applyAsLong(i);
            int first = i;
            while (first > 0 && group.applyAsLong(first - 1) == g) first--;
            int o = 0, h = Integer.MIN_VALUE, l = Integer.MAX_VALUE, cl = 0, count = 0, oi = 0, pslp = 0;
            long vol = 0;
            double turn = 0;
            for (int d = first; d <= i; d++) {
                Sum s = d == dayAt(now) ? sum(c, d, lastSecond(d, now)) : sum(c, d);
                if (d == first) { o = s.o(); pslp = prevSettle(c, d); }
                h = Math.max(h, s.h());
                l = Math.min(l, s.l());
                cl = s.c();
                vol += s.vol();
                turn += s.turnover();
                count += s.count();
                oi = s.oi();
            }
            double avg = vol == 0 ? cl * c.tickD() : turn / vol;
            page.add(bar(c, date(first).atStartOfDay(ZONE).toEpochSecond(), end(i), o, h, l, cl, vol, avg, count, pslp, oi, DT));
            i = first - 1;
        }
        Collections.reverse(page);
        return page;
    }
}
