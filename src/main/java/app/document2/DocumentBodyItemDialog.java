/*
 * Shows a bottom sheet where the user types a quantity for one DocumentBodyItem. onCreateView
 * inflates the data-bound layout, binds the item, filters the input and attaches
 * FocusDialogListener and EditorActionListener, which later read this dialog's binding and
 * listener fields. The binding exists only between onCreateView and onDestroyView, and onResume
 * focuses the input so the focus listener can raise the keyboard. setOnValueConfirmedListener must
 * be called before the user confirms from the keyboard, because EditorActionListener throws when
 * listener is null.
 */
package app.document2;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import databinding.DialogDocumentItemBinding;
import app.ui.DecimalInputFilter;

import kotlin.jvm.internal.Intrinsics;

import ru.quaralix.seonsoft.rkeym.R;
import ru.quaralix.seonsoft.rkeym.room.DocumentBodyItem;

public final class DocumentBodyItemDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public DocumentBodyItem documentItem;
    /**
     * Read by EditorActionListener on the done key. If it is still null there, an
     * uninitialized-property exception is thrown and the dialog stays open.
     */
    public OnValueConfirmedListener listener;
    /**
     * Set in onCreateView and cleared in onDestroyView, so every non-null check on it fails
     * outside that window.
     */
    public DialogDocumentItemBinding binding;

    public DocumentBodyItemDialog(DocumentBodyItem documentBodyItem) {
        super();
        Intrinsics.checkNotNullParameter(documentBodyItem, "documentBodyItem");
        this.documentItem = documentBodyItem;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setTitle("Ввод количества");
        }

        // Without this flag, onCreateOptionsMenu is not called and the done menu action never
        // appears.
        this.setHasOptionsMenu(true);
        // Inflated with no parent and attachToParent false, because the fragment attaches the
        // returned root itself.
        this.binding = (DialogDocumentItemBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_document_item, null, false);
        DialogDocumentItemBinding itemBinding = this.binding;
        Intrinsics.checkNotNull(itemBinding);
        itemBinding.setItem(this.documentItem);
        DialogDocumentItemBinding _binding = this.binding;
        Intrinsics.checkNotNull(_binding);
        _binding.valueInput.setFilters(new InputFilter[]{new DecimalInputFilter(3)});
        // Tying bound data to the view lifecycle stops updates once the view is destroyed, even
        // while the fragment lives on.
        itemBinding.setLifecycleOwner(this.getViewLifecycleOwner());
        itemBinding = this.binding;
        Intrinsics.checkNotNull(itemBinding);
        itemBinding.valueInput.setOnFocusChangeListener(new FocusDialogListener(this));
        itemBinding = this.binding;
        Intrinsics.checkNotNull(itemBinding);
        itemBinding.valueInput.setOnEditorActionListener(new EditorActionListener(this));
        _binding = this.binding;
        Intrinsics.checkNotNull(_binding);
        View root = _binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        DialogDocumentItemBinding _binding = this.binding;
        Intrinsics.checkNotNull(_binding);
        // Focusing here fires FocusDialogListener, which forces the soft keyboard open. Because
        // binding must be non-null, this relies on onCreateView having run.
        _binding.valueInput.requestFocus();
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.main, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The done menu action only dismisses. Unlike the keyboard done action, it neither parses
        // the text nor calls the listener.
        if (item.getItemId() == R.id.action_done) {
            this.dismiss();
            return true;
        } else {
            return false;
        }
    }

    public final void setOnValueConfirmedListener(OnValueConfirmedListener listener) {
        this.listener = listener;
    }

    public interface OnValueConfirmedListener {
        void onValueConfirmed(DocumentBodyItem item);
    }
}
