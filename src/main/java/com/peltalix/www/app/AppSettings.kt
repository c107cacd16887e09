/*
 * Holds the app's connection, trading, chart and reminder settings as properties of one singleton.
 * Each property reads and writes Hawk directly under its own string key, so every get goes to
 * storage and every set is saved at once. When a key is absent, the getter falls back to a default
 * it builds itself, and list defaults are rebuilt on each such read. klinePeriod takes its default
 * from the shown entries of addKlinePeriod, so it follows that list until it is written itself.
 * Hawk must be initialised before any property is touched, and the @JvmName functions at the end
 * expose the same values as plain functions.
 */
package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.CommonIndexBean
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.bean.QuotaHeaderBean
import com.peltalix.www.bean.ServicesBean
import com.peltalix.www.utils.DateUtils

object AppSettings {

/** The setters below are written `set(value) = Hawk.put(...)`; a setter must give Unit. */
private object Hawk {
    /**
     * Returns the library value, or the caller's default unchanged when the key is missing; T is
     * inferred from that default or from the declared property type, which is what lets
     * openCompany pass a bare null.
     */
    fun <T> get(key: String, defaultValue: T): T = com.orhanobut.hawk.Hawk.get(key, defaultValue)
    /**
     * The block body keeps the return type Unit whatever the library's put returns, so each
     * property setter can stay a single expression.
     */
    fun put(key: String, value: Any?) {
        com.orhanobut.hawk.Hawk.put(key, value)
    }
}

// 应用设置项，通过 Hawk 持久化

// 配置键常量
private const val REGIS_LINE_KEY = "regis_line"
/**
 * Each constant names one stored entry; renaming a key leaves values saved under the old string
 * unread, and the property falls back to its default.
 */
private const val TIME_LOAD_DAY_SETTING_KEY = "time_load_day_setting"
private const val REMIND_ENTRUST_SOUND_KEY = "remind_entrust_sound"
private const val REMIND_ENTRUST_VIBRATE_KEY = "remind_entrust_vibrate"
private const val REMIND_DEAL_SOUND_KEY = "remind_deal_sound"
private const val REMIND_DEAL_VIBRATE_KEY = "remind_deal_vibrate"
private const val REMIND_CANCEL_SOUND_KEY = "remind_cancel_sound"
private const val REMIND_CANCEL_VIBRATE_KEY = "remind_cancel_vibrate"
private const val REMIND_WARNING_SOUND_KEY = "remind_warning_sound"
private const val REMIND_WARNING_VIBRATE_KEY = "remind_warning_vibrate"
private const val LINKS_REGISTER_KEY = "links_register"
private const val LINKS_PAYMENT_KEY = "links_payment"

// 缓存标志
private var loaded = false
/**
 * Each field holds the last list passed to the matching setter; every getter here reads Hawk, not
 * these fields.
 */
private var addKlinePeriodCache: List<KlinePeriodBean>? = null
private var klinePeriodCache: List<KlinePeriodBean>? = null
private var quotaHeaderVolCache: List<QuotaHeaderBean>? = null
private var quotaHeaderGainCache: List<QuotaHeaderBean>? = null
private var commonIndexCache: List<CommonIndexBean>? = null

// 地址及其他配置键
private const val BASE_APP_URL_KEY = "baseAppUrl"
private const val BASE_DATA_URL_KEY = "baseDataUrl"
private const val BASE_TRADE_WS_URL_KEY = "baseTradeWsUrl"
private const val BASE_QUOTE_WS_URL_KEY = "baseQuoteWsUrl"
private const val OPEN_COMPANY_KEY = "OPEN_COMPANY"
private const val IS_MAIN_KEY = "is_main"
private const val SERVER_TIME_KEY = "server_time"
private const val KLINE_REMAINDER_TIME_KEY = "kline_remainder_time"
private const val KLINE_X_TIME_KEY = "kline_X_time"
private const val ORDER_CANCEL_REVERSE_KEY = "order_cancel_reverse"
private const val FINGERPRINT_LOGIN_KEY = "fingerprint_login"
private const val POSITION_LIST_FAST_SELL_KEY = "position_list_fast_sell"
private const val KLINE_PERIOD_KEY = "KLINE_PERIOD"
private const val ADD_KLINE_PERIOD_KEY = "add_kline_period"
private const val QUOTA_HEADER_GAIN_KEY = "quota_header_gain"
private const val QUOTA_HEADER_VOL_KEY = "quota_header_vol"
private const val BACK_HAND_ORDER_KEY = "back_hand_order"
private const val ORDER_PRICE_SETTING_KEY = "order_price_setting"
private const val CHOOSE_ORDER_PRICE_SETTING_KEY = "choose_order_price_setting"
private const val RISK_SETTING_KEY = "risk_setting"
private const val COMMON_INDEX_KEY = "common_index"
private const val CHOOSE_LINE_KEY = "choose_line"
private const val STOP_PROFIT_LOSS_LINE_KEY = "stop_profit_loss_line"
private const val POSITION_LINE_KEY = "position_line"
private const val CHART_LINE_KEY = "chart_line"
private const val CHART_WARNING_LINE_KEY = "chart_warning_line"

// 地址配置
var baseAppUrl: String
    get() = Hawk.get(BASE_APP_URL_KEY, "")
    set(value) = Hawk.put(BASE_APP_URL_KEY, value)

var baseDataUrl: String
    get() = Hawk.get(BASE_DATA_URL_KEY, "")
    set(value) = Hawk.put(BASE_DATA_URL_KEY, value)

var baseTradeWsUrl: String
    get() = Hawk.get(BASE_TRADE_WS_URL_KEY, "ws://203.0.113.14:8005")
    set(value) = Hawk.put(BASE_TRADE_WS_URL_KEY, value)

var baseQuoteWsUrl: String
    get() = Hawk.get(BASE_QUOTE_WS_URL_KEY, "ws://203.0.113.14:8010")
    set(value) = Hawk.put(BASE_QUOTE_WS_URL_KEY, value)

// 服务器配置
@Deprecated("处理报价和历史K线的域名会自己根据选择的服务商拼接")
var openCompany: List<ServicesBean>?
    get() = Hawk.get(OPEN_COMPANY_KEY, null)
    set(value) = Hawk.put(OPEN_COMPANY_KEY, value)

// 应用状态配置
var isMain: Boolean
    get() = Hawk.get(IS_MAIN_KEY, true)
    set(value) = Hawk.put(IS_MAIN_KEY, value)

/**
 * With no stored value, each read formats the current device time, so two reads return different
 * strings until a value is written; the pattern ends in seconds, a colon and milliseconds.
 */
var serverTime: String
    get() = Hawk.get(
        SERVER_TIME_KEY,
        DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS")
    )
    set(value) = Hawk.put(SERVER_TIME_KEY, value)


// K线配置
var isKlineRemainderTime: Boolean
    get() = Hawk.get(KLINE_REMAINDER_TIME_KEY, true)
    set(value) = Hawk.put(KLINE_REMAINDER_TIME_KEY, value)

var isKlineXTime: Boolean
    get() = Hawk.get(KLINE_X_TIME_KEY, true)
    set(value) = Hawk.put(KLINE_X_TIME_KEY, value)

// 撤单设置
var isOrderCancelReverse: Boolean
    get() = Hawk.get(ORDER_CANCEL_REVERSE_KEY, true)
    set(value) = Hawk.put(ORDER_CANCEL_REVERSE_KEY, value)


// 登录设置
var isFingerprintLogin: Boolean
    get() = Hawk.get(FINGERPRINT_LOGIN_KEY, false)
    set(value) = Hawk.put(FINGERPRINT_LOGIN_KEY, value)

// 持仓设置
var isPositionListFastSell: Boolean
    get() = Hawk.get(POSITION_LIST_FAST_SELL_KEY, false)
    set(value) = Hawk.put(POSITION_LIST_FAST_SELL_KEY, value)

// K线周期配置
var addKlinePeriod: MutableList<KlinePeriodBean>?
    get() = Hawk.get(
        ADD_KLINE_PERIOD_KEY, mutableListOf(
            KlinePeriodBean(5, 1, false, false),
            KlinePeriodBean(10, 1, false, false),
            KlinePeriodBean(15, 1, false, false),
            KlinePeriodBean(30, 1, false, false),
            KlinePeriodBean(1, 2, false, true),
            KlinePeriodBean(3, 2, false, true),
            KlinePeriodBean(5, 2, false, true),
            KlinePeriodBean(15, 2, false, true),
            KlinePeriodBean(30, 2, false, true),
            KlinePeriodBean(1, 3, false, true),
            KlinePeriodBean(4, 3, false, true),
            KlinePeriodBean(1, 4, false, true),
            KlinePeriodBean(1, 5, false, false),
            KlinePeriodBean(1, 6, false, true),
        )
    )
    set(value) {
        // The setter updates the cache field before saving. With nothing stored, the getter's
        // default is fourteen entries grouped by their second argument 1 through 6. klinePeriod
        // derives its default from this list, so a write here also changes klinePeriod as long as
        // KLINE_PERIOD has never been saved.
        addKlinePeriodCache = value
        Hawk.put(ADD_KLINE_PERIOD_KEY, value)
    }

/**
 * The default filters addKlinePeriod on show and copies the result into a new mutable list, and
 * the safe calls let a null add list give a null default. Once a value is stored under
 * KLINE_PERIOD, later addKlinePeriod writes no longer reach this property.
 */
var klinePeriod: MutableList<KlinePeriodBean>?
    get() = Hawk.get(
        KLINE_PERIOD_KEY, addKlinePeriod?.filter { it.show }?.toMutableList()
    )
    set(value) {
        // Sets the cache and then Hawk, the same order as the other list setters; the saved list
        // replaces the derived default for good.
        klinePeriodCache = value
        Hawk.put(KLINE_PERIOD_KEY, value)
    }

// 行情头配置
var quotaHeaderGain: List<QuotaHeaderBean>?
    get() = Hawk.get(
        QUOTA_HEADER_GAIN_KEY, mutableListOf(
            QuotaHeaderBean("涨幅", 0, true),
            QuotaHeaderBean("涨跌", 1, true),
            QuotaHeaderBean("成交量", 2, false),
            QuotaHeaderBean("持仓量", 3, false),
        )
    )
    set(value) {
        // Stores the list exactly as passed, so callers decide the order and which entries are
        // flagged true; the default has four entries with indices 0 to 3 and only the first two
        // flagged.
        quotaHeaderGainCache = value
        Hawk.put(QUOTA_HEADER_GAIN_KEY, value)
    }

/**
 * The default holds the same four labels as quotaHeaderGain in a different order, with the index
 * renumbered 0 to 3 to match the new order and again only the first two flagged true.
 */
var quotaHeaderVol: List<QuotaHeaderBean>?
    get() = Hawk.get(
        QUOTA_HEADER_VOL_KEY, mutableListOf(
            QuotaHeaderBean("成交量", 0, true),
            QuotaHeaderBean("持仓量", 1, true),
            QuotaHeaderBean("涨幅", 2, false),
            QuotaHeaderBean("涨跌", 3, false),
        )
    )
    set(value) {
        quotaHeaderVolCache = value
        Hawk.put(QUOTA_HEADER_VOL_KEY, value)
    }

// 交易设置
var backHandOrder: Int
    get() = Hawk.get(BACK_HAND_ORDER_KEY, 1)
    set(value) = Hawk.put(BACK_HAND_ORDER_KEY, value)

/**
 * Like the other Int settings, this is stored as a plain number with no range check, so any Int
 * written here is returned unchanged.
 */
var orderPriceSetting: Int
    get() = Hawk.get(ORDER_PRICE_SETTING_KEY, 0)
    set(value) = Hawk.put(ORDER_PRICE_SETTING_KEY, value)

var chooseOrderPriceSetting: Int
    get() = Hawk.get(CHOOSE_ORDER_PRICE_SETTING_KEY, 1)
    set(value) = Hawk.put(CHOOSE_ORDER_PRICE_SETTING_KEY, value)

/**
 * The default is 80 when nothing is stored; this getter neither clamps nor validates the value.
 */
var riskSetting: Int
    get() = Hawk.get(RISK_SETTING_KEY, 80)
    set(value) = Hawk.put(RISK_SETTING_KEY, value)

// 指标配置
var commonIndex: List<CommonIndexBean>?
    get() {
        // The default lists seventeen indicators, six with second argument 1 and eleven with
        // second argument 2, all flagged true; the list is rebuilt on every read while the key is
        // unset.
        return Hawk.get(
            COMMON_INDEX_KEY, mutableListOf(
                CommonIndexBean("MA", 1, true),
                CommonIndexBean("BBI", 1, true),
                CommonIndexBean("EMA", 1, true),
                CommonIndexBean("PUBU", 1, true),
                CommonIndexBean("BOLL", 1, true),
                CommonIndexBean("SAR", 1, true),

                CommonIndexBean("CJL", 2, true),
                CommonIndexBean("MACD", 2, true),
                CommonIndexBean("RSI", 2, true),
                CommonIndexBean("BIAS", 2, true),
                CommonIndexBean("PSY", 2, true),
                CommonIndexBean("KDJ", 2, true),
                CommonIndexBean("WR", 2, true),
                CommonIndexBean("CR", 2, true),
                CommonIndexBean("DMA", 2, true),
                CommonIndexBean("CCI", 2, true),
                CommonIndexBean("OBV", 2, true),
            )
        )
    }
    set(value) {
        // The cache is assigned before the write, so the field reflects the new list even if the
        // save is slow.
        commonIndexCache = value
        Hawk.put(COMMON_INDEX_KEY, value)
    }

// 线条配置
var isChooseLine: Boolean
    get() = Hawk.get(CHOOSE_LINE_KEY, true)
    set(value) = Hawk.put(CHOOSE_LINE_KEY, value)

/**
 * All five line switches in this group default to true and are saved under separate keys.
 */
var isStopProfitLossLine: Boolean
    get() = Hawk.get(STOP_PROFIT_LOSS_LINE_KEY, true)
    set(value) = Hawk.put(STOP_PROFIT_LOSS_LINE_KEY, value)

var isPositionLine: Boolean
    get() = Hawk.get(POSITION_LINE_KEY, true)
    set(value) = Hawk.put(POSITION_LINE_KEY, value)

var isChartLine: Boolean
    get() = Hawk.get(CHART_LINE_KEY, true)
    set(value) = Hawk.put(CHART_LINE_KEY, value)

var isChartWarningLine: Boolean
    get() = Hawk.get(CHART_WARNING_LINE_KEY, true)
    set(value) = Hawk.put(CHART_WARNING_LINE_KEY, value)

// 提醒设置
var isRemindWarningVibrate: Boolean
    get() = Hawk.get(REMIND_WARNING_VIBRATE_KEY, false)
    set(value) = Hawk.put(REMIND_WARNING_VIBRATE_KEY, value)

/**
 * All eight reminder switches default to false; sound and vibrate for the same event are separate
 * keys, so one can be on while the other stays off.
 */
var isRemindWarningSound: Boolean
    get() = Hawk.get(REMIND_WARNING_SOUND_KEY, false)
    set(value) = Hawk.put(REMIND_WARNING_SOUND_KEY, value)

var isRemindCancelVibrate: Boolean
    get() = Hawk.get(REMIND_CANCEL_VIBRATE_KEY, false)
    set(value) = Hawk.put(REMIND_CANCEL_VIBRATE_KEY, value)

var isRemindCancelSound: Boolean
    get() = Hawk.get(REMIND_CANCEL_SOUND_KEY, false)
    set(value) = Hawk.put(REMIND_CANCEL_SOUND_KEY, value)

var isRemindDealVibrate: Boolean
    get() = Hawk.get(REMIND_DEAL_VIBRATE_KEY, false)
    set(value) = Hawk.put(REMIND_DEAL_VIBRATE_KEY, value)

var isRemindDealSound: Boolean
    get() = Hawk.get(REMIND_DEAL_SOUND_KEY, false)
    set(value) = Hawk.put(REMIND_DEAL_SOUND_KEY, value)

var isRemindEntrustVibrate: Boolean
    get() = Hawk.get(REMIND_ENTRUST_VIBRATE_KEY, false)
    set(value) = Hawk.put(REMIND_ENTRUST_VIBRATE_KEY, value)

var isRemindEntrustSound: Boolean
    get() = Hawk.get(REMIND_ENTRUST_SOUND_KEY, false)
    set(value) = Hawk.put(REMIND_ENTRUST_SOUND_KEY, value)

// 链接配置
var linksRegister: String
    get() = Hawk.get(LINKS_REGISTER_KEY, "")
    set(value) = Hawk.put(LINKS_REGISTER_KEY, value)

/**
 * Both link settings default to an empty string when unset, so callers get "" rather than null.
 */
var linksPayment: String
    get() = Hawk.get(LINKS_PAYMENT_KEY, "")
    set(value) = Hawk.put(LINKS_PAYMENT_KEY, value)

// 其他设置
var timeLoadDaySetting: Int
    get() = Hawk.get(TIME_LOAD_DAY_SETTING_KEY, 1)
    set(value) = Hawk.put(TIME_LOAD_DAY_SETTING_KEY, value)

/**
 * Defaults to true when nothing has been saved.
 */
var isRegisLine: Boolean
    get() = Hawk.get(REGIS_LINE_KEY, true)
    set(value) = Hawk.put(REGIS_LINE_KEY, value)

// 加载标志
var isLoaded: Boolean
    get() = loaded
    set(value) {
        // This flag lives only in memory and is never written to Hawk, so it resets to false each
        // time the process starts.
        loaded = value
    }

