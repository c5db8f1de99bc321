/*
 * Draws one of two detail panels through a single two-argument callable. The first constructor
 * stores a graph node together with its poems, a map and two Function1 callbacks, and it sets kind
 * to 0. The second constructor stores a feed post with open, share and more callbacks and a
 * modifier, and it sets kind to 1. The slot fields are typed as Object because each kind puts
 * different things in them. invoke casts each slot back to the type its own constructor stored.
 */
package app.author;

import app.poetry.model.FeedPost;
import app.poetry.model.PoetGraphNode;
import com.google.crypto.tink.shaded.protobuf.n1_2;
import java.util.List;
import java.util.Map;
import me.Function0;
import me.Function1;
import me.Function2;
import r0.o_2;
import xd.Function;
import xd.Unit;

public final class PanelLambda implements Function2 {
    public final int kind;
    public final Object subject;
    public final Object content;
    public final Object details;
    public final Function0 onDismiss;
    public final Function handler;
    public final Object trailing;
    /**
     * The changedFlags value is ORed with 1 before it is handed to r0.d_2.X, so an even value such
     * as 6 becomes 7.
     */
    public final int changedFlags;

    public PanelLambda(PoetGraphNode node, List poems, Map map, Function0 onDismiss, Function1 onSelect, Function1 onOpen, int changedFlags) {
        this.kind = 0;
        this.subject = node;
        this.content = poems;
        this.details = map;
        this.onDismiss = onDismiss;
        this.handler = onSelect;
        this.trailing = onOpen;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // kind is set only by the constructors, so the casts in each branch always match the types
        // stored there.
        switch (kind) {
            case 0:
                {
                    PoetGraphNode node = (PoetGraphNode) subject;
                    List poems = (List) content;
                    Map map = (Map) details;
                    Function1 onSelect = (Function1) handler;
                    Function1 onOpen = (Function1) trailing;
                    o_2 composer = (o_2) composerObject;
                    int updatedFlags = r0.d_2.X(changedFlags | 1);
                    n1_2.t(node, poems, map, onDismiss, onSelect, onOpen, composer, updatedFlags);
                    break;
                }
            default:
                {
                    FeedPost post = (FeedPost) subject;
                    Function0 onOpen = (Function0) content;
                    Function0 onShare = (Function0) details;
                    Function0 onMore = (Function0) handler;
                    d1.q_2 modifier = (d1.q_2) trailing;
                    o_2 composer = (o_2) composerObject;
                    int updatedFlags = r0.d_2.X(changedFlags | 1);
                    // onDismiss is passed second, before the three callbacks held in content,
                    // details and handler.
                    l0.e_2.i(post, onDismiss, onOpen, onShare, onMore, modifier, composer, updatedFlags);
                    break;
                }
        }
        return Unit.a;
    }

    /**
     * Here content, details and handler hold Function0 callbacks and trailing holds a modifier,
     * unlike the node-panel constructor.
     */
    public PanelLambda(FeedPost post, Function0 onDismiss, Function0 onOpen, Function0 onShare, Function0 onMore, d1.q_2 modifier, int changedFlags) {
        this.kind = 1;
        this.subject = post;
        this.onDismiss = onDismiss;
        this.content = onOpen;
        this.details = onShare;
        this.handler = onMore;
        this.trailing = modifier;
        this.changedFlags = changedFlags;
    }
}
