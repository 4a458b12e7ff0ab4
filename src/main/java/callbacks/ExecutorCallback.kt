package callbacks

import androidx.lifecycle.Observer
import app.ui.BindingAdapter

/** Feeds a nested list's adapter with each list it observes (a group's subgroups). */
class ExecutorCallback(private val adapter: BindingAdapter) : Observer<List<Any?>> {
    override fun onChanged(value: List<Any?>) {
        adapter.setItems(value)
    }
}
