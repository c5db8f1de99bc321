/*
 * Wraps stored text field arguments in a two-argument composable lambda, so they can be rendered
 * later with a composer.
 */
package app.tasks

import kotlin.jvm.internal.Lambda

class TextFieldContentLambda(
        val value: l2.f_2,
        val modifier: d1.q_2,
        val keyboardOptions: l2.i0,
        val keyboardActions: me.k_2,
        val singleLine: Int,
        val enabled: Boolean,
        val interactionSource: Int,
        val cursorPaint: Int,
        val decorationBox: Map<*, *>,
        val offsetMapping: Int
        )
:
        Lambda<Any?>(2),

        me.n_2 {
/**
 * The changed argument is converted but not used. TextContent.render instead gets
 * r0.d_2.X(offsetMapping or 1), which always has the low bit set, as its final argument.
 */
override fun invoke(
        composerArg: Any?,
        changedArg: Any?

        ): Any? {
        val composer = composerArg as r0.o_2
        (changedArg as Number).toInt()
        TextContent.render(
                value,
                modifier,
                keyboardOptions,
                keyboardActions,
                singleLine,
                enabled,
                interactionSource,
                cursorPaint,
                decorationBox,
                composer,
                r0.d_2.X(
                        offsetMapping or 1
                                )
                        )
        return xd.a0_2.a
}


}
