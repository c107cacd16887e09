package com.peltalix.www.utils

//
//  对象转 JSON 文本（与 GsonUtil 共用同一个 Gson）
//

object JsonUtils {

    @JvmStatic
    fun toJson(value: Any?): String = GsonUtil.gson.toJson(value)
}
