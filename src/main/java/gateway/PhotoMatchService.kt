package gateway

import javax.inject.Inject

/**
 * The photo-matching service PhotoMatcher is built with. PhotoMatcher calls none of its members:
 * the matching runs over the popular poems, so this holds nothing.
 */
class PhotoMatchService @Inject constructor()
