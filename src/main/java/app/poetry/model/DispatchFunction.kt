/*
 * Implements a single-argument function whose behaviour is chosen by the integer kind given at
 * construction, so one class can stand in for many different lambdas. The invoke method casts its
 * untyped argument to the type the chosen branch expects and returns that branch's result. Drawing
 * and list-building branches return Unit. The branches cover string checks, id extraction from
 * feed and home models, forwarding to imported request and URL helpers, filling a lazy list, and
 * two canvas drawings. Any kind outside 0 to 28 falls to the last branch, which assumes a
 * DrawScope.
 */
package app.poetry.model

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.poems.ui.PoemItemContent
import app.ui.theme.EtherealAccent
import app.ui.theme.EtherealAmethyst
import io.ktor.client.request.a
import io.ktor.client.request.b
import io.ktor.client.request.c
import io.ktor.client.request.d
import io.ktor.client.request.e
import io.ktor.client.request.f
import io.ktor.client.request.g
import io.ktor.client.request.h
import io.ktor.client.request.i
import io.ktor.client.request.j
import io.ktor.client.request.k
import io.ktor.client.request.l
import io.ktor.client.request.m
import io.ktor.client.request.n
import io.ktor.client.request.o
import io.ktor.client.request.p
import io.ktor.http.auth.a

/** Several single-argument lambdas in one class; [kind] selects which one runs. */
class DispatchFunction(val kind: Int) : (Any?) -> Any? {
    /**
     * No branch checks the argument's type first, so passing the wrong type for the selected kind
     * throws ClassCastException.
     */
    override operator fun invoke(p0: Any?): Any? {
        when (kind) {
            // Kinds 0 and 23 differ on whitespace: kind 0 returns false for "  ", while kind 23
            // returns true because its length is 2.
            0 -> return (p0 as String).isNotBlank()
            1 -> return (p0 as FeedPost).id
            // Kinds 2 through 17 each pass the builder to a different imported helper and return
            // whatever that helper returns.
            2 -> return n(p0 as io.ktor.client.request.HttpRequestBuilder)
            3 -> return m(p0 as io.ktor.client.request.HttpRequestBuilder)
            4 -> return d(p0 as io.ktor.client.request.HttpRequestBuilder)
            5 -> return a(p0 as io.ktor.client.request.HttpRequestBuilder)
            6 -> return p(p0 as io.ktor.client.request.HttpRequestBuilder)
            7 -> return g(p0 as io.ktor.client.request.HttpRequestBuilder)
            8 -> return i(p0 as io.ktor.client.request.HttpRequestBuilder)
            9 -> return o(p0 as io.ktor.client.request.HttpRequestBuilder)
            10 -> return l(p0 as io.ktor.client.request.HttpRequestBuilder)
            11 -> return h(p0 as io.ktor.client.request.HttpRequestBuilder)
            12 -> return f(p0 as io.ktor.client.request.HttpRequestBuilder)
            13 -> return k(p0 as io.ktor.client.request.HttpRequestBuilder)
            14 -> return c(p0 as io.ktor.client.request.HttpRequestBuilder)
            15 -> return e(p0 as io.ktor.client.request.HttpRequestBuilder)
            16 -> return j(p0 as io.ktor.client.request.HttpRequestBuilder)
            17 -> return b(p0 as io.ktor.client.request.HttpRequestBuilder)
            // The cast to URLBuilder decides which overload of the same-named helper is called, so
            // kinds 18 and 19 differ from 17 and 5.
            18 -> return b(p0 as io.ktor.http.URLBuilder)
            19 -> return a(p0 as io.ktor.http.URLBuilder)
            20 -> {
                val ui = (p0 as androidx.compose.foundation.lazy.LazyListScope)
                // Adds exactly three items, each rendered by PoemItemContent.
                ui.items(3, itemContent = PoemItemContent)
                return kotlin.Unit
            }
            21 -> return a((p0 as fh.i_2))
            22 -> return (p0 as String).trim()
            23 -> return ((p0 as String)).length > 0
            24 -> {
                val d = (p0 as DrawScope)
                val colors = listOf(Color.Black.copy(alpha = 0.04f), Color.Black.copy(alpha = 0.48f))
                // The gradient runs from nearly transparent black at the top to roughly
                // half-opaque black at the bottom, and endY follows the current height so it
                // scales with the canvas.
                val brush = Brush.verticalGradient(colors, startY = 0f, endY = d.size.height)
                d.drawRect(brush)
                return kotlin.Unit
            }
            // Kinds 25 and 26 behave identically, for example turning 5 into -5.
            25 -> return (p0 as Int).unaryMinus()
            26 -> return (p0 as Int).unaryMinus()
            27 -> return (p0 as HomeFeaturedPoet).poet.id
            28 -> return (p0 as HomeRecommendation).id
            else -> {
                val d = (p0 as DrawScope)
                // The points are fractions of the canvas, so on a 200 by 100 canvas the first
                // point sits at (24, 62).
                val pts = listOf(Offset(d.size.width * 0.12f, d.size.height * 0.62f), Offset(d.size.width * 0.30f, d.size.height * 0.56f), Offset(d.size.width * 0.46f, d.size.height * 0.65f), Offset(d.size.width * 0.64f, d.size.height * 0.59f), Offset(d.size.width * 0.88f, d.size.height * 0.67f))
                var idx = 0
                // Connects each point to the next one with a line segment.
                while (idx < pts.size - 1) {
                    // Because the loop stops at size minus 1, idx + 1 stays in range and five
                    // points yield four rounded segments, with 5dp converted to pixels through the
                    // scope's density.
                    d.drawLine(Color(4286554272L).copy(alpha = 0.56f), pts[idx], pts[idx + 1], strokeWidth = with(d) { 5.dp.toPx() }, cap = StrokeCap.Round)
                    idx++
                }
                // The first outline spans 8 to 52 percent of the width and 12 to 46 percent of the
                // height, and the next spans 46 to 88 percent and 38 to 74 percent, so they
                // overlap slightly.
                d.drawRect(EtherealAmethyst.copy(alpha = 0.14f), Offset(d.size.width * 0.08f, d.size.height * 0.12f), Size(d.size.width * 0.44f, d.size.height * 0.34f), style = Stroke(with(d) { 2.dp.toPx() }))
                d.drawRect(EtherealAccent.copy(alpha = 0.16f), Offset(d.size.width * 0.46f, d.size.height * 0.38f), Size(d.size.width * 0.42f, d.size.height * 0.36f), style = Stroke(with(d) { 2.dp.toPx() }))
                return kotlin.Unit
            }
        }
    }
}
