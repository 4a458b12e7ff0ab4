/*
 * A generated binding whose only job is to hand the adapter to the RecyclerView. setAdapter stores
 * the adapter and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings applies the stored
 * adapter whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import documents.DocumentsAdapter;
import ru.quaralix.seonsoft.rkeym.R;

public final class DocumentsFabBindingImpl extends DocumentsFabBinding {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Bit 0x1 marks a new adapter and 0x2 a full rebind; the constructor replaces the initial -1
     * with 0x2.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot 2 is cast to ExtendedFloatingActionButton in the constructor, so this mapping must stay in
        // step with that cast.
        sViewIds.put(R.id.fabDocuments, 2);
    }

    public DocumentsFabBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, sViewIds));
    }

    private DocumentsFabBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root
            , (ExtendedFloatingActionButton) bindings[2]
            , (RecyclerView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 1 is the list and slot 0 the root layout, whose tag is cleared just above; once the
        // views are held in fields, the tags mapBindings used to find them are no longer needed.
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
        // The bits are taken and cleared under the lock, so an adapter set during the pass
        // schedules another pass.
        synchronized (this) {
            dirtyFlagsOrigin = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DocumentsAdapter adapter = this.adapter;

        // Either bit rebinds the list from the field's current value, so a null adapter detaches
        // the list's current one.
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
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the adapter, the same id that setAdapter announces through
        // notifyPropertyChanged.
        if (1 == variableId) {
            setAdapter((DocumentsAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setAdapter(DocumentsAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
