package com.peltalix.www.bean

import java.io.Serializable

/**
 * A page of system messages: records and the total count over all pages.
 */
class MessageBean(
    var records: MutableList<RecordsBean>? = null,
    var total: Int? = 0
) {
    /**
     * One message; createTime is "yyyy-MM-dd HH:mm:ss", messageStatus 0 is unread.
     */
    class RecordsBean(
        var id: String = "",
        var messageTitle: String? = null,
        var createTime: String = "",
        var messageStatus: Int = 0
    ) : Serializable
}
