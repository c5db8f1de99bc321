/*
 * Holds up to four captured values plus a kind, and on invoke runs the one composable call or
 * gesture handler that kind selects, casting each slot to the type that branch reads. The
 * constructors differ only in which parameter lands in which slot, so the constructor used and the
 * kind must agree: a branch reading a slot as the wrong type fails with ClassCastException only
 * when invoked. Most branches treat the first argument as a Composer and return Unit after a
 * single call. Kind 3 instead handles a drag event, moving either one node of a list or a shared
 * offset kept in mutable state.
 */
package app.poem.ui;

import androidx.lifecycle.v0_2;
import com.google.crypto.tink.shaded.protobuf.n1_2;

import java.util.ArrayList;
import java.util.List;

import account.ACCOUNT_ICON;
import cards.PoemCardDetail;
import compose.ComposeUtils;
import core.FunctionBase;
import core.Unit;
import app.poems.ui.PoemViewModel;
import dynasty.Dynasty;
import events.ClickEvent;
import factory.LazyFactory;
import app.feedui.FeedViewModel;
import app.poem.ui2.PoemScreensKt;
import forms.FormState;
import functions.Callback;
import functions.ContentBuilder;
import functions.Function2;
import functions.Function3;
import app.author.NodePos;
import graph.RelatedPoemGroup;
import app.author.RelatedPoems;
import graph.SectionInfo;
import graphics.IconImage;
import home.HomeState;
import legend.LegendComposables;
import app.login.LoginScreenKt;
import login.LoginUiState;
import app.login.LoginViewModel;
import app.poetry.model.HomeFeaturedPoet;
import app.poetry.model.PlaceKind;
import app.poetry.model.WishEnergyState;
import modifier.Modifier;
import app.poetry.ui3.CollectionList;
import app.poetry.ui3.LoadingStates;
import app.poetry.ui3.PoemUtils;
import app.poetry.ui3.PoetryUi;
import app.poetry.ui3.PoetryUiUtils;
import pointer.DrawScope;
import platformcompat.RowComponents;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.MutableState;
import app.ui3.AboutScreenKt;
import app.ui3.AccountViewModel;
import app.ui3.FormMarker;
import app.ui3.LibraryViewModel;
import app.ui3.ProfileViewModel4;
import app.ui3.ReadHistoryComposablesKt;
import search.CollectionInfo;
import app.poetry2.SearchComponents;
import search.UiState;

