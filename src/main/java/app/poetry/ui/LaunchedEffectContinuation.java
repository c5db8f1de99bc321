package app.poetry.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.ui3.UiState5;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body with two branches, chosen by kind, that reads a Compose state once and calls
 * action when a flag in that state is set. Kind 0 checks UiState2.proRequired, and any other kind
 * checks UiState5.deleted. create builds a new instance bound to the new continuation, carrying
 * over action, state and kind. invoke runs create and then calls invokeSuspend directly, returning
 * Unit without ever suspending.
 */
public final class LaunchedEffectContinuation extends SuspendLambda implements Function2 {
    public final Function0 action;
    /**
     * Kind 0 expects state to hold a UiState2 and other kinds expect a UiState5; a mismatch throws
     * ClassCastException when the value is read.
     */
    public final int kind;
    public final MutableState state;

    /**
     * The arity 2 matches the two invoke arguments, scope and completion.
     */
    public LaunchedEffectContinuation(Function0 action, MutableState state, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    /**
     * The value argument is ignored, and any nonzero kind becomes 1; this changes nothing, because
     * invokeSuspend treats every nonzero kind the same way.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new LaunchedEffectContinuation(this.action, this.state, continuation, 0);
            default:
                return new LaunchedEffectContinuation(this.action, this.state, continuation, 1);
        }
    }

    @Override // Function2
    public final Object invoke(Object scope, Object completion) {
        int i = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (i) {
            case 0:
                // A new instance is created for each invocation, so the receiver itself is never
                // run or resumed.
                LaunchedEffectContinuation effect = (LaunchedEffectContinuation) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                effect.invokeSuspend(unit);
                return unit;
            default:
                LaunchedEffectContinuation otherEffect = (LaunchedEffectContinuation) create(coroutineScope, continuation);
                Unit done = Unit.INSTANCE;
                otherEffect.invokeSuspend(done);
                return done;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Function0 callback = this.action;
        State state = this.state;
        switch (i) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume result is a failure, before the state is touched.
                ResultKt.throwOnFailure(result);
                // The state is read only once, at this point; nothing suspends, so a later change
                // to the flag does not trigger action again during this run.
                if (((UiState2) state.getValue()).proRequired) {
                    callback.invoke();
                }
                return unit;
            default:
                CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                if (((UiState5) state.getValue()).deleted) {
                    callback.invoke();
                }
                return unit;
        }
    }
}
