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

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.QueryMap as u_2

/**
 * Keeps the Map<String, Any> parameters free of wildcard types in their Java signatures.
 */
@JvmSuppressWildcards
interface AppApi {

    /**
     * The only call at the root path that takes a body. The result carries a UserBean.
     */
    @o_2("/appLogin")
    suspend fun login(
        @a_2 jsonObject: JSONObject
    ): HttpResult<UserBean>

    /**
     * Unlike every other call here, the result is a bare list, not wrapped in HttpResult.
     */
    @f_2("/App/config.json")
    suspend fun getServicesConfig(
    ): List<ServicesBean>

    /**
     * The payload is a map from String keys to lists of TradeCalendarBean.
     */
    @f_2("/futures/base/product/calendar")
    suspend fun getTradeCalendar(
    ): HttpResult<Map<String, List<TradeCalendarBean>>>

    /*********************************************************************************************行情**********************************************************************************/
    @f_2("/futures/historyData/minData")
    suspend fun getMinData(
        @u_2 jsonObject: Map<String, Any>
    ): HttpResult<PageListBean<TimeLineBean>>

    /**
     * All six history calls take the same untyped query map and return a page of TimeLineBean. Key
     * names are up to the caller.
     */
    @f_2("/futures/historyData/dailySecondKlines")
    suspend fun getDailySecondKlines(
        @u_2 jsonObject: Map<String, Any>
    ): HttpResult<PageListBean<TimeLineBean>>

    @f_2("/futures/historyData/otherDays")
    suspend fun getOtherDays(
        @u_2 jsonObject: Map<String, Any>
    ): HttpResult<PageListBean<TimeLineBean>>

    @f_2("/futures/historyData/otherMonths")
    suspend fun getOtherMonths(
        @u_2 jsonObject: Map<String, Any>
    ): HttpResult<PageListBean<TimeLineBean>>

    @f_2("/futures/historyData/weeks")
    suspend fun getWeeks(
        @u_2 jsonObject: Map<String, Any>
    ): HttpResult<PageListBean<TimeLineBean>>

    @f_2("/futures/historyData/dailyMinuteKlines")
    suspend fun getDailyMinuteKlines(
        @u_2 jsonObject: Map<String, Any>
    ): HttpResult<PageListBean<TimeLineBean>>

    /*********************************************************************************************行情**********************************************************************************/
    @o_2("/appAdmin/systemMessage/querySystemMessagePageResList")
    suspend fun querySystemMessagePage(
        @a_2 jsonObject: JSONObject
    ): HttpResult<MessageBean>

    @o_2("/appAdmin/settleUserContextRecord/queryPcSettleUserContext")
    suspend fun queryPositionDetails(
        @a_2 jsonObject: JSONObject
    ): HttpResult<PositionDetailsBean>

    /**
     * Takes no body. queryAllContractInfoAndProductList returns the same List<ExchangeBean> but
     * takes a JSONObject.
     */
    @o_2("/tradeExchanges/queryAllTradeExchangesList")
    suspend fun queryAllExchanges(
    ): HttpResult<List<ExchangeBean>>

    @o_2("/tradeContractInfo/queryAllTradeContractInfoAndProductList")
    suspend fun queryAllContractInfoAndProductList(
        @a_2 jsonObject: JSONObject
    ): HttpResult<List<ExchangeBean>>

    /**
     * No parameters are passed. The list type matches the other exchange queries.
     */
    @o_2("/appAdmin/traderUserSelfSelect/queryTraderUserSelfSelectContract")
    suspend fun querySelfSelectContracts(
    ): HttpResult<List<ExchangeBean>>

    @o_2("/appAdmin/traderUserSelfSelect/addTraderUserSelfContract")
    suspend fun addSelfContract(
        @a_2 jsonObject: JSONObject
    ): HttpResult<ExchangeBean>

    @o_2("/appAdmin/traderUserSelfSelect/deleteSelfContract")
    suspend fun deleteSelfContract(
        @a_2 jsonObject: JSONObject
    ): HttpResult<ExchangeBean>

