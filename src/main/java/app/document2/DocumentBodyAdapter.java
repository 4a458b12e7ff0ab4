/*
 * Binds document body rows to a list: each DocumentBodyItem is drawn with the frame_document_item
 * layout, and the fragment is handed to every cell as a shared object.
 */
package app.document2;

import app.ui.BindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import ru.quaralix.seonsoft.rkeym.R;
import ru.quaralix.seonsoft.rkeym.room.DocumentBodyItem;
import ru.quaralix.seonsoft.rkeym.ui.document.document_body.DocumentBodyFragment;

public final class DocumentBodyAdapter extends BindingAdapter {

    public DocumentBodyAdapter(DocumentBodyFragment fragment) {
        super(null);
        Intrinsics.checkNotNullParameter(fragment, "rowClickHandler");
        this.registerCell(DocumentBodyItem.class, R.layout.frame_document_item);
        // The fragment is stored under binding variable id 2; the null check above rejects a null
        // fragment before it is stored.
        this.setSharedObject(fragment, 2);
    }

    public interface OnRowClickListener {
        void onRowClick(DocumentBodyItem documentBodyItem);
    }
}
