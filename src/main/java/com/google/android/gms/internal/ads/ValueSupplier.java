package com.google.android.gms.internal.ads;

/**
 * Supplies one value from a shared TaskState, chosen by the kind fixed at construction. Kind 0
 * gives the Request in second, 1 the String in third, 2 whatever resolve returns, and any other
 * kind the Response in first. Only kinds 0 and the default are null-checked.
 */
public final class ValueSupplier implements Supplier {
    public final int kind;
    public final TaskState owner;

    public ValueSupplier(TaskState taskState, int kind) {
        this.kind = kind;
        this.owner = taskState;
    }

    public Request getRequest() {
        Request req = (Request) this.owner.second;
        ProvisionChecks.checkNotNull(req);
        return req;
    }

    @Override // com.google.android.gms.internal.ads.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                Request req = (Request) this.owner.second;
                ProvisionChecks.checkNotNull(req);
                return req;
            case 1:
                return (String) this.owner.third;
            case 2:
                return this.owner.resolve();
            // Any kind other than 0, 1 or 2, for example 3 or -1, lands here.
            default:
                Response res = (Response) this.owner.first;
                ProvisionChecks.checkNotNull(res);
                return res;
        }
    }
}
