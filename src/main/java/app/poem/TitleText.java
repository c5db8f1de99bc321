/*
 * Draws a section header whose text comes from a State, with a fixed onClick and style; kind picks
 * which state type is read. Kind 0 expects a PoemUiState and uses the poem's title. Kind 1 expects
 * a PoemListState and uses the dynasty entry's name. Any other kind expects a ProgressState and
 * uses the snapshot's name. Each branch skips to the group end when allowed, and otherwise calls
 * PoetryUiUtils.SectionHeader with the same fixed trailing arguments.
 */
package app.poem;

import app.poetry.model.Poem;
import app.poetry.model.WishScenerySnapshot;
import app.poetry.ui3.PoetryUiUtils;
import app.poetry2.DynastyEntry;
import app.poetry2.PoemListState;
import app.subtitle.TaggedHolder;
import functions.Callback;
import functions.Function2;
import lang.Unit;
import progress.ProgressState;
import runtime.Composer;
import runtime.MutableState;
import runtime.State;
import strings.TextUtils2;

public final class TitleText implements Function2 {
    public final int kind;
    public final Callback onClick;
    public final TaggedHolder style;
    /**
     * Read on each composition and cast according to kind, so it must hold the matching state
     * type.
     */
    public final State stateSource;

    /**
     * kind decides the cast in invoke: 0 for PoemUiState, 1 for PoemListState, and any other value
     * for ProgressState.
     */
    public TitleText(Callback onClick, TaggedHolder style, MutableState state, int i) {
        this.kind = i;
        this.onClick = onClick;
        this.style = style;
        this.stateSource = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Nothing changed and recomposition may be skipped.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The state value is cast to PoemUiState, so kind 0 must be built with a state
                    // that holds one.
                    Poem poem = ((PoemUiState) this.stateSource.getValue()).poem;
                    // Fixed heading unless the poem has a non-blank title.
                    String text = "\u8d4f\u6790";
                    if (poem != null) {
                        String title = poem.title;
                        // A null poem, or a title that TextUtils2.isBlank accepts, keeps the fixed
                        // heading; any other title replaces it.
                        if (!TextUtils2.isBlank(title)) {
                            text = title;
                        }
                    }
                    PoetryUiUtils.SectionHeader(text, null, null, this.onClick, null, null, this.style, 0L, 0L, 0L, 0L, composer, 0, 0, 1974);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                // Same skip rule as kind 0: flags whose low bits are 2, such as 6, skip while the
                // composer is skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    DynastyEntry entry = ((PoemListState) this.stateSource.getValue()).entry;
                    // A null entry gives an empty header rather than a fixed heading.
                    PoetryUiUtils.SectionHeader(entry != null ? entry.name : "", null, null, this.onClick, null, null, this.style, 0L, 0L, 0L, 0L, composer2, 0, 0, 1974);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    WishScenerySnapshot snapshot = ((ProgressState) this.stateSource.getValue()).snapshot;
                    String text;
                    if (snapshot != null) {
                        text = snapshot.name;
                    } else {
                        text = null;
                    }
                    // A null snapshot and a snapshot with a null name both give an empty header.
                    PoetryUiUtils.SectionHeader(text == null ? "" : text, null, null, this.onClick, null, null, this.style, 0L, 0L, 0L, 0L, composer3, 0, 0, 1974);
                }
                return Unit.INSTANCE;
        }
    }
}
