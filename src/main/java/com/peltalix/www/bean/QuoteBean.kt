package com.peltalix.www.bean

/**
 * One quote push of a contract: cd code, lp last price, py price decimals, crt change rate,
 * cvl change value, ts volume, tr open interest, op/hp/lop open/high/low, lup/ldp limit up/down,
 * pclp previous close, pslp previous settlement, ap1/as1 and bp1/bs1 best ask and bid with sizes,
 * ls last lots, mk the tick's trade marks, time "yyyy-MM-dd HH:mm:ss.SSS".
 */
class QuoteBean(
    var cd: String? = null,
    var lp: Double = 0.0,
    var py: Int = 0,
    var crt: Double = 0.0,
    var cvl: Double = 0.0,
    var ts: Double = 0.0,
    var tr: Double = 0.0,
    var op: Double = 0.0,
    var hp: Double = 0.0,
    var lop: Double = 0.0,
    var lup: Double = 0.0,
    var ldp: Double = 0.0,
    var pclp: Double = 0.0,
    var pslp: Double = 0.0,
    var ap1: Double = 0.0,
    var as1: Double = 0.0,
    var bp1: Double = 0.0,
    var bs1: Double = 0.0,
    var ls: Double = 0.0,
    var mk: MkBean? = null,
    var time: String? = null
) {
    /**
     * rt: trade kind code "1".."9"; rf: side code "0", "1" or "2".
     */
    class MkBean(
        var rt: String? = null,
        var rf: String? = null
    )
}
