/*
 * Treats the newest buffered element as an Int; value reads it and addToValue emits it plus i, and
 * both lock on this.
 */
package flow.state

import channel.BufferPolicy
import flow.SharedFlowBase
import flow.ValueHolder

class IntStateFlow(replay: Int, capacity: Int, policy: BufferPolicy) : SharedFlowBase(replay, capacity, policy), ValueHolder {
  override val value: Any
    get() = synchronized(this) {
      val buffer = buffer!!
      // The mask wraps the index correctly only for power-of-two buffer lengths; e.g. with length
      // 8, index 9 gives 1.
      val pos = (head + (size() + tail - head).toInt() - 1L).toInt() and (buffer.size - 1)
      (buffer[pos] as Number).toInt()
    }

  fun addToValue(i: Int) {
    synchronized(this) {
      val buffer = buffer!!
      val pos = (head + (size() + tail - head).toInt() - 1L).toInt() and (buffer.size - 1)
      this.emit((buffer[pos] as Number).toInt() + i)
    }
  }
}
