/*
 * Lists goods groups from a view model built with the application's DAO, and leaves to
 * GoodsFragment the goods of a group or of a search. The groups flow is collected into the adapter
 * while the view exists. A submitted search navigates to GoodsFragment with only a query, so that
 * fragment takes its search branch.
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBaseBinding
import app.ui.goods.GoodsGroupsAdapter
import app.ui.goods.GoodsGroupsViewModel
import app.ui.goods.GoodsGroupsViewModelFactory
import kotlinx.coroutines.launch
import ru.quaralix.seonsoft.rkeym.R
import ru.quaralix.seonsoft.rkeym.RKeyMApplication

class GoodsGroupsFragment : Fragment() {
    private var binding: RecyclerBaseBinding? = null
    private lateinit var rvGoods: RecyclerView

    /**
     * Created lazily by the factory on first access and scoped to this fragment; the cast requires
     * the activity's application to be an RKeyMApplication.
     */
    private val viewModel: GoodsGroupsViewModel by viewModels {
        GoodsGroupsViewModelFactory(
                (activity?.application
                        as RKeyMApplication)
                        .getPayDao()
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)

        binding = RecyclerBaseBinding.inflate(
                inflater, null, false
        )

        val v: View = binding!!.root
        rvGoods = binding!!.rvGoodsGroups

        // The adapter is given the view lifecycle owner and the same view model the fragment
        // collects from.
        val groupsAdapter = GoodsGroupsAdapter(
                viewLifecycleOwner,
                viewModel
        )
        binding!!.setAdapter(groupsAdapter)

        val viewManager =
                LinearLayoutManager(v.context)

        rvGoods.layoutManager = viewManager
        // Collection is scoped to the view, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted groups list replaces the adapter's current list.
            viewModel.groups.collect { groupsAdapter.submitList(it) }
        }

        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Removing the bundle from the saved state handle, rather than reading it, consumes it, so a
     * later view creation does not see it again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navBackStackEntry = findNavController().currentBackStackEntry
        val guidPathBundle = navBackStackEntry?.savedStateHandle?.remove<Bundle>("guidPath")
        guidPathBundle?.getString("guidPath")
    }

    override fun onCreateOptionsMenu(
            menu: Menu,
            inflater: MenuInflater
    ) {
        inflater.inflate(R.menu.main, menu)
        menu.findItem(R.id.action_done).setVisible(false)
        menu.findItem(R.id.action_close_search).setVisible(false)
        val searchItem =
                menu.findItem(R.id.app_bar_search)
        searchItem.setVisible(true)
        val searchView = searchItem.actionView as SearchView

        searchView.queryHint = "Поиск..."

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Opens GoodsFragment with null parent_guid and the query; returning false keeps the
            // SearchView's default handling.
            override fun onQueryTextSubmit(query: String): Boolean {
                val navController = view?.let { Navigation.findNavController(it) }
                if (navController != null) {
                    val args = Bundle()
                    args.putString("parent_guid", null)
                    args.putInt("receipt_id", -1)
                    args.putString("query", query)
                    args.putString("fldrPath", null)
                    args.putString("guidPath", null)
                    navController.navigate(R.id.action_goodsGroupsFragment_to_goodsFragment, args, null)
                }
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }
        })
    }

    /**
     * Only home is handled, by going back; every other item returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }
            else -> false
        }
    }
}
