/*
 * Declares the Retrofit service for the app's HTTP backend; each suspend method performs one
 * request when called from a coroutine. Most methods return the server's HttpResult wrapper with a
 * typed payload, while config.json is read as a bare list. Bodies are fastjson JSONObject or Map
 * values, and chart queries are maps expanded into query parameters; the converter the Retrofit
 * instance was built with encodes them. Every path begins with a slash, so Retrofit resolves it
 * from the host root. The lower half reaches the same paths under other names.
 */
package http

import com.alibaba.fastjson.JSONObject
import com.peltalix.www.bean.AuthBean
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.MessageBean
import com.peltalix.www.bean.PageListBean
import com.peltalix.www.bean.PositionDetailsBean
import com.peltalix.www.bean.RateBean
import com.peltalix.www.bean.ServicesBean
import com.peltalix.www.bean.TimeLineBean
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.bean.TradeCalendarBean
import com.peltalix.www.bean.UserBean

import kotlin.jvm.JvmSuppressWildcards

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Stops Kotlin from writing Map<String, Any> parameters as Map<String, ? extends Object> in the
 * Java signature, so Retrofit reads the declared types.
 */
@JvmSuppressWildcards
interface AppApi {

    /**
     * The login body is sent as given; the payload type is UserBean.
     */
    @POST("/appLogin")
    suspend fun login(
        @Body jsonObject: JSONObject
    ): HttpResult<UserBean>

    /**
     * Not wrapped in HttpResult: the response body is parsed directly as a list.
     */
    @GET("/App/config.json")
    suspend fun getServicesConfig(
    ): List<ServicesBean>

    /**
     * The payload is a map from string keys to lists of calendar entries.
     */
    @GET("/futures/base/product/calendar")
    suspend fun getTradeCalendar(
    ): HttpResult<Map<String, List<TradeCalendarBean>>>

    /*********************************************************************************************行情**********************************************************************************/
    @GET("/futures/historyData/minData")
    suspend fun getMinData(
        @QueryMap jsonObject: Map<String, Any>
    ): HttpResult<PageListBean<TimeLineBean>>

    /**
     * Each map entry becomes one query parameter from its value's toString; Retrofit rejects a
     * null key or value before sending.
     */
    @GET("/futures/historyData/dailySecondKlines")
    suspend fun getDailySecondKlines(
        @QueryMap jsonObject: Map<String, Any>
    ): HttpResult<PageListBean<TimeLineBean>>

    /**
     * otherDays is also read by getDayLinePage and getMonthData below.
     */
    @GET("/futures/historyData/otherDays")
    suspend fun getOtherDays(
        @QueryMap jsonObject: Map<String, Any>
    ): HttpResult<PageListBean<TimeLineBean>>

    /**
     * otherMonths is also read by getMonthLinePage and getDayKData.
     */
    @GET("/futures/historyData/otherMonths")
    suspend fun getOtherMonths(
        @QueryMap jsonObject: Map<String, Any>
    ): HttpResult<PageListBean<TimeLineBean>>

    /**
     * weeks is also read by getWeekLinePage and getTerm.
     */
    @GET("/futures/historyData/weeks")
    suspend fun getWeeks(
        @QueryMap jsonObject: Map<String, Any>
    ): HttpResult<PageListBean<TimeLineBean>>

    /**
     * dailyMinuteKlines is also read by getTimeLinePage, getCachedTimeLines, getWeekOrMinuteData
     * and queryTimeLine.
     */
    @GET("/futures/historyData/dailyMinuteKlines")
    suspend fun getDailyMinuteKlines(
        @QueryMap jsonObject: Map<String, Any>
    ): HttpResult<PageListBean<TimeLineBean>>

    /*********************************************************************************************行情**********************************************************************************/
    @POST("/appAdmin/systemMessage/querySystemMessagePageResList")
    suspend fun querySystemMessagePage(
        @Body jsonObject: JSONObject
    ): HttpResult<MessageBean>