    /*********************************************************************************************交易**********************************************************************************/
    @o_2("/appAdmin/tradeConditionOrders/saveTradeConditionOrders")
    suspend fun saveConditionOrders(
        @a_2 jsonObject: Map<String, Any>
    ): HttpResult<Trade3003Bean>

    /**
     * Save and update both return Trade3003Bean, while cancel returns an untyped body. All three
     * take a Map, not a JSONObject.
     */
    @o_2("/appAdmin/tradeConditionOrders/updateTradeConditionOrders")
    suspend fun updateConditionOrders(
        @a_2 jsonObject: Map<String, Any>
    ): HttpResult<Trade3003Bean>

    @o_2("/appAdmin/tradeConditionOrders/cancelTradeConditionOrders")
    suspend fun cancelConditionOrders(
        @a_2 jsonObject: Map<String, Any>
    ): HttpResult<Any>

    /**
     * The stop profit/loss calls take a JSONObject and return an untyped body.
     */
    @o_2("/appAdmin/tradeStopProfitLossOrders/saveAppStopProfitLossOrders")
    suspend fun saveStopProfitLossOrder(
        @a_2 jsonObject: JSONObject
    ): HttpResult<Any>

    @o_2("/appAdmin/tradeStopProfitLossOrders/updateAppStopProfitLossOrders")
    suspend fun updateStopProfitLossOrder(
        @a_2 jsonObject: JSONObject
    ): HttpResult<Any>

    @o_2("/appAdmin/tradeStopProfitLossOrders/deleteAppStopProfitLossOrders")
    suspend fun deleteStopProfitLossOrder(
        @a_2 jsonObject: JSONObject
    ): HttpResult<Any>
    /*********************************************************************************************其他**********************************************************************************/
    @o_2("/getServerTime")
    suspend fun getServerTime(
    ): HttpResult<String>

    /**
     * The count arrives as a bare Int inside HttpResult.
     */
    @o_2("/appAdmin/systemMessage/querySystemMessageCount")
    suspend fun querySystemMessageCount(
        @a_2 jsonObject: JSONObject
    ): HttpResult<Int>

    @o_2("/appAdmin/systemMessage/updateToReadById")
    suspend fun updateMessageToRead(
        @a_2 jsonObject: JSONObject
    ): HttpResult<Any>

    /**
     * Takes no body. Each rate is a RateBean.
     */
    @o_2("/appAdmin/systemCurrency/queryAllSystemCurrencyResList")
    suspend fun queryAllCurrencyRates(
    ): HttpResult<List<RateBean>>

    @o_2("/appAdmin/systemUser/changeCurrentLoginUserPassword")
    suspend fun changePassword(
        @a_2 jsonObject: JSONObject
    ): HttpResult<Any>

    /**
     * Takes no arguments. The result body is untyped.
     */
    @o_2("/appAdmin/systemUser/currentLoginUserLogout")
    suspend fun logout(
    ): HttpResult<Any>

    /**
     * These three calls use the /webAdmin prefix rather than /appAdmin.
     */
    @o_2("/webAdmin/systemUserRealName/queryUserRealName")
    suspend fun queryUserRealName(
    ): HttpResult<AuthBean>

    @o_2("/webAdmin/systemUserRealName/addUserIdCard")
    suspend fun addUserIdCard(
        @a_2 jsonObject: JSONObject
    ): HttpResult<Any>

    @o_2("/webAdmin/systemUserRealName/addUserBankCard")
    suspend fun addUserBankCard(
        @a_2 jsonObject: JSONObject
    ): HttpResult<Any>

    /*********************************************************************************************
     * The names that callers use for the endpoints above: same path, verb and parameters.
     * getMonthData (period type 4) and getDayKData (type 6) follow the type they are called for.
     *********************************************************************************************/
    @o_2("/tradeExchanges/queryAllTradeExchangesList")
    suspend fun getExchangeList(): HttpResult<List<ExchangeBean>>

