package com.peltalix.www.bean

/**
 * The signed-in user as returned by login; token is sent back on every request.
 */
data class UserBean(
    var userId: String? = null,
    var loginName: String? = null,
    var token: String? = null,
    var realName: String? = null
)
