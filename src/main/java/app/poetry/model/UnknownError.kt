package app.poetry.model

import app.poetry.ui3.ListScreens

/**
 * 未知错误
 */
data class Unknown(
    val message: String?,
    override val cause: Throwable?
) : ListScreens()
