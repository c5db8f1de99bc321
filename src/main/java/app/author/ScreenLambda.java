/*
 * Draws either an edge row or an icon row with a title and subtitle, as a two-argument callable.
 * Three Object slots hold the edge, source and target for kind 0, or the icon, title and subtitle
 * for kind 1. invoke casts them back by kind. changedFlags is ORed with 1 and passed through
 * r0.d_2.X, and defaultFlags is passed on unchanged as the last argument.
 */
package app.author;

import app.poetry.model.PoetGraphEdge;
import app.poetry.model.PoetGraphNode;
import com.google.crypto.tink.shaded.protobuf.n1_2;
import me.Function0;
import me.Function2;
import q1.f_2;
import r0.o_2;
import xd.Unit;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function0 onClick;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Stores the edge, source and target in first, second and third, and sets kind to 0.
     */
    public ScreenLambda(PoetGraphEdge edge, PoetGraphNode source, PoetGraphNode target, Function0 onClick, boolean enabled, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.first = edge;
        this.second = source;
        this.third = target;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        switch (kind) {
            case 0:
                {
                    PoetGraphEdge edge = (PoetGraphEdge) first;
                    PoetGraphNode source = (PoetGraphNode) second;
                    PoetGraphNode target = (PoetGraphNode) third;
                    o_2 composer = (o_2) composerObject;
                    int updatedFlags = r0.d_2.X(changedFlags | 1);
                    // In this call onClick comes before enabled, which is the same order as this
                    // constructor's parameters.
                    n1_2.f(edge, source, target, onClick, enabled, composer, updatedFlags, defaultFlags);
                    break;
                }
            default:
                {
                    f_2 icon = (f_2) first;
                    String title = (String) second;
                    String subtitle = (String) third;
                    o_2 composer = (o_2) composerObject;
                    int updatedFlags = r0.d_2.X(changedFlags | 1);
                    // In this call enabled comes before onClick, which is the reverse of the edge
                    // call.
                    te.h0_2.f(icon, title, subtitle, enabled, onClick, composer, updatedFlags, defaultFlags);
                    break;
                }
        }
        return Unit.a;
    }

    /**
     * Stores the icon and the two strings in the same three slots and sets kind to 1; any string,
     * null included, is cast without a check.
     */
    public ScreenLambda(f_2 icon, String title, String subtitle, boolean enabled, Function0 onClick, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.first = icon;
        this.second = title;
        this.third = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
