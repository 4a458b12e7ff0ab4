/*
 * Shows one document screen: a header with a receipt date and a collapsible top sheet, and a pager
 * with up to two tabs. The view model is built from the application's repository and the document
 * id read from the navigation arguments. It guards the back button: if the edited document differs
 * from the stored one, a change dialog opens, and this fragment, as its listener, saves and leaves
 * or just leaves. A total flow from the view model is observed for the whole view lifetime and
 * handed to a listener together with the pager adapter.
 */
package ru.quaralix.seonsoft.rkeym.ui.document

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController

import app.dao.DocumentRepository
import app.databinding.FragmentDocumentBinding
import app.document.DocumentChangeDialogFragment
import app.document.DocumentClickListener
import app.document.DocumentClickListener2
import app.document.DocumentFragmentArgs
import app.document.DocumentHostFragment
import app.document.DocumentPagerAdapter
import app.document.DocumentViewModel
import app.document.GoodsHostFragment
import app.document.TopSheetToggleListener
import app.document.ViewModelFactory

import com.google.android.material.tabs.TabLayoutMediator

import observers.StatusErrorListener

import tabs.DocumentTabStrategy

import java.util.ArrayList
import java.util.Calendar

import ru.quaralix.seonsoft.rkeym.MainActivity
import ru.quaralix.seonsoft.rkeym.R
import ru.quaralix.seonsoft.rkeym.RKeyMApplication
import ru.quaralix.seonsoft.rkeym.room.DocumentWithBody
import ru.quaralix.seonsoft.rkeym.ui.document.topsheet.TopSheetBehavior

class DocumentFragment : Fragment(), DocumentChangeDialogFragment.ConfirmListener {
    val viewModel: DocumentViewModel by viewModels {
        val application: Application? = activity?.application
        val repository: DocumentRepository =
            (application as RKeyMApplication).secondLicenseDaoLazy.value
        ViewModelFactory(repository, documentId)
    }
    private var _binding: FragmentDocumentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the getter throws.
     */
    val binding get() = _binding!!
    private var tabFragments = ArrayList<Fragment>()
    private lateinit var receiptDate: TextView
    @JvmField var calendar: Calendar = Calendar.getInstance()
    private var documentId: Int? = null
    @JvmField var documentType: Int = 0
    /** Whether the goods tab is shown; the date picker opens only then. */
    @JvmField var showTabs: Boolean = false
    private var receiptType: Int = 1
    private var isEditable: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Unsaved changes: ask before leaving, otherwise go back as usual
        activity?.onBackPressedDispatcher?.addCallback(this, true) {
            // Compares the working copy with the latest value from the flow; any difference counts
            // as unsaved changes.
            if (viewModel.document != viewModel.documentFlow.value as DocumentWithBody) {
                DocumentChangeDialogFragment().apply {
                    listener = this@DocumentFragment }
                    .show(parentFragmentManager, "receipt_modified")
            } else {
                // The callback is disabled before re-dispatching, otherwise onBackPressed would
                // route straight back here and open the dialog again.
                this.isEnabled = false
                activity?.onBackPressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached, because the fragment manager attaches the
        // returned root.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_document, null, false)
        val view = binding.root

        // Each argument is parsed from the bundle separately and force-unwrapped, so a missing
        // bundle throws here.
        val targetData = this.arguments?.let { DocumentFragmentArgs.fromBundle(it).docId }
        documentId = targetData!!
        val targetDocumentType = this.arguments?.let { DocumentFragmentArgs.fromBundle(it).state }
        documentType = targetDocumentType!!
        val targetReceiptType = this.arguments?.let { DocumentFragmentArgs.fromBundle(it).type }
        receiptType = targetReceiptType!!
        val targetEditable = this.arguments?.let { DocumentFragmentArgs.fromBundle(it).editable }
        isEditable = targetEditable!!

        binding.vm = this.viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        receiptDate = binding.tiReceiptDate
        receiptDate.setTextIsSelectable(false)
        receiptDate.setOnClickListener(DocumentClickListener(this, 0))

        // The goods tab exists only for documentType below 1 in editable mode; otherwise the tab
        // strip is hidden. The tabs of an earlier view of this fragment are dropped first.
        tabFragments.clear()
        if (documentType < 1 && isEditable) {
            tabFragments.add(GoodsHostFragment())
            showTabs = true
        } else { binding.tabLayout.visibility = View.GONE }
        // Only a saved document, one with a positive id, gets the second host tab.
        if (documentId!! > 0) {
            tabFragments.add(DocumentHostFragment())
        }

        val tabsAdapter = DocumentPagerAdapter(tabFragments, childFragmentManager, lifecycle,
            parentFragment?.findNavController())
        // distinctUntilChanged makes the listener fire only when the total actually changes, not
        // on every re-emission.
        viewModel.total.asLiveData().distinctUntilChanged().observe(viewLifecycleOwner,
            StatusErrorListener(this, tabsAdapter))
        binding.viewPager.adapter = tabsAdapter

        TabLayoutMediator(binding.tabLayout, binding.viewPager,
            DocumentTabStrategy(tabsAdapter, this)).attach()

        // Example: documentType 0, editable, id 5 gives tabs [goods, document], and index 1 opens
        // the document tab directly without animation.
        if (documentId!! > 0) {
            binding.viewPager.setCurrentItem(1, false)
        }

        val topSheetBehavior = TopSheetBehavior.from(binding.topSheet)
        binding.topSheet.setOnClickListener(DocumentClickListener2(topSheetBehavior, 0))
        (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar)!!.apply {
            // receiptType 1 picks the first title; every other value picks the second.
            title = if (receiptType == 1) "Продажа" else "Заказ"
            setOnClickListener(TopSheetToggleListener(topSheetBehavior, this@DocumentFragment))
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view be collected while the fragment itself lives on
        // in the back stack.
        _binding = null
    }

    override fun onSave() {
        // Saves with the status currently in the flow and this screen's receipt type, then leaves
        // the screen.
        viewModel.updateDocument(
            viewModel.documentFlow.value!!.status,
            type = receiptType
        )

        findNavController().popBackStack()
    }

    override fun onCancel() {
        findNavController().popBackStack()
    }

    /**
     * Dismissing the dialog keeps the user here with the back guard still enabled.
     */
    override fun onDismiss() {}

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
