package app.poetry.ui;

import androidx.compose.runtime.Composer;
import app.ui.theme.ColorTokens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless lambda, shared through instance, that draws the fixed text 往日诗报 in ColorTokens.colorG
 * through n0.j4_2.b.
 */
public final class TitleContent implements Function2 {
    public static final TitleContent instance = new TitleContent();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Uses the same skip test as PageContent: when changed & 3 equals 2 and the composer is
        // skipping, nothing is drawn.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            n0.j4_2.b(ac.g_2.y(), "往日诗报", null, ColorTokens.colorG, composer, 3120, 4);
        }
        return Unit.INSTANCE;
    }
}
