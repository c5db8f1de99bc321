/*
 * Renders one navigation destination per instance: the constructor fixes a navigator and a case
 * index, and invoke switches on that index to build the callbacks a screen needs, then calls that
 * screen. Each branch opens a composer group under its own key and reads each callback from a
 * remembered slot. It builds a new callback when the navigator changes or the slot is still empty,
 * then closes the group before calling the screen. Cases 1 through 5 first decode typed route
 * arguments from the back stack entry's bundle. All callbacks built here capture the same
 * navigator.
 */
package app.nav

import android.os.Bundle
import app.login.PhoneLoginScreen
import app.otp.OtpScreen
import app.poetry.ui3.DynastyBrowseScreen
import app.poetry.ui3.ListScreen
import app.poetry.ui3.ListScreenWithAction
import app.poetry.ui3.LoadingScreen
import app.poetry.ui3.PoemScreen
import app.poetry.ui3.SearchScreen
import app.poetry.ui3.TagScreen
import app.ui6.PoemHomeScreen
import com.lannelio.poetry.ui.nav.Screen
import com.google.crypto.tink.shaded.protobuf.n1_2
import composeutil.GroupChecks
import maps.MapCopies
import maps.MapSizing
import me.ItemValidator
import me.NoArgCallback
import me.SingleArgCallback
import me.TwoArgCallback
import navigation.NavArgument
import navigation.NavBackStackEntry
import navigation.Navigator
import platformcompat.PoetProfileScreen
import routing.BundleDecoder
import runtime.SlotComposer
import runtime.SlotDefaults

/**
 * Content of the navigation graph's destinations; [caseIndex] selects the destination.
 * Callbacks are remembered in the composer and rebuilt only when [navigator] changes.
 */
