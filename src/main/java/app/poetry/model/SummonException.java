/*
 * ServiceError subtype with a shared DEFAULT instance, whose stack trace is recorded when the
 * class initializes.
 */
package app.poetry.model;

public final class SummonException extends ServiceError {
    public static final SummonException DEFAULT = new SummonException("登录后再召唤 Wish。");

    public SummonException(String str) {
        super(str);
    }
}
