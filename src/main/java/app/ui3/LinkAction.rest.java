// Out of the build: variants 8 and 9 of LinkAction, moved here from LinkAction.java, which holds
// the About screen's links (0 to 7) and the null ones (10 and else). No built job reaches them, and
// they need dynasty.Dynasty (DynastyData.dynasties holds DynastyEntry) and Ktor's ParserDslKt.a.
package app.ui3;

import collections.CollectionsKt;
import dynasty.Dynasty;
import app.poetry2.DynastyData;
import io.ktor.http.parsing.ParserDslKt;

final class LinkActionVariants {
    /**
     * Only variants 8 and 9 are handled. Variant 8 passes on the key of the first entry in
     * DynastyData.dynasties, and any other variant returns null.
     */
    static Object invoke(int variant, functions.ContentBuilder action) {
        switch (variant) {
            case 8:
                // Fails if the dynasty list is empty, because the first element is required.
                this.action.invoke(((Dynasty) CollectionsKt.first(DynastyData.dynasties)).key);
                return Unit.INSTANCE;
            case 9:
                // Unlike the other variants, this one returns whatever that call returns instead
                // of Unit.
                return ParserDslKt.a(this.action);
        }
        return null;
    }
}
