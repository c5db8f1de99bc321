/*
 * Runs one of four suspend jobs chosen by mode, and the constructor slots mean different things in
 * each mode. Mode 0 ends a recorded press with Release or Cancel. Mode 1 loads an author graph,
 * ranks its nodes by edge weight and publishes a trimmed GraphState. Mode 2 animates to 1 or 0 and
 * then calls a callback. Any other mode saves a favorite and rolls it back if saving fails.
 */
package app.tasks

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import app.author.AuthorViewModel
import app.author.GraphSnapshot
import app.author.GraphState
import app.favorites.FavoriteState
import app.favorites.FavoriteViewModel
import app.ordering.NodeOrdering
import app.poetry.model.Poet
import app.poetry.ui3.loadPoetGraph
import com.lannelio.poetry.data.remote.SupabaseGateway
import kotlin.math.max

@Suppress("UNCHECKED_CAST")
internal class LoadSuspendLambda(
    private val holder: Any?,
    private val flag: Boolean,
    private val input: Any?,
    private val mode: Int,
) : suspend (Any) -> Unit {
    /**
     * Only the secondary constructors set this slot: it holds the Animatable for mode 2 and the
     * view model for mode 3, and stays null otherwise, so those two modes depend on those
     * constructors.
     */
    private var label: Any? = null

    /**
     * Animation variant: the spec goes into holder, the callback into input and the Animatable
     * into label, with mode 2.
     */
    constructor(
        animatable: Animatable<Float, AnimationVector1D>,
        flag: Boolean,
        animationSpec: AnimationSpec<Float>,
        onFinished: () -> Unit,
    ) : this(animationSpec, flag, onFinished, 2) {
        label = animatable
    }

    /**
     * Favorite variant: the poet goes into holder, the state into input and the view model into
     * label, with mode 3.
     */
    constructor(
        viewModel: FavoriteViewModel,
        poet: Poet,
        state: FavoriteState,
        flag: Boolean,
    ) : this(poet, flag, state, 3) {
        label = viewModel
    }

    override suspend fun invoke(scope: Any) {
        when (mode) {
            0 -> {
                // Acts only when a press is recorded; clearing the holder afterwards keeps the
                // same press from being ended twice.
                val holder = holder as MutableState<PressInteraction.Press?>
                val value = holder.value
                if (value != null) {
                    val listener = input as MutableInteractionSource?
                    val interaction = if (flag) PressInteraction.Release(value) else PressInteraction.Cancel(value)
                    listener?.emit(interaction)
                    holder.value = null
                }
            }
            1 -> {
                val viewModel = holder as AuthorViewModel
                val repository = viewModel.repository
                val state = viewModel.state
                // When flag is true the current isLoading is kept; when it is false isLoading
                // becomes true. Any old error is cleared either way.
                state.value = state.value.copy(
                    isLoading = if (flag) state.value.isLoading else true,
                    error = null,
                )
                val name = input as String?
                val result = runCatching {
                    // A non-blank name loads that poet's graph and becomes the focus id; a null or
                    // blank name fetches the gateway graph with no focus.
                    if (name != null && !name.isBlank()) {
                        Pair(loadPoetGraph(repository, name), name)
                    } else {
                        Pair((repository as SupabaseGateway).fetchGraph(84), null)
                    }
                }
                result.onSuccess { (graph, focusId) ->
                    val nodes = graph.nodes
                    val edges = graph.edges
                    val nodesById = nodes.associateBy { it.id }
                    // Every edge adds at least 0.35 to the weight of both of its ends.
                    val weights = HashMap<String, Double>()
                    for (edge in edges) {
                        // For example, an edge weight of 0.2 or null counts as 0.35 while 1.5
                        // stays 1.5, so a node on one edge of each kind gets 1.85.
                        val weight = max(edge.weight ?: 0.0, 0.35)
                        weights[edge.source] = (weights[edge.source] ?: 0.0) + weight
                        weights[edge.target] = (weights[edge.target] ?: 0.0) + weight
                    }
                    val ordering = NodeOrdering(3, NodeOrdering(4, NodeOrdering(2, weights)))
                    // When the focus id names a loaded node, that node comes first and every other
                    // node follows in sorted order with no cap; otherwise the sorted list is cut
                    // to maxNodes.
                    val shown = if (focusId != null && nodesById[focusId] != null) {
                        val focus = nodesById.getValue(focusId)
                        val others = nodes.filter { it.id != focusId }.sortedWith(ordering)
                        listOf(focus) + others
                    } else {
                        nodes.sortedWith(ordering).take(viewModel.maxNodes)
                    }
                    val shownIds = HashSet<String>()
                    for (node in shown) {
                        shownIds.add(node.id)
                    }
                    // An edge is kept only when both of its ends are shown, so the snapshot has no
                    // edge leading to a dropped node.
                    val shownEdges = edges.filter { it.source in shownIds && it.target in shownIds }
                    // The center is the focus id only when it names a loaded node; an unknown name
                    // leaves no center, while nodesById still covers every loaded node.
                    val centerId = if (focusId == null || nodesById[focusId] == null) null else focusId
                    state.value = GraphState(
                        isLoading = false,
                        graph = GraphSnapshot(shown, shownEdges, nodesById, centerId),
                    )
                }
                // On failure the previous graph stays in place; only isLoading and the error
                // message change.
                result.onFailure { error ->
                    state.value = state.value.copy(isLoading = false, error = error.localizedMessage)
                }
            }
            2 -> {
                val animatable = label as Animatable<Float, AnimationVector1D>
                // Flag picks the end value, 1 for true and 0 for false, and the spec comes from
                // holder; the callback runs only after animateTo returns.
                val target = if (flag) 1.0f else 0.0f
                animatable.animateTo(target, holder as AnimationSpec<Float>)
                (input as () -> Unit).invoke()
            }
            else -> {
                val viewModel = label as FavoriteViewModel
                // Saves the isFavorite value from the passed state under the poet's id; isSaving
                // is cleared whether this succeeds or fails.
                val result = viewModel.repository.setFavorite((holder as Poet).id, (input as FavoriteState).isFavorite)
                result.onSuccess {
                    viewModel.state.value = viewModel.state.value.copy(isSaving = false)
                }
                result.onFailure {
                    // On failure isFavorite is set to the opposite of flag, which undoes the value
                    // that flag stood for.
                    viewModel.state.value = viewModel.state.value.copy(isFavorite = !flag, isSaving = false)
                }
            }
        }
    }
}
