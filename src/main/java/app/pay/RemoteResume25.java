/*
 * Resumes getRoutePoets on the gateway. invokeSuspend saves the incoming result and sets label's
 * sign bit with Integer.MIN_VALUE while earlier bits stay (label 2 reads 0x80000002). It then
 * re-enters getRoutePoets, passing itself.
 */
package app.pay;

import com.lannelio.poetry.data.remote.SupabaseGateway;

import de.ContinuationBase;

public final class RemoteResume25 extends ContinuationBase {
    public Object result;
    public SupabaseGateway spilledApi;
    public int index;
    public int label;
    public final SupabaseGateway api;

    public RemoteResume25(SupabaseGateway api, ContinuationBase completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.api.getRoutePoets(0, this);
    }
}
