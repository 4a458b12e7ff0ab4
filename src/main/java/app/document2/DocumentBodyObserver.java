/*
 * Observes LiveData for the document body screen, and kind chooses what happens on each change.
 * Both branches push the new list into the adapter held by the fragment's binding, and skip this
 * when no adapter is set. Kind 0 also relabels the pay button from the fragment's nesting level
 * and the current document's type. The fragment's binding must be non-null, so the observer may
 * only fire while the view exists.
 */
package app.document2;

import androidx.lifecycle.Observer;

import java.util.List;

import app.ui.BindingAdapter;

import app.databinding.PayButtonListBinding;

import kotlin.jvm.internal.Intrinsics;

import ru.quaralix.seonsoft.rkeym.R;
import ru.quaralix.seonsoft.rkeym.room.DocumentWithBody;
import ru.quaralix.seonsoft.rkeym.ui.document.document_body.DocumentBodyFragment;

public final class DocumentBodyObserver implements Observer<Object> {
    public final int kind;
    public final DocumentBodyFragment fragment;

    public DocumentBodyObserver(DocumentBodyFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onChanged(Object value) {
        // Only 0 is special; every other kind falls to default and just refreshes the list.
        switch (kind) {
            case 0: {
                List it = (List) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PayButtonListBinding _binding = fragment.binding;
                Intrinsics.checkNotNull(_binding);
                BindingAdapter bindingAdapter = _binding.adapter;
                if (bindingAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    bindingAdapter.setItems(it);
                }

                // Only this branch sets the refund icon; the other labels leave whatever icon the
                // button already has.
                if (fragment.nestingLevel > 0) {
                    fragment.getButtonPay().setIconResource(R.drawable.ic_refund);
                    fragment.getButtonPay().setText("Возврат");
                } else {
                    // documentFlow must already hold a DocumentWithBody here, or reading type
                    // fails. Example: type 1 gives the pay label, while type 2 or a null type
                    // gives the confirm label.
                    Integer paymentType = ((DocumentWithBody) fragment.getDocumentViewModel().documentFlow.getValue()).type;
                    if (paymentType == null || paymentType != 1) {
                        fragment.getButtonPay().setText("Подтвердить");
                    } else {
                        fragment
                                .getButtonPay()
                                .setText("Оплатить");
                    }
                    break;
                }
                break;
            }

            default: {
                List it = (List) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PayButtonListBinding _binding = fragment.binding;
                Intrinsics.checkNotNull(_binding);
                BindingAdapter bindingAdapter = _binding.adapter;
                if (bindingAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    bindingAdapter.setItems(it);
                }
                break;
            }
        }
    }
}
