/*
 * Saves the view model's current document as a coroutine body. It wraps the document in a Document
 * and hands that to the repository's insert. create and invoke each build a new instance bound to
 * the same view model, and invokeSuspend does all the work without suspending.
 */
package app.document;

import app.dao.DocumentRepository;
import ru.quaralix.seonsoft.rkeym.room.Document;
import ru.quaralix.seonsoft.rkeym.room.DocumentWithBody;
import kotlin.jvm.internal.Intrinsics;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ru.quaralix.seonsoft.rkeym.ui.document.DocumentViewModel$upsertDocument$1", f = "DocumentViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpsertDocumentCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DocumentViewModel viewModel;

    public UpsertDocumentCoroutine(DocumentViewModel documentViewModel, kotlin.coroutines.Continuation<? super UpsertDocumentCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = documentViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UpsertDocumentCoroutine(this.viewModel, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return new UpsertDocumentCoroutine(this.viewModel, (kotlin.coroutines.Continuation) continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        DocumentRepository documentRepository = this.viewModel.repository;
        // The value is read when the coroutine runs, not when it is launched, so edits made before
        // it starts are saved as well. A null state throws here and nothing is inserted.
        Object value = this.viewModel.documentState.getValue();
        Intrinsics.checkNotNull(value);
        DocumentWithBody documentWithBody = (DocumentWithBody) value;
        // The Document constructor takes the whole document together with its body.
        documentRepository.insert(new Document(documentWithBody));
        return kotlin.Unit.INSTANCE;
    }
}
