/*
 * Puts a GoodsGroupsAdapter onto the single RecyclerView of the goods groups layout. setAdapter,
 * called directly or through setVariable with id 1, stores the adapter, marks bit 0x1 and requests
 * a rebind; executeBindings then passes the adapter to the view. The constructor marks 0x2, so the
 * first pass runs even before any adapter is set and installs null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.goods.GoodsGroupsAdapter;
import ru.quaralix.seonsoft.rkeym.R;

public final class RecyclerListBinding extends RecyclerBaseBinding {

  /**
   * Bits: 0x1 adapter set, 0x2 full refresh.
   */
  public long dirtyFlags = -1;

  public RecyclerListBinding(DataBindingComponent bindingComponent, View root) {
    // The layout maps to a single slot, and slot 0 is the RecyclerView.
    super(bindingComponent, root, ((RecyclerView) mapBindings(bindingComponent, root, 1, null, null)[0]));
    this.recyclerView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      this.dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final GoodsGroupsAdapter adapter = this.adapter;
    // Either bit makes the view take the current adapter.
    if ((dirtyFlags & 0x3L) != 0) {
      this.recyclerView.setAdapter(adapter);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object object) {
    boolean variableSet = true;
    if (1 == variableId) {
      setAdapter((GoodsGroupsAdapter) object);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setAdapter(GoodsGroupsAdapter Adapter) {
    this.adapter = Adapter;
    synchronized(this) {
      this.dirtyFlags |= 0x1L;
    }
    this.notifyPropertyChanged(1);
    super.requestRebind();
  }
}