public final class MultiLambda implements Function2 {
    /**
     * Chooses the branch in invoke; several constructors fix it, the rest take it from their last
     * int.
     */
    public final int kind;
    /**
     * The slots have no fixed meaning: each branch casts and orders them itself, and most
     * constructors put a ContentBuilder in first, while kind 3 keeps the node list there.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Always builds kind 6, ignoring i, with slots laid out as case 6 reads them: FormState first,
     * the two strings in second and fourth, and the callback third.
     */
    public MultiLambda(int i, String second, String fourth, Callback third, FormState first) {
        this.kind = 6;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 11:
                Composer it = (Composer) obj;
                ((Integer) obj2).intValue();
                // Flags are built from 1 here as in most branches; kinds 6, 8, 1, 15 and 16 pass
                // other constants instead.
                int updateChangedFlags = ComposerKt.updateChangedFlags(1);
                final Object obj6 = this.first;
                final Object obj7 = this.third;
                LegendComposables.PoemHomeScreen((ContentBuilder) obj6, (Callback) obj7, (Callback) this.second, (HomeState) this.fourth, it, updateChangedFlags);
                return Unit.INSTANCE;
            case 6:
                Composer it2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = ComposerKt.updateChangedFlags(433);
                FormState modifier = (FormState) this.first;

                String str = (String) this.second;
                String str2 = (String) this.fourth;

                Callback callback = (Callback) this.third;

                // ExternalLinkRow takes the flags first and the Composer last, the reverse of
                // every other call in this switch.
                AboutScreenKt.ExternalLinkRow(updateChangedFlags2, str, str2, callback, modifier, it2);
                return Unit.INSTANCE;
            case 3:
                // Both scale factors come from the same third state, one through n1_2.j and one by
                // reading its value as a float; x changes divide by the first and y changes by the
                // second.
                float floatValue = n1_2.j((MutableState) this.third);
                float floatValue2 = ((Number) ((MutableState) this.third).getValue()).floatValue();
                MutableState dragStart$delegate = (MutableState) this.second;
                MutableState dragOffset$delegate = (MutableState) this.fourth;

                Object obj8 = this.first;
                DrawScope fd = (DrawScope) obj;
                // The ClickEvent packs an x and y pair into one long; both parts are scaled and
                // added to a position below.
                long previousPosition = ((ClickEvent) obj2).packed;
                // consume is called on the scope before either path below changes any state.
                fd.consume();
                // The drag-start state holds a list index or a negative value.
                int intValue = ((Number) dragStart$delegate.getValue()).intValue();
                // A non-negative index moves that node; otherwise the whole offset is dragged
                if (intValue >= 0) {
                    NodePos node = (NodePos) ((List) obj8).get(intValue);
                    // Example: an x of 30 with a scale of 2 moves the node by 15. Float division
                    // by a zero scale gives an infinite or NaN position rather than throwing, and
                    // an index past the list's end throws from get.
                    node.posX += ClickEvent.unpackX(previousPosition) / floatValue;
                    NodePos node2 = (NodePos) ((List) obj8).get(intValue);
                    node2.posY += ClickEvent.unpackY(previousPosition) / floatValue2;
                } else {
                    // With no node selected, the scaled pair is packed with packOffset, combined
                    // with the current offset through ClickEvent.pack, and the result replaces the
                    // state's value as a new ClickEvent.
                    long packed = ((ClickEvent) dragOffset$delegate.getValue()).packed;
                    long f = LazyFactory.packOffset(ClickEvent.unpackX(previousPosition) / floatValue, ClickEvent.unpackY(previousPosition) / floatValue2);
                    ClickEvent value = new ClickEvent(ClickEvent.pack(packed, f));
                    dragOffset$delegate.setValue(value);
                }
                return Unit.INSTANCE;
            case 18:
                Composer it5 = (Composer) obj;
                ((Integer) obj2).intValue();
                SearchComponents.showHistorySection((List) this.second, (ContentBuilder) this.first, (Callback) this.third, (Callback) this.fourth, it5, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 9:
                Composer it6 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeUtils.accountBindings((Callback) this.third, (Callback) this.first, (Callback) this.second, (AccountViewModel) this.fourth, it6, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 7:
                Composer it7 = (Composer) obj;
                ((Integer) obj2).intValue();
                ACCOUNT_ICON.accountSettingsIcon((ContentBuilder) this.first, (ContentBuilder) this.second, (Callback) this.third, (ProfileViewModel4) this.fourth, it7, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 8:
                Composer it8 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 8 reads second as a FormMarker and fourth as a Function3.
                RowComponents.formMarkerRow((FormMarker) this.second, (Callback) this.third, (Function3) this.fourth, (ContentBuilder) this.first, it8, ComposerKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 0:
                Composer it9 = (Composer) obj;
                ((Integer) obj2).intValue();
                n1_2.n((ContentBuilder) this.first, (ContentBuilder) this.second, (Callback) this.third, (AuthResult) this.fourth, it9, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 17:
                Composer it10 = (Composer) obj;
                ((Integer) obj2).intValue();
                SearchComponents.showSearchResults((List) this.fourth, (ContentBuilder) this.first, (ContentBuilder) this.second, (Callback) this.third, it10, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer it11 = (Composer) obj;
                ((Integer) obj2).intValue();
                n1_2.r((RelatedPoemGroup) this.second, (String) this.third, (String) this.fourth, (ContentBuilder) this.first, it11, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                Composer it12 = (Composer) obj;
                ((Integer) obj2).intValue();
                RowComponents.relatedPoemsRow((RelatedPoems) this.second, (String) this.third, (String) this.fourth, (ContentBuilder) this.first, it12, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                Composer it13 = (Composer) obj;
                ((Integer) obj2).intValue();
                RowComponents.sectionRow((String) this.second, (List) this.third, (SectionInfo) this.fourth, (ContentBuilder) this.first, it13, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 13:
                Composer it14 = (Composer) obj;
                ((Integer) obj2).intValue();
                CollectionList.collectionSection((String) this.second, (List) this.third, (CollectionInfo) this.fourth, (ContentBuilder) this.first, it14, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 14:
                Composer it15 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Case 14 needs third to be an ArrayList, not just any List.
                PoetryUi.PoemList((ArrayList) this.third, (UiState) this.fourth, (ContentBuilder) this.first, (ContentBuilder) this.second, it15, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer it16 = (Composer) obj;
                ((Integer) obj2).intValue();
                PoemComposables.poemCardItem((PoemCard) this.third, (PoemCardStyle) this.fourth, (ContentBuilder) this.first, (ContentBuilder) this.second, it16, ComposerKt.updateChangedFlags(3457));
                return Unit.INSTANCE;
            case 15:
                Composer it27 = (Composer) obj;
                ((Integer) obj2).intValue();
                PoetryUiUtils.showTitleBar((String) this.second, (ContentBuilder) this.first, (Callback) this.third, (IconImage) this.fourth, it27, ComposerKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            case 16:
                Composer it17 = (Composer) obj;
                ((Integer) obj2).intValue();
                PoetryUiUtils.IconMessage((FormState) this.first, (String) this.second, (String) this.third, (Modifier) this.fourth, it17, ComposerKt.updateChangedFlags(3121));
                return Unit.INSTANCE;
            case 19:
                Composer it18 = (Composer) obj;
                ((Integer) obj2).intValue();
                PoetryUi.PoemListScreen((String) this.second, (Callback) this.third, (ContentBuilder) this.first, (PoemCardDetail) this.fourth, it18, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 22:
                Composer it19 = (Composer) obj;
                ((Integer) obj2).intValue();
                Callback callbackA2 = (Callback) this.third;
                final ContentBuilder modifier2 = (ContentBuilder) this.first;
                PoemViewModel poemViewModel = (PoemViewModel) this.fourth;
                final String str3 = (String) this.second;
                PoemUtils.SearchScreen(str3, callbackA2, modifier2, poemViewModel, it19, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 10:
                Composer it20 = (Composer) obj;
                ((Integer) obj2).intValue();
                ReadHistoryComposablesKt.ReadHistoryScreen((Callback) this.third, (ContentBuilder) this.first, (Modifier) this.second, (LibraryViewModel) this.fourth, it20, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 20:
                Composer it21 = (Composer) obj;
                ((Integer) obj2).intValue();
                LoginScreenKt.LoginScreen((ContentBuilder) this.first, (Callback) this.third, (Callback) this.second, (LoginViewModel) this.fourth, it21, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 21:
                Composer it22 = (Composer) obj;
                ((Integer) obj2).intValue();
                LoginScreenKt.loginContent((LoginUiState) this.second, (ContentBuilder) this.first, (Callback) this.third, (Callback) this.fourth, it22, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 23:
                Composer it23 = (Composer) obj;
                ((Integer) obj2).intValue();
                LoadingStates.loadingScreen((ContentBuilder) this.first, (ContentBuilder) this.second, (Callback) this.third, (FeedViewModel) this.fourth, it23, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 24:
                Composer it24 = (Composer) obj;
                ((Integer) obj2).intValue();
                PoetryUi.FeaturedSection((HomeFeaturedPoet) this.second, (Callback) this.third, (ContentBuilder) this.first, (Modifier) this.fourth, it24, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 25:
                Composer it25 = (Composer) obj;
                ((Integer) obj2).intValue();
                PoetryUiUtils.RelatedPoetSection((HomeFeaturedPoet) this.second, (ArrayList) this.third, (ContentBuilder) this.first, (Modifier) this.fourth, it25, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 12:
                final Object obj9 = this.second;
                // Reuses the Composer variable declared under case 11; the switch body is one
                // scope, so assigning it here is legal even though case 11 did not run.
                it = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 12 reads first as a WishEnergyState and second as a boxed Long.
                LazyFactory.periodAndDynasty((WishEnergyState) this.first, (Long) obj9, (Callback) this.third, (Callback) this.fourth, it, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Reached for kind 26 from the Dynasty constructor and for any other kind without a
            // case.
            default:
                Composer it26 = (Composer) obj;
                ((Integer) obj2).intValue();
                PoemScreensKt.dynastyFilter((Dynasty) this.third, (ContentBuilder) this.first, (PlaceKind) this.fourth, (ContentBuilder) this.second, it26, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * General form: the four objects go to first through fourth in order, and the kind comes from
     * the last int while the int before it is not stored.
     */
    public MultiLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * The ContentBuilder goes to first and the three objects shift into second, third and fourth;
     * kind comes from the last int.
     */
    public MultiLambda(Object obj, Object obj2, Object obj3, ContentBuilder contentBuilder, int i, int i2) {
        this.kind = i2;
        this.second = obj;
        this.third = obj2;
        this.fourth = obj3;
        this.first = contentBuilder;
    }

    /**
     * Puts the ContentBuilder in first, the object after it in fourth, and the first two objects
     * in second and third.
     */
    public MultiLambda(Object obj, Object obj2, ContentBuilder contentBuilder, Object obj3, int i, int i2) {
        this.kind = i2;
        this.second = obj;
        this.third = obj2;
        this.first = contentBuilder;
        this.fourth = obj3;
    }

    /**
     * The first two objects go to third and fourth and the two ContentBuilders to first and
     * second, the layout that cases such as 1 and 14 read.
     */
    public MultiLambda(Object obj, Object obj2, ContentBuilder contentBuilder, ContentBuilder contentBuilder2, int i, int i2) {
        this.kind = i2;
        this.third = obj;
        this.fourth = obj2;
        this.first = contentBuilder;
        this.second = contentBuilder2;
    }

    /**
     * Leading object to second, ContentBuilder to first, callback to third and trailing object to
     * fourth, matching the slots that cases such as 15 and 24 read.
     */
    public MultiLambda(Object obj, ContentBuilder contentBuilder, Callback callback, Object obj2, int i, int i2) {
        this.kind = i2;
        this.second = obj;
        this.first = contentBuilder;
        this.third = callback;
        this.fourth = obj2;
    }

    /**
     * Always kind 17, whose branch reads fourth as the result list.
     */
    public MultiLambda(List list, ContentBuilder contentBuilder, ContentBuilder contentBuilder2, Callback callback, int i) {
        this.kind = 17;
        this.fourth = list;
        this.first = contentBuilder;
        this.second = contentBuilder2;
        this.third = callback;
    }

    /**
     * Always kind 3: first is the node list, second the drag-start index state, third the state
     * that supplies both scale factors, fourth the drag offset state.
     */
    public MultiLambda(List list, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 3;
        this.first = list;
        this.second = mutableState;
        this.third = mutableState2;
        this.fourth = mutableState3;
    }

    /**
     * Sets kind 26, which has no case, so invoke takes the default branch, which reads the slots
     * in this same layout.
     */
    public MultiLambda(Dynasty dynasty, ContentBuilder contentBuilder, PlaceKind placeKind, ContentBuilder contentBuilder2, int i) {
        this.kind = 26;
        this.third = dynasty;
        this.first = contentBuilder;
        this.fourth = placeKind;
        this.second = contentBuilder2;
    }

    /**
     * Callback to third, function to first, object to second and view model to fourth, the slot
     * layout that cases such as 10 and 22 read.
     */
    public MultiLambda(Callback callback, FunctionBase function, Object obj, v0_2 viewModel, int i, int i2) {
        this.kind = i2;
        this.third = callback;
        this.first = function;
        this.second = obj;
        this.fourth = viewModel;
    }

    /**
     * ContentBuilder first, the two callbacks in third then second, and the view model fourth: the
     * slot layout that cases 11 and 20 read.
     */
    public MultiLambda(ContentBuilder k, Callback a, Callback a1, v0_2 viewModel, int i, int i2) {
        this.kind = i2;
        this.first = k;
        this.third = a;
        this.second = a1;
        this.fourth = viewModel;
    }
}
