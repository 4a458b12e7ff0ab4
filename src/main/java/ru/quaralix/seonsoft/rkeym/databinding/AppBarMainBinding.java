/*
 * Binds the app bar layout. bind looks up the toolbar inside the given root and returns it with
 * that root, which fills both rootView and appBarCoordinatorLayout. ActivityMainBinding calls bind
 * with its included app_bar_main view.
 */
package ru.quaralix.seonsoft.rkeym.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.quaralix.seonsoft.rkeym.R;

/**
 * View binding of app_bar_main, as the view binding compiler would write it.
 */
public final class AppBarMainBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final CoordinatorLayout appBarCoordinatorLayout;
    public final Toolbar toolbar;

    private AppBarMainBinding(CoordinatorLayout rootView, CoordinatorLayout appBarCoordinatorLayout,
                              Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarCoordinatorLayout = appBarCoordinatorLayout;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static AppBarMainBinding bind(View rootView) {
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        // A missing toolbar fails at once with its resource name, instead of leaving a null field
        // for callers to trip over later.
        if (toolbar == null) {
            String name = rootView.getResources().getResourceName(R.id.toolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // The root must be a CoordinatorLayout, or the cast throws ClassCastException.
        CoordinatorLayout root = (CoordinatorLayout) rootView;
        return new AppBarMainBinding(root, root, toolbar);
    }
}
