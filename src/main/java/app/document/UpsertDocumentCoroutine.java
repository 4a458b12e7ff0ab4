package app.document;

import app.dao.DocumentRepository;
import ru.quaralix.seonsoft.rkeym.room.Document;
import ru.quaralix.seonsoft.rkeym.room.DocumentWithBody;

/**
 * Saves the view model's current document, with its body, through the repository's insert.
 */
@h3.e_2(c = "ru.quaralix.seonsoft.rkeym.ui.document.DocumentViewModel$upsertDocument$1", f = "DocumentViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpsertDocumentCoroutine extends h3.h_2 implements m3.p_2 {
    public final DocumentViewModel viewModel;

    public UpsertDocumentCoroutine(DocumentViewModel documentViewModel, f3.d_2<? super UpsertDocumentCoroutine> continuation) {
        super(2, (f3.d_2) continuation);
        this.viewModel = documentViewModel;
    }

    @Override
    public final f3.d_2<d3.r_2> b(Object obj, f3.d_2<?> completion) {
        // Each start builds a fresh instance, so no state carries between runs.
        return (f3.d_2<d3.r_2>) (f3.d_2) new UpsertDocumentCoroutine(this.viewModel, (f3.d_2) completion);
    }

    @Override
    public final Object l(Object coroutineScope, Object continuation) {
        return new UpsertDocumentCoroutine(this.viewModel, (f3.d_2) continuation).i(d3.r_2.a);
    }

    @Override
    public final Object i(Object obj) {
        a4.b_2.q(obj);
        DocumentRepository documentRepository = this.viewModel.repository;
        Object value = this.viewModel.documentState.getValue();
        // documentState must hold a value here. It is read once, at this moment, so edits made
        // later are not part of this save.
        n3.j_2.b(value);
        DocumentWithBody documentWithBody = (DocumentWithBody) value;
        documentRepository.insert(new Document(documentWithBody));
        return d3.r_2.a;
    }
}
