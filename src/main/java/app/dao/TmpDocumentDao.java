package app.dao;

import java.util.List;

/**
 * Both reads cover tmp_document; no writes are declared here.
 */
public abstract class TmpDocumentDao {
    public abstract y3.b_2<List<TmpDocumentItem>> loadItems();

    public abstract y3.b_2<Float> loadTotalSum();
}
