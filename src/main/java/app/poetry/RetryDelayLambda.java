/*
 * Serves two uses chosen by the constructor: a composable that renders PoemScreens.breathingGlow
 * with a modifier, and a retry-delay function bound to a Ktor HttpRequestRetryConfig. The config
 * field holds the Modifier or the retry config that matches the variant.
 */
package app.poetry;

import ui.Modifier;
import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryDelayContext;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerKt;
import lang.Unit;

public final class RetryDelayLambda implements Function2 {
    public final int variant;
    public final long delayMillis;
    public final long maxDelay;
    public final Object config;

    public RetryDelayLambda(long delayMillis, long maxDelay, Modifier modifierCombinator, int flags) {
        this.variant = 0;
        this.delayMillis = delayMillis;
        this.maxDelay = maxDelay;
        this.config = modifierCombinator;
    }

    public RetryDelayLambda(long delayMillis, HttpRequestRetryConfig config, long maxDelay) {
        this.variant = 1;
        this.delayMillis = delayMillis;
        this.maxDelay = maxDelay;
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 returns Unit, while variant 1 returns whatever HttpRequestRetryConfig.b
        // yields, so the result type depends on the variant.
        switch (variant) {
            case 0:
                Modifier inner = (Modifier) config;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = ComposerKt.updateChangedFlags(55);
                PoemScreens.breathingGlow(this.delayMillis, this.maxDelay, inner, composer, changed);
                return Unit.INSTANCE;
            default:
                HttpRequestRetryConfig retryConfig = (HttpRequestRetryConfig) config;
                HttpRetryDelayContext context = (HttpRetryDelayContext) obj;
                // The second argument is unboxed as an Integer attempt number; a null or
                // non-Integer value throws here.
                int attemptNumber = (Integer) obj2;
                return HttpRequestRetryConfig.b(delayMillis, retryConfig, maxDelay, context, attemptNumber);
        }
    }
}
