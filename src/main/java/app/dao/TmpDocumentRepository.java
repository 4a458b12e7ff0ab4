/*
 * Takes the total-sum and item Flows from the DAO once, at construction, and exposes them as
 * fields that every reader shares.
 */
package app.dao;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class TmpDocumentRepository {
    public final Flow<List<TmpDocumentItem>> items;
    public final Flow<Float> totalSum;

    public TmpDocumentRepository(TmpDocumentDao tmpDocumentDao) {
        Intrinsics.checkNotNullParameter(tmpDocumentDao, "tmpDocumentDao");
        // No query runs here; Room's Flows query the database only when they are collected.
        this.totalSum = tmpDocumentDao.loadTotalSum();
        this.items = tmpDocumentDao.loadItems();
    }
}
