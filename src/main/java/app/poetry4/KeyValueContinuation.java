/*
 * Resume state for StoreService.readStage: each resume stores the value, sets label's sign bit and
 * calls readStage again with this object, which also has slots for a key, a value and a stage.
 */
package app.poetry4;

import coroutines.ContinuationBase;

public final class KeyValueContinuation extends ContinuationBase {
    public int label;
    public Object key;
    public StoreService stage;
    public Object result;
    public Object value;
    public final StoreService service;

    public KeyValueContinuation(StoreService storeService, ContinuationBase completion) {
        super(completion);
        this.service = storeService;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Returns readStage's value directly, without wrapping it in a Result.
        return this.service.readStage(this);
    }
}