    /**
     * The body is passed through; getSettlementStatement reaches the same path and payload.
     */
    @POST("/appAdmin/settleUserContextRecord/queryPcSettleUserContext")
    suspend fun queryPositionDetails(
        @Body jsonObject: JSONObject
    ): HttpResult<PositionDetailsBean>

    /**
     * A POST with no body parameter, for which Retrofit sends an empty request body.
     */
    @POST("/tradeExchanges/queryAllTradeExchangesList")
    suspend fun queryAllExchanges(
    ): HttpResult<List<ExchangeBean>>

    /**
     * Same payload type as queryAllExchanges, but takes a body.
     */
    @POST("/tradeContractInfo/queryAllTradeContractInfoAndProductList")
    suspend fun queryAllContractInfoAndProductList(
        @Body jsonObject: JSONObject
    ): HttpResult<List<ExchangeBean>>

    /**
     * Takes no body; the payload is a list of ExchangeBean like the two calls above.
     */
    @POST("/appAdmin/traderUserSelfSelect/queryTraderUserSelfSelectContract")
    suspend fun querySelfSelectContracts(
    ): HttpResult<List<ExchangeBean>>

    /**
     * Returns one ExchangeBean; request(body), requestExchange, exchange and addOptionalContract
     * post to this same path.
     */
    @POST("/appAdmin/traderUserSelfSelect/addTraderUserSelfContract")
    suspend fun addSelfContract(
        @Body jsonObject: JSONObject
    ): HttpResult<ExchangeBean>

    /**
     * queryExchange and removeOptionalContract post to this same path.
     */
    @POST("/appAdmin/traderUserSelfSelect/deleteSelfContract")
    suspend fun deleteSelfContract(
        @Body jsonObject: JSONObject
    ): HttpResult<ExchangeBean>

    /*********************************************************************************************交易**********************************************************************************/
    @POST("/appAdmin/tradeConditionOrders/saveTradeConditionOrders")
    suspend fun saveConditionOrders(
        @Body jsonObject: Map<String, Any>
    ): HttpResult<Trade3003Bean>

    /**
     * Same Map body and Trade3003Bean payload as the save call; modifyOrder, updateOrder(Map) and
     * modifyConditionOrder(Map) share this path.
     */
    @POST("/appAdmin/tradeConditionOrders/updateTradeConditionOrders")
    suspend fun updateConditionOrders(
        @Body jsonObject: Map<String, Any>
    ): HttpResult<Trade3003Bean>

    /**
     * The payload is typed Any, so its shape is left to the converter; cancelOrder and
     * deleteConditionOrder share this path.
     */
    @POST("/appAdmin/tradeConditionOrders/cancelTradeConditionOrders")
    suspend fun cancelConditionOrders(
        @Body jsonObject: Map<String, Any>
    ): HttpResult<Any>

    /**
     * These three calls take a JSONObject body instead of a Map; tradeOrder shares this path.
     */
    @POST("/appAdmin/tradeStopProfitLossOrders/saveAppStopProfitLossOrders")
    suspend fun saveStopProfitLossOrder(
        @Body jsonObject: JSONObject
    ): HttpResult<Any>

    /**
     * updateOrder(JSONObject), modifyConditionOrder(JSONObject) and submitTrade share this path.
     */
    @POST("/appAdmin/tradeStopProfitLossOrders/updateAppStopProfitLossOrders")
    suspend fun updateStopProfitLossOrder(
        @Body jsonObject: JSONObject
    ): HttpResult<Any>

    /**
     * requestOrder shares this path.
     */
    @POST("/appAdmin/tradeStopProfitLossOrders/deleteAppStopProfitLossOrders")
    suspend fun deleteStopProfitLossOrder(
        @Body jsonObject: JSONObject
    ): HttpResult<Any>
    /*********************************************************************************************其他**********************************************************************************/
    @POST("/getServerTime")
    suspend fun getServerTime(
    ): HttpResult<String>

    /**
     * The payload is a bare Int; fetchPage and fetch post to this same path with the same types.
     */
    @POST("/appAdmin/systemMessage/querySystemMessageCount")
    suspend fun querySystemMessageCount(
        @Body jsonObject: JSONObject
    ): HttpResult<Int>

