/*
 * Holds the views of the documents list layout, a list and an extended action button, plus the
 * adapter that a generated subclass binds to the list; inflate builds it from
 * R.layout.fragment_documents.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import documents.DocumentsAdapter;
import ru.quaralix.seonsoft.rkeym.R;

public abstract class DocumentsFabBinding extends ViewDataBinding {
    public static final int layoutIndex = 0;
    public DocumentsAdapter adapter;
    public final ExtendedFloatingActionButton fabDocuments;
    public final RecyclerView list;

    public DocumentsFabBinding(Object component, View root
        , ExtendedFloatingActionButton fabDocuments
        , RecyclerView list
    ) {
        // The 0 tells the base class that this layout has no observable fields to watch.
        super(component, root, 0);
        this.fabDocuments = fabDocuments;
        this.list = list;
    }

    public abstract void setAdapter(DocumentsAdapter adapter);

    /** The list under the name the add button reads. */
    public final RecyclerView getRvDocuments() {
        return list;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * container itself.
     */
    public static DocumentsFabBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_documents, null, false);
    }
}
