/*
 * Hides whichever view was clicked by setting it GONE; being stateless, one shared INSTANCE serves
 * every view.
 */
package app.printer;

import android.view.View;

public final class HideOnClickListener implements View.OnClickListener {
    public static final HideOnClickListener INSTANCE = new HideOnClickListener();

    @Override
    public final void onClick(View it) {
        it.setVisibility(View.GONE);
    }
}
