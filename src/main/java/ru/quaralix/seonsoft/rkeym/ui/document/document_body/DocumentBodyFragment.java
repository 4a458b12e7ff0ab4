/*
 * Lists a document's lines and lets the user edit and pay it. The view model and document type
 * come from the DocumentFragment three parent levels up, and navigation uses the NavController of
 * the fragment two levels up. The items LiveData is observed with DocumentBodyObserver when the
 * view is built and again on each resume. Tapping a row opens DocumentBodyItemDialog, and
 * confirming a value upserts it and adds an ExecutorCallback observer. The binding is cleared in
 * onDestroyView, so onResume and onValueConfirmed need a live view.
 */
package ru.quaralix.seonsoft.rkeym.ui.document.document_body;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ExecutorCallback;
import app.databinding.FragmentDocumentBodyBinding;
import app.document.DocumentClickListener;
import app.document.DocumentViewModel;
import app.document2.DocumentBodyAdapter;
import app.document2.DocumentBodyItemDialog;
import app.document2.DocumentBodyObserver;
import app.ui.FormatUtils;

import androidx.navigation.NavController;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import ru.quaralix.seonsoft.rkeym.R;
import ru.quaralix.seonsoft.rkeym.room.DocumentBodyItem;
import ru.quaralix.seonsoft.rkeym.room.DocumentWithBody;
import ru.quaralix.seonsoft.rkeym.ui.document.DocumentFragment;
import ru.quaralix.seonsoft.rkeym.ui.document.PayFragment;

/**
 * Fragment that show receipt table brief
 */
