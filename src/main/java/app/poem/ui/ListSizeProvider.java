/*
 * Returns a value computed from a stored list, chosen by type. Types 1 and 2 give the id of the
 * first entry and type 4 passes the whole list to Url.f; every other type, including unknown ones,
 * gives the list size.
 */
package app.poem.ui;

import io.ktor.http.Url;

import java.util.List;

public final class ListSizeProvider implements functions.Callback {
    public final int type;
    public final List items;

    public ListSizeProvider(int type, List items) {
        this.type = type;
        this.items = items;
    }

    @Override // functions.Callback
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // An empty list gives 0 here rather than throwing.
                return Integer.valueOf(this.items.size());
            case 1:
                // This needs a non-empty list of entries.Entry; an empty list makes get(0) throw
                // IndexOutOfBoundsException.
                return ((entries.Entry) this.items.get(0)).id();
            case 2:
                return ((entries.Entry) this.items.get(0)).id();
            case 3:
                return Integer.valueOf(this.items.size());
            case 4:
                return Url.f(this.items);
            case 5:
                return Integer.valueOf(this.items.size());
            case 6:
                return Integer.valueOf(this.items.size());
            case 7:
                return Integer.valueOf(this.items.size());
            case 8:
                return Integer.valueOf(this.items.size());
            default:
                return Integer.valueOf(this.items.size());
        }
    }
}
