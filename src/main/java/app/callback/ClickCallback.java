package app.callback;

import android.view.View;

/**
 * The click callback of the data binding layouts: hands each click to its binding with the
 * callback's source id.
 */
public final class ClickCallback implements View.OnClickListener {
    public final Listener listener;
    public final int sourceId;

    public interface Listener {
        void onButtonClick(int sourceId, View view);
    }

    /** The same callback as the generated bindings name it. */
    public interface ClickListener extends Listener {
        void _internalCallbackOnClick(int sourceId, View view);

        @Override
        default void onButtonClick(int sourceId, View view) {
            _internalCallbackOnClick(sourceId, view);
        }
    }

    public ClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onButtonClick(sourceId, view);
    }
}
