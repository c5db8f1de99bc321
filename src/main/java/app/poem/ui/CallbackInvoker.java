package app.poem.ui;

/**
 * Passes the captured string to the action; all types currently behave the same way.
 */
public final class CallbackInvoker implements functions.Callback {
    public final int type;
    public final functions.ContentBuilder action;
    public final String value;

    public CallbackInvoker(int type, String value, functions.ContentBuilder action) {
        this.type = type;
        this.action = action;
        this.value = value;
    }

    @Override // functions.Callback
    public final Object invoke() {
        // The type only distinguishes call sites; every branch makes the identical call.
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
        return base.Unit.INSTANCE;
    }
}