class NavDestinationContent(
    @JvmField val navigator: Navigator,
    @JvmField val caseIndex: Int,
) : ItemValidator {
    /**
     * The third argument must be the SlotComposer, and for cases 1 through 5 the second must be
     * the NavBackStackEntry; any other type makes the cast throw ClassCastException. Every branch
     * ends by returning Unit after its screen call, so the result carries no data.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // caseIndex is set once at construction, so a given instance always takes the same branch.
        // Values 0 to 10 pick specific screens, and any other value, negative ones included, falls
        // through to the home screen branch at the end.
        when (caseIndex) {
            0 -> {
                // The composer is needed both to remember callbacks across passes and as an
                // argument to the screen composable.
                val composer = p3 as SlotComposer
                // Each branch uses its own group key. The matching endGroup call comes before the
                // screen call, so only the slot reads in between belong to this group.
                composer.startGroup(598700045)
                val nav = navigator
                val navChanged = composer.changed(nav)
                // Reuse the remembered callback unless the navigator changed.
                var backSlot = composer.rememberedSlot()
                // A slot that is identical to SlotDefaults.EMPTY is treated like a changed
                // navigator, so a callback is built and stored for it. The same marker value is
                // reused for every slot check in this group.
                val empty = SlotDefaults.EMPTY
                // Traced: if changed(nav) reports false and the slot already holds a callback,
                // both tests fail and the stored object is reused, so the screen receives the very
                // same callback instance. If the navigator changed, a new NavAction(nav, 26)
                // replaces it.
                if (navChanged || backSlot === empty) {
                    // The callback classes each take the navigator plus a small integer. The same
                    // class appears with different integers across branches, so the integer, not
                    // the class alone, tells these callbacks apart.
                    backSlot = NavAction(nav, 26)
                    composer.updateSlot(backSlot)
                }
                val onBack = backSlot as NoArgCallback
                // nextGroupChanged receives the composer, a flag, the next key and the navigator.
                // Its Boolean result decides whether the OTP slot is rebuilt, the way changed(nav)
                // did for the back callback.
                val otpChanged = GroupChecks.nextGroupChanged(composer, false, 598702484, nav)
                // rememberedSlot takes no key, so each callback is bound to its position in this
                // sequence of reads. Inserting, removing or reordering a callback shifts which
                // stored object every later read returns, and the cast after it can then fail.
                var otpSlot = composer.rememberedSlot()
                if (otpChanged || otpSlot === empty) {
                    otpSlot = NavPairAction(nav, 2)
                    composer.updateSlot(otpSlot)
                }
                val onNavigateToOtp = otpSlot as TwoArgCallback
                // The group is closed before PhoneLoginScreen runs, so the screen's own composer
                // work falls outside this branch's group.
                composer.endGroup(false)
                PhoneLoginScreen(onBack, onNavigateToOtp, null, composer, 0)
                return Unit
            }

            1 -> {
                // The entry supplies both the argument bundle and the route's declared arguments,
                // and both are needed to decode Screen.Otp.
                val entry = p2 as NavBackStackEntry
                val composer = p3 as SlotComposer
                // Decode the route arguments from the entry's bundle.
                var bundle = entry.arguments()
                // A missing bundle is replaced by an empty one, so decode always receives a Bundle
                // and never null.
                if (bundle == null) {
                    bundle = Bundle()
                }
                // The route's declared arguments are turned into a map by MapCopies.toMap, and the
                // loop below walks that map by argument name.
                val arguments = MapCopies.toMap(entry.route.args)
                // The map is presized from the argument count through MapSizing.capacity, and a
                // LinkedHashMap keeps the arguments in their original order. If the route declares
                // no arguments, the map stays empty and decode gets an empty type map.
                val typeMap = LinkedHashMap<Any?, Any?>(MapSizing.capacity(arguments.size))
                for ((name, argument) in arguments) {
                    // Only each argument's type is kept. For example, a route declaring one
                    // argument named phone ends with a single entry mapping phone to that
                    // argument's type, which decode uses together with the bundle values.
                    typeMap[name] = (argument as NavArgument).type
                }
                // Decoding with the Screen.Otp serializer and casting the result gives the typed
                // destination. Only its phone value is passed on to OtpScreen.
                val phone = (BundleDecoder.decode(Screen.Otp.serializer(), bundle, typeMap) as Screen.Otp).phone
                composer.startGroup(598220659)
                val nav = navigator
                val navChanged = composer.changed(nav)
                var homeSlot = composer.rememberedSlot()
                // The home callback captures only the navigator, not the decoded phone. A
                // different phone on its own therefore leaves the stored callback in place.
                if (navChanged || homeSlot === SlotDefaults.EMPTY) {
                    homeSlot = NavAction(nav, 14)
                    composer.updateSlot(homeSlot)
                }
                val onNavigateHome = homeSlot as NoArgCallback
                composer.endGroup(false)
                // OtpScreen receives the phone decoded on this pass together with the remembered
                // home callback.
                OtpScreen(phone, onNavigateHome, null, composer, 0)
                return Unit
            }

            2 -> {
                val entry = p2 as NavBackStackEntry
                val composer = p3 as SlotComposer
                // This uses the same bundle and type-map decoding as case 1, here targeting
                // Screen.PoetProfile. The whole decoded object is kept because the login callback
                // below captures it.
                var bundle = entry.arguments()
                if (bundle == null) {
                    bundle = Bundle()
                }
                val arguments = MapCopies.toMap(entry.route.args)
                val typeMap = LinkedHashMap<Any?, Any?>(MapSizing.capacity(arguments.size))
                for ((name, argument) in arguments) {
                    typeMap[name] = (argument as NavArgument).type
                }
                val args = BundleDecoder.decode(Screen.PoetProfile.serializer(), bundle, typeMap) as Screen.PoetProfile
                val poetName = args.name
                composer.startGroup(598728813)
                val nav = navigator
                val navChanged = composer.changed(nav)
                var backSlot = composer.rememberedSlot()
                val empty = SlotDefaults.EMPTY
                if (navChanged || backSlot === empty) {
                    backSlot = NavAction(nav, 29)
                    composer.updateSlot(backSlot)
                }
                val onBack = backSlot as NoArgCallback
                val poetChanged = GroupChecks.nextGroupChanged(composer, false, 598730884, nav)
                var poetSlot = composer.rememberedSlot()
                if (poetChanged || poetSlot === empty) {
                    // NavArgAction is used as a one-argument callback, so a poet click hands a
                    // value to it. Like the back callback, it is rebuilt only when the navigator
                    // changes.
                    poetSlot = NavArgAction(nav, 23)
                    composer.updateSlot(poetSlot)
                }
                val onPoetClick = poetSlot as SingleArgCallback
                // Rebuilding this slot also depends on the decoded arguments. Because `or`
                // evaluates both sides, changedValue(args) runs on every pass, even when the group
                // check already returned true, so the number of composer calls in this group stays
                // the same each time.
                val loginChanged =
                    GroupChecks.nextGroupChanged(composer, false, 598733679, nav) or composer.changedValue(args)
                var loginSlot = composer.rememberedSlot()
                if (loginChanged || loginSlot === empty) {
                    // NavPayloadAction captures args as well as the navigator, which is why args
                    // is part of the change test. Without it, a new poet profile under the same
                    // navigator would keep a callback holding the earlier arguments.
                    loginSlot = NavPayloadAction(nav, 0, args)
                    composer.updateSlot(loginSlot)
                }
                val onNavigateToLogin = loginSlot as NoArgCallback
                val tagChanged = GroupChecks.nextGroupChanged(composer, false, 598736805, nav)
                var tagSlot = composer.rememberedSlot()
                if (tagChanged || tagSlot === empty) {
                    tagSlot = NavArgAction(nav, 24)
                    composer.updateSlot(tagSlot)
                }
                val onTagClick = tagSlot as SingleArgCallback
                val dismissChanged = GroupChecks.nextGroupChanged(composer, false, 598739609, nav)
                var dismissSlot = composer.rememberedSlot()
                if (dismissChanged || dismissSlot === empty) {
                    // The dismiss callback for the auto-login prompt depends only on the
                    // navigator, so it is built once per navigator.
                    dismissSlot = NavCommand(nav, 0)
                    composer.updateSlot(dismissSlot)
                }
                val onDismissAutoLoginPrompt = dismissSlot as NoArgCallback
                composer.endGroup(false)
                // Only the poet name, not the whole decoded args, reaches the screen. The five
                // callbacks are passed in the order they were remembered.
                PoetProfileScreen(
                    poetName,
                    onBack,
                    onPoetClick,
                    onNavigateToLogin,
                    onTagClick,
                    onDismissAutoLoginPrompt,
                    null,
                    composer,
                    0,
                )
                return Unit
            }

            3 -> {
                val entry = p2 as NavBackStackEntry
                val composer = p3 as SlotComposer
                var bundle = entry.arguments()
                if (bundle == null) {
                    bundle = Bundle()
                }
                val arguments = MapCopies.toMap(entry.route.args)
                val typeMap = LinkedHashMap<Any?, Any?>(MapSizing.capacity(arguments.size))
                for ((name, argument) in arguments) {
                    typeMap[name] = (argument as NavArgument).type
                }
                // Case 3 decodes Screen.PoetGraph in the same way and keeps only graphId.
                val graphId =
                    (BundleDecoder.decode(Screen.PoetGraph.serializer(), bundle, typeMap) as Screen.PoetGraph).graphId
                composer.startGroup(598748173)
                val nav = navigator
                val navChanged = composer.changed(nav)
                var backSlot = composer.rememberedSlot()
                val empty = SlotDefaults.EMPTY
                if (navChanged || backSlot === empty) {
                    backSlot = NavCommand(nav, 1)
                    composer.updateSlot(backSlot)
                }
                val onBack = backSlot as NoArgCallback
                val nodeChanged = GroupChecks.nextGroupChanged(composer, false, 598750245, nav)
                var nodeSlot = composer.rememberedSlot()
                if (nodeChanged || nodeSlot === empty) {
                    nodeSlot = NavArgAction(nav, 25)
                    composer.updateSlot(nodeSlot)
                }
                val onNodePress = nodeSlot as SingleArgCallback
                composer.endGroup(false)
                // The decoded graphId and both remembered callbacks are passed in here along with
                // the composer.
                n1_2.o(graphId, onBack, onNodePress, null, null, composer, 0)
                return Unit
            }

            4 -> {
                val entry = p2 as NavBackStackEntry
                val composer = p3 as SlotComposer
                var bundle = entry.arguments()
                if (bundle == null) {
                    bundle = Bundle()
                }
                val arguments = MapCopies.toMap(entry.route.args)
                val typeMap = LinkedHashMap<Any?, Any?>(MapSizing.capacity(arguments.size))
                for ((name, argument) in arguments) {
                    typeMap[name] = (argument as NavArgument).type
                }
                // The whole TagDetail is kept because two of its fields are used: name right away
                // and subtitle after the first group closes.
                val tagDetail = BundleDecoder.decode(Screen.TagDetail.serializer(), bundle, typeMap) as Screen.TagDetail
                val tagTitle = tagDetail.name
                composer.startGroup(598765549)
                val nav = navigator
                val navChanged = composer.changed(nav)
                var backSlot = composer.rememberedSlot()
                val empty = SlotDefaults.EMPTY
                if (navChanged || backSlot === empty) {
                    backSlot = NavCommand(nav, 2)
                    composer.updateSlot(backSlot)
                }
                val onBack = backSlot as NoArgCallback
                val poemChanged = GroupChecks.nextGroupChanged(composer, false, 598767620, nav)
                var poemSlot = composer.rememberedSlot()
                if (poemChanged || poemSlot === empty) {
                    poemSlot = NavArgAction(nav, 26)
                    composer.updateSlot(poemSlot)
                }
                val onPoemClick = poemSlot as SingleArgCallback
                // This first group covers only the back and poem callbacks. The tag callback is
                // remembered in a separate group opened below.
                composer.endGroup(false)
                val displayName = tagDetail.subtitle
                // The second group starts with a plain changed(nav) check, as each group's first
                // callback does. The empty value from the first group is still the same
                // SlotDefaults.EMPTY marker.
                composer.startGroup(598771749)
                val tagChanged = composer.changed(nav)
                var tagSlot = composer.rememberedSlot()
                if (tagChanged || tagSlot === empty) {
                    tagSlot = NavArgAction(nav, 27)
                    composer.updateSlot(tagSlot)
                }
                val onTagClick = tagSlot as SingleArgCallback
                composer.endGroup(false)
                // TagScreen receives the title from name, then the back and poem callbacks, then
                // subtitle, then the tag callback.
                TagScreen(tagTitle, onBack, onPoemClick, displayName, onTagClick, null, composer, 0)
                return Unit
            }

            5 -> {
                val entry = p2 as NavBackStackEntry
                val composer = p3 as SlotComposer
                var bundle = entry.arguments()
                if (bundle == null) {
                    bundle = Bundle()
                }
                val arguments = MapCopies.toMap(entry.route.args)
                val typeMap = LinkedHashMap<Any?, Any?>(MapSizing.capacity(arguments.size))
                for ((name, argument) in arguments) {
                    typeMap[name] = (argument as NavArgument).type
                }
                // Case 5 decodes Screen.DynastyBrowse and keeps only dynasty.
                val dynasty = (BundleDecoder.decode(
                    Screen.DynastyBrowse.serializer(),
                    bundle,
                    typeMap,
                ) as Screen.DynastyBrowse).dynasty
                composer.startGroup(598781325)
                val nav = navigator
                val navChanged = composer.changed(nav)
                var backSlot = composer.rememberedSlot()
                val empty = SlotDefaults.EMPTY
                if (navChanged || backSlot === empty) {
                    backSlot = NavCommand(nav, 3)
                    composer.updateSlot(backSlot)
                }
                val onBack = backSlot as NoArgCallback
                val poetChanged = GroupChecks.nextGroupChanged(composer, false, 598783396, nav)
                var poetSlot = composer.rememberedSlot()
                if (poetChanged || poetSlot === empty) {
                    poetSlot = NavArgAction(nav, 28)
                    composer.updateSlot(poetSlot)
                }
                val onNavigateToPoetProfile = poetSlot as SingleArgCallback
                val dynastyChanged = GroupChecks.nextGroupChanged(composer, false, 598786181, nav)
                var dynastySlot = composer.rememberedSlot()
                if (dynastyChanged || dynastySlot === empty) {
                    // NavArgAction is given 29 here, not the 28 used for the poet callback, so the
                    // poet and dynasty clicks get separate callback objects.
                    dynastySlot = NavArgAction(nav, 29)
                    composer.updateSlot(dynastySlot)
                }
                val onNavigateToDynastyBrowse = dynastySlot as SingleArgCallback
                composer.endGroup(false)
                DynastyBrowseScreen(
                    dynasty,
                    onBack,
                    onNavigateToPoetProfile,
                    onNavigateToDynastyBrowse,
                    null,
                    composer,
                    0,
                )
                return Unit
            }

            // Cases 6 to 10 and the final branch decode no route arguments and never read the back
            // stack entry. They only build callbacks and call their screen.
            6 -> {
                val composer = p3 as SlotComposer
                composer.startGroup(598791245)
                val nav = navigator
                val navChanged = composer.changed(nav)
                var backSlot = composer.rememberedSlot()
                if (navChanged || backSlot === SlotDefaults.EMPTY) {
                    backSlot = NavCommand(nav, 4)
                    composer.updateSlot(backSlot)
                }
                val onBack = backSlot as NoArgCallback
                composer.endGroup(false)
                // ListScreen gets only the remembered back callback.
                ListScreen(onBack, null, composer, 0)
                return Unit
            }

            7 -> {
                val composer = p3 as SlotComposer
                composer.startGroup(598229975)
                val nav = navigator
                val navChanged = composer.changed(nav)
                var backSlot = composer.rememberedSlot()
                val empty = SlotDefaults.EMPTY
                if (navChanged || backSlot === empty) {
                    // Both callbacks here are no-argument NavAction objects, and their different
                    // integers keep them distinct.
                    backSlot = NavAction(nav, 27)
                    composer.updateSlot(backSlot)
                }
                val onBack = backSlot as NoArgCallback
                val actionChanged = GroupChecks.nextGroupChanged(composer, false, 598236279, nav)
                var actionSlot = composer.rememberedSlot()
                if (actionChanged || actionSlot === empty) {
                    actionSlot = NavAction(nav, 28)
                    composer.updateSlot(actionSlot)
                }
                val onAction = actionSlot as NoArgCallback
                composer.endGroup(false)
                ListScreenWithAction(onBack, onAction, null, composer, 0)
                return Unit
            }

            // The search destination needs eight callbacks, so eight slots are read in one group
            // in a fixed order: back, poet, tag, dynasty, login, then three relation callbacks.
            8 -> {
                val composer = p3 as SlotComposer
                composer.startGroup(598245334)
                val nav = navigator
                val navChanged = composer.changed(nav)
                var backSlot = composer.rememberedSlot()
                val empty = SlotDefaults.EMPTY
                if (navChanged || backSlot === empty) {
                    backSlot = NavCommand(nav, 5)
                    composer.updateSlot(backSlot)
                }
                val onBack = backSlot as NoArgCallback
                val poetChanged = GroupChecks.nextGroupChanged(composer, false, 598247684, nav)
                var poetSlot = composer.rememberedSlot()
                if (poetChanged || poetSlot === empty) {
                    // NavArgCommand with 0, 1 and 2 gives the three one-argument click callbacks.
                    // NavCommand with 6 to 9 gives the four no-argument ones that follow.
                    poetSlot = NavArgCommand(nav, 0)
                    composer.updateSlot(poetSlot)
                }
                val onPoetClick = poetSlot as SingleArgCallback
                val tagChanged = GroupChecks.nextGroupChanged(composer, false, 598250469, nav)
                var tagSlot = composer.rememberedSlot()
                if (tagChanged || tagSlot === empty) {
                    tagSlot = NavArgCommand(nav, 1)
                    composer.updateSlot(tagSlot)
                }
                val onTagClick = tagSlot as SingleArgCallback
                val dynastyChanged = GroupChecks.nextGroupChanged(composer, false, 598253322, nav)
                var dynastySlot = composer.rememberedSlot()
                if (dynastyChanged || dynastySlot === empty) {
                    dynastySlot = NavArgCommand(nav, 2)
                    composer.updateSlot(dynastySlot)
                }
                val onDynastyClick = dynastySlot as SingleArgCallback
                val loginChanged = GroupChecks.nextGroupChanged(composer, false, 598256526, nav)
                var loginSlot = composer.rememberedSlot()
                if (loginChanged || loginSlot === empty) {
                    loginSlot = NavCommand(nav, 6)
                    composer.updateSlot(loginSlot)
                }
                val onRequireLogin = loginSlot as NoArgCallback
                val poetRelationChanged = GroupChecks.nextGroupChanged(composer, false, 598265754, nav)
                var poetRelationSlot = composer.rememberedSlot()
                if (poetRelationChanged || poetRelationSlot === empty) {
                    poetRelationSlot = NavCommand(nav, 7)
                    composer.updateSlot(poetRelationSlot)
                }
                val onPoetRelationClick = poetRelationSlot as NoArgCallback
                val tagRelationChanged = GroupChecks.nextGroupChanged(composer, false, 598268410, nav)
                var tagRelationSlot = composer.rememberedSlot()
                if (tagRelationChanged || tagRelationSlot === empty) {
                    tagRelationSlot = NavCommand(nav, 8)
                    composer.updateSlot(tagRelationSlot)
                }
                val onTagRelationClick = tagRelationSlot as NoArgCallback
                val dynastyRelationChanged = GroupChecks.nextGroupChanged(composer, false, 598271066, nav)
                var dynastyRelationSlot = composer.rememberedSlot()
                if (dynastyRelationChanged || dynastyRelationSlot === empty) {
                    dynastyRelationSlot = NavCommand(nav, 9)
                    composer.updateSlot(dynastyRelationSlot)
                }
                val onDynastyRelationClick = dynastyRelationSlot as NoArgCallback
                composer.endGroup(false)
                // The arguments follow the same order in which the callbacks were built above.
                SearchScreen(
                    onBack,
                    onPoetClick,
                    onTagClick,
                    onDynastyClick,
                    onRequireLogin,
                    onPoetRelationClick,
                    onTagRelationClick,
                    onDynastyRelationClick,
                    null,
                    composer,
                    0,
                )
                return Unit
            }

            9 -> {
                val composer = p3 as SlotComposer
                composer.startGroup(598276589)
                val nav = navigator
                val navChanged = composer.changed(nav)
                var backSlot = composer.rememberedSlot()
                val empty = SlotDefaults.EMPTY
                if (navChanged || backSlot === empty) {
                    backSlot = NavCommand(nav, 10)
                    composer.updateSlot(backSlot)
                }
                val onBack = backSlot as NoArgCallback
                val poemChanged = GroupChecks.nextGroupChanged(composer, false, 598278628, nav)
                var poemSlot = composer.rememberedSlot()
                if (poemChanged || poemSlot === empty) {
                    // The poem-opening callback takes one argument, so a poem value is handed to
                    // it when invoked.
                    poemSlot = NavArgCommand(nav, 3)
                    composer.updateSlot(poemSlot)
                }
                val onOpenPoem = poemSlot as SingleArgCallback
                composer.endGroup(false)
                PoemScreen(onBack, onOpenPoem, null, composer, 0)
                return Unit
            }

            10 -> {
                val composer = p3 as SlotComposer
                composer.startGroup(598284068)
                val nav = navigator
                val navChanged = composer.changed(nav)
                // Unlike most branches, this group's first slot holds a one-argument callback
                // rather than the back callback. The order of reads is composer navigation, edit,
                // then back.
                var composerSlot = composer.rememberedSlot()
                val empty = SlotDefaults.EMPTY
                if (navChanged || composerSlot === empty) {
                    composerSlot = NavArgCommand(nav, 4)
                    composer.updateSlot(composerSlot)
                }
                val onNavigateToComposer = composerSlot as SingleArgCallback
                val editChanged = GroupChecks.nextGroupChanged(composer, false, 598286890, nav)
                var editSlot = composer.rememberedSlot()
                if (editChanged || editSlot === empty) {
                    editSlot = NavArgCommand(nav, 5)
                    composer.updateSlot(editSlot)
                }
                val onEdit = editSlot as SingleArgCallback
                val backChanged = GroupChecks.nextGroupChanged(composer, false, 598289881, nav)
                var backSlot = composer.rememberedSlot()
                if (backChanged || backSlot === empty) {
                    backSlot = NavCommand(nav, 11)
                    composer.updateSlot(backSlot)
                }
                val onBack = backSlot as NoArgCallback
                composer.endGroup(false)
                // LoadingScreen receives the three callbacks in the order they were remembered.
                LoadingScreen(onNavigateToComposer, onEdit, onBack, null, composer, 0)
                return Unit
            }

            else -> {
                // This branch runs for every caseIndex outside 0 to 10, so an unexpected index
                // still renders PoemHomeScreen instead of failing.
                val composer = p3 as SlotComposer
                composer.startGroup(598295044)
                val nav = navigator
                val navChanged = composer.changed(nav)
                var poetSlot = composer.rememberedSlot()
                val empty = SlotDefaults.EMPTY
                if (navChanged || poetSlot === empty) {
                    // NavArgCommand with 6 gives the poet click callback, and NavCommand with 12
                    // and 13 give the login and search callbacks below.
                    poetSlot = NavArgCommand(nav, 6)
                    composer.updateSlot(poetSlot)
                }
                val onPoetClick = poetSlot as SingleArgCallback
                val loginChanged = GroupChecks.nextGroupChanged(composer, false, 598298010, nav)
                var loginSlot = composer.rememberedSlot()
                if (loginChanged || loginSlot === empty) {
                    loginSlot = NavCommand(nav, 12)
                    composer.updateSlot(loginSlot)
                }
                val onNavigateToLogin = loginSlot as NoArgCallback
                val searchChanged = GroupChecks.nextGroupChanged(composer, false, 598300572, nav)
                var searchSlot = composer.rememberedSlot()
                if (searchChanged || searchSlot === empty) {
                    searchSlot = NavCommand(nav, 13)
                    composer.updateSlot(searchSlot)
                }
                val onOpenSearch = searchSlot as NoArgCallback
                composer.endGroup(false)
                // PoemHomeScreen receives the poet, login and search callbacks in the order they
                // were remembered.
                PoemHomeScreen(onPoetClick, onNavigateToLogin, onOpenSearch, null, composer, 0)
                return Unit
            }
        }
    }
}
