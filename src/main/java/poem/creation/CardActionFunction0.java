/*
 * Callback that runs one of two poem-card actions chosen by $r8$classId: id 0 renders the current
 * draft to a bitmap and saves it to the gallery, and any other id saves it for sharing and opens a
 * share chooser. Both set cardState to true before starting and false when done, catch every
 * Throwable, and report failures in a short toast using the exception's localized message or a
 * fixed fallback text.
 */
package poem.creation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.poetry.ui3.CoroutineUtils;
import app.poetry.ui3.PoemCardExporter;
import core.ResultUtils;
import core.Unit;
import functions.Callback;
import runtime.MutableState;
import runtime.State;

public final class CardActionFunction0 implements Callback {
    
    /**
     * Selects the branch in invoke: 0 saves to the gallery, any other value shares.
     */
    public final int $r8$classId;
    public final MutableState cardState;
    public final Context context;
    /**
     * Read for its UiState; the draft inside is what gets rendered and exported.
     */
    public final State cardSource;
    
    public CardActionFunction0(MutableState mutableState, Context context, State state, final int classId) {
        this.$r8$classId = classId;
        this.cardState = mutableState;
        this.context = context;
        this.cardSource = state;
    }
    
    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                Context context = this.context;
                State cardSource = this.cardSource;
                Unit unit = Unit.Unit;
                String saveFailed = "\u4fdd\u5b58\u5931\u8d25";
                MutableState cardState = this.cardState;
                // Marked busy before any work; since every Throwable is caught below, the reset to
                // false always runs.
                cardState.setValue(Boolean.TRUE);
                Object result;
                try {
                    // A null return from saveToGallery is not thrown: it only picks the failure
                    // text for this toast. The current time in milliseconds keeps each file name
                    // distinct, and the final 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context,
                            PoemCardExporter.saveToGallery(context, PoemCardExporter.toBitmap(((UiState) cardSource.getValue()).draft), "poem-card-" + System.currentTimeMillis())
                            != null ? "\u5df2\u4fdd\u5b58\u5230\u76f8\u518c" : "\u4fdd\u5b58\u5931\u8d25", 0).show();
                    result = unit;
                } catch (Throwable t) {
                    // The throwable is wrapped as a failure result that exceptionOrNull unwraps
                    // below; the success value Unit gives null there.
                    result = CoroutineUtils.createFailure(t);
                }
                Throwable failure = ResultUtils.exceptionOrNull(result);
                if (failure != null) {
                    String localizedMessage = failure.getLocalizedMessage();
                    Toast.makeText(context, localizedMessage != null ? localizedMessage : saveFailed, 0).show();
                }
                cardState.setValue(Boolean.FALSE);
                return unit;
            }
            default: {
                Context context = this.context;
                State cardSource = this.cardSource;
                Unit unit = Unit.Unit;
                MutableState cardState = this.cardState;
                cardState.setValue(Boolean.TRUE);
                Object result;
                try {
                    Uri shareImageUri = PoemCardExporter.saveForSharing(context, PoemCardExporter.toBitmap(((UiState) cardSource.getValue()).draft),
                            "poem-card-" + System.currentTimeMillis());
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/png");
                    intent.putExtra("android.intent.extra.STREAM", shareImageUri);
                    // The share text joins the draft's title and author with a middle dot.
                    intent.putExtra("android.intent.extra.TEXT", ((UiState) cardSource.getValue()).draft.title + " \u00b7 " + ((UiState) cardSource.getValue()).draft.author);
                    intent.addFlags(1);//FLAG_GRANT_READ_URI_PERMISSION
                    context.startActivity(Intent.createChooser(intent, "\u5206\u4eab\u8bd7\u5883\u5361\u7247"));
                    result = unit;
                } catch (Throwable t) {
                    result = CoroutineUtils.createFailure(t);
                }
                Throwable failure = ResultUtils.exceptionOrNull(result);
                if (failure != null) {
                    String localizedMessage = failure.getLocalizedMessage();
                    Toast.makeText(context, localizedMessage == null ? "\u5206\u4eab\u5931\u8d25" : localizedMessage, 0)
                            .show();
                }
                cardState.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
}
