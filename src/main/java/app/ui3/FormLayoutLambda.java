/*
 * Function object that calls SettingsScreensKt.SettingsScreen again with sixteen captured me.a_2
 * actions and a SettingsViewModel. The composer comes from the first invoke argument, the second
 * is ignored, and the result is always xd.a0_2.a.
 */
package app.ui3;

public final class FormLayoutLambda implements me.n_2 {
    public final me.a_2 firstAction;
    public final me.a_2 secondAction;
    public final me.a_2 thirdAction;
    public final me.a_2 fourthAction;
    public final me.a_2 fifthAction;
    public final me.a_2 sixthAction;
    public final me.a_2 seventhAction;
    public final me.a_2 eighthAction;
    public final me.a_2 ninthAction;
    public final me.a_2 tenthAction;
    public final me.a_2 eleventhAction;
    public final me.a_2 twelfthAction;
    public final me.a_2 thirteenthAction;
    public final me.a_2 fourteenthAction;
    public final me.a_2 fifteenthAction;
    public final me.a_2 sixteenthAction;
    public final SettingsViewModel settings;

    /**
     * Binding is purely by position: the n-th action here becomes the n-th action argument of
     * SettingsScreen. Since all sixteen share the type me.a_2, reordering either list swaps
     * callbacks without a compile error. The changed argument is not stored.
     */
    public FormLayoutLambda(me.a_2 firstAction, me.a_2 secondAction, me.a_2 thirdAction, me.a_2 fourthAction,
            me.a_2 fifthAction, me.a_2 sixthAction, me.a_2 seventhAction, me.a_2 eighthAction, me.a_2 ninthAction,
            me.a_2 tenthAction, me.a_2 eleventhAction, me.a_2 twelfthAction, me.a_2 thirteenthAction,
            me.a_2 fourteenthAction, me.a_2 fifteenthAction, me.a_2 sixteenthAction, SettingsViewModel settings,
            int changed) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
        this.eighthAction = eighthAction;
        this.ninthAction = ninthAction;
        this.tenthAction = tenthAction;
        this.eleventhAction = eleventhAction;
        this.twelfthAction = twelfthAction;
        this.thirteenthAction = thirteenthAction;
        this.fourteenthAction = fourteenthAction;
        this.fifteenthAction = fifteenthAction;
        this.sixteenthAction = sixteenthAction;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        r0.o_2 composer = (r0.o_2) arg0;
        // settings follows the sixteen actions, and the mask is always X(1).
        SettingsScreensKt.SettingsScreen(this.firstAction, this.secondAction, this.thirdAction, this.fourthAction,
                this.fifthAction, this.sixthAction, this.seventhAction, this.eighthAction, this.ninthAction,
                this.tenthAction, this.eleventhAction, this.twelfthAction, this.thirteenthAction,
                this.fourteenthAction, this.fifteenthAction, this.sixteenthAction, this.settings, composer,
                r0.d_2.X(1));
        return xd.a0_2.a;
    }
}
