/*
 * Inflates dialog_amount and keeps its root and amount field, so a caller can show the root as the
 * dialog's view and later read the typed amount from amountInput.
 */
package app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.quaralix.seonsoft.rkeym.R;

/** View binding of dialog_amount: the amount asked for a deposit or a withdrawal. */
public final class AmountDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText amountInput;

    private AmountDialogBinding(ConstraintLayout rootView, EditText amountInput) {
        this.rootView = rootView;
        this.amountInput = amountInput;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent with attachToRoot false leaves the view unattached; the cast throws if the
     * layout's root is not a ConstraintLayout.
     */
    public static AmountDialogBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_amount, null, false);
        return new AmountDialogBinding((ConstraintLayout) root, root.findViewById(R.id.amountInput));
    }
}
