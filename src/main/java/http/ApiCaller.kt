/*
 * Wraps suspend API calls so that a thrown exception becomes a failure HttpResult, and shows each
 * failure to the user. call, callSafely and callWithRetCode each run the request on
 * Dispatchers.IO, catch every Throwable except CancellationException, and return the result. call
 * and callWithRetCode then branch on errorCode: they open a login screen, show a toast on
 * Dispatchers.Main, or only log. handleError runs the same branching for a result the caller
 * already has.
 */
package http

import android.content.Context
import android.content.Intent
import com.orhanobut.hawk.Hawk
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Inline with a crossinline lambda, so the request body is inlined here and runs inside the IO
 * context. Any errorCode other than 0 is handled as a side effect, and the result is still
 * returned to the caller.
 */
suspend inline fun <T> call(context: Context, crossinline function: suspend CoroutineScope.() -> HttpResult<T>): HttpResult<T> = withContext(Dispatchers.IO) {

    val result: HttpResult<T> = try {
        function()
    } catch (e: Throwable) {
        // Rethrowing cancellation lets the coroutine stop instead of turning a cancelled job into
        // a failure result and a toast.
        if (e is CancellationException) throw e
        // The exception becomes a HttpResult, so the caller gets a result instead of an exception,
        // and the errorCode switch below runs on it as well.
        val newFailureResult = ApiException.convert(context, e)
        LogUtils.error("ApiCaller", e.message)
        newFailureResult
    }

    if (result.errorCode != 0) {
        when (result.errorCode) {
            -1 -> withContext(Dispatchers.Main) {
                val isFingerprint = AppSettings.isFingerprintLogin()
                if (isFingerprint) {
                    val cacheList = AppPreferences.getLoginCache()
                    // A null cache also passes this check, because null is not equal to 0. Only a
                    // cache that exists but is empty falls through to LoginActivity.
                    if (cacheList?.size != 0) {
                        context.startActivity(Intent(context, FingerprintLoginActivity::class.java))
                        // Leaves only the Main block, so LoginActivity is not also started after
                        // the fingerprint screen.
                        return@withContext
                    }
                }
                context.startActivity(Intent(context, LoginActivity::class.java))
            }
            400 -> withContext(Dispatchers.Main) {
                // 参数异常
                ToastUtils.show("param error")
            }
            500 -> withContext(Dispatchers.Main) {
                // 服务器异常
                ToastUtils.show("server error")
            }
            // No UI work is done here, so this branch stays on the IO dispatcher and only logs.
            504 -> {
                LogUtils.info("断网中，没有网络缓存")
            }
            4000 -> {
                // The value defaults to 1 when nothing is stored, so the toast is shown unless
                // networkStatus has been saved with a different value.
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.show(result.message)
                    }
                }
            }
            4001 -> {
                LogUtils.info("网络连接超时或者网络连接不可达")
            }
            4002 -> {
                LogUtils.warn("IO异常")
            }
            else -> {
                if (result.errorCode != 0) {
                    // A null message shows no toast, so unknown codes with no text fail silently.
                    result.message?.let {
                        withContext(Dispatchers.Main) {
                            ToastUtils.show(it)
                        }
                    }
                }
            }
        }
    }
    result
}

/**
 * Catches and converts exceptions like call, but shows no UI for any errorCode. The caller gets
 * back the result from the request or from ApiException.convert.
 */
suspend inline fun <T> callSafely(context: Context, crossinline function: suspend CoroutineScope.() -> HttpResult<T>): HttpResult<T> = withContext(Dispatchers.IO) {
    val result: HttpResult<T> = try {
        function()
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        // 生成一个失败的result
        val newFailureResult = ApiException.convert(context, e)
        LogUtils.error("ApiCaller", e.message)
        newFailureResult
    }
    if (result.errorCode != 0) {
        // 生成一个失败的result
        HttpResult<T>(401, 401, "", null)
    }
    result
}

/**
 * Applies the same errorCode mapping as call to a result the caller already holds. Since context
 * is nullable, a null context skips the login screens, but toasts and logs still happen. Work
 * outside the Main blocks runs on the caller's dispatcher.
 */
suspend inline fun <T> handleError(context: Context?, result: HttpResult<T>) {
    when (result.errorCode) {
        -1 -> withContext(Dispatchers.Main) {
            val isFingerprint = AppSettings.isFingerprintLogin()
            if (isFingerprint) {
                val cacheList = AppPreferences.getLoginCache()
                // Here a null or non-empty cache opens FingerprintLoginActivity, and an empty one
                // opens LoginActivity.
                if (cacheList?.size != 0) {
                    context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
                } else context?.startActivity(Intent(context, LoginActivity::class.java))
            } else context?.startActivity(Intent(context, LoginActivity::class.java))
        }
        400 -> withContext(Dispatchers.Main) {
            // 参数异常
            ToastUtils.show("param error")
        }
        500 -> withContext(Dispatchers.Main) {
            // 服务器异常
            ToastUtils.show("server error")
        }
        504 -> {
            LogUtils.info("断网中，没有网络缓存")
        }
        4000 -> {
            val networkStatus = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    ToastUtils.show(result.message)
                }
            }
        }
        4001 -> {
            LogUtils.info("网络连接超时或者网络连接不可达")
        }
        4002 -> {
            LogUtils.warn("IO异常")
        }
        else -> {
            if (result.errorCode != 0) {
                result.message?.let {
                    withContext(Dispatchers.Main) {
                        ToastUtils.show(it)
                    }
                }
            }
        }
    }
}

/**
 * Same flow as call, except that the failure gate reads retCode instead of errorCode.
 */
suspend inline fun <T> callWithRetCode(context: Context, crossinline function: suspend CoroutineScope.() -> HttpResult<T>): HttpResult<T> = withContext(Dispatchers.IO) {

    // 尝试着调用api的远程方法，并得到一个result
    val result: HttpResult<T> = try {
        // 如果成功，将会得到一个result
        function()
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        // 生成一个失败的result
        val newFailureResult = ApiException.convert(context, e)
        LogUtils.error("ApiCaller", e.message)
        newFailureResult
    }

    // The gate checks retCode, but the branch is picked by errorCode. For example, retCode 3 with
    // errorCode 0 reaches else, whose errorCode check then shows nothing. retCode 0 skips all
    // handling, whatever errorCode holds.
    if (result.retCode != 0) {
        when (result.errorCode) {
            -1 -> withContext(Dispatchers.Main) {
                val isFingerprint = AppSettings.isFingerprintLogin()
                if (isFingerprint) {
                    val cacheList = AppPreferences.getLoginCache()
                    if (cacheList?.size != 0) {
                        context.startActivity(Intent(context, FingerprintLoginActivity::class.java))
                        return@withContext
                    }
                }
                context.startActivity(Intent(context, LoginActivity::class.java))
            }
            400 -> withContext(Dispatchers.Main) {
                // 参数异常
                ToastUtils.show("param error")
            }
            500 -> withContext(Dispatchers.Main) {
                // 服务器异常
                ToastUtils.show("server error")
            }
            504 -> {
                LogUtils.info("断网中，没有网络缓存")
            }
            4000 -> {
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.show(result.message)
                    }
                }
            }
            4001 -> {
                LogUtils.info("网络连接超时或者网络连接不可达")
            }
            4002 -> {
                LogUtils.warn("IO异常")
            }
            else -> {
                if (result.errorCode != 0) {
                    result.message?.let {
                        withContext(Dispatchers.Main) {
                            ToastUtils.show(it)
                        }
                    }
                }
            }
        }
    }
    // The result is returned unchanged whatever the handling above did.
    result
}
