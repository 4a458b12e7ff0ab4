/*
 * Fragment that lists documents: it collects the view model's documents flow into
 * DocumentsAdapter, binds that adapter to the list, and wires the floating button to
 * DocumentClickListener2. The view model is built by a factory that needs the license DAO from the
 * application.
 */
package ru.quaralix.seonsoft.rkeym.ui.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import documents.DocumentsAdapter
import documents.DocumentsViewModelFactory
import documents.DocumentsViewModelImpl
import kotlinx.coroutines.launch
import ru.quaralix.seonsoft.rkeym.RKeyMApplication
import app.databinding.DocumentsFabBinding
import app.document.DocumentClickListener2

class DocumentsFragment : Fragment() {

    /**
     * Assumes the host activity's application is RKeyMApplication; the cast throws otherwise.
     */
    private val viewModel by viewModels<DocumentsViewModelImpl> {
        val application = activity?.application
        DocumentsViewModelFactory((application as RKeyMApplication).getLicenseDao())
    }

    var binding: DocumentsFabBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DocumentsFabBinding.inflate(inflater)
        val root = binding!!.root
        val model = viewModel
        // DocumentsAdapter is referenced here without a constructor call.
        val adapter = DocumentsAdapter
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // restarts on the next onCreateView.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted list replaces the adapter's items, while this view lives.
            model.documents.collect { item ->
                adapter.setItems(item)
            }
        }

        binding!!.list.layoutManager = LinearLayoutManager(root.context)
        binding!!.adapter = adapter

        binding!!.fabDocuments.setOnClickListener(DocumentClickListener2(this, 1))

        return root
    }

    /**
     * The binding is cleared so that it does not outlive the view; binding!! calls after this
     * point throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
