/*
 * Reads and writes the app's settings in a preferences DataStore that is obtained through the
 * Context. Static keys name each stored entry. The constructor wraps the store's data stream in
 * one FlowMapper per setting and gives each a different int code from 0 to 10. saveSetting trims
 * text and saves it through an edit with SaverScope, and it may suspend. The Companion decodes the
 * recent searches, which are stored as a JSON array of strings, and falls back to an empty list.
 */
package app.preferences.flow;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;

import app.api.ClientConfigAction;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

public final class SettingsStore {
    /**
     * The Companion is private, but getCompanion returns this single instance.
     */
    private static final Companion Companion = new Companion();
    /**
     * The lazy value is created by ClientConfigAction(4) on first access, not at class load.
     */
    public static final Lazy defaultDispatcherLazy = LazyKt.lazy(new ClientConfigAction(4));
    /**
     * This is one IO-dispatcher scope shared by every SettingsStore instance.
     */
    public static final CoroutineScope settingsScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    /**
     * A key's name string is what identifies a stored entry, so changing a name reads and writes a
     * different entry than before.
     */
    public static final Preferences.Key<String> fontFamilyKey = new Preferences.Key<>("font_family");
    public static final Preferences.Key<String> appearanceModeKey = new Preferences.Key<>("appearance_mode");
    public static final Preferences.Key<Float> fontScaleKey = new Preferences.Key<>("font_scale");
    public static final Preferences.Key<Boolean> autoplayTtsKey = new Preferences.Key<>("autoplay_tts");
    public static final Preferences.Key<String> homeMoodKey;
    public static final Preferences.Key<Boolean> membershipCardDismissedKey;
    public static final Preferences.Key<Boolean> hasSeenOnboardingKey;
    public static final Preferences.Key<Long> streakAnchorMsKey;
    public static final Preferences.Key<Boolean> cachedIsProKey;
    public static final Preferences.Key<Boolean> cachedAdFreeKey;
    public static final Preferences.Key<String> recentSearchesKey;
    public final Context context;
    public final FlowMapper fontFamilyFlow;
    public final FlowMapper appearanceModeFlow;
    public final FlowMapper fontScaleFlow;
    public final FlowMapper autoplayTtsFlow;
    public final FlowMapper homeMoodFlow;
    public final FlowMapper membershipCardDismissedFlow;
    public final FlowMapper hasSeenOnboardingFlow;
    public final FlowMapper streakAnchorMsFlow;
    public final FlowMapper cachedIsProFlow;
    public final FlowMapper cachedAdFreeFlow;
    public final FlowMapper recentSearchesFlow;

    static {
        // These keys are created but not kept.
        new Preferences.Key<>("cellular_autoplay_media");
        new Preferences.Key<>("following_priority");
        new Preferences.Key<>("locale_override");
        // Only the keys assigned to fields here and above can be used elsewhere; the three created
        // before this point are not kept.
        homeMoodKey = new Preferences.Key<>("home_mood");
        membershipCardDismissedKey = new Preferences.Key<>("membership_card_dismissed");
        hasSeenOnboardingKey = new Preferences.Key<>("has_seen_onboarding");
        streakAnchorMsKey = new Preferences.Key<>("streak_anchor_ms");
        cachedIsProKey = new Preferences.Key<>("cached_is_pro");
        cachedAdFreeKey = new Preferences.Key<>("cached_ad_free");
        recentSearchesKey = new Preferences.Key<>("recent_searches");
    }

    /**
     * context is assigned first because every getDataStore call below reads it.
     */
    public SettingsStore(Context context) {
        this.context = context;
        fontFamilyFlow = new FlowMapper(getDataStore().getData(), 5);
        appearanceModeFlow = new FlowMapper(getDataStore().getData(), 6);
        fontScaleFlow = new FlowMapper(getDataStore().getData(), 7);
        autoplayTtsFlow = new FlowMapper(getDataStore().getData(), 8);
        // Three data streams are read without being mapped.
        getDataStore().getData();
        getDataStore().getData();
        getDataStore().getData();
        homeMoodFlow = new FlowMapper(getDataStore().getData(), 9);
        membershipCardDismissedFlow = new FlowMapper(getDataStore().getData(), 10);
        // The int codes run from 5 to 10 for the first six flows and then from 0 to 4, so each of
        // the eleven flows gets a different code.
        hasSeenOnboardingFlow = new FlowMapper(getDataStore().getData(), 0);
        streakAnchorMsFlow = new FlowMapper(getDataStore().getData(), 1);
        cachedIsProFlow = new FlowMapper(getDataStore().getData(), 2);
        cachedAdFreeFlow = new FlowMapper(getDataStore().getData(), 3);
        recentSearchesFlow = new FlowMapper(getDataStore().getData(), 4);
    }

    public static final Companion getCompanion() {
        return Companion;
    }

    public final DataStore<Preferences> getDataStore() {
        // The store is looked up again on every call, using this instance's context and the first
        // entry of SettingsDataStore.properties.
        return SettingsDataStore.dataStore.getValue(this.context, SettingsDataStore.properties[0]);
    }

    // Stores the trimmed text; blank input is ignored.
    public final Object saveSetting(String str, ContinuationImpl continuation) {
        // For example, "  rain  " becomes "rain", while "   " trims to "" and returns Unit without
        // any edit.
        String trimmed = StringsKt.trim((CharSequence) str).toString();
        if (trimmed.length() != 0) {
            // The edit block is a SaverScope that holds the trimmed text and has kind 0.
            Object editPreference = PreferencesKt.edit(getDataStore(), new SaverScope(trimmed, null, 0), continuation);
            // When the edit suspends, the suspension marker is returned so that the caller is
            // resumed later; otherwise the method returns Unit.INSTANCE.
            if (editPreference == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return editPreference;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads the recent searches, which are stored as one JSON array of strings under
     * recentSearchesKey.
     */
    public static final class Companion {
        /**
         * The serializer is built once per Companion and reused for every parse.
         */
        public final KSerializer<List<String>> searchesSerializer =
                BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));

        // Returns an empty list for null or empty input and for text that does not decode.
        public final List<String> parseSearches(String value) {
            // A stored value that is missing or empty both mean that no recent searches are saved.
            if (value == null || value.length() == 0) {
                return CollectionsKt.emptyList();
            }
            try {
                // For example, "[\"rain\",\"moon\"]" decodes to a list of two strings, while
                // "rain" does not decode and goes to the catch block.
                return Json.Default.decodeFromString(searchesSerializer, value);
            } catch (IllegalArgumentException e) {
                return CollectionsKt.emptyList();
            }
        }
    }
}
