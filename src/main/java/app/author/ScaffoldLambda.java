/*
 * Draws the detail view for one edge between two graph nodes, along with dismiss, node-click and
 * edge-click callbacks. The layout field is declared as Object because its type depends on the
 * kind. Kind 0 needs a RelatedPoems and passes it to n1_2.h. Any other kind needs a
 * RelatedPoemsState and passes it to PoetScreens.EdgeDetail. Both branches send changedFlags ORed
 * with 1 through r0.d_2.X.
 */
package app.author;

import app.poetry.model.PoetGraphEdge;
import app.poetry.model.PoetGraphNode;
import app.poetry.ui.PoetScreens;
import com.google.crypto.tink.shaded.protobuf.n1_2;
import me.Function0;
import me.Function1;
import me.Function2;
import r0.o_2;
import xd.Unit;

public final class ScaffoldLambda implements Function2 {
    public final int kind;
    public final PoetGraphEdge edge;
    public final PoetGraphNode source;
    public final PoetGraphNode target;
    public final Object layout;
    public final Function0 onDismiss;
    public final Function1 onNodeClick;
    public final Function1 onEdgeClick;
    public final int changedFlags;

    /**
     * The caller chooses kind and layout separately, so layout must match the kind. Passing a
     * RelatedPoemsState with kind 0 compiles but throws ClassCastException at invoke.
     */
    public ScaffoldLambda(PoetGraphEdge edge, PoetGraphNode source, PoetGraphNode target, Object layout, Function0 onDismiss, Function1 onNodeClick, Function1 onEdgeClick, int changedFlags, int kind) {
        this.kind = kind;
        this.edge = edge;
        this.source = source;
        this.target = target;
        this.layout = layout;
        this.onDismiss = onDismiss;
        this.onNodeClick = onNodeClick;
        this.onEdgeClick = onEdgeClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        switch (kind) {
            case 0:
                {
                    RelatedPoems relatedPoems = (RelatedPoems) layout;
                    o_2 composer = (o_2) composerObject;
                    // For example, a changedFlags of 0 becomes 1 and 12 becomes 13 before the call
                    // to X.
                    int updatedFlags = r0.d_2.X(changedFlags | 1);
                    n1_2.h(edge, source, target, relatedPoems, onDismiss, onNodeClick, onEdgeClick, composer, updatedFlags);
                    break;
                }
            default:
                {
                    RelatedPoemsState relatedPoemsState = (RelatedPoemsState) layout;
                    o_2 composer = (o_2) composerObject;
                    int updatedFlags = r0.d_2.X(changedFlags | 1);
                    PoetScreens.EdgeDetail(edge, source, target, relatedPoemsState, onDismiss, onNodeClick, onEdgeClick, composer, updatedFlags);
                    break;
                }
        }
        return Unit.a;
    }
}