    /**
     * markRead shares this path.
     */
    @POST("/appAdmin/systemMessage/updateToReadById")
    suspend fun updateMessageToRead(
        @Body jsonObject: JSONObject
    ): HttpResult<Any>

    /**
     * getRates shares this path.
     */
    @POST("/appAdmin/systemCurrency/queryAllSystemCurrencyResList")
    suspend fun queryAllCurrencyRates(
    ): HttpResult<List<RateBean>>

    /**
     * The body is passed through unchanged; the payload is untyped.
     */
    @POST("/appAdmin/systemUser/changeCurrentLoginUserPassword")
    suspend fun changePassword(
        @Body jsonObject: JSONObject
    ): HttpResult<Any>

    /**
     * A bodyless POST; request() with no argument reaches this same path.
     */
    @POST("/appAdmin/systemUser/currentLoginUserLogout")
    suspend fun logout(
    ): HttpResult<Any>

    /**
     * getAuthInfo shares this path and its AuthBean payload.
     */
    @POST("/webAdmin/systemUserRealName/queryUserRealName")
    suspend fun queryUserRealName(
    ): HttpResult<AuthBean>

    /**
     * The body is passed through; the payload is untyped.
     */
    @POST("/webAdmin/systemUserRealName/addUserIdCard")
    suspend fun addUserIdCard(
        @Body jsonObject: JSONObject
    ): HttpResult<Any>

    /**
     * bindBankCard shares this path.
     */
    @POST("/webAdmin/systemUserRealName/addUserBankCard")
    suspend fun addUserBankCard(
        @Body jsonObject: JSONObject
    ): HttpResult<Any>

    /*********************************************************************************************
     * The names that callers use for the endpoints above: same path, verb and parameters.
     * getMonthData (period type 4) and getDayKData (type 6) follow the type they are called for.
     *********************************************************************************************/
    @POST("/tradeExchanges/queryAllTradeExchangesList")
    suspend fun getExchangeList(): HttpResult<List<ExchangeBean>>

    /**
     * Same path, body and payload as queryAllContractInfoAndProductList.
     */
    @POST("/tradeContractInfo/queryAllTradeContractInfoAndProductList")
    suspend fun fetchExchanges(@Body jsonObject: JSONObject): HttpResult<List<ExchangeBean>>

    /**
     * Returns the same Int payload as querySystemMessageCount, not a page object.
     */
    @POST("/appAdmin/systemMessage/querySystemMessageCount")
    suspend fun fetchPage(@Body jsonObject: JSONObject): HttpResult<Int>

    /**
     * Also uses querySystemMessageCount's path and types.
     */
    @POST("/appAdmin/systemMessage/querySystemMessageCount")
    suspend fun fetch(@Body jsonObject: JSONObject): HttpResult<Int>

    /**
     * request is overloaded: a call with no argument posts to the logout path, and a call with a
     * JSONObject posts to the add-contract path below.
     */
    @POST("/appAdmin/systemUser/currentLoginUserLogout")
    suspend fun request(): HttpResult<Any>

    @POST("/appAdmin/traderUserSelfSelect/addTraderUserSelfContract")
    suspend fun request(@Body jsonObject: JSONObject): HttpResult<ExchangeBean>

    /**
     * Same path and types as addSelfContract, as are exchange and addOptionalContract.
     */
    @POST("/appAdmin/traderUserSelfSelect/addTraderUserSelfContract")
    suspend fun requestExchange(@Body jsonObject: JSONObject): HttpResult<ExchangeBean>

    @POST("/appAdmin/traderUserSelfSelect/addTraderUserSelfContract")
    suspend fun exchange(@Body jsonObject: JSONObject): HttpResult<ExchangeBean>

    @POST("/appAdmin/traderUserSelfSelect/addTraderUserSelfContract")
    suspend fun addOptionalContract(@Body jsonObject: JSONObject): HttpResult<ExchangeBean>

    /**
     * Posts to the delete path, the same as deleteSelfContract and removeOptionalContract.
     */
    @POST("/appAdmin/traderUserSelfSelect/deleteSelfContract")
    suspend fun queryExchange(@Body jsonObject: JSONObject): HttpResult<ExchangeBean>

