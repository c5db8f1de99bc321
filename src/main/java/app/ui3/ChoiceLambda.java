/*
 * Calls one of five composables from three captured values and a flag, with the caller choosing
 * kind. Kind 0 calls settingToggleRow, 1 poemCard, 2 PoemListItem, 3 UserCard, and any other value
 * UserRow. invoke casts first, second and third to whatever that branch expects. The kind must
 * therefore match the arguments given, or a ClassCastException is thrown when the lambda runs, not
 * when it is built.
 */
package app.ui3;

import java.util.List;

import app.poetry.model.Poem;
import model.PoemEntry;
import model.User;

import poems.PoemListKt;
import app.poem.ui2.PoemScreensKt;

import users.UserCardsKt;

public final class ChoiceLambda implements me.n_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;

    /**
     * Fits kinds 0 and 3, the branches that read third as me.k_2; second is cast to String or List
     * there. The changed argument is not stored.
     */
    public ChoiceLambda(Object first, Object second, boolean flag, me.k_2 third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0: {
                String str$iv = (String) this.first;
                String str1$iv = (String) this.second;
                me.k_2 content = (me.k_2) this.third;
                r0.o_2 composer = (r0.o_2) arg0;
                // Kind 0 passes the fixed mask X(55), not X(1) as the other branches do.
                AiSettingsKt.settingToggleRow(str$iv, str1$iv, this.flag, content, composer, r0.d_2.X(55));
                break;
            }
            // Both second and third are me.a_2 actions here. Through the second constructor, third
            // arrives as Object and is cast back.
            case 1: {
                Poem poem$iv = (Poem) this.first;
                me.a_2 onClick = (me.a_2) this.second;
                me.a_2 subscribe = (me.a_2) this.third;
                r0.o_2 composer = (r0.o_2) arg0;
                PoemScreensKt.poemCard(poem$iv, this.flag, onClick, subscribe, composer, r0.d_2.X(1));
                break;
            }
            case 2: {
                PoemEntry entry$iv = (PoemEntry) this.first;
                me.a_2 onClick = (me.a_2) this.second;
                d1.q_2 modifier = (d1.q_2) this.third;
                r0.o_2 composer = (r0.o_2) arg0;
                PoemListKt.PoemListItem(entry$iv, this.flag, onClick, modifier, composer, r0.d_2.X(1));
                break;
            }
            case 3: {
                User user$iv = (User) this.first;
                List provider$iv = (List) this.second;
                me.k_2 content = (me.k_2) this.third;
                r0.o_2 composer = (r0.o_2) arg0;
                UserCardsKt.UserCard(user$iv, provider$iv, this.flag, content, composer, r0.d_2.X(1));
                break;
            }
            // Reached for kind 4 and for any kind outside 0 to 3.
            default: {
                User user$iv = (User) this.first;
                me.a_2 viewGateMode = (me.a_2) this.second;
                d1.q_2 modifier = (d1.q_2) this.third;
                r0.o_2 composer = (r0.o_2) arg0;
                UserCardsKt.UserRow(user$iv, this.flag, viewGateMode, modifier, composer, r0.d_2.X(1));
                break;
            }
        }
        return xd.a0_2.a;
    }

    /**
     * Fits kinds 1, 2 and the default, which read second as me.a_2. third stays Object so it can
     * carry either a d1.q_2 modifier or another me.a_2.
     */
    public ChoiceLambda(Object first, boolean flag, me.a_2 second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }
}
