package app.poetry.model

import app.poetry.ui3.ListScreens

/**
 * 网络错误
 */
data class Network(override val cause: Throwable?) : ListScreens()
