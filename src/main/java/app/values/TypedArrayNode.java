/*
 * ArrayNode that also keeps the ItemSize it was built with, used for its TypeLambda.
 */
package app.values;

import lambdas.TypeLambda;

import types.ItemSize;

import java.util.List;

public final class TypedArrayNode extends ArrayNode {
    public final ItemSize type;

    public TypedArrayNode(List list, ItemSize type) {
        super(new TypeLambda(6, type), list);
        this.type = type;
    }
}
