/*
 * Function2 that holds a subject and an argument and, when invoked with a Composer, routes them by
 * $r8$classId to one of fourteen composable calls: ids 0 to 9 draw a creation section from its
 * state and a ContentBuilder, 10 the place-poem audio UI, 11 a section title, 12 a feed post card,
 * and any other id the poetry map. Each branch casts the stored objects to the types its target
 * expects, so a mismatched id and pair fails with ClassCastException. The second invoke parameter
 * is never read, and every call returns Unit.
 */
package poem.creation;

import app.poem.ui2.PoemScreensKt;
import app.poem.ui2.PoetryMapViewModel;
import app.poetry.model.FeedPost;
import app.poetry.model.PlacePoem;
import app.poetry.ui3.CreationSections;
import app.poetry.ui3.PoemAudioUi;
import app.poetry.ui3.PoetryUiUtils;
import audio.AudioPlayerState;
import core.Unit;
import functions.Callback;
import functions.ContentBuilder;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerKt;
import ui.Modifier2;

public final class DispatchFunction2 implements Function2 {
    
    /**
     * Chooses the branch in invoke; set once by either constructor.
     */
    public final int $r8$classId;
    public final Object subject;
    public final Object argument;
    
    /**
     * General constructor: tag is accepted but not stored, and classId must match the runtime
     * types of subject and argument.
     */
    public DispatchFunction2(int tag, int classId, Object subject, Object argument) {
        this.$r8$classId = classId;
        this.subject = subject;
        this.argument = argument;
    }
    
    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        switch (this.$r8$classId) {
            case 0: {
                PromptState subject = (PromptState) this.subject;
                ContentBuilder argument = (ContentBuilder) this.argument;
                Composer composer = (Composer) rawComposer;
                // Cases 0 to 9 share one shape: the subject is that section's state object, the
                // argument a ContentBuilder, and changedFlags is given 1.
                CreationSections.PromptSection(subject, argument, composer, ComposerKt.changedFlags(1));
                break;
            }
            case 1: {
                StyleState subject = (StyleState) this.subject;
                ContentBuilder argument = (ContentBuilder) this.argument;
                Composer composer = (Composer) rawComposer;
                CreationSections.StyleSection(subject, argument, composer, ComposerKt.changedFlags(1));
                break;
            }
            case 2: {
                MoodState subject = (MoodState) this.subject;
                ContentBuilder argument = (ContentBuilder) this.argument;
                Composer composer = (Composer) rawComposer;
                CreationSections.MoodSection(subject, argument, composer, ComposerKt.changedFlags(1));
                break;
            }
            case 3: {
                ThemeState subject = (ThemeState) this.subject;
                ContentBuilder argument = (ContentBuilder) this.argument;
                Composer composer = (Composer) rawComposer;
                CreationSections.ThemeSection(subject, argument, composer, ComposerKt.changedFlags(1));
                break;
            }
            case 4: {
                FormState subject = (FormState) this.subject;
                ContentBuilder argument = (ContentBuilder) this.argument;
                Composer composer = (Composer) rawComposer;
                CreationSections.FormSection(subject, argument, composer, ComposerKt.changedFlags(1));
                break;
            }
            case 5: {
                SceneState subject = (SceneState) this.subject;
                ContentBuilder argument = (ContentBuilder) this.argument;
                Composer composer = (Composer) rawComposer;
                CreationSections.SceneSection(subject, argument, composer, ComposerKt.changedFlags(1));
                break;
            }
            case 6: {
                DraftState subject = (DraftState) this.subject;
                ContentBuilder argument = (ContentBuilder) this.argument;
                Composer composer = (Composer) rawComposer;
                CreationSections.DraftSection(subject, argument, composer, ComposerKt.changedFlags(1));
                break;
            }
            case 7: {
                LengthState subject = (LengthState) this.subject;
                ContentBuilder argument = (ContentBuilder) this.argument;
                Composer composer = (Composer) rawComposer;
                CreationSections.LengthSection(subject, argument, composer, ComposerKt.changedFlags(1));
                break;
            }
            case 8: {
                MeterState subject = (MeterState) this.subject;
                ContentBuilder argument = (ContentBuilder) this.argument;
                Composer composer = (Composer) rawComposer;
                CreationSections.MeterSection(subject, argument, composer, ComposerKt.changedFlags(1));
                break;
            }
            case 9: {
                RhymeState subject = (RhymeState) this.subject;
                ContentBuilder argument = (ContentBuilder) this.argument;
                Composer composer = (Composer) rawComposer;
                CreationSections.RhymeSection(subject, argument, composer, ComposerKt.changedFlags(1));
                break;
            }
            case 10: {
                PlacePoem subject = (PlacePoem) this.subject;
                AudioPlayerState argument = (AudioPlayerState) this.argument;
                Composer composer = (Composer) rawComposer;
                // Pairs the PlacePoem subject with its AudioPlayerState argument.
                PoemAudioUi.PlacePoemAudio(subject, argument, composer, ComposerKt.changedFlags(1));
                break;
            }
            case 11: {
                String subject = (String) this.subject;
                Modifier2 argument = (Modifier2) this.argument;
                Composer composer = (Composer) rawComposer;
                // Unlike every other branch, the section title passes 49 to changedFlags; the
                // subject is the title text and the argument its Modifier2.
                PoetryUiUtils.SectionTitle(subject, argument, composer, ComposerKt.changedFlags(49));
                break;
            }
            case 12: {
                FeedPost subject = (FeedPost) this.subject;
                Callback argument = (Callback) this.argument;
                Composer composer = (Composer) rawComposer;
                // The Callback argument is handed to the card unchanged, together with the
                // FeedPost.
                PoemScreensKt.FeedPostCard(subject, argument, composer, ComposerKt.changedFlags(1));
                break;
            }
            // Reached by id 13 from the second constructor and by any id outside 0 to 12;
            // PoetryMap takes the argument before the subject.
            default: {
                ContentBuilder argument = (ContentBuilder) this.argument;
                PoetryMapViewModel subject = (PoetryMapViewModel) this.subject;
                Composer composer = (Composer) rawComposer;
                PoemScreensKt.PoetryMap(argument, subject, composer, ComposerKt.changedFlags(1));
                break;
            }
        }
        return Unit.Unit;
    }
    
    /**
     * Shortcut for the poetry map: fixes the id at 13 so invoke takes the default branch, and
     * ignores tag.
     */
    public DispatchFunction2(ContentBuilder argument, PoetryMapViewModel subject, int tag) {
        this.$r8$classId = 13;
        this.argument = argument;
        this.subject = subject;
    }
}
