/*
 * Shares one zero-arity instance, TRUE_PROVIDER; the constructor's arity is only passed on to
 * Lambda.
 */
package animation.transition

import kotlin.jvm.internal.Lambda

/** Always yields true. */
class TrueProvider(arity: Int) : Lambda<Any?>(arity), () -> Any? {
  companion object {
    val TRUE_PROVIDER = TrueProvider(0)
  }

  override fun invoke(): Any? = true
}
