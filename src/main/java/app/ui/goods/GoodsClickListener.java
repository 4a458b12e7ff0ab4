/*
 * Hands a guidPath back to the previous screen, then navigates up from the given GoodsFragment. On
 * click it searches the back stack below the top entry for the first destination that is not a
 * NavGraph. It stores a Bundle holding guidPath in that entry's SavedStateHandle under "guidPath",
 * then pops the current screen.
 */
package app.ui.goods;

import android.view.View;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;

import ru.quaralix.seonsoft.rkeym.ui.document.goods.GoodsFragment;
import kotlin.sequences.SequencesKt;
import androidx.core.os.BundleKt;
import kotlin.Pair;

public final class GoodsClickListener implements View.OnClickListener {
    public final GoodsFragment fragment;
    public final String guidPath;

    public GoodsClickListener(GoodsFragment fragment, String guidPath) {
        this.fragment = fragment;
        this.guidPath = guidPath;
    }

    @Override
    public final void onClick(View view) {
        // Walk the back stack from the top, skipping the current entry and any navigation graphs
        Iterator iterator = CollectionsKt.reversed(NavHostFragment.findNavController(this.fragment).getBackStack()).iterator();
        if (iterator.hasNext()) {
            iterator.next();
        }
        Iterator entries = SequencesKt.asSequence(iterator).iterator();
        Object entry;
        do {
            if (!entries.hasNext()) {
                entry = null;
                break;
            }
            entry = entries.next();
        } while (((NavBackStackEntry) entry).getDestination() instanceof NavGraph);
        NavBackStackEntry previousEntry = (NavBackStackEntry) entry;
        if (previousEntry != null) {
            SavedStateHandle savedState = previousEntry.getSavedStateHandle();
            if (savedState != null) {
                // The stored value is a Bundle wrapping the string, not the string itself, so a
                // reader must unwrap it under the same key.
                savedState.set("guidPath", BundleKt.bundleOf(new Pair<>("guidPath", this.guidPath)));
            }
        }
        NavHostFragment.findNavController(this.fragment).navigateUp();
    }
}
