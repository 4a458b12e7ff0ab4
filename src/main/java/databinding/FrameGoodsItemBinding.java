/*
 * Binds one goods row to a GoodWithRest and a row click handler, both set through setVariable.
 * executeBindings fills the name, price, rest and quantity, and a tap on the row passes the
 * current good to the handler. Each setter marks a dirty bit and requests a rebind, which rewrites
 * all four views.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dao.GoodWithRest;
import app.ui.FormatUtils;
import app.ui.goods.GoodsAdapter;
import ru.quaralix.seonsoft.rkeym.R;

/**
 * A row of the goods list (frame_goods_item): the good's name, price, rest and the quantity
 * already in the document; a tap hands the good to the row handler. Variables: 2 the handler,
 * 5 the good.
 */
public final class FrameGoodsItemBinding extends ViewDataBinding {
    public GoodWithRest item;
    public GoodsAdapter.RowClickHandler handler;
    public final TextView nameView;
    public final TextView priceView;
    public final TextView restView;
    public final TextView quantityView;
    /**
     * Bit 0x1 is the handler, 0x2 the good and 0x4 a full rebind. The starting -1 marks everything
     * pending.
     */
    public long dirtyFlags = -1;

    public FrameGoodsItemBinding(DataBindingComponent component, View root) {
        // Five slots, the root layout and the four text views, found by their binding tags.
        this(component, root, mapBindings(component, root, 5, null, null));
    }

    private FrameGoodsItemBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        ((View) views[0]).setTag(null);
        nameView = (TextView) views[1];
        priceView = (TextView) views[2];
        restView = (TextView) views[3];
        quantityView = (TextView) views[4];
        nameView.setTag(null);
        priceView.setTag(null);
        restView.setTag(null);
        quantityView.setTag(null);
        // Read at tap time, so the handler gets whatever good is bound at that moment. With no
        // handler or no good, the tap does nothing.
        root.setOnClickListener(view -> {
            if (handler != null && item != null) {
                handler.onRowClick(item);
            }
        });
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        GoodWithRest good = item;
        nameView.setText(good != null ? good.name : null);
        priceView.setText(good != null && good.price != null ? FormatUtils.formatDecimal(good.price) : null);
        // A null weight counts as not weighed, since only Boolean.TRUE passes.
        // FormatUtils.formatFloatAlt formats both rest and quantity with that flag, and a null
        // value leaves its field empty.
        restView.setText(good != null && good.rest != null ? FormatUtils.formatFloatAlt(good.rest, Boolean.TRUE.equals(good.weight)) : null);
        quantityView.setText(good != null && good.quant != null ? FormatUtils.formatFloatAlt(good.quant, Boolean.TRUE.equals(good.weight)) : null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        // Id 2 is the handler and 5 is the good; any other id is refused with false.
        if (variableId == 2) {
            handler = (GoodsAdapter.RowClickHandler) variable;
        } else if (variableId == 5) {
            item = (GoodWithRest) variable;
        } else {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= variableId == 2 ? 0x1L : 0x2L;
        }
        requestRebind();
        return true;
    }
}