    @POST("/appAdmin/traderUserSelfSelect/deleteSelfContract")
    suspend fun removeOptionalContract(@Body jsonObject: JSONObject): HttpResult<ExchangeBean>

    /**
     * placeOrder, createOrder and addConditionOrder all post to saveTradeConditionOrders with a
     * Map body.
     */
    @POST("/appAdmin/tradeConditionOrders/saveTradeConditionOrders")
    suspend fun placeOrder(@Body jsonObject: Map<String, Any>): HttpResult<Trade3003Bean>

    @POST("/appAdmin/tradeConditionOrders/saveTradeConditionOrders")
    suspend fun createOrder(@Body jsonObject: Map<String, Any>): HttpResult<Trade3003Bean>

    @POST("/appAdmin/tradeConditionOrders/saveTradeConditionOrders")
    suspend fun addConditionOrder(@Body jsonObject: Map<String, Any>): HttpResult<Trade3003Bean>

    @POST("/appAdmin/tradeConditionOrders/updateTradeConditionOrders")
    suspend fun modifyOrder(@Body jsonObject: Map<String, Any>): HttpResult<Trade3003Bean>

    /**
     * updateOrder is overloaded by body type: a plain Map goes to updateTradeConditionOrders, and
     * a JSONObject goes to updateAppStopProfitLossOrders.
     */
    @POST("/appAdmin/tradeConditionOrders/updateTradeConditionOrders")
    suspend fun updateOrder(@Body jsonObject: Map<String, Any>): HttpResult<Trade3003Bean>

    /**
     * Same overload pattern as updateOrder.
     */
    @POST("/appAdmin/tradeConditionOrders/updateTradeConditionOrders")
    suspend fun modifyConditionOrder(@Body jsonObject: Map<String, Any>): HttpResult<Trade3003Bean>

    /**
     * Same path and types as cancelConditionOrders.
     */
    @POST("/appAdmin/tradeConditionOrders/cancelTradeConditionOrders")
    suspend fun cancelOrder(@Body jsonObject: Map<String, Any>): HttpResult<Any>

    @POST("/appAdmin/tradeConditionOrders/cancelTradeConditionOrders")
    suspend fun deleteConditionOrder(@Body jsonObject: Map<String, Any>): HttpResult<Any>

    /**
     * Posts to the save path of saveStopProfitLossOrder.
     */
    @POST("/appAdmin/tradeStopProfitLossOrders/saveAppStopProfitLossOrders")
    suspend fun tradeOrder(@Body jsonObject: JSONObject): HttpResult<Any>

    /**
     * fastjson's JSONObject also implements Map<String, Object>, so a call with a JSONObject
     * argument matches both updateOrder overloads, and Kotlin picks this more specific one.
     */
    @POST("/appAdmin/tradeStopProfitLossOrders/updateAppStopProfitLossOrders")
    suspend fun updateOrder(@Body jsonObject: JSONObject): HttpResult<Any>

    /**
     * As with updateOrder, a JSONObject argument selects this overload rather than the Map one.
     */
    @POST("/appAdmin/tradeStopProfitLossOrders/updateAppStopProfitLossOrders")
    suspend fun modifyConditionOrder(@Body jsonObject: JSONObject): HttpResult<Any>

    /**
     * Posts to the update path, not the save path.
     */
    @POST("/appAdmin/tradeStopProfitLossOrders/updateAppStopProfitLossOrders")
    suspend fun submitTrade(@Body jsonObject: JSONObject): HttpResult<Any>

    /**
     * Posts to the same delete path as deleteStopProfitLossOrder.
     */
    @POST("/appAdmin/tradeStopProfitLossOrders/deleteAppStopProfitLossOrders")
    suspend fun requestOrder(@Body jsonObject: JSONObject): HttpResult<Any>

    /**
     * Same path and MessageBean payload as querySystemMessagePage.
     */
    @POST("/appAdmin/systemMessage/querySystemMessagePageResList")
    suspend fun getMessages(@Body jsonObject: JSONObject): HttpResult<MessageBean>

