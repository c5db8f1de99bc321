/*
 * Composable styling helpers, player widgets and assorted utilities all live as static members of
 * one companion. PlayerControls is the main composable. It keeps a remembered drag fraction,
 * passes it with the playback progress to SeekBar, and lays out IconToggleButton instances, which
 * style themselves through applySurfaceStyle. Every composable here opens groups and nodes on the
 * Composer it is given and must close each one in reverse order before returning; those with a
 * restart group also register a restart block so the composer can rerun that call alone. Vector
 * icons are built on first use and kept in static fields, and isInstantApp caches its answer per
 * application context; the other helpers parse colors, format durations, pack sizes, read parcels,
 * create view models and map ad request data to codes.
 */
package app.ui7

import activity.HostActivity
import activity.ResultRegistry
import activityresult.KeyFactory
import activityresult.LauncherHolder
import activityresult.LocalRegistryOwner
import activityresult.ManagedLauncher
import adbanner.FlagLambda
import adsinternal.AdInfo
import adsinternal.AdRequestParcel
import adsinternal.FeatureConfig
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.os.BaseBundle
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Pair
import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.b1_2
import androidx.lifecycle.v0_2
import androidx.lifecycle.x0_2
import badge.ProBadgeRestart
import badges.BadgeIcons
import base.ModifierHelpers
import bounds.Rect
import brushes.BrushShapes
import checks.Checks
import com.google.android.gms.internal.ads.et
import com.google.android.gms.internal.ads.f90
import com.google.android.gms.internal.ads.ok0
import com.google.android.gms.internal.ads.pg_2
import com.google.android.gms.internal.ads.sr0
import com.google.android.gms.internal.ads.ug_2
import com.google.crypto.tink.shaded.protobuf.n1_2
import common.BorderHelpers
import common.KotlinHelpers
import common.NavHosts
import common.TextUnits
import dynasties.Dynasty
import effects.BlurLayerBlock
import flowstate.FlowStateHelpers
import foundationlayout.Arrangement
import foundationlayout.BoxKt
import foundationlayout.ColumnKt
import foundationlayout.ColumnMeasurePolicy
import foundationlayout.HorizontalArrangement
import foundationlayout.RowKt
import foundationlayout.RowMeasurePolicy
import geometry.GeometryHelpers
import graphics.Color2
import graphics.GraphicsHelpers
import graphics.LinearGradient
import graphics.SolidColor
import groups.GroupHelpers
import input.PointerInputHelpers
import launcher.LauncherRegistrationLambda
import lists.ListHelpers
import material.ContentBar
import material.IconRenderer
import me.Callback
import me.ContentBuilder
import me.Function2
import nav.ActionLambda
import nav.GraphBuilderLambda
import nav.NavHostRestart
import nav.Route
import navigation.NavController
import node.NodeFactory
import node.NodeSetter
import node.NodeSetters
import nodeutil.KeyHashUpdater
import pathdata.PathBuilder
import player.FloatStateLambda
import player.IconButtonRestart
import app.ui4.PlayMode
import player.PlayerControlsRestart
import player.SeekBarRestart
import player.SeekGestureLambda
import player.TapGestureLambda
import player.ThumbLayerLambda
import poetry.GenreTag
import poetry.Palette
import reflect.KClassRef
import app.compose.UiComponents
import registry.RegistryOwner
import reporting.ReportTask
import result.SynchronousResult
import runtime.ComposerConstants
import runtime.Composer
import runtime.CompositionLocal
import runtime.CompositionLocalMap
import runtime.DisposableEffectImpl
import runtime.EqualityPolicy
import runtime.MutableFloatState
import runtime.MutableState
import runtime.RuntimeHelpers
import runtime.ScopeUpdateScope
import runtime.State
import shapes.RoundedShape
import shapes.ShapeDefaults
import strings.StringHelpers
import textstyle.ColorScheme
import theme.AppColors
import uilayout.MeasurePolicy
import ui.Alignments
import ui.ComposedModifier
import ui.Modifier2
import ui.ModifierCompanion
import units.UnitValue
import vector.FormState
import vector.VectorBuilder
import vector.VectorDefaults
import viewmodel.DefaultFactory
import viewmodel.EmptyExtrasHolder
import app.support.PlayerBase
import viewmodel.ViewModelFactory
import viewmodel.ViewModelProvider
import viewmodel.ViewModelProviderImpl
import java.util.Arrays

/**
 * Abstract contract type. rememberActivityResultLauncher takes an instance as its contract and
 * tests it with composer.changed, so passing a value that is not equal to the previous one
 * rebuilds both the registration lambda and the disposable effect. The companion holds every
 * helper of the file and the shared static caches.
 */
abstract class ComposeUiHelpers {

