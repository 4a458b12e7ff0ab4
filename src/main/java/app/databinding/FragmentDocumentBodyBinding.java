/*
 * Adds no members: it passes the pay button, container and list unchanged to PayButtonListBinding,
 * so the fragment's name for the binding and the list binding are one type.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/** The binding of fragment_document_body (PayButtonListBindingImpl) as DocumentBodyFragment names it. */
public abstract class FragmentDocumentBodyBinding extends PayButtonListBinding {
    public FragmentDocumentBodyBinding(Object component, View root, ExtendedFloatingActionButton payButton,
            ConstraintLayout container, RecyclerView list) {
        super(component, root, payButton, container, list);
    }
}
