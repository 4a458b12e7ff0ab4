/*
 * Asks whether to save a changed document and passes the answer to a ConfirmListener. The host
 * must assign that listener to the listener field before a button is pressed. The positive and
 * negative buttons go through DialogButtonListener to onSave and onDiscard. The neutral button
 * uses a ClickListener built with kind 1.
 */
package app.document;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import app.ui.ClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentChangeDialogFragment extends androidx.fragment.app.DialogFragment {
    public static final int defaultIndex = 0;
    public ConfirmListener listener;

    /**
     * Callbacks for the dialog's outcome. onDiscard defaults to onCancel and onConfirm defaults to
     * onDismiss, so an implementer only has to supply the three abstract methods.
     */
    public interface ConfirmListener {
        void onCancel();
        /** "Нет": leave without saving. */
        default void onDiscard() {
            onCancel();
        }
        /** "Отмена": stay on the document. */
        default void onConfirm() {
            onDismiss();
        }
        void onDismiss();
        void onSave();
    }

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        AlertDialog dialog = null;
       // With no attached activity no builder is made, and the null dialog falls through to the
       // exception below.
       if(activity != null) {
           final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
           builder.setTitle("Документ изменен");
           builder.setMessage("Сохранить изменения?");
           builder.setPositiveButton("Да", new DialogButtonListener(this, 0));
           ClickListener cancelListener = new ClickListener(this, 1);
           builder.setNeutralButton("Отмена", cancelListener);
           DialogButtonListener negativeListener = new DialogButtonListener(this, 1);
           builder.setNegativeButton("Нет", negativeListener);
           dialog = builder.create();
       }

        if(dialog != null) {

            return dialog;
        } else {
            throw new IllegalStateException("Activity cannot be null");
        }
    }

    /**
     * Returns the assigned listener, or throws an UninitializedPropertyAccessException naming
     * listener while it is still null; the throw null after that call is never reached.
     */
    public final ConfirmListener getListener() {
        ConfirmListener confirmListener = this.listener;
        if(confirmListener != null) {
            return confirmListener;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
    }
}
