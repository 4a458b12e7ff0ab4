/*
 * Runs initPayJob as a two-argument suspend lambda: invoke builds a fresh instance through create
 * and starts its state machine, which calls job once and finishes with Unit. Subclasses run
 * another job by overriding both job and create, as GoodsLoadViewModelCoroutine does for
 * initChangeJob.
 */
package app.document;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The coroutine, started in the view model's scope, that keeps the amount still to be paid (initPayJob) while the pay dialog is open. */
public class PayLoadCoroutine extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DocumentViewModel viewModel;
    public int label;

    public PayLoadCoroutine(DocumentViewModel viewModel, Continuation<? super PayLoadCoroutine> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new PayLoadCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // Each invoke runs on a new instance from create, so label starts at 0 and no coroutine
        // object is run twice.
        return ((PayLoadCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set to 1 before job runs, so a resume after suspension enters case 1
                // and only checks the result instead of starting job again.
                this.label = 1;
                if (job() == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    protected Object job() {
        return InitPayJobKt.initPayJob(this.viewModel, this);
    }
}
