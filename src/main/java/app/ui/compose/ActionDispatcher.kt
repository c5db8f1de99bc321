/*
 * Runs one fixed action chosen by the integer kind. The actions cover moving focus between a host
 * view and an embedded node, handling hardware keys for a text input, and updating state on the
 * app's view models. invoke casts both p1 and the bound receiver to the types its branch expects,
 * so a kind paired with the wrong receiver or argument type fails with a ClassCastException. Most
 * view model branches read the current state value, copy it with one field changed, and pass the
 * copy to l with a null first argument. A few branches instead launch a coroutine in
 * viewModelScope through c0_2.x. Because kind is set once in the constructor, each instance always
 * takes the same branch on every call.
 */
package app.ui.compose

import app.ui.compose.m_2
import app.ui.compose.s_2
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.poetry4.SignedInState
import app.tasks.s1_2
import app.tasks.t1_2
import app.feed.v_2
import editor.EditorUiState
import editor.EditorViewModel
import app.author.AuthorViewModel
import app.author.GraphState
import h0.e0_2
import jh.c0_2
import jh.e1_2
import k1.q0_2
import l2.h0_2
import library.LibraryToggle
import library.PoemListUiState
import library.PoemViewModel
import app.login.AuthViewModel
import login.LoginUiState
import app.login.LoginViewModel
import login.PhoneLoginUiState
import app.poetry.model.PeriodKind
import app.poetry.model.Poem
import app.poetry.model.PoetGraphEdge
import app.poetry.model.PoetGraphNode
import player.PlayerViewModel
import playback.PlaybackState
import poetry.Dynasty
import poetry.PoemForm
import profile.AccountUiState
import app.ui3.AccountViewModel
import app.ui3.FloatAnimationSuspend
import app.ui3.PreferencesViewModel
import app.ui3.ProfileSyncSuspend
import r2.x_2
import reader.PoemReaderViewModel
import app.poem.ui.SearchUiState
import search.SearchViewModel
import timeline.TimelineViewModel

