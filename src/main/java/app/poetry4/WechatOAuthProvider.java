/*
 * OAuth provider for the supabase-kt auth client whose name is always the fixed string wechat, and
 * getName returns that string.
 */
package app.poetry4;

import util.Checks;
import io.github.jan.supabase.auth.providers.OAuthProvider;

public final class WechatOAuthProvider extends OAuthProvider {
    public final String providerName;

    public WechatOAuthProvider() {
        Checks.checkValue("wechat");
        this.providerName = "wechat";
    }

    @Override // io.github.jan.supabase.auth.providers.OAuthProvider
    public final String getName() {
        return this.providerName;
    }
}
