/*
 * Runs one of five short jobs as a coroutine body, chosen by kind, against a target whose type
 * depends on that kind. The jobs are: reading the key set of stored preferences, trimming a disk
 * cache and rebuilding its journal, invoking a callback, starting a starter, or calling getClass
 * on a holder. create copies kind and target into a fresh instance bound to the new continuation,
 * and invoke builds that instance and runs invokeSuspend once with Unit. invokeSuspend does the
 * job and returns without suspending.
 */
package app.worker;

import android.content.SharedPreferences;

import base.Unit;

import cache.DiskCache;

import continuation.Continuation;

import coroutines.CoroutineScope;
import coroutines.Starter;

import app.dispatch.MultiDispatcher;

import flow.Collector;

import functions.Callback;
import functions.Function2;

import intrinsics.CoroutineSingletons;

import java.io.IOException;

import jvm.SuspendLambda;

import model.Holder;

import runtime.WorkRuntime;

import sink.DiscardSink;
import sink.Sinks;

import app.poetry.ui3.CoroutineUtils;

public final class BackgroundTask extends SuspendLambda implements Function2 {
    public final int kind;
    public final Object target;

    public BackgroundTask(int kind, Continuation continuation, Object target) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        BackgroundTask backgroundTask;
        switch (this.kind) {
            case 0:
                backgroundTask = new BackgroundTask(0, continuation, (MultiDispatcher) this.target);
                return backgroundTask;
            case 1:
                backgroundTask = new BackgroundTask(1, continuation, (DiskCache) this.target);
                return backgroundTask;
            case 2:
                backgroundTask = new BackgroundTask(2, continuation, (Callback) this.target);
                return backgroundTask;
            case 3:
                backgroundTask = new BackgroundTask(3, continuation, (Starter) this.target);
                return backgroundTask;
            default:
                backgroundTask = new BackgroundTask(4, continuation, (Holder) this.target);
                return backgroundTask;
        }
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        switch (this.kind) {
            case 0:
                return ((BackgroundTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((BackgroundTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2: {
                BackgroundTask task = (BackgroundTask) create((CoroutineScope) receiver, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                BackgroundTask task = (BackgroundTask) create((Collector) receiver, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            default: {
                BackgroundTask task = (BackgroundTask) create((Collector) receiver, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Each branch first passes the resume value to throwOnFailure before doing its
                // work.
                CoroutineUtils.throwOnFailure(obj);
                // The dispatcher's target is a WorkRuntime whose preferences are a
                // SharedPreferences; the returned Set is the key set of the map getAll() returns.
                return ((SharedPreferences) ((WorkRuntime) ((MultiDispatcher) this.target).target).preferences).getAll().keySet();
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                DiskCache diskCache = (DiskCache) this.target;
                // Holding the cache's lock keeps the trim and rebuild steps from interleaving with
                // other code synchronized on the same cache; a cache not yet initialized or
                // already closed is left untouched.
                synchronized (diskCache) {
                    if (!diskCache.initialized || diskCache.closed) {
                        return Unit.INSTANCE;
                    }
                    try {
                        // the called code may throw IOException without declaring it
                        if (false) {
                            throw (IOException) null;
                        }
                        diskCache.trimToSize();
                    } catch (IOException e) {
                        // A failed trim only sets trimFailed, so the journal step still runs.
                        diskCache.trimFailed = true;
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // Rebuilds only once 2000 or more operations are counted: 1999 skips it,
                        // 2000 triggers it.
                        if (diskCache.operationCount >= 2000) {
                            diskCache.rebuildJournal();
                        }
                    } catch (IOException e) {
                        diskCache.rebuildFailed = true;
                        // After a failed rebuild, journalWriter is replaced by a buffered
                        // DiscardSink, so later journal writes go there instead of the old writer.
                        diskCache.journalWriter = Sinks.buffer(new DiscardSink());
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                ((Callback) this.target).invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                ((Starter) this.target).start();
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                ((Holder) this.target).getClass();
                return Unit.INSTANCE;
            }
        }
    }
}