    // Java-style forms that callers use beside the properties above (JVM names kept apart)
    @JvmName("setOrderPriceSettingFun") fun setOrderPriceSetting(value: Int) { orderPriceSetting = value }
    @JvmName("isFingerprintLoginFun") fun isFingerprintLogin(): Boolean = isFingerprintLogin
    @JvmName("getBackHandOrderFun") fun getBackHandOrder(): Int = backHandOrder
    /**
     * The property klinePeriod already has a JVM getter named getKlinePeriod, so this function
     * needs its own JVM name; it still reads through the property, including the derived default.
     */
    @JvmName("getKlinePeriodFun") fun getKlinePeriod(): MutableList<KlinePeriodBean>? = klinePeriod
    @JvmName("getCommonIndexFun") fun getCommonIndex(): List<CommonIndexBean>? = commonIndex
    @JvmName("setBackHandOrderFun") fun setBackHandOrder(value: Int) { backHandOrder = value }
    /**
     * This setter goes through the property setter, so it updates klinePeriodCache and Hawk as
     * well.
     */
    @JvmName("setKlinePeriodFun") fun setKlinePeriod(value: MutableList<KlinePeriodBean>?) { klinePeriod = value }
    @JvmName("getRiskSettingFun") fun getRiskSetting(): Int = riskSetting
    @JvmName("getQuotaHeaderVolFun") fun getQuotaHeaderVol(): List<QuotaHeaderBean>? = quotaHeaderVol
    @JvmName("getQuotaHeaderGainFun") fun getQuotaHeaderGain(): List<QuotaHeaderBean>? = quotaHeaderGain
    /**
     * For a property named with "is", the JVM setter drops the prefix (isRemindWarningVibrate is
     * set through setRemindWarningVibrate), so these setter functions are renamed too.
     */
    @JvmName("setRemindWarningVibrateFun") fun setRemindWarningVibrate(value: Boolean) { isRemindWarningVibrate = value }
    @JvmName("setRemindWarningSoundFun") fun setRemindWarningSound(value: Boolean) { isRemindWarningSound = value }
    @JvmName("setRemindEntrustVibrateFun") fun setRemindEntrustVibrate(value: Boolean) { isRemindEntrustVibrate = value }
    @JvmName("setRemindEntrustSoundFun") fun setRemindEntrustSound(value: Boolean) { isRemindEntrustSound = value }
    @JvmName("setRemindDealVibrateFun") fun setRemindDealVibrate(value: Boolean) { isRemindDealVibrate = value }
    @JvmName("setRemindDealSoundFun") fun setRemindDealSound(value: Boolean) { isRemindDealSound = value }
    @JvmName("setRemindCancelVibrateFun") fun setRemindCancelVibrate(value: Boolean) { isRemindCancelVibrate = value }
    @JvmName("setRemindCancelSoundFun") fun setRemindCancelSound(value: Boolean) { isRemindCancelSound = value }
    @JvmName("setPositionListFastSellFun") fun setPositionListFastSell(value: Boolean) { isPositionListFastSell = value }
    @JvmName("setOrderCancelReverseFun") fun setOrderCancelReverse(value: Boolean) { isOrderCancelReverse = value }
    @JvmName("setMainFun") fun setMain(value: Boolean) { isMain = value }
    @JvmName("setKlineXTimeFun") fun setKlineXTime(value: Boolean) { isKlineXTime = value }
    @JvmName("setKlineRemainderTimeFun") fun setKlineRemainderTime(value: Boolean) { isKlineRemainderTime = value }
    @JvmName("setFingerprintLoginFun") fun setFingerprintLogin(value: Boolean) { isFingerprintLogin = value }
    @JvmName("isRemindWarningVibrateFun") fun isRemindWarningVibrate(): Boolean = isRemindWarningVibrate
    @JvmName("isRemindWarningSoundFun") fun isRemindWarningSound(): Boolean = isRemindWarningSound
    @JvmName("isRemindEntrustVibrateFun") fun isRemindEntrustVibrate(): Boolean = isRemindEntrustVibrate
    @JvmName("isRemindEntrustSoundFun") fun isRemindEntrustSound(): Boolean = isRemindEntrustSound
    @JvmName("isRemindDealVibrateFun") fun isRemindDealVibrate(): Boolean = isRemindDealVibrate
    @JvmName("isRemindDealSoundFun") fun isRemindDealSound(): Boolean = isRemindDealSound
    @JvmName("isRemindCancelVibrateFun") fun isRemindCancelVibrate(): Boolean = isRemindCancelVibrate
    @JvmName("isRemindCancelSoundFun") fun isRemindCancelSound(): Boolean = isRemindCancelSound
    @JvmName("getChooseOrderPriceSettingFun") fun getChooseOrderPriceSetting(): Int = chooseOrderPriceSetting
    @JvmName("setStopProfitLossLineFun") fun setStopProfitLossLine(value: Boolean) { isStopProfitLossLine = value }
    @JvmName("setRiskSettingFun") fun setRiskSetting(value: Int) { riskSetting = value }
    /**
     * This routes through the addKlinePeriod setter, so it also updates addKlinePeriodCache and
     * can change klinePeriod's derived default.
     */
    @JvmName("setAddKlinePeriodFun") fun setAddKlinePeriod(value: MutableList<KlinePeriodBean>?) { addKlinePeriod = value }
    @JvmName("isStopProfitLossLineFun") fun isStopProfitLossLine(): Boolean = isStopProfitLossLine
    @JvmName("isRegisLineFun") fun isRegisLine(): Boolean = isRegisLine
    @JvmName("isPositionListFastSellFun") fun isPositionListFastSell(): Boolean = isPositionListFastSell
    @JvmName("isPositionLineFun") fun isPositionLine(): Boolean = isPositionLine
    @JvmName("isOrderCancelReverseFun") fun isOrderCancelReverse(): Boolean = isOrderCancelReverse
    @JvmName("isMainFun") fun isMain(): Boolean = isMain
    @JvmName("isKlineXTimeFun") fun isKlineXTime(): Boolean = isKlineXTime
    @JvmName("isKlineRemainderTimeFun") fun isKlineRemainderTime(): Boolean = isKlineRemainderTime
    @JvmName("isChooseLineFun") fun isChooseLine(): Boolean = isChooseLine
    @JvmName("isChartWarningLineFun") fun isChartWarningLine(): Boolean = isChartWarningLine
    @JvmName("isChartLineFun") fun isChartLine(): Boolean = isChartLine
    @JvmName("getOrderPriceSettingFun") fun getOrderPriceSetting(): Int = orderPriceSetting
    @JvmName("getAddKlinePeriodFun") fun getAddKlinePeriod(): MutableList<KlinePeriodBean>? = addKlinePeriod
    /**
     * Both websocket getters return the stored URL, or the fixed default when none has been saved.
     */
    @JvmName("getBaseQuoteWsUrlFun") fun getBaseQuoteWsUrl(): String = baseQuoteWsUrl
    @JvmName("getBaseTradeWsUrlFun") fun getBaseTradeWsUrl(): String = baseTradeWsUrl
    fun isFingerprintLoginEnabled(): Boolean = isFingerprintLogin
    fun isFingerprintEnabled(): Boolean = isFingerprintLogin
    fun getFingerprintLogin(): Boolean = isFingerprintLogin
    val fingerprintEnabled: Boolean get() = isFingerprintLogin
    /**
     * This reads timeLoadDaySetting under another name, and returns 1 when nothing has been
     * stored.
     */
    fun getTimeLineDays(): Int = timeLoadDaySetting
}
