package app.preferences.flow

import app.poetry.model.Mood
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The home mood stored under home_mood; null when none is set or the key is unknown. */
val SettingsStore.mood: Flow<Mood?>
    get() = homeMoodFlow.map { Mood.fromKey(it as String?) }
