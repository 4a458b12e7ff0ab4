package app.printer;

import app.common.AmountDialogBinding;
import ru.quaralix.seonsoft.rkeym.printer.FRFragment;

/** The deposit button of the amount dialog. */
public final class DepositDialogListener extends AmountDialogListener {
    public DepositDialogListener(AmountDialogBinding binding, FRFragment fragment) {
        super(binding, fragment, 1);
    }
}
