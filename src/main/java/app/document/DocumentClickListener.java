/*
 * Handles clicks for two fragments, chosen by kind. Kind 0 on a DocumentFragment opens a date
 * picker seeded from the fragment's calendar, but only while its tabs are shown. Any other kind
 * works on a DocumentBodyFragment at nesting level 0 or below. For documents of type 1 it primes
 * the view model's pay text, starts two background loads and opens a PayFragment; for every other
 * type it calls updateDocument.
 */
package app.document;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import java.util.Calendar;

import app.ui.DialogClickListener;
import app.ui.FormatUtils;
import ru.quaralix.seonsoft.rkeym.room.DocumentWithBody;
import ru.quaralix.seonsoft.rkeym.ui.document.DocumentFragment;
import ru.quaralix.seonsoft.rkeym.ui.document.PayFragment;
import ru.quaralix.seonsoft.rkeym.ui.document.document_body.DocumentBodyFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DocumentClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick and fixes the type the fragment is cast to: 0 expects a
     * DocumentFragment and anything else a DocumentBodyFragment, otherwise the click throws a
     * ClassCastException.
     */
    public final int kind;

    public final androidx.fragment.app.Fragment fragment;

    public DocumentClickListener(androidx.fragment.app.Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Integer num;
        switch (this.kind) {
            case 0:
                DocumentFragment this$0 = (DocumentFragment) this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (this$0.showTabs) {
                    Intrinsics.checkNotNull(view);
                    // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the month
                    // passes through unchanged. No date-set listener is given; the custom positive
                    // button handles the choice.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(view.getContext(), 0, null, this$0.calendar.get(Calendar.YEAR), this$0.calendar.get(Calendar.MONTH), this$0.calendar.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.setCancelable(true);
                    datePickerDialog.setCanceledOnTouchOutside(true);
                    datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Готово", new DialogClickListener(this$0, 1));
                    datePickerDialog.show();
                    return;
                }
                return;
            default:
                DocumentBodyFragment this$02 = (DocumentBodyFragment) this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Clicks from nested body fragments, level 1 or more, do nothing.
                if (this$02.nestingLevel < 1) {
                    DocumentViewModel documentViewModel = this$02.getDocumentViewModel();
                    // The flow's value is dereferenced without a null check, so a document must
                    // already be loaded when this is clicked.
                    DocumentWithBody documentWithBody = (DocumentWithBody) documentViewModel.documentFlow.getValue();
                    num = documentWithBody.type;
                    // A null type falls through to updateDocument, like any type other than 1.
                    if (num != null && num.intValue() == 1) {
                        DocumentViewModel viewModel = this$02.getDocumentViewModel();
                        PayFragment payFragment = new PayFragment(viewModel);
                        DocumentViewModel documentViewModel2 = this$02.getDocumentViewModel();
                        MutableStateFlow payText = documentViewModel2.payText;
                        DocumentWithBody value = (DocumentWithBody) documentViewModel2.documentFlow.getValue();
                        Float total = value != null ? value.sum : null;
                        // A missing sum throws here before the dialog is shown. A present sum,
                        // e.g. 150.5, is formatted by FormatUtils into the pay text.
                        Intrinsics.checkNotNull(total);
                        payText.setValue(FormatUtils.formatDecimal(total));
                        // Both loads run on the IO dispatcher in the view model's scope, so they
                        // outlive this click and are cancelled with the view model.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(documentViewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PayLoadCoroutine(documentViewModel2, null));
                        BuildersKt.launch(ViewModelKt.getViewModelScope(documentViewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new GoodsLoadViewModelCoroutine(documentViewModel2, null));
                        // The body fragment receives the pay dialog's callbacks, and showing
                        // through its child fragment manager ties the dialog to that fragment.
                        payFragment.listener = this$02;
                        payFragment.show(this$02.getChildFragmentManager(), null);
                        return;
                    }
                    this$02.getDocumentViewModel().updateDocument(1, 0, 1, null, null);
                    return;
                }
                return;
        }
    }
}
