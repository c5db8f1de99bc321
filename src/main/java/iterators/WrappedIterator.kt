/*
 * Wraps three kinds of source behind one mutable iterator, and the constructor used fixes the
 * kind. Kind 0 walks an array, kind 1 walks the items of a ResultHolder, and kind 2 walks a
 * ScopeRoot through a ListIteratorAdapter. Every method switches on kind, and only kind 2 supports
 * removal.
 */
package iterators

import element.ElementNode
import element.ElementNodeImpl
import element.ListIteratorAdapter
import result.ResultHolder
import result.ResultItem
import scope.ScopeRoot

class WrappedIterator : MutableIterator<Any?> {
    /**
     * Takes the value 0, 1 or 2, and each method's when branches on it.
     */
    val kind: Int
    val delegate: Iterator<*>

    constructor(os: Array<Any?>) {
        this.kind = 0
        this.delegate = os.iterator()
    }

    constructor(root: ResultHolder) {
        this.kind = 1
        val list = root.items
        this.delegate = list.iterator()
    }

    constructor(root: ScopeRoot) {
        this.kind = 2
        // Builds eight ElementNodeImpl nodes, each given this iterator, and passes them with the
        // root to the adapter.
        val nodes = Array<ElementNode>(8) { ElementNodeImpl(this) }
        this.delegate = ListIteratorAdapter(root, nodes)
    }

    override fun hasNext(): Boolean {
        val d = delegate
        return when (kind) {
            // Kind 0 reads the plain array iterator built by the first constructor.
            0 -> (d as Iterator<*>).hasNext()
            1 -> (d as Iterator<*>).hasNext()
            else -> (d as ListIteratorAdapter).hasNext
        }
    }

    override fun next(): Any? {
        val d = delegate
        return when (kind) {
            0 -> (d as Iterator<*>).next()
            // Casts each element, so a non-ResultItem element throws ClassCastException; kind 2
            // likewise expects Map.Entry values.
            1 -> (d as Iterator<*>).next() as ResultItem
            else -> (d as ListIteratorAdapter).next() as Map.Entry<*, *>
        }
    }

    override fun remove() {
        val d = delegate
        when (kind) {
            // Kinds 0 and 1 reject removal outright.
            0 -> throw UnsupportedOperationException()
            1 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            else -> (d as ListIteratorAdapter).remove()
        }
    }

}