    /**
     * Same as updateMessageToRead.
     */
    @POST("/appAdmin/systemMessage/updateToReadById")
    suspend fun markRead(@Body jsonObject: JSONObject): HttpResult<Any>

    /**
     * Same as queryAllCurrencyRates.
     */
    @POST("/appAdmin/systemCurrency/queryAllSystemCurrencyResList")
    suspend fun getRates(): HttpResult<List<RateBean>>

    @POST("/webAdmin/systemUserRealName/queryUserRealName")
    suspend fun getAuthInfo(): HttpResult<AuthBean>

    /**
     * Same as addUserBankCard.
     */
    @POST("/webAdmin/systemUserRealName/addUserBankCard")
    suspend fun bindBankCard(@Body jsonObject: JSONObject): HttpResult<Any>

    /**
     * Same as queryPositionDetails.
     */
    @POST("/appAdmin/settleUserContextRecord/queryPcSettleUserContext")
    suspend fun getSettlementStatement(@Body jsonObject: JSONObject): HttpResult<PositionDetailsBean>

    /**
     * Same path as getServicesConfig, declared with a nullable list.
     */
    @GET("/App/config.json")
    suspend fun getOpenCompanyList(): List<ServicesBean>?

    @GET("/futures/historyData/dailySecondKlines")
    suspend fun getTimeSharePage(@QueryMap jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    /**
     * getTimeSharePage, getTimeLines and getData all read dailySecondKlines, like
     * getDailySecondKlines.
     */
    @GET("/futures/historyData/dailySecondKlines")
    suspend fun getTimeLines(@QueryMap jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    @GET("/futures/historyData/dailySecondKlines")
    suspend fun getData(@QueryMap jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    /**
     * These four methods read dailyMinuteKlines, like getDailyMinuteKlines.
     */
    @GET("/futures/historyData/dailyMinuteKlines")
    suspend fun getTimeLinePage(@QueryMap jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    @GET("/futures/historyData/dailyMinuteKlines")
    suspend fun getCachedTimeLines(@QueryMap jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    @GET("/futures/historyData/dailyMinuteKlines")
    suspend fun getWeekOrMinuteData(@QueryMap jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    @GET("/futures/historyData/dailyMinuteKlines")
    suspend fun queryTimeLine(@QueryMap jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    @GET("/futures/historyData/otherDays")
    suspend fun getDayLinePage(@QueryMap jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    @GET("/futures/historyData/otherDays")
    suspend fun getMonthData(@QueryMap jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    /**
     * getWeekLinePage and getTerm read weeks, like getWeeks.
     */
    @GET("/futures/historyData/weeks")
    suspend fun getWeekLinePage(@QueryMap jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    @GET("/futures/historyData/weeks")
    suspend fun getTerm(@QueryMap jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    /**
     * Reads otherMonths, as getDayKData below does too.
     */
    @GET("/futures/historyData/otherMonths")
    suspend fun getMonthLinePage(@QueryMap jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    @GET("/futures/historyData/otherMonths")
    suspend fun getDayKData(@QueryMap jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    /**
     * Same as getMinData.
     */
    @GET("/futures/historyData/minData")
    suspend fun getTimeLine(@QueryMap jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    // account
    /** Price warnings: the server keeps the active ones, checks them against its quotes and pushes 5002 when one triggers. */
    @POST("/appAdmin/tradeWarning/saveTradeWarning")
    suspend fun saveWarning(@Body jsonObject: JSONObject): HttpResult<com.peltalix.www.bean.WarningBean>

    /**
     * Takes a JSONObject body and returns a WarningBean, like saveWarning.
     */
    @POST("/appAdmin/tradeWarning/updateTradeWarning")
    suspend fun updateWarning(@Body jsonObject: JSONObject): HttpResult<com.peltalix.www.bean.WarningBean>

    /**
     * The delete payload is untyped.
     */
    @POST("/appAdmin/tradeWarning/deleteTradeWarning")
    suspend fun deleteWarning(@Body jsonObject: JSONObject): HttpResult<Any>
}
