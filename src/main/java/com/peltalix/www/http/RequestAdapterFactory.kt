package com.peltalix.www.http

import com.alibaba.fastjson.JSON
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Writes fastjson request bodies (JSONObject and the like) with fastjson itself; every other
 * type is left to the next converter (Gson).
 */
class RequestAdapterFactory : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        if (type !is Class<*> || !JSON::class.java.isAssignableFrom(type)) return null
        return Converter<JSON, RequestBody> { value ->
            value.toJSONString().toRequestBody("application/json; charset=UTF-8".toMediaType())
        }
    }
}
