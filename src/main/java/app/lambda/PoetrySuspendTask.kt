/*
 * Runs one of twenty-nine suspend task bodies, chosen by taskKind, as a single suspend function
 * value that can be handed to launch, async, coroutineScope or flow collection. The constructors
 * fill some of firstArg, secondArg and thirdArg. invoke reads taskKind, casts the receiver to the
 * type that branch needs, and runs a private method that reads the captured arguments back through
 * unchecked casts. Most view-model tasks follow one order: write a loading state, call a
 * repository or data source, then write either a success state or an error message into the same
 * uiState. Most tasks return Unit. Kinds 3 and 19 return loaded data, and kind 20 returns a
 * ChannelResult, so callers of those kinds use the return value.
 */
package app.lambda

import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.lifecycle.viewModelScope
import anthology.Anthology
import anthology.AnthologyViewModel
import card.CardClickAction
import daily.DailyUiState
import daily.DailyViewModel
import detail.AuthorUiState
import app.author.AuthorViewModel
import detail.PoemDetailSideTask
import detail.PoemDetailUiState
import detail.PoemDetailViewModel
import domain.PoemReadingItem
import domain.PoetryException
import domain.PurchaseCancelled
import app.poetry4.PurchaseFailed
import domain.PurchaseSucceeded
import domain.ReadingItem
import domain.SelectedCollection
import feed.FeedCard
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import model.DailyDate
import model.PoemRef
import profile.CollectionPoemsUiState
import profile.CollectionPoemsViewModel
import profile.PurchaseMessage
import app.ui3.PurchaseViewModel
import profile.ReadingListViewModel
import related.PoemRelatedSection
import related.PoemRelatedTask
import related.PoemRelatedViewModel
import related.ReaderRelatedSection
import related.ReaderRelatedTask
import related.ReaderRelatedViewModel
import search.MergedCollector
import search.SearchEntryPoint
import search.SearchViewModel
import storage.StorageTask
import util.toPoem
import util.toUiError

/**
 * One suspend block that runs one of several tasks, chosen by [taskKind],
 * with up to three captured arguments.
 */
class PoetrySuspendTask : suspend (Any?) -> Any? {
    /**
     * Fixed at construction. Values 0 through 28 pick a named branch. Any other value falls to the
     * else branch, which casts the receiver to o0.c0_2.
     */
    val taskKind: Int
    /**
     * Left null by the constructors that do not take it. A task that casts a missing argument to a
     * non-null type throws at that cast, so each kind must be built with a constructor that
     * supplies every argument it reads.
     */
    var firstArg: Any? = null
    var secondArg: Any? = null
    val thirdArg: Any?

    constructor(taskKind: Int, thirdArg: Any?) {
        this.taskKind = taskKind
        this.thirdArg = thirdArg
    }

    /**
     * Always builds kind 0, storing the three values that bringChildIntoView casts back.
     */
    constructor(node: a0.j_2, coordinates: c2.e1_2, boundsProvider: () -> Any?) {
        taskKind = 0
        firstArg = node
        secondArg = coordinates
        thirdArg = boundsProvider
    }

