/*
 * Acts as a no-argument click handler for one graph node. When invoked, it reports the node's id
 * through onSelect and then runs onDone, and it returns Unit.INSTANCE. The id is read from the
 * node at click time rather than when the handler is built.
 */
package app.author;

import app.poetry.model.PoetGraphNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final PoetGraphNode node;
    public final Function0 onDone;

    /**
     * kind is stored unchanged, so values below 0 or above 3 are accepted and reach the default
     * branch.
     */
    public ClickAction(Function1 onSelect, PoetGraphNode node, Function0 onDone, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.node = node;
        this.onDone = onDone;
    }

    // Every variant passes the node id on, then runs the follow-up action.
    @Override
    public final Object invoke() {
        // A null node throws a NullPointerException at getId before either callback runs.
        switch (kind) {
            case 0:
                {
                    String id = node.getId();
                    // onDone runs only after onSelect returns normally; if onSelect throws, onDone
                    // is skipped.
                    onSelect.invoke(id);
                    onDone.invoke();
                    break;
                }
            case 1:
                {
                    String id = node.getId();
                    onSelect.invoke(id);
                    onDone.invoke();
                    break;
                }
            case 2:
                {
                    String id = node.getId();
                    onSelect.invoke(id);
                    onDone.invoke();
                    break;
                }
            case 3:
                {
                    String id = node.getId();
                    onSelect.invoke(id);
                    onDone.invoke();
                    break;
                }
            default:
                {
                    String id = node.getId();
                    onSelect.invoke(id);
                    onDone.invoke();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
