package androidx.databinding;

import kotlinx.coroutines.flow.Flow;

public final class j_2 {
    private j_2() {
    }

    /** ViewDataBindingKtx.updateStateFlowRegistration. */
    public static boolean a(ViewDataBinding binding, int localFieldId, Flow<?> flow) {
        return ViewDataBindingKtx.updateStateFlowRegistration(binding, localFieldId, flow);
    }
}