    @o_2("/tradeContractInfo/queryAllTradeContractInfoAndProductList")
    suspend fun fetchExchanges(@a_2 jsonObject: JSONObject): HttpResult<List<ExchangeBean>>

    @o_2("/appAdmin/systemMessage/querySystemMessageCount")
    suspend fun fetchPage(@a_2 jsonObject: JSONObject): HttpResult<Int>

    @o_2("/appAdmin/systemMessage/querySystemMessageCount")
    suspend fun fetch(@a_2 jsonObject: JSONObject): HttpResult<Int>

    @o_2("/appAdmin/systemUser/currentLoginUserLogout")
    suspend fun request(): HttpResult<Any>

    @o_2("/appAdmin/traderUserSelfSelect/addTraderUserSelfContract")
    suspend fun request(@a_2 jsonObject: JSONObject): HttpResult<ExchangeBean>

    @o_2("/appAdmin/traderUserSelfSelect/addTraderUserSelfContract")
    suspend fun requestExchange(@a_2 jsonObject: JSONObject): HttpResult<ExchangeBean>

    @o_2("/appAdmin/traderUserSelfSelect/addTraderUserSelfContract")
    suspend fun exchange(@a_2 jsonObject: JSONObject): HttpResult<ExchangeBean>

    @o_2("/appAdmin/traderUserSelfSelect/addTraderUserSelfContract")
    suspend fun addOptionalContract(@a_2 jsonObject: JSONObject): HttpResult<ExchangeBean>

    @o_2("/appAdmin/traderUserSelfSelect/deleteSelfContract")
    suspend fun queryExchange(@a_2 jsonObject: JSONObject): HttpResult<ExchangeBean>

    @o_2("/appAdmin/traderUserSelfSelect/deleteSelfContract")
    suspend fun removeOptionalContract(@a_2 jsonObject: JSONObject): HttpResult<ExchangeBean>

    @o_2("/appAdmin/tradeConditionOrders/saveTradeConditionOrders")
    suspend fun placeOrder(@a_2 jsonObject: Map<String, Any>): HttpResult<Trade3003Bean>

    @o_2("/appAdmin/tradeConditionOrders/saveTradeConditionOrders")
    suspend fun createOrder(@a_2 jsonObject: Map<String, Any>): HttpResult<Trade3003Bean>

    @o_2("/appAdmin/tradeConditionOrders/saveTradeConditionOrders")
    suspend fun addConditionOrder(@a_2 jsonObject: Map<String, Any>): HttpResult<Trade3003Bean>

    @o_2("/appAdmin/tradeConditionOrders/updateTradeConditionOrders")
    suspend fun modifyOrder(@a_2 jsonObject: Map<String, Any>): HttpResult<Trade3003Bean>

    @o_2("/appAdmin/tradeConditionOrders/updateTradeConditionOrders")
    suspend fun updateOrder(@a_2 jsonObject: Map<String, Any>): HttpResult<Trade3003Bean>

    @o_2("/appAdmin/tradeConditionOrders/updateTradeConditionOrders")
    suspend fun modifyConditionOrder(@a_2 jsonObject: Map<String, Any>): HttpResult<Trade3003Bean>

    @o_2("/appAdmin/tradeConditionOrders/cancelTradeConditionOrders")
    suspend fun cancelOrder(@a_2 jsonObject: Map<String, Any>): HttpResult<Any>

    @o_2("/appAdmin/tradeConditionOrders/cancelTradeConditionOrders")
    suspend fun deleteConditionOrder(@a_2 jsonObject: Map<String, Any>): HttpResult<Any>

    @o_2("/appAdmin/tradeStopProfitLossOrders/saveAppStopProfitLossOrders")
    suspend fun tradeOrder(@a_2 jsonObject: JSONObject): HttpResult<Any>

    @o_2("/appAdmin/tradeStopProfitLossOrders/updateAppStopProfitLossOrders")
    suspend fun updateOrder(@a_2 jsonObject: JSONObject): HttpResult<Any>

