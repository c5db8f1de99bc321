/*
 * Looks up or removes one string key in the WorkRuntime behind a MultiDispatcher, as a coroutine
 * body that returns without suspending. Kind 0 returns the lookup result; kind 1 removes the key
 * and returns Unit. create rebuilds the task with the same dispatcher and key for a new
 * continuation, and invoke runs that fresh copy once with Unit.
 */
package app.worker;

import base.Unit;

import continuation.Continuation;

import coroutines.CoroutineScope;

import app.dispatch.MultiDispatcher;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import jvm.SuspendLambda;

import runtime.WorkRuntime;

import app.poetry.ui3.CoroutineUtils;

public final class KeyedCacheTask extends SuspendLambda implements Function2 {
    public final int kind;
    public final MultiDispatcher cache;
    public final String key;

    public KeyedCacheTask(MultiDispatcher multiDispatcher, String key, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.cache = multiDispatcher;
        this.key = key;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        String key;
        switch (this.kind) {
            case 0:
                key = this.key;
                return new KeyedCacheTask(this.cache, key, completion, 0);
            default:
                key = this.key;
                return new KeyedCacheTask(this.cache, key, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        switch (this.kind) {
            // Only kind 0 passes invokeSuspend's result through; the removal path always answers
            // Unit.
            case 0:
                return ((KeyedCacheTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default: {
                KeyedCacheTask task = (KeyedCacheTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        WorkRuntime workRuntime;
        switch (this.kind) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                // The dispatcher's target must be a WorkRuntime, or the cast throws
                // ClassCastException before the key is used.
                workRuntime = (WorkRuntime) this.cache.target;
                String key = this.key;
                return workRuntime.lookup(key);
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                workRuntime = (WorkRuntime) this.cache.target;
                String key = this.key;
                workRuntime.remove(key);
                return Unit.INSTANCE;
            }
        }
    }
}
