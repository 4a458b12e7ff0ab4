/*
 * A generated binding that gives a DocumentBodyAdapter to the list in its layout. setAdapter sets
 * bit 0x1 and invalidateAll sets bit 0x2. executeBindings hands the stored adapter to the list
 * whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.document2.DocumentBodyAdapter;
import ru.quaralix.seonsoft.rkeym.R;

public final class PayButtonListBindingImpl extends FragmentDocumentBodyBinding {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Bit 0x1 marks a new adapter and 0x2 a full rebind. The constructor replaces the initial -1
     * with 0x2, so the first pass sets the adapter even when none was given.
     */
    public long dirtyFlags = -1L;

    static {
        // The button with this id fills slot 2, which the constructor casts to
        // ExtendedFloatingActionButton.
        sViewIds.put(R.id.buttonPay, 2);
    }

    public PayButtonListBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, sViewIds));
    }

    private PayButtonListBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root
            , (ExtendedFloatingActionButton) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        // Slot 0 (the container) and slot 1 (the list) lose the tags that mapBindings used to find
        // them.
        container.setTag(null);
        list.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsOrigin;
        // The bits are copied and cleared under the lock, so a setAdapter call during this pass
        // triggers another pass.
        synchronized (this) {
            dirtyFlagsOrigin = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DocumentBodyAdapter adapter = this.adapter;

        // 0x3 covers both bits, and a null adapter is passed on as it is.
        if ((dirtyFlagsOrigin & 0x3L) != 0L) {
            this.list.setAdapter(adapter);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the adapter, matching notifyPropertyChanged(1) in setAdapter.
        if (1 == variableId) {
            setAdapter((DocumentBodyAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setAdapter(DocumentBodyAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