public final class DocumentBodyFragment extends Fragment implements
        DocumentBodyAdapter.OnRowClickListener,
        PayFragment.PaymentCallback, DocumentBodyItemDialog.OnValueConfirmedListener {

    /**
     * Base offset for the mode arguments and the editing threshold: INITIAL_VALUE + 1 gives 1.
     */
    public static final int INITIAL_VALUE = 0;

    public ExtendedFloatingActionButton buttonPay;
    public NavController navController;
    /**
     * Copied from the parent's documentType; rows can be edited only while this is below 1.
     */
    public int nestingLevel;
    public FragmentDocumentBodyBinding binding;
    public DocumentViewModel documentViewModel;
    /** The lines observed since the last resume and since the last confirmed value. */
    private LiveData resumedItems, confirmedItems;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        PreferenceManager.getDefaultSharedPreferences(requireContext().getApplicationContext());
        // requireParentFragment throws IllegalStateException if a level is missing, so this
        // fragment must sit at least two fragments deep.
        navController = NavHostFragment.findNavController(requireParentFragment().requireParentFragment());
        setHasOptionsMenu(true);
        final Fragment parentFragment = requireParentFragment().requireParentFragment().requireParentFragment();
        // The cast needs the third-level parent to be a DocumentFragment; any other type throws
        // ClassCastException.
        DocumentFragment documentRegister = (DocumentFragment) parentFragment;
        nestingLevel = documentRegister.documentType;
        documentViewModel = documentRegister.getViewModel();
        // Inflated with a null container and attachToRoot false, so the root is returned
        // unattached for the fragment manager to place.
        binding = (FragmentDocumentBodyBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_document_body, null, false);
        // Lifecycle owner of the third-level parent fragment, if there is one
        LifecycleOwner owner = null;
        Fragment parent = getParentFragment();
        if (parent != null && parent.getParentFragment() != null && parent.getParentFragment().getParentFragment() != null) {
            // Observers are tied to the DocumentFragment's view lifecycle, not to this fragment's
            // own view lifecycle.
            owner = parent.getParentFragment().getParentFragment().getViewLifecycleOwner();
        }
        binding.setLifecycleOwner(owner);
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        binding.setAdapter(new DocumentBodyAdapter(this));
        RecyclerView receiptItemsView = binding.list;
        receiptItemsView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        buttonPay = binding.payButton;
        // The first items observer, created with mode 0.
        getDocumentViewModel().getItems().observe(binding.getLifecycleOwner(),
                new DocumentBodyObserver(this, INITIAL_VALUE));
        // The pay button's click handler is created with mode 1.
        getButtonPay().setOnClickListener(new DocumentClickListener(this, INITIAL_VALUE + 1));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        final DocumentViewModel documentViewModel = getDocumentViewModel();
        final LiveData itemsLiveData = documentViewModel.getItems();
        final FragmentDocumentBodyBinding binding = this.binding;
        // Java asserts run only when enabled; otherwise a null binding fails on the next line with
        // a NullPointerException.
        assert binding != null;
        final LifecycleOwner owner = binding.getLifecycleOwner();
        assert owner != null;
        // Each resume replaces the observer that the previous one added.
        if (resumedItems != null) resumedItems.removeObservers(owner);
        resumedItems = itemsLiveData;
        itemsLiveData.observe(owner, new DocumentBodyObserver(this, INITIAL_VALUE + 1));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onRowClick(DocumentBodyItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Example: nestingLevel 0 gives 0 < 1, true; nestingLevel 1 gives false.
        boolean allowToUpdate = nestingLevel < INITIAL_VALUE + 1;
        // The non-short-circuit & still reads documentFlow when the level check already failed.
        // The current value must be a non-null DocumentWithBody.
        allowToUpdate = allowToUpdate & ((DocumentWithBody) getDocumentViewModel().documentFlow
                .getValue()).editable;
        if (allowToUpdate) {
            Float quantity = item.quant;
            assert quantity != null;
            Integer weightMultiplicity = item.weight;
            assert weightMultiplicity != null;
            // The quantity text is formatted from quant and weight before the dialog opens, so the
            // dialog shows the stored value.
            item.quantText = FormatUtils.formatFloat(quantity, weightMultiplicity);
            DocumentBodyItemDialog dialog = new DocumentBodyItemDialog(item);
            // Registering this fragment routes the confirmed item back to onValueConfirmed.
            dialog.listener = this;
            dialog.show(getChildFragmentManager(), "edit_receiptItem");
        }
    }

    @Override
    public void onValueConfirmed(DocumentBodyItem item) {
        final DocumentViewModel documentViewModel = getDocumentViewModel();
        // After the upsert, an ExecutorCallback observer replaces the one the previous confirmed
        // value registered.
        documentViewModel.upsertItem(item);
        final LiveData itemsLiveData = documentViewModel.getItems();
        final FragmentDocumentBodyBinding binding = this.binding;
        assert binding != null;
        final LifecycleOwner owner = binding.getLifecycleOwner();
        assert owner != null;
        // Same replacement pattern as onResume, tracked in its own field so confirmations and
        // resumes each keep their last registration.
        if (confirmedItems != null) confirmedItems.removeObservers(owner);
        confirmedItems = itemsLiveData;
        itemsLiveData.observe(owner, new ExecutorCallback(this, 4));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean result = false;
        // Only this item id is consumed; any other id returns false and is left to default
        // handling.
        if (item.getItemId() == 16908332) {
            ComponentActivity parentActivity = getActivity();
            if (parentActivity != null) parentActivity.onBackPressed();
            result = true;
        }
        return result;
    }

    @Override
    public void onPaymentDone() {
        // Called when payment completes; leaves this screen by popping the navigation back stack.
        if (navController != null) navController.popBackStack();
        else
            Intrinsics.throwUninitializedPropertyAccessException("navController");
    }

    public ExtendedFloatingActionButton getButtonPay() {
        final ExtendedFloatingActionButton buttonPay = this.buttonPay;
        // Throws Kotlin's uninitialized-property exception instead of returning null when called
        // before onCreateView.
        if (buttonPay == null)
            Intrinsics.throwUninitializedPropertyAccessException("buttonPay");
        return buttonPay;
    }

    public DocumentViewModel getDocumentViewModel() {
        final DocumentViewModel documentViewModel = this.documentViewModel;
        if (documentViewModel == null)
            Intrinsics.throwUninitializedPropertyAccessException("documentViewModel");
        return documentViewModel;
    }
}
