/*
 * Mutable row for one group of goods; guid and name start as empty strings, and loadGroups fills
 * guid, name and the two counts.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

public final class GoodGroupItem {
    public int childCount;
    public LiveData<List<GoodGroupItem>> children;
    public int goodCount;
    public String guid = "";
    public String name = "";
    public boolean selected;
}
