/*
 * Wraps four composable calls as Composer callbacks that share five captured slots: tab, state,
 * onTabSelected, callback and the isLoading flag. kind is fixed by the typed constructors or
 * supplied to the generic one. invoke casts the slots to the chosen branch's types; for example,
 * tab is a Poem for kind 0, a RewardedFeatureGate for kind 1, and a String for kinds 2 and 3.
 * Every branch passes a fixed changed-flags value and returns Unit.
 */
package app.poem;

import androidx.compose.foundation2.SessionComposables;
import app.poetry.model.Poem;
import app.poetry.model.Poet;
import app.poetry.ui3.IconButtons;
import app.poetry2.SearchComponents;
import app.reward.RewardComposables;
import app.reward.ui.RewardedFeatureGate;
import composable.ListState;
import functions.Callback;
import functions.ContentBuilder;
import functions.Function2;
import graphics.FormState;
import java.util.List;
import lang.Function;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerKt;
import ui.Modifier2;

public final class ScreenContent implements Function2 {
    public final int kind;
    /**
     * The object that each branch passes first to its composable.
     */
    public final Object tab;
    public final boolean isLoading;
    public final Object state;
    public final Object onTabSelected;
    /**
     * Typed as Function, but it holds a ContentBuilder, a Callback or a ListState, depending on
     * kind.
     */
    public final Function callback;

    /**
     * Sets kind 1. The three Callbacks fill state, onTabSelected and callback, which is the order
     * RewardFeatureGate receives them.
     */
    public ScreenContent(RewardedFeatureGate gate, boolean z, Callback onConfirm, Callback onDismiss, Callback onUnlock, int i) {
        this.kind = 1;
        this.tab = gate;
        this.isLoading = z;
        this.state = onConfirm;
        this.onTabSelected = onDismiss;
        this.callback = onUnlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 0 passes isLoading fourth, after the List, and the ContentBuilder from
                // callback last.
                SessionComposables.setupContentSwipe((Poem) this.tab, (Poet) this.state, (List) this.onTabSelected, this.isLoading, (ContentBuilder) this.callback, composer, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                RewardComposables.RewardFeatureGate((RewardedFeatureGate) this.tab, this.isLoading, (Callback) this.state, (Callback) this.onTabSelected, (Callback) this.callback, composer2, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here both onTabSelected and callback hold ListStates, so the callback slot
                // carries no callable for this kind.
                SearchComponents.PaneContent((String) this.tab, (String) this.state, (ListState) this.onTabSelected, this.isLoading, (ListState) this.callback, composer3, ComposerKt.updateChangedFlags(25015));
                return Unit.INSTANCE;
            // Reached for kind 3 from the typed constructor, or for any other value given to the
            // generic one.
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                IconButtons.LabeledIconButton((String) this.tab, (FormState) this.state, this.isLoading, (Modifier2) this.onTabSelected, (Callback) this.callback, composer4, ComposerKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }

    /**
     * Generic constructor used for kinds 0 and 2, which have no typed constructor. i2 becomes
     * kind, so the objects must match that branch; for example, kind 2 expects two Strings and two
     * ListStates.
     */
    public ScreenContent(Object obj, Object obj2, Object obj3, boolean z, Function obj4, int i, int i2) {
        this.kind = i2;
        this.tab = obj;
        this.state = obj2;
        this.onTabSelected = obj3;
        this.isLoading = z;
        this.callback = obj4;
    }

    /**
     * Sets kind 3. The Modifier2 is stored in onTabSelected and the Callback in callback.
     */
    public ScreenContent(String obj, FormState obj2, boolean z, Modifier2 navigateToPoem, Callback location, int i) {
        this.kind = 3;
        this.tab = obj;
        this.state = obj2;
        this.isLoading = z;
        this.onTabSelected = navigateToPoem;
        this.callback = location;
    }
}
