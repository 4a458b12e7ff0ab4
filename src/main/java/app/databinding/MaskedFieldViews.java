/*
 * Pairs a FrameLayout container with a MaskedEditText input so the two can be passed as one value
 * with final references.
 */
package app.databinding;

import android.widget.FrameLayout;

import ru.quaralix.seonsoft.rkeym.maskedEditText.MaskedEditText;

public final class MaskedFieldViews {
    public final FrameLayout container;
    public final MaskedEditText input;

    public MaskedFieldViews(FrameLayout container, MaskedEditText input) {
        this.container = container;
        this.input = input;
    }
}
