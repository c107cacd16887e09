/*
 * Adapts the shared Gson instance to Hawk's Parser, writing null values as an empty string and
 * reading blank content back as null.
 */
package com.peltalix.www.utils

import com.orhanobut.hawk.Parser
import java.lang.reflect.Type

class GsonSerializer: Parser {
    override fun toJson(vaule: Any?): String {
        return if (vaule!=null) GsonUtil.gson.toJson(vaule) else ""
    }

    override fun <T : Any?> fromJson(content: String?, type: Type?): T? {
        return if (!content.isNullOrBlank()) GsonUtil.gson.fromJson(content,type) else null
    }
}
