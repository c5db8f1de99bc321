/*
 * Resumes the gateway's getCipaiDetail. invokeSuspend keeps the resumed result and ORs
 * Integer.MIN_VALUE into label so bits already set remain, making label 2 read 0x80000002. It then
 * calls getCipaiDetail again, passing itself as continuation.
 */
package app.pay;

import com.lannelio.poetry.data.remote.SupabaseGateway;

import de.ContinuationBase;

public final class RemoteResume31 extends ContinuationBase {
    public SupabaseGateway spilledApi;
    public Object result;
    public final SupabaseGateway api;
    public int label;

    public RemoteResume31(SupabaseGateway api, ContinuationBase completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.api.getCipaiDetail(0, 0, this, null);
    }
}
