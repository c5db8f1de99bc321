/*
 * Kind 0 returns whether the argument equals expected; any other kind needs a Number argument and
 * returns expected.
 */
package animation.transition

import kotlin.jvm.internal.Lambda

class ValueMatchLambda(val kind: Int, val expected: Any?) : Lambda<Any?>(1), (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = if (kind == 0) {
    p1 == expected
  } else {
    (p1 as Number).toInt()
    expected
  }
}
