/*
 * Plays the host and the user in Compose UI tests. launch starts the manifest's launcher and then
 * the activity the launcher hands off to, and remembers that activity as host for any linking
 * pages. runUntil is the loop every other step waits in: it moves the main looper's clock, runs
 * the SDK's web activity through LinkBrowser whenever the app has started one, and polls a
 * condition. click, toggle and type find Compose semantics nodes in the activity's window and in
 * any window above it, then invoke their actions directly. routes and settled read the
 * NavControllers that are reached by reflection from the back-press dispatcher.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.State
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.gallerio.LinkBrowser
import com.gallerio.internal.LinkWebActivity
import java.io.File
import java.lang.reflect.Modifier
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * The host's part of a start after the process start (HostProcess), for the launcher and the start
 * tests: the launcher activity from the manifest, the main looper, what shows. The app's own classes
 * are made by the app's wiring.
 */
class AppHost(private val app: App) {
    // frames come as the clock moves on, as on a device: with the clock held, an animation never ends
    init { ShadowChoreographer.setPaused(true) }

    /**
     * Starts the manifest's launcher activity (the splash) with [intent]'s data and extras, and then
     * the activity it starts (MainActivity).
     */
    fun launch(intent: Intent = Intent()): ActivityController<ComponentActivity> {
        // The launch intent names the launcher activity explicitly; only its data and extras come
        // from the caller's intent.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        launcher.data = intent.data
        intent.extras?.let { launcher.putExtras(it) }
        val splash = Robolectric.buildActivity(activityClass(launcher), launcher).setup()
        // The splash must start its successor within ten seconds, or the !! fails the launch.
        val next = runUntil(10_000) { shadowOf(splash.get()).nextStartedActivity }!!
        // The splash is destroyed before the next activity is built, as it finishes on a device.
        splash.destroy()
        // launched becomes the host activity that runLinkPages hands to LinkBrowser.
        return Robolectric.buildActivity(activityClass(next), next).setup().also { launched = it.get() }
    }

    private var launched: ComponentActivity? = null

    /**
     * The system's part for the linking SDK's pages: the LinkWebActivity the app started runs, and the
     * host's browser (LinkBrowser) answers each page it opens from the sign-in stand-in and sends the
     * page's redirect back to the app, until the SDK's activity ends.
     */
    private fun runLinkPages() {
        // This is only a peek; browse takes the started intent from the host activity itself.
        val started = shadowOf(app).peekNextStartedActivity() ?: return
        // Any other started activity is left alone, while a LinkWebActivity is run to its end
        // before the loop goes on.
        if (started.component?.className == LinkWebActivity::class.java.name) LinkBrowser(app) { launched!! }.browse()
    }

