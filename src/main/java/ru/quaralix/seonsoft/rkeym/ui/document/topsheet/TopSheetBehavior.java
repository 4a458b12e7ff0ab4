package ru.quaralix.seonsoft.rkeym.ui.document.topsheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The behaviour of the document header sheet that drops down from the top of a CoordinatorLayout:
 * expanded (3) it shows, collapsed (4) it is hidden.
 */
public class TopSheetBehavior extends CoordinatorLayout.Behavior<View> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;

    public int state = STATE_COLLAPSED;
    private View sheet;

    /** The behaviour of the given sheet; a sheet that has none gets one, collapsed. */
    public static TopSheetBehavior from(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams) params;
            if (coordinatorParams.getBehavior() instanceof TopSheetBehavior) {
                return (TopSheetBehavior) coordinatorParams.getBehavior();
            }
        }
        TopSheetBehavior behavior = new TopSheetBehavior();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) params).setBehavior(behavior);
        }
        behavior.sheet = view;
        behavior.setState(STATE_COLLAPSED);
        return behavior;
    }

    public void setState(int state) {
        this.state = state;
        if (sheet != null) {
            sheet.setVisibility(state == STATE_EXPANDED ? View.VISIBLE : View.GONE);
        }
    }
}
