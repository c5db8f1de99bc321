/*
 * Packs fourteen two-argument behaviors into one function object: kind picks a branch of invoke,
 * and content, state and slot hold that branch's inputs untyped until the branch casts them back.
 * Most branches take a composer and an int flag; kinds 10 and 12 take two numbers, and the
 * fallback takes a density and constraints. Kinds 4, 5, 6, 8 and 9 set up nodes step by step
 * through the composer, while the others either pass their values to a single call or update a
 * running total. All branches return unit except the fallback, which returns cell sizes and
 * positions.
 */
package app.ui.compose

import app.ui.lambdas.e0_2
import app.ui.lambdas.m0_2
import app.ui.lambdas.n0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import app.layout.k1_2
import app.tasks.a1_2
import app.feed.b1_2
import app.feed.n1_2
import app.feed.v_2
import h0.h0_2
import jh.c0_2
import n0.d2_2
import n0.f1_2
import n0.ja_2
import n0.k8_2
import n0.n9_2
import n0.o9_2
import n0.q4_2
import n0.s4_2
import n0.z5_2
import r0.j0
import r0.t0_2
import s.l1_2
import v.v0_2
import xd.a0_2
import kotlin.jvm.internal.Lambda

class ComposeLambda private constructor(
  val kind: Int,
  val content: Any?,
  val state: Any?,
  val slot: Any?,
) : Lambda<Any?>(2), me.n_2 {

  /**
   * Kind 1: modifier is kept as content, hostState as state and body as slot, which is the order
   * branch 1 casts them back in.
   */
  constructor(
    modifier: d1.q_2,
    hostState: h0_2,
    body: z0.a_2,
    @Suppress("UNUSED_PARAMETER") flags: Int,
  ) : this(1, modifier, hostState, body)

  /**
   * Kind 5: options become state and body becomes slot.
   */
  constructor(
    modifier: d1.q_2,
    options: q.k1_2,
    body: z0.a_2,
  ) : this(5, modifier, options, body)

  constructor(
    target: Any?,
    modifier: d1.q_2,
    block: xd.e_2,
    @Suppress("UNUSED_PARAMETER") flags: Int,
    selector: Int,
  ) : this(selector, modifier, target, block)

  /**
   * child goes to content, target to state and extra to slot, so child must have the type the
   * chosen branch casts content to, such as z0.a_2 for kind 4 or me.o_2 for kind 8.
   */
  constructor(
    target: Any?,
    extra: Any?,
    child: Any?,
    selector: Int,
  ) : this(selector, child, target, extra)

  constructor(
    target: Any?,
    extra: Any?,
    child: me.n_2,
    @Suppress("UNUSED_PARAMETER") flags: Int,
    selector: Int,
  ) : this(selector, child, target, extra)

  override fun invoke(
    p0: Any?,
    p1: Any?,
  ): Any? {
    // Shared by the branches: columnScope is the receiver for the body lambdas of kinds 4 and 5,
    // emptyModifier starts the modifiers of kinds 4, 8 and 9, and unit is what every branch but
    // the fallback returns.
    val columnScope = v.s_2.a
    val emptyModifier = d1.n_2.g
    val unit = a0_2.a

    when (kind) {
      0 -> {
        val composer = p0 as r0.o_2
        (p1 as Number).toInt()

        // p1 must be a Number to pass the cast, but the flag passed on is r0.d_2.X(49), not p1;
        // kinds 1, 3, 7 and 11 do the same with their own constants.
        androidx.compose.ui.viewinterop.a_2.b(
          state as me.k_2,
          content as d1.q_2,
          slot as me.k_2,
          composer,
          r0.d_2.X(49),
        )
        return unit
      }

      1 -> {
        val composer = p0 as r0.o_2
        (p1 as Number).toInt()

        a1_2.e(
          content as d1.q_2,
          state as h0_2,
          slot as z0.a_2,
          composer,
          r0.d_2.X(0x181),
        )
        return unit
      }

      2 -> {
        val composer = p0 as r0.o_2

        // composer.O() runs alone only when the flag's low two bits equal 2 and composer.B()
        // returns true: flag 6 gives 6 and 3 = 2, while flag 7 gives 3 and always reaches n1_2.a.
        // Kinds 4, 5, 6, 8 and 9 use the same test.
        if ((p1 as Number).toInt() and 0x3 == 2 && composer.B()) {
          composer.O()
        } else {
          n1_2.a(
            state as v_2,
            slot as b1_2,
            content as me.n_2,
            composer,
            0,
          )
        }
        return unit
      }

      3 -> {
        val composer = p0 as r0.o_2
        (p1 as Number).toInt()

        // Same n1_2.a name as kind 2, but here state is cast to k1_2 instead of v_2.
        n1_2.a(
          state as k1_2,
          slot as b1_2,
          content as me.n_2,
          composer,
          r0.d_2.X(0x1),
        )
        return unit
      }

      4 -> {
        val composer = p0 as r0.o_2

        if ((p1 as Number).toInt() and 0x3 == 2 && composer.B()) {
          composer.O()
        } else {
          // Sets up three nodes: an outer one laid out by v.q_2.a over v.j_2.g and d1.b_2.H, a
          // weighted box around weightedContent, and a padded box around the o0.v_2.a call.
          val arrangement = v.j_2.g
          val weightedContent = state as z0.a_2
          val surfaceContent = slot as me.n_2
          val surfaceExtra = content as z0.a_2
          val measurePolicy = v.q_2.a(arrangement, d1.b_2.H, composer, 0x6)
          val keyHash = composer.P
          val locals = composer.m()
          val materialized = d1.a_2.c(emptyModifier, composer)
          c2.k_2.d
          val nodeFactory = c2.j_2.b
          composer.Y()

          if (composer.O) {
            composer.l(nodeFactory)
          } else {
            composer.h0()
          }
          // Every node in this class follows this order after composer.Y() and the choice between
          // composer.l and composer.h0: policy into c2.j_2.f, locals into c2.j_2.e, l7.b_2.s when
          // composer.O is true or composer.K() differs from the composer.P read earlier, then the
          // modifier into c2.j_2.d.
          r0.d_2.T(measurePolicy, c2.j_2.f, composer)
          r0.d_2.T(locals, c2.j_2.e, composer)

          val setKeyHash = c2.j_2.g
          if (composer.O || composer.K() != keyHash) {
            l7.b_2.s(keyHash, composer, keyHash, setKeyHash)
          }
          r0.d_2.T(materialized, c2.j_2.d, composer)

          // With the literal 1f, the positive check passes and the Float.MAX_VALUE cap keeps 1f,
          // so the element has weight 1f and fill false; kind 6 uses fill true.
          val weightElement = LayoutWeightElement(
            if (1f > 0f) {
              if (1f > Float.MAX_VALUE) Float.MAX_VALUE else 1f
            } else {
              val message = j0.g(
                "invalid weight ",
                1f,
                "; must be greater than zero",
              )
              throw IllegalArgumentException(message.toString())
            },
            false,
          )

          emptyModifier.j(weightElement)
          val alignment = d1.b_2.g
          val boxPolicy = v.o_2.e(alignment, false)
          val boxKeyHash = composer.P
          val boxLocals = composer.m()
          val boxModifier = d1.a_2.c(weightElement, composer)

          composer.Y()
          if (composer.O) composer.l(nodeFactory) else composer.h0()

          r0.d_2.T(boxPolicy, c2.j_2.f, composer)
          r0.d_2.T(boxLocals, c2.j_2.e, composer)

          if (composer.O || composer.K() != boxKeyHash) {
            l7.b_2.s(boxKeyHash, composer, boxKeyHash, setKeyHash)
          }

          r0.d_2.T(boxModifier, c2.j_2.d, composer)

          weightedContent.invoke(columnScope, composer, 0x6)

          composer.p(true)

          val aligned = columnScope.a(emptyModifier, d1.b_2.J)

          val padding = androidx.compose.foundation.layout.a_2.i(aligned, d2_2.a)
          val innerPolicy = v.o_2.e(alignment, false)
          val innerKeyHash = composer.P
          val innerLocals = composer.m()
          val innerModifier = d1.a_2.c(padding, composer)

          composer.Y()
          if (composer.O) composer.l(nodeFactory) else composer.h0()

          r0.d_2.T(innerPolicy, c2.j_2.f, composer)
          r0.d_2.T(innerLocals, c2.j_2.e, composer)

          if (composer.O || composer.K() != innerKeyHash) {
            l7.b_2.s(innerKeyHash, composer, innerKeyHash, setKeyHash)
          }

          r0.d_2.T(innerModifier, c2.j_2.d, composer)

          q0.e_2.a

          // surfaceContent and surfaceExtra reach o0.v_2.a only inside the lambda that z0.f_2.c
          // wraps around n0.h_2 with selector 0x3.
          o0.v_2.a(
            f1_2.d(0x1a, composer),
            ja_2.a(0xa, composer),
            z0.f_2.c(
              642347978,
              n0.h_2(surfaceContent, surfaceExtra, 0x3),
              composer,
            ),
            composer,
            0x180,
          )
          // Together with the call after weightedContent, kind 4 has three composer.p(true) calls
          // for its three composer.Y() calls, so adding or removing a node means changing both.
          composer.p(true)
          composer.p(true)
        }
        return unit
      }

      5 -> {
        val composer = p0 as r0.o_2

        if ((p1 as Number).toInt() and 0x3 == 2 && composer.B()) {
          composer.O()
        } else {
          // Modifier chain, innermost first: content through a_2.l with 0f, q4_2.d and 0x1, then
          // a_2.o with 0x2, then l0.c_2.Q with the q.k1_2 value from state.
          val modifier =
            l0.c_2.Q(
              androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.a_2.l(
                  content as d1.q_2,
                  0f,
                  q4_2.d,
                  0x1,
                ),
                0x2,
              ),
              state as q.k1_2,
            )

          val body = slot as z0.a_2
          val measurePolicy =
            v.q_2.a(
              v.j_2.c,
              d1.b_2.H,
              composer,
              0,
            )

          val keyHash = composer.P
          val locals = composer.m()
          val materialized = d1.a_2.c(modifier, composer)

          c2.k_2.d
          val nodeFactory = c2.j_2.b

          composer.Y()
          if (composer.O) composer.l(nodeFactory) else composer.h0()

          r0.d_2.T(measurePolicy, c2.j_2.f, composer)
          r0.d_2.T(locals, c2.j_2.e, composer)

          val setKeyHash = c2.j_2.g
          if (composer.O || composer.K() != keyHash) {
            l7.b_2.s(keyHash, composer, keyHash, setKeyHash)
          }

          r0.d_2.T(materialized, c2.j_2.d, composer)

          body.invoke(columnScope, composer, 0x6)

          composer.p(true)
        }
        return unit
      }

      6 -> {
        val composer = p0 as r0.o_2

        if ((p1 as Number).toInt() and 0x3 == 2 && composer.B()) {
          composer.O()
        } else {
          val weightElement =
            LayoutWeightElement(
              if (1f > 0f) {
                if (1f > Float.MAX_VALUE) Float.MAX_VALUE else 1f
              } else {
                val message =
                  j0.g(
                    "invalid weight ",
                    1f,
                    "; must be greater than zero",
                  )
                throw IllegalArgumentException(message.toString())
              },
              true,
            )

          // start is q4_2.c only when state is non-null, and end is q4_2.c only when slot is
          // non-null: state null with slot set gives 0f and q4_2.c.
          val start = if ((state as me.n_2?) != null) q4_2.c else 0f

          val end = if ((slot as me.n_2?) != null) q4_2.c else 0f

          val padding = androidx.compose.foundation.layout.a_2.n(weightElement, start, 0f, end, 0f, 0xa)

          val body = content as z0.a_2

          val alignment = d1.b_2.g
          val boxPolicy = v.o_2.e(alignment, false)

          val keyHash = composer.P
          val locals = composer.m()
          val materialized = d1.a_2.c(padding, composer)

          c2.k_2.d
          val nodeFactory = c2.j_2.b

          composer.Y()
          if (composer.O) composer.l(nodeFactory) else composer.h0()

          r0.d_2.T(boxPolicy, c2.j_2.f, composer)
          r0.d_2.T(locals, c2.j_2.e, composer)

          val setKeyHash = c2.j_2.g
          if (composer.O || composer.K() != keyHash) {
            l7.b_2.s(keyHash, composer, keyHash, setKeyHash)
          }

          r0.d_2.T(materialized, c2.j_2.d, composer)

          body.invoke(composer, 0)

          composer.p(true)
        }
        return unit
      }

      7 -> {
        val composer = p0 as r0.o_2
        (p1 as Number).toInt()

        s4_2.i(
          state as k8_2,
          content as d1.q_2,
          slot as me.o_2,
          composer,
          r0.d_2.X(0x7),
        )
        return unit
      }

      8 -> {
        val composer = p0 as r0.o_2

        if ((p1 as Number).toInt() and 0x3 == 2 && composer.B()) {
          composer.O()
        } else {
          // Each composer.K() result here is compared with r0.l_2.a; on a match a new object is
          // built and passed to composer.e0, and otherwise the returned object is used. collapsed
          // is built from sharedState and metadata from collapsed, so the three lookups keep that
          // order.
          var cachedState = composer.K()
          val empty = r0.l_2.a
          if (cachedState == empty) {
            cachedState = o9_2()
            composer.e0(cachedState)
          }
          val sharedState = cachedState as o9_2

          val fillMaxSize = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1f)

          // state, slot and the wrapped e0_2 over content are combined by a2.t_2 in that order
          // into callback, which runs inside the node below.
          val rows =
            yd.o_2.d0(
              arrayOf<me.n_2>(
                state as z0.a_2,
                slot as me.n_2,
                z0.f_2.c(1236693605, e0_2(content as me.o_2, 8, sharedState), composer),
              ),
            )

          var collapsed = composer.K()
          if (collapsed == empty) {
            collapsed = n9_2(sharedState)
            composer.e0(collapsed)
          }
          val multiPolicy = collapsed as m0_2

          val combined = a2.t_2(0, rows)
          val callback = z0.a_2(true, -1953651383, combined)

          var metadata = composer.K()
          if (metadata == empty) {
            metadata = n0_2(multiPolicy)
            composer.e0(metadata)
          }
          val layoutPolicy = metadata as a2.j0

          val keyHash = composer.P
          val locals = composer.m()
          val materialized = d1.a_2.c(fillMaxSize, composer)

          c2.k_2.d
          val nodeFactory = c2.j_2.b
          composer.Y()
          if (composer.O) composer.l(nodeFactory) else composer.h0()

          r0.d_2.T(layoutPolicy, c2.j_2.f, composer)
          r0.d_2.T(locals, c2.j_2.e, composer)
          val setKeyHash = c2.j_2.g
          if (composer.O || composer.K() != keyHash) {
            l7.b_2.s(keyHash, composer, keyHash, setKeyHash)
          }

          r0.d_2.T(materialized, c2.j_2.d, composer)

          callback.invoke(composer, 0)
          composer.p(true)
        }
        return unit
      }

      9 -> {
        val composer = p0 as r0.o_2

        if ((p1 as Number).toInt() and 0x3 == 2 && composer.B()) {
          composer.O()
        } else {
          val idModifier =
            androidx.compose.ui.layout.a_2.c(
              emptyModifier,
              "Container",
            )

          // value is what bi.l_2 builds from state with the t0_2 class and the getValue name and
          // signature strings; ja.k_2 receives it together with 0xa and contentPadding.
          val value = bi.l_2(
            0,
            0x2,
            t0_2::class.java,
            state as t0_2,
            "value",
            "getValue()Ljava/lang/Object;",
          )

          val contentPadding = slot as v0_2
          z5_2.a

          val drawModifier = androidx.compose.ui.draw.a_2.c(idModifier, ja.k_2(value, 0xa, contentPadding))

          val body = content as me.n_2

          val alignment = d1.b_2.g
          val boxPolicy = v.o_2.e(alignment, true)

          val keyHash = composer.P
          val locals = composer.m()
          val materialized = d1.a_2.c(drawModifier, composer)

          c2.k_2.d
          val nodeFactory = c2.j_2.b

          composer.Y()
          if (composer.O) composer.l(nodeFactory) else composer.h0()

          r0.d_2.T(boxPolicy, c2.j_2.f, composer)
          r0.d_2.T(locals, c2.j_2.e, composer)

          val setKeyHash = c2.j_2.g
          if (composer.O || composer.K() != keyHash) {
            l7.b_2.s(keyHash, composer, keyHash, setKeyHash)
          }

          r0.d_2.T(materialized, c2.j_2.d, composer)

          body.invoke(composer, 0)
          composer.p(true)
        }
        return unit
      }

      10 -> {
        val floatValue = (p0 as Number).toFloat()
        (p1 as Number).toFloat()
        val consumed = state as kotlin.jvm.internal.v_2
        // consumed.g is the total applied so far, so each call handles only the difference. For
        // example, p0 30 with consumed.g 10 gives 20; if the scroller calls return 20 unchanged,
        // consumed.g becomes 30 and a repeat call with 30 starts from 0.
        val currentOffset = floatValue - consumed.g

        val scroller = slot as s.n1_2
        val layoutInfo = content as l1_2

        val coercedOffset = scroller.c(currentOffset)
        val viewportResistedOffset = scroller.g(coercedOffset)

        val totalContentSize = layoutInfo.a
        val finalOffset =
          scroller.f(
            s.n1_2.a(totalContentSize, totalContentSize.h, viewportResistedOffset, 0x1),
          )

        val appliedScroll = scroller.c(finalOffset)
        // Only the value from the second scroller.c call is added, so consumed.g grows by less
        // than currentOffset whenever the chain shrinks it.
        consumed.g += appliedScroll

        return unit
      }

      11 -> {
        val composer = p0 as r0.o_2
        (p1 as Number).toInt()

        l0.c_2.i(
          state as t6.k_2,
          slot as a1.f_2,
          content as z0.a_2,
          composer,
          r0.d_2.X(0x181),
        )
        return unit
      }

      12 -> {
        val floatValue = (p0 as Number).toFloat()
        (p1 as Number).toFloat()

        c0_2.x(
          state as jh.a0_2,
          null,
          null,
          m0.u_2(floatValue, slot as p.v0_2, content as t6.k_2, null),
          0x3,
        )
        return unit
      }

      else -> {
        // Fallback for any kind other than 0 to 12: p0 is a density, p1 carries constraints in its
        // a field, and state, slot and content hold the padding, the cells and the arrangement.
        val density = p0 as x2.b_2
        val constraints = (p1 as x2.a_2).a
        val contentPadding = state as v0_2

        // A width of Int.MAX_VALUE from x2.a_2.i is rejected, because every cell size below is a
        // share of that width.
        if (x2.a_2.i(constraints) == Int.MAX_VALUE) {
          throw IllegalArgumentException(
            "LazyVerticalGrid's width should be bound by parent.",
          )
        }

        val startPadding = androidx.compose.foundation.layout.a_2.f(contentPadding, x2.k_2.Ltr)
        val endPadding = androidx.compose.foundation.layout.a_2.e(contentPadding, x2.k_2.Ltr)

        val totalPadding = startPadding + endPadding
        val totalMaxSize = x2.a_2.i(constraints) - density.i0(totalPadding)

        val cells = slot as x.a_2
        val arrangement = content as v.e_2

        val spacing = density.i0(arrangement.a())
        // Gaps fall only between cells, so cells.a cells need cells.a - 1 of them; cells.a must be
        // at least 1, since 0 makes the division below throw ArithmeticException.
        val totalSpacing = (cells.a - 1) * spacing

        // Worked example: width 102, cells.a 3 and spacing 5 give totalSpacing 10, availableSize
        // 92, baseSize 30 and remainder 2, so the sizes are 31, 31 and 30.
        val availableSize = totalMaxSize - totalSpacing
        val baseSize = availableSize / cells.a
        val remainder = availableSize % cells.a

        // The first `remainder` cells get one extra pixel each
        val sizes =
          (0 until cells.a)
            .map { index ->
              baseSize + if (index < remainder) 1 else 0
            }
            .let { yd.n_2.g1(it) }

        val positions = IntArray(sizes.size)
        arrangement.c(
          density,
          totalMaxSize,
          sizes,
          x2.k_2.Ltr,
          positions,
        )

        return sb.v_2(sizes, false, positions, 22)
      }
    }
  }
}
