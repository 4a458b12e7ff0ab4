/*
 * Shows the activation-code dialog. It inflates fragment_lic, checks that its edit field and two
 * text views are present, and wraps the root and the edit field in a MaskedFieldViews kept in
 * binding. The OK and Cancel buttons are handled by DialogClickListener and ClickListener, and
 * each is given this fragment. binding is set in onCreateDialog and cleared in onDestroyView, so
 * it holds views only between those two calls.
 */
package ru.quaralix.seonsoft.rkeym;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import androidx.viewbinding.ViewBindings;

import app.ui.ClickListener;
import app.ui.DialogClickListener;

import app.databinding.MaskedFieldViews;

import kotlin.jvm.internal.Intrinsics;

import ru.quaralix.seonsoft.rkeym.maskedEditText.MaskedEditText;

public final class LicFragment extends DialogFragment {
    public static final int STABLE = 0;
    public MaskedFieldViews binding;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_lic, null, false);
        // ID of the first required child view found missing, used in the error message
        int missingId = android.R.id.edit;
        // The checks run in a fixed order, and each one moves missingId to the next ID before
        // testing it, so the first absent view is the one reported. textView and textView2 are
        // only tested for presence and are not kept.
        MaskedEditText edit = ViewBindings.findChildViewById(root, android.R.id.edit);
        if (edit != null) {
            missingId = R.id.textView;
            if (ViewBindings.findChildViewById(root, R.id.textView) != null) {
                missingId = R.id.textView2;
                if (ViewBindings.findChildViewById(root, R.id.textView2) != null) {
                    MaskedFieldViews bindings = new MaskedFieldViews((FrameLayout) root, edit);
                    this.binding = bindings;
                    AlertDialog.Builder view = new AlertDialog.Builder(requireContext());
                    Intrinsics.checkNotNull(bindings);
                    view.setView(bindings.container)
                            .setTitle("Код активации")
                            .setPositiveButton("ОК", new DialogClickListener(this, 0))
                            .setNegativeButton("Отмена", new ClickListener(this, 0));
                    return view.create();
                }
            }
        }
        // Reached only when a check fails; getResourceName turns missingId into a readable name
        // for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the views so the fragment no longer holds them after its view is destroyed.
        this.binding = null;
    }
}
