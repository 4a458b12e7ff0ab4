/*
 * Holds two progress bars, two text views and a root layout for a progress display, plus the
 * MainViewModel that a generated subclass reads their values from.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.exchange.MainViewModel;

public abstract class ProductsProgressBinding extends ViewDataBinding {
    public static final int layoutIndex = 0;
    public MainViewModel state;
    public final TextView overallMessage;
    public final TextView overallStatus;
    public final ConstraintLayout productsOverallProgressBar;
    public final ProgressBar progressBarDocuments;
    public final ProgressBar progressBarProducts;

    public ProductsProgressBinding(Object component, View root
        , TextView overallMessage
        , TextView overallStatus
        , ConstraintLayout productsOverallProgressBar
        , ProgressBar progressBarDocuments
        , ProgressBar progressBarProducts
    ) {
        // 6 is the number of observed fields: the subclass watches six state values of the view
        // model, each under its own local id from 0 to 5.
        super(component, root, 6);
        this.overallMessage = overallMessage;
        this.overallStatus = overallStatus;
        this.productsOverallProgressBar = productsOverallProgressBar;
        this.progressBarDocuments = progressBarDocuments;
        this.progressBarProducts = progressBarProducts;
    }

    public abstract void setState(MainViewModel state);
}
