package app.dao;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TmpDocumentRepository {
    public final y3.b_2<List<TmpDocumentItem>> items;
    public final y3.b_2<Float> totalSum;

    /**
     * Both sources are fetched once here and do not depend on each other.
     */
    public TmpDocumentRepository(TmpDocumentDao tmpDocumentDao) {
        Intrinsics.checkNotNullParameter(tmpDocumentDao, "tmpDocumentDao");
        this.totalSum = tmpDocumentDao.loadTotalSum();
        this.items = tmpDocumentDao.loadItems();
    }
}
