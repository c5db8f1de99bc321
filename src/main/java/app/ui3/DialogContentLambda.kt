package app.ui3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Holds one shared instance per index, and each instance's index picks one case in invoke. Indexes
 * 0 to 4 (the account deletion dialogs' texts) stand here; 5 to 19 in DialogContentLambda.rest.java.
 */
class DialogContentLambda(val index: Int) {

    @Composable
    operator fun invoke() {
        when (index) {
            0 -> Text("\u786e\u8ba4\u6ce8\u9500\u8d26\u53f7?")
            1 -> Text("\u6b64\u64cd\u4f5c\u4e0d\u53ef\u6062\u590d,\u4f60\u7684\u8d26\u53f7\u4e0e\u5168\u90e8\u4e2a\u4eba\u6570\u636e\u5c06\u88ab\u6c38\u4e45\u5220\u9664\u3002")
            2 -> Text("\u8d26\u53f7\u5df2\u6ce8\u9500")
            3 -> Text("\u4f60\u7684\u8d26\u53f7\u4e0e\u4e2a\u4eba\u6570\u636e\u5df2\u6c38\u4e45\u5220\u9664,\u611f\u8c22\u4f60\u66fe\u7ecf\u7684\u966a\u4f34\u3002")
            4 -> Text("\u6ce8\u9500\u5931\u8d25")
        }
    }

    companion object {
        val CancelAccountConfirm = DialogContentLambda(0)
        val CancelAccountWarning = DialogContentLambda(1)
        val AccountCancelled = DialogContentLambda(2)
        val DataDeleted = DialogContentLambda(3)
        val CancelFailed = DialogContentLambda(4)
    }
}