    @o_2("/appAdmin/tradeStopProfitLossOrders/updateAppStopProfitLossOrders")
    suspend fun modifyConditionOrder(@a_2 jsonObject: JSONObject): HttpResult<Any>

    @o_2("/appAdmin/tradeStopProfitLossOrders/updateAppStopProfitLossOrders")
    suspend fun submitTrade(@a_2 jsonObject: JSONObject): HttpResult<Any>

    @o_2("/appAdmin/tradeStopProfitLossOrders/deleteAppStopProfitLossOrders")
    suspend fun requestOrder(@a_2 jsonObject: JSONObject): HttpResult<Any>

    @o_2("/appAdmin/systemMessage/querySystemMessagePageResList")
    suspend fun getMessages(@a_2 jsonObject: JSONObject): HttpResult<MessageBean>

    @o_2("/appAdmin/systemMessage/updateToReadById")
    suspend fun markRead(@a_2 jsonObject: JSONObject): HttpResult<Any>

    @o_2("/appAdmin/systemCurrency/queryAllSystemCurrencyResList")
    suspend fun getRates(): HttpResult<List<RateBean>>

    @o_2("/webAdmin/systemUserRealName/queryUserRealName")
    suspend fun getAuthInfo(): HttpResult<AuthBean>

    @o_2("/webAdmin/systemUserRealName/addUserBankCard")
    suspend fun bindBankCard(@a_2 jsonObject: JSONObject): HttpResult<Any>

    @o_2("/appAdmin/settleUserContextRecord/queryPcSettleUserContext")
    suspend fun getSettlementStatement(@a_2 jsonObject: JSONObject): HttpResult<PositionDetailsBean>

    @f_2("/App/config.json")
    suspend fun getOpenCompanyList(): List<ServicesBean>?

    @f_2("/futures/historyData/dailySecondKlines")
    suspend fun getTimeSharePage(@u_2 jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    @f_2("/futures/historyData/dailySecondKlines")
    suspend fun getTimeLines(@u_2 jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    @f_2("/futures/historyData/dailySecondKlines")
    suspend fun getData(@u_2 jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    @f_2("/futures/historyData/dailyMinuteKlines")
    suspend fun getTimeLinePage(@u_2 jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    @f_2("/futures/historyData/dailyMinuteKlines")
    suspend fun getCachedTimeLines(@u_2 jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    @f_2("/futures/historyData/dailyMinuteKlines")
    suspend fun getWeekOrMinuteData(@u_2 jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    @f_2("/futures/historyData/dailyMinuteKlines")
    suspend fun queryTimeLine(@u_2 jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    @f_2("/futures/historyData/otherDays")
    suspend fun getDayLinePage(@u_2 jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    @f_2("/futures/historyData/otherDays")
    suspend fun getMonthData(@u_2 jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    @f_2("/futures/historyData/weeks")
    suspend fun getWeekLinePage(@u_2 jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    @f_2("/futures/historyData/weeks")
    suspend fun getTerm(@u_2 jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    @f_2("/futures/historyData/otherMonths")
    suspend fun getMonthLinePage(@u_2 jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    @f_2("/futures/historyData/otherMonths")
    suspend fun getDayKData(@u_2 jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    @f_2("/futures/historyData/minData")
    suspend fun getTimeLine(@u_2 jsonObject: Map<String, Any>): HttpResult<PageListBean<TimeLineBean>>

    // account
    /** Price warnings: the server keeps the active ones, checks them against its quotes and pushes 5002 when one triggers. */
    @o_2("/appAdmin/tradeWarning/saveTradeWarning")
    suspend fun saveWarning(@a_2 jsonObject: JSONObject): HttpResult<com.peltalix.www.bean.WarningBean>

    @o_2("/appAdmin/tradeWarning/updateTradeWarning")
    suspend fun updateWarning(@a_2 jsonObject: JSONObject): HttpResult<com.peltalix.www.bean.WarningBean>

    @o_2("/appAdmin/tradeWarning/deleteTradeWarning")
    suspend fun deleteWarning(@a_2 jsonObject: JSONObject): HttpResult<Any>
}
