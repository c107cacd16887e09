/*
 * Picks the app cache root, preferring external cache whenever Android returns one.
 */
package com.peltalix.www.utils

import com.peltalix.www.app.MyApplication
import java.io.File

//
//  应用存储目录
//

object StorageUtils {

    /**
     * 应用缓存根目录：外部缓存可用时用外部缓存，否则用内部缓存
     */
    @JvmStatic
    fun getAppCacheRoot(): File {
        val app = MyApplication.getInstance()
        return app.externalCacheDir ?: app.cacheDir
    }
}
