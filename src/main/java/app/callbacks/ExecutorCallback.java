package app.callbacks;

import androidx.lifecycle.Observer;

import java.util.List;

import app.databinding.PayButtonListBinding;
import ru.quaralix.seonsoft.rkeym.ui.document.document_body.DocumentBodyFragment;

/**
 * Observes the document's lines after a line was confirmed and hands them to the lines list.
 */
public final class ExecutorCallback implements Observer<List<?>> {
    public final DocumentBodyFragment fragment;
    public final int kind;

    public ExecutorCallback(DocumentBodyFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<?> items) {
        PayButtonListBinding binding = fragment.binding;
        if (binding != null && binding.adapter != null) {
            binding.adapter.setItems(items);
        }
    }
}
