/*
 * Inflates the exchange layout through data binding and gives it a MainViewModel as its state, so
 * the layout's expressions read the view model. The view model comes from an
 * AndroidViewModelFactory built on the application. Because it is scoped to this fragment, it is
 * kept across configuration changes.
 */
package ru.quaralix.seonsoft.rkeym.exchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.ProductsProgressBinding
import app.exchange.MainViewModel
import ru.quaralix.seonsoft.rkeym.R

/** The exchange screen: its view model exchanges with the office server and the bars show how far. */
class ExchangeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ProductsProgressBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_exchange, container, false)
        val factory = ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        binding.setState(ViewModelProvider(this, factory).get(MainViewModel::class.java))
        // Bound observable values are followed only while this fragment's view is alive; with no
        // lifecycle owner, the bound views would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
