/*
 * Packs many composable render calls into one two-argument function object: a constructor stores
 * up to three captured values and a mode, and invoke later casts them to the types that mode
 * expects and forwards them, with the Composer given as the first argument, to a single UI
 * function. The second argument must be an Integer, but its value is not used. Each branch passes
 * its own constant through ComposerKt.changedFlags as the final argument. Because the captured
 * values are held as Object, a mismatch between mode and captured types surfaces only as a
 * ClassCastException when invoke runs, not at construction.
 */
package app.nav;

import app.poem.ui.PoemSearchTarget;

import searchviews.SearchTargetViews;

import sizing.SizeMode;

import app.ui3.ApiKeyScreenKt;
import profile.AuthViewModel;
import app.ui3.ProfileViewModel2;
import app.ui3.ShelfViewModel;

import app.ui4.FeedbackScreens;

import report.ReportViewModel;

import screens.CreationScreens;
import app.poetry.ui3.LoadingStates;
import screens.PoemFilterScreens;
import app.poetry.ui3.PoemUtils;
import app.poetry.ui3.PoetryUiUtils;
import app.poetry.ui3.PoetryUtils;

import app.poetry2.SearchComponents;
import app.poetry2.TagViews;

import dispatch.DispatchScreens;

import app.poetry.model.ApiKeySummary;
import app.poetry.model.PeriodKind;
import app.poetry.model.Poet;
import app.poetry.model.PoetryPlace;
import app.poetry.model.WishScenery;
import app.poetry.model.WishTarget;

import login.LoginFormModel;
import app.login.LoginScreenKt;
import app.login.LoginScreenKt2;
import app.login.LoginViewModel;
import app.login.UiState;

import poems.PoemsState;

import app.compose.UiComponents;

import poem.creation.CreationViewModel;

import home.ReportViewModel2;

import app.ui7.ComposeUiHelpers;

import app.poem.ui2.PoemScreensKt;

import filter.WorksFilter;

import transition.LazyFactory;

import wish.WishSceneryViews;

import navigation.Navigator;

import lang.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.crypto.tink.shaded.protobuf.SharedScreens;

import androidx.compose.foundation2.ProfileScreens;

import functions.Callback;
import functions.ContentBuilder;
import functions.Function2;

import runtime.Composer;
import runtime.ComposerKt;

import ui.Modifier2;

import lists.ListState;

/**
 * Implements the Function2 imported from functions rather than Kotlin's, so an instance can itself
 * be captured as the Function2 value that modes 2, 8, 11, 12 and 13 expect.
 */
