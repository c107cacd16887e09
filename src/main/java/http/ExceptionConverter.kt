package http

import android.content.Context
import com.peltalix.www.bean.HttpResult

/** Turns a failure into an HttpResult, as ApiException.fromThrowable does. */
class ExceptionConverter {
    companion object {
        fun convert(context: Context?, e: Throwable): HttpResult<Nothing> = ApiException.fromThrowable(context, e)
    }
}
