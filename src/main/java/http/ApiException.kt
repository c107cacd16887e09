/*
 * Maps an error thrown by a network call or by parsing to an HttpResult with a numeric code and a
 * message, so callers receive a result object instead of an exception. ApiException itself only
 * bundles a code, a message and a cause into a RuntimeException. The when branches are checked in
 * order. UnknownHostException, ConnectException and SocketTimeoutException are all IOExceptions,
 * so they must stay above the IOException branch to keep their own codes.
 */
package http

import android.content.Context
import com.google.gson.JsonParseException
import com.peltalix.www.R
import com.peltalix.www.app.MyApplication
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONException
import retrofit2.HttpException

class ApiException(val code: Int, override val message: String?, override val cause: Throwable? = null) : RuntimeException(message, cause) {

    companion object {

        /**
         * A null context falls back to the application instance; for HTTP errors the status fills
         * both codes, so a 404 gives HttpResult(404, 404, e.message).
         */
        fun <T: Any?> fromThrowable(ctx: Context?, e: Throwable): HttpResult<T> {
            val context: Context = ctx ?: MyApplication.getInstance()
            return when (e) {
                is HttpException -> {
                    when (e.code()) {
                        400 -> HttpResult(e.code(), e.code(), "parameter error")
                        500 -> HttpResult(e.code(), e.code(), "server error")
                        else -> HttpResult(e.code(), e.code(), e.message)
                    }
                }

                is UnknownHostException -> {
                    HttpResult(4000, 4000, ToastUtils.getString(context, R.string.F2))
                }

                is ConnectException, is SocketTimeoutException -> {
                    HttpResult(4001, 4001, ToastUtils.getString(context, R.string.B1))
                }

                is IOException -> {
                    HttpResult(4002, 4002, ToastUtils.getString(context, R.string.F2))
                }

                is JsonParseException, is JSONException -> {
                    HttpResult(4003, 4003, "data parsing error")
                }

                else -> {
                    // Any other throwable gets code 8000, with its message formatted into string
                    // H.
                    HttpResult(8000, 8000, ToastUtils.Formats.format(context, R.string.H, e.message))
                }
            }
        }

        // The other names that callers use for fromThrowable; a result without data fits any type.
        fun convert(context: Context?, e: Throwable): HttpResult<Nothing> = fromThrowable(context, e)
        fun handleException(context: Context?, e: Throwable): HttpResult<Nothing> = fromThrowable(context, e)
        fun handle(context: Context?, e: Throwable): HttpResult<Nothing> = fromThrowable(context, e)
        fun toHttpResult(context: Context?, e: Throwable): HttpResult<Nothing> = fromThrowable(context, e)
        fun handleError(context: Context?, e: Throwable): HttpResult<Nothing> = fromThrowable(context, e)
        fun toApiException(context: Context?, e: Throwable): HttpResult<Nothing> = fromThrowable(context, e)

        /**
         * These return the companion itself, so calls such as ApiException.handler.handle(ctx, e)
         * reach the same functions; Handler and handler would both compile to getHandler, hence
         * the JvmName.
         */
        val converter get() = this
        @get:JvmName("handlerObject") val Handler get() = this
        val handler get() = this
        val errorHandler get() = this
    }
}
