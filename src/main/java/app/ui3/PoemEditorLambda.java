/*
 * A Function2 that holds every argument for UiHelpers.poemEditor (five strings, two lists, three
 * flags and a Function0) plus two ints, and replays that call on the Composer it is given.
 */
package app.ui3;

import java.util.List;
import me.Function0;
import me.Function2;
import nj.UiHelpers;
import r0.Composer;
import r0.d_2;
import xd.Unit;

public final class PoemEditorLambda implements Function2 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final List firstList;
    public final List secondList;
    public final boolean firstFlag;
    public final String fourthText;
    public final String fifthText;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function0 action;
    public final int changed;
    public final int changed1;

    /**
     * The parameters are stored in the same order poemEditor takes them, so any reordering must be
     * made on both sides.
     */
    public PoemEditorLambda(String str, String str2, String str3, List list, List list2, boolean z, String str4, String str5, boolean z2, boolean z3, Function0 function0, int i, int i2) {
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.firstList = list;
        this.secondList = list2;
        this.firstFlag = z;
        this.fourthText = str4;
        this.fifthText = str5;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.action = function0;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override // me.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only changed is ORed with 1 before d_2.X, so 6 becomes 7 and 7 stays 7; changed1 is
        // passed as given.
        UiHelpers.poemEditor(this.firstText, this.secondText, this.thirdText, this.firstList, this.secondList, this.firstFlag, this.fourthText, this.fifthText, this.secondFlag, this.thirdFlag, this.action, composer, d_2.X(this.changed | 1), d_2.X(this.changed1));
        return Unit.INSTANCE;
    }
}
