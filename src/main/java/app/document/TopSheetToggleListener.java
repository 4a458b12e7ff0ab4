/*
 * Toggles the document header top sheet on each click: an expanded sheet collapses, and one in any
 * other state expands.
 */
package app.document;

import android.view.View;

import ru.quaralix.seonsoft.rkeym.ui.document.DocumentFragment;
import ru.quaralix.seonsoft.rkeym.ui.document.topsheet.TopSheetBehavior;
import kotlin.jvm.internal.Intrinsics;

public final class TopSheetToggleListener implements View.OnClickListener {
    public final TopSheetBehavior topSheet;
    /**
     * Held only for the non-null check in onClick; nothing else reads it.
     */
    public final DocumentFragment fragment;

    public TopSheetToggleListener(TopSheetBehavior docHeaderTopSheet, DocumentFragment documentFragment) {
        this.topSheet = docHeaderTopSheet;
        this.fragment = documentFragment;
    }

    @Override
    public final void onClick(View view) {
        TopSheetBehavior docHeaderTopSheet = this.topSheet;
        DocumentFragment documentFragment = this.fragment;
        Intrinsics.checkNotNullParameter(docHeaderTopSheet, "$docHeaderTopSheet");
        Intrinsics.checkNotNullParameter(documentFragment, "this$0");
        // Toggle the header sheet between expanded and collapsed
        if (docHeaderTopSheet.state == TopSheetBehavior.STATE_EXPANDED) {
            docHeaderTopSheet.setState(TopSheetBehavior.STATE_COLLAPSED);
        } else {
            docHeaderTopSheet.setState(TopSheetBehavior.STATE_EXPANDED);
        }
    }
}