public final class LambdaDispatcher implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 24 each name a specific call, and every other value,
     * negatives included, runs the placeList branch.
     */
    public final int mode;
    /**
     * The three captured slots hold values in constructor order, and their meaning depends on
     * mode; mode 7, for example, reads capturedA as an ApiKeySummary and both others as Callbacks.
     */
    public final Object capturedA;
    public final Object capturedB;
    public final Object capturedC;

    /**
     * a, b and c go into capturedA, capturedB and capturedC in that order, so the caller must
     * supply them in the order the chosen branch casts them; nothing is checked here.
     */
    public LambdaDispatcher(Object a, Object b, Object c, int pad, int mode) {
        this.mode = mode;
        this.capturedA = a;
        this.capturedB = b;
        this.capturedC = c;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // No check ties mode to the captured types; mode 3 built with a String as a would throw
        // ClassCastException at the PeriodKind cast when invoked.
        switch (this.mode) {
            case 0:
                // Mode 0 is the only branch passing 433 to changedFlags; modes 3, 11, 13 and 14
                // pass 385, modes 1 and 24 pass 49, and every other branch passes 1. Keep each
                // constant with its callee when moving or adding branches.
                Navigator navigator = (Navigator) capturedA;
                ItemSize itemSize = (ItemSize) capturedB;
                Modifier2 modifier2 = (Modifier2) capturedC;
                // p0 must be a Composer. The cast of p1 to Integer followed by getClass throws a
                // ClassCastException for a non-Integer and a NullPointerException for null, and
                // the value is then discarded; every branch repeats this check.
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                ComposeUiHelpers.navigationItem(navigator, itemSize, modifier2, composer, ComposerKt.changedFlags(433));
                break;
            case 1:
                ContentBuilder contentBuilder = (ContentBuilder) capturedA;
                Callback callback = (Callback) capturedB;
                PoemSearchTarget poemSearchTarget = (PoemSearchTarget) capturedC;
                Composer composerImpl = (Composer) p0;
                ((Integer) p1).getClass();
                SearchTargetViews.searchTarget(contentBuilder, callback, poemSearchTarget, composerImpl, ComposerKt.changedFlags(49));
                break;
            case 2:
                Callback callback1 = (Callback) capturedA;
                Function2 function2 = (Function2) capturedB;
                ReportViewModel reportViewModel = (ReportViewModel) capturedC;
                Composer composer1 = (Composer) p0;
                ((Integer) p1).getClass();
                // capturedB is forwarded as the ReportScreen's Function2 argument, and since this
                // class implements that same interface, another LambdaDispatcher can be passed
                // there.
                UiComponents.ReportScreen(callback1, function2, reportViewModel, composer1, ComposerKt.changedFlags(1));
                break;
            case 3:
                PeriodKind kind = (PeriodKind) capturedA;
                ContentBuilder contentBuilder1 = (ContentBuilder) capturedB;
                Modifier2 modifier21 = (Modifier2) capturedC;
                Composer composer5 = (Composer) p0;
                ((Integer) p1).getClass();
                UiComponents.periodSelector(kind, contentBuilder1, modifier21, composer5, ComposerKt.changedFlags(385));
                break;
            case 4:
                SizeMode sizeMode = (SizeMode) capturedA;
                ContentBuilder contentBuilder2 = (ContentBuilder) capturedB;
                ContentBuilder contentBuilder3 = (ContentBuilder) capturedC;
                Composer composer0 = (Composer) p0;
                ((Integer) p1).getClass();
                SharedScreens.sizeModeContent(sizeMode, contentBuilder2, contentBuilder3, composer0, ComposerKt.changedFlags(1));
                break;
            case 5:
                List tab = (List) capturedA;
                Map type = (Map) capturedB;
                ContentBuilder contentBuilder4 = (ContentBuilder) capturedC;
                Composer composer3 = (Composer) p0;
                ((Integer) p1).getClass();
                SharedScreens.groupedContent(tab, type, contentBuilder4, composer3, ComposerKt.changedFlags(1));
                break;
            case 6:
                Callback callback3 = (Callback) capturedA;
                Callback callback4 = (Callback) capturedB;
                AuthViewModel authViewModel = (AuthViewModel) capturedC;
                Composer composer4 = (Composer) p0;
                ((Integer) p1).getClass();
                DispatchScreens.authEntry(callback3, callback4, authViewModel, composer4, ComposerKt.changedFlags(1));
                break;
            case 7:
                ApiKeySummary apiKeySummary = (ApiKeySummary) capturedA;
                Callback callback5 = (Callback) capturedB;
                Callback callback6 = (Callback) capturedC;
                Composer composer6 = (Composer) p0;
                ((Integer) p1).getClass();
                // The two Callbacks go to apiKeyItem in b then c order, so swapping them at
                // construction swaps which callback the item receives.
                ApiKeyScreenKt.apiKeyItem(apiKeySummary, callback5, callback6, composer6, ComposerKt.changedFlags(1));
                break;
            case 8:
                Callback callback7 = (Callback) capturedA;
                Function2 function22 = (Function2) capturedB;
                ProfileViewModel2 profileViewModel = (ProfileViewModel2) capturedC;
                Composer composer7 = (Composer) p0;
                ((Integer) p1).getClass();
                // Same argument shape as mode 2, a Callback, a Function2 and a view model, but it
                // forwards a ProfileViewModel2 to profileScreen instead.
                ProfileScreens.profileScreen(callback7, function22, profileViewModel, composer7, ComposerKt.changedFlags(1));
                break;
            case 9:
                Callback callback8 = (Callback) capturedA;
                ContentBuilder contentBuilder5 = (ContentBuilder) capturedB;
                ShelfViewModel shelfViewModel = (ShelfViewModel) capturedC;
                Composer composer8 = (Composer) p0;
                ((Integer) p1).getClass();
                // Any value LazyFactory.create returns is not used; invoke still returns
                // Unit.INSTANCE for this branch.
                LazyFactory.create(callback8, contentBuilder5, shelfViewModel, composer8, ComposerKt.changedFlags(1));
                break;
            case 10:
                WishScenery wishScenery = (WishScenery) capturedA;
                Callback callback9 = (Callback) capturedB;
                Callback callback10 = (Callback) capturedC;
                Composer composer9 = (Composer) p0;
                ((Integer) p1).getClass();
                WishSceneryViews.showCard(wishScenery, callback9, callback10, composer9, ComposerKt.changedFlags(1));
                break;
            case 11:
                WishTarget wishTarget = (WishTarget) capturedA;
                Function2 function23 = (Function2) capturedB;
                Callback callback11 = (Callback) capturedC;
                Composer composer10 = (Composer) p0;
                ((Integer) p1).getClass();
                FeedbackScreens.wishTargetFeedback(wishTarget, function23, callback11, composer10, ComposerKt.changedFlags(385));
                break;
            case 12:
                String label = (String) capturedA;
                // capturedB must be an ArrayList itself, not just any List; another List class
                // fails this cast, while mode 13 accepts any List.
                ArrayList selectedTags = (ArrayList) capturedB;
                Function2 onTagClick = (Function2) capturedC;
                Composer composer12 = (Composer) p0;
                ((Integer) p1).getClass();
                TagViews.renderSection(label, selectedTags, onTagClick, composer12, ComposerKt.changedFlags(1));
                break;
            case 13:
                List sections = (List) capturedA;
                Function2 sectionCallback = (Function2) capturedB;
                Modifier2 modifier22 = (Modifier2) capturedC;
                Composer composer13 = (Composer) p0;
                ((Integer) p1).getClass();
                TagViews.renderSections(sections, sectionCallback, modifier22, composer13, ComposerKt.changedFlags(385));
                break;
            case 14:
                List recentSearches = (List) capturedA;
                Modifier2 modifier23 = (Modifier2) capturedC;
                // Here capturedB is the ListState and capturedC the Modifier2, while
                // showPairedRows takes the modifier before the list state; the four-argument
                // constructor stores them to match these casts.
                ListState listState = (ListState) capturedB;
                Composer composer14 = (Composer) p0;
                ((Integer) p1).getClass();
                SearchComponents.showPairedRows(recentSearches, modifier23, listState, composer14, ComposerKt.changedFlags(385));
                break;
            case 15:
                String query = (String) capturedA;
                Callback callback12 = (Callback) capturedB;
                Callback onSearch = (Callback) capturedC;
                Composer composer15 = (Composer) p0;
                ((Integer) p1).getClass();
                SearchComponents.showHistoryRow(query, callback12, onSearch, composer15, ComposerKt.changedFlags(1));
                break;
            case 16:
                List poems = (List) capturedA;
                WorksFilter worksFilter = (WorksFilter) capturedB;
                ContentBuilder onLoadMore = (ContentBuilder) capturedC;
                Composer composer16 = (Composer) p0;
                ((Integer) p1).getClass();
                PoetryUtils.worksList(poems, worksFilter, onLoadMore, composer16, ComposerKt.changedFlags(1));
                break;
            case 17:
                Callback callback13 = (Callback) capturedA;
                Callback callback14 = (Callback) capturedB;
                LoginViewModel loginViewModel = (LoginViewModel) capturedC;
                Composer composer17 = (Composer) p0;
                ((Integer) p1).getClass();
                PoemUtils.listPage(callback13, callback14, loginViewModel, composer17, ComposerKt.changedFlags(1));
                break;
            case 18:
                UiState uiState = (UiState) capturedA;
                ContentBuilder contentBuilder6 = (ContentBuilder) capturedB;
                Callback callback15 = (Callback) capturedC;
                Composer composer18 = (Composer) p0;
                ((Integer) p1).getClass();
                LoginScreenKt.phoneLoginSection(uiState, contentBuilder6, callback15, composer18, ComposerKt.changedFlags(1));
                break;
            case 19:
                String text = (String) capturedA;
                Callback callback16 = (Callback) capturedB;
                LoginFormModel loginFormModel = (LoginFormModel) capturedC;
                Composer composer19 = (Composer) p0;
                ((Integer) p1).getClass();
                LoginScreenKt2.loginForm(text, callback16, loginFormModel, composer19, ComposerKt.changedFlags(1));
                break;
            case 20:
                Callback callback17 = (Callback) capturedA;
                ContentBuilder contentBuilder8 = (ContentBuilder) capturedB;
                PoemsState poemsState = (PoemsState) capturedC;
                Composer composer20 = (Composer) p0;
                ((Integer) p1).getClass();
                LoadingStates.loadingState(callback17, contentBuilder8, poemsState, composer20, ComposerKt.changedFlags(1));
                break;
            case 21:
                String creationText = (String) capturedA;
                Callback callback18 = (Callback) capturedB;
                CreationViewModel creationViewModel = (CreationViewModel) capturedC;
                Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                CreationScreens.creationScreen(creationText, callback18, creationViewModel, composer2, ComposerKt.changedFlags(1));
                break;
            case 22:
                Poet poet = (Poet) capturedA;
                Callback callback19 = (Callback) capturedB;
                Modifier2 modifier24 = (Modifier2) capturedC;
                Composer composer22 = (Composer) p0;
                ((Integer) p1).getClass();
                PoetryUiUtils.poetItem(poet, callback19, modifier24, composer22, ComposerKt.changedFlags(1));
                break;
            case 23:
                Callback callback20 = (Callback) capturedA;
                ContentBuilder contentBuilder9 = (ContentBuilder) capturedB;
                ReportViewModel2 reportViewModel2 = (ReportViewModel2) capturedC;
                Composer composer23 = (Composer) p0;
                ((Integer) p1).getClass();
                // Modes 23 and 24 both call PoemFilterScreens but capture different values: mode
                // 23 takes a Callback, a ContentBuilder and a ReportViewModel2 with flag constant
                // 1, and mode 24 a String heading, a Callback and a ContentBuilder with constant
                // 49.
                PoemFilterScreens.filterScreen(callback20, contentBuilder9, reportViewModel2, composer23, ComposerKt.changedFlags(1));
                break;
            case 24:
                String heading = (String) capturedA;
                Callback callback21 = (Callback) capturedB;
                ContentBuilder contentBuilder10 = (ContentBuilder) capturedC;
                Composer composer24 = (Composer) p0;
                ((Integer) p1).getClass();
                PoemFilterScreens.filterHeader(heading, callback21, contentBuilder10, composer24, ComposerKt.changedFlags(49));
                break;
            // Reached by every mode other than 0 to 24, including negative values; it expects a
            // List, a PoetryPlace and a ContentBuilder in slots A, B and C.
            default:
                List places = (List) capturedA;
                PoetryPlace poetryPlace = (PoetryPlace) capturedB;
                ContentBuilder contentBuilder11 = (ContentBuilder) capturedC;
                Composer composer25 = (Composer) p0;
                ((Integer) p1).getClass();
                PoemScreensKt.placeList(places, poetryPlace, contentBuilder11, composer25, ComposerKt.changedFlags(1));
                break;
        }
        // Whatever branch runs, invoke returns Unit.INSTANCE, the Unit imported from lang, and
        // never the callee's result.
        return Unit.INSTANCE;
    }

    /**
     * Shortcut for mode 14: it puts the ListState in capturedB and the Modifier2 in capturedC, the
     * slots case 14 reads, even though its parameters list the modifier first. Building mode 14
     * with the general constructor instead requires passing the ListState as b and the modifier as
     * c.
     */
    public LambdaDispatcher(List recentSearches, Modifier2 modifier, ListState listState, int pad) {
        this.mode = 14;
        this.capturedA = recentSearches;
        this.capturedC = modifier;
        this.capturedB = listState;
    }
}
