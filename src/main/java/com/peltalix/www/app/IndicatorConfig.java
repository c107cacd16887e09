/*
 * Keeps parameter lists for chart indicators, one list per indicator, each persisted through Hawk
 * under its own key. Each indicator has a setter that puts the list in a static field and writes
 * it to Hawk. It also has a defaults method that reads Hawk, falling back to a built-in list when
 * nothing is stored under that key. The defaults methods read Hawk rather than the static fields,
 * and Hawk has to be initialised before either kind of call. Every built-in entry passes "",
 * false, 32 and null as its last four arguments.
 */
package com.peltalix.www.app;

import com.orhanobut.hawk.Hawk;
import com.peltalix.www.bean.IndexParameterBean;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IndicatorConfig {
    /**
     * Each key is index_ followed by the indicator name; renaming one strands lists already saved
     * under the old key, and callers then get the built-in defaults.
     */
    @NotNull private static final String maKey = "index_MA";
    @NotNull private static final String bbiKey = "index_BBI";
    @NotNull private static final String emaKey = "index_EMA";
    @NotNull private static final String pubuKey = "index_PUBU";
    @NotNull private static final String bollKey = "index_BOLL";
    @NotNull private static final String sarKey = "index_SAR";
    @NotNull private static final String macdKey = "index_MACD";
    @NotNull private static final String rsiKey = "index_RSI";
    @NotNull private static final String biasKey = "index_BIAS";
    @NotNull private static final String psyKey = "index_PSY";
    @NotNull private static final String kdjKey = "index_KDJ";
    @NotNull private static final String wrKey = "index_WR";
    @NotNull private static final String crKey = "index_CR";
    @NotNull private static final String dmaKey = "index_DMA";
    @NotNull private static final String cciKey = "index_CCI";

    /**
     * All members are static, so the shared instance carries no state of its own.
     */
    private IndicatorConfig() {}

    public static final IndicatorConfig instance = new IndicatorConfig();

    // MA
    private static List<IndexParameterBean> maParams;

    /**
     * The field keeps a reference to the caller's own list object, not a copy, and the same list
     * is handed to Hawk.put under index_MA.
     */
    public static void setMaParams(List<IndexParameterBean> value) {
        maParams = value;
        // 持久化
        Hawk.put(maKey,value);
    }

    @Nullable
    public static List<IndexParameterBean> maDefaults() {
        // Java evaluates the argument first, so this eight-entry fallback is built on every call
        // even when a stored list exists; Hawk returns it only when nothing is stored under
        // index_MA. On a fresh install the result is N1 to N8 with second arguments 5, 10, 20, 40,
        // 60, 0, 0, 0.
        List<IndexParameterBean> articleList = Hawk.get(maKey, CollectionsKt.mutableListOf(
                new IndexParameterBean("N1", "5", "0", "0","", false, 32, null),
                new IndexParameterBean("N2", "10",  "0", "0","", false, 32, null),
                new IndexParameterBean("N3", "20",  "0", "0","", false, 32, null),
                new IndexParameterBean("N4", "40",  "0", "0","", false, 32, null),
                new IndexParameterBean("N5", "60", "0", "0", "",false, 32, null),
                new IndexParameterBean("N6", "0", "0", "0","",false, 32, null),
                new IndexParameterBean("N7", "0",  "0", "0","", false, 32, null),
                new IndexParameterBean("N8", "0", "0", "0", "",false, 32, null)));
        return articleList;
    }
    // BBI
    private static List<IndexParameterBean> bbiParams;

    /**
     * Same store-then-persist steps as setMaParams, using the index_BBI key.
     */
    public static void setBbiParams(List<IndexParameterBean> value) {
        bbiParams = value;
        Hawk.put(bbiKey,value);
    }

    @Nullable
    public static List<IndexParameterBean> bbiDefaults() {
        // The fallback has four entries whose second arguments double each step (3, 6, 12, 24),
        // with third argument 1 where MA uses 0.
        List<IndexParameterBean> articleList =  Hawk.get(bbiKey,CollectionsKt.mutableListOf(
                new IndexParameterBean("N1", "3", "1", "0","", false, 32, null),
                new IndexParameterBean("N2", "6","1", "0","", false, 32, null),
                new IndexParameterBean("N3", "12","1", "0","", false, 32, null),
                new IndexParameterBean("N4", "24","1", "0","", false, 32, null)));
        return articleList;
    }
    // EMA
    private static List<IndexParameterBean> emaParams;

    public static void setEmaParams(List<IndexParameterBean> value) {
        emaParams = value;
        Hawk.put(emaKey,value);
    }

    @Nullable
    public static List<IndexParameterBean> emaDefaults(){
        // Same eight-entry shape and numbers as the MA fallback, but stored separately under
        // index_EMA, so editing one list never changes the other.
        List<IndexParameterBean> articleList =  Hawk.get(emaKey,CollectionsKt.mutableListOf(
                new IndexParameterBean("N1", "5", "0", "0","", false, 32, null),
                new IndexParameterBean("N2", "10",  "0", "0","", false, 32, null),
                new IndexParameterBean("N3", "20",  "0", "0","", false, 32, null),
                new IndexParameterBean("N4", "40", "0", "0", "",false, 32, null),
                new IndexParameterBean("N5", "60", "0", "0", "",false, 32, null),
                new IndexParameterBean("N6", "0", "0", "0","",false, 32, null),
                new IndexParameterBean("N7", "0", "0", "0","",false, 32, null),
                new IndexParameterBean("N8", "0", "0", "0","",false, 32, null)));
        return articleList;
    }
    private static List<IndexParameterBean> pubuParams;

    /**
     * Persists under index_PUBU; unlike most indicators here, its entries are named M1 to M6
     * rather than N1 onward.
     */
    public static void setPubuParams(List<IndexParameterBean> value) {
        pubuParams = value;
        Hawk.put(pubuKey,value);
    }

    @Nullable
    public static List<IndexParameterBean> pubuDefaults(){
        // The explicit type witness fixes T as List<IndexParameterBean> so the fallback and the
        // result agree; the six fallback entries have second arguments 4, 6, 9, 13, 18, 24.
        List<IndexParameterBean> articleList =(Hawk.<List<IndexParameterBean>>get(pubuKey,CollectionsKt.mutableListOf(
                new IndexParameterBean("M1", "4", "0", "0", "",false, 32, null),
                new IndexParameterBean("M2", "6", "0", "0","",false, 32, null),
                new IndexParameterBean("M3", "9", "0", "0","",false, 32, null),
                new IndexParameterBean("M4", "13", "0", "0","", false, 32, null),
                new IndexParameterBean("M5", "18", "0", "0", "",false, 32, null),
                new IndexParameterBean("M6", "24", "0", "0", "",false, 32, null))));
        return articleList;
    }

    // BOLL
    private static List<IndexParameterBean> bollParams;

    public static void setBollParams(List<IndexParameterBean> value) {
        bollParams = value;
        Hawk.put(bollKey,value);
    }

    @Nullable
    public static List<IndexParameterBean> bollDefaults() {
        // Three entries N, M and P; N and P both start at 26, and N's third argument is 5 where
        // the other two use 1.
        List<IndexParameterBean> articleList =(Hawk.<List<IndexParameterBean>>get(bollKey,CollectionsKt.mutableListOf(
                new IndexParameterBean("N", "26","5", "0", "", false, 32, null),
                new IndexParameterBean("M", "2", "1", "0", "", false, 32, null),
                new IndexParameterBean("P", "26",  "1", "0", "",false, 32, null))));
        return articleList;
    }

    // SAR
    private static List<IndexParameterBean> sarParams;

    public static void setSarParams(List<IndexParameterBean> value) {
        sarParams = value;
        Hawk.put(sarKey,value);
    }

    @Nullable
    public static List<IndexParameterBean> sarDefaults() {
        // STEP and MVALUE carry nonzero fourth arguments (20 and 100), unlike every other fallback
        // entry here, so code that reads that argument cannot assume it is 0.
        List<IndexParameterBean> articleList =(Hawk.<List<IndexParameterBean>>get(sarKey,CollectionsKt.mutableListOf(
                new IndexParameterBean("N", "4", "1", "0", "", false, 32, null),
                new IndexParameterBean("STEP", "2", "1", "20", "",false, 32, null),
                new IndexParameterBean("MVALUE", "20",  "1", "100", "",false, 32, null))));
        return articleList;
    }
    // MACD
    private static List<IndexParameterBean> macdParams;

    public static void setMacdParams(List<IndexParameterBean> value) {
        macdParams = value;
        Hawk.put(macdKey,value);
    }

    @Nullable
    public static List<IndexParameterBean> macdDefaults() {
        // Fallback S, L and M default to 12, 26 and 9, each with third argument 1.
        List<IndexParameterBean> articleList = (Hawk.<List<IndexParameterBean>>get(macdKey,CollectionsKt.mutableListOf(
                new IndexParameterBean("S", "12", "1", "0", "", false, 32, null),
                new IndexParameterBean("L", "26", "1", "0", "", false, 32, null),
                new IndexParameterBean("M", "9",  "1", "0", "",false, 32, null))));
        return articleList;
    }
    // RSI
    private static List<IndexParameterBean> rsiParams;

    public static void setRsiParams(List<IndexParameterBean> value) {
        rsiParams = value;
        Hawk.put(rsiKey,value);
    }

    @Nullable
    public static List<IndexParameterBean> rsiDefaults() {
        // Two entries with second arguments 7 and 14, both with third argument 2.
        List<IndexParameterBean> articleList = (Hawk.<List<IndexParameterBean>>get(rsiKey,CollectionsKt.mutableListOf(
                new IndexParameterBean("N1", "7", "2", "0","", false, 32, null),
                new IndexParameterBean("N2", "14", "2", "0","", false, 32, null))));
        return articleList;
    }
    // BIAS
    private static List<IndexParameterBean> biasParams;

    public static void setBiasParams(List<IndexParameterBean> value) {
        biasParams = value;
        Hawk.put(biasKey,value);
    }

    @Nullable
    public static List<IndexParameterBean> biasDefaults() {
        // Three entries with second arguments 6, 12 and 24 and third argument 1.
        List<IndexParameterBean> articleList = (Hawk.<List<IndexParameterBean>>get(biasKey,CollectionsKt.mutableListOf(
                new IndexParameterBean("N1", "6", "1", "0","", false, 32, null),
                new IndexParameterBean("N2", "12", "1", "0","", false, 32, null),
                new IndexParameterBean("N3", "24", "1", "0","", false, 32, null))));
        return articleList;
    }

    // PSY
    private static List<IndexParameterBean> psyParams;

    public static void setPsyParams(List<IndexParameterBean> value) {
        psyParams = value;
        Hawk.put(psyKey,value);
    }

    @Nullable
    public static List<IndexParameterBean> psyDefaults() {
        // N defaults to 12 and M to 6, both with third argument 2.
        List<IndexParameterBean> articleList = (Hawk.<List<IndexParameterBean>>get(psyKey,CollectionsKt.mutableListOf(
                new IndexParameterBean("N", "12", "2", "0", "", false, 32, null),
                new IndexParameterBean("M", "6", "2", "0", "", false, 32, null))));
        return articleList;
    }

    // KDJ
    private static List<IndexParameterBean> kdjParams;

    public static void setKdjParams(List<IndexParameterBean> value) {
        kdjParams = value;
        Hawk.put(kdjKey,value);
    }

    @Nullable
    public static List<IndexParameterBean> kdjDefaults() {
        // N is 9 with third argument 1; M1 and M2 are both 3 with third argument 2.
        List<IndexParameterBean> articleList = (Hawk.<List<IndexParameterBean>>get(kdjKey,CollectionsKt.mutableListOf(
                new IndexParameterBean("N", "9", "1", "0", "", false, 32, null),
                new IndexParameterBean("M1", "3", "2", "0","", false, 32, null),
                new IndexParameterBean("M2", "3", "2", "0", "",false, 32, null))));
        return articleList;
    }

    // WR
    private static List<IndexParameterBean> wrParams;

    public static void setWrParams(List<IndexParameterBean> value) {
        wrParams = value;
        Hawk.put(wrKey,value);
    }

    @Nullable
    public static List<IndexParameterBean> wrDefaults() {
        // The fallback has one entry, but a list stored under index_WR can have any length, so
        // callers should not assume exactly one.
        List<IndexParameterBean> articleList = (Hawk.<List<IndexParameterBean>>get(wrKey,CollectionsKt.mutableListOf(
                new IndexParameterBean("N", "14", "2", "0", "", false, 32, null))));
        return articleList;
    }

    // CR
    private static List<IndexParameterBean> crParams;

    public static void setCrParams(List<IndexParameterBean> value) {
        crParams = value;
        Hawk.put(crKey,value);
    }

    @Nullable
    public static List<IndexParameterBean> crDefaults() {
        // N is 10 with third argument 5, then M1 to M3 at 5, 10 and 20 with third argument 1.
        List<IndexParameterBean> articleList = (Hawk.<List<IndexParameterBean>>get(crKey,CollectionsKt.mutableListOf(
                new IndexParameterBean("N", "10", "5", "0", "", false, 32, null),
                new IndexParameterBean("M1", "5", "1", "0", "",false, 32, null),
                new IndexParameterBean("M2", "10","1", "0", "", false, 32, null),
                new IndexParameterBean("M3", "20", "1", "0", "",false, 32, null))));
        return articleList;
    }
    // DMA
    private static List<IndexParameterBean> dmaParams;

    public static void setDmaParams(List<IndexParameterBean> value) {
        dmaParams = value;
        Hawk.put(dmaKey,value);
    }

    @Nullable
    public static List<IndexParameterBean> dmaDefaults() {
        // SHORT is 10 and M is 10, both with third argument 2; LONG is 50 with third argument 10.
        List<IndexParameterBean> articleList = (Hawk.<List<IndexParameterBean>>get(dmaKey,CollectionsKt.mutableListOf(
                new IndexParameterBean("SHORT", "10", "2", "0","", false, 32, null),
                new IndexParameterBean("LONG", "50", "10", "0", "",false, 32, null),
                new IndexParameterBean("M", "10", "2", "0", "",false, 32, null))));
        return articleList;
    }
    // CCI
    private static List<IndexParameterBean> cciParams;

    public static void setCciParams(List<IndexParameterBean> value) {
        cciParams = value;
        Hawk.put(cciKey,value);
    }

    @Nullable
    public static List<IndexParameterBean> cciDefaults() {
        // A single entry N with second argument 14 and third argument 1.
        List<IndexParameterBean> articleList = (Hawk.<List<IndexParameterBean>>get(cciKey,CollectionsKt.mutableListOf(
                new IndexParameterBean("N", "14", "1", "0", "", false, 32, null))));
        return articleList;
    }

}
