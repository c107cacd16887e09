/*
 * Instantiates the given class reflectively; a missing or inaccessible no-argument constructor
 * throws.
 */
package com.peltalix.www.base

/**
 * 页面适配器创建 Fragment 的入口：经无参构造函数新建实例，参数由调用方随后放进 arguments。
 */
object FragmentFactory {

    @JvmStatic
    fun <T> newClassInstance(cls: Class<T>): T {
        return cls.getDeclaredConstructor().newInstance()
    }
}
