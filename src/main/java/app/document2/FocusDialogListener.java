/*
 * Forces the soft keyboard to show when the quantity input of DocumentBodyItemDialog gains focus,
 * by setting the dialog window's soft input mode; losing focus changes nothing.
 */
package app.document2;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FocusDialogListener implements View.OnFocusChangeListener {
    public final DocumentBodyItemDialog dialog;

    public FocusDialogListener(DocumentBodyItemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        DialogFragment fragment = this.dialog;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The dialog or its window may be absent, for example before the dialog is shown, so each
        // is checked and the call is skipped.
        if (hasFocus) {
            Dialog dialog = fragment.getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        }
    }
}