/**
 * Bound function reference whose target is selected by [kind].
 */
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.j_2(arity, flags, owner, receiver, name, signature),
    (Any?) -> Any? {
    /**
     * Branches 0 and 1 return an i1.n_2 value. Branch 4 returns whether the key was consumed, and
     * branch 6 returns false or the result of i1.d_2.D. Every other branch returns Unit. Any kind
     * outside 0..28, including negative values, falls through to the last branch.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 ->
                run {
                    // The argument wraps a focus direction in field a, and the receiver is the
                    // node whose view m_2.c supplies.
                    val direction = (p1 as i1.b_2).a
                    val node = this.receiver as s_2
                    val view = m_2.c(node)
                    // Focus is only moved when neither the view nor any of its descendants holds
                    // focus. If either already does, the branch returns i1.n_2.b without
                    // searching.
                    if (!view.isFocused && !view.hasFocus()) {
                        val focusOwner = (c2.f_2.w(node) as v_2).focusOwner
                        val hostView = c2.f_2.w(node) as View
                        // i1.d_2.D receives the view, the direction converted by i1.d_2.I, and the
                        // rectangle m_2.b derives from the current focus owner and host view.
                        // Success returns i1.n_2.b and failure returns i1.n_2.c.
                        if (i1.d_2.D(view, i1.d_2.I(direction), m_2.b(focusOwner, hostView, view))) {
                            i1.n_2.b
                        } else {
                            i1.n_2.c
                        }
                    } else {
                        i1.n_2.b
                    }
                }

            // This branch is the counterpart to branch 0: it handles focus leaving the view's
            // subtree. A view with no focus in it returns i1.n_2.b straight away.
            1 ->
                run {
                    val direction = (p1 as i1.b_2).a
                    val node = this.receiver as s_2
                    val view = m_2.c(node)
                    if (!view.hasFocus()) {
                        i1.n_2.b
                    } else {
                        val focusOwner = (c2.f_2.w(node) as v_2).focusOwner
                        val hostView = c2.f_2.w(node) as View
                        // A view that is not a ViewGroup has no children to search, so focus goes
                        // straight back to the host view. A refused request throws instead of
                        // returning.
                        if (view !is ViewGroup) {
                            if (!hostView.requestFocus()) {
                                throw IllegalStateException("host view did not take focus")
                            }
                            i1.n_2.b
                        } else {
                            val previouslyFocusedRect = m_2.b(focusOwner, hostView, view)
                            // When i1.d_2.I yields null for this direction, 130 is used so that
                            // FocusFinder still receives a direction.
                            val focusDirection = i1.d_2.I(direction) ?: 130
                            val focusFinder = FocusFinder.getInstance()
                            // node.I picks the search mode. When it is non-null, the search starts
                            // from that view. When it is null, the search starts from the
                            // previously focused rectangle instead.
                            val focusedChild = node.I
                            val nextFocus =
                                if (focusedChild != null) {
                                    focusFinder.findNextFocus(hostView as ViewGroup, focusedChild, focusDirection)
                                } else {
                                    focusFinder.findNextFocusFromRect(
                                        hostView as ViewGroup,
                                        previouslyFocusedRect,
                                        focusDirection,
                                    )
                                }
                            // The candidate is used only when m_2.a accepts it for this view. It
                            // then gets focus with the same direction and rectangle, and the
                            // branch returns i1.n_2.c. Otherwise the host view must take focus,
                            // and a refusal throws IllegalStateException.
                            if (nextFocus != null && m_2.a(view, nextFocus)) {
                                nextFocus.requestFocus(focusDirection, previouslyFocusedRect)
                                i1.n_2.c
                            } else {
                                if (!hostView.requestFocus()) {
                                    throw IllegalStateException("host view did not take focus")
                                }
                                i1.n_2.b
                            }
                        }
                    }
                }

            2 ->
                run {
                    val query = p1 as String
                    val viewModel = this.receiver as SearchViewModel
                    // The query is written to two places: queryState, and a copy of the results
                    // state. This keeps the query in SearchUiState equal to the typed text even
                    // before new results arrive.
                    viewModel.queryState.l(null, query)
                    val resultsState = viewModel.resultsState
                    resultsState.l(null, (resultsState.value as SearchUiState).copy(query = query))
                    Unit
                }

            3 ->
                run {
                    val poemId = p1 as String
                    (this.receiver as PoemReaderViewModel).toggleLine(poemId)
                    Unit
                }

            // A key event is turned either into a one-character commit or into a command from
            // input.j. The result is true only when one of these was applied.
            4 ->
                run {
                    val keyEvent = (p1 as u1.b_2).a
                    val input = this.receiver as t1_2
                    // input.f is cleared after a text commit. It is also passed into e0_2 when a
                    // command runs.
                    val preparedSelectionState = input.f
                    val editable = input.d
                    val action = keyEvent.action
                    // consumed starts true, and every path that does nothing sets it to false
                    // before it is returned.
                    var consumed = true
                    // Printable key presses become a text commit, combining pending dead keys.
                    val commitCommand: r2.a_2?
                    if (action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                        val deadKeyCombiner = input.i
                        val unicodeChar = keyEvent.unicodeChar
                        var codePoint: Int?
                        if ((KeyCharacterMap.COMBINING_ACCENT and unicodeChar) != 0) {
                            // A key that carries the COMBINING_ACCENT flag only stores its masked
                            // accent in deadKeyCombiner.a and commits nothing. The next printable
                            // key combines with it.
                            deadKeyCombiner.a = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                            codePoint = null
                        } else {
                            val lastDeadChar = deadKeyCombiner.a
                            if (lastDeadChar != null) {
                                deadKeyCombiner.a = null
                                // The stored accent is cleared before combining, so it applies to
                                // one key only. For a dead acute followed by 'e', getDeadChar
                                // returns the combined letter. A result of 0 means there is no
                                // combination, and the plain character is committed instead.
                                val combined = KeyCharacterMap.getDeadChar(lastDeadChar, unicodeChar)
                                codePoint = if (combined == 0) null else combined
                                if (codePoint == null) {
                                    codePoint = unicodeChar
                                }
                            } else {
                                codePoint = unicodeChar
                            }
                        }
                        // The code point is written as a String with appendCodePoint, so
                        // characters outside the Basic Multilingual Plane become a surrogate pair.
                        commitCommand =
                            if (codePoint != null) {
                                val text = StringBuilder().appendCodePoint(codePoint).toString()
                                r2.a_2(text, 1)
                            } else {
                                null
                            }
                    } else {
                        commitCommand = null
                    }
                    if (commitCommand != null) {
                        // A read-only field refuses the commit and reports the key as not
                        // consumed. That lets the event propagate elsewhere.
                        if (editable) {
                            input.a(l0.j_2.N(commitCommand))
                            preparedSelectionState.a = null
                        } else {
                            consumed = false
                        }
                    } else if (u1.c_2.g0(keyEvent) == 2) {
                        // The key map is consulted only when u1.c_2.g0 returns 2 for the event. A
                        // command of 0 means the key has no mapping, and the key is not consumed.
                        val command = input.j.a(keyEvent)
                        if (command != 0) {
                            // Commands that change the text are only run when the field is editable.
                            val editsText =
                                when (command) {
                                    in 1..17, in 26..43 -> false
                                    in 18..25, in 44..48 -> true
                                    else -> throw NullPointerException()
                                }
                            // Commands 1..17 and 26..43 run even in a read-only field. Commands
                            // 18..25 and 44..48 require input.d to be true.
                            if (!editsText || editable) {
                                // consumedRef starts as true. s1_2 receives it along with the
                                // command, and whatever value it holds after the action runs
                                // becomes the returned result.
                                val consumedRef = kotlin.jvm.internal.u_2()
                                consumedRef.g = true
                                val commandAction = s1_2(command, input, consumedRef)
                                val value = input.c
                                // The selection object is built from the current value, input.g,
                                // input.a.d() and the prepared selection state. The command action
                                // then mutates that object.
                                val selection = e0_2(value, input.g, input.a.d(), preparedSelectionState)
                                commandAction.invoke(selection)
                                // input.k is called only when the selection's f or g differs from
                                // the current value's b or a. A command that changes nothing
                                // therefore produces no callback.
                                if (!h0_2.a(selection.f, value.b) || selection.g != value.a) {
                                    input.k.invoke(x_2.a(value, selection.g, selection.f, 4))
                                }
                                input.h?.e = true
                                consumed = consumedRef.g
                            } else {
                                consumed = false
                            }
                        } else {
                            consumed = false
                        }
                    } else {
                        consumed = false
                    }
                    consumed
                }

            5 ->
                run {
                    val listener = p1 as () -> Unit
                    val listeners = (this.receiver as v_2).L0

                    // The listener is passed to b only when j returns false for it. Adding the
                    // same listener reference twice therefore reaches b at most once.
                    if (!listeners.j(listener)) {
                        listeners.b(listener)
                    }
                    Unit
                }

            6 ->
                run {
                    val direction = (p1 as i1.b_2).a
                    val view = this.receiver as v_2
                    // Directions 7 and 8 return false without a search. Any other direction that
                    // i1.d_2.I cannot convert throws through error().
                    if (direction == 7 || direction == 8) {
                        false
                    } else {
                        val legacyDirection =
                            i1.d_2.I(direction)
                                ?: error("Invalid focus direction")
                        // If the receiver reports a focused area through t(), it is converted with
                        // q0_2.y. The search then starts from that rectangle instead of from
                        // findFocus().
                        val focusedRect = view.t()?.let { q0_2.y(it) }
                        val focusFinder = FocusFinder.getInstance()
                        val nextFocus =
                            if (focusedRect == null) {
                                focusFinder.findNextFocus(view, view.findFocus(), legacyDirection)
                            } else {
                                focusFinder.findNextFocusFromRect(view, focusedRect, legacyDirection)
                            }
                        // When FocusFinder finds nothing, the result is false. Otherwise i1.d_2.D
                        // moves focus to the found view and its result is returned.
                        if (nextFocus != null) {
                            i1.d_2.D(nextFocus, legacyDirection, focusedRect)
                        } else {
                            false
                        }
                    }
                }

            7 ->
                run {
                    val title = p1 as String
                    val stateFlow = (this.receiver as EditorViewModel).uiState
                    // Only the title changes. Every other EditorUiState field is carried over from
                    // the current value.
                    stateFlow.l(null, (stateFlow.value as EditorUiState).copy(title = title))
                    Unit
                }

            8 ->
                run {
                    val period = p1 as PeriodKind
                    (this.receiver as TimelineViewModel).selectPeriod(period)
                    Unit
                }

            9 ->
                run {
                    val edge = p1 as PoetGraphEdge
                    (this.receiver as AuthorViewModel).selectEdge(edge)
                    Unit
                }

            // Selecting a second poet node while another one is selected prefers showing the edge
            // between the two. Otherwise the new node itself becomes the selection.
            10 ->
                run {
                    val nextNode = p1 as PoetGraphNode
                    val viewModel = this.receiver as AuthorViewModel
                    val stateFlow = viewModel.uiState
                    val currentSelectedNode = (stateFlow.value as GraphState).edge.selectedNode
                    val nextNodeId = nextNode.id
                    // An edge is looked for only when a node is already selected and it differs
                    // from the new node's id. Selecting the same node again or selecting the first
                    // node skips the search.
                    val selectedEdge =
                        if (currentSelectedNode != null && currentSelectedNode != nextNodeId) {
                            val currentEdge =
                                (stateFlow.value as GraphState).edge.relatedPoems.filter { edge: PoetGraphEdge ->
                                    val source = edge.sourcePoetId
                                    val target = edge.targetPoetId
                                    (source == currentSelectedNode && target == nextNodeId) ||
                                        (edge.sourcePoetId == nextNodeId && target == currentSelectedNode)
                                }
                            // Edges between the two poets match in either direction. Among several
                            // matches, the one with the highest confidence wins, with a null
                            // confidence counting as 0.0. For confidences 0.4, null and 0.9, the
                            // 0.9 edge is chosen. With no match the result is null.
                            currentEdge.maxByOrNull { edge -> edge.confidence ?: 0.0 }
                        } else {
                            null
                        }
                    // A found edge is written as selectedEdge. With no edge, the copy sets
                    // selectedNode to the new node.
                    if (selectedEdge != null) {
                        stateFlow.l(null, (stateFlow.value as GraphState).copy(selectedEdge = selectedEdge))
                    } else {
                        stateFlow.l(null, (stateFlow.value as GraphState).copy(selectedNode = nextNode))
                    }
                    Unit
                }

            11 ->
                run {
                    val edge = p1 as PoetGraphEdge
                    (this.receiver as AuthorViewModel).selectEdge(edge)
                    Unit
                }

            12 ->
                run {
                    val edge = p1 as PoetGraphEdge
                    (this.receiver as AuthorViewModel).selectEdge(edge)
                    Unit
                }

            13 ->
                run {
                    val targetValue = (p1 as Number).toFloat()
                    val viewModel = this.receiver as PreferencesViewModel
                    // The float from p1 is passed as the target of a FloatAnimationSuspend, which
                    // runs in viewModelScope, so invoke returns before that work ends.
                    c0_2.x(viewModel.viewModelScope, null, null, FloatAnimationSuspend(viewModel, targetValue, null, 0), 3)
                    Unit
                }

            14 ->
                run {
                    val enabled = p1 as Boolean
                    val viewModel = this.receiver as PreferencesViewModel
                    // The toggle value is handed to ProfileSyncSuspend in viewModelScope, so
                    // invoke does not wait for it.
                    c0_2.x(viewModel.viewModelScope, null, null, ProfileSyncSuspend(viewModel, enabled, null, 0), 3)
                    Unit
                }

            15 ->
                run {
                    val displayName = p1 as String
                    val viewModel = this.receiver as AccountViewModel
                    val stateFlow = viewModel.mutableState
                    // hasChanges gets only the new display name. The draft name and the change
                    // flag are written in one copy so they stay consistent.
                    stateFlow.l(
                        null,
                        (stateFlow.value as AccountUiState).copy(
                            draftDisplayName = displayName,
                            hasChanges = viewModel.hasChanges(displayName = displayName),
                        ),
                    )
                    Unit
                }

            16 ->
                run {
                    val biography = p1 as String
                    val viewModel = this.receiver as AccountViewModel
                    val stateFlow = viewModel.mutableState
                    // This mirrors the display name branch for the biography: the draft and
                    // hasChanges are updated in one copy.
                    stateFlow.l(
                        null,
                        (stateFlow.value as AccountUiState).copy(
                            draftBiography = biography,
                            hasChanges = viewModel.hasChanges(biography = biography),
                        ),
                    )
                    Unit
                }

            17 ->
                run {
                    val fraction = (p1 as Number).toFloat()
                    val controller = (this.receiver as PlayerViewModel).controller
                    val playbackState = controller.state
                    val mediaPlayer = controller.player
                    // Seeking is skipped when the controller has no player, or when the duration
                    // is not above zero, because a zero duration would map every fraction to
                    // position 0.
                    if (mediaPlayer != null) {
                        val durationMs = (playbackState.value as PlaybackState).durationMs
                        if (durationMs > 0L) {
                            // The fraction passes through l0.j_2.u with bounds 0 and 1 before
                            // scaling. For example, a fraction of 0.25 with a 200000 ms duration
                            // gives a position of 50000 ms.
                            val positionMs = (l0.j_2.u(fraction, 0.0f, 1.0f) * durationMs).toLong()
                            // The player is asked to seek first, and the same position is then
                            // written into PlaybackState. This way the UI shows the target without
                            // waiting for the player.
                            mediaPlayer.O0(positionMs, 5)
                            playbackState.l(null, (playbackState.value as PlaybackState).copy(positionMs = positionMs))
                        }
                    }
                    Unit
                }

            18 ->
                run {
                    val e = p1 as Throwable
                    (this.receiver as e1_2).k(e)
                    Unit
                }

            19 ->
                run {
                    val query = p1 as String
                    (this.receiver as PoemViewModel).updateQuery(query)
                    Unit
                }

            20 ->
                run {
                    val dynasty = p1 as Dynasty
                    val stateFlow = (this.receiver as PoemViewModel).uiState
                    val value = stateFlow.value as PoemListUiState
                    val poemFilter = value.filter
                    // Choosing the dynasty that is already in the filter clears it to null, and
                    // choosing a different one replaces it. A second tap on the same chip
                    // therefore undoes the first.
                    stateFlow.l(
                        null,
                        value.copy(
                            filter = poemFilter.copy(dynasty = if (poemFilter.dynasty == dynasty) null else dynasty),
                        ),
                    )
                    Unit
                }

            21 ->
                run {
                    val poemForm = p1 as PoemForm
                    val stateFlow = (this.receiver as PoemViewModel).uiState
                    val value = stateFlow.value as PoemListUiState
                    val poemFilter = value.filter
                    // The poem form filter toggles the same way: a repeat selection clears it to
                    // null.
                    stateFlow.l(
                        null,
                        value.copy(
                            filter = poemFilter.copy(poemForm = if (poemFilter.poemForm == poemForm) null else poemForm),
                        ),
                    )
                    Unit
                }

            22 ->
                run {
                    val poetId = p1 as String
                    val stateFlow = (this.receiver as PoemViewModel).uiState
                    val value = stateFlow.value as PoemListUiState
                    // Picking the poet already in the filter removes that filter, and any other id
                    // replaces it.
                    val selectedPoetId = if (value.filter.poetId == poetId) null else poetId
                    stateFlow.l(
                        null,
                        value.copy(filter = value.filter.copy(poetId = selectedPoetId)),
                    )
                    Unit
                }

            // Toggles a poem's favorite state for signed-in users only, and ignores taps while a
            // toggle for that poem is in flight.
            23 ->
                run {
                    val poem = p1 as Poem
                    val viewModel = this.receiver as PoemViewModel
                    val stateFlow = viewModel.uiState
                    val poemId = poem.id
                    // When the session is not in SignedInState, the only effect is a fixed error
                    // message in the list state. No coroutine is launched.
                    if (viewModel.accountRepository.session.authState.value !is SignedInState) {
                        stateFlow.l(
                            null,
                            (stateFlow.value as PoemListUiState).copy(
                                error = "登录后即可收藏搜索结果中的诗词。",
                            ),
                        )
                    } else if (!(stateFlow.value as PoemListUiState).pendingFavoriteIds.contains(poemId)) {
                        // isFavorite is read before the pending set changes. LibraryToggle
                        // therefore receives the state the poem had when it was tapped.
                        val isFavorite = (stateFlow.value as PoemListUiState).isFavorite(poemId)
                        // The id goes into pendingFavoriteIds before the coroutine starts. A
                        // second tap on the same poem then fails the contains check and does
                        // nothing.
                        stateFlow.l(
                            null,
                            (stateFlow.value as PoemListUiState).copy(
                                pendingFavoriteIds =
                                    yd.f0_2.M((stateFlow.value as PoemListUiState).pendingFavoriteIds, poemId),
                            ),
                        )
                        c0_2.x(viewModel.viewModelScope, null, null, LibraryToggle(viewModel, poem, isFavorite, null), 3)
                    }
                    Unit
                }

            24 ->
                run {
                    val phone = p1 as String
                    val stateFlow = (this.receiver as AuthViewModel).uiState
                    val value = stateFlow.value as PhoneLoginUiState
                    // Every non-digit character is dropped. The digits and the limit 11 then go to
                    // fh.q_2.S0 before being stored as phone. For example, "12 34-5" becomes
                    // "12345".
                    val digits = phone.filter(Char::isDigit)
                    stateFlow.l(null, value.copy(phone = fh.q_2.S0(11, digits)))
                    Unit
                }

            25 ->
                run {
                    val code = p1 as String
                    val stateFlow = (this.receiver as AuthViewModel).uiState
                    val value = stateFlow.value as PhoneLoginUiState
                    val digits = code.filter(Char::isDigit)
                    // The verification code keeps only digits and is passed to fh.q_2.S0 with 6.
                    stateFlow.l(null, value.copy(verificationCode = fh.q_2.S0(6, digits)))
                    Unit
                }

            26 ->
                run {
                    val phone = p1 as String
                    val stateFlow = (this.receiver as LoginViewModel).uiStateFlow
                    val bindState = (stateFlow.value as LoginUiState).weChatBind
                    // Input is ignored while weChatBind is null. Only an existing bind state has
                    // its phone replaced.
                    if (bindState != null) {
                        val value = stateFlow.value as LoginUiState
                        val digits = phone.filter(Char::isDigit)
                        stateFlow.l(
                            null,
                            value.copy(
                                weChatBind =
                                    bindState.copy(
                                        phone = fh.q_2.S0(11, digits),
                                    ),
                            ),
                        )
                    }
                    Unit
                }

            27 ->
                run {
                    val code = p1 as String
                    val stateFlow = (this.receiver as LoginViewModel).uiStateFlow
                    val bindState = (stateFlow.value as LoginUiState).weChatBind
                    if (bindState != null) {
                        val value = stateFlow.value as LoginUiState
                        // The bind code is filtered to digits, and the limit 6 goes to fh.q_2.S0.
                        // Nothing happens without a bind state.
                        val digits = code.filter(Char::isDigit)
                        stateFlow.l(
                            null,
                            value.copy(
                                weChatBind =
                                    bindState.copy(
                                        verificationCode = fh.q_2.S0(6, digits),
                                    ),
                            ),
                        )
                    }
                    Unit
                }

            // Unlike branch 26, the raw phone string goes to onPhoneChange without filtering here.
            28 ->
                run {
                    val phone = p1 as String
                    (this.receiver as LoginViewModel).onPhoneChange(phone)
                    Unit
                }

            else ->
                run {
                    val code = p1 as String
                    val stateFlow = (this.receiver as LoginViewModel).uiStateFlow
                    val value = stateFlow.value as LoginUiState
                    val digits = code.filter(Char::isDigit)
                    // The top-level verificationCode of LoginUiState is set here. The bind state's
                    // code is set in branch 27.
                    stateFlow.l(null, value.copy(verificationCode = fh.q_2.S0(6, digits)))
                    Unit
                }
        }
}
