/*
 * Declares the views of a goods group cell (a framed icon with a title, subtitle and count, plus a
 * nested RecyclerView), together with a GoodsGroupsAdapter and a GoodGroupItem for a subclass to
 * bind. Passing 0 to ViewDataBinding means nothing is observed, so views change only when a
 * variable is set again.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dao.GoodGroupItem;
import app.ui.goods.GoodsGroupsAdapter;

public abstract class FolderGridBaseBinding extends ViewDataBinding {

  public GoodsGroupsAdapter adapter;
  public GoodGroupItem viewModel;
  public final FrameLayout container;
  public final ImageView iconView;
  public final TextView titleView;
  public final TextView subtitleView;
  public final TextView countView;
  public final RecyclerView recyclerView;

  public FolderGridBaseBinding(Object DataBindingComponent, View root, FrameLayout container, ImageView iconView, TextView titleView, TextView subtitleView, TextView countView, RecyclerView recyclerView) {
    super(DataBindingComponent, root, 0);
    this.container = container;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.countView = countView;
    this.recyclerView = recyclerView;
  }
}