    /**
     * Subclasses supply these four operations. Nothing in this file calls them;
     * rememberActivityResultLauncher only hands the instance on to LauncherRegistrationLambda.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?

    abstract fun lookup(name: String?, candidates: List<*>?): List<*>?

    abstract fun createIntent(activity: HostActivity?, input: Any?): Intent?

    abstract fun getSynchronousResult(activity: HostActivity?, input: Any?): SynchronousResult?

    companion object {
        // Application context that the cached instant-app answer belongs to; isInstantApp reuses
        // cachedIsInstantApp only while the incoming application context is this very instance.
        @JvmField
        var cachedContext: Context? = null

        // Null means no answer is cached. isInstantApp clears it before each fresh query, so a
        // query that throws leaves no answer behind and the next call asks again.
        @JvmField
        var cachedIsInstantApp: Boolean? = null

        // Filled lazily by getArrowForwardIcon and returned as-is afterwards; null until that
        // first call.
        @JvmField
        var arrowForwardIcon: FormState? = null

        @JvmField
        var cachedIconAlpha: FormState? = null

        // Filled lazily by getAutoAwesomeIcon; null until that first call.
        @JvmField
        var autoAwesomeIcon: FormState? = null

        @JvmField
        var cachedIconBravo: FormState? = null

        @JvmField
        var cachedIconCharlie: FormState? = null

        @JvmField
        var cachedIconDelta: FormState? = null

        // Filled lazily by getOutlinedAutoAwesomeIcon; null until that first call.
        @JvmField
        var outlinedAutoAwesomeIcon: FormState? = null

        @JvmField
        var cachedIconEcho: FormState? = null

        // Filled lazily by getGraphicEqIcon; null until that first call.
        @JvmField
        var graphicEqIcon: FormState? = null

        @JvmField
        var cachedIconFoxtrot: FormState? = null

        @JvmField
        var cachedIconGolf: FormState? = null

        // Filled lazily by getSaveAltIcon; null until that first call.
        @JvmField
        var saveAltIcon: FormState? = null

        // Styles a modifier as a circular chip. The layers go clip to ShapeDefaults.CIRCLE, then
        // fill, then a 1f border with the same shape. Selected uses an AppColors.outline border
        // and an accent fill at alpha 0.1. Unselected uses MUTED_OUTLINE at alpha 0.34 for the
        // border and surface at 0.42 for the fill. All work runs inside one replace group that is
        // closed just before returning, so composable callers stay balanced.
        @JvmStatic
        fun applyCardSurface(modifier: Modifier2, selected: Boolean, composer: Composer): Modifier2 {
            composer.startReplaceGroup(1901133534)
            val borderColor: Long
            if (selected) {
                // Each branch opens a replace group under its own key, and the single end after
                // the if closes whichever one ran. Distinct keys let the composer tell the two
                // branches' slots apart when selected flips.
                composer.startReplaceGroup(-2121939898)
                borderColor = AppColors.outline(composer)
            } else {
                composer.startReplaceGroup(-2121938677)
                val paletteId = AppColors.paletteId
                // Nested group around the MUTED_OUTLINE read. It opens and closes inside the else
                // branch, so the branch group it sits in is still the one closed at the join.
                composer.startReplaceGroup(-1489977854)
                val mutedOutline = AppColors.MUTED_OUTLINE
                composer.end(false)
                borderColor = Color2.copyAlpha(0.34f, mutedOutline)
            }
            composer.end(false)
            val tint: Long
            val alpha: Float
            if (selected) {
                composer.startReplaceGroup(-2121936533)
                tint = AppColors.accent(composer)
                alpha = 0.1f
            } else {
                composer.startReplaceGroup(-2121935157)
                tint = AppColors.surface(composer)
                alpha = 0.42f
            }
            // The fill is a copy of tint with the chosen alpha, for example accent at 0.1 when
            // selected or surface at 0.42 when not.
            val background = Color2.copyAlpha(alpha, tint)
            composer.end(false)
            val shape: RoundedShape = ShapeDefaults.CIRCLE
            // Order matters. The clip comes first, then a_2.b adds the background with the shape,
            // and BorderHelpers.border is applied last with width 1f. Swapping clip and border
            // would clip the border's outer half away.
            val result = BorderHelpers.border(
                androidx.compose.foundation.a_2.b(ModifierHelpers.clip(modifier, shape), background, shape),
                1f,
                borderColor,
                shape
            )
            // Closes the outer group opened at the top; it must run after both branch groups have
            // ended.
            composer.end(false)
            return result
        }

        // Rounded card surface with corners from cornerRadius. Bit 2 of defaults means the caller
        // omitted glow, which forces glow to false. A glowing card gets a highlightOutline border
        // and an accent fill at 0.12. A plain card gets an outline border and a surface fill at
        // 0.62. Before it is clipped, the modifier goes through n1_2.V with elevation 0f, the
        // shape and fixed trailing arguments.
        @JvmStatic
        fun realmCard(modifier: Modifier2, cornerRadius: Float, glow: Boolean, composer: Composer, defaults: Int): Modifier2 {
            composer.startReplaceGroup(-1544074347)
            var isGlowing = glow
            // Example: realmCard(m, 16f, true, composer, 2) still draws the plain style, because
            // the defaults bit overrides the true that was passed.
            if ((defaults and 2) != 0) {
                isGlowing = false
            }
            val elevation = 0f
            val shape: RoundedShape = ShapeDefaults.rounded(cornerRadius)
            val borderColor: Long
            if (isGlowing) {
                composer.startReplaceGroup(-1726299719)
                borderColor = AppColors.highlightOutline(composer)
            } else {
                composer.startReplaceGroup(-1726298541)
                borderColor = AppColors.outline(composer)
            }
            composer.end(false)
            val tint: Long
            val alpha: Float
            if (isGlowing) {
                composer.startReplaceGroup(-1726296520)
                tint = AppColors.accent(composer)
                alpha = 0.12f
            } else {
                composer.startReplaceGroup(-1726295144)
                tint = AppColors.surface(composer)
                alpha = 0.62f
            }
            val background = Color2.copyAlpha(alpha, tint)
            composer.end(false)
            // Layering matches applyCardSurface: n1_2.V first, then clip, then the fill via a_2.b,
            // then a 1f border, all with the same rounded shape.
            val result = BorderHelpers.border(
                androidx.compose.foundation.a_2.b(
                    ModifierHelpers.clip(n1_2.V(modifier, elevation, shape, 0L, 0L, 28), shape),
                    background,
                    shape
                ),
                1f,
                borderColor,
                shape
            )
            composer.end(false)
            return result
        }

        // Fills the modifier with a vertical gradient of three stops, top to bottom: gradientTop,
        // GRADIENT_MIDDLE at alpha 0.55, and onPrimary. The stops go through a nullable array into
        // ListHelpers.listOf, so all three slots must be set before that call. The innermost group
        // around the GRADIENT_MIDDLE read closes first, and the two outer groups close in reverse
        // order of opening.
        @JvmStatic
        fun withGradientBackground(modifier: Modifier2, composer: Composer): Modifier2 {
            composer.startReplaceGroup(480447327)
            val paletteId = AppColors.paletteId
            composer.startReplaceGroup(-1367312185)
            val colors = arrayOfNulls<Color2>(3)
            val top = AppColors.gradientTop(composer)
            colors[0] = Color2(top)
            composer.startReplaceGroup(529823592)
            val middle = AppColors.GRADIENT_MIDDLE
            composer.end(false)
            val middleColor = Color2.copyAlpha(0.55f, middle)
            colors[1] = Color2(middleColor)
            val bottom = AppColors.onPrimary(composer)
            colors[2] = Color2(bottom)
            // verticalGradient receives the color list, 0.0f and 14. The resulting LinearGradient
            // goes to a_2.a with a null shape argument and the flags value 6.
            val brush: LinearGradient = BrushShapes.verticalGradient(ListHelpers.listOf(*colors), 0.0f, 14)
            composer.end(false)
            val result = androidx.compose.foundation.a_2.a(modifier, brush, null, 6)
            composer.end(false)
            return result
        }

        // Circular style used by IconToggleButton, which passes its selected state as focused. Its
        // layering is the same as applyCardSurface. Focused gives an accent fill at 0.12 and an
        // outline border; unfocused gives a surface fill at 0.38 and MUTED_OUTLINE at 0.34. Here
        // the fill is computed before the border, and its two fill alphas differ from
        // applyCardSurface's 0.1 and 0.42.
        @JvmStatic
        fun applySurfaceStyle(modifier: Modifier2, focused: Boolean, composer: Composer): Modifier2 {
            composer.startReplaceGroup(1986676670)
            val tint: Long
            val alpha: Float
            if (focused) {
                composer.startReplaceGroup(652348011)
                tint = AppColors.accent(composer)
                alpha = 0.12f
            } else {
                composer.startReplaceGroup(652349387)
                tint = AppColors.surface(composer)
                alpha = 0.38f
            }
            val background = Color2.copyAlpha(alpha, tint)
            composer.end(false)
            val borderColor: Long
            if (focused) {
                composer.startReplaceGroup(652351302)
                borderColor = AppColors.outline(composer)
            } else {
                composer.startReplaceGroup(652352523)
                // The MUTED_OUTLINE group is opened and closed inside the branch group, and the
                // end at the join closes the branch group. Keep the two ends paired exactly as
                // written.
                composer.startReplaceGroup(-1489977854)
                val mutedOutline = AppColors.MUTED_OUTLINE
                composer.end(false)
                borderColor = Color2.copyAlpha(0.34f, mutedOutline)
            }
            composer.end(false)
            val shape: RoundedShape = ShapeDefaults.CIRCLE
            val result = BorderHelpers.border(
                androidx.compose.foundation.a_2.b(ModifierHelpers.clip(modifier, shape), background, shape),
                1f,
                borderColor,
                shape
            )
            composer.end(false)
            return result
        }

        // Returns a ManagedLauncher that stays the same object across recompositions while its
        // registration follows the inputs. The method first finds a registry owner, from
        // LocalRegistryOwner or by walking the context chain, and takes its ResultRegistry. It
        // then remembers one LauncherHolder and one ManagedLauncher wrapping it. It rebuilds
        // LauncherRegistrationLambda whenever an input changes and wraps it in a remembered
        // DisposableEffectImpl keyed on registry, key and contract.
        @JvmStatic
        fun rememberActivityResultLauncher(
            contract: ComposeUiHelpers?,
            onResult: ContentBuilder?,
            composer: Composer
        ): ManagedLauncher {
            composer.startReplaceableGroup(-1408504823)
            RuntimeHelpers.rememberUpdatedState(contract, composer)
            // onResult is read through rememberUpdatedState, so the registration reaches the
            // newest callback through a state object that keeps its identity. Because of that, a
            // new callback lambda from the caller does not by itself count as changed below.
            val currentOnResult = RuntimeHelpers.rememberUpdatedState(onResult, composer)
            // A String key comes from n1_2.T with KeyFactory.INSTANCE and no inputs. The key feeds
            // both changed checks below, so a different key rebuilds the registration and the
            // effect.
            val key = n1_2.T(arrayOf<Any>(), null, KeyFactory.INSTANCE, composer, 3072, 6) as String
            val localOwner: CompositionLocal = LocalRegistryOwner.LOCAL
            composer.startReplaceableGroup(1418020823)
            // A provided owner always wins. The context walk below runs only when the composition
            // local holds null.
            var owner = composer.consume(LocalRegistryOwner.LOCAL) as RegistryOwner?
            if (owner == null) {
                var context: Context? = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                // Walk up the context wrappers until a registry owner is found.
                while (true) {
                    // Each ContextWrapper that is not a RegistryOwner is unwrapped through
                    // baseContext. A wrapper that is an owner ends the loop with that owner.
                    // Reaching a context that is not a wrapper ends it with null, even if that
                    // context is itself an owner.
                    if (context is ContextWrapper) {
                        if (context !is RegistryOwner) {
                            context = context.baseContext
                            continue
                        }
                    } else {
                        context = null
                    }
                    owner = context as RegistryOwner?
                    break
                }
            }
            composer.end(false)
            // Both lookups failed, so there is no registry to register with and composition stops
            // with an exception.
            if (owner == null) {
                throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
            }
            // The owner is cast to HostActivity to reach resultRegistry, so an owner of any other
            // type fails here with ClassCastException.
            val registry: ResultRegistry = (owner as HostActivity).resultRegistry
            composer.startReplaceableGroup(-1672765924)
            // Remembered once for this call site. The ManagedLauncher below wraps this same
            // holder, which is why the returned launcher is the identical object on every
            // recomposition.
            var holderValue = composer.rememberedValue()
            val empty: EqualityPolicy = ComposerConstants.EMPTY
            if (holderValue === empty) {
                holderValue = LauncherHolder()
                composer.updateRememberedValue(holderValue)
            }
            val launcherHolder = holderValue as LauncherHolder
            composer.end(false)
            composer.startReplaceableGroup(-1672765850)
            var launcherValue = composer.rememberedValue()
            if (launcherValue === empty) {
                launcherValue = ManagedLauncher(launcherHolder)
                composer.updateRememberedValue(launcherValue)
            }
            val launcher = launcherValue as ManagedLauncher
            composer.end(false)
            composer.startReplaceableGroup(-1672765582)
            // Plain or instead of || makes every changed call run and record its input each time.
            // A short-circuit would skip recording the later inputs after the first change and
            // misjudge them on the next pass.
            val registrationChanged = composer.changed(launcherHolder) or composer.changed(registry) or
                composer.changed(key) or composer.changed(contract) or composer.changed(currentOnResult)
            var registrationValue = composer.rememberedValue()
            if (registrationChanged || registrationValue === empty) {
                registrationValue = LauncherRegistrationLambda(launcherHolder, registry, key, contract, currentOnResult)
                composer.updateRememberedValue(registrationValue)
            }
            val registration = registrationValue as ContentBuilder
            composer.end(false)
            // Keyed on registry, key and contract only. The holder and the onResult state are
            // remembered objects that keep their identity, so in practice the registration and the
            // effect are rebuilt together.
            val effectChanged = composer.changed(registry) or composer.changed(key) or composer.changed(contract)
            var effectValue = composer.rememberedValue()
            if (effectChanged || effectValue === empty) {
                effectValue = DisposableEffectImpl(registration)
                composer.updateRememberedValue(effectValue)
            }
            val disposableEffect = effectValue as DisposableEffectImpl
            // This end closes the outer group opened at the top; the effect section has no group
            // of its own.
            composer.end(false)
            return launcher
        }

        // Maps a free-text genre to a dark background color. Substring tests run in a fixed order,
        // each branch with one to four keywords, and the first branch that matches picks the
        // GenreTag. A genre containing keywords of two branches therefore gets the earlier
        // branch's tag. A null genre, or one that matches nothing, falls through to #2E343F.
        @JvmStatic
        fun colorForGenre(genre: String?): Long {
            if (genre != null) {
                val tag: GenreTag? =
                    if (StringHelpers.contains(genre, "\u5c71\u6c34", false) || StringHelpers.contains(genre, "\u7530\u56ed", false)) {
                        GenreTag.LANDSCAPE
                    } else if (StringHelpers.contains(genre, "\u8fb9\u585e", false) || StringHelpers.contains(genre, "\u519b\u65c5", false)) {
                        GenreTag.FRONTIER
                    } else if (StringHelpers.contains(genre, "\u601d\u4e61", false) || StringHelpers.contains(genre, "\u6000\u8fdc", false)) {
                        GenreTag.HOMESICK
                    } else if (StringHelpers.contains(genre, "\u548f\u53f2", false) || StringHelpers.contains(genre, "\u6000\u53e4", false)) {
                        GenreTag.HISTORICAL
                    } else if (StringHelpers.contains(genre, "\u7231\u60c5", false) || StringHelpers.contains(genre, "\u76f8\u601d", false)) {
                        GenreTag.ROMANCE
                    } else if (StringHelpers.contains(genre, "\u548f\u7269", false)) {
                        GenreTag.OBJECT
                    } else if (StringHelpers.contains(genre, "\u8282\u4ee4", false) || StringHelpers.contains(genre, "\u65f6\u5e8f", false)) {
                        GenreTag.SEASONAL
                    } else if (StringHelpers.contains(genre, "\u9001\u522b", false) || StringHelpers.contains(genre, "\u79bb\u6101", false)) {
                        GenreTag.FAREWELL
                    } else if (StringHelpers.contains(genre, "\u9690\u9038", false) || StringHelpers.contains(genre, "\u95f2\u9002", false)) {
                        GenreTag.RECLUSION
                    } else if (StringHelpers.contains(genre, "\u6000\u624d", false) || StringHelpers.contains(genre, "\u4e0d\u9047", false) ||
                        StringHelpers.contains(genre, "\u653f\u6cbb", false) || StringHelpers.contains(genre, "\u611f\u6168", false)
                    ) {
                        GenreTag.POLITICAL
                    } else {
                        null
                    }
                if (tag != null) {
                    // The color is picked by ordinal, not by constant, so a tag's position in
                    // GenreTag decides its color; reordering the enum constants silently swaps
                    // colors. An ordinal outside 0 to 9 throws sr0(0).
                    when (tag.ordinal) {
                        // Example: a tag with ordinal 0 yields parseHexColor("#1A4533"), an opaque
                        // color with red 26, green 69 and blue 51.
                        0 -> return parseHexColor("#1A4533")
                        1 -> return parseHexColor("#3D2E1E")
                        2 -> return parseHexColor("#2A3158")
                        3 -> return parseHexColor("#2A2620")
                        4 -> return parseHexColor("#5C1F2C")
                        5 -> return parseHexColor("#4A3220")
                        6 -> return parseHexColor("#3F2520")
                        7 -> return parseHexColor("#33384A")
                        8 -> return parseHexColor("#243A2E")
                        9 -> return parseHexColor("#3A1E26")
                        else -> throw sr0(0)
                    }
                }
            }
            // Shared fallback for null input and for genres that match no keyword.
            return parseHexColor("#2E343F")
        }

        // Composable wrapper around createViewModel. It converts modelClass to a KClassRef and
        // runs the call inside a replaceable group. Nothing is remembered here, so every
        // recomposition calls createViewModel again.
        @JvmStatic
        fun viewModel(
            modelClass: Class<*>,
            owner: b1_2,
            factory: ViewModelFactory?,
            extras: PlayerBase,
            composer: Composer
        ): v0_2 {
            composer.startReplaceableGroup(-1566358618)
            val viewModel = createViewModel(owner, KotlinHelpers.kotlinClass(modelClass), factory, extras)
            composer.end(false)
            return viewModel
        }

        // Turns the query_info_type string into a numeric requester type. requester_type_0 maps to
        // 1, and requester_type_N for N from 1 to 8 maps to N+2; for example requester_type_4
        // gives 6. Any other value, including a missing or empty one, gives 2.
        @JvmStatic
        fun resolveRequesterType(bundle: Bundle): Int {
            val adMobBundle = bundle.getBundle("com.google.ads.mediation.admob.AdMobAdapter")
            // The nested bundle under the AdMob adapter key is used whenever it exists, even if it
            // lacks query_info_type. In that case the outer bundle is not consulted and the result
            // is 2.
            val type = (adMobBundle ?: bundle).getString("query_info_type")
            if (!TextUtils.isEmpty(type)) {
                when (type) {
                    "requester_type_0" -> return 1
                    "requester_type_1" -> return 3
                    "requester_type_2" -> return 4
                    "requester_type_3" -> return 5
                    "requester_type_4" -> return 6
                    "requester_type_5" -> return 7
                    "requester_type_6" -> return 8
                    "requester_type_7" -> return 9
                    "requester_type_8" -> return 10
                    else -> {
                    }
                }
            }
            // Unknown strings also end here, so 2 does not distinguish an unrecognized value from
            // an absent one.
            return 2
        }

        // Shortens requester_type_N to N for N from 0 to 8. Null or empty input gives unspecified,
        // and any other string is returned unchanged. The requester_type_0 case assigns to label
        // instead of returning, then reaches the final return with 0.
        @JvmStatic
        fun requesterTypeLabel(type: String?): String? {
            if (TextUtils.isEmpty(type)) {
                return "unspecified"
            }
            var label = type
            when (type) {
                "requester_type_0" -> label = "0"
                "requester_type_1" -> return "1"
                "requester_type_2" -> return "2"
                "requester_type_3" -> return "3"
                "requester_type_4" -> return "4"
                "requester_type_5" -> return "5"
                "requester_type_6" -> return "6"
                "requester_type_7" -> return "7"
                "requester_type_8" -> return "8"
                else -> {
                }
            }
            return label
        }

        // Reads query_info_type from the request's extras. Only a null request or null extras give
        // unspecified. When extras exist without the key, getString returns null, so this method
        // can return null. requesterTypeLabel maps such a null to unspecified as well.
        @JvmStatic
        fun queryInfoTypeOf(request: AdRequestParcel?): String? {
            if (request != null) {
                val extras: BaseBundle? = request.extras
                if (extras != null) {
                    return extras.getString("query_info_type")
                }
            }
            return "unspecified"
        }

        // Reports an event only when flag ug_2.A6 in FeatureConfig's flag store is true; otherwise
        // it returns without scheduling anything. The stored value is cast to Boolean, so a value
        // of another type makes the cast throw. The report runs later as a ReportTask passed to
        // et.a.execute. The task carries the client, the event name and the extra pairs, with 4
        // and false as fixed arguments.
        @JvmStatic
        fun logEvent(client: f90?, event: String?, vararg extra: Pair<*, *>?) {
            val flag: pg_2 = ug_2.A6
            if (!(FeatureConfig.INSTANCE.flagStore.get(flag) as Boolean)) {
                return
            }
            et.a.execute(ReportTask(4, client, event, extra, false))
        }

        // Classifies a load result. If r is set the answer is 2, whatever the request holds.
        // Otherwise the request's adInfo and adString decide: neither gives 1, both give 5, only
        // adInfo gives 3, and only adString gives 4.
        @JvmStatic
        fun resolveAdFormat(result: ok0): Int {
            if (result.r) {
                return 2
            }
            val request: AdRequestParcel = result.d
            val adInfo: AdInfo? = request.adInfo
            val adString: String? = request.adString
            // The neither and both checks must come before the single checks. If they were moved
            // after, a request holding both would return 3.
            if (adInfo == null && adString == null) {
                return 1
            }
            if (adInfo != null && adString != null) {
                return 5
            }
            if (adInfo != null) {
                return 3
            }
            return 4
        }

        // Icon button used by the player controls. Bit 4 of defaults makes selected default to
        // false, and bit 8 makes enabled default to true, overriding the values passed. The box
        // modifier is 44f through c_2.l, then applySurfaceStyle, a remembered tap handler through
        // PointerInputHelpers.pointerInput, and a FlagLambda layer. The box emits a centered node
        // and draws the icon, tinted accent when selected and primary otherwise. IconButtonRestart
        // lets the composer rerun this call alone.
        @JvmStatic
        fun IconToggleButton(
            icon: FormState?,
            contentDescription: String?,
            selected: Boolean,
            enabled: Boolean,
            onClick: Callback?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var isSelected = selected
            var isEnabled = enabled
            composer.startRestartGroup(-441962131)
            var dirty: Int
            // Change flags use 3-bit slots starting at bit 1: icon in bits 1-3, contentDescription
            // 4-6, selected 7-9, enabled 10-12, onClick 13-15. A slot is filled from the composer
            // only when the caller left it zero. It receives 4 (changed) or 2 (same), shifted to
            // the slot.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(icon)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(contentDescription)) 32 else 16)
            }
            // A defaulted selected slot gets 0x180, both bits set. It is never compared, and it
            // passes the skip test below.
            val selectedDefault = defaults and 4
            if (selectedDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(isSelected)) 256 else 128)
            }
            val enabledDefault = defaults and 8
            if (enabledDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(isEnabled)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 16384 else 8192)
            }
            // With every slot reporting same, dirty is 2+16+128+1024+8192 = 9362. Mask 0x2493 also
            // requires bit 0 to be clear. A changed argument sets its slot to 4, which clears the
            // checked low bit and forces the body to run.
            if ((dirty and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Defaults are applied only on the path that recomposes, after the skip test. A
                // skipped call keeps what it drew last time.
                if (selectedDefault != 0) {
                    isSelected = false
                }
                if (enabledDefault != 0) {
                    isEnabled = true
                }
                val size = 44f
                val companion = ModifierCompanion.INSTANCE
                val surface = applySurfaceStyle(c_2.l(companion, size), isSelected, composer)
                composer.startReplaceGroup(-665365061)
                val enabledBits = dirty and 0x1c00
                // The remembered TapGestureLambda is rebuilt only when enabled (slot value 2048)
                // or onClick (16384) reports changed. selected and icon are not keys for it.
                val tapChanged = (if (enabledBits == 2048) 1 else 0) or (if ((dirty and 0xe000) == 16384) 1 else 0)
                var tapValue = composer.rememberedValue()
                val empty: EqualityPolicy = ComposerConstants.EMPTY
                if (tapChanged != 0 || tapValue === empty) {
                    tapValue = TapGestureLambda(isEnabled, onClick, null, 0)
                    composer.updateRememberedValue(tapValue)
                }
                val tapHandler = tapValue as Function2
                composer.end(false)
                val clickable = PointerInputHelpers.pointerInput(surface, isEnabled, tapHandler)
                composer.startReplaceGroup(-665361771)
                // The FlagLambda layer block depends only on enabled, so it is rebuilt only when
                // enabled's slot reports changed.
                val layerChanged = if (enabledBits == 2048) 1 else 0
                var layerValue = composer.rememberedValue()
                if (layerChanged != 0 || layerValue === empty) {
                    layerValue = FlagLambda(isEnabled, 3)
                    composer.updateRememberedValue(layerValue)
                }
                val layerBlock = layerValue as ContentBuilder
                composer.end(false)
                val layered = androidx.compose.ui.graphics.a_2.a(clickable, layerBlock)
                // The centered box policy positions the single icon child in the middle of the
                // styled area.
                val measurePolicy: MeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignments.CENTER, false)
                val keyHash = composer.compoundKeyHash
                val locals: CompositionLocalMap = composer.currentCompositionLocalMap
                val materialized = ComposedModifier.materialize(layered, composer)
                val factory: NodeFactory = NodeSetters.CONSTRUCTOR
                // Node emission order: startReusableNode, then createNode on first insertion or
                // useNode when recomposing, then the setters, and finally end(true) after the
                // children. Breaking this order leaves the composer's node stack out of step.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(measurePolicy, NodeSetters.SET_MEASURE_POLICY, composer)
                RuntimeHelpers.updateNode(locals, NodeSetters.SET_LOCALS, composer)
                val setKeyHash: NodeSetter = NodeSetters.SET_KEY_HASH
                // The key-hash setter runs only on insertion or when the stored key hash differs,
                // so the node is not touched on every recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(materialized, NodeSetters.SET_MODIFIER, composer)
                val tint: Long
                if (isSelected) {
                    composer.startReplaceGroup(124515122)
                    tint = AppColors.accent(composer)
                } else {
                    composer.startReplaceGroup(124515799)
                    tint = AppColors.primary(composer)
                }
                composer.end(false)
                // The flags forward icon's and contentDescription's change bits into the icon
                // call's first two slots and set its third slot to 0x180. The tint comes from its
                // own replace group above.
                IconRenderer.icon(
                    icon,
                    contentDescription,
                    c_2.l(companion, 20f),
                    tint,
                    composer,
                    (dirty and 0x70) or ((dirty and 0xe) or 0x180),
                    0
                )
                // Closes the box node opened by startReusableNode.
                composer.end(true)
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                // The restart block receives isSelected and isEnabled after defaults were applied
                // on the recompose path, along with the original changed and defaults words.
                scope.block = IconButtonRestart(icon, contentDescription, isSelected, isEnabled, onClick, changed, defaults)
            }
        }

        // Hosts navigation for navController, starting at startDestination. The graph builder is a
        // remembered GraphBuilderLambda, rebuilt only when a different navController instance
        // arrives, so the graph definition is not recreated on ordinary recompositions. Only
        // navController's slot is computed here; startDestination and modifier keep whatever bits
        // the caller passed. The skip test therefore passes (146 = 2+16+128 under mask 0x93) only
        // when the caller already marks those two as same.
        @JvmStatic
        fun AppNavHost(
            navController: NavController,
            startDestination: Route,
            modifier: Modifier2?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1654507242)
            val dirty = changed or (if (composer.changedInstance(navController)) 4 else 2)
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(2095577302)
                val navChanged = composer.changedInstance(navController)
                var builderValue = composer.rememberedValue()
                if (navChanged || builderValue === ComposerConstants.EMPTY) {
                    builderValue = GraphBuilderLambda(navController, 0)
                    composer.updateRememberedValue(builderValue)
                }
                val graphBuilder = builderValue as ContentBuilder
                composer.end(false)
                // The six nulls fill optional navHost parameters. dirty masked with 0x3fe forwards
                // the three parameters' slots and drops bit 0.
                NavHosts.navHost(
                    navController, startDestination, modifier,
                    null, null, null, null, null, null,
                    graphBuilder, composer, dirty and 0x3fe
                )
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                scope.block = NavHostRestart(navController, startDestination, modifier, changed, 0)
            }
        }

        // Small gradient pill showing an icon and the bold white text Pro. Bit 2 of defaults makes
        // compact default to false. Compact swaps the values passed along: 4f and 1.5f instead of
        // 6f and 3f to a_2.k, 9f instead of 11f for the icon, and 8sp instead of 10sp for the
        // text.
        @JvmStatic
        fun ProBadge(modifier: Modifier2?, compact: Boolean, composer: Composer, changed: Int, defaults: Int) {
            var isCompact = compact
            composer.startRestartGroup(956495431)
            var dirty = changed or 6
            val compactDefault = defaults and 2
            if (compactDefault != 0) {
                // With compact defaulted, slots 0 and 1 become 0x36, so mask 0x13 yields 18 and
                // the call can skip unless the caller set bit 0.
                dirty = changed or 0x36
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(isCompact)) 32 else 16)
            }
            val usedModifier: Modifier2?
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                usedModifier = modifier
            } else {
                if (compactDefault != 0) {
                    isCompact = false
                }
                val colors = arrayOfNulls<Color2>(2)
                val gradientStart = Palette.PRO_GRADIENT_START
                colors[0] = Color2(gradientStart)
                val gradientEnd = Palette.PRO_GRADIENT_END
                colors[1] = Color2(gradientEnd)
                val colorList = ListHelpers.listOf(*colors)
                val gradient = LinearGradient(colorList, 0L, 9187343241974906880L)
                val shape: RoundedShape = ShapeDefaults.fullyRounded()
                val companion = ModifierCompanion.INSTANCE
                val padded = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.a_2.a(companion, gradient, shape, 4),
                    if (!isCompact) 6f else 4f,
                    if (isCompact) 1.5f else 3f
                )
                val rowPolicy: RowMeasurePolicy =
                    RowKt.rowMeasurePolicy(Arrangement.spacedBy(2f), Alignments.CENTER_VERTICALLY, composer, 54)
                val keyHash = composer.compoundKeyHash
                val locals: CompositionLocalMap = composer.currentCompositionLocalMap
                val materialized = ComposedModifier.materialize(padded, composer)
                val factory: NodeFactory = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(rowPolicy, NodeSetters.SET_MEASURE_POLICY, composer)
                RuntimeHelpers.updateNode(locals, NodeSetters.SET_LOCALS, composer)
                val setKeyHash: NodeSetter = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(materialized, NodeSetters.SET_MODIFIER, composer)
                val proIcon = BadgeIcons.proIcon()
                val white = Color2.WHITE
                IconRenderer.icon(proIcon, null, c_2.l(companion, if (isCompact) 9f else 11f), white, composer, 3120, 0)
                ContentBar.text(
                    "Pro", null, white, TextUnits.sp(if (isCompact) 8 else 10), null, ColorScheme.BOLD, null, 0L, null, 0L,
                    0, false, 0, 0, null, null, composer, 196998, 0, 131026
                )
                composer.end(true)
                usedModifier = companion
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ProBadgeRestart(usedModifier, isCompact, changed, defaults)
            }
        }

        // Player panel: a column holding the seek bar, a row with elapsed and total time, and a
        // row of buttons for play mode, previous, play or pause, next, and playlist. A remembered
        // drag fraction, negative when idle, is given to SeekBar through FloatStateLambda. While
        // it is non-negative it replaces the playback position on screen. The same state goes,
        // together with onSeekFraction, into the ActionLambda that SeekBar gets as onDragEnd. The
        // fourteen value parameters need two flag words: changed holds ten and changed1 holds
        // four.
        @JvmStatic
        fun PlayerControls(
            isPlaying: Boolean,
            position: Long,
            duration: Long,
            hasCurrent: Boolean,
            playMode: PlayMode,
            hasPrevious: Boolean,
            hasNext: Boolean,
            onTogglePlay: Callback,
            onSeekFraction: ContentBuilder,
            onCyclePlayMode: Callback,
            onPrevious: Callback,
            onNext: Callback,
            onOpenPlaylist: Callback,
            modifier: Modifier2?,
            composer: Composer,
            changed: Int,
            changed1: Int
        ) {
            composer.startRestartGroup(1752995812)
            var dirty: Int
            // Slots of changed: isPlaying 1-3, position 4-6, duration 7-9, hasCurrent 10-12,
            // playMode 13-15, hasPrevious 16-18, hasNext 19-21, onTogglePlay 22-24, onSeekFraction
            // 25-27, onCyclePlayMode 28-30. Each is checked only when the caller left it zero.
            if ((changed and 6) == 0) {
                dirty = changed or (if (composer.changed(isPlaying)) 4 else 2)
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(position)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(duration)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(hasCurrent)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(playMode)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(hasPrevious)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changed(hasNext)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onTogglePlay)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSeekFraction)) 67108864 else 33554432)
            }
            val dirtyFirst = if ((changed and 0x30000000) == 0) {
                dirty or (if (composer.changedInstance(onCyclePlayMode)) 536870912 else 268435456)
            } else {
                dirty
            }
            var dirtyNext: Int
            // changed1 uses the same layout from bit 1: onPrevious, onNext, onOpenPlaylist, then
            // modifier. The inverted conditions still store 4 for changed and 2 for same.
            if ((changed1 and 6) == 0) {
                dirtyNext = changed1 or (if (!composer.changedInstance(onPrevious)) 2 else 4)
            } else {
                dirtyNext = changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirtyNext = dirtyNext or (if (!composer.changedInstance(onNext)) 16 else 32)
            }
            if ((changed1 and 0x180) == 0) {
                dirtyNext = dirtyNext or (if (composer.changedInstance(onOpenPlaylist)) 256 else 128)
            }
            val dirtySecond = if ((changed1 and 0xc00) == 0) {
                dirtyNext or (if (composer.changed(modifier)) 2048 else 1024)
            } else {
                dirtyNext
            }
            // Skips only when all fourteen slots report same. For the first word that is
            // 2+16+128+...+268435456 = 306783378; for the second it is 2+16+128+1024 = 1170. Each
            // mask also requires bit 0 of its word to be clear.
            if ((dirtyFirst and 0x12492493) == 306783378 && (dirtySecond and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(1138293484)
                var dragValue = composer.rememberedValue()
                val empty: EqualityPolicy = ComposerConstants.EMPTY
                if (dragValue === empty) {
                    // Starts at -1.0f, the no-drag value. The remembered state survives
                    // recompositions, but this call site leaving the composition discards it.
                    dragValue = RuntimeHelpers.mutableFloatStateOf(-1.0f)
                    composer.updateRememberedValue(dragValue)
                }
                val dragFraction = dragValue as MutableFloatState
                composer.end(false)
                // A negative drag fraction means no drag is in progress.
                val dragging: Boolean
                if (dragFraction.floatValue >= 0.0f) {
                    dragging = true
                } else {
                    dragging = false
                }
                // Example: position 30000 and duration 120000 give 0.25. A position past the
                // duration clamps to 1.0. A duration of 0 gives 0.0, which avoids a 0/0 NaN.
                val playedFraction =
                    if (duration > 0L) KotlinHelpers.coerceIn(position.toFloat() / duration, 0.0f, 1.0f) else 0.0f
                // During a drag the bar shows the drag fraction instead of playback progress, so
                // position updates arriving mid-drag do not move the shown value.
                val shownFraction = if (dragging) dragFraction.floatValue else playedFraction
                val columnModifier =
                    androidx.compose.foundation.layout.a_2.n(c_2.c(modifier, 1.0f), 0.0f, 18f, 0.0f, 24f, 5)
                val columnPolicy: ColumnMeasurePolicy =
                    ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(8f), Alignments.CENTER_HORIZONTALLY, composer, 6)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val columnMaterialized = ComposedModifier.materialize(columnModifier, composer)
                val factory: NodeFactory = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy: NodeSetter = NodeSetters.SET_MEASURE_POLICY
                RuntimeHelpers.updateNode(columnPolicy, setMeasurePolicy, composer)
                val setLocals: NodeSetter = NodeSetters.SET_LOCALS
                RuntimeHelpers.updateNode(columnLocals, setLocals, composer)
                val setKeyHash: NodeSetter = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    KeyHashUpdater.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier: NodeSetter = NodeSetters.SET_MODIFIER
                RuntimeHelpers.updateNode(columnMaterialized, setModifier, composer)
                // Gestures are allowed only with a current item and a positive duration; SeekBar
                // receives this as enabled.
                val seekable = hasCurrent && duration > 0L
                composer.startReplaceGroup(-1673481171)
                var dragLambdaValue = composer.rememberedValue()
                // Remembered with no keys: dragFraction is itself remembered and never replaced,
                // so one lambda stays valid.
                if (dragLambdaValue === empty) {
                    dragLambdaValue = FloatStateLambda(dragFraction, 1)
                    composer.updateRememberedValue(dragLambdaValue)
                }
                val onDrag = dragLambdaValue as ContentBuilder
                composer.end(false)
                composer.startReplaceGroup(-1673478976)
                // Rebuilt only when onSeekFraction's slot reports changed, which is 67108864 in
                // bits 25-27 under mask 0xe000000.
                val seekChanged = if ((0xe000000 and dirtyFirst) == 67108864) 1 else 0
                var finishValue = composer.rememberedValue()
                if (seekChanged != 0 || finishValue === empty) {
                    finishValue = ActionLambda(onSeekFraction, 25, dragFraction)
                    composer.updateRememberedValue(finishValue)
                }
                val onDragEnd = finishValue as Callback
                composer.end(false)
                // 3072 sets SeekBar's onDrag slot to both bits, because onDrag is the same
                // remembered lambda on every pass and SeekBar does not compute that slot itself.
                SeekBar(shownFraction, seekable, dragging, onDrag, onDragEnd, composer, 3072)
                val companion = ModifierCompanion.INSTANCE
                val fullWidth = c_2.c(companion, 1.0f)
                val horizontalPadding = 16f
                val timeRowModifier = androidx.compose.foundation.layout.a_2.l(fullWidth, horizontalPadding, 0.0f, 2)
                val spaceBetween: HorizontalArrangement = Arrangement.SPACE_BETWEEN
                val timeRowPolicy: RowMeasurePolicy = RowKt.rowMeasurePolicy(spaceBetween, Alignments.TOP, composer, 6)
                val timeKeyHash = composer.compoundKeyHash
                val timeLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val timeMaterialized = ComposedModifier.materialize(timeRowModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(timeRowPolicy, setMeasurePolicy, composer)
                RuntimeHelpers.updateNode(timeLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != timeKeyHash) {
                    KeyHashUpdater.update(timeKeyHash, composer, timeKeyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(timeMaterialized, setModifier, composer)
                // While dragging, the elapsed text shows the drag target. For example fraction 0.5
                // of 120000 ms gives 60000 ms, printed as 1:00.
                ContentBar.text(
                    formatDuration(if (dragging) (dragFraction.floatValue * duration).toLong() else position),
                    null, AppColors.secondaryText(composer), TextUnits.sp(13), null, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, null, composer, 3072, 0, 131058
                )
                // An unknown duration shows --:-- here, instead of the 0:00 that formatDuration
                // would return.
                ContentBar.text(
                    if (duration > 0L) formatDuration(duration) else "--:--",
                    null, AppColors.secondaryText(composer), TextUnits.sp(13), null, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, null, composer, 3072, 0, 131058
                )
                // Closes the time row. The controls row below is its sibling inside the column.
                composer.end(true)
                val controlsModifier =
                    androidx.compose.foundation.layout.a_2.l(c_2.c(companion, 1.0f), horizontalPadding, 0.0f, 2)
                val controlsPolicy: RowMeasurePolicy =
                    RowKt.rowMeasurePolicy(spaceBetween, Alignments.CENTER_VERTICALLY, composer, 54)
                val controlsKeyHash = composer.compoundKeyHash
                val controlsLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val controlsMaterialized = ComposedModifier.materialize(controlsModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(controlsPolicy, setMeasurePolicy, composer)
                RuntimeHelpers.updateNode(controlsLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != controlsKeyHash) {
                    KeyHashUpdater.update(controlsKeyHash, composer, controlsKeyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(controlsMaterialized, setModifier, composer)
                // Play-mode icon by ordinal: 0 uses Filled.Repeat, 1 Filled.RepeatOne, 2
                // Filled.Shuffle, and any other ordinal throws sr0(0). Each vector is built on
                // first use and stored in a static field on another class, so later compositions
                // reuse it.
                val ordinal = playMode.ordinal
                var modeIcon: FormState?
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw sr0(0)
                        }
                        modeIcon = GeometryHelpers.shuffleIcon
                        if (modeIcon == null) {
                            val builder = VectorBuilder("Filled.Shuffle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType = VectorDefaults.DEFAULT_FILL_TYPE
                            val fill = SolidColor(Color2.BLACK)
                            val path = PathBuilder(2)
                            path.moveTo(10.59f, 9.17f)
                            path.lineTo(5.41f, 4.0f)
                            path.lineTo(4.0f, 5.41f)
                            path.lineToRelative(5.17f, 5.17f)
                            path.lineToRelative(1.42f, -1.41f)
                            path.close()
                            path.moveTo(14.5f, 4.0f)
                            path.lineToRelative(2.04f, 2.04f)
                            path.lineTo(4.0f, 18.59f)
                            path.lineTo(5.41f, 20.0f)
                            path.lineTo(17.96f, 7.46f)
                            path.lineTo(20.0f, 9.5f)
                            path.lineTo(20.0f, 4.0f)
                            path.horizontalLineToRelative(-5.5f)
                            path.close()
                            path.moveTo(14.83f, 13.41f)
                            path.lineToRelative(-1.41f, 1.41f)
                            path.lineToRelative(3.13f, 3.13f)
                            path.lineTo(14.5f, 20.0f)
                            path.lineTo(20.0f, 20.0f)
                            path.verticalLineToRelative(-5.5f)
                            path.lineToRelative(-2.04f, 2.04f)
                            path.lineToRelative(-3.13f, -3.13f)
                            path.close()
                            VectorBuilder.addPath(builder, path.nodes, fill)
                            modeIcon = builder.build()
                            GeometryHelpers.shuffleIcon = modeIcon
                        }
                    } else {
                        // Filled.RepeatOne repeats the two arrow subpaths of Filled.Repeat and
                        // adds a third, smaller closed subpath in the middle.
                        modeIcon = FlowStateHelpers.repeatOneIcon
                        if (modeIcon == null) {
                            val builder = VectorBuilder("Filled.RepeatOne", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType = VectorDefaults.DEFAULT_FILL_TYPE
                            val fill = SolidColor(Color2.BLACK)
                            val path = PathBuilder(2)
                            path.moveTo(7.0f, 7.0f)
                            path.horizontalLineToRelative(10.0f)
                            path.verticalLineToRelative(3.0f)
                            path.lineToRelative(4.0f, -4.0f)
                            path.lineToRelative(-4.0f, -4.0f)
                            path.verticalLineToRelative(3.0f)
                            path.lineTo(5.0f, 5.0f)
                            path.verticalLineToRelative(6.0f)
                            path.horizontalLineToRelative(2.0f)
                            path.lineTo(7.0f, 7.0f)
                            path.close()
                            path.moveTo(17.0f, 17.0f)
                            path.lineTo(7.0f, 17.0f)
                            path.verticalLineToRelative(-3.0f)
                            path.lineToRelative(-4.0f, 4.0f)
                            path.lineToRelative(4.0f, 4.0f)
                            path.verticalLineToRelative(-3.0f)
                            path.horizontalLineToRelative(12.0f)
                            path.verticalLineToRelative(-6.0f)
                            path.horizontalLineToRelative(-2.0f)
                            path.verticalLineToRelative(4.0f)
                            path.close()
                            path.moveTo(13.0f, 15.0f)
                            path.lineTo(13.0f, 9.0f)
                            path.horizontalLineToRelative(-1.0f)
                            path.lineToRelative(-2.0f, 1.0f)
                            path.verticalLineToRelative(1.0f)
                            path.horizontalLineToRelative(1.5f)
                            path.verticalLineToRelative(4.0f)
                            path.lineTo(13.0f, 15.0f)
                            path.close()
                            VectorBuilder.addPath(builder, path.nodes, fill)
                            modeIcon = builder.build()
                            FlowStateHelpers.repeatOneIcon = modeIcon
                        }
                    }
                } else {
                    modeIcon = Checks.repeatIcon
                    if (modeIcon == null) {
                        val builder = VectorBuilder("Filled.Repeat", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.DEFAULT_FILL_TYPE
                        val fill = SolidColor(Color2.BLACK)
                        val path = PathBuilder(2)
                        path.moveTo(7.0f, 7.0f)
                        path.horizontalLineToRelative(10.0f)
                        path.verticalLineToRelative(3.0f)
                        path.lineToRelative(4.0f, -4.0f)
                        path.lineToRelative(-4.0f, -4.0f)
                        path.verticalLineToRelative(3.0f)
                        path.lineTo(5.0f, 5.0f)
                        path.verticalLineToRelative(6.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.lineTo(7.0f, 7.0f)
                        path.close()
                        path.moveTo(17.0f, 17.0f)
                        path.lineTo(7.0f, 17.0f)
                        path.verticalLineToRelative(-3.0f)
                        path.lineToRelative(-4.0f, 4.0f)
                        path.lineToRelative(4.0f, 4.0f)
                        path.verticalLineToRelative(-3.0f)
                        path.horizontalLineToRelative(12.0f)
                        path.verticalLineToRelative(-6.0f)
                        path.horizontalLineToRelative(-2.0f)
                        path.verticalLineToRelative(4.0f)
                        path.close()
                        VectorBuilder.addPath(builder, path.nodes, fill)
                        modeIcon = builder.build()
                        Checks.repeatIcon = modeIcon
                    }
                }
                // onCyclePlayMode's slot (bits 28-30) shifted right by 15 lands in onClick's slot
                // (13-15), and 0x30 marks the description as static. defaults 8 makes enabled
                // default to true, so the false passed here is replaced and this button is always
                // enabled. selected is true for every mode except SEQUENTIAL.
                IconToggleButton(
                    modeIcon, "\u64ad\u653e\u6a21\u5f0f", playMode != PlayMode.SEQUENTIAL, false, onCyclePlayMode,
                    composer, ((dirtyFirst shr 15) and 0xe000) or 0x30, 8
                )
                var previousIcon: FormState? = SynchronousResult.skipPreviousIcon
                if (previousIcon == null) {
                    val builder = VectorBuilder("Filled.SkipPrevious", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = VectorDefaults.DEFAULT_FILL_TYPE
                    val fill = SolidColor(Color2.BLACK)
                    val path = PathBuilder(2)
                    path.moveTo(6.0f, 6.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.verticalLineToRelative(12.0f)
                    path.lineTo(6.0f, 18.0f)
                    path.close()
                    path.moveTo(9.5f, 12.0f)
                    path.lineToRelative(8.5f, 6.0f)
                    path.lineTo(18.0f, 6.0f)
                    path.close()
                    VectorBuilder.addPath(builder, path.nodes, fill)
                    previousIcon = builder.build()
                    SynchronousResult.skipPreviousIcon = previousIcon
                }
                // hasPrevious (bits 16-18) shifted right by 6 lands in enabled's slot (10-12).
                // onPrevious (changed1 bits 1-3) shifted left by 12 lands in onClick's slot.
                // defaults 4 fixes selected at false.
                IconToggleButton(
                    previousIcon, "\u4e0a\u4e00\u9996", false, hasPrevious, onPrevious, composer,
                    ((dirtyFirst shr 6) and 0x1c00) or 0x30 or ((dirtySecond shl 12) and 0xe000), 4
                )
                // Round play button built from 64f clipped to a circle. Its background is primary,
                // dimmed to alpha 0.45 when no item is current.
                val playButton = ModifierHelpers.clip(c_2.l(companion, 64f), ShapeDefaults.CIRCLE)
                val playBackground: Long
                if (hasCurrent) {
                    composer.startReplaceGroup(-2070756146)
                    playBackground = AppColors.primary(composer)
                } else {
                    composer.startReplaceGroup(-2070754984)
                    playBackground = Color2.copyAlpha(0.45f, AppColors.primary(composer))
                }
                composer.end(false)
                val filledButton = androidx.compose.foundation.a_2.b(playButton, playBackground, GraphicsHelpers.RECTANGLE)
                composer.startReplaceGroup(-2070752825)
                // The tap handler is rebuilt when onTogglePlay (8388608 in bits 22-24) or
                // hasCurrent (2048 in bits 10-12) reports changed. hasCurrent goes both into the
                // lambda and to pointerInput.
                val tapChanged = (if ((0x1c00000 and dirtyFirst) == 8388608) 1 else 0) or
                    (if ((dirtyFirst and 0x1c00) == 2048) 1 else 0)
                var tapValue = composer.rememberedValue()
                if (tapChanged != 0 || tapValue === empty) {
                    tapValue = TapGestureLambda(hasCurrent, onTogglePlay, null, 1)
                    composer.updateRememberedValue(tapValue)
                }
                val tapHandler = tapValue as Function2
                composer.end(false)
                val clickableButton = PointerInputHelpers.pointerInput(filledButton, hasCurrent, tapHandler)
                // This box is emitted with the same node protocol as the rows and is closed right
                // after its single icon child.
                val boxPolicy: MeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignments.CENTER, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val boxMaterialized = ComposedModifier.materialize(clickableButton, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(boxPolicy, setMeasurePolicy, composer)
                RuntimeHelpers.updateNode(boxLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    KeyHashUpdater.update(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(boxMaterialized, setModifier, composer)
                // The icon and its description swap together with isPlaying: pauseIcon while
                // playing, n1_2.O() otherwise.
                val playIcon = if (isPlaying) SynchronousResult.pauseIcon() else n1_2.O()
                val playLabel = if (isPlaying) "\u6682\u505c" else "\u64ad\u653e"
                val iconTint = AppColors.onPrimary(composer)
                IconRenderer.icon(playIcon, playLabel, c_2.l(companion, 30f), iconTint, composer, 384, 0)
                composer.end(true)
                var nextIcon: FormState? = UiComponents.skipNextIcon
                if (nextIcon == null) {
                    val builder = VectorBuilder("Filled.SkipNext", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = VectorDefaults.DEFAULT_FILL_TYPE
                    val fill = SolidColor(Color2.BLACK)
                    val path = PathBuilder(2)
                    path.moveTo(6.0f, 18.0f)
                    path.lineToRelative(8.5f, -6.0f)
                    path.lineTo(6.0f, 6.0f)
                    path.verticalLineToRelative(12.0f)
                    path.close()
                    path.moveTo(16.0f, 6.0f)
                    path.verticalLineToRelative(12.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.verticalLineTo(6.0f)
                    path.horizontalLineToRelative(-2.0f)
                    path.close()
                    VectorBuilder.addPath(builder, path.nodes, fill)
                    nextIcon = builder.build()
                    UiComponents.skipNextIcon = nextIcon
                }
                // hasNext (bits 19-21) shifted right by 9 lands in enabled's slot, and onNext
                // (changed1 bits 4-6) shifted left by 9 lands in onClick's slot.
                IconToggleButton(
                    nextIcon, "\u4e0b\u4e00\u9996", false, hasNext, onNext, composer,
                    ((dirtyFirst shr 9) and 0x1c00) or 0x30 or ((dirtySecond shl 9) and 0xe000), 4
                )
                var queueIcon: FormState? = android.support.v4.media.session.b_2.b
                if (queueIcon == null) {
                    val builder = VectorBuilder("AutoMirrored.Outlined.QueueMusic", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                    val fillType = VectorDefaults.DEFAULT_FILL_TYPE
                    val fill = SolidColor(Color2.BLACK)
                    val path = PathBuilder(2)
                    path.moveTo(22.0f, 6.0f)
                    path.horizontalLineToRelative(-5.0f)
                    path.verticalLineToRelative(8.18f)
                    path.curveTo(16.69f, 14.07f, 16.35f, 14.0f, 16.0f, 14.0f)
                    path.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                    path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
                    path.reflectiveCurveToRelative(3.0f, -1.34f, 3.0f, -3.0f)
                    path.verticalLineTo(8.0f)
                    path.horizontalLineToRelative(3.0f)
                    path.verticalLineTo(6.0f)
                    path.close()
                    path.moveTo(15.0f, 6.0f)
                    path.horizontalLineTo(3.0f)
                    path.verticalLineToRelative(2.0f)
                    path.horizontalLineToRelative(12.0f)
                    path.verticalLineTo(6.0f)
                    path.close()
                    path.moveTo(15.0f, 10.0f)
                    path.horizontalLineTo(3.0f)
                    path.verticalLineToRelative(2.0f)
                    path.horizontalLineToRelative(12.0f)
                    path.verticalLineTo(10.0f)
                    path.close()
                    path.moveTo(11.0f, 14.0f)
                    path.horizontalLineTo(3.0f)
                    path.verticalLineToRelative(2.0f)
                    path.horizontalLineToRelative(8.0f)
                    path.verticalLineTo(14.0f)
                    path.close()
                    VectorBuilder.addPath(builder, path.nodes, fill)
                    queueIcon = builder.build()
                    android.support.v4.media.session.b_2.b = queueIcon
                }
                // defaults 12 sets both default bits, so selected becomes false and enabled true
                // whatever values are passed. onOpenPlaylist (changed1 bits 7-9) shifted left by 6
                // fills onClick's slot.
                IconToggleButton(
                    queueIcon, "\u64ad\u653e\u5217\u8868", false, false, onOpenPlaylist, composer,
                    ((dirtySecond shl 6) and 0xe000) or 0x30, 12
                )
                // Closes the controls row; the following end closes the column opened before the
                // seek bar.
                composer.end(true)
                composer.end(true)
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                // The restart block gets the original changed words, so a rerun recomputes the
                // same slots from scratch.
                scope.block = PlayerControlsRestart(
                    isPlaying, position, duration, hasCurrent, playMode, hasPrevious, hasNext, onTogglePlay,
                    onSeekFraction, onCyclePlayMode, onPrevious, onNext, onOpenPlaylist, modifier, changed, changed1
                )
            }
        }

        // Bar drawn as up to three boxes stacked inside a center-start box: a faint full-width
        // track 3f tall, a progress bar sized by fraction clamped to 0..1, and, when enabled, a
        // round thumb. trackWidth is a remembered float state shared by the sizing lambda, both
        // gesture handlers and the thumb layer. Gesture handlers are attached only when enabled is
        // true.
        @JvmStatic
        fun SeekBar(
            fraction: Float,
            enabled: Boolean,
            dragging: Boolean,
            onDrag: ContentBuilder?,
            onDragEnd: Callback?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-576291577)
            // Four slots are always computed from the composer and ORed into the caller's bits.
            // onDrag (bits 10-12) gets its value only from changed. With PlayerControls' 3072 and
            // nothing else changed, dirty masked with 0x2493 is 2+16+128+1024+8192 = 9362, so the
            // call can skip.
            val dirty = changed or (if (composer.changed(fraction)) 4 else 2) or (if (composer.changed(enabled)) 32 else 16) or
                (if (composer.changed(dragging)) 256 else 128) or (if (composer.changedInstance(onDragEnd)) 16384 else 8192)
            if ((dirty and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-1914638015)
                var widthValue = composer.rememberedValue()
                val empty: EqualityPolicy = ComposerConstants.EMPTY
                if (widthValue === empty) {
                    widthValue = RuntimeHelpers.mutableFloatStateOf(0.0f)
                    composer.updateRememberedValue(widthValue)
                }
                val trackWidth = widthValue as MutableFloatState
                composer.end(false)
                val companion = ModifierCompanion.INSTANCE
                // Full width with 16f passed to a_2.l, then 22f through c_2.e, defines the touch
                // area that holds the thinner track.
                val area = c_2.e(androidx.compose.foundation.layout.a_2.l(c_2.c(companion, 1.0f), 16f, 0.0f, 2), 22f)
                composer.startReplaceGroup(-1914631486)
                var sizeValue = composer.rememberedValue()
                if (sizeValue === empty) {
                    // Remembered once; the lambda keeps writing into the same trackWidth state for
                    // the life of this call site.
                    sizeValue = FloatStateLambda(trackWidth, 0)
                    composer.updateRememberedValue(sizeValue)
                }
                val onSized = sizeValue as ContentBuilder
                composer.end(false)
                // The sizing lambda is attached before the gesture modifiers are chained on, so
                // both act on the same area.
                val measured = androidx.compose.ui.layout.a_2.d(area, onSized)
                composer.startReplaceGroup(-1914628203)
                val gestures: Modifier2
                if (enabled) {
                    composer.startReplaceGroup(-1914626594)
                    // Both gesture lambdas are rebuilt only when onDragEnd reports changed, which
                    // is 16384 in bits 13-15.
                    val endBits = 0xe000 and dirty
                    val tapChanged = if (endBits == 16384) 1 else 0
                    var tapValue = composer.rememberedValue()
                    if (tapChanged != 0 || tapValue === empty) {
                        tapValue = SeekGestureLambda(onDrag, trackWidth, onDragEnd, null)
                        composer.updateRememberedValue(tapValue)
                    }
                    val tapHandler = tapValue as Function2
                    composer.end(false)
                    // UnitValue.INSTANCE is the constant key passed to both pointerInput calls.
                    val unitKey = UnitValue.INSTANCE
                    val tappable = PointerInputHelpers.pointerInput(companion, unitKey, tapHandler)
                    composer.startReplaceGroup(-1914607775)
                    val dragChanged = if (endBits == 16384) 1 else 0
                    var dragValue = composer.rememberedValue()
                    if (dragChanged != 0 || dragValue === empty) {
                        dragValue = SeekGestureLambda(onDrag, onDragEnd, trackWidth, null)
                        composer.updateRememberedValue(dragValue)
                    }
                    val dragHandler = dragValue as Function2
                    composer.end(false)
                    // Tap and drag handlers are chained as two separate pointerInput layers.
                    // SeekGestureLambda receives the same three inputs in a different order for
                    // each.
                    gestures = PointerInputHelpers.pointerInput(tappable, unitKey, dragHandler)
                } else {
                    gestures = companion
                }
                composer.end(false)
                // A disabled bar uses the bare companion here, so the combined modifier carries
                // only the area and the sizing lambda.
                val combined = measured.then(gestures)
                val boxPolicy: MeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignments.CENTER_START, false)
                val keyHash = composer.compoundKeyHash
                val locals: CompositionLocalMap = composer.currentCompositionLocalMap
                val materialized = ComposedModifier.materialize(combined, composer)
                val factory: NodeFactory = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(boxPolicy, NodeSetters.SET_MEASURE_POLICY, composer)
                RuntimeHelpers.updateNode(locals, NodeSetters.SET_LOCALS, composer)
                val setKeyHash: NodeSetter = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(materialized, NodeSetters.SET_MODIFIER, composer)
                val track = c_2.c(companion, 1.0f)
                val trackHeight = 3f
                val trackBar = c_2.e(track, trackHeight)
                val shape: RoundedShape = ShapeDefaults.CIRCLE
                val clippedTrack = ModifierHelpers.clip(trackBar, shape)
                val trackColor = Color2.copyAlpha(0.35f, AppColors.secondaryText(composer))
                val rectangle = GraphicsHelpers.RECTANGLE
                // The track box is emitted first, so the progress and thumb boxes drawn after it
                // sit on top in the center-start box.
                BoxKt.Box(androidx.compose.foundation.a_2.b(clippedTrack, trackColor, rectangle), composer, 0)
                val progressBar = ModifierHelpers.clip(
                    c_2.e(c_2.c(companion, KotlinHelpers.coerceIn(fraction, 0.0f, 1.0f)), trackHeight),
                    shape
                )
                composer.startReplaceGroup(-1928225117)
                // A disabled bar draws its progress as TRANSPARENT, which leaves only the faint
                // track visible.
                val progressColor = if (enabled) Color2.copyAlpha(0.82f, AppColors.accent(composer)) else Color2.TRANSPARENT
                composer.end(false)
                BoxKt.Box(androidx.compose.foundation.a_2.b(progressBar, progressColor, rectangle), composer, 0)
                composer.startReplaceGroup(-1928221284)
                if (enabled) {
                    // The thumb grows from 9f to 13f during a drag. ThumbLayerLambda is rebuilt
                    // when the size changes or when fraction reports changed (value 4 in bits
                    // 1-3).
                    val thumbSize = if (dragging) 13f else 9f
                    composer.startReplaceGroup(-1928216325)
                    val fractionChanged = (dirty and 0xe) == 4
                    val thumbChanged = composer.changed(thumbSize) or fractionChanged
                    var thumbValue = composer.rememberedValue()
                    if (thumbChanged || thumbValue === empty) {
                        thumbValue = ThumbLayerLambda(fraction, thumbSize, trackWidth)
                        composer.updateRememberedValue(thumbValue)
                    }
                    val thumbLayer = thumbValue as ContentBuilder
                    composer.end(false)
                    BoxKt.Box(
                        androidx.compose.foundation.a_2.b(
                            ModifierHelpers.clip(
                                c_2.l(androidx.compose.ui.graphics.a_2.a(companion, thumbLayer), thumbSize),
                                shape
                            ),
                            AppColors.primary(composer),
                            rectangle
                        ),
                        composer,
                        0
                    )
                }
                // Closes the enabled-only group. It is opened on both paths, so the group
                // structure is the same with or without a thumb.
                composer.end(false)
                // Closes the outer box node.
                composer.end(true)
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SeekBarRestart(fraction, enabled, dragging, onDrag, onDragEnd, changed)
            }
        }

        /** Packs two floats into one long, the first in the high 32 bits. */
        @JvmStatic
        fun applyFixedSize(width: Float, height: Float): Long {
            // Example: width 1f and height 2f pack to 0x3F80000040000000. The low-word mask
            // matters for heights whose bit pattern has the sign bit set, such as negative values,
            // because toLong sign-extends and would otherwise fill the high 32 bits with ones.
            val high = java.lang.Float.floatToRawIntBits(width).toLong()
            return (java.lang.Float.floatToRawIntBits(height).toLong() and 0xffffffffL) or (high shl 32)
        }

