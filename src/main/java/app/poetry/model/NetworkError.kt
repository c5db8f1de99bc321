package app.poetry.model

import app.poetry.ui3.ListScreens

/**
 * 网络错误
 */
data class NetworkError(override val cause: Throwable?) : ListScreens()
