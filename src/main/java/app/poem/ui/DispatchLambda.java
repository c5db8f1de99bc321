/*
 * Routes a two-argument call to one of fifteen branches chosen by the stored kind, always using
 * the single captured target. Most kinds treat the first argument as a Composer, cast the target
 * to the type that branch expects, call one composable and return Unit. Kinds 7 and 8 instead
 * forward their two arguments to helper functions and return whatever those return. Kind 11 takes
 * a running count and one context element, counts matches against the target Selection, and throws
 * if a job element does not lead back to the target's own job.
 */
package app.poem.ui;

import android.content.Context;

import io.ktor.client.engine.okhttp.OkHttpEngineKt;
import io.ktor.http.URLBuilder;
import io.ktor.http.URLParserKt;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.foundation2.b_2;
import context.Element;
import context.Key;
import core.Unit;
import poem.creation.PoemCreationDraft;
import energy.EnergyScreen;
import functions.ContentBuilder;
import functions.Function2;
import http.HttpEngineConfig;
import jobs.Job;
import jobs.JobMap;
import jobs.JobNode;
import jobs.SafeFlowKt;
import legend.LegendComposables;
import app.poetry.model.CipaiAuthorRef;
import app.poetry.model.HomeTodayTheme;
import app.poetry.model.PeriodKind;
import app.poetry.model.PoemAnnotation;
import app.poetry.model.WishEnergyState;
import app.poetry.ui3.PoemUtils;
import app.poetry.ui3.PoetryUiUtils;
import app.poetry.ui3.PoetryUtils;
import provider.FlowProvider;
import runtime.Composer;
import runtime.ComposerKt;
import scope.SafeFlowMarker;
import app.ui3.AboutScreenKt;
import app.ui3.FaqItem;
import app.poetry2.SearchComponents;
import selection.Selection;
import share.ShareUtils;

public final class DispatchLambda implements Function2 {

    /**
     * Selects the switch branch; any value outside 0 to 13 falls to the default branch, which
     * calls todayThemeSection.
     */
    public final int kind;
    /**
     * The one captured argument; each branch casts it to its own type, so a kind paired with the
     * wrong target fails with ClassCastException only when invoked.
     */
    public final Object target;

