/*
 * Binds a GoodsAdapter into the list of a folder item layout: setViewModel stores it and
 * executeBindings hands it to the list. Setting it marks bit 0x1 and requests a rebind. The first
 * pass runs on bit 0x2, set by the constructor and by invalidateAll. Nothing is observed, so the
 * list adapter changes only when setViewModel is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.goods.GoodsAdapter;
import ru.quaralix.seonsoft.rkeym.R;

public final class FolderItemBinding extends ReceiptListBinding {

  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    viewIds.put(R.id.frameLayout5, 2);
    viewIds.put(R.id.fldrImg2, 3);
    viewIds.put(R.id.itemTitle2, 4);
    viewIds.put(R.id.constraintLayout, 5);
    viewIds.put(R.id.textView3, 6);
    viewIds.put(R.id.view8, 7);
    viewIds.put(R.id.textView4, 8);
    viewIds.put(R.id.view9, 9);
    viewIds.put(R.id.linearLayout6, 10);
    viewIds.put(R.id.textView5, 11);
    viewIds.put(R.id.view10, 12);
    viewIds.put(R.id.textView6, 13);
  }

  public FolderItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills 14 slots: slot 0 is the ConstraintLayout root, slot 1 the list, and
    // viewIds places the twelve listed ids in slots 2 to 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, FolderItemBinding.viewIds));
  }

  private FolderItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    // Of those slots, only 2, 4 and 1 are passed to the superclass constructor.
    super(bindingComponent, root, ((FrameLayout) views[2]) /*frameLayout5*/, ((TextView) views[4]) /*itemTitle2*/, ((RecyclerView) views[1]));
    ((ConstraintLayout) views[0]).setTag(null);
    this.list.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Bit 0x2 marks a full refresh, so the first pass sets the list adapter even if no view
      // model was set, which installs null.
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
    final GoodsAdapter viewModel = this.viewModel;
    // 0x3 covers a new adapter and a full refresh; a null adapter is passed to setAdapter as it
    // is.
    if ((dirtyFlags & 0x3L) != 0) {
      this.list.setAdapter(viewModel);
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
    // Id 1 is the only accepted variable; any other id returns false.
    if (1 == variableId) {
      setViewModel((GoodsAdapter) object);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(GoodsAdapter ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      this.dirtyFlags |= 0x1L;
    }
    this.notifyPropertyChanged(1);
    super.requestRebind();
  }
}
