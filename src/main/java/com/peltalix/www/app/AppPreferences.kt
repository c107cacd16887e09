/*
 * Wraps the Hawk key-value store as one object holding login, user, chart-display and
 * analysis-drawing settings; each getter reads Hawk with a fallback default and each setter writes
 * straight through. Some keys are built at call time: the saved password key is prefixed by the
 * current login account and the settlement flag is suffixed by the current user id, so those
 * values follow whatever account and user were saved first. The property and alias members at the
 * end forward to the same functions, so either spelling reads and writes the same entries.
 */
package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.bean.LoginCacheBean
import com.peltalix.www.bean.UserBean

object AppPreferences {

/*
 * 参数管理
 */

private val userTokenKey = "USER_TOKEN"
private val userInfoKey  = "USER_INFO"
private val rememberPasswordKey          = "REMEMBER_PASSWORD"
private val loginPasswordKey             = "LOGIN_PASSWORD"
private val loginAccountKey              = "LOGIN_ACCOUNT"
private val loginAddressKey              = "LOGIN_ADDRESS"
private val klinePeriodKey               = "user_detail_kline_period"

private val klineBarStyleNameKey       = "user_detail_kline_bar_style_name"
private val klineBarStyleName2Key      = "user_detail_kline_bar_style_name2"
private val klineStyleNameKey          = "user_detail_kline_style_name"
/**
 * The spelling inside these strings is part of the stored key; changing it would stop previously
 * saved values from being found.
 */
private val confirmSettlementKey       ="user_confirm_settlenment"
private val confirmSettlementTimeKey   ="user_confirm_settlenment_time"
private val loginCacheKey              = "login_cache"
private val analysisColorRgbKey = "analysis_color_rgb"
private val analysisStrokeWidthKey = "analysis_stroke_width"
private val analysisPaintStyleKey = "analysis_paint_style"
private val analysisPaintTypeKey = "analysis_paint_type"
private val analysisLabelPositionKey = "analysis_label_position"
private val analysisGoldRadiusKey = "analysis_gold_radius"

private var analysisColorRgb = ""
private var analysisStrokeWidth = 1

private var loginCacheList: List<LoginCacheBean>? = null
private var currentUser: UserBean? = null

/**
 * Returns "" when no UserBean is stored or its userId is null.
 */
fun getUserId() = getUserInfo()?.userId ?: ""

fun getUserInfo():UserBean?{
    return Hawk.get<UserBean>(userInfoKey)
}

fun getUserToken() = Hawk.get(userTokenKey,"")
fun getLoginName() = getUserInfo()?.loginName ?: ""
fun isRememberPassword() = Hawk.get(rememberPasswordKey,false)
/**
 * The key is account plus "LOGIN_PASSWORD", so account "abc" reads "abcLOGIN_PASSWORD"; with no
 * account saved it reads the bare suffix.
 */
fun getLoginPassword() = Hawk.get(getLoginAccount()+ loginPasswordKey,"")
fun getLoginAccount() = Hawk.get(loginAccountKey,"")
fun getLoginAddress() = Hawk.get(loginAddressKey,"")

/**
 * Falls back to an empty ArrayList when the key is absent.
 */
fun getLoginCache(): MutableList<LoginCacheBean>? = Hawk.get(loginCacheKey,ArrayList())

/**
 * This default is returned until setKlinePeriod stores a bean.
 */
fun getKlinePeriod()= Hawk.get(klinePeriodKey, KlinePeriodBean(1, 2, true, true))

fun getKlineStyleName() = Hawk.get(klineStyleNameKey,"")
/**
 * These defaults apply until the matching setter stores a name.
 */
fun getKlineBarStyleName2() = Hawk.get(klineBarStyleName2Key,"KDJ")
fun getKlineBarStyleName() = Hawk.get(klineBarStyleNameKey,"CJL")
/**
 * Stored per user: user id "42" uses key "user_confirm_settlenment42", whereas the confirmation
 * time below shares one key across users.
 */
fun isConfirmSettlement():Boolean = Hawk.get(confirmSettlementKey+ getUserId(),false)
fun getConfirmSettlementTime():String = Hawk.get(confirmSettlementTimeKey,"")



fun getAnalysisColorRgb(): String = Hawk.get(analysisColorRgbKey, "#FFFFFF")
fun getAnalysisStrokeWidth(): Int = Hawk.get(analysisStrokeWidthKey, 1)

fun setKlineStyleName(s: String) { Hawk.put(klineStyleNameKey,s) }
fun setKlineBarStyleName2(s: String) { Hawk.put(klineBarStyleName2Key,s) }
fun setKlineBarStyleName(s: String) { Hawk.put(klineBarStyleNameKey,s) }
fun setKlinePeriod(bean:KlinePeriodBean) { Hawk.put(klinePeriodKey, bean) }
fun setRememberPassword(boolean: Boolean) { Hawk.put(rememberPasswordKey, boolean) }
/**
 * Call after setLoginAccount for the same login, because the key is built from whichever account
 * is saved at that moment.
 */
fun setLoginPassword(s: String) { Hawk.put(getLoginAccount()+ loginPasswordKey, s) }
fun setLoginAccount(s: String) { Hawk.put(loginAccountKey, s) }
fun setLoginAddress(s: String) { Hawk.put(loginAddressKey, s) }
/**
 * Keeps the list in memory and then persists it.
 */
fun setLoginCache(loginCacheBean:MutableList<LoginCacheBean>?) { loginCacheList = loginCacheBean
    Hawk.put(loginCacheKey,loginCacheBean)
}
fun setUserToken(token:String) {
    Hawk.put(userTokenKey,token)
}


/**
 * Caches the bean, copies a non-blank token into the token key, then stores the bean; passing null
 * leaves the previously saved token untouched.
 */
fun setUserInfo(userInfo:UserBean?){
    currentUser = userInfo
    if(userInfo!= null && !userInfo.token.isNullOrBlank())
        setUserToken(userInfo.token!!)
    Hawk.put(userInfoKey,userInfo)

}

fun setAnalysisColorRgb(value: String) {
    analysisColorRgb = value
    Hawk.put(analysisColorRgbKey, analysisColorRgb)
}

fun setAnalysisStrokeWidth(w: Int) {
    analysisStrokeWidth = w
    Hawk.put(analysisStrokeWidthKey, analysisStrokeWidth)
}

fun setConfirmSettlement(boolean: Boolean) { Hawk.put(confirmSettlementKey+ getUserId(),boolean) }
fun setConfirmSettlementTime(t:String) { Hawk.put(confirmSettlementTimeKey,t) }

/**
 * Removes only the user bean and token; account, password, login cache and chart settings stay
 * stored.
 */
fun clearUser(){
    Hawk.delete(userInfoKey)
    Hawk.delete(userTokenKey)
}

