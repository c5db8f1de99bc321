/*
 * Value that holds the error code of a WeChat payment reply; it is compared and hashed by that
 * code alone.
 */
package app.wechat;

public final class WeChatPayResult {
    public final int errCode;

    public WeChatPayResult(int errCode) {
        this.errCode = errCode;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise another WeChatPayResult is equal when its
        // errCode matches; for example, two results with code 0 are equal.
        if (this != obj) {
            if (!(obj instanceof WeChatPayResult)) {
                return false;
            }
            return this.errCode == ((WeChatPayResult) obj).errCode;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.errCode);
    }

    @Override
    public final String toString() {
        return "WeChatPayResult(errCode=" + this.errCode + ")";
    }
}
