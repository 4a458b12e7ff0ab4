/*
 * Binds a list of arbitrary item objects into a RecyclerView through data binding layouts chosen
 * by item class. registerCell maps a class to a layout id. getItemViewType resolves each item to
 * that id, which RecyclerView hands back to onCreateViewHolder as the layout to inflate, and
 * onBindViewHolder then sets the item into the binding. Objects stored with setSharedObject are
 * set on each binding when its holder is created, and the weakly held lifecycle owner is applied
 * on each bind. setItems replaces the list, trying a DiffUtil pass and falling back to a full
 * refresh.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

public abstract class BindingAdapter extends RecyclerView.Adapter<BindingAdapter.BindingViewHolder> {

    /**
     * Keys are the registered classes plus concrete classes that findCellInfo cached after a
     * supertype match.
     */
    public final HashMap<Class<?>, CellInfo> cellMap;
    public List<?> items;
    public final WeakReference<LifecycleOwner> owner;
    /**
     * Maps a binding variable id to its value; it is applied only in onCreateViewHolder, so an
     * object added later reaches only holders created afterwards.
     */
    public final HashMap<Integer, Object> sharedObjects;

    /**
     * Holds the layout and binding variable for one item class; the variable id is fixed at 5 for
     * every cell.
     */
    public static final class CellInfo {
        public final int bindingId;
        public final int layoutId;

        public CellInfo(int i) {
            this.layoutId = i;
            this.bindingId = 5;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CellInfo)) {
                return false;
            }
            CellInfo cellInfo = (CellInfo) obj;
            return this.layoutId == cellInfo.layoutId && this.bindingId == cellInfo.bindingId;
        }

        @Override
        public final int hashCode() {
            // Combines the same two fields equals compares, e.g. layoutId 10 gives 10*31+5 = 315.
            return (this.layoutId * 31) + this.bindingId;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("CellInfo(layoutId=");
            builder.append(this.layoutId);
            builder.append(", bindingId=");
            builder.append(this.bindingId);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class BindingViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        /**
         * Uses the binding already attached to the view if there is one; otherwise the view's tag
         * must be a String the shared mapper knows, or construction fails with
         * IllegalArgumentException.
         */
        public BindingViewHolder(View view) {
            super(view);
            DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.SharedDataBinderMapper.INSTANCE;
            ViewDataBinding viewBinding = androidx.databinding.DataBindingUtil.getBinding(view);
            if (viewBinding == null) {
                Object tag = view.getTag();
                if (tag instanceof String) {
                    String str = (String) tag;
                    dataBinderMapperImpl = androidx.databinding.SharedDataBinderMapper.INSTANCE;
                    int layoutId = dataBinderMapperImpl.getLayoutId(str);
                    // A layout id of 0 means the mapper does not know this tag.
                    if (layoutId != 0) {
                        viewBinding = dataBinderMapperImpl.getDataBinder(null, view, layoutId);
                    } else {
                        throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
                    }
                } else {
                    throw new IllegalArgumentException("View is not a binding layout");
                }
            }
            Intrinsics.checkNotNull(viewBinding);
            this.binding = viewBinding;
        }
    }

    /**
     * Feeds the current and incoming lists to DiffUtil; the sizes come from the lists, while both
     * comparison methods throw.
     */
    public final class DiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {

        public final List<Object> newItems;
        public final List<Object> oldItems;
        public DiffCallback(List<?> list, List<?> list2) {
            Intrinsics.checkNotNullParameter(list, "oldItems");
            Intrinsics.checkNotNullParameter(list2, "newItems");
            this.oldItems = (List<Object>) list;
            this.newItems = (List<Object>) list2;
        }

        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            Object obj = oldItems.get(oldItemPosition);
            Object obj2 = newItems.get(newItemPosition);
            BindingAdapter.this.getClass();
            Intrinsics.checkNotNullParameter(obj, "oldItem");
            Intrinsics.checkNotNullParameter(obj2, "newItem");
            // NotImplementedError thrown here is caught in setItems, which then refreshes the whole list.
            throw new NotImplementedError();
        }

        @Override
        public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
            Object obj = oldItems.get(oldItemPosition);
            Object obj2 = newItems.get(newItemPosition);
            BindingAdapter.this.getClass();
            Intrinsics.checkNotNullParameter(obj, "oldItem");
            Intrinsics.checkNotNullParameter(obj2, "newItem");
            return null;
        }


        @Override
        public final boolean areContentsTheSame(int i, int i2) {
            Object obj = oldItems.get(i);
            Object obj2 = newItems.get(i2);
            BindingAdapter.this.getClass();
            Intrinsics.checkNotNullParameter(obj, "oldItem");
            Intrinsics.checkNotNullParameter(obj2, "newItem");
            throw new NotImplementedError();
        }


        @Override
        public final int getNewListSize() {
            return newItems.size();
        }

        @Override
        public final int getOldListSize() {
            return oldItems.size();
        }
    }

    public BindingAdapter(LifecycleOwner lifecycleOwner) {
        this.owner = new WeakReference<>(lifecycleOwner);
        this.cellMap = new HashMap<>();
        this.sharedObjects = new HashMap<>();
        this.items = CollectionsKt.emptyList();
    }

    /**
     * Looks up the item's exact class first. Failing that, it takes the first registered class the
     * item is an instance of, in HashMap iteration order, so with several matching supertypes the
     * winner does not follow registration order. The match is cached under the concrete class so
     * later lookups hit directly. No match throws a checked Exception naming the class, rethrown
     * undeclared through sneakyThrow.
     */
    public final CellInfo findCellInfo(Object value) {
        try {
            Object r;
            Intrinsics.checkNotNullParameter(value, "viewModel");
            CellInfo cellInfo = this.cellMap.get(value.getClass());
            if (cellInfo != null) {
                return cellInfo;
            }
            Set<Entry<Class<?>, CellInfo>> entrySet = this.cellMap.entrySet();
            Intrinsics.checkNotNullExpressionValue(entrySet, "cellMap.entries");
            Iterator iterator = entrySet.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    r = iterator.next();
                    if (((Class) ((Entry) r).getKey()).isInstance(value)) {
                        break;
                    }
                } else {
                    r = null;
                    break;
                }
            }
            Entry entry = (Entry) r;
            if (entry != null) {
                Map<Class<?>, CellInfo> map = this.cellMap;
                Class<?> cls = value.getClass();
                Object obj = entry.getValue();
                Intrinsics.checkNotNullExpressionValue(obj, "value");
                // Because of this cache, a later registerCell for a supertype does not change
                // classes already resolved through the old entry.
                map.put(cls, (CellInfo) obj);
                Object obj2 = entry.getValue();
                Intrinsics.checkNotNullExpressionValue(obj2, "value");
                return (CellInfo) obj2;
            }
            StringBuilder builder = new StringBuilder("Cell info for class ");
            builder.append(value.getClass().getName());
            builder.append(" not found.");
            throw new Exception(builder.toString());
        } catch (Throwable thrown) {
            // Any throwable, the null check's included, leaves unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final BindingViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        BindingViewHolder bindingViewHolder = new BindingViewHolder(inflate);
        // Shared objects are set before any item is bound, so layouts can use them on the first
        // bind.
        for (Entry<Integer, Object> entry : this.sharedObjects.entrySet()) {
            bindingViewHolder.binding.setVariable(((Number) entry.getKey()).intValue(), entry.getValue());
        }
        return bindingViewHolder;
    }


    /**
     * Sets the item under the cell's variable id, skipped when that id is 0. It attaches the
     * owner, which is null once collected. It then runs pending bindings at once so the view shows
     * the new item before RecyclerView lays it out.
     */
    public void bindItem(ViewDataBinding viewDataBinding, CellInfo cellInfo, int i) {
        Intrinsics.checkNotNullParameter(viewDataBinding, "binding");
        Object item = getItem(i);
        int bindingId = cellInfo.bindingId;
        if (bindingId != 0) {
            viewDataBinding.setVariable(bindingId, item);
        }
        viewDataBinding.setLifecycleOwner(this.owner.get());
        viewDataBinding.executePendingBindings();
    }

    public void bindHolder(BindingViewHolder viewHolder, int position) {
        // Resolves the cell again from the item rather than from the holder's view type.
        CellInfo findCellInfo = findCellInfo(getItem(position));
        ViewDataBinding viewDataBinding = viewHolder.binding;
        bindItem(viewDataBinding, findCellInfo, position);
    }




    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The layout id doubles as the view type, so two classes registered with the same layout
        // share recycled holders.
        return findCellInfo(getItem(i)).layoutId;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder viewHolder, int i) {
        bindHolder(viewHolder, i);
    }

    /**
     * Replaces any cell already registered for the same class.
     */
    public final void registerCell(Class<?> viewModelClass, int i) {
        this.cellMap.put(viewModelClass, new CellInfo(i));
    }

    public final void setSharedObject(Object sharedObject, int i) {
        Intrinsics.checkNotNullParameter(sharedObject, "sharedObject");
        this.sharedObjects.put(Integer.valueOf(i), sharedObject);
    }

    public final Object getItem(int position) {
        List<?> list = this.items;
        // Throws IndexOutOfBoundsException for a position outside the current list.
        return list.get(position);
    }

    // Falls back to a full refresh when the diff callbacks are not implemented.
    public final void setItems(List<?> list) {
        Intrinsics.checkNotNullParameter(list, "value");
        try {
            // DiffUtil compares items only when both lists are non-empty, so going from or to an
            // empty list completes the diff and dispatches plain inserts or removals; any other
            // change reaches the catch. Moves are not detected.
            androidx.recyclerview.widget.DiffUtil.DiffResult diffResult = androidx.recyclerview.widget.DiffUtil.calculateDiff(new DiffCallback(this.items, list), false);
            // The new list is installed before dispatching so that the notifications see the new
            // item count.
            this.items = list;
            diffResult.dispatchUpdatesTo(this);
        } catch (NotImplementedError e) {
            this.items = list;
            notifyDataSetChanged();
        }
    }

    /** setItems under the name the goods screens use. */
    public final void submitList(List<?> list) {
        setItems(list);
    }
}

