/*
 * Room DAO contract for the temporary document: its item rows and the total of their sums, each as
 * a Flow.
 */
package app.dao;

import java.util.List;
import kotlinx.coroutines.flow.Flow;

public abstract class TmpDocumentDao {
    public abstract Flow<List<TmpDocumentItem>> loadItems();

    public abstract Flow<Float> loadTotalSum();
}
