package types.check

import app.compose.KClass

abstract class KClassHolder {
  companion object {
    /** Only requires the holder to be a [KClassHolderImpl]; the class itself is not looked up. */
    @JvmStatic
    fun <T : Any> requireKClass(holder: KClassHolder, kClass: KClass<T>) {
      // Throws ClassCastException when the holder is any other subclass; kClass is ignored.
      holder as KClassHolderImpl
    }
  }
}
