/*
 * Holds many unrelated one-argument callbacks in one class, choosing the body by kind and casting
 * both p1 and captured to the types that body expects. A wrong type for either throws
 * ClassCastException at the cast. Kinds 0 to 28 each have their own body, and any other kind runs
 * the click body at the end. The bodies cover saving state values, recording snapshot reads,
 * collecting alignment lines, clamping scroll, dropping input requests, setting up graphics
 * layers, formatting type projections and caching border drawing. Only the border body keeps state
 * between calls, in border.cache.
 */
package app.dispatch

import android.graphics.Bitmap
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.CancellationSignal
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import animation.AnimatedValue
import animation.ColorComponents
import cache.CacheScope
import callbacks.KeyedCallback
import colorspace.ColorModel
import colorspace.ColorModels
import com.google.android.gms.internal.ads.sr0
import core.ValueBox
import coroutines.SignalChannel
import drawblocks.ImageDrawBlock
import drawing.DrawState
import drawlambdas.PathDrawBlock
import drawscope.CanvasPaintScope
import drawscope.FillStyle
import drawscope.PaintScope
import drawscope.PaintStyle
import drawscope.PaintTransform
import drawscope.StrokeStyle
import drawutil.DrawRestore
import foundation.BorderImageCache
import foundation.BorderNode
import foundation.ClickableBase
import foundation.ClickableNodeImpl
import foundation.EmptyDraw
import foundation.RoundRectDrawBlock
import geometry.PointerOffset
import geometry.RoundedRect
import geometry.SizeMath
import geometryutil.CornerMath
import geometryutil.IntSizes
import graphics.BlendColorFilter
import graphics.BlendFilterFactory
import graphics.DrawCanvas
import graphics.GenericOutline
import graphics.GraphicsFactory
import graphics.ImageConfig
import graphics.LayerModifierNode
import graphics.LayerScope
import graphics.PackedColor
import graphics.PathShape
import graphics.PlatformImage
import graphics.PlatformPath
import graphics.RectOutline
import graphics.RoundedOutline
import graphics.TransformMatrix
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.e0_2
import layer.GraphicsLayerHandle
import layout.LayoutCoords
import layout.LayoutLine
import layout.OwnerLookup
import lists.FloatSource
import material.SheetScale
import node.LineOwner
import node.LineTracker
import node.TreeNode
import offsetutil.Offsets
import platform.InputTracker
import platform.LayerView
import platform.SnapshotSignals
import platform.ViewOwner
import ranges.IndexRange
import reflection.TypeProjection
import results.DrawOutcome
import runtime.EffectScope
import runtime.MutableValueState
import runtime.MutationPolicy
import runtime.StateFactory
import runtime.ValueState
import scatter.ObjectIntMap
import selection.CursorSource
import selection.HandleInfo
import selection.SelectionKeys
import semantics.PropertyReceiver
import semantics.PropertySetters
import semantics.SemanticsValue
import shapes.ShapeMath
import sizeutil.Sizes
import snapshot.ChangeObserver
import snapshot.SnapshotValueState
import strings.GroupLookup
import strings.StringFunctions
import text.HandleKind
import text.ScrollerState
import textfield.InputSession
import textinput.InputRequest
import textinput.InputState
import transitions.RectDrawBlock
import transitions.SizeTransition
import unit.DpMath
import unit.PackedSize
import unit.PixelDensity

/**
 * Several one-argument lambda bodies sharing one class; [kind] selects the body and
 * [captured] is the value the selected body closes over.
 */
