package app.document;

import androidx.fragment.app.x;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * One page per list entry. The config is checked but never kept.
 */
public final class DocumentPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<androidx.fragment.app.n_2> list;

    public DocumentPagerAdapter(ArrayList<androidx.fragment.app.n_2> list, x xVar, androidx.lifecycle.q_2 qVar, b1.h_2 config) {
        super(xVar, qVar);
        n3.j_2.e(list, "list");
        n3.j_2.b(config);
        this.list = list;
    }

    @Override
    public final int c() {
        return this.list.size();
    }
}
