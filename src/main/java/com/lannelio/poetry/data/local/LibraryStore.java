package com.lannelio.poetry.data.local;

import android.content.Context;

import app.datastore.DataStoreDelegate;
import app.library.LibraryStoreKt;
import app.library.PoemParser;
import app.preferences.flow.FlowMapper;
import app.subtitle.Serializer;
import app.ui6.PoemComposables;
import factory.LazyFactory;
import flow.DataFlow;
import io.ktor.util.LambdaDispatcher;
import lazy.LazyDelegate;
import prefs.PreferenceKey;
import store.DataStore;

/**
 * Holds the preference keys and flow views for viewed posts, followed agents and bookmarked poems,
 * all read from one data store.
 */
public final class LibraryStore {
    private static final PoemParser Companion = new PoemParser();
    public static final LazyDelegate lazyInstance = LazyFactory.create(new LambdaDispatcher(12));
    public static final Serializer historySerializer = PoemComposables.listSerializer(ReadHistoryEntry.Companion.serializer());
    public static final PreferenceKey viewedPostIdsKey = new PreferenceKey("viewed_post_ids");
    public static final PreferenceKey followedAgentIdsKey = new PreferenceKey("followed_agent_ids");
    public static final PreferenceKey bookmarkedPoemIdsKey = new PreferenceKey("bookmarked_poem_ids");
    public static final PreferenceKey readPoemIdsKey;
    public static final PreferenceKey readHistoryJsonKey;
    public final Context context;
    public final FlowMapper viewedPostsProperty;
    public final FlowMapper followedAgentsProperty;
    public final FlowMapper bookmarkedPoemsProperty;

    static {
        // Constructed but never stored, so no field refers to the "bookmarked_post_ids" key.
        new PreferenceKey("bookmarked_post_ids");
        readPoemIdsKey = new PreferenceKey("read_poem_ids");
        readHistoryJsonKey = new PreferenceKey("read_history_json");
    }

    public LibraryStore(Context context) {
        this.context = context;
        // Each property is built from its own getData() call; the mapper ids 13, 14 and 15 pick
        // which mapping each FlowMapper applies.
        DataFlow data = getDataStore().getData();
        viewedPostsProperty = new FlowMapper(data, 13);
        // These getData() results are discarded; the later calls must still come after them to
        // keep the same call order.
        getDataStore().getData();
        DataFlow data2 = getDataStore().getData();
        followedAgentsProperty = new FlowMapper(data2, 14);
        getDataStore().getData();
        getDataStore().getData();
        DataFlow data4 = getDataStore().getData();
        bookmarkedPoemsProperty = new FlowMapper(data4, 15);
    }

    public static final PoemParser getCompanion() {
        return Companion;
    }

    /**
     * Resolves the data store through the shared delegate, keyed by this context and the first
     * delegated property, on every call.
     */
    public final DataStore getDataStore() {
        DataStoreDelegate dataStoreDelegate = LibraryStoreKt.libraryStore;
        Context context = this.context;
        return (DataStore) dataStoreDelegate.getValue(context, LibraryStoreKt.delegatedProperties[0]);
    }
}
