/*
 * Shows goods groups as an expandable tree: each row whose view model is selected gets a nested
 * RecyclerView with its own GoodsGroupsAdapter, fed by a LiveData of that group's children from
 * the repository DAO. bindItem creates or drops the children LiveData from the selection flag, and
 * onBindViewHolder calls it first so that the LiveData exists before the nested adapter subscribes
 * to it. buildGroupPath walks up the nested views to join group names into a backslash-separated
 * path.
 */
package app.ui.goods

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.ExecutorCallback
import app.dao.GoodGroupItem
import ru.quaralix.seonsoft.rkeym.R
import databinding.FrameGoodsGroupsItemBinding
import app.ui.BindingAdapter
import app.ui.BindingAdapter.BindingViewHolder
import app.ui.BindingAdapter.CellInfo

class GoodsGroupsAdapter(setLifecycleOwner: LifecycleOwner?, private val goodsGroupsViewModel: GoodsGroupsViewModel) : BindingAdapter(setLifecycleOwner) {
    init {
        registerCell(GoodGroupItem::class.java, R.layout.frame_goods_groups_item)
        // binding variable id under which item layouts see this adapter
        setSharedObject(this, 1)
    }

    /**
     * Children are loaded lazily, only for a selected row, and an existing LiveData is reused
     * across rebinds; deselecting removes observers, the LiveData and the nested adapter so the
     * row no longer receives child updates.
     */
    override fun bindItem(binding: ViewDataBinding, cellInfo: CellInfo, position: Int) {
        super.bindItem(binding, cellInfo, position)
        val element = binding as FrameGoodsGroupsItemBinding
        val viewModel = element.viewModel!!
        if (viewModel.selected) {
            if (viewModel.children == null)
                // Queries the children of this group by its guid; the top level is loaded with a
                // null guid in GoodsGroupsViewModel.
                viewModel.children = goodsGroupsViewModel.repository.dao.getGroups(viewModel.guid).asLiveData()
        } else {
            // Observers are removed before the reference is dropped, otherwise the old LiveData
            // would keep feeding an adapter the row no longer shows; if the binding has no
            // lifecycle owner, nothing is removed.
            binding.lifecycleOwner?.let { viewModel.children?.removeObservers(it) }
            viewModel.children = null
            element.recyclerView.adapter = null
        }
    }

    /**
     * A fresh nested adapter is built on every bind of a selected row.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        val cell = findCellInfo(item)
        bindItem(holder.binding, cell, position)
        val binding = holder.binding as FrameGoodsGroupsItemBinding
        val viewModel = binding.viewModel!!
        if (viewModel.selected) {
            // Needs the binding to have a lifecycle owner, otherwise this throws.
            val adapter = GoodsGroupsAdapter(binding.lifecycleOwner!!, goodsGroupsViewModel)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager =  LinearLayoutManager(binding.root.context)
            binding.recyclerView.scheduleLayoutAnimation()

            // The observer of an earlier bind, feeding its adapter, is replaced.
            binding.viewModel?.children?.removeObservers(binding.lifecycleOwner!!)
            binding.viewModel?.children ?.observe(binding.lifecycleOwner!!, ExecutorCallback(adapter))
        }
    }

    /**
     * Reads the TextView tagged with name beside group, then climbs to the RecyclerView that holds
     * the row. If that RecyclerView sits inside a parent item, it recurses on the parent row's
     * "moreLayout" view and prefixes that result, so a child B under A gives "A\B".
     */
    fun buildGroupPath(group: View?, name: String): String {
        var result = (group?.parent as View).findViewWithTag<TextView>(name).text.toString()
        val recyclerView = (group.parent as LinearLayout).parent.parent as RecyclerView
        val adapter = recyclerView.parent
        // A ConstraintLayout parent marks a nested list; at the top level the recursion stops.
        if (adapter is ConstraintLayout) {
            val parentRecycle = (group.parentForAccessibility as RecyclerView).parent.parent as LinearLayout
            val parentGroup: View? = parentRecycle.findViewWithTag("moreLayout")
            result = buildGroupPath(parentGroup, name) + "\\" + result
        }
        return result
    }
}
