package com.lannelio.poetry

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * PoetryHubApp — Application entry point; Hilt bootstraps dependency injection here.
 */
@HiltAndroidApp(Application::class)
class PoetryHubApp : Hilt_PoetryHubApp()
