/*
 * Holds the views of the goods layout, a list, a text view and a frame, plus a GoodsAdapter
 * variable that a generated subclass binds; inflate builds it from R.layout.fragment_goods.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.ui.goods.GoodsAdapter;
import ru.quaralix.seonsoft.rkeym.R;

public abstract class ReceiptListBinding extends ViewDataBinding {
    public static final int layoutIndex = 0;
    /**
     * Holds the GoodsAdapter passed to setViewModel.
     */
    public GoodsAdapter viewModel;
    public final FrameLayout bodyEmptyHintIt;
    public final TextView emptyText;
    public final RecyclerView list;

    public ReceiptListBinding(Object component, View root
        , FrameLayout bodyEmptyHintIt
        , TextView emptyText
        , RecyclerView list
    ) {
        // The 0 means the layout has no observable fields to watch.
        super(component, root, 0);
        this.bodyEmptyHintIt = bodyEmptyHintIt;
        this.emptyText = emptyText;
        this.list = list;
    }

    public abstract void setViewModel(GoodsAdapter viewModel);

    /** The path header under the name the goods screen reads. */
    public final FrameLayout getFrame() {
        return bodyEmptyHintIt;
    }

    /**
     * Inflates into the given parent. With attachToRoot false, the parent only supplies layout
     * parameters and the caller adds the view itself.
     */
    public static ReceiptListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_goods, root, attachToRoot);
    }
}
