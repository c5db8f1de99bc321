package app.preferences.flow;

import android.content.Context;

import app.api.ClientConfigAction;
import ce.CoroutineSingletons;
import de.ContinuationImpl;
import app.subtitle.q1_2;
import v3.DataStore;
import xd.Unit;

/**
 * Holds the preference keys and one mapped flow per stored setting, all read from the same
 * DataStore resolved from the context.
 */
public final class SettingsStore {
    private static final Companion Companion = new Companion();
    public static final ji.t_2 defaultDispatcherLazy = oe.a_2.c(new ClientConfigAction(4));
    public static final ii.d_2 settingsScope = u1.c_2.i(q1_2.a);
    public static final z3.c_2 fontFamilyKey = new z3.c_2("font_family");
    public static final z3.c_2 appearanceModeKey = new z3.c_2("appearance_mode");
    public static final z3.c_2 fontScaleKey = new z3.c_2("font_scale");
    public static final z3.c_2 autoplayTtsKey = new z3.c_2("autoplay_tts");
    /**
     * These keys are assigned in the static block below, after the unkept keys, so the declaration
     * order here is not the creation order.
     */
    public static final z3.c_2 homeMoodKey;
    public static final z3.c_2 membershipCardDismissedKey;
    public static final z3.c_2 hasSeenOnboardingKey;
    public static final z3.c_2 streakAnchorMsKey;
    public static final z3.c_2 cachedIsProKey;
    public static final z3.c_2 cachedAdFreeKey;
    public static final z3.c_2 recentSearchesKey;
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
        new z3.c_2("cellular_autoplay_media");
        new z3.c_2("following_priority");
        new z3.c_2("locale_override");
        homeMoodKey = new z3.c_2("home_mood");
        membershipCardDismissedKey = new z3.c_2("membership_card_dismissed");
        hasSeenOnboardingKey = new z3.c_2("has_seen_onboarding");
        streakAnchorMsKey = new z3.c_2("streak_anchor_ms");
        cachedIsProKey = new z3.c_2("cached_is_pro");
        cachedAdFreeKey = new z3.c_2("cached_ad_free");
        recentSearchesKey = new z3.c_2("recent_searches");
    }

    /**
     * Each flow is built once here; the int passed to FlowMapper picks which key and mapping it
     * applies, so a value must stay paired with its field.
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
        // The selector values are not in field order: these fields get 9 and 10, and the later
        // fields restart at 0 through 4.
        homeMoodFlow = new FlowMapper(getDataStore().getData(), 9);
        membershipCardDismissedFlow = new FlowMapper(getDataStore().getData(), 10);
        hasSeenOnboardingFlow = new FlowMapper(getDataStore().getData(), 0);
        streakAnchorMsFlow = new FlowMapper(getDataStore().getData(), 1);
        cachedIsProFlow = new FlowMapper(getDataStore().getData(), 2);
        cachedAdFreeFlow = new FlowMapper(getDataStore().getData(), 3);
        recentSearchesFlow = new FlowMapper(getDataStore().getData(), 4);
    }

    public static final Companion getCompanion() {
        return Companion;
    }

    /**
     * Resolved through a property delegate keyed by the context, so every call with the same
     * context returns the same store rather than a new one.
     */
    public final DataStore getDataStore() {
        return (DataStore) SettingsDataStore.dataStore.getValue(this.context, SettingsDataStore.properties[0]);
    }

    // Stores the trimmed text; blank input is ignored.
    public final Object saveSetting(String str, ContinuationImpl continuation) {
        // Surrounding whitespace is removed first, so input of only spaces counts as blank and
        // nothing is written.
        String trimmed = fh.q_2.T0(str).toString();
        if (trimmed.length() != 0) {
            Object editPreference = l0.a_2.k(getDataStore(), new SaverScope(trimmed, null, 0), continuation);
            // When the edit suspends, the suspension marker must be returned unchanged so the
            // caller suspends too; otherwise Unit signals completion.
            if (editPreference == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return editPreference;
            }
        }
        return Unit.a;
    }
}
