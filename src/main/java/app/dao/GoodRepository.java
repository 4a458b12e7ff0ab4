package app.dao;

public final class GoodRepository {
    public final GoodDao goodDao;

    /**
     * Only stores the DAO; nothing is loaded at construction.
     */
    public GoodRepository(GoodDao goodDao) {
        n3.j_2.e(goodDao, "goodDao");
        this.goodDao = goodDao;
    }

    public final GoodDao getDao() {
        return this.goodDao;
    }
}
