/*
 * Renders a stored WishScenery when invoked with a Composer: SceneComposables.SceneContent for
 * mode 0 and SceneFooter for any other mode.
 */
package app.ui4;

import app.poetry.model.WishScenery;

import app.scene.SceneComposables;

import r0.Composer;
import r0.d_2;

import me.Function2;

import xd.Unit;

public final class DualModeLambda implements Function2 {
    public final int mode;
    public final WishScenery state;

    /**
     * mode is the third argument and alone decides which scene composable runs.
     */
    public DualModeLambda(WishScenery scene, int changed, int mode) {
        this.mode = mode;
        this.state = scene;
    }

    @Override
    public Object invoke(Object obj, Object changedValue) {
        int m = mode;
        Composer composer = (Composer) obj;
        ((Number) changedValue).intValue();
        // Both branches read the same state and pass d_2.X(1), so the output differs only in the
        // composable called.
        switch (m) {
            case 0:
                WishScenery state = this.state;
                SceneComposables.SceneContent(state, composer, d_2.X(1));
                break;
            default:
                WishScenery state2 = this.state;
                SceneComposables.SceneFooter(state2, composer, d_2.X(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