    public DispatchLambda(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Takes the kind from the last argument; the middle int is not stored.
     */
    public DispatchLambda(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Job child;
        switch (this.kind) {
            case 2:
                Composer it3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The composable branches all pass updateChangedFlags(1), since 0 | 1 is 1; only
                // the target's type, the function called and the Composer differ between them.
                b_2.a((PoemAnnotation) this.target, it3, ComposerKt.updateChangedFlags(0 | 1));
                return Unit.INSTANCE;
            case 1:
                Composer it4 = (Composer) obj;
                ((Integer) obj2).intValue();
                PoemComposables.flowProviderContent((FlowProvider) this.target, it4, ComposerKt.updateChangedFlags(0 | 1));
                return Unit.INSTANCE;
            case 3:
                Composer it5 = (Composer) obj;
                ((Integer) obj2).intValue();
                LegendComposables.drawDynastyLegend((ArrayList) this.target, it5, ComposerKt.updateChangedFlags(0 | 1));
                return Unit.INSTANCE;
            case 4:
                Composer it6 = (Composer) obj;
                ((Integer) obj2).intValue();
                LegendComposables.drawSelectedContent((PeriodKind) this.target, it6, ComposerKt.updateChangedFlags(0 | 1));
                return Unit.INSTANCE;
            case 5:
                Composer it7 = (Composer) obj;
                ((Integer) obj2).intValue();
                AboutScreenKt.FaqItem((FaqItem) this.target, it7, ComposerKt.updateChangedFlags(0 | 1));
                return Unit.INSTANCE;
            case 6:
                Composer it8 = (Composer) obj;
                ((Integer) obj2).intValue();
                ShareUtils.shareSheet((Context) this.target, it8, ComposerKt.updateChangedFlags(0 | 1));
                return Unit.INSTANCE;
            case 7:
                // Returns the result of OkHttpEngineKt.b rather than Unit, with both call
                // arguments cast to String.
                return OkHttpEngineKt.b((HttpEngineConfig) this.target, (String) obj, (String) obj2);
            case 8:
                // Returns the result of URLParserKt.a; here the second argument must be a List.
                return URLParserKt.a((URLBuilder) this.target, (String) obj, (List) obj2);
            case 9:
                Composer it9 = (Composer) obj;
                ((Integer) obj2).intValue();
                EnergyScreen.show((WishEnergyState) this.target, it9, ComposerKt.updateChangedFlags(0 | 1));
                return Unit.INSTANCE;
            case 0:
                Composer it10 = (Composer) obj;
                ((Integer) obj2).intValue();
                PoemComposables.photoPoemLayout((PhotoPoemLayout) this.target, it10, ComposerKt.updateChangedFlags(0 | 1));
                return Unit.INSTANCE;
            case 10:
                Composer it11 = (Composer) obj;
                ((Integer) obj2).intValue();
                SearchComponents.showEraSection((ContentBuilder) this.target, it11, ComposerKt.updateChangedFlags(0 | 1));
                return Unit.INSTANCE;
            case 11:
                // In this branch the first argument is a running count and the second is one
                // context element.
                int intValue = ((Integer) obj).intValue();
                Element element = (Element) obj2;
                Key key = element.getKey();
                // Fetches the element the target Selection holds under the same key, to compare
                // against the incoming one.
                Element element2 = ((Selection) this.target).parents.get(key);
                if (key != SafeFlowKt.key) {
                    if (element == element2) {
                        // Only the very same element object counts: a running count of 2 becomes
                        // 3.
                        return Integer.valueOf(intValue + 1);
                    }
                    // A mismatch yields Integer.MIN_VALUE instead of a count.
                    return Integer.MIN_VALUE;
                }
                // For the job key, job is the target's job and job2 starts at the incoming element
                // and climbs toward its ancestors.
                Job job = (Job) element2;
                Job job2 = (Job) element;
                // Walk up through scope coroutines until the collector's own job is reached
                while (true) {
                    if (job2 == null) {
                        child = null;
                        break;
                    } else if (job2 != job && (job2 instanceof SafeFlowMarker)) {
                        SafeFlowMarker safeFlowMarker = (SafeFlowMarker) job2;
                        JobNode first = (JobNode) JobMap.parents.get(safeFlowMarker);
                        job2 = first != null ? first.getParent() : null;
                    } else {
                        child = job2;
                        break;
                    }
                }
                // The walk stops on null, on the expected job, or on the first job that is not a
                // marker; only reaching the expected job passes.
                if (child == job) {
                    // When both are null the count is returned unchanged; a non-null match adds
                    // one.
                    return job != null ? Integer.valueOf(intValue + 1) : Integer.valueOf(intValue);
                }
                // Any other ending job means the emission came from a different coroutine, so this
                // throws instead of returning a count.
                throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + child + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
            case 12:
                Composer it12 = (Composer) obj;
                ((Integer) obj2).intValue();
                PoemUtils.cipaiAuthorRow((CipaiAuthorRef) this.target, it12, ComposerKt.updateChangedFlags(0 | 1));
                return Unit.INSTANCE;
            case 13:
                Composer it13 = (Composer) obj;
                ((Integer) obj2).intValue();
                PoetryUtils.showEditToolbar((PoemCreationDraft) this.target, it13, ComposerKt.updateChangedFlags(0 | 1));
                return Unit.INSTANCE;
            default:
                Composer it14 = (Composer) obj;
                ((Integer) obj2).intValue();
                PoetryUiUtils.todayThemeSection((HomeTodayTheme) this.target, it14, ComposerKt.updateChangedFlags(0 | 1));
                return Unit.INSTANCE;
        }
    }
}
