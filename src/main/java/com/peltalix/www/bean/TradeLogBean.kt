package com.peltalix.www.bean

/**
 * The local trade log of one login: one entry as handed in (date and logBean), and the entries
 * kept so far grouped by date in dateList.
 */
class TradeLogBean(
    var date: String = "",
    var logBean: LogBean = LogBean()
) {
    var dateList: MutableList<DateBean> = mutableListOf()

    /**
     * The entries of one date.
     */
    class DateBean(
        var date: String = "",
        var data: MutableList<LogBean> = mutableListOf()
    )

    /**
     * One log entry; type (0 to 7) tells which of the fields it fills. openOffset 1 opens,
     * anything else closes.
     */
    class LogBean(
        var type: Int = 0
    ) {
        var account: String = ""
        var content: String = ""
        var time: String = ""
        var contractCode: String = ""
        var delegateId: String = ""
        var openOffset: Int = 0
        var priceType: String = ""
        var tradePrice: String = ""
        var direction: String = ""
        var exchangeId: String = ""
        var volume: String = ""
        var conditionType: String = ""
        var stopProfit: String = ""
        var stopLoss: String = ""
        var orderType: String = ""
        var productType: String = ""
        var triggerPrice: String = ""
        var createTime: String = ""
    }
}
