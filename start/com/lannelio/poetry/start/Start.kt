package com.lannelio.poetry.start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.unit.toSize
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lannelio.poetry.MainActivity
import java.io.File
import java.io.FileOutputStream
import stub.StubServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import android.os.Looper

/**
 * The program's start under Robolectric (see README): opens MainActivity as a user opens the app,
 * with an optional deep link (-Dstart.link), then runs the steps of -Dstart.steps, separated by
 * ";": `tap:TEXT` (a text or an icon's label), `type:FIELD=TEXT` (FIELD is the text the field shows), `back`, `wait:MS`,
 * `code:PHONE` (types the last SMS code the backend stand-in sent to PHONE into the last field),
 * `link:LINK` (the user opens a deep link: the app opens it anew, in the same run), `photo:PATH`
 * (the photo picker the app opened answers with the file PATH).
 * The backends are the local stand-in (stubs/server), and WeChat is its stand-in. The app's data
 * (settings, session) is kept in target/start-data from one start to the next, as on a phone, and
 * the backend stand-in's (its accounts, sessions, rows, uploads, orders, wishes) in
 * target/start-backend; -Dstart.fresh=true starts both anew. After the launch and each step it prints the text
 * on the screen and, where the machine can draw, saves target/start-N.png: [0] is the first frame
 * (the splash screen), [1] the app once started, then one per step.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun run() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The app's data dir is copied in from here before launch and back out after the run, so
        // it lasts from start to start.
        val kept = File("target/start-data")
        // The backend's side (accounts, sessions, rows, uploads, orders, wishes) is kept beside it.
        val backend = File("target/start-backend")
        // With start.fresh both kept trees go, so the app starts as a first install against an
        // empty backend.
        if (System.getProperty("start.fresh") == "true") { kept.deleteRecursively(); backend.deleteRecursively() }
        val server = StubServer(stateDir = backend)
        System.setProperty("poetry.backend", server.start())
        System.setProperty("poetry.wechat", "standin")
        // Kept files overwrite the install's before MainActivity starts, so settings and session
        // are read from them.
        if (kept.isDirectory) kept.copyRecursively(File(context.applicationInfo.dataDir), overwrite = true)
        val link = System.getProperty("start.link").orEmpty()
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        // Without a link this is a plain launch; with one, an ACTION_VIEW like a tapped deep link.
        if (link.isNotBlank()) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        // The first frame (the splash screen) is shown before the app is let run.
        compose.mainClock.autoAdvance = false
        var scenario = ActivityScenario.launch<MainActivity>(intent)
        // No settling here: waiting for idle would run the held clock past the splash.
        show(scenario, 0, "launch" + if (link.isNotBlank()) " $link" else "", settle = false)
        compose.mainClock.autoAdvance = true
        show(scenario, 1, "started")
        // Empty steps from stray or trailing ";" are dropped, e.g. "tap:搜索; ;back;" gives two
        // steps.
        val steps = System.getProperty("start.steps").orEmpty().split(";").map { it.trim() }.filter { it.isNotEmpty() }
        steps.forEachIndexed { index, step ->
            val (verb, argument) = step.split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "tap" -> (hasText(argument) or hasContentDescription(argument)).let { target ->
                    // A lazy list's item not yet composed is first scrolled into the list.
                    if (compose.onAllNodes(target, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()) runCatching {
                        // A failed scroll is ignored here; the lookup below then fails if the
                        // target is still absent.
                        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(target)
                    }
                    scrollIntoView(target)
                    // The unmerged tree is searched, so an icon's label inside a button matches
                    // too.
                    compose.onAllNodes(target, useUnmergedTree = true)[0].performClick()
                }
                "type" -> {
                    // Only the first "=" splits, so TEXT may hold "="; with none, empty text is
                    // typed.
                    val (field, text) = argument.split("=", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                    // FIELD matches any part of a field's text, e.g. its hint.
                    compose.onAllNodes(hasSetTextAction() and hasText(field, substring = true))[0].performTextInput(text)
                }
                // The picker the last tap opened answers, as a phone's does, with a content URI;
                // its content is the file at [argument].
                "photo" -> scenario.onActivity { activity ->
                    val file = File(argument).absoluteFile
                    val uri = Uri.parse("content://start.photos/${file.name}")
                    shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
                    // Null, and the step fails, if no activity was started for a result.
                    val picker = shadowOf(activity).nextStartedActivityForResult
                    shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().setData(uri))
                }
                "back" -> scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                "wait" -> (argument.toLongOrNull() ?: 1000L).let { millis ->
                    compose.mainClock.advanceTimeBy(millis)
                    // The app's own delays (view models on the main looper) see the time pass too,
                    // and the backend's answers, which come in real time, are taken in as they come.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
                    // Then wall time passes too, idling the looper every 50 ms: "wait:2000" takes
                    // about 2 s more.
                    val end = System.currentTimeMillis() + millis
                    while (System.currentTimeMillis() < end) {
                        Thread.sleep(50)
                        shadowOf(Looper.getMainLooper()).idle()
                    }
                }
                "code" -> compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(
                    server.lastCode(argument.filter { it.isDigit() }.let { if (it.length == 11) "86$it" else it }).orEmpty()
                )
                "link" -> {
                    // The old activity is closed and its teardown run before the link opens a new
                    // one.
                    scenario.close()
                    shadowOf(Looper.getMainLooper()).idle()
                    scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse(argument)))
                }
                else -> println("unknown step: $step")
            }
            // Step snapshots are numbered from 2, since 0 and 1 are the launch frames.
            show(scenario, index + 2, step)
        }
        scenario.close()
        shadowOf(Looper.getMainLooper()).idle()
        // The old copy is removed first, so files the app deleted don't come back next start.
        kept.deleteRecursively()
        File(context.applicationInfo.dataDir).copyRecursively(kept, overwrite = true)
        server.stop()
    }

    /**
     * Counts of what was already printed, so each snapshot lists only what is new since the one
     * before.
     */
    private var toasts = 0
    private var printedIntent: Intent? = null
    private var printedSaves = 0

    private fun show(scenario: ActivityScenario<MainActivity>, index: Int, step: String, settle: Boolean = true) {
        if (settle) {
            compose.waitForIdle()
            // Gives animations and the app's short delays 1.5 s of virtual time per snapshot.
            compose.mainClock.advanceTimeBy(1500)
            compose.waitForIdle()
        }
        val lines = mutableListOf<String>()
        // Every window's root: the activity's, then any dialog or bottom sheet above it.
        runCatching { compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { collect(it, lines) } }
            .onFailure { lines += "(no screen: ${it.message})" }
        // A toast shown since the step before, which no window's tree holds.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount()
            lines += "<toast: ${ShadowToast.getTextOfLatestToast()}>"
        }
        // The intent the app sent since the step before (a chooser shows the one it carries).
        scenario.onActivity { activity ->
            val sent = shadowOf(activity).peekNextStartedActivity()
            // Peeking leaves the intent queued, so it is seen again later; the identity check
            // prints it once.
            if (sent != null && sent !== printedIntent) {
                printedIntent = sent
                // A chooser carries the intent it offers in EXTRA_INTENT; any other intent is
                // shown itself.
                val shown = sent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: sent
                lines += "<intent: ${sent.action} ${shown.action} ${shown.type.orEmpty()} ${shown.getStringExtra(Intent.EXTRA_TEXT).orEmpty()} ${shown.extras?.get(Intent.EXTRA_STREAM) ?: ""} ${shown.dataString.orEmpty()}>"
            }
            // What the app kept in MediaStore (or another provider) since the step before.
            val saves = shadowOf(activity.contentResolver).insertStatements
            saves.drop(printedSaves).forEach { lines += "<saved: ${it.uri} ${it.contentValues}>" }
            printedSaves = saves.size
        }
        println("=== [$index] $step")
        lines.forEach { println("  $it") }
        scenario.onActivity { activity ->
            runCatching {
                val view = activity.window.decorView
                // At least 1×1, since createBitmap throws on a zero size, as before the first
                // layout.
                val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                // Drawn in every mode but saved only under native graphics.
                if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
                    val file = File("target/start-$index.png")
                    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("  (screenshot ${file.absolutePath})")
                }
            }
        }
    }

    /** Scrolls each list around the first node [target] matches, outermost first, until it shows in all of them. */
    private fun scrollIntoView(target: SemanticsMatcher) {
        val node = compose.onAllNodes(target, useUnmergedTree = true)[0].fetchSemanticsNode()
        // Scrollable ancestors, innermost first; walked in reverse so an outer list brings the
        // inner one into view first.
        val lists = generateSequence(node.parent) { it.parent }.filter { SemanticsActions.ScrollBy in it.config }.map { it.id }.toList()
        for (id in lists.asReversed()) {
            val list = compose.onNode(SemanticsMatcher("node $id") { it.id == id }, useUnmergedTree = true)
            val view = list.fetchSemanticsNode().boundsInRoot
            // Measured anew each pass, since scrolling an outer list moves the target.
            val bounds = compose.onAllNodes(target, useUnmergedTree = true)[0].fetchSemanticsNode().let { Rect(it.positionInRoot, it.size.toSize()) }
            // Scroll needed on one axis: negative if the target starts before the view, else
            // enough for its end, but never pushing its start out. E.g. target 900–1100 in view
            // 0–1000: min(100, 900) = 100.
            fun delta(start: Float, end: Float, viewStart: Float, viewEnd: Float) =
                if (start < viewStart) start - viewStart else if (end > viewEnd) minOf(end - viewEnd, start - viewStart) else 0f
            val dx = delta(bounds.left, bounds.right, view.left, view.right)
            val dy = delta(bounds.top, bounds.bottom, view.top, view.bottom)
            if (dx != 0f || dy != 0f) list.performSemanticsAction(SemanticsActions.ScrollBy) { it(dx, dy) }
            compose.waitForIdle()
        }
    }

    private fun collect(node: SemanticsNode, lines: MutableList<String>) {
        // Text in tree order, edit fields in [], labels in (), e.g. a search field holding 李
        // prints as [李].
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { lines += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { lines += "[${it.text}]" }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { lines += "($it)" }
        node.children.forEach { collect(it, lines) }
    }
}
