/*
 * Resumes getTrendingPoems on the gateway. The resumed value lands in result and label is OR'd
 * with Integer.MIN_VALUE, keeping its low bits (label 2 reads 0x80000002). getTrendingPoems is
 * then re-entered with this continuation.
 */
package app.pay;

import com.lannelio.poetry.data.remote.SupabaseGateway;

import de.ContinuationBase;

public final class RemoteResume08 extends ContinuationBase {
    public SupabaseGateway spilledApi;
    public int index;
    public Object result;
    public final SupabaseGateway api;
    public int label;

    public RemoteResume08(SupabaseGateway api, ContinuationBase completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.api.getTrendingPoems(0, this);
    }
}
