/*
 * Binds one goods group row to a GoodGroupItem and the list's GoodsGroupsAdapter, both set through
 * setVariable. executeBindings writes the name, the subgroup text and the goods count, and shows
 * the nested list while the group's selected flag is set. The icon's listener flips that flag and
 * makes the adapter redraw, which runs the binding again. The rest of the row navigates to the
 * goods screen with the group's guid and path.
 */
package databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.dao.GoodGroupItem;
import app.databinding.FolderGridBaseBinding;
import app.ui.goods.GoodsGroupsAdapter;
import ru.quaralix.seonsoft.rkeym.R;

/**
 * A row of the goods groups list (frame_goods_groups_item): the group's name, its counts and the
 * nested list of its subgroups. The icon opens or closes the subgroups in place; the rest of the
 * row opens the group's goods. Variables: 1 the adapter, 5 the group.
 */
public final class FrameGoodsGroupsItemBinding extends FolderGridBaseBinding {
    /**
     * Tag passed to adapter.buildGroupPath when the group path is built.
     */
    public static final String TITLE_TAG = "groupName";
    /**
     * Maps view ids to slots in the array that mapBindings returns. Slot 0 is the container, so
     * there are seven slots in all.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.groupIcon, 1);
        viewIds.put(R.id.groupTitle, 2);
        viewIds.put(R.id.groupSubtitle, 3);
        viewIds.put(R.id.groupCount, 4);
        viewIds.put(R.id.groupChildren, 5);
        viewIds.put(R.id.moreLayout, 6);
    }

    public FrameGoodsGroupsItemBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 7, null, viewIds));
    }

    private FrameGoodsGroupsItemBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, (FrameLayout) views[0], (ImageView) views[1], (TextView) views[2],
                (TextView) views[3], (TextView) views[4], (RecyclerView) views[5]);
        container.setTag(null);
        View moreLayout = (View) views[6];
        // Both listeners read viewModel and adapter at click time, so a row recycled to another
        // group acts on the new one. If either is unset, a click does nothing.
        iconView.setOnClickListener(view -> {
            GoodGroupItem group = viewModel;
            if (group != null && adapter != null) {
                group.selected = !group.selected;
                // The flag lives on the item, so the open state follows the group rather than the
                // row view. A redraw is needed because this binding does not observe the flag
                // (onFieldChange returns false).
                adapter.notifyDataSetChanged();
            }
        });
        moreLayout.setOnClickListener(view -> {
            GoodGroupItem group = viewModel;
            if (group == null || adapter == null) {
                return;
            }
            Bundle args = new Bundle();
            args.putString("parent_guid", group.guid);
            args.putInt("receipt_id", -1);
            args.putString("query", null);
            args.putString("fldrPath", adapter.buildGroupPath(view, TITLE_TAG));
            // guidPath holds only this group's guid, while fldrPath is the adapter's path text for
            // the tapped view.
            args.putString("guidPath", group.guid);
            Navigation.findNavController(view).navigate(R.id.action_goodsGroupsFragment_to_goodsFragment, args);
        });
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        GoodGroupItem group = viewModel;
        titleView.setText(group != null ? group.name : null);
        // Shown only when there are subgroups: a childCount of 3 formats R.string.group_children
        // with 3, and 0 leaves the subtitle empty.
        subtitleView.setText(group != null && group.childCount > 0
                ? titleView.getResources().getString(R.string.group_children, group.childCount) : null);
        countView.setText(group != null ? String.valueOf(group.goodCount) : null);
        recyclerView.setVisibility(group != null && group.selected ? View.VISIBLE : View.GONE);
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
        if (variableId == 1) {
            adapter = (GoodsGroupsAdapter) variable;
        } else if (variableId == 5) {
            viewModel = (GoodGroupItem) variable;
        } else {
            return false;
        }
        synchronized (this) {
            // Id 1 marks bit 0x1 and id 5 marks bit 0x2; invalidateAll sets 0x4 instead.
            dirtyFlags |= variableId == 1 ? 0x1L : 0x2L;
        }
        requestRebind();
        return true;
    }
}
