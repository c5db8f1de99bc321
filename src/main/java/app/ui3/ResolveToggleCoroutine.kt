/*
 * Sends an item toggle to the store, using updateProfile for DefaultTarget or updateSettings with
 * the Edit target's id, and returns the store's Boolean result.
 */
package app.ui3

class ResolveToggleCoroutine(
  val target: Energy,
  val store: ProfileViewModel2
) : suspend (String, String, Boolean) -> Boolean {
  override suspend fun invoke(
    itemId: String,
    itemName: String,
    enabled: Boolean,
  ): Boolean = when(target) {
    DefaultTarget -> store.updateProfile(itemId, itemName, enabled)
    is Edit -> store.updateSettings(target.id, itemId, itemName, enabled)
  }
}
