/*
 * A no-argument action that starts StateCollector work for a PoemViewModel. Each call builds a new
 * StateCollector(model, null, 2) and hands it to jh.c0_2.x together with
 * androidx.lifecycle.p0_2.i(model). Both kinds run the same code, so kind does not change the
 * outcome.
 */
package app.poetry2;

public final class LaunchInScopeAction implements me.a_2 {
    public final int kind;
    public final PoemViewModel model;

    public LaunchInScopeAction(PoemViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    private Object invoke$0() {
        jh.c0_2.x(androidx.lifecycle.p0_2.i(this.model), null, null, new StateCollector(this.model, null, 2), 3);
        return xd.a0_2.a;
    }

    private Object invoke$1() {
        jh.c0_2.x(androidx.lifecycle.p0_2.i(this.model), null, null, new StateCollector(this.model, null, 2), 3);
        return xd.a0_2.a;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return invoke$0();
            default:
                return invoke$1();
        }
    }
}