        // Reads the presence marker written ahead of an optional Parcelable. 0 means null with
        // nothing more to read; any other value means creator reads the object next. The writer
        // must use the same int-then-object layout, or every later read goes out of step.
        @JvmStatic
        fun readNullable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel)
            }
            return null
        }

        // Wraps the modifier with a BlurLayerBlock that uses radius on both axes, with 0 and true
        // as its remaining arguments.
        @JvmStatic
        fun blur(modifier: Modifier2?, radius: Float): Modifier2 {
            val zero = 0f
            if (java.lang.Float.compare(radius, zero) > 0) {
                java.lang.Float.compare(radius, zero)
            }
            return androidx.compose.ui.graphics.a_2.a(modifier, BlurLayerBlock(radius, radius, 0, true))
        }

        /** Parses an RRGGBB string (leading '#' optional) into an opaque color. */
        @JvmStatic
        fun parseHexColor(hex: String): Long {
            // Trims whitespace, drops the leading #, then parses base 16; non-hex input throws
            // NumberFormatException from parseLong. Example: #1A4533 parses to 0x1A4533, giving
            // red 26, green 69, blue 51 and alpha 255. Only the low 24 bits are used, so any
            // higher digits are dropped.
            val digits = StringHelpers.removePrefix(StringHelpers.trim(hex).toString(), "#")
            Checks.checkRadix(16)
            val value = java.lang.Long.parseLong(digits, 16)
            return GraphicsHelpers.color(
                ((value shr 16) and 0xffL).toInt(),
                ((value shr 8) and 0xffL).toInt(),
                (value and 0xffL).toInt(),
                255
            )
        }

        // All four edges are inclusive. For a rect spanning 0 to 10 on both axes, (10, 10) is
        // inside and (10.01, 5) is not. A rect whose left exceeds its right, or whose top exceeds
        // its bottom, contains no point.
        @JvmStatic
        fun rectContains(rect: Rect, x: Float, y: Float): Boolean {
            val left = rect.left
            if (x <= rect.right && left <= x) {
                val top = rect.top
                if (y <= rect.bottom && top <= y) {
                    return true
                }
            }
            return false
        }

        // Three stops from one base color: the dynasty color at alpha 0.96, the same color at 0.6,
        // and black at 0.18.
        @JvmStatic
        fun dynastyPalette(dynasty: Dynasty): List<*> {
            val colors = arrayOfNulls<Color2>(3)
            val base = dynastyColor(dynasty).value.toLong()
            val strong = Color2.copyAlpha(0.96f, base)
            colors[0] = Color2(strong)
            val soft = Color2.copyAlpha(0.6f, base)
            colors[1] = Color2(soft)
            val shade = Color2.copyAlpha(0.18f, Color2.BLACK)
            colors[2] = Color2(shade)
            return ListHelpers.listOf(*colors)
        }

        // Formats milliseconds as minutes and two-digit seconds. Partial seconds are dropped and
        // minutes never roll into hours: 125500 gives 2:05 and 3700000 gives 61:40. Zero and
        // negative inputs give 0:00.
        @JvmStatic
        fun formatDuration(durationMs: Long): String {
            if (durationMs <= 0L) {
                return "0:00"
            }
            val args = arrayOfNulls<Any>(2)
            val totalSeconds = durationMs / 1000
            val sixty = 60L
            val minutes = totalSeconds / sixty
            val seconds = totalSeconds % sixty
            args[0] = minutes
            args[1] = seconds
            return java.lang.String.format("%d:%02d", *Arrays.copyOf(args, 2))
        }

        // Chooses the store, factory and extras for a ViewModelProvider, then fetches the model
        // under a key built from the class's qualified name. An explicit factory is used with the
        // caller's extras. Otherwise an owner that is a j_2 supplies the factory from c() with the
        // caller's extras. Any other owner gets DefaultFactory.INSTANCE and
        // EmptyExtrasHolder.EMPTY, and the caller's extras go unused. The store always comes from
        // owner.e().
        @JvmStatic
        fun createViewModel(
            owner: b1_2,
            modelClass: KClassRef,
            factory: ViewModelFactory?,
            extras: PlayerBase
        ): v0_2 {
            val provider: ViewModelProvider
            if (factory != null) {
                val store: androidx.lifecycle.a1_2 = owner.e()
                provider = ViewModelProvider(store, factory, extras)
            } else {
                val hasDefaults = owner is androidx.lifecycle.j_2
                if (hasDefaults) {
                    val store: androidx.lifecycle.a1_2 = owner.e()
                    val defaultFactory: x0_2 = (owner as androidx.lifecycle.j_2).c()
                    provider = ViewModelProvider(store, defaultFactory, extras)
                } else {
                    val fallbackFactory: x0_2
                    if (hasDefaults) {
                        fallbackFactory = (owner as androidx.lifecycle.j_2).c()
                    } else {
                        fallbackFactory = DefaultFactory.INSTANCE
                    }
                    val fallbackExtras: PlayerBase
                    if (hasDefaults) {
                        fallbackExtras = (owner as androidx.lifecycle.j_2).d()
                    } else {
                        fallbackExtras = EmptyExtrasHolder.EMPTY
                    }
                    provider = ViewModelProvider(owner.e(), fallbackFactory, fallbackExtras)
                }
            }
            val impl = provider.impl as ViewModelProviderImpl
            // Local and anonymous classes have no qualified name to build a key from, so they are
            // rejected before any lookup.
            val name = modelClass.qualifiedName()
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key depends only on the class name, so the same class requested from the same
            // owner maps to the same key.
            return impl.getViewModel("androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(name), modelClass)
        }

        // Builds the vector once on a 24 by 24 viewport, stores it in arrowForwardIcon and returns
        // the cached instance on later calls. Its single path mixes absolute and relative
        // commands, so each command depends on the point left by the one before.
        @JvmStatic
        fun getArrowForwardIcon(): FormState {
            val cached = arrowForwardIcon
            if (cached != null) {
                return cached
            }
            val builder = VectorBuilder("AutoMirrored.Filled.ArrowForward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
            val fillType = VectorDefaults.DEFAULT_FILL_TYPE
            val fill = SolidColor(Color2.BLACK)
            val path = PathBuilder(2)
            path.moveTo(12.0f, 4.0f)
            path.lineToRelative(-1.41f, 1.41f)
            path.lineTo(16.17f, 11.0f)
            path.horizontalLineTo(4.0f)
            path.verticalLineToRelative(2.0f)
            path.horizontalLineToRelative(12.17f)
            path.lineToRelative(-5.58f, 5.59f)
            path.lineTo(12.0f, 20.0f)
            path.lineToRelative(8.0f, -8.0f)
            path.close()
            VectorBuilder.addPath(builder, path.nodes, fill)
            val built = builder.build()
            arrowForwardIcon = built
            return built
        }

        // Same lazy pattern, cached in autoAwesomeIcon. All three sparkle shapes are closed
        // subpaths of one path filled black.
        @JvmStatic
        fun getAutoAwesomeIcon(): FormState {
            val cached = autoAwesomeIcon
            if (cached != null) {
                return cached
            }
            val builder = VectorBuilder("Filled.AutoAwesome", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = VectorDefaults.DEFAULT_FILL_TYPE
            val fill = SolidColor(Color2.BLACK)
            val path = PathBuilder(2)
            path.moveTo(19.0f, 9.0f)
            path.lineToRelative(1.25f, -2.75f)
            path.lineTo(23.0f, 5.0f)
            path.lineToRelative(-2.75f, -1.25f)
            path.lineTo(19.0f, 1.0f)
            path.lineToRelative(-1.25f, 2.75f)
            path.lineTo(15.0f, 5.0f)
            path.lineToRelative(2.75f, 1.25f)
            path.lineTo(19.0f, 9.0f)
            path.close()
            path.moveTo(11.5f, 9.5f)
            path.lineTo(9.0f, 4.0f)
            path.lineTo(6.5f, 9.5f)
            path.lineTo(1.0f, 12.0f)
            path.lineToRelative(5.5f, 2.5f)
            path.lineTo(9.0f, 20.0f)
            path.lineToRelative(2.5f, -5.5f)
            path.lineTo(17.0f, 12.0f)
            path.lineToRelative(-5.5f, -2.5f)
            path.close()
            path.moveTo(19.0f, 15.0f)
            path.lineToRelative(-1.25f, 2.75f)
            path.lineTo(15.0f, 19.0f)
            path.lineToRelative(2.75f, 1.25f)
            path.lineTo(19.0f, 23.0f)
            path.lineToRelative(1.25f, -2.75f)
            path.lineTo(23.0f, 19.0f)
            path.lineToRelative(-2.75f, -1.25f)
            path.lineTo(19.0f, 15.0f)
            path.close()
            VectorBuilder.addPath(builder, path.nodes, fill)
            val built = builder.build()
            autoAwesomeIcon = built
            return built
        }

        // Same lazy pattern, cached in outlinedAutoAwesomeIcon. Unlike getAutoAwesomeIcon, it adds
        // three separate paths to the builder, each with its own black fill.
        @JvmStatic
        fun getOutlinedAutoAwesomeIcon(): FormState {
            val cached = outlinedAutoAwesomeIcon
            if (cached != null) {
                return cached
            }
            val builder = VectorBuilder("Outlined.AutoAwesome", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = VectorDefaults.DEFAULT_FILL_TYPE
            val black: Long = Color2.BLACK
            val fill = SolidColor(black)
            val path = PathBuilder(2)
            path.moveTo(19.0f, 9.0f)
            path.lineToRelative(1.25f, -2.75f)
            path.lineToRelative(2.75f, -1.25f)
            path.lineToRelative(-2.75f, -1.25f)
            path.lineToRelative(-1.25f, -2.75f)
            path.lineToRelative(-1.25f, 2.75f)
            path.lineToRelative(-2.75f, 1.25f)
            path.lineToRelative(2.75f, 1.25f)
            path.close()
            VectorBuilder.addPath(builder, path.nodes, fill)
            val lowerFill = SolidColor(black)
            val lowerPath = PathBuilder(2)
            lowerPath.moveTo(19.0f, 15.0f)
            lowerPath.lineToRelative(-1.25f, 2.75f)
            lowerPath.lineToRelative(-2.75f, 1.25f)
            lowerPath.lineToRelative(2.75f, 1.25f)
            lowerPath.lineToRelative(1.25f, 2.75f)
            lowerPath.lineToRelative(1.25f, -2.75f)
            lowerPath.lineToRelative(2.75f, -1.25f)
            lowerPath.lineToRelative(-2.75f, -1.25f)
            lowerPath.close()
            VectorBuilder.addPath(builder, lowerPath.nodes, lowerFill)
            val starFill = SolidColor(black)
            val starPath = PathBuilder(2)
            starPath.moveTo(11.5f, 9.5f)
            starPath.lineTo(9.0f, 4.0f)
            starPath.lineTo(6.5f, 9.5f)
            starPath.lineTo(1.0f, 12.0f)
            starPath.lineToRelative(5.5f, 2.5f)
            starPath.lineTo(9.0f, 20.0f)
            starPath.lineToRelative(2.5f, -5.5f)
            starPath.lineTo(17.0f, 12.0f)
            starPath.lineTo(11.5f, 9.5f)
            starPath.close()
            // Second closed subpath inside the large star, traced within the outer outline.
            starPath.moveTo(9.99f, 12.99f)
            starPath.lineTo(9.0f, 15.17f)
            starPath.lineToRelative(-0.99f, -2.18f)
            starPath.lineTo(5.83f, 12.0f)
            starPath.lineToRelative(2.18f, -0.99f)
            starPath.lineTo(9.0f, 8.83f)
            starPath.lineToRelative(0.99f, 2.18f)
            starPath.lineTo(12.17f, 12.0f)
            starPath.lineTo(9.99f, 12.99f)
            starPath.close()
            VectorBuilder.addPath(builder, starPath.nodes, starFill)
            val built = builder.build()
            outlinedAutoAwesomeIcon = built
            return built
        }

        // Halves both parts of a size packed as applyFixedSize does: width from the high 32 bits,
        // height from the low 32. The sentinel tested first marks an unspecified size, and that
        // case throws instead of producing a value. Example: the packing of 100f and 40f becomes
        // GeometryHelpers.packSize(50f, 20f).
        @JvmStatic
        fun toHalfSize(size: Long): Long {
            if (size == 9205357640488583168L) {
                throw IllegalStateException("Size is unspecified")
            }
            return GeometryHelpers.packSize(
                java.lang.Float.intBitsToFloat((size shr 32).toInt()) / 2.0f,
                java.lang.Float.intBitsToFloat((size and 0xffffffffL).toInt()) / 2.0f
            )
        }

        // Same lazy pattern, cached in graphicEqIcon. It is five closed rectangles of different
        // heights in one path.
        @JvmStatic
        fun getGraphicEqIcon(): FormState {
            val cached = graphicEqIcon
            if (cached != null) {
                return cached
            }
            val builder = VectorBuilder("Outlined.GraphicEq", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = VectorDefaults.DEFAULT_FILL_TYPE
            val fill = SolidColor(Color2.BLACK)
            val path = PathBuilder(2)
            path.moveTo(7.0f, 18.0f)
            path.horizontalLineToRelative(2.0f)
            path.lineTo(9.0f, 6.0f)
            path.lineTo(7.0f, 6.0f)
            path.verticalLineToRelative(12.0f)
            path.close()
            path.moveTo(11.0f, 22.0f)
            path.horizontalLineToRelative(2.0f)
            path.lineTo(13.0f, 2.0f)
            path.horizontalLineToRelative(-2.0f)
            path.verticalLineToRelative(20.0f)
            path.close()
            path.moveTo(3.0f, 14.0f)
            path.horizontalLineToRelative(2.0f)
            path.verticalLineToRelative(-4.0f)
            path.lineTo(3.0f, 10.0f)
            path.verticalLineToRelative(4.0f)
            path.close()
            path.moveTo(15.0f, 18.0f)
            path.horizontalLineToRelative(2.0f)
            path.lineTo(17.0f, 6.0f)
            path.horizontalLineToRelative(-2.0f)
            path.verticalLineToRelative(12.0f)
            path.close()
            path.moveTo(19.0f, 10.0f)
            path.verticalLineToRelative(4.0f)
            path.horizontalLineToRelative(2.0f)
            path.verticalLineToRelative(-4.0f)
            path.horizontalLineToRelative(-2.0f)
            path.close()
            VectorBuilder.addPath(builder, path.nodes, fill)
            val built = builder.build()
            graphicEqIcon = built
            return built
        }

        // Same lazy pattern, cached in saveAltIcon. It is two closed subpaths in one path: a tray
        // with rounded bottom corners and an arrow shape above it.
        @JvmStatic
        fun getSaveAltIcon(): FormState {
            val cached = saveAltIcon
            if (cached != null) {
                return cached
            }
            val builder = VectorBuilder("Outlined.SaveAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = VectorDefaults.DEFAULT_FILL_TYPE
            val fill = SolidColor(Color2.BLACK)
            val path = PathBuilder(2)
            path.moveTo(19.0f, 12.0f)
            path.verticalLineToRelative(7.0f)
            path.lineTo(5.0f, 19.0f)
            path.verticalLineToRelative(-7.0f)
            path.lineTo(3.0f, 12.0f)
            path.verticalLineToRelative(7.0f)
            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.horizontalLineToRelative(14.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.verticalLineToRelative(-7.0f)
            path.horizontalLineToRelative(-2.0f)
            path.close()
            path.moveTo(13.0f, 12.67f)
            path.lineToRelative(2.59f, -2.58f)
            path.lineTo(17.0f, 11.5f)
            path.lineToRelative(-5.0f, 5.0f)
            path.lineToRelative(-5.0f, -5.0f)
            path.lineToRelative(1.41f, -1.41f)
            path.lineTo(11.0f, 12.67f)
            path.lineTo(11.0f, 3.0f)
            path.horizontalLineToRelative(2.0f)
            path.verticalLineToRelative(9.67f)
            path.close()
            VectorBuilder.addPath(builder, path.nodes, fill)
            val built = builder.build()
            saveAltIcon = built
            return built
        }

        /** Whether the app runs as an instant app; the answer is cached per application context. */
        @JvmStatic
        @Synchronized
        fun isInstantApp(context: Context): Boolean {
            // @Synchronized locks the companion, so two calls of this method cannot interleave
            // their check-then-store on the two cache fields.
            val applicationContext = context.applicationContext
            val cached = cachedContext
            if (cached != null) {
                val cachedResult = cachedIsInstantApp
                // The cache hits only when an answer is stored and the application context is the
                // identical instance; any other context triggers a fresh query.
                if (cachedResult != null && cached === applicationContext) {
                    return cachedResult
                }
            }
            // Cleared before querying, so that if the PackageManager call throws, the next call
            // queries again instead of returning an old answer.
            cachedIsInstantApp = null
            val result: Boolean = applicationContext.packageManager.isInstantApp
            cachedIsInstantApp = result
            cachedContext = applicationContext
            return result
        }
    }
}
