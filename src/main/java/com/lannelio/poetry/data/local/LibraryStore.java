/*
 * Holds the preference keys and flows for a user's library, backed by a Preferences DataStore
 * resolved for a Context. The constructor wraps the DataStore's data flow in three FlowMapper
 * instances, tagged 13, 14 and 15, exposed as the viewed-posts, followed-agents and
 * bookmarked-poems properties. Ids are stored under string-set keys. Read history is stored as a
 * JSON string under its own key, and historySerializer handles that list of ReadHistoryEntry.
 */
package com.lannelio.poetry.data.local;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import app.api.ClientConfigAction;
import app.library.LibraryStoreKt;
import app.library.PoemParser;
import app.preferences.flow.FlowMapper;
import java.util.List;
import java.util.Set;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class LibraryStore {
    private static final PoemParser Companion = new PoemParser();
    public static final Lazy lazyInstance = LazyKt.lazy(new ClientConfigAction(4));
    /**
     * Serializer for a whole list of ReadHistoryEntry, built from the entry's own serializer.
     */
    public static final KSerializer<List<ReadHistoryEntry>> historySerializer = BuiltinSerializersKt.ListSerializer(ReadHistoryEntry.Companion.serializer());
    public static final Preferences.Key<Set<String>> viewedPostIdsKey = new Preferences.Key<>("viewed_post_ids");
    public static final Preferences.Key<Set<String>> followedAgentIdsKey = new Preferences.Key<>("followed_agent_ids");
    public static final Preferences.Key<Set<String>> bookmarkedPoemIdsKey = new Preferences.Key<>("bookmarked_poem_ids");
    /**
     * These two keys are assigned in the static block below rather than inline.
     */
    public static final Preferences.Key<Set<String>> readPoemIdsKey;
    public static final Preferences.Key<String> readHistoryJsonKey;
    public final Context context;
    public final FlowMapper viewedPostsProperty;
    public final FlowMapper followedAgentsProperty;
    public final FlowMapper bookmarkedPoemsProperty;

    static {
        new Preferences.Key<>("bookmarked_post_ids");
        readPoemIdsKey = new Preferences.Key<>("read_poem_ids");
        readHistoryJsonKey = new Preferences.Key<>("read_history_json");
    }

    /**
     * Each FlowMapper gets its own data flow from getDataStore, so the context must be set first.
     */
    public LibraryStore(Context context) {
        this.context = context;
        Flow<Preferences> data = getDataStore().getData();
        viewedPostsProperty = new FlowMapper(data, 13);
        getDataStore().getData();
        Flow<Preferences> data2 = getDataStore().getData();
        followedAgentsProperty = new FlowMapper(data2, 14);
        getDataStore().getData();
        getDataStore().getData();
        Flow<Preferences> data4 = getDataStore().getData();
        bookmarkedPoemsProperty = new FlowMapper(data4, 15);
    }

    public static final PoemParser getCompanion() {
        return Companion;
    }

    public final DataStore<Preferences> getDataStore() {
        // Resolves the DataStore through the first delegated property of LibraryStoreKt, with this
        // store's context as the receiver.
        return LibraryStoreKt.libraryStore.getValue(this.context, LibraryStoreKt.delegatedProperties[0]);
    }
}
