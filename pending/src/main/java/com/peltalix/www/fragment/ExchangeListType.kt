/*
 * Captures the generic list type so Gson can deserialize JSON arrays of ExchangeBean.
 */
package com.peltalix.www.fragment

import com.google.gson.reflect.TypeToken
import com.peltalix.www.bean.ExchangeBean

class ExchangeListType : TypeToken<List<ExchangeBean>>()
