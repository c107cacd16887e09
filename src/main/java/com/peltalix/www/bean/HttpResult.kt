package com.peltalix.www.bean

/**
 * The server's answer: errorCode and retCode (0 = success, -1 = session expired), message, data.
 * Covariant, so a failure built without data (HttpResult<Nothing>) stands for any result type.
 */
class HttpResult<out T>(
    val errorCode: Int = 0,
    @get:JvmName("retCodeValue") val retCode: Int = 0,
    @get:JvmName("messageValue") val message: String? = null,
    val data: T? = null
) {
    /** The Java-style forms some callers use. */
    fun getRetCode(): Int = retCode
    fun getMessage(): String? = message

    /** One screen reads the message as `msg`. */
    val msg: String? get() = message
}