    /** Runs the main looper (the app's other threads run on their own) until [value] gives something. */
    fun <T> runUntil(millis: Long, value: () -> T?): T? {
        // The deadline is in real time, while each round moves the looper's clock 20 ms and sleeps
        // 20 ms, so a 1 000 ms call makes about 25 rounds. value is checked before the deadline,
        // so it is polled at least once, and a value that always returns null simply waits out the
        // whole time.
        val end = System.currentTimeMillis() + millis
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            runLinkPages()
            value()?.let { return it }
            if (System.currentTimeMillis() > end) return null
            Thread.sleep(20)
        }
    }

    /** The routes showing: one per navigation host, outermost first. */
    fun routes(activity: ComponentActivity): List<String> = controllers(activity).mapNotNull { it.currentDestination?.route }

    /** Whether every navigation host shows one screen (no transition between two going on). */
    fun settled(activity: ComponentActivity) =
        controllers(activity).all { controller -> controller.visibleEntries.value.count { it.destination !is NavGraph } <= 1 }

    /**
     * Reads the dispatcher's private callback list by its field name. Each callback is searched at
     * most six levels deep, and callbacks that hold no controller are dropped.
     */
    private fun controllers(activity: ComponentActivity): List<NavController> {
        // each NavHost hands the activity's back dispatcher a back handler that holds its controller
        val callbacks = OnBackPressedDispatcher::class.java.getDeclaredField("onBackPressedCallbacks")
            .apply { isAccessible = true }.get(activity.onBackPressedDispatcher) as Collection<*>
        return callbacks.mapNotNull { callback -> findController(callback, 6) }
    }

    /**
     * A depth-first search through an object's fields. It returns a NavController when it finds
     * one, looks through a Compose State to its value, and stops at null, at depth 0 or at any
     * java.* class, so strings and JDK collections are never entered.
     */
    private fun findController(value: Any?, depth: Int): NavController? = when {
        value is NavController -> value
        // Unwrapping a State costs a level. For example, a callback searched at depth 6 whose
        // field holds a State gives depth 5, and that State's value, the controller, is reached at
        // depth 4.
        value is State<*> -> findController(value.value, depth - 1)
        value == null || depth == 0 || value.javaClass.name.startsWith("java.") -> null
        else -> generateSequence(value.javaClass as Class<*>) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !it.type.isPrimitive && it.trySetAccessible() }
            .firstNotNullOfOrNull { findController(it.get(value), depth - 1) }
    }

    /**
     * What follows a tap: the app's other threads (a view model's state store) get their time before
     * each frame, as on a device, where the next frame is a vsync away.
     */
    private fun afterTap() = repeat(5) {
        // Five steps of a 20 ms real sleep followed by 20 ms of looper time, about 100 ms on each
        // clock, so other threads' results are in before each frame runs.
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    /** Clicks the node showing [text] (or described so) once it shows, as a tap on it does, and runs the main looper after it. */
    fun click(activity: ComponentActivity, text: String) {
        // Waits up to 5 s for a node that is tappable and shows the text, then calls its OnClick
        // action directly instead of sending touch events; if none shows, error ends the test.
        val node = runUntil(5_000) { node(activity, text) { tappable(activity, it) } } ?: error("nothing tappable shows $text")
        node.config[SemanticsActions.OnClick].action!!()
        afterTap()
    }

    /** Taps the switch that follows the node showing [text] (the switch of its row), and runs the main looper after it. */
    fun toggle(activity: ComponentActivity, text: String) {
        // Among the nodes in traversal order, takes the first node with a toggleable state that
        // comes after the first node showing the text.
        val node = runUntil(5_000) {
            nodes(activity).toList().let { nodes -> nodes.drop(nodes.indexOfFirst { it.shows(text) } + 1) }
                .firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        } ?: error("no switch follows $text")
        node.config[SemanticsActions.OnClick].action!!()
        afterTap()
    }

    /** Types [text] into the [index]th text field showing (in any window), and runs the main looper after it. */
    fun type(activity: ComponentActivity, index: Int, text: String) {
        // Text fields are the nodes with a SetText action, counted in traversal order across
        // windows; elementAtOrNull keeps the poll going until that index exists.
        val field = runUntil(5_000) { nodes(activity).filter { SemanticsActions.SetText in it.config }.elementAtOrNull(index) }
            ?: error("no text field $index")
        // SetText replaces the field's whole content.
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        afterTap()
    }

    /** What the [index]th text field showing (in any window) holds. */
    fun field(activity: ComponentActivity, index: Int): String =
        nodes(activity).filter { SemanticsActions.SetText in it.config }.elementAt(index).config[SemanticsProperties.EditableText].text

    /** Whether a node showing [text] can be tapped now. */
    fun enabled(activity: ComponentActivity, text: String) = node(activity, text) { tappable(activity, it) } != null

    /** A node a user can tap (scrolling to it): clickable, not disabled, not beside the screen (a pager's other pages). */
    private fun tappable(activity: ComponentActivity, node: SemanticsNode) =
        SemanticsActions.OnClick in node.config && SemanticsProperties.Disabled !in node.config &&
            node.boundsInWindow.center.x in 0f..activity.window.decorView.width.toFloat()

    /** Whether a node shows [text] (or is described so) now. */
    fun shows(activity: ComponentActivity, text: String) = node(activity, text) != null

    // the activity's window and the windows over it (dialogs)
    private fun nodes(activity: ComponentActivity) =
        generateSequence(listOf(activity.window.decorView) + (windowRoots() - activity.window.decorView)) { views ->
            views.filterIsInstance<ViewGroup>().flatMap { group -> (0 until group.childCount).map(group::getChildAt) }
                .takeIf { it.isNotEmpty() }
        }.flatten().filterIsInstance<ViewRootForTest>()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /**
     * The first node in traversal order that passes also and shows the text; by default, also
     * accepts every node.
     */
    private fun node(activity: ComponentActivity, text: String, also: (SemanticsNode) -> Boolean = { true }) =
        nodes(activity).firstOrNull { also(it) && it.shows(text) }

    /**
     * The text must equal a whole text entry exactly, and the content description must match a
     * whole description entry, not just part of one.
     */
    private fun SemanticsNode.shows(text: String) =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            text in config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /**
     * WindowManagerGlobal's private view list holds the root view of every added window. It is
     * copied, so windows added or removed later don't change what the caller walks.
     */
    private fun windowRoots(): List<View> {
        val windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val roots = windows.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(windows) as List<View>
        return roots.toList()
    }

    /** Draws the activity's window into [file] (PNG; needs Robolectric's native graphics). */
    fun screenshot(activity: ComponentActivity, file: File) {
        // Draws the decor view at its laid-out size, so the window must already be laid out,
        // because createBitmap rejects a zero width or height.
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument has no effect on it.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * The intent must name its component explicitly, or the !! throws.
     */
    @Suppress("UNCHECKED_CAST")
    private fun activityClass(intent: Intent): Class<ComponentActivity> =
        Class.forName(intent.component!!.className) as Class<ComponentActivity>
}
