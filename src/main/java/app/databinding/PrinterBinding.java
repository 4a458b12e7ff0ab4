/*
 * Holds the views of a printer screen layout, four buttons and a root layout, together with the
 * FRFragment variable that a generated subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ru.quaralix.seonsoft.rkeym.printer.FRFragment;

public abstract class PrinterBinding extends ViewDataBinding {
    public static final int layoutIndex = 0;
    public FRFragment fragment;
    public final Button button1;
    public final Button button2;
    public final Button button3;
    public final Button button4;
    public final ConstraintLayout rootLayout;

    public PrinterBinding(Object component, View root
        , Button button1
        , Button button2
        , Button button3
        , Button button4
        , ConstraintLayout rootLayout
    ) {
        // The 0 means this layout has no observable fields to watch.
        super(component, root, 0);
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.rootLayout = rootLayout;
    }

    public abstract void setFragment(FRFragment fragment);
}
