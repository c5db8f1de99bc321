/*
 * Returns one value per call, chosen by the type fixed at construction, across 29 numbered cases
 * plus a default. Types 0 to 2, 5 and 6 return runtime.ComposerKt.remember applied to false and
 * the empty marker. Type 3 returns the app's default font family and type 4 returns the number
 * 1.0. Types 7 onward delegate to a no-argument static method of a Supabase auth or Ktor client or
 * HTTP class.
 */
package app.poem.ui;

import io.github.jan.supabase.auth.providers.builtin.DefaultAuthProvider;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.okhttp.OkHttpEngine;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.api.ClientPluginInstance;
import io.ktor.client.plugins.api.CreatePluginUtilsKt;
import io.ktor.client.plugins.cache.HttpCacheEntryKt;
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage;
import io.ktor.client.plugins.logging.LoggerJvmKt;
import io.ktor.client.request.forms.FormDslKt;
import io.ktor.http.CookieDateParser;
import io.ktor.http.FileContentTypeKt;
import io.ktor.http.HttpHeaderValueParserKt;

public final class ProviderSupplier implements functions.Callback {
    public final int type;

    public ProviderSupplier(int type) {
        this.type = type;
    }

    @Override // functions.Callback
    public final Object invoke() {
        // Nothing is cached: each invoke makes its call again, so the cost and any effect of the
        // chosen method repeat on every invocation.
        switch (this.type) {
            case 0:
                return runtime.ComposerKt.remember(Boolean.FALSE, runtime.EmptyMarker.INSTANCE);
            case 1:
                return runtime.ComposerKt.remember(Boolean.FALSE, runtime.EmptyMarker.INSTANCE);
            case 2:
                return runtime.ComposerKt.remember(Boolean.FALSE, runtime.EmptyMarker.INSTANCE);
            case 3:
                return app.ui.theme.AppTypography.defaultFontFamily;
            case 4:
                {
                    fonts.FontFamily fontFamily = app.ui.theme.AppTypography.defaultFontFamily;
                    // The return type is Object, so 1.0f is boxed to a Float, and callers must
                    // cast it to Float rather than to a font type.
                    return 1.0f;
                }
            case 5:
                return runtime.ComposerKt.remember(Boolean.FALSE, runtime.EmptyMarker.INSTANCE);
            case 6:
                return runtime.ComposerKt.remember(Boolean.FALSE, runtime.EmptyMarker.INSTANCE);
            case 7:
                return DefaultAuthProvider.Config.a();
            case 8:
                return HttpClientConfig.d();
            case 9:
                return OkHttpEngine.g();
            case 10:
                return ClientPluginBuilder.a();
            case 11:
                return ClientPluginInstance.b();
            case 12:
                return CreatePluginUtilsKt.a();
            case 13:
                return HttpCacheEntryKt.a();
            case 14:
                return AcceptAllCookiesStorage.e();
            case 15:
                return LoggerJvmKt.a();
            case 16:
                return FormDslKt.b();
            case 17:
                return FormDslKt.c();
            case 18:
                return FormDslKt.d();
            case 19:
                return FormDslKt.f();
            case 20:
                return FormDslKt.e();
            case 21:
                return CookieDateParser.g();
            case 22:
                return CookieDateParser.a();
            case 23:
                return CookieDateParser.i();
            case 24:
                return CookieDateParser.e();
            case 25:
                return CookieDateParser.d();
            case 26:
                return FileContentTypeKt.c();
            case 27:
                return FileContentTypeKt.b();
            case 28:
                return HttpHeaderValueParserKt.a();
            // Any type outside 0 to 28, including negative ones, lands here.
            default:
                return HttpHeaderValueParserKt.b();
        }
    }
}
