/*
 * Abstract binding for the document screen: it holds the views of fragment_document and a slot for
 * the view model, while subclasses supply setViewModel. getVm and setVm, like getTiReceiptDate and
 * getDateField, are second names for one field and one setter, so callers using either name reach
 * the same state.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.document.DocumentViewModel;

/**
 * The binding of fragment_document (DocumentFormBinding) as the document screen names it: the
 * header sheet, the date field, the tabs with their pages and the total line.
 */
public abstract class FragmentDocumentBinding extends ViewDataBinding {
    /**
     * Read by getVm; this class never assigns it itself.
     */
    public DocumentViewModel viewModel;
    public final FrameLayout topSheet;
    public final LinearLayout totalLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final TabLayout tabLayout;
    public final TextInputEditText dateInput;
    public final TextView totalText;
    public final ViewPager2 viewPager;

    public FragmentDocumentBinding(Object component, View root, FrameLayout topSheet,
            LinearLayout totalLayout, CoordinatorLayout coordinatorLayout, TabLayout tabLayout,
            TextInputEditText dateInput, TextView totalText, ViewPager2 viewPager) {
        // The 2 tells ViewDataBinding how many observable fields this binding tracks for changes.
        super(component, root, 2);
        this.topSheet = topSheet;
        this.totalLayout = totalLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.tabLayout = tabLayout;
        this.dateInput = dateInput;
        this.totalText = totalText;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(DocumentViewModel viewModel);

    public final DocumentViewModel getVm() {
        return viewModel;
    }

    /**
     * Delegates to setViewModel, so whatever a subclass does there also happens for callers of
     * setVm.
     */
    public final void setVm(DocumentViewModel viewModel) {
        setViewModel(viewModel);
    }

    public final TextInputEditText getTiReceiptDate() {
        return dateInput;
    }

    public final TextInputEditText getDateField() {
        return dateInput;
    }
}
