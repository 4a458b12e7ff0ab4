/*
 * Holds the GoodDao, rejecting null at construction, and hands it out through getDao.
 */
package app.dao;

import kotlin.jvm.internal.Intrinsics;

public final class GoodRepository {
    public final GoodDao goodDao;

    public GoodRepository(GoodDao goodDao) {
        Intrinsics.checkNotNullParameter(goodDao, "goodDao");
        this.goodDao = goodDao;
    }

    public final GoodDao getDao() {
        return this.goodDao;
    }
}
