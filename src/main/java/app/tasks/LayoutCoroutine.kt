/*
 * Runs one of four bodies chosen by count: starting two child coroutines on a scope, relaxing node
 * positions with a force-directed loop, refilling a selection list with one entry per key, and
 * pruning map entries once a transition reaches its target. A caller builds an instance holding
 * that body's inputs. invoke then calls create to get a fresh instance with the same count and
 * fields, and runs invokeSuspend on it once. Every branch returns xd.a0_2.a, so its results show
 * up only as changes to the objects it was given.
 */
package app.tasks

/**
 * count picks the body. What the four untyped fields hold depends on count, as the casts in each
 * invokeSuspend branch show.
 */
class LayoutCoroutine : de.i_2, me.n_2 {
    val count: Int
    /**
     * This is the only mutable field, because for count 0 create assigns the launching scope to it
     * after construction.
     */
    var first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: be.d_2?,
        count: Int,
    ) : super(2, completion) {
        this.count = count
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Used only for count 0. first stays null here and is filled in by create.
     */
    constructor(
        pointerScope: w1.y_2,
        dragHandler: TextDragHandler,
        selectionState: h0.h0_2,
        completion: be.d_2?,
    ) : super(2, completion) {
        count = 0
        first = null
        second = pointerScope
        third = dragHandler
        fourth = selectionState
    }

    /**
     * Each call returns a new instance, so the instance a caller builds is never run itself. Only
     * count 0 takes value as its scope; counts 1 to 3 ignore value and copy all four fields.
     */
    override fun create(value: Any?, completion: be.d_2): be.d_2 {
        return when (count) {
            0 -> {
                val coroutine = LayoutCoroutine(
                    second as w1.y_2,
                    third as TextDragHandler,
                    fourth as h0.h0_2,
                    completion
                )
                coroutine.first = value
                coroutine
            }
            1 -> LayoutCoroutine(first, second, third, fourth, completion, 1)
            2 -> LayoutCoroutine(first, second, third, fourth, completion, 2)
            else -> LayoutCoroutine(first, second, third, fourth, completion, 3)
        }
    }

    /**
     * The return value of invokeSuspend is dropped, and xd.a0_2.a is returned instead.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutine = create(scope, completion as be.d_2) as LayoutCoroutine
        val done = xd.a0_2.a
        coroutine.invokeSuspend(done)
        return done
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val done = xd.a0_2.a
        when (count) {
            0 -> {
                l0.a_2.H(result)
                val scope = first as jh.a0_2
                // Both children are launched with UNDISPATCHED on the same scope. The first gets a
                // DragGestureCoroutine for the drag handler, and the second gets a0.g_2 with the
                // selection state.
                val start = jh.b0_2.UNDISPATCHED
                val pointerScope = second as w1.y_2
                jh.c0_2.x(scope, null, start, DragGestureCoroutine(pointerScope, third as TextDragHandler, null, 0), 1)
                jh.c0_2.x(scope, null, start, a0.g_2(pointerScope, fourth as h0.h0_2, null, 11), 1)
                return done
            }
            1 -> {
                l0.a_2.H(result)
                val nodes = first as List<*>
                val edges = second as List<*>
                val positions = third as List<*>
                val pinnedId = fourth as String?
                if (nodes.size >= 2) {
                    // indexById maps each node's a to the index held in its indexed entry. If two
                    // nodes share an id, the later one wins. The map is created with a capacity of
                    // at least 16.
                    val indexed = yd.n_2.n1(nodes)
                    val capacity = yd.b0_2.n0(yd.p_2.k0(indexed, 10))
                    val indexById = LinkedHashMap<Any?, Int>(if (capacity < 16) 16 else capacity)
                    val iterator = indexed.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next() as yd.y_2
                        indexById[(entry.b as p9.u0_2).a] = entry.a
                    }
                    // Springs settle at 230 units when a node is pinned, and at 200 otherwise.
                    val restLength = if (pinnedId != null) 230.0f else 200.0f
                    // Force-directed layout: nodes repel each other, edges act as springs,
                    // every node is pulled towards the origin and the pinned node stays there.
                    for (step in 0 until 120) {
                        // Forces are recomputed from zero on each of the 120 steps. positions must
                        // hold at least nodes.size points, or indexing fails.
                        val forceX = FloatArray(nodes.size)
                        val forceY = FloatArray(nodes.size)
                        val nodeCount = nodes.size
                        var i = 0
                        while (i < nodeCount) {
                            val next = i + 1
                            // Each unordered pair is visited once, and equal and opposite pushes
                            // are applied to both nodes.
                            for (j in next until nodes.size) {
                                var dx = (positions[i] as fa.d_2).a - (positions[j] as fa.d_2).a
                                var dy = (positions[i] as fa.d_2).b - (positions[j] as fa.d_2).b
                                var distance = Math.hypot(dx.toDouble(), dy.toDouble()).toFloat()
                                // Points that coincide are treated as sitting at offset (1, 1), so
                                // they still push apart instead of dividing by zero.
                                if (distance < 0.01f) {
                                    dx = 1.0f
                                    distance = 1.41f
                                    dy = 1.0f
                                }
                                // Repulsion falls with distance squared. At distance 100 it is
                                // 26000 / 10000 = 2.6, split along the unit vector from j to i.
                                val repulsion = 26000.0f / (distance * distance)
                                val pushX = dx / distance * repulsion
                                val pushY = dy / distance * repulsion
                                forceX[i] = forceX[i] + pushX
                                forceY[i] = forceY[i] + pushY
                                forceX[j] -= pushX
                                forceY[j] -= pushY
                            }
                            i = next
                        }
                        for (item in edges) {
                            val edge = item as p9.t0_2
                            val from = indexById[edge.a]
                            // Edges whose endpoints are not both among the nodes are skipped.
                            if (from != null) {
                                val to = indexById[edge.b]
                                if (to != null) {
                                    val dx = (positions[to] as fa.d_2).a - (positions[from] as fa.d_2).a
                                    val dy = (positions[to] as fa.d_2).b - (positions[from] as fa.d_2).b
                                    var distance = Math.hypot(dx.toDouble(), dy.toDouble()).toFloat()
                                    // For an edge from a node to itself, dx and dy are 0, so the
                                    // pull is 0 even after this floor.
                                    if (distance < 0.01f) {
                                        distance = 0.01f
                                    }
                                    // Hooke-style pull. At distance 300 with rest length 200 the
                                    // pull is 100 × 0.06 = 6, drawing from toward to. Below the
                                    // rest length the sign flips and the two ends push apart.
                                    val spring = (distance - restLength) * 0.06f
                                    val pullX = dx / distance * spring
                                    val pullY = dy / distance * spring
                                    forceX[from] = forceX[from] + pullX
                                    forceY[from] = forceY[from] + pullY
                                    forceX[to] -= pullX
                                    forceY[to] -= pullY
                                }
                            }
                        }
                        val total = nodes.size
                        for (index in 0 until total) {
                            val point = positions[index] as fa.d_2
                            // The pinned node is reset to the origin and its force is discarded.
                            // It still pushes on the others, because their forces were taken from
                            // its position.
                            if ((nodes[index] as p9.u0_2).a == pinnedId) {
                                point.a = 0.0f
                                point.b = 0.0f
                            } else {
                                // This pulls each node toward the origin. A point at x = 500 gets
                                // −6 added to its x force.
                                forceX[index] -= point.a * 0.012f
                                forceY[index] -= point.b * 0.012f
                                val x = point.a
                                // The force is passed with bounds −18 and 18 to l0.j_2.u, and the
                                // result is added to the coordinate. Points are changed in place
                                // inside positions.
                                point.a = l0.j_2.u(forceX[index], -18.0f, 18.0f) + x
                                val y = point.b
                                point.b = l0.j_2.u(forceY[index], -18.0f, 18.0f) + y
                            }
                        }
                    }
                    return done
                }
                // With fewer than two nodes, positions are left unchanged.
                return done
            }
            2 -> {
                l0.a_2.H(result)
                val selected = first as b1.w_2
                // The selection is emptied and the flag in third is set to false before any
                // refill.
                selected.clear()
                (third as r0.t0_2).setValue(false)
                // The list is refilled only when fh.q_2.q0 accepts the string held in fourth.
                if (fh.q_2.q0((fourth as r0.t0_2).getValue() as String)) {
                    val seen = HashSet<Any?>()
                    for (item in second as List<*>) {
                        val entry = item as p9.c0_2
                        // Only the first entry for each key a is kept, in list order.
                        if (seen.add(entry.a)) {
                            selected.add(entry)
                        }
                    }
                }
                return done
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val entries = second as MutableMap<Any?, Any?>
                l0.a_2.H(result)
                val transitionState = first as p.n1_2
                val current = transitionState.a.C0()
                val target = transitionState.d
                // Nothing happens until the current state equals the target value.
                if (current == target.getValue()) {
                    val backStack = (third as r0.b2_2).getValue() as List<*>
                    val navigator: t6.p0_2 = fourth as u6.i_2
                    // Every back stack entry is passed to navigator.b().b, in order.
                    for (item in backStack) {
                        navigator.b().b(item as t6.k_2)
                    }
                    // Keys whose value differs from the target's A are first collected into a
                    // separate map and only then removed. Removing them inside the first loop
                    // would change entries while it is being iterated.
                    val stale = LinkedHashMap<Any?, Any?>()
                    for (entry in entries.entries) {
                        if (entry.key != (target.getValue() as t6.k_2).A) {
                            stale.put(entry.key, entry.value)
                        }
                    }
                    for (entry in stale.entries) {
                        entries.remove(entry.key)
                    }
                }
                return done
            }
        }
    }
}
