/*
 * Turns ProfileViewModel.saveProfile into a three-argument suspend function value, passing the
 * arguments through in order and returning its result.
 */
package app.ui3

internal class SaveProfileLambda(
    private val profileRepo: ProfileViewModel,
) : suspend (String, String, Boolean) -> Any? {
    override suspend fun invoke(
        first: String,
        second: String,
        flag: Boolean,
    ): Any? = profileRepo.saveProfile(first, second, flag)
}
