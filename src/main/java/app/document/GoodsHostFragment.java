/*
 * Inflates the goods host layout as this fragment's view. The root of that layout must be a
 * FragmentContainerView.
 */
package app.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import ru.quaralix.seonsoft.rkeym.R;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsHostFragment extends androidx.fragment.app.Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent, so the layout params declared on the root are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_goods_host, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type fails this cast with a ClassCastException.
        return (FragmentContainerView) view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
