/*
 * Base binding for the goods groups layout. It exposes the layout's RecyclerView and declares
 * setAdapter for a GoodsGroupsAdapter. Passing 0 to ViewDataBinding means nothing is observed, so
 * the list changes only when the adapter is set again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.goods.GoodsGroupsAdapter;
import ru.quaralix.seonsoft.rkeym.R;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

  public static final int ZERO;
  public GoodsGroupsAdapter adapter;
  public final RecyclerView recyclerView;

  static {
    ZERO = 0;
  }

  public RecyclerBaseBinding(Object DataBindingComponent, View root, RecyclerView recyclerView) {
    super(DataBindingComponent, root, 0);
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(GoodsGroupsAdapter GoodsGroupsAdapter);

  /** The groups list under the name the groups screen reads. */
  public final RecyclerView getRvGoodsGroups() {
    return recyclerView;
  }

  /**
   * DataBindingUtil.inflate builds the binding class registered for fragment_goods_groups. The
   * result is typed as RecyclerBaseBinding, so that class must extend it or the return fails with
   * ClassCastException.
   */
  public static RecyclerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_goods_groups, root, attachToRoot);
  }
}
