package ru.quaralix.seonsoft.rkeym.ui.document;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.databinding.AmountFieldBinding;
import app.document.DocumentViewModel;
import app.document.FocusSoftInputListener;
import app.document.PayEditorActionListener;
import app.ui.DecimalInputFilter;

import kotlin.jvm.internal.Intrinsics;

import ru.quaralix.seonsoft.rkeym.R;

/**
 * Fragment that shows dialog of document payment
 */
public final class PayFragment extends DialogFragment {

    /**
     * Added to 2 to give the argument for DecimalInputFilter.
     */
    public static final int INITIAL_VALUE = 0;

    public AmountFieldBinding binding;
    public PaymentCallback listener;
    public final DocumentViewModel viewModel;

    /**
     * Constructor
     * @param viewModel view model of the document being paid
     */
    public PayFragment(DocumentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Initial method of fragment building
     * @param inflater class that builds layout
     * @param savedInstanceState snapshot of previous session
     * @return fragment view object
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Throws NullPointerException if inflater is null.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = (AmountFieldBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_pay, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        // Installation InputFilter object for check user input
        binding.inputView.setFilters(new InputFilter[] {
                new DecimalInputFilter(INITIAL_VALUE + 2)
        });
        final TextView amountField = binding.inputView;
        amountField.setOnEditorActionListener(new PayEditorActionListener(this));
        amountField.setOnFocusChangeListener(new FocusSoftInputListener(this));

        // The title is set only when the dialog is non-null. Otherwise the view is returned without one.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setTitle("Оплата документа");
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onResume() {
        // binding must still be set here, because the field is dereferenced right after super.onResume().
        super.onResume();
        binding.inputView.requestFocus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on binding is null. Any later use of it throws until onCreateView runs again.
        binding = null;
    }

    /**
     * DocumentBodyFragment implements this and calls navController.p() on completion.
     */
    public interface PaymentCallback {
        void onPaymentDone();
    }
}
