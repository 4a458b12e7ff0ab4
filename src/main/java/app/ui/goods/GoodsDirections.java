/*
 * Holds only an empty companion instance and defines no navigation actions.
 */
package app.ui.goods;

public final class GoodsDirections {

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
