/*
 * Resumes WishApiService.fetchEnergyState. The resumed argument goes into the value field rather
 * than result, and label gets its sign bit (1 becomes 0x80000001). fetchEnergyState then runs
 * again with this object.
 */
package app.pay;

import com.lannelio.poetry.data.remote.WishApiService;

import de.ContinuationBase;

public final class RemoteResume11 extends ContinuationBase {
    public final WishApiService service;
    public Object result;
    public Object value;
    public int label;

    public RemoteResume11(WishApiService service, ContinuationBase completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        return this.service.fetchEnergyState(null, this);
    }
}
