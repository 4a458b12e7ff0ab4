/*
 * Forces the soft keyboard to stay visible in the pay dialog's window once a watched view gains
 * focus.
 */
package app.document;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import ru.quaralix.seonsoft.rkeym.ui.document.PayFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FocusSoftInputListener implements View.OnFocusChangeListener {

    public final PayFragment payFragment;

    public FocusSoftInputListener(PayFragment payFragment) {
        this.payFragment = payFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        androidx.fragment.app.DialogFragment fragment = this.payFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Losing focus changes nothing, so a mode set on an earlier focus gain stays in place.
        if (hasFocus) {
            Dialog dialog = fragment.getDialog();
            // Nothing happens when the fragment has no dialog yet or the dialog has no window.
            Window window = dialog != null ? dialog.getWindow() : null;
            if (window != null) {
                // 5: always show the soft keyboard
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }
    }

}
