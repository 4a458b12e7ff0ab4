/*
 * Holds the views of a layout with a list, a container and an extended pay button, plus the
 * adapter that a generated subclass binds to the list.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.document2.DocumentBodyAdapter;

public abstract class PayButtonListBinding extends ViewDataBinding {
    public static final int layoutIndex = 0;
    public DocumentBodyAdapter adapter;
    public final ExtendedFloatingActionButton payButton;
    public final ConstraintLayout container;
    public final RecyclerView list;

    public PayButtonListBinding(Object component, View root
        , ExtendedFloatingActionButton payButton
        , ConstraintLayout container
        , RecyclerView list
    ) {
        // The 0 means the layout has no observable fields to watch.
        super(component, root, 0);
        this.payButton = payButton;
        this.container = container;
        this.list = list;
    }

    public abstract void setAdapter(DocumentBodyAdapter adapter);
}
