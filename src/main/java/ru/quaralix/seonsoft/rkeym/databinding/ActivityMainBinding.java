/*
 * Binds the main activity layout. inflate parses activity_main with no parent and passes its root
 * to bind. bind finds the included app bar and the navigation view by id and wraps them together
 * with the root. The root also serves as drawerLayout, so getRoot and drawerLayout return the same
 * DrawerLayout. If a required child is not found, bind throws with that child's resource name.
 */
package ru.quaralix.seonsoft.rkeym.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import ru.quaralix.seonsoft.rkeym.R;

/**
 * View binding of activity_main, as the view binding compiler would write it.
 */
public final class ActivityMainBinding implements ViewBinding {
    private final DrawerLayout rootView;
    public final AppBarMainBinding appBarMain;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;

    private ActivityMainBinding(DrawerLayout rootView, AppBarMainBinding appBarMain,
                                DrawerLayout drawerLayout, NavigationView navView) {
        this.rootView = rootView;
        this.appBarMain = appBarMain;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static ActivityMainBinding bind(View rootView) {
        // id is reassigned before each lookup so that a failure names the missing view:
        // app_bar_main if the first lookup fails, nav_view if the second does.
        int id = R.id.app_bar_main;
        View appBarMain = ViewBindings.findChildViewById(rootView, id);
        if (appBarMain != null) {
            AppBarMainBinding appBarMainBinding = AppBarMainBinding.bind(appBarMain);
            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView != null) {
                // The cast requires the layout's root to be a DrawerLayout; any other root throws
                // ClassCastException.
                DrawerLayout root = (DrawerLayout) rootView;
                return new ActivityMainBinding(root, appBarMainBinding, root, navView);
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
