/*
 * Wraps a one-argument action and a string so the action can be run later with no arguments,
 * passing the stored string each time.
 */
package app.poem.ui;

public final class CallbackInvoker implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final kotlin.jvm.functions.Function1 action;
    public final String value;

    public CallbackInvoker(int type, String value, kotlin.jvm.functions.Function1 action) {
        this.type = type;
        this.action = action;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every case, including default for any other type, makes the same call, so the type value
        // does not change behaviour; for example, types 3 and 42 both run action(value).
        switch (this.type) {
            case 0:
                this.action.invoke(this.value);
                break;

            case 1:
                this.action.invoke(this.value);
                break;

            case 2:
                this.action.invoke(this.value);
                break;

            case 3:
                this.action.invoke(this.value);
                break;

            case 4:
                this.action.invoke(this.value);
                break;

            case 5:
                this.action.invoke(this.value);
                break;

            case 6:
                this.action.invoke(this.value);
                break;

            default:
                this.action.invoke(this.value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
