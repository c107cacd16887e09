package http

import android.content.Context
import com.peltalix.www.bean.HttpResult

/** Turns a failure into an HttpResult, as ApiException.fromThrowable does. */
object ExceptionHandle {
    fun <T: Any?> handle(context: Context?, e: Throwable): HttpResult<T> = ApiException.fromThrowable(context, e)
}
