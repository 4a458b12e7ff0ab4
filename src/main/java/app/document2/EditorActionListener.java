/*
 * Handles keyboard actions on the quantity field of DocumentBodyItemDialog. On action id 6
 * (EditorInfo.IME_ACTION_DONE), it parses the text into the bound item's quant, falls back to 0 on
 * any failure, passes the item to the dialog's listener and dismisses the dialog.
 */
package app.document2;

import android.view.KeyEvent;
import android.widget.TextView;

import databinding.DialogDocumentItemBinding;

import kotlin.jvm.internal.Intrinsics;

import ru.quaralix.seonsoft.rkeym.room.DocumentBodyItem;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final DocumentBodyItemDialog dialog;

    public EditorActionListener(DocumentBodyItemDialog dialog) {
        this.dialog = dialog;
    }
    @SuppressWarnings("ConstantConditions")
    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        DocumentBodyItemDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Any other action id is consumed as well, because both paths return true, but the item is
        // left unchanged.
        if (actionId == 6) {
            try {
                DialogDocumentItemBinding itemBinding = dialog.binding;
                Intrinsics.checkNotNull(itemBinding);
                DocumentBodyItem item = itemBinding.item;
                if (item != null) {
                    // Example: "2.5" sets quant to 2.5f, while "abc" throws NumberFormatException
                    // and the catch below sets quant to 0.
                    item.quant = Float.parseFloat(view.getText().toString());
                }
            } catch (Exception e) {
                DialogDocumentItemBinding _binding = dialog.binding;
                Intrinsics.checkNotNull(_binding);
                DocumentBodyItem item = _binding.item;
                if (item != null) {
                    item.quant = 0.0f;
                }
            }

            // The callback runs before dismiss, so the listener sees the item while the dialog is
            // still shown. A null listener throws and skips the dismiss.
            DocumentBodyItemDialog.OnValueConfirmedListener listener = dialog.listener;
            if (listener != null) {
                DialogDocumentItemBinding _binding = dialog.binding;
                Intrinsics.checkNotNull(_binding);
                DocumentBodyItem item = _binding.item;
                Intrinsics.checkNotNull(item);
                listener.onValueConfirmed(item);
                dialog.dismiss();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            return true;
        }

        return true;
    }
}
