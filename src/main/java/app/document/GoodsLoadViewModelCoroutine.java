package app.document;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The coroutine, started in the view model's scope, that keeps the change due (initChangeJob) while the pay dialog is open. */
public final class GoodsLoadViewModelCoroutine extends PayLoadCoroutine {
    public GoodsLoadViewModelCoroutine(DocumentViewModel viewModel, Continuation<? super GoodsLoadViewModelCoroutine> continuation) {
        super(viewModel, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new GoodsLoadViewModelCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    protected Object job() {
        return InitChangeJobKt.initChangeJob(this.viewModel, this);
    }
}
