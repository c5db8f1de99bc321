package app.poetry4

// WishRepository's poem lookup, moved out of the build: it needs PoemRepository, which stays out
// (its gateway calls belong to the poem-detail job). The two pieces below stand in the class
// WishRepository once PoemRepository is built.

class WishRepository(
    private val poemRepository: PoemRepository,
) {
    /**
     * Load failures are turned into null, so callers can't tell a missing poem from a failed load.
     */
    suspend fun fetchPoem(poemId: String): Poem? =
        poemRepository.loadPoem(poemId).getOrNull()

}
