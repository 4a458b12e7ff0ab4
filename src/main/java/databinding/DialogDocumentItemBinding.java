/*
 * Data binding for the quantity dialog of a document line. setItem or setVariable stores the line
 * and marks the binding dirty, and requestRebind schedules executeBindings, which writes the name,
 * price and quantity text into the three views.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.FormatUtils;
import ru.quaralix.seonsoft.rkeym.R;
import ru.quaralix.seonsoft.rkeym.room.DocumentBodyItem;

/**
 * The quantity dialog of a document line (dialog_document_item): the line's name and price and
 * the quantity input, filled with the line's quantity text. Variable 5 is the line.
 */
public final class DialogDocumentItemBinding extends ViewDataBinding {
    public DocumentBodyItem item;
    public final TextView nameView;
    public final TextView priceView;
    public final EditText valueInput;
    /**
     * Bit 0x1 means the item changed and 0x2 means a full rebind. Starting at -1 sets every bit,
     * so hasPendingBindings is true at first.
     */
    public long dirtyFlags = -1;

    public DialogDocumentItemBinding(DataBindingComponent component, View root) {
        // Four view slots, the root layout and the three bound views, found by their binding tags,
        // with no includes and no id-only views.
        this(component, root, mapBindings(component, root, 4, null, null));
    }

    private DialogDocumentItemBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        ((View) views[0]).setTag(null);
        nameView = (TextView) views[1];
        priceView = (TextView) views[2];
        valueInput = (EditText) views[3];
        nameView.setTag(null);
        priceView.setTag(null);
        valueInput.setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setItem(DocumentBodyItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before reading, and every view is rewritten whichever bit was
            // set.
            dirtyFlags = 0;
        }
        DocumentBodyItem line = item;
        nameView.setText(line != null ? line.name : null);
        // A missing line or price leaves the field empty; otherwise FormatUtils.formatDecimal
        // formats the price.
        priceView.setText(line != null && line.price != null ? FormatUtils.formatDecimal(line.price) : null);
        valueInput.setText(line != null ? line.quantText : null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        if (variableId == 5) {
            setItem((DocumentBodyItem) variable);
            return true;
        }
        return false;
    }
}
