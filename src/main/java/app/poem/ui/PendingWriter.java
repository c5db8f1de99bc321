/*
 * Applies one of three bulk changes to a poem draft's line selection by calling the view model's
 * toggleLine once per affected line. Type 0 toggles every selected line and type 1 every line that
 * is not selected. Any other type toggles the selected lines and then the first two of all lines.
 * Each loop works from a list built before its first toggle, so what it toggles is fixed when the
 * loop starts.
 */
package app.poem.ui;

import java.util.ArrayList;
import java.util.Iterator;

public final class PendingWriter implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final poem.creation.PoemCreationDraft draft;
    public final poem.creation.CreationViewModel viewModel;

    public PendingWriter(poem.creation.PoemCreationDraft poemCreationDraft, poem.creation.CreationViewModel creationViewModel, int type) {
        this.type = type;
        this.draft = poemCreationDraft;
        this.viewModel = creationViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                {
                    // The selection is copied to a list first so the loop walks a fixed snapshot
                    // even if toggleLine changes the draft's selection.
                    Iterable selected = kotlin.collections.CollectionsKt.toList(this.draft.getSelectedLines());
                    Iterator it = selected.iterator();
                    while (it.hasNext()) {
                        this.viewModel.toggleLine((String) it.next());
                    }
                    return kotlin.Unit.INSTANCE;
                }

            case 1:
                {
                    Iterable iterable = this.draft.getAllLines();
                    ArrayList arrayList = new ArrayList();
                    // The whole filter runs before any toggle, so every check sees the original
                    // selection; for example, lines [a, b, c] with {b} selected toggles a and c.
                    for (Object obj : iterable) {
                        if (!this.draft.getSelectedLines().contains((String) obj)) {
                            arrayList.add(obj);
                        }
                    }
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        this.viewModel.toggleLine((String) it.next());
                    }
                    return kotlin.Unit.INSTANCE;
                }

            default:
                {
                    Iterable selected = kotlin.collections.CollectionsKt.toList(this.draft.getSelectedLines());
                    Iterator it = selected.iterator();
                    while (it.hasNext()) {
                        this.viewModel.toggleLine((String) it.next());
                    }

                    // For example, lines [a, b, c, d] with {b} selected toggles b in the first
                    // loop and then a and b here, so b is toggled twice. With fewer than two
                    // lines, take returns only those that exist.
                    Iterable firstLines = kotlin.collections.CollectionsKt.take(this.draft.getAllLines(), 2);
                    Iterator it2 = firstLines.iterator();
                    while (it2.hasNext()) {
                        this.viewModel.toggleLine((String) it2.next());
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
