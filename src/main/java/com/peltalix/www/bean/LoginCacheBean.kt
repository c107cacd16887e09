package com.peltalix.www.bean

import java.io.Serializable

/**
 * One remembered login: server address, account and, when remembered, the password.
 */
data class LoginCacheBean(
    var loginAddress: String = "",
    var loginName: String = "",
    var loginPassword: String = "",
    var isRememberPwd: Boolean = false
) : Serializable