    // Other names that callers use for the members above
    val userId: String @JvmName("userIdProperty") get() = getUserId()
    val loginName: String @JvmName("loginNameProperty") get() = getLoginName()
    val userToken: String @JvmName("userTokenProperty") get() = getUserToken()
    val loginCaches: MutableList<LoginCacheBean>? @JvmName("loginCachesProperty") get() = getLoginCache()
    /**
     * Assigning userInfo runs setUserInfo, so it also updates the stored token.
     */
    var userInfo: UserBean?
        @JvmName("userInfoProperty") get() = getUserInfo()
        @JvmName("userInfoProperty") set(value) = setUserInfo(value)
    var loginCache: MutableList<LoginCacheBean>?
        @JvmName("loginCacheProperty") get() = getLoginCache()
        @JvmName("loginCacheProperty") set(value) = setLoginCache(value)
    var rememberPassword: Boolean
        @JvmName("rememberPasswordProperty") get() = isRememberPassword()
        @JvmName("rememberPasswordProperty") set(value) = setRememberPassword(value)
    var loginPassword: String
        @JvmName("loginPasswordProperty") get() = getLoginPassword()
        @JvmName("loginPasswordProperty") set(value) = setLoginPassword(value)
    var loginAccount: String
        @JvmName("loginAccountProperty") get() = getLoginAccount()
        @JvmName("loginAccountProperty") set(value) = setLoginAccount(value)
    var loginAddress: String
        @JvmName("loginAddressProperty") get() = getLoginAddress()
        @JvmName("loginAddressProperty") set(value) = setLoginAddress(value)
    /**
     * All three list names return the same Hawk-backed list, and saveLoginCacheList writes through
     * setLoginCache.
     */
    fun getLoginCacheList() = getLoginCache()
    fun getLoginCaches() = getLoginCache()
    fun saveLoginCacheList(list: MutableList<LoginCacheBean>?) = setLoginCache(list)
    fun savePassword(password: String) = setLoginPassword(password)
    fun getUser() = getUserInfo()
    /** Per-user caches (WarningCache, ConditionalOrderCache) are keyed by the user id. */
    fun getAccountId() = getUserId()
    /** TradeLogCache is keyed by the login name. */
    fun getAccountKey() = getLoginName()
    /**
     * Same effect as clearUser: only user info and token are removed.
     */
    fun clear() = clearUser()
}
