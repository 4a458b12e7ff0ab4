package tabs

import app.document.DocumentPagerAdapter
import app.document.GoodsHostFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ru.quaralix.seonsoft.rkeym.R
import ru.quaralix.seonsoft.rkeym.ui.document.DocumentFragment

/** Names each tab of the document screen after its page: the goods or the document's lines. */
class DocumentTabStrategy(
    private val adapter: DocumentPagerAdapter,
    private val fragment: DocumentFragment
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.getString(
            if (adapter.list[position] is GoodsHostFragment) R.string.tab_goods else R.string.tab_document
        )
    }
}
