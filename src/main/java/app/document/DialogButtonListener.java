/*
 * Routes a click on a button of the save-changes dialog to the fragment's confirm listener: kind 0
 * calls onSave, and every other kind calls onDiscard.
 */
package app.document;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    /**
     * Fixed at construction. The dialog passes 0 for its positive button and 1 for its negative
     * one.
     */
    public final int kind;

    public final DocumentChangeDialogFragment dialogFragment;

    public DialogButtonListener(DocumentChangeDialogFragment documentChangeDialogFragment, int i) {
        this.kind = i;
        this.dialogFragment = documentChangeDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                DocumentChangeDialogFragment this$0 = this.dialogFragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // getListener throws if the fragment's listener was never assigned, so it must be
                // set before any button can be pressed.
                this$0.getListener().onSave();
                return;
            default:
                DocumentChangeDialogFragment this$02 = this.dialogFragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.getListener().onDiscard();
                return;
        }
    }

}
