package app.author

import androidx.compose.foundation.layout.FillElement
import app.poem.ui.y1_2
import com.google.crypto.tink.shaded.protobuf.n1_2
import n0.ca_2
import n0.s4_2
import r0.b2_2
import r0.d1_2
import r0.t0_2

class GraphScreenContent(
    private val viewModel: AuthorViewModel,
    private val uiState: t0_2<GraphUiState>,
    private val screenIndex: Int
    ) : Function3<Any?, Any?, Any?, Any> {

    // Index 0 renders the top bar action; any other index renders the pull-to-refresh content.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {

        when (screenIndex) {
            0 -> {
                val composer = p2 as r0.o_2
                val changed = (p3 as Number).toInt()
                // Bits 0x11 of the changed mask equal to 16 mean no argument changed, so when the
                // composer can skip, the whole body is skipped.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    composer.U(-949487714)
                    val viewModelChanged = composer.h(viewModel)
                    var callback = composer.K()
                    // The callback is remembered in the slot table and rebuilt only when the view
                    // model instance changes or the slot is still empty, so recomposition reuses
                    // one lambda.
                    if (viewModelChanged || callback === r0.l_2.a) {
                        val viewPoemsButtonCallback = y1_2(0, viewModel, AuthorViewModel::class.java, "toggleListView", "toggleListView()V", 0, 7)
                        composer.e0(viewPoemsButtonCallback)
                        callback = viewPoemsButtonCallback
                    }
                    composer.p(false)
                    // The title slot reads uiState through a grouped lambda, so only that slot
                    // recomposes when the state changes.
                    s4_2.f(callback as () -> Unit, null, false, null, z0.f_2.c(2043298012, da.v_2(uiState, 2), composer), composer, 196608, 30)
                }
            }
            else -> {
                val composer = p2 as r0.o_2
                val changed = (p3 as Number).toInt()
                // This alignment centres the loading, error and graph boxes; the outer box uses
                // the default alignment instead.
                val contentAlignment = d1.b_2.z
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // Outer box filling the refresh container
                    val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
                    val defaultAlignment = d1.b_2.g
                    val measurePolicy = v.o_2.e(defaultAlignment, false)
                    val compoundKey = composer.P
                    val localMap: d1_2 = composer.m()
                    val modifier = d1.a_2.c(fillModifier, composer)
                    val nodeFactory = c2.j_2.b
                    composer.Y()
                    // When the composer is inserting, a new layout node is created; otherwise the
                    // existing node is reused and only its properties are updated below.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = c2.j_2.f
                    r0.d_2.T(measurePolicy, setMeasurePolicy, composer)
                    val setLocalMap = c2.j_2.e
                    r0.d_2.T(localMap, setLocalMap, composer)
                    val setCompoundKey = c2.j_2.g
                    // The compound key is written only on insert or when the stored key differs,
                    // avoiding a redundant update on every recomposition.
                    if (composer.O || composer.K() != compoundKey) {
                        l7.b_2.s(compoundKey, composer, compoundKey, setCompoundKey)
                    }
                    val setModifier = c2.j_2.d
                    r0.d_2.T(modifier, setModifier, composer)
                    val state: b2_2<GraphUiState> = uiState
                    // Branches are checked in order: loading wins over error, and error wins over
                    // an empty or populated graph.
                    if (state.value.isLoading) {
                        composer.U(752952099)
                        val loadingPolicy = v.o_2.e(contentAlignment, false)
                        val loadingKey = composer.P
                        val loadingLocalMap: d1_2 = composer.m()
                        val loadingModifier = d1.a_2.c(fillModifier, composer)
                        composer.Y()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.h0()
                        }
                        r0.d_2.T(loadingPolicy, setMeasurePolicy, composer)
                        r0.d_2.T(loadingLocalMap, setLocalMap, composer)
                        if (composer.O || composer.K() != loadingKey) {
                            l7.b_2.s(loadingKey, composer, loadingKey, setCompoundKey)
                        }
                        r0.d_2.T(loadingModifier, setModifier, composer)
                        app.poetry.ui3.StatusViews.loading("\u6b63\u5728\u6574\u7406\u5173\u7cfb", null, composer, 6, 2)
                        // The first call closes the node opened for the loading box; the second
                        // closes the replaceable group started above.
                        composer.p(true)
                        composer.p(false)
                    } else if (state.value.error != null) {
                        composer.U(753180941)
                        val paddedModifier = androidx.compose.foundation.layout.a_2.j(fillModifier, 24f)
                        val errorPolicy = v.o_2.e(contentAlignment, false)
                        val errorKey = composer.P
                        val errorLocalMap: d1_2 = composer.m()
                        val errorModifier = d1.a_2.c(paddedModifier, composer)
                        composer.Y()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.h0()
                        }
                        r0.d_2.T(errorPolicy, setMeasurePolicy, composer)
                        r0.d_2.T(errorLocalMap, setLocalMap, composer)
                        if (composer.O || composer.K() != errorKey) {
                            l7.b_2.s(errorKey, composer, errorKey, setCompoundKey)
                        }
                        r0.d_2.T(errorModifier, setModifier, composer)
                        val error = state.value.error
                        // A null error never reaches here, so the fallback text only applies if
                        // the value read now differs from the one checked.
                        val message = error ?: "\u52a0\u8f7d\u5931\u8d25"
                        ca_2.b(message, null, k1.q0_2.e(4291058760L), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, null, composer, 384, 0, 131066)
                        composer.p(true)
                        composer.p(false)
                    } else {
                        val current = state.value
                        // With no nodes, a dedicated empty view replaces both the list and the
                        // graph.
                        if (!current.isLoading && current.error == null && current.graph.nodes.isEmpty()) {
                            composer.U(753509541)
                            n1_2.g(0, composer)
                            composer.p(false)
                        } else {
                            val showList = state.value.showList
                            val empty = r0.l_2.a
                            // showList switches between the edge list and the interactive graph
                            // canvas.
                            if (showList) {
                                composer.U(753610973)
                                val edges = state.value.graph.edges
                                val nodeMap = state.value.graph.nodeMap
                                composer.U(1825431353)
                                val viewModelChanged = composer.h(viewModel)
                                var onEdgeClick = composer.K()
                                if (viewModelChanged || onEdgeClick === empty) {
                                    onEdgeClick = a3.r_2(1, viewModel, AuthorViewModel::class.java, "selectEdge",
                                            "selectEdge(Lcom/lannelio/poetry/domain/model/PoetGraphEdge;)V", 0, 9)
                                    composer.e0(onEdgeClick)
                                }
                                composer.p(false)
                                // Only edges and the node map are passed here; node taps are not
                                // wired in list mode.
                                n1_2.u(edges, nodeMap, onEdgeClick as (Any?) -> Unit, composer, 0)
                                composer.p(false)
                            } else {
                                composer.U(753924786)
                                val graphPolicy = v.o_2.e(defaultAlignment, false)
                                val graphKey = composer.P
                                val graphLocalMap: d1_2 = composer.m()
                                val graphModifier = d1.a_2.c(fillModifier, composer)
                                composer.Y()
                                if (composer.O) {
                                    composer.l(nodeFactory)
                                } else {
                                    composer.h0()
                                }
                                r0.d_2.T(graphPolicy, setMeasurePolicy, composer)
                                r0.d_2.T(graphLocalMap, setLocalMap, composer)
                                if (composer.O || composer.K() != graphKey) {
                                    l7.b_2.s(graphKey, composer, graphKey, setCompoundKey)
                                }
                                r0.d_2.T(graphModifier, setModifier, composer)
                                val graph = state.value.graph
                                composer.U(-1406645096)
                                val nodeCallbackChanged = composer.h(viewModel)
                                var onNodeClick = composer.K()
                                // Node and edge callbacks are remembered separately, each keyed on
                                // the view model.
                                if (nodeCallbackChanged || onNodeClick === empty) {
                                    onNodeClick = a3.r_2(1, viewModel, AuthorViewModel::class.java, "selectNode",
                                            "selectNode(Lcom/lannelio/poetry/domain/model/PoetGraphNode;)V", 0, 10)
                                    composer.e0(onNodeClick)
                                }
                                composer.p(false)
                                composer.U(-1406643080)
                                val edgeCallbackChanged = composer.h(viewModel)
                                var onEdgeClick = composer.K()
                                if (edgeCallbackChanged || onEdgeClick === empty) {
                                    onEdgeClick = a3.r_2(1, viewModel, AuthorViewModel::class.java, "selectEdge",
                                            "selectEdge(Lcom/lannelio/poetry/domain/model/PoetGraphEdge;)V", 0, 11)
                                    composer.e0(onEdgeClick)
                                }
                                composer.p(false)
                                n1_2.i(graph, onNodeClick as (Any?) -> Unit, onEdgeClick as (Any?) -> Unit, composer, 0)
                                val edges = state.value.graph.edges
                                composer.U(-1406635035)
                                // The legend is recomputed only when the edges list changes, not
                                // on every state update such as a selection.
                                val edgesChanged = composer.f(edges)
                                var relations = composer.K()
                                if (edgesChanged || relations === empty) {
                                    // Distinct relation labels for the legend
                                    relations = state.value.graph.edges.map { it.relation }.distinct().sortedWith(u_2(0))
                                    composer.e0(relations)
                                }
                                composer.p(false)
                                val legendAlignment = d1.b_2.w
                                val boxScope = androidx.compose.foundation.layout.b_2.a
                                val emptyModifier = d1.n_2.g
                                n1_2.s(relations as List<*>,
                                        androidx.compose.foundation.layout.a_2.n(boxScope.a(emptyModifier, legendAlignment), 0.0f, 10f, 0.0f, 0.0f,
                                        13), composer, 0)
                                val hintColor = k1.q0_2.e(4287332724L)
                                val hintSize = l0.g_2.Y(11)
                                ca_2.b("\u62d6\u52a8\u8282\u70b9 \u00b7 \u53cc\u6307\u7f29\u653e \u00b7 \u70b9\u8282\u70b9\u6216\u8fde\u7ebf\u770b\u8bc1\u636e",
                                        androidx.compose.foundation.layout.a_2.n(boxScope.a(emptyModifier, d1.b_2.C), 0.0f, 0.0f,
                                        0.0f, 14f, 7), hintColor, hintSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                        null, composer, 3462, 0, 131056)
                                // Closes the graph box node, then its replaceable group.
                                composer.p(true)
                                composer.p(false)
                            }
                        }
                    }
                    // Closes the outer box node opened at the start of this branch.
                    composer.p(true)
                }
            }
        }

        // Composable lambdas return Unit; the value is not used by callers.
        return Unit
    }
}
