/*
 * Prints the remaining seconds to standard output each time it is invoked.
 */
package com.peltalix.www.fragment

/**
 * 打印剩余秒数。
 */
object CountdownLogLambda : (Int) -> Unit {
    override fun invoke(remaining: Int) {
        println("剩余${remaining}秒")
    }
}
