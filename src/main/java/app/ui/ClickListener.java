/*
 * One dialog click listener whose meaning depends on kind, with target typed to match: kind 0
 * needs a LicFragment, kind 1 a DocumentChangeDialogFragment, and any other kind an IntRef. A
 * target of the wrong type fails with ClassCastException in onClick.
 */
package app.ui;

import android.content.DialogInterface;

import app.document.DocumentChangeDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

import ru.quaralix.seonsoft.rkeym.LicFragment;
import ru.quaralix.seonsoft.rkeym.MainActivity;

public final class ClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (kind) {
            case 0: {
                LicFragment licFragment = (LicFragment) target;
                Intrinsics.checkNotNullParameter(licFragment, "this$0");
                // Needs the fragment's host to be a MainActivity; requireActivity throws if the
                // fragment is not attached.
                MainActivity mainActivity = (MainActivity) licFragment.requireActivity();
                break;
            }
            case 1: {
                DocumentChangeDialogFragment documentChangeDialogFragment = (DocumentChangeDialogFragment) target;
                Intrinsics.checkNotNullParameter(documentChangeDialogFragment, "this$0");
                documentChangeDialogFragment.getListener().onConfirm();
                break;
            }
            default: {
                IntRef selectedType = (IntRef) target;
                Intrinsics.checkNotNullParameter(selectedType, "$selectedType");
                // Stores the clicked position shifted by one, e.g. item 2 becomes 3, so list
                // positions map to 1 and up.
                selectedType.element = id + 1;
                break;
            }
        }
    }
}
