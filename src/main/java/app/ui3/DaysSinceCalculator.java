/*
 * A suspend lambda that takes a name, a start time in milliseconds that may be null, and a flag,
 * and returns a Triple of the name, a day count and the flag. It never suspends, so invoke fills a
 * fresh instance and returns invokeSuspend's result directly.
 */
package app.ui3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function4;
import kotlin.Triple;
import kotlin.Unit;

public final class DaysSinceCalculator extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public String name;
    public Long startedAt;
    public boolean flag;

    public DaysSinceCalculator(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String str = (String) obj;
        Long l = (Long) obj2;
        boolean flagValue = ((Boolean) obj3).booleanValue();
        Continuation continuation = (Continuation) obj4;
        // Building a new instance for each call keeps concurrent calls from sharing the three
        // fields.
        DaysSinceCalculator daysSinceCalculator = new DaysSinceCalculator(4, continuation);
        daysSinceCalculator.name = str;
        daysSinceCalculator.startedAt = l;
        daysSinceCalculator.flag = flagValue;
        return daysSinceCalculator.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String name = this.name;
        Number number = this.startedAt;
        boolean flag = this.flag;
        // Day count since the start time, the first day counting as 1
        int days = 1;
        if (number != null) {
            long startMillis = number.longValue();
            // The division truncates toward zero: a start 36 hours ago gives 1 + 1 = 2, and a
            // start 10 hours in the future gives 0 + 1 = 1.
            int elapsedDays = ((int) ((System.currentTimeMillis() - startMillis) / 86400000)) + 1;
            // A start more than a day ahead gives 0 or less, for example two days ahead gives -2 +
            // 1 = -1, and the count stays at 1.
            if (elapsedDays >= 1) {
                days = elapsedDays;
            }
        }
        return new Triple(name, Integer.valueOf(days), Boolean.valueOf(flag));
    }
}
