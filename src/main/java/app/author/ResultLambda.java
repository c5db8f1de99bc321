/*
 * Draws a poet's header or intro from one Poet, as a two-argument callable. Kind 0 draws the
 * header and any other kind draws the intro. Both branches pass the value of r0.d_2.X(1) and
 * return Unit.a.
 */
package app.author;

import app.poetry.model.Poet;
import app.poetry.ui.PoetScreens;
import me.Function2;
import r0.o_2;
import xd.Unit;

public final class ResultLambda implements Function2 {
    public final int kind;
    public final Poet poet;

    /**
     * Only kind 0 selects PoetHeader, and every other int falls to PoetIntro.
     */
    public ResultLambda(Poet poet, int flags, int kind) {
        this.kind = kind;
        this.poet = poet;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int kind = this.kind;
        o_2 composer = (o_2) composerObject;
        switch (kind) {
            case 0:
                {
                    int updatedFlags = r0.d_2.X(1);
                    // The poet is passed on as stored, with no null check.
                    PoetScreens.PoetHeader(poet, composer, updatedFlags);
                    break;
                }
            default:
                {
                    int updatedFlags = r0.d_2.X(1);
                    PoetScreens.PoetIntro(poet, composer, updatedFlags);
                    break;
                }
        }
        return Unit.a;
    }
}
