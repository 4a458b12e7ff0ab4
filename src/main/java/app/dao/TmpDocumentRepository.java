package app.dao;

import java.util.List;

public final class TmpDocumentRepository {
    public final y3.b_2<List<TmpDocumentItem>> items;
    public final y3.b_2<Float> totalSum;

    /**
     * Both sources are fetched once here and do not depend on each other.
     */
    public TmpDocumentRepository(TmpDocumentDao tmpDocumentDao) {
        n3.j_2.e(tmpDocumentDao, "tmpDocumentDao");
        this.totalSum = tmpDocumentDao.loadTotalSum();
        this.items = tmpDocumentDao.loadItems();
    }
}
