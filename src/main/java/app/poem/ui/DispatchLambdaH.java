/*
 * Holds five values for one of seven screen-level composables, and by kind casts them back and
 * forwards them with the composer. The field named second is always a typed k_2 and is passed
 * through without a cast. first, third, fourth and fifth change type per kind, so each constructor
 * sets fields in the positions its kind's target reads. Kind 0 passes d_2.X(433), kind 3 passes
 * d_2.X(24577), and the rest pass d_2.X(1).
 */
package app.poem.ui;

import app.author.AuthorViewModel;
import app.list.ListScreenKt;
import app.login.LoginScreenKt;
import app.login.WeChatBindState;
import app.poetry2.PoemSearchViewModel;
import app.state.ScreenViewModel;
import app.ui3.AboutScreenKt;
import app.ui3.ProfileViewModel;
import me.a_2;
import me.k_2;
import me.n_2;
import r0.d_2;
import r0.o_2;
import xd.a0_2;
import xd.e_2;

import java.util.List;

public final class DispatchLambdaH implements n_2 {
    public final int kind;
    public final Object first;
    public final k_2 second;
    public final Object third;
    public final e_2 fourth;
    public final Object fifth;

    /**
     * General form; kind comes from the caller. fourth and fifth arrive as e_2 values that invoke
     * later casts to k_2 or a_2, depending on kind; flags is not stored.
     */
    public DispatchLambdaH(Object first, k_2 second, k_2 third, e_2 fourth, e_2 fifth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Fixes kind 4, the profile branch: first and third are strings, fourth is an a_2, and fifth
     * is a ProfileViewModel.
     */
    public DispatchLambdaH(String first, String third, a_2 fourth, k_2 second, ProfileViewModel fifth, int flags) {
        this.kind = 4;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
    }

    /**
     * Form for screens driven by a view model: first is a string, fourth is an a_2, third is a
     * k_2, and fifth is an androidx.lifecycle.v0_2 that kinds 1, 2 and 5 cast to ScreenViewModel,
     * AuthorViewModel or PoemSearchViewModel.
     */
    public DispatchLambdaH(String first, a_2 fourth, k_2 second, k_2 third, androidx.lifecycle.v0_2 fifth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
    }

    /**
     * Fixes kind 3, the AboutScreen branch: first, third and fourth are a_2 callbacks, and fifth
     * is a d1.q_2.
     */
    public DispatchLambdaH(a_2 first, a_2 third, k_2 second, a_2 fourth, d1.q_2 fifth, int flags) {
        this.kind = 3;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        o_2 c0 = (o_2) p0;
        ((Integer) p1).intValue();
        return switch (kind) {
            // Kind 0 reuses the e_2 fields as k_2 callbacks; if they hold another type, the cast
            // throws when invoke runs.
            case 0 -> {
                List first = (List) this.first;
                k_2 third = (k_2) this.third;
                k_2 fourth = (k_2) this.fourth;
                k_2 fifth = (k_2) this.fifth;
                // Kinds 0 and 6 pass the fields in name order. Kinds 1, 2 and 5 pass first,
                // fourth, second, third, fifth; kind 4 passes first, third, fourth, second, fifth;
                // kind 3 passes first, third, second, fourth, fifth.
                PoemScreenKt.PoemList(first, second, third, fourth, fifth, c0, d_2.X(433));
                yield a0_2.a;
            }
            case 1 -> {
                String first = (String) this.first;
                a_2 fourth = (a_2) this.fourth;
                k_2 third = (k_2) this.third;
                ScreenViewModel fifth = (ScreenViewModel) this.fifth;
                ListScreenKt.ListScreen(first, fourth, second, third, fifth, c0, d_2.X(1));
                yield a0_2.a;
            }
            case 2 -> {
                String first = (String) this.first;
                a_2 fourth = (a_2) this.fourth;
                k_2 third = (k_2) this.third;
                AuthorViewModel fifth = (AuthorViewModel) this.fifth;
                com.google.crypto.tink.shaded.protobuf.n1_2.o(first, fourth, second, third, fifth, c0, d_2.X(1));
                yield a0_2.a;
            }
            case 3 -> {
                a_2 first = (a_2) this.first;
                a_2 third = (a_2) this.third;
                a_2 fourth = (a_2) this.fourth;
                d1.q_2 fifth = (d1.q_2) this.fifth;
                AboutScreenKt.AboutScreen(first, third, second, fourth, fifth, c0, d_2.X(24577));
                yield a0_2.a;
            }
            case 4 -> {
                String first = (String) this.first;
                String third = (String) this.third;
                a_2 fourth = (a_2) this.fourth;
                ProfileViewModel fifth = (ProfileViewModel) this.fifth;
                com.google.crypto.tink.shaded.protobuf.n1_2.b(first, third, fourth, second, fifth, c0, d_2.X(1));
                yield a0_2.a;
            }
            case 5 -> {
                String first = (String) this.first;
                a_2 fourth = (a_2) this.fourth;
                k_2 third = (k_2) this.third;
                PoemSearchViewModel fifth = (PoemSearchViewModel) this.fifth;
                l0.b_2.d(first, fourth, second, third, fifth, c0, d_2.X(1));
                yield a0_2.a;
            }
            // Kind 6, and any unmatched value, ends here, so first must be a WeChatBindState.
            default -> {
                WeChatBindState first = (WeChatBindState) this.first;
                k_2 third = (k_2) this.third;
                a_2 fourth = (a_2) this.fourth;
                a_2 fifth = (a_2) this.fifth;
                LoginScreenKt.WeChatBind(first, second, third, fourth, fifth, c0, d_2.X(1));
                yield a0_2.a;
            }
        };
    }
}
