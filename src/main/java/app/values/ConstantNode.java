/*
 * Abstract Node that passes its single value straight to the Node constructor.
 */
package app.values;

public abstract class ConstantNode extends Node {
    public ConstantNode(Object v) {
        super(v);
    }
}
