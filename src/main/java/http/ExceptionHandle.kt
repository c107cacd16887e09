package http

import android.content.Context
import com.peltalix.www.bean.HttpResult

/** Turns a failure into an HttpResult, as ApiException.fromThrowable does. */
object ExceptionHandle {
    fun handle(context: Context?, e: Throwable): HttpResult<Nothing> = ApiException.fromThrowable(context, e)
}