    /**
     * Leaves firstArg null, for kinds that read only secondArg and thirdArg.
     */
    constructor(secondArg: Any?, thirdArg: Any?, taskKind: Int) {
        this.taskKind = taskKind
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Supplies all three arguments, for kinds such as 11, 16, 21 and 27 that read firstArg.
     */
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, taskKind: Int) {
        this.taskKind = taskKind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * The receiver is cast only in branches that use it. Kinds that ignore it accept any value,
     * including null.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (taskKind) {
        0 -> bringChildIntoView()
        1 -> registerSource()
        2 -> searchPoems(receiver as String)
        3 -> loadPoemTitles()
        4 -> detectSelection(receiver as w1.y_2)
        5 -> sendApplyNotifications()
        6 -> loadPoemDetail()
        7 -> loadAuthor()
        8 -> loadDailyPoems()
        9 -> loadPoemRelated(receiver as CoroutineScope)
        10 -> loadReaderRelated(receiver as CoroutineScope)
        11 -> collectIntoState()
        12 -> detectGestures(receiver as w1.y_2)
        13 -> collectAnimation(receiver as CoroutineScope)
        14 -> loadCollectionPoems()
        15 -> purchase()
        16 -> updateCurrentPoemList()
        17 -> detectTaps(receiver as w1.y_2)
        18 -> scrollToNext()
        19 -> fetchPoemsRemote()
        20 -> collectAndWrapResult()
        21 -> awaitAndRelease()
        22 -> collectInteractions(receiver as CoroutineScope)
        23 -> collectInteractionsIntoList(receiver as CoroutineScope)
        24 -> emitProduced(receiver as CoroutineScope)
        25 -> invokeWithCollector(receiver as CoroutineScope)
        26 -> collectSnapshot(receiver as r0.e1_2)
        27 -> invokeAndCancelScope()
        28 -> collectSnapshotWithRef(receiver as CoroutineScope)
        else -> invokeWithTarget(receiver as o0.c0_2)
    }

    /**
     * Kind 0 returns at once when the bounds provider yields null or when responder.O0 accepts the
     * bounds with responder.Q. Otherwise it suspends until the queued request's continuation is
     * resumed or cancelled. It re-reads the bounds inside the suspend block. If they have become
     * null, it resumes immediately so the caller never waits on a request that was never queued.
     * Before queuing, it attaches r0.k1_2, built from the queue and this request, as the
     * cancellation handler.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun bringChildIntoView(): Any? {
        val node = firstArg as a0.j_2
        val responder = node.I
        val boundsProvider = a0.e_2(node, secondArg as c2.e1_2, thirdArg as () -> Any?)
        val bounds = boundsProvider.invoke() as j1.d_2?
        if (bounds != null && !responder.O0(bounds, responder.Q)) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val request = s.i_2(boundsProvider, continuation)
                val queue = responder.M
                val requests = queue.a
                val currentBounds = boundsProvider.invoke() as j1.d_2?
                if (currentBounds == null) {
                    continuation.resume(Unit)
                } else {
                    continuation.invokeOnCancellation(r0.k1_2(queue, 1, request) as (Throwable?) -> Unit)
                    // Queue the request after the newest one that already contains it, else at the front.
                    run insert@{
                        // Scans from the newest entry (index x - 1) down to 0. Entries whose
                        // provider now yields null are skipped.
                        for (index in requests.x - 1 downTo 0) {
                            val otherBounds = (requests.g[index] as s.i_2).a.invoke() as j1.d_2?
                            if (otherBounds != null) {
                                val intersection = currentBounds.d(otherBounds)
                                // An intersection equal to the new bounds means the older entry
                                // fully contains them. Example: new bounds (10,10,20,20) inside an
                                // entry (0,0,50,50) intersect to (10,10,20,20), so the new request
                                // goes right after that entry and the scan stops.
                                if (intersection == currentBounds) {
                                    requests.a(index + 1, request)
                                    return@insert
                                }
                                // Reached when the overlap equals neither rectangle, that is a
                                // partial or empty overlap. The request at that index is cancelled
                                // with this cause, and the scan moves on to older entries. An
                                // entry that lies inside the new bounds is left alone.
                                if (intersection != otherBounds) {
                                    val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                    for (ignored in requests.x - 1..index) {
                                        (requests.g[index] as s.i_2).b.cancel(cause)
                                    }
                                }
                            }
                        }
                        // Reached only when no remaining entry contains the new bounds.
                        requests.a(0, request)
                    }
                    // P0 is called only while R is false, so repeated requests do not call it
                    // again while R is set.
                    if (!responder.R) {
                        responder.P0()
                    }
                }
            }
        }
        return Unit
    }

    private suspend fun registerSource(): Any? {
        // Kind 1 passes the Uri and InputEvent to c on the a field of the a7.b_2 held in firstArg,
        // and returns Unit.
        val measurementManager = (firstArg as a7.b_2).a
        measurementManager.c(secondArg as Uri, thirdArg as InputEvent)
        return Unit
    }

    private suspend fun searchPoems(queryText: String): Any? {
        val viewModel = secondArg as SearchViewModel
        val uiState = viewModel.uiState
        // Trimming first means a whitespace-only query takes the empty path below and clears
        // results without calling the data source.
        val query = queryText.trim()
        if (query.isEmpty()) {
            uiState.value = uiState.value.copy(results = emptyList(), isLoading = false)
            return Unit
        }
        uiState.value = uiState.value.copy(isLoading = true)
        // Asks for at most 30 matches. Any failure becomes an empty list, so an error shows the
        // same as no matches, and isLoading is cleared on both paths.
        val result = runCatching {
            viewModel.dataSource.searchPoems(query, 30).map { it.toPoem() }
        }
        uiState.value = uiState.value.copy(results = result.getOrDefault(emptyList()), isLoading = false)
        return Unit
    }

    /**
     * Kind 3 resolves the data source through an entry point on the application context and loads
     * the given ids. A failed load yields an empty map instead of throwing. Each title is stored
     * under the id and its Locale.ROOT lowercase form, so id "AbC" answers to both "AbC" and
     * "abc". Blank titles are replaced with a fixed fallback string. The map is the task's result.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun loadPoemTitles(): Any? {
        val applicationContext = (secondArg as Context).applicationContext
        val dataSource = ac.g_2.u(applicationContext, SearchEntryPoint::class.java).poetryDataSource()
        val ids = thirdArg as List<String>
        val poems = runCatching { dataSource.getPoemsByIds(ids) }.getOrNull() ?: emptyList()
        val titles = HashMap<String, String>()
        for (dto in poems) {
            val poem = dto.toPoem()
            val id = poem.id
            var title = poem.title
            if (title.isBlank()) {
                title = "\u65e0\u9898"
            }
            titles[id] = title
            titles[id.lowercase(Locale.ROOT)] = title
        }
        return titles
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun detectSelection(scope: w1.y_2): Any? {
        val block = d0.q0_2(scope, secondArg as d0.o1_2, thirdArg as h0.h0_2, null)
        coroutineScope(block as suspend CoroutineScope.() -> Any?)
        return Unit
    }

    private suspend fun sendApplyNotifications(): Any? {
        val channel = thirdArg as ReceiveChannel<*>
        // Processes each received element until the channel is closed. consumeEach cancels the
        // channel if this loop fails.
        channel.consumeEach {
            d2.u1_2.b.set(false)
            var hasChanges = false
            // The check runs under the b1.r_2.b lock, but b1.r_2.a() is called after the lock is
            // released, and only when the check found changes.
            synchronized(b1.r_2.b) {
                val modified = (b1.r_2.i.get() as b1.d_2).h
                if (modified != null && modified.h()) {
                    hasChanges = true
                }
            }
            if (hasChanges) {
                b1.r_2.a()
            }
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadPoemDetail(): Any? {
        val viewModel = secondArg as PoemDetailViewModel
        // The previous poem, flag and error are dropped as soon as loading starts.
        viewModel.uiState.value = PoemDetailUiState(isLoading = true)
        // Favorites are read once with first(). A failure gives an empty set, so the poem shows as
        // not favorite and loading is not blocked.
        val favoriteIds = runCatching { viewModel.favoriteStore.favoriteIds.first() as Set<String> }
            .getOrDefault(emptySet())
        val result = viewModel.poemRepository.getPoem(thirdArg as String)
        result.onSuccess { poem ->
            val isFavorite = favoriteIds.contains(poem.id) || favoriteIds.contains(poem.id.lowercase(Locale.ROOT))
            viewModel.uiState.value = PoemDetailUiState(isLoading = false, poem = poem, isFavorite = isFavorite)
            // These side tasks run in viewModelScope, so they outlive this task. The success state
            // is written before they start.
            viewModel.viewModelScope.launch(block = PoemDetailSideTask(viewModel, poem, 0))
            val author = poem.author?.takeUnless { it.isBlank() }
            // The author task starts only for a non-null, non-blank author name.
            if (author != null) {
                val authorTask = androidx.lifecycle.f0_2(viewModel, author, poem, null, 5)
                viewModel.viewModelScope.launch(block = authorTask as suspend CoroutineScope.() -> Unit)
            }
            viewModel.viewModelScope.launch(block = PoemDetailSideTask(viewModel, poem, 1))
        }
        result.exceptionOrNull()?.let { error ->
            viewModel.uiState.value = PoemDetailUiState(isLoading = false, errorMessage = error.toUiError().userMessage())
        }
        return Unit
    }

    /**
     * Kind 7 requests the detail and the poem list one after the other. A failed poem list becomes
     * an empty list without an error. The screen state follows the detail result alone, so an
     * error message appears only when the detail fails.
     */
    private suspend fun loadAuthor(): Any? {
        val authorName = thirdArg as String
        val viewModel = secondArg as AuthorViewModel
        viewModel.uiState.value = AuthorUiState(isLoading = true)
        val detail = viewModel.poemRepository.getAuthorDetail(authorName)
        val poemsResult = viewModel.poemRepository.getAuthorPoems(authorName)
        val poems = poemsResult.getOrDefault(emptyList())
        detail.onSuccess { (author, poem) ->
            viewModel.uiState.value = AuthorUiState(isLoading = false, author = author, poem = poem, poems = poems)
        }
        detail.exceptionOrNull()?.let { error ->
            viewModel.uiState.value = AuthorUiState(isLoading = false, errorMessage = error.toUiError().userMessage())
        }
        return Unit
    }

    private suspend fun loadDailyPoems(): Any? {
        val viewModel = secondArg as DailyViewModel
        val uiState = viewModel.uiState
        // The requested date is kept in both the success state and the error state, so the screen
        // shows which day failed.
        val date = thirdArg as DailyDate
        val result = runCatching { viewModel.repository.getDailyPoems(date) }
        result.onSuccess { poems ->
            uiState.value = DailyUiState(date = date, isLoading = false, poems = poems)
        }
        result.exceptionOrNull()?.let { error ->
            val message = (error as? PoetryException)?.displayMessage
                ?: "\u6682\u65f6\u62ff\u4e0d\u5230\u5f80\u65e5\u8bd7\u62a5\u3002"
            uiState.value = DailyUiState(date = date, isLoading = false, errorMessage = message)
        }
        return Unit
    }

    private suspend fun loadPoemRelated(scope: CoroutineScope): Any? {
        val viewModel = secondArg as PoemRelatedViewModel
        val uiState = viewModel.uiState
        // copy replaces only the related section and leaves the rest of the state as it was.
        uiState.value = uiState.value.copy(related = PoemRelatedSection(isLoading = true))
        val poem = thirdArg as PoemRef
        val result = runCatching {
            // Both lookups are started before either is awaited, so they run at the same time in
            // the receiver scope. The awaits then read the author result first.
            val authorPoems = scope.async(block = PoemRelatedTask(viewModel, poem, 0))
            val similarPoems = scope.async(block = PoemRelatedTask(viewModel, poem, 1))
            Pair(authorPoems.await(), similarPoems.await())
        }
        result.onSuccess { (authorPoems, similarPoems) ->
            uiState.value = uiState.value.copy(
                related = PoemRelatedSection(isLoading = false, authorPoems = authorPoems, similarPoems = similarPoems)
            )
        }
        result.exceptionOrNull()?.let { error ->
            val message = "\u52a0\u8f7d\u76f8\u5173\u8bd7\u8bcd\u5931\u8d25\uff1a" +
                (error.localizedMessage ?: "\u672a\u77e5\u9519\u8bef")
            uiState.value = uiState.value.copy(related = PoemRelatedSection(isLoading = false, errorMessage = message))
        }
        return Unit
    }

    /**
     * Kind 10 follows the same steps as kind 9, using ReaderRelatedViewModel, ReaderRelatedTask
     * and ReaderRelatedSection.
     */
    private suspend fun loadReaderRelated(scope: CoroutineScope): Any? {
        val viewModel = secondArg as ReaderRelatedViewModel
        val uiState = viewModel.uiState
        uiState.value = uiState.value.copy(related = ReaderRelatedSection(isLoading = true))
        val poem = thirdArg as PoemRef
        val result = runCatching {
            val authorPoems = scope.async(block = ReaderRelatedTask(viewModel, poem, 0))
            val similarPoems = scope.async(block = ReaderRelatedTask(viewModel, poem, 1))
            Pair(authorPoems.await(), similarPoems.await())
        }
        result.onSuccess { (authorPoems, similarPoems) ->
            uiState.value = uiState.value.copy(
                related = ReaderRelatedSection(isLoading = false, authorPoems = authorPoems, similarPoems = similarPoems)
            )
        }
        result.exceptionOrNull()?.let { error ->
            val message = "\u52a0\u8f7d\u76f8\u5173\u8bd7\u8bcd\u5931\u8d25\uff1a" +
                (error.localizedMessage ?: "\u672a\u77e5\u9519\u8bef")
            uiState.value = uiState.value.copy(related = ReaderRelatedSection(isLoading = false, errorMessage = message))
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun collectIntoState(): Any? {
        val producer = thirdArg as r0.e1_2
        val flow = secondArg as Flow<Any?>
        val context = firstArg as CoroutineContext
        // With no extra context, the flow is collected directly in the caller's context. Any other
        // context runs the collection through withContext in that context.
        if (context == EmptyCoroutineContext) {
            flow.collect(g4.a_2(producer, 0))
        } else {
            withContext(context, g4.b_2(flow, producer, null, 0) as suspend CoroutineScope.() -> Any?)
        }
        return Unit
    }

    private suspend fun detectGestures(scope: w1.y_2): Any? {
        // Kind 12 takes O from c2.f_2.v(scope) to build the b1.b0_2 passed into the gesture block,
        // then hands the block to l0.j_2.n with the receiver.
        val viewConfiguration = c2.f_2.v(scope).O
        val tracker = b1.b0_2(viewConfiguration)
        val gestureBlock = e0.a_2(secondArg as u7.k_2, tracker, thirdArg as d0.o1_2, null)
        l0.j_2.n(scope, gestureBlock)
        return Unit
    }

    private suspend fun collectAnimation(scope: CoroutineScope): Any? {
        val state = secondArg as r0.b2_2
        // Kind 13 builds a flow with r0.d_2.U from h0.y_2 over the state. Each emitted value goes
        // to d0.e1_2 with the animatable and receiver, and this task returns only when that flow
        // ends.
        val changes = r0.d_2.U(h0.y_2(state, 1))
        val animatable = thirdArg as p.c_2
        changes.collect(d0.e1_2(animatable, 1, scope))
        return Unit
    }

    private suspend fun loadCollectionPoems(): Any? {
        val viewModel = thirdArg as CollectionPoemsViewModel
        val repository = viewModel.repository
        val uiState = viewModel.uiState
        val collectionId = (viewModel.selectionManager.selection.state.value as? SelectedCollection)?.id
        // Without a selected collection, hasCollection is false and no repository call is made.
        if (collectionId == null) {
            uiState.value = CollectionPoemsUiState(errorMessage = null, hasCollection = false)
            return Unit
        }
        // Passes the current poems by position so the old list stays visible while the new one
        // loads.
        uiState.value = CollectionPoemsUiState(null, uiState.value.poems, true, true)
        val detailResult = repository.getCollection(collectionId)
        // Loading takes two steps: the collection detail, then its poems. A failure at either step
        // shows the error with hasCollection still true and without poems.
        detailResult.onSuccess { detail ->
            val poemsResult = repository.getPoems(detail.poemIds)
            poemsResult.onSuccess { poems ->
                uiState.value = CollectionPoemsUiState(errorMessage = null, poems = poems, hasCollection = true)
            }
            poemsResult.exceptionOrNull()?.let { error ->
                uiState.value = CollectionPoemsUiState(errorMessage = error.toUiError().userMessage(), hasCollection = true)
            }
        }
        detailResult.exceptionOrNull()?.let { error ->
            uiState.value = CollectionPoemsUiState(errorMessage = error.toUiError().userMessage(), hasCollection = true)
        }
        return Unit
    }

    private suspend fun purchase(): Any? {
        val productId = thirdArg as String
        val viewModel = secondArg as PurchaseViewModel
        val purchasingProductId = viewModel.purchasingProductId
        // Marks this product as in progress. Any thrown error becomes PurchaseFailed, so the mark
        // is cleared on every path that returns.
        purchasingProductId.value = productId
        val outcome = runCatching { viewModel.billing.purchase(productId) }
            .getOrElse { error -> PurchaseFailed(error.message ?: "\u8d2d\u4e70\u5931\u8d25") }
        purchasingProductId.value = null
        val message = when (outcome) {
            PurchaseSucceeded -> "\u8d2d\u4e70\u6210\u529f"
            PurchaseCancelled -> "\u5df2\u53d6\u6d88\u652f\u4ed8"
            is PurchaseFailed -> outcome.message
        }
        // The outcome is sent with tryEmit, which does not suspend.
        viewModel.messages.tryEmit(PurchaseMessage(message))
        return Unit
    }

    private suspend fun updateCurrentPoemList(): Any? {
        val viewModel = firstArg as ReadingListViewModel
        val uiState = viewModel.uiState
        val localDataSource = viewModel.localDataSource
        val ids = listOf(secondArg as String)
        if (!ids.isEmpty()) {
            // StorageTask(12, ids) is run against the local database through l0.a_2.k before the
            // in-memory list is changed.
            l0.a_2.k(localDataSource.database(), StorageTask(12, ids))
        }
        val current = uiState.value
        val target = thirdArg as ReadingItem
        val items = uiState.value.items.map { item ->
            if (item.id == (target as PoemReadingItem).id && item is PoemReadingItem) {
                PoemReadingItem.markRead(item)
            } else {
                item
            }
        }
        val pendingCount = uiState.value.pendingCount - 1
        // The count cannot go below zero. A pendingCount of 0 gives -1, which is stored as 0.
        uiState.value = current.copy(items = items, pendingCount = pendingCount.coerceAtLeast(0))
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun detectTaps(scope: w1.y_2): Any? {
        val onClick = secondArg as (Any?) -> Any?
        val card = thirdArg as FeedCard
        // Kind 17 passes the receiver and a CardClickAction, wrapping the click callback and the
        // card, to s.y1_2.d.
        s.y1_2.d(scope, null, CardClickAction(onClick, 6, card), 7)
        return Unit
    }

    private suspend fun scrollToNext(): Any? {
        // A null index ends the task without scrolling.
        val index = secondArg as Int? ?: return Unit
        val listState = thirdArg as w.p_2
        // The list scrolls to the next item. Index 4 gives target 5.
        val targetIndex = index + 1
        // Scroll failures are ignored.
        runCatching { w.p_2.f(listState, targetIndex) }
        return Unit
    }

    private suspend fun fetchPoemsRemote(): Any? {
        val viewModel = secondArg as AnthologyViewModel
        val anthology = thirdArg as Anthology
        return runCatching {
            // Passes the anthology's poem ids with the fixed arguments null, 0 and 30. The mapped
            // list is the task's result, and a failure returns an empty list.
            viewModel.dataSource.getPoems(anthology.poemIds, null, 0, 30).map { it.toPoem() }
        }.getOrDefault(emptyList())
    }

    @OptIn(InternalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    private suspend fun collectAndWrapResult(): Any? {
        val channel = secondArg as SendChannel<Any?>
        val element = thirdArg
        // Kind 20 wraps the send outcome instead of throwing. A failed send gives a closed
        // ChannelResult carrying the cause. A completed send gives success(Unit).
        val result = runCatching { channel.send(element) }
        return if (result.isFailure) {
            ChannelResult.closed<Unit>(result.exceptionOrNull())
        } else {
            ChannelResult.success(Unit)
        }
    }

    private suspend fun awaitAndRelease(): Any? {
        val token = thirdArg as u.k_2
        val owner = secondArg as m0.c_2
        val pending = owner.S
        // The finally block calls pending.g(token) and c2.f_2.n(owner) even when a() throws or the
        // coroutine is cancelled.
        try {
            (firstArg as m0.j_2).a()
        } finally {
            pending.g(token)
            c2.f_2.n(owner)
        }
        return Unit
    }

    private suspend fun collectInteractions(scope: CoroutineScope): Any? {
        val interactions = (secondArg as u.i_2).a
        // Kind 22 collects the a flow of the u.i_2 with d0.e1_2 in mode 2, passing the m0.a_2 and
        // the receiver. It runs until that flow ends.
        interactions.collect(d0.e1_2(thirdArg as m0.a_2, 2, scope))
    }

    private suspend fun collectInteractionsIntoList(scope: CoroutineScope): Any? {
        // A new list is made on each invocation and shared only with the collector below.
        val collected = ArrayList<Any?>()
        val interactions = (secondArg as u.i_2).a
        interactions.collect(MergedCollector(collected, scope, thirdArg as n0.a4_2, 3))
    }

    @OptIn(InternalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    private suspend fun emitProduced(scope: CoroutineScope): Any? {
        val collector = secondArg as FlowCollector<Any?>
        // produceImpl starts a producer in the receiver scope. emitAll then sends each element to
        // the collector until the channel closes.
        val channel = (thirdArg as ChannelFlow<Any?>).produceImpl(scope)
        collector.emitAll(channel)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun invokeWithCollector(scope: CoroutineScope): Any? {
        val block = secondArg as suspend (Any?, Any?) -> Any?
        val collector = thirdArg as FlowCollector<Any?>
        // The receiver scope is passed as the block's first argument and the collector as its
        // second.
        block.invoke(scope, collector)
        return Unit
    }

    private suspend fun collectSnapshot(producer: r0.e1_2): Any? {
        val transition = secondArg as p.n1_2
        // Kind 26 collects the r0.d_2.U flow made from o.q_2 over the transition, passing the
        // receiver producer, the transition and the r0.t0_2 to MergedCollector.
        val changes = r0.d_2.U(o.q_2(transition, 0))
        changes.collect(MergedCollector(producer, transition, thirdArg as r0.t0_2))
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun invokeAndCancelScope(): Any? {
        val block = firstArg as suspend (Any?) -> Any?
        block.invoke(secondArg)
        (thirdArg as CoroutineScope).cancel(o0.f_2())
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun collectSnapshotWithRef(scope: CoroutineScope): Any? {
        // A new holder is made on each invocation and passed to the collector with the receiver
        // and the callback.
        val previous = kotlin.jvm.internal.y_2()
        val changes = r0.d_2.U(secondArg as () -> Any?)
        changes.collect(MergedCollector(previous, scope, thirdArg as suspend (Any?) -> Any?, 6))
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun invokeWithTarget(scope: o0.c0_2): Any? {
        val block = secondArg as suspend (Any?, Any?) -> Any?
        val target = (thirdArg as o0.p_2).n
        block.invoke(target, scope)
        return Unit
    }
}
