/*
 * Wraps an untyped block as a coroutine body and decides at run time, from mode, which function
 * shape to cast it to before calling it.
 */
package app.ui3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 协程体：模式 0、1 直接执行挂起块；模式 2 等待 16ms 后以当前纳秒时间调用回调并返回其结果。
 */
internal class FrameLoopLambda(
    private val block: Function1<*, *>,
    private val mode: Int,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return if (mode == 2) {
            delay(16L)
            (block as (Long) -> Any?).invoke(System.nanoTime())
        } else {
            (block as suspend () -> Any?).invoke()
            // Every mode other than 2 throws away the block's result and returns Unit.
            Unit
        }
    }
}