class MultiLambda(@JvmField val kind: Int, @JvmField val captured: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Each branch returns a value, either a real result or Unit, so the return type stays Any?.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Builds a new state that holds the captured saver's saved form of the current value
            // and keeps the original mutation policy. A null value is stored as null without
            // calling the saver. require throws IllegalArgumentException for states that are not
            // snapshot-backed.
            0 -> {
                val state: ValueState = p1 as MutableValueState
                require(state is SnapshotValueState)
                val saved = if (state.value != null) (captured as ValueSaver).save(state.value!!) else null
                return StateFactory.stateOf(saved, state.policy() as MutationPolicy)
            }

            1 -> {
                // With no parent registry, every value counts as savable and the result is true.
                return (captured as RegistryHolder).parentRegistry?.canBeSaved(p1) ?: true
            }

            2 -> {
                (captured as TreeNode).setDensity(p1 as PixelDensity)
                return Unit
            }

            // Records p1 as read in the current scope of the observer's current map. Holding
            // observer.lock keeps concurrent reads from interleaving their map updates.
            3 -> {
                val observer = captured as ChangeObserver
                synchronized(observer.lock) {
                    // currentMap and currentScope must already be set when this runs; if either is
                    // missing, the !! throws a NullPointerException.
                    val map = observer.currentMap!!
                    val scope = map.currentScope!!
                    val token = map.currentToken
                    var reads = map.currentScopeReads
                    // Creates the per-scope read map on the first read only. It is stored both as
                    // the current map and under the scope in scopeReads, so later reads in the
                    // same scope reuse it.
                    if (reads == null) {
                        reads = ObjectIntMap()
                        map.currentScopeReads = reads
                        map.scopeReads.set(scope, reads)
                    }
                    map.recordRead(p1, token, scope, reads)
                }
                return Unit
            }

            // Copies a child's alignment lines into the captured tracker. A node that is not
            // placed contributes nothing.
            4 -> {
                val node = p1 as LineOwner
                val tracker = captured as LineTracker
                if (node.isPlaced()) {
                    // A dirty line tracker is brought up to date by laying out the children before
                    // its line map is read.
                    if (node.lineTracker().dirty) node.layoutChildren()
                    // Each line the child reports is added at its position relative to the child's
                    // inner coordinator.
                    for (entry in (node.lineTracker().lineMap as Map<*, *>).entries) {
                        LineTracker.addLine(tracker, entry.key as LayoutLine, (entry.value as Number).toInt(), node.innerCoordinator())
                    }
                    // walk up from the child's inner coordinator to this owner's own coordinator
                    var coordinator = node.innerCoordinator().wrappedBy!!
                    // Each coordinator between the child and the owner adds the lines it knows at
                    // its own position. If the wrappedBy chain ends before reaching the owner's
                    // inner coordinator, the !! throws.
                    while (coordinator != (tracker.owner as LineOwner).innerCoordinator()) {
                        for (line in (tracker.linesOf(coordinator) as Map<*, *>).keys) {
                            LineTracker.addLine(tracker, line as LayoutLine, tracker.positionOf(coordinator, line), coordinator)
                        }
                        coordinator = coordinator.wrappedBy!!
                    }
                }
                return Unit
            }

            5 -> {
                (p1 as PropertyReceiver).set(SelectionKeys.handleInfo, HandleInfo(HandleKind.Cursor, (captured as CursorSource).position(), 2, true))
                return Unit
            }

            // Rewrites the matrix values in place so they map to screen space. A detached layout
            // leaves the matrix unchanged.
            6 -> {
                val values = (p1 as TransformMatrix).values
                val coords = captured as LayoutCoords
                if (coords.isAttached()) {
                    OwnerLookup.requireOwner(coords).transformToScreen(coords, values)
                }
                return Unit
            }

            // Applies a scroll delta clamped to 0..max and returns the part actually consumed. For
            // example, offset 90, max 100 and delta 20 give target 110, so delta becomes 10,
            // offset 100 and 10 is returned. Offset 5 with delta -8 gives delta -5 and offset 0.
            7 -> {
                var delta = (p1 as Number).toFloat()
                val scroll = captured as ScrollerState
                val offset = scroll.offset
                val target = offset.floatValue() + delta
                val max = scroll.maxOffset
                // keep the offset within 0..max
                if (target > max.floatValue()) {
                    delta = max.floatValue() - offset.floatValue()
                } else if (target < 0f) {
                    delta = -offset.floatValue()
                }
                offset.setFloatValue(offset.floatValue() + delta)
                return delta
            }

            // The effect scope is only cast, never used. The result is a KeyedCallback of kind 3
            // bound to the owner.
            8 -> {
                p1 as EffectScope
                val owner = captured as ViewOwner
                return KeyedCallback(3, owner)
            }

            9 -> {
                val unit = Unit
                // compareAndSet lets only the call that flips sendPending from false to true offer
                // the signal. While the flag stays true, further calls send nothing.
                if (SnapshotSignals.sendPending.compareAndSet(false, true)) {
                    (captured as SignalChannel).offer(unit)
                }
                return unit
            }

            // Runs the view's draw block on the scope's canvas with the scope's current layer. A
            // null block draws nothing.
            10 -> {
                val scope = p1 as PaintScope
                val view = captured as LayerView
                val canvas = scope.drawContext().canvas()
                val drawBlock = view.drawBlock
                drawBlock?.invoke(canvas, scope.drawContext().layer as GraphicsLayerHandle?)
                return Unit
            }

            // Releases the request's session and clears it so it is not released twice. The
            // request is then removed from the tracker's list.
            11 -> {
                val request = p1 as InputRequest
                val session = request.session
                if (session != null) {
                    request.release(session)
                    request.session = null
                }
                val tracker = captured as InputTracker
                val requests = tracker.requests
                val size = requests.size
                var index = -1
                if (size > 0) {
                    val items = requests.items
                    for (i in 0 until size) {
                        // The list stores WeakReference entries, so a cleared reference yields
                        // null and never matches. Only the first matching entry is removed.
                        val reference: Any? = (items[i] as WeakReference<*>?)?.get()
                        if (reference == request) {
                            index = i
                            break
                        }
                    }
                }
                if (index >= 0) {
                    requests.removeAt(index)
                }
                // onEmpty runs whenever the list ends up empty, even if the request was not found
                // in it.
                if (requests.isEmpty()) {
                    tracker.onEmpty.invoke()
                }
                return Unit
            }

            12 -> {
                @Suppress("UNCHECKED_CAST")
                (captured as Function2<Any?, Any?, Any?>).invoke(p1 as DrawCanvas?, null)
                return Unit
            }

            13 -> {
                (captured as InputSession).update(p1 as InputState)
                return Unit
            }

            14 -> {
                // p1 is the index used for the lookup.
                return (captured as GroupLookup).groupAt((p1 as Number).toInt())
            }

            15 -> {
                // Returns the part of the captured text covered by the range.
                return StringFunctions.substring(captured as CharSequence, p1 as IndexRange)
            }

            // Copies the captured element's shadow settings onto the layer. Elevation is n.g times
            // the scope's density, so 4 at density 2.5 gives 10.
            16 -> {
                val p = p1 as LayerScope
                val n = captured as ShadowGraphicsLayerElement
                val g = n.g
                p.setShadowElevation(p.density() * g)
                p.setShape(n.w)
                p.setClip(n.x)
                p.setAmbientShadowColor(n.y)
                p.setSpotShadowColor(n.z)
                return Unit
            }

            17 -> {
                // A null throwable means normal completion and leaves the signal alone; any other
                // throwable cancels it.
                if (p1 as Throwable? != null) {
                    (captured as CancellationSignal).cancel()
                }
                return Unit
            }

            18 -> {
                PropertySetters.applyValue(p1 as PropertyReceiver, (captured as SemanticsValue).raw)
                return Unit
            }

            // Appends the source's current float and always returns true.
            19 -> {
                @Suppress("UNCHECKED_CAST")
                (p1 as MutableList<Any?>).add((captured as FloatSource).invoke() as Float)
                return true
            }

            // Copies the node's layer properties onto the scope. Translation is forced to 0, the
            // render effect to null and the compositing strategy to 0, whatever the node holds.
            20 -> {
                val p = p1 as LayerScope
                val node = captured as LayerModifierNode
                p.setScaleX(node.scaleX)
                p.setScaleY(node.scaleY)
                p.setAlpha(node.alpha)
                p.setTranslationX(0f)
                p.setTranslationY(0f)
                p.setShadowElevation(node.shadowElevation)
                val rotationZ = node.rotationZ
                // rotationZ, cameraDistance and compositingStrategy are written to the fields
                // directly. Their bit is set in mutatedFields only when the value actually
                // changes, so unchanged values are not flagged.
                if (p.rotationZ != rotationZ) {
                    p.mutatedFields = p.mutatedFields or 0x400
                    p.rotationZ = rotationZ
                }
                val cameraDistance = node.cameraDistance
                if (p.cameraDistance != cameraDistance) {
                    p.mutatedFields = p.mutatedFields or 0x800
                    p.cameraDistance = cameraDistance
                }
                p.setTransformOrigin(node.transformOrigin)
                p.setShape(node.shape)
                p.setClip(node.clip)
                p.setRenderEffect(null)
                p.setAmbientShadowColor(node.ambientShadowColor)
                p.setSpotShadowColor(node.spotShadowColor)
                if (p.compositingStrategy != 0) {
                    p.mutatedFields = p.mutatedFields or 0x8000
                    p.compositingStrategy = 0
                }
                return Unit
            }

            // Renders a type projection as text. A null variance gives "*". Otherwise the type
            // text, from k(true) for an e0_2 type or toString for any other type, is used as is
            // for ordinal 0, prefixed with "in " for 1 and with "out " for 2. For example, ordinal
            // 2 with type text T gives "out T". Any other ordinal throws sr0.
            21 -> {
                val projection = p1 as TypeProjection
                val variance = projection.variance
                val type = projection.type
                var text: String
                if (variance == null) {
                    text = "*"
                } else {
                    val reference = if (type is e0_2) type else null
                    text = reference?.k(true) ?: type.toString()
                    when (variance.ordinal) {
                        0 -> {}
                        1 -> text = "in $text"
                        2 -> text = "out $text"
                        else -> throw sr0(0)
                    }
                }
                return text
            }

            22 -> {
                // The cast throws if the box content is not a String.
                PropertySetters.applyText(p1 as PropertyReceiver, (captured as ValueBox).content as String)
                return Unit
            }

            // Scales the layer vertically by scaled over full height, anchored at the top origin.
            // For example, 30 over 120 gives 0.25.
            23 -> {
                val p = p1 as LayerScope
                val fraction = ((captured as AnimatedValue).currentValue() as Number).toFloat()
                val scaled = SheetScale.scaledHeight(p, fraction)
                val full = SheetScale.fullHeight(p, fraction)
                // A full height of zero gives scale 1 instead of dividing by zero.
                p.setScaleY(if (full == 0f) 1f else scaled / full)
                p.setTransformOrigin(SheetScale.topOrigin)
                return Unit
            }

            // The float argument is ignored; the result is always 56 converted to pixels with the
            // captured density.
            24 -> {
                (p1 as Number).toFloat()
                return (captured as PixelDensity).toPixels(56)
            }

            25 -> {
                val scope = p1 as PaintScope
                val layer = captured as GraphicsLayerHandle
                val clipPath = layer.clipPath
                // Clips only when clipping is enabled, the outline clip is requested and a clip
                // path exists. Otherwise the block draws unclipped.
                if (layer.clipEnabled && layer.outlineClip && clipPath != null) {
                    val drawBlock = layer.drawBlock
                    val context = scope.drawContext()
                    val previousSize = context.size()
                    context.canvas().save()
                    // The canvas state and size are restored in finally, so the clip does not leak
                    // even if the draw block throws.
                    try {
                        ((context.transform as PaintTransform).context as DrawState).canvas().clipPath(clipPath)
                        drawBlock.invoke(scope)
                    } finally {
                        DrawRestore.restore(context, previousSize)
                    }
                } else {
                    layer.drawBlock.invoke(scope)
                }
                return Unit
            }

            26 -> {
                // A key with no size state yields PackedSize(0).
                val state = (captured as SizeTransition).sizeStates.get(p1) as ValueState?
                val packed = if (state != null) (state.value as PackedSize).packed else 0L
                return PackedSize(packed)
            }

            27 -> {
                // Clamps lightness and alpha to 0..1 and the a and b axes to -0.5..0.5, builds a
                // Lab color and converts it to the captured model. For example, lightness 1.2
                // becomes 1.
                val p = p1 as ColorComponents
                val d = GraphicsFactory.color(
                    p.lightness.coerceIn(0f, 1f),
                    p.axisA.coerceIn(-0.5f, 0.5f),
                    p.axisB.coerceIn(-0.5f, 0.5f),
                    p.alpha.coerceIn(0f, 1f),
                    ColorModels.lab
                )
                return PackedColor(PackedColor.convert(d, captured as ColorModel))
            }

            // Builds the draw result for a border from its width, shape and brush. When the pixel
            // width is negative or the size has no area, the result is an empty draw.
            28 -> {
                val cacheScope = p1 as CacheScope
                val border = captured as BorderNode
                val width = border.width
                val result: DrawOutcome
                if (cacheScope.density() * width >= 0f && SizeMath.minDimension(cacheScope.params.size()) > 0f) {
                    // a zero width border is drawn as a single pixel hairline
                    val strokePx = if (DpMath.areEqual(border.width, 0f)) {
                        1f
                    } else {
                        val borderWidth = border.width
                        // Non-zero widths round up to whole pixels: 1.2 dp at density 2 is 2.4 px
                        // and becomes 3.
                        Math.ceil((cacheScope.density() * borderWidth).toDouble()).toFloat()
                    }
                    val minDimension = SizeMath.minDimension(cacheScope.params.size())
                    val two = 2f
                    // The stroke is capped at half the smaller side, rounded up. For a 10 by 4
                    // size, a 5 px stroke becomes min(5, 2) = 2.
                    val strokeWidth = Math.min(strokePx, Math.ceil((minDimension / two).toDouble()).toFloat())
                    // The border is insetting by half the stroke at topLeft and shrinks by the
                    // whole stroke in borderSize, so a stroke centred on that rectangle stays
                    // inside the bounds.
                    val halfStroke = strokeWidth / two
                    val topLeft = Offsets.offset(halfStroke, halfStroke)
                    val borderSize = Sizes.size(
                        SizeMath.width(cacheScope.params.size()) - strokeWidth,
                        SizeMath.height(cacheScope.params.size()) - strokeWidth
                    )
                    val doubleStroke = strokeWidth * two
                    // the stroke covers the whole shape, so it is filled instead of stroked
                    val fillArea = doubleStroke > SizeMath.minDimension(cacheScope.params.size())
                    val outline = border.shape.createOutline(cacheScope.params.size(), cacheScope.params.getLayoutDirection(), cacheScope)
                    if (outline is GenericOutline) {
                        val brush = border.brush
                        val path = outline.path
                        if (fillArea) {
                            result = cacheScope.onDrawWithContent(PathDrawBlock(outline, 21, brush))
                        } else {
                            val config: Int
                            val colorFilter: BlendColorFilter?
                            if (brush != null) {
                                val color = brush.color
                                colorFilter = BlendColorFilter(
                                    color,
                                    5,
                                    if (Build.VERSION.SDK_INT >= 29) BlendFilterFactory.instance.create(color, 5)
                                    else PorterDuffColorFilter(GraphicsFactory.toArgb(color), GraphicsFactory.toPorterDuffMode(5))
                                )
                                config = 1
                            } else {
                                config = 0
                                colorFilter = null
                            }
                            val bounds = (path as PlatformPath).bounds()
                            // The path and image caches are created on first use and kept on the
                            // border, so later calls reuse them.
                            if (border.cache == null) {
                                border.cache = BorderImageCache()
                            }
                            val pathCache = border.cache!!
                            var borderPath = pathCache.path
                            if (borderPath == null) {
                                borderPath = GraphicsFactory.newPath()
                                pathCache.path = borderPath
                            }
                            // The path is reset first so contents from an earlier call do not
                            // remain. It is rebuilt from the bounds rectangle combined with the
                            // outline path using operation 0.
                            borderPath.reset()
                            PathShape.addRect(borderPath, bounds)
                            borderPath.combine(borderPath, path, 0)
                            val imageRef = Ref.ObjectRef<PlatformImage>()
                            // The image size rounds the bounds up: 10.2 by 7 becomes 11 by 7.
                            val bitmapSize = IntSizes.intSize(
                                Math.ceil(bounds.width().toDouble()).toFloat().toInt(),
                                Math.ceil(bounds.height().toDouble()).toFloat().toInt()
                            )
                            val imageCache = border.cache!!
                            var image = imageCache.image
                            var canvas = imageCache.canvas
                            val currentConfig = if (image != null) ImageConfig(image.config()) else null
                            val compatible: Int
                            // A cached image whose config value is 0 counts as compatible. Any
                            // other cached image is compatible only when its config equals the
                            // requested one, and no cached image gives 0.
                            if (currentConfig == null || currentConfig.value != 0) {
                                val cachedConfig = if (image != null) ImageConfig(image.config()) else null
                                compatible = if (cachedConfig == null || config != cachedConfig.value) 0 else 1
                            } else {
                                compatible = 1
                            }
                            // the cached image is reused while it is large enough and has a matching config
                            var reusable = false
                            if (image != null && canvas != null) {
                                val requiredWidth = SizeMath.width(cacheScope.params.size())
                                val bitmap: Bitmap = image.bitmap
                                // The size checked against the bitmap is the cache scope's size,
                                // not the path bounds.
                                if (!(requiredWidth > bitmap.width) && !(SizeMath.height(cacheScope.params.size()) > bitmap.height) && compatible != 0) {
                                    reusable = true
                                }
                            }
                            if (!reusable) {
                                // The packed size holds the width in its high 32 bits and the
                                // height in its low 32 bits.
                                image = GraphicsFactory.createImage((bitmapSize shr 32).toInt(), (0xffffffffL and bitmapSize).toInt(), config)
                                imageCache.image = image
                                canvas = GraphicsFactory.canvasFor(image)
                                imageCache.canvas = canvas
                            }
                            var paintScope = imageCache.drawScope
                            if (paintScope == null) {
                                paintScope = CanvasPaintScope()
                                imageCache.drawScope = paintScope
                            }
                            val drawContext = paintScope.drawContext
                            val drawParams = paintScope.drawParams
                            val drawSize = IntSizes.toSize(bitmapSize)
                            val layoutDirection = cacheScope.params.getLayoutDirection()
                            // The draw params' density, direction, canvas and size are saved,
                            // pointed at the cache image, and restored after drawing, so the
                            // reused scope returns to its prior state.
                            val previousDensity = drawParams.density
                            val previousDirection = drawParams.layoutDirection
                            val scope: PaintScope = paintScope
                            val previousCanvas = drawParams.canvas
                            val previousSize = drawParams.size
                            drawParams.density = cacheScope
                            drawParams.layoutDirection = layoutDirection
                            drawParams.canvas = canvas!!
                            drawParams.size = drawSize
                            canvas.save()
                            // A rectangle in PackedColor.DEFAULT is drawn over the whole image
                            // before the border path.
                            PaintScope.drawRectDefaults(scope, PackedColor.DEFAULT, 0L, drawSize, 0f, 58)
                            // Shifting by the negative bounds origin puts the path's top-left at
                            // the image origin. The shift is undone in finally.
                            val dx = -bounds.left
                            val dy = -bounds.top
                            (drawContext.transform as PaintTransform).translate(dx, dy)
                            try {
                                // The outline is stroked at doubleStroke. Because the stroke is
                                // centred on the path, strokeWidth of it lies on each side.
                                PaintScope.drawPathDefaults(scope, outline.path, brush, 0f, StrokeStyle(doubleStroke, 0f, 0, 0, 30), 52)
                                val scopeWidth = SizeMath.width(scope.size())
                                val one = 1f
                                // Each axis grows by one pixel around the centre: a width of 100
                                // scales by 101 / 100 = 1.01.
                                val scaleX = (scopeWidth + one) / SizeMath.width(scope.size())
                                val scaleY = (SizeMath.height(scope.size()) + one) / SizeMath.height(scope.size())
                                val center = scope.center()
                                val savedSize = drawContext.size()
                                drawContext.canvas().save()
                                try {
                                    (drawContext.transform as PaintTransform).scale(scaleX, scaleY, center)
                                    PaintScope.drawPathDefaults(scope, borderPath, brush, 0f, null, 28)
                                } finally {
                                    drawContext.canvas().restore()
                                    drawContext.setSize(savedSize)
                                }
                            } finally {
                                (drawContext.transform as PaintTransform).translate(-dx, -dy)
                            }
                            canvas.restore()
                            drawParams.density = previousDensity
                            drawParams.layoutDirection = previousDirection
                            drawParams.canvas = previousCanvas
                            drawParams.size = previousSize
                            // The bitmap is prepared for drawing before the image is handed,
                            // through imageRef, to the block that draws it at the bounds with the
                            // color filter.
                            image!!.bitmap.prepareToDraw()
                            imageRef.element = image
                            result = cacheScope.onDrawWithContent(ImageDrawBlock(bounds, imageRef, bitmapSize, colorFilter, 2))
                        }
                    } else if (outline is RoundedOutline) {
                        val brush = border.brush
                        val roundRect = outline.roundRect
                        // A simple rounded rectangle is drawn directly using its top-left radius.
                        // Other rounded rectangles are turned into a path.
                        if (ShapeMath.isSimple(roundRect)) {
                            val cornerRadius = roundRect.topLeftRadius
                            val stroke = StrokeStyle(strokeWidth, 0f, 0, 0, 30)
                            result = cacheScope.onDrawWithContent(
                                RoundRectDrawBlock(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke)
                            )
                        } else {
                            if (border.cache == null) {
                                border.cache = BorderImageCache()
                            }
                            val pathCache = border.cache!!
                            var borderPath = pathCache.path
                            if (borderPath == null) {
                                borderPath = GraphicsFactory.newPath()
                                pathCache.path = borderPath
                            }
                            borderPath.reset()
                            PathShape.addRoundRect(borderPath, roundRect)
                            if (!fillArea) {
                                // cut out the inner rounded rectangle to leave only the border ring
                                val innerPath = GraphicsFactory.newPath()
                                // The inner rectangle runs from strokeWidth to size minus
                                // strokeWidth: a width of 100 with stroke 4 spans 4 to 96. Each
                                // corner radius is passed through CornerMath.shrink with the
                                // stroke width.
                                val innerRight = roundRect.width() - strokeWidth
                                val innerBottom = roundRect.height() - strokeWidth
                                val topLeftRadius = CornerMath.shrink(strokeWidth, roundRect.topLeftRadius)
                                val topRightRadius = CornerMath.shrink(strokeWidth, roundRect.topRightRadius)
                                val bottomLeftRadius = CornerMath.shrink(strokeWidth, roundRect.bottomLeftRadius)
                                val bottomRightRadius = CornerMath.shrink(strokeWidth, roundRect.bottomRightRadius)
                                PathShape.addRoundRect(
                                    innerPath,
                                    RoundedRect(strokeWidth, strokeWidth, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
                                )
                                borderPath.combine(borderPath, innerPath, 0)
                            }
                            result = cacheScope.onDrawWithContent(PathDrawBlock(borderPath, 22, brush))
                        }
                    } else {
                        // Any outline that is not generic, rounded or rectangular throws sr0.
                        if (outline !is RectOutline) {
                            throw sr0(0)
                        }
                        val brush = border.brush
                        // A filled border covers the whole size at the origin. A stroked one is
                        // drawn at the inset topLeft with borderSize.
                        val drawOffset = if (fillArea) 0L else topLeft
                        val drawSize = if (fillArea) cacheScope.params.size() else borderSize
                        val style: PaintStyle = if (fillArea) FillStyle.INSTANCE else StrokeStyle(strokeWidth, 0f, 0, 0, 30)
                        result = cacheScope.onDrawWithContent(RectDrawBlock(brush, drawOffset, drawSize, style, 1))
                    }
                } else {
                    result = cacheScope.onDrawWithContent(EmptyDraw.INSTANCE)
                }
                return result
            }

            else -> {
                (p1 as PointerOffset).packed
                // Every kind not matched above is a click handler. The pointer offset is read but
                // unused, and onClick runs only when the node is enabled.
                val node: ClickableBase = captured as ClickableNodeImpl
                if (node.enabled) {
                    node.onClick.invoke()
                }
                return Unit
            }
        }
    }
}
