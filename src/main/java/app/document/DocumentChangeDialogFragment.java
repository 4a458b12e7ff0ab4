package app.document;

import android.app.Dialog;

import androidx.appcompat.app.AlertController;
import app.ui.ClickListener;

/**
 * Asks whether a changed document should be saved. Every answer goes to listener, which must be
 * set before any button is pressed.
 */
public final class DocumentChangeDialogFragment extends androidx.fragment.app.m_2 {
    public static final int defaultIndex = 0;
    public ConfirmListener listener;

    public interface ConfirmListener {
        void onCancel();
        void onDiscard();
        void onSave();
    }

    @Override
    public final Dialog r0() {
        androidx.fragment.app.o_2 activity = n();
        androidx.appcompat.app.d_2 dialog = null;
       // Without an activity no dialog is built, and the method throws rather than returning null.
       if(activity != null) {
           final androidx.appcompat.app.d_2.a_2 builder = new androidx.appcompat.app.d_2.a_2(activity);
           AlertController.b_2 params = builder.a;
           params.d = "Документ изменен";
           params.f = "Сохранить изменения?";
           // "Yes" maps to save; "No" below maps to discard through the same listener class with
           // kind 1.
           builder.b("Да", new DialogButtonListener(this, 0));
           ClickListener cancelListener = new ClickListener(this, 1);
           AlertController.b_2 buttonParams = builder.a;
           // k/l: cancel button text and listener, i/j: "no" button text and listener
           buttonParams.k = "Отмена";
           buttonParams.l = cancelListener;
           DialogButtonListener negativeListener = new DialogButtonListener(this, 1);
           buttonParams.i = "Нет";
           buttonParams.j = negativeListener;
           dialog = builder.a();
       }

        if(dialog != null) {

            return dialog;
        } else {
            throw new IllegalStateException("Activity cannot be null");
        }
    }

    public final ConfirmListener getListener() {
        ConfirmListener confirmListener = this.listener;
        // This method never returns null; when the listener is unset it ends with an exception.
        if(confirmListener != null) {
            return confirmListener;
        } else {
            n3.j_2.j("listener");
            throw null;
        }
    }
}
