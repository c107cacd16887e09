package http

import android.content.Context
import com.peltalix.www.bean.HttpResult

/** Turns a failure into an HttpResult, as ApiException.fromThrowable does. */
class ExceptionConverter {
    companion object {
        fun <T: Any?> convert(context: Context?, e: Throwable): HttpResult<T> = ApiException.fromThrowable(context, e)
    }
}
