/*
 * Adds nothing to FragmentDocumentBinding: its constructor hands every view and the binding
 * component straight to the parent, so a subclass gets the document screen's fields, its getters
 * and the abstract setViewModel from there.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

/** DocumentFormBinding's base under the name it extends: FragmentDocumentBinding. */
public abstract class DocumentFormBaseBinding extends FragmentDocumentBinding {
    public DocumentFormBaseBinding(Object component, View root, FrameLayout topSheet,
            LinearLayout totalLayout, CoordinatorLayout coordinatorLayout, TabLayout tabLayout,
            TextInputEditText dateInput, TextView totalText, ViewPager2 viewPager) {
        super(component, root, topSheet, totalLayout, coordinatorLayout, tabLayout, dateInput, totalText, viewPager);
    }
}
