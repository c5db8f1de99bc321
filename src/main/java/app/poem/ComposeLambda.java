/*
 * Bundles eight callbacks behind one two-argument invoke. Each constructor stores two captured
 * objects, a boolean and a kind, and invoke casts them back to the types that kind's branch
 * expects. Kinds 0, 1, 3, 4, 5 and 6, and the default, treat the arguments as a Composer and an
 * Integer, call a UI function with fixed changed flags and return Unit. Kind 2 treats them as a
 * String and a List and returns what StringValuesKt.filterAndAppend returns. A kind paired with
 * objects of the wrong types fails only when invoke runs, as a ClassCastException.
 */
package app.poem;

import androidx.compose.foundation2.SessionComposables;
import app.agent.AgentUi;
import app.compose.UiComponents;
import app.feed.FeedPostOptions;
import app.places.PlaceComposables;
import app.poetry.model.Agent;
import app.poetry.model.FeedPost;
import app.poetry.model.LightEffect;
import app.poetry.model.PoemHeartHistoryEntry;
import app.poetry.model.PoetryPlace;
import app.poetry.model.WishScenerySnapshot;
import app.poetry.ui3.AdaptiveLayout;
import app.poetry.ui3.ContentClasses;
import functions.Callback;
import functions.Function2;
import graphics.FormState;
import io.ktor.util.StringValuesBuilder;
import io.ktor.util.StringValuesKt;
import java.util.List;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerKt;
import ui.Modifier2;

// Several two-argument lambdas sharing one class; "kind" selects which one runs.
public final class ComposeLambda implements Function2 {
    /**
     * Fixed at construction and read on every invoke to choose the branch.
     */
    public final int kind;
    /**
     * Its type depends on kind: a String for kind 0, an Agent for kind 1, a StringValuesBuilder
     * for kind 2, and so on down to a PoetryPlace for the default branch.
     */
    public final Object first;
    /**
     * The second captured object, for example a FormState for kind 0, a Function2 for kind 2, or a
     * Callback for several UI kinds.
     */
    public final Object second;
    /**
     * Passed unchanged to whichever call the branch makes.
     */
    public final boolean flag;

    /**
     * Generic constructor in which the caller picks kind, so first and second must already match
     * that branch; for example, kind 1 needs an Agent and a Callback.
     */
    public ComposeLambda(Object component1, Object component2, boolean z, int i, int kind) {
        this.kind = kind;
        this.first = component1;
        this.second = component2;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts the captured fields again on every call.
        switch (this.kind) {
            case 0:
                String str = (String) this.first;
                FormState formState = (FormState) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // InfoPill and FeedPostItem take the flag after both captured objects; the other
                // UI branches pass it second.
                SessionComposables.InfoPill(str, formState, this.flag, composer, ComposerKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 1:
                Agent agent = (Agent) this.first;
                Callback callback = (Callback) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AgentUi.ContentSection(agent, this.flag, callback, composer2, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                StringValuesBuilder stringValuesBuilder = (StringValuesBuilder) this.first;
                Function2 function2 = (Function2) this.second;
                // Only this branch returns a computed value. obj must be a String and obj2 a List,
                // because they go straight to filterAndAppend.
                return StringValuesKt.filterAndAppend(this.flag, stringValuesBuilder, function2, (String) obj, (List) obj2);
            case 3:
                PoemHeartHistoryEntry poemHeartHistoryEntry = (PoemHeartHistoryEntry) this.first;
                Callback callback2 = (Callback) this.second;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                UiComponents.WeekReportCard(poemHeartHistoryEntry, this.flag, callback2, composer3, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                LightEffect lightEffect = (LightEffect) this.first;
                Modifier2 modifier2 = (Modifier2) this.second;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                UiComponents.ColorTempEffect(lightEffect, this.flag, modifier2, composer4, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                FeedPost feedPost = (FeedPost) this.first;
                FeedPostOptions feedPostOptions = (FeedPostOptions) this.second;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                AdaptiveLayout.FeedPostItem(feedPost, feedPostOptions, this.flag, composer5, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                WishScenerySnapshot wishScenerySnapshot = (WishScenerySnapshot) this.first;
                Callback callback3 = (Callback) this.second;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContentClasses.PoemPlayerRow(wishScenerySnapshot, this.flag, callback3, composer6, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any kind outside 0 to 6 ends up here, so first must be a PoetryPlace and second a
            // Callback.
            default:
                PoetryPlace poetryPlace = (PoetryPlace) this.first;
                Callback callback4 = (Callback) this.second;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                PlaceComposables.TagsList(poetryPlace, this.flag, callback4, composer7, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes the boolean before the second object, but fills the same fields as the first
     * constructor.
     */
    public ComposeLambda(Object component1, boolean z, Object component2, int i, int kind) {
        this.kind = kind;
        this.first = component1;
        this.flag = z;
        this.second = component2;
    }

    /**
     * Fixes kind to 2, so invoke later combines these three values with the name and list passed
     * at call time.
     */
    public ComposeLambda(boolean z, StringValuesBuilder stringValuesBuilder, Function2 function2) {
        this.kind = 2;
        this.flag = z;
        this.first = stringValuesBuilder;
        this.second = function2;
    }
}
