/*
 * Sets up a BindingAdapter that binds GoodWithRest items to the frame_goods_item layout and hands
 * the caller's RowClickHandler to it as a shared object under key 2.
 */
package app.ui.goods;

import app.ui.BindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.dao.GoodWithRest;

import ru.quaralix.seonsoft.rkeym.R;

public final class GoodsAdapter extends BindingAdapter {
    public final GoodsAdapter.RowClickHandler rowClickHandler;

    /**
     * @param rowClickHandler row click handler
     */
    public GoodsAdapter(RowClickHandler rowClickHandler) {
        super(null);
        // A null handler fails this not-null check before any cell type is registered.
        Intrinsics.checkNotNullParameter(rowClickHandler, "rowClickHandler");
        this.rowClickHandler = rowClickHandler;
        registerCell(GoodWithRest.class, R.layout.frame_goods_item);
        setSharedObject(rowClickHandler, 2);
    }

    public interface RowClickHandler {
        void onRowClick(GoodWithRest goodItemWithRest);
    }
}
