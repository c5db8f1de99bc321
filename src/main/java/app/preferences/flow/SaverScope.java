/*
 * Works as a suspend lambda. create copies query and kind into a new instance bound to the
 * MutablePreferences, invoke runs that copy, and invokeSuspend rewrites the stored recent-searches
 * JSON.
 */
package app.preferences.flow;

import androidx.datastore.preferences.core.MutablePreferences;

import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.Json;

/**
 * Edit block of SettingsStore.saveSetting: puts the query first in the recent searches and drops
 * its earlier occurrence, so each query is listed once.
 */
public final class SaverScope extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final String query;
    // Only kind 0, the recent-search write, is known.
    public final int kind;

    public SaverScope(String query, Continuation continuation, int kind) {
        super(2, continuation);
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaverScope saverScope = new SaverScope(this.query, continuation, this.kind);
        // The edited preferences reach invokeSuspend only through this field, so create must run
        // before invokeSuspend.
        saverScope.preferences = obj;
        return saverScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaverScope) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure handed in on resumption before any edit happens.
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        SettingsStore.Companion parser = SettingsStore.getCompanion();
        List<String> searches = parser.parseSearches(mutablePreferences.get(SettingsStore.recentSearchesKey));
        List<String> updated = new ArrayList<>();
        updated.add(this.query);
        for (String search : searches) {
            // The match is exact and case-sensitive: stored ["a", "b"] with query "b" becomes
            // ["b", "a"], while query "B" gives ["B", "a", "b"].
            if (!search.equals(this.query)) {
                updated.add(search);
            }
        }
        // The whole list is encoded back, one entry longer unless the query was already stored.
        mutablePreferences.set(SettingsStore.recentSearchesKey, Json.Default.encodeToString(parser.searchesSerializer, updated));
        return Unit.INSTANCE;
    }
}
