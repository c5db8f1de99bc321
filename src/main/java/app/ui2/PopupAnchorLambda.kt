/*
 * Routes one argument to a PopupContent by kind: placement coordinates (kind 0), a new content
 * size followed by repositioning (kind 1), or a block run on the view's thread.
 */
package app.ui2

import android.os.Handler
import android.os.Looper
import android.view.View

class PopupAnchorLambda(private val popup: PopupContent, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val coordinates = (o as a2.r_2).J()!!
                popup.updateParentLayoutCoordinates(coordinates)
            }
            1 -> {
                val size = (o as x2.j_2).a
                popup.setPopupContentSize_fhxjrPA(x2.j_2(size))
                popup.updatePosition()
            }
            else -> {
                val block = o as () -> Any?
                val view: View = popup
                // A null handler makes the check below compare null with the caller's looper, so
                // the block runs directly only on a thread without a looper; otherwise the post is
                // skipped and the block never runs.
                val handler: Handler? = view.handler
                // run directly when already on the view's thread, otherwise post to it
                if (handler?.looper === Looper.myLooper()) {
                    block.invoke()
                } else {
                    view.handler?.post(a3.a_2(2, block))
                }
            }
        }
    }
}
