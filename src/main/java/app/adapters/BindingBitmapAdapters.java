package app.adapters;

import android.widget.ImageView;

import ru.quaralix.seonsoft.rkeym.R;
import ru.quaralix.seonsoft.rkeym.room.Document;

/**
 * Binding adapters that pick a document's picture.
 */
public final class BindingBitmapAdapters {
    private BindingBitmapAdapters() {
    }

    /** A sale (type 1) and an order (any other type) get their own icon; no document, none. */
    public static void setDocumentIcon(ImageView view, Document document) {
        if (document == null) {
            view.setImageDrawable(null);
            return;
        }
        Integer type = document.type;
        view.setImageResource(type != null && type == 1 ? R.drawable.ic_sale : R.drawable.ic_order);
    }
}
