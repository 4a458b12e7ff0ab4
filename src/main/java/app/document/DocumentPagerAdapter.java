/*
 * Backs a ViewPager2 with a fixed list of fragments: the page count is the list size, and each
 * position returns the fragment stored at that index.
 */
package app.document;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavController;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> list;

    /**
     * The NavController must not be null, but it is only checked and never kept.
     */
    public DocumentPagerAdapter(ArrayList<Fragment> list, FragmentManager xVar, Lifecycle qVar, NavController config) {
        super(xVar, qVar);
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNull(config);
        this.list = list;
    }

    @Override
    public final int getItemCount() {
        return this.list.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        // position must lie between 0 and size - 1. The list reference is shared with the caller,
        // so changes to that list change the pages.
        return this.list.get(position);
    }
}
