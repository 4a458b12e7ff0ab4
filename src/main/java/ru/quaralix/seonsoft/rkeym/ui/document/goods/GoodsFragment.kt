/*
 * Shows the goods of one group, or the goods matching a search query, inside a document screen,
 * and opens an edit dialog for the document line of a tapped good. The view model comes from the
 * DocumentFragment three parent levels up, so goods, document items and edits are shared with that
 * screen. The goods flow is combined with the document items flow, so the adapter gets the goods
 * list again whenever either emits. A confirmed dialog value goes back to the shared view model,
 * and a submitted search opens this same destination with only a query set.
 */
package ru.quaralix.seonsoft.rkeym.ui.document.goods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import app.dao.GoodWithRest
import app.databinding.ReceiptListBinding
import app.document2.DocumentBodyItemDialog
import app.document.DocumentViewModel
import app.ui.goods.GoodsAdapter
import app.ui.goods.GoodsClickListener
import app.ui.goods.GoodsFragmentArgs
import kotlinx.coroutines.flow.combine
import ru.quaralix.seonsoft.rkeym.R
import ru.quaralix.seonsoft.rkeym.room.DocumentBodyItem
import ru.quaralix.seonsoft.rkeym.ui.document.DocumentFragment
import app.ui.FormatUtils

/**
 * Serves both as the row click target for GoodsAdapter and as the listener that receives the
 * dialog's confirmed line.
 */
class GoodsFragment : Fragment(), GoodsAdapter.RowClickHandler,
    DocumentBodyItemDialog.OnValueConfirmedListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so each binding!! in this class is valid
     * only while the view exists.
     */
    private var binding: ReceiptListBinding? = null
    private lateinit var viewModel: DocumentViewModel
    /**
     * Holds the parentGuid argument; it is null when the fragment was opened from a search.
     */
    private var receiptId: String? = null
    private lateinit var viewAdapter: GoodsAdapter
    /**
     * Assigned in onCreateOptionsMenu, where the close search item is hidden.
     */
    private lateinit var closeSearchItem: MenuItem

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        receiptId = arguments?.let { GoodsFragmentArgs.fromBundle(it).parentGuid }
        val query = arguments?.let { GoodsFragmentArgs.fromBundle(it).query }
        // Needs this fragment to sit exactly three parent levels below a DocumentFragment;
        // otherwise requireParentFragment or the cast throws.
        val receiptsFragment =
                requireParentFragment().requireParentFragment().requireParentFragment() as DocumentFragment
        val fldrPath = arguments?.let { GoodsFragmentArgs.fromBundle(it).fldrPath }
        val guidPath = arguments?.let { GoodsFragmentArgs.fromBundle(it).guidPath }
        viewModel = receiptsFragment.viewModel
        // A parent group's goods are loaded, or without one the goods matching the search query.
        receiptId?.let { viewModel.fetchGoods(it) } ?: query?.let { viewModel.searchGoods(it) }

        binding = ReceiptListBinding.inflate(
                inflater,
                null, false
        )
        // Observers follow this fragment's view lifecycle, so they end with its view.
        binding!!.lifecycleOwner = viewLifecycleOwner
        val v: View = binding!!.root
        // With a folder path, the header frame shows it and a click is handled with guidPath;
        // without one, the header is hidden.
        if (fldrPath != null) {
            binding!!.emptyText.text = fldrPath
            binding!!.frame.setOnClickListener(GoodsClickListener(this, guidPath))
        } else {
            binding!!.frame.visibility = View.GONE
        }
        binding!!.list.setHasFixedSize(true)

        viewAdapter = GoodsAdapter(this)
        binding!!.setViewModel(viewAdapter)

        val viewManager = LinearLayoutManager(v.context)

        binding!!.list.layoutManager = viewManager

        // fails fast when neither a parent group nor a search query was passed in the arguments
        receiptId ?: query!!
        val goodsLiveData = viewModel.goods
        val itemsLiveData = viewModel.itemsFlow

        // combine waits for both flows to emit once, then emits on every later emission of either,
        // always passing the goods; a change in document items alone still resubmits the goods
        // list.
        val combined =
                combine(goodsLiveData, itemsLiveData) { goods, _ -> goods }.asLiveData()
        combined.observe(binding!!.lifecycleOwner!!) { viewAdapter.submitList(it) }
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Reuses the document's existing line for this good, refreshing its quantity text, or else
     * builds a new line; either way the line opens in the edit dialog.
     */
    override fun onRowClick(item: GoodWithRest) {
        val receiptBody =
                viewModel.documentFlow.value?.items?.firstOrNull { it.goodGuid == item.guid }
                        ?.also {
                            // The existing line's quant and weight must be non-null, or the !!
                            // throws.
                            it.quantText =
                                    FormatUtils.formatFloat(
                                            it.quant!!,
                                            it.weight!!
                                    )
                        }
                        ?: run {
                            val receiptBody = DocumentBodyItem()
                            receiptBody.goodGuid = item.guid.toString()
                            receiptBody.code = item.code
                            receiptBody.name = item.name
                            // A new line starts at quantity 1 with sum equal to the price, so a
                            // good priced 150 gives quant 1 and sum 150.
                            receiptBody.quant = 1.0f
                            receiptBody.price = item.price
                            receiptBody.sum = receiptBody.price
                            // The good's Boolean weight flag is stored on the line as 1 or 0.
                            receiptBody.weight = if (item.weight!!) 1 else 0
                            receiptBody.unit = item.unit

                            receiptBody.quantText =
                                    FormatUtils.formatFloatAlt(
                                            receiptBody.quant!!,
                                            item.weight!!
                                    )

                            // docId is set only when a document is loaded; otherwise it keeps its
                            // default.
                            viewModel.documentFlow.value?.id?.let { receiptBody.docId = it }
                            receiptBody
                        }

        val nd =
                DocumentBodyItemDialog(
                        receiptBody
                )
        nd.setOnValueConfirmedListener(this)
        // The dialog belongs to this fragment's child fragment manager; its result returns through
        // onValueConfirmed.
        nd.show(childFragmentManager, "edit_receiptItem")
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main, menu)
        menu.findItem(R.id.action_done).isVisible = false
        menu.findItem(R.id.app_bar_search).isVisible = true
        closeSearchItem = menu.findItem(R.id.action_close_search)
        closeSearchItem.isVisible = false
        val sv = (menu.findItem(R.id.app_bar_search).actionView) as SearchView
        sv.queryHint = "Поиск..."

        sv.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Navigating with a null parent_guid and the query makes the new instance take the
            // searchGoods branch in onCreateView; returning false leaves the SearchView's default
            // handling in place.
            override fun onQueryTextSubmit(query: String): Boolean {
                val navController = view?.let { Navigation.findNavController(it) }
                if (navController != null) {
                    val args = Bundle()
                    args.putString("parent_guid", null)
                    args.putInt("receipt_id", -1)
                    args.putString("query", query)
                    args.putString("fldrPath", null)
                    args.putString("guidPath", null)
                    navController.navigate(R.id.action_goodsFragment_self, args, null)
                }
                return false
            }
            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }
        })
    }

    /**
     * Home goes back and action_done is consumed without action; any other item returns false so
     * other handlers can take it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                return true
            }
            R.id.action_done -> return true
        }
        return false
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * The line comes back from the dialog, new or existing, and is handed to the shared view
     * model's upsertItem.
     */
    override fun onValueConfirmed(value: DocumentBodyItem) {
        viewModel.upsertItem(value)
    }
}
