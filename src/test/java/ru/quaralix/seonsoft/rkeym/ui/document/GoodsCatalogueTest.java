/*
 * Checks what a new sale's goods tab shows. The catalogue's top groups are listed, and a group's
 * icon expands its subgroups in place. Opening a group lists its goods with price and rest, and
 * the toolbar search finds goods outside the open group. A second test redraws an expanded group
 * row and checks that only the new subgroup list receives a subgroup inserted afterwards. The
 * catalogue comes from storeCatalogue: Напитки and Хлеб under the root, Соки under Напитки, and
 * goods with prices and rests.
 */
package ru.quaralix.seonsoft.rkeym.ui.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.app;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.freshDatabase;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.good;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.inBackground;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.openGroup;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.openNewSale;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.row;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.start;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.storeCatalogue;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.texts;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.waitFor;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ru.quaralix.seonsoft.rkeym.MainActivity;
import ru.quaralix.seonsoft.rkeym.R;

/** A new sale opens on the goods tab with the catalogue's groups, subgroups and goods. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCatalogueTest {
    @Before
    public void setUp() throws Exception {
        freshDatabase();
        storeCatalogue();
    }

    @After
    public void tearDown() {
        DocumentScreens.finish();
    }

    @Test
    public void groupsOpenInPlaceAndAGroupShowsItsGoodsWithTheirRest() {
        MainActivity activity = start().get();
        openNewSale(activity);
        RecyclerView groups = activity.findViewById(R.id.rvGoodsGroups);
        // Only the two root groups are listed; Соки belongs to g1 and is not among them.
        waitFor(() -> groups.getChildCount() == 2);
        List<String> shown = texts(groups);
        assertTrue(shown.toString(), shown.contains("Напитки") && shown.contains("Хлеб"));

        View drinks = row(groups, "Напитки");
        // The icon expands the row in place, filling the row's own groupChildren list, whereas
        // openGroup below taps moreLayout to open the group.
        drinks.findViewById(R.id.groupIcon).performClick();
        RecyclerView subgroups = drinks.findViewById(R.id.groupChildren);
        waitFor(() -> subgroups.getChildCount() == 1);
        assertTrue(texts(subgroups).contains("Соки"));

        openGroup(activity, "Напитки");
        RecyclerView goods = activity.findViewById(R.id.goodsList);
        // Two goods appear: Вода and Чай. Сок яблочный sits in the subgroup g11, so it is not
        // listed.
        waitFor(() -> goods.getChildCount() == 2);
        List<String> water = texts(row(goods, "Вода"));
        // Texts are collected in view order, so the row's second text is the price 12.50, shown
        // with two decimals, and its third is the rest 40, shown with none.
        assertEquals("12.50", water.get(1));
        assertEquals("40", water.get(2));
        assertNotNull(row(goods, "Чай"));
        // The header frame shows the name of the open group.
        assertTrue(texts(activity.findViewById(R.id.frameLayout5)).contains("Напитки"));

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.app_bar_search).getActionView();
        // Passing true submits the query at once instead of only filling the field.
        search.setQuery("Хлеб", true);
        waitFor(() -> {
            RecyclerView found = activity.findViewById(R.id.goodsList);
            // Results arrive in a new goodsList, so the check waits until the list is not the old
            // one and has one row: Хлеб ржаной is the only good with Хлеб in its name.
            return found != null && found != goods && found.getChildCount() == 1;
        });
        assertNotNull(row(activity.findViewById(R.id.goodsList), "Хлеб ржаной"));
    }

    @Test
    public void anOpenGroupRedrawnFeedsOnlyItsNewSubgroupList() throws Exception {
        MainActivity activity = start().get();
        openNewSale(activity);
        RecyclerView groups = activity.findViewById(R.id.rvGoodsGroups);
        waitFor(() -> groups.getChildCount() == 2);
        row(groups, "Напитки").findViewById(R.id.groupIcon).performClick();
        waitFor(() -> row(groups, "Напитки").<RecyclerView>findViewById(R.id.groupChildren).getAdapter() != null);
        RecyclerView.Adapter<?> first = row(groups, "Напитки").<RecyclerView>findViewById(R.id.groupChildren).getAdapter();
        waitFor(() -> first.getItemCount() == 1);

        // Rebinding the Напитки row gives its subgroup list a new adapter, which the next wait
        // detects.
        groups.getAdapter().notifyItemChanged(groups.getChildAdapterPosition(row(groups, "Напитки")));
        waitFor(() -> row(groups, "Напитки").<RecyclerView>findViewById(R.id.groupChildren).getAdapter() != first);
        RecyclerView.Adapter<?> redrawn = row(groups, "Напитки").<RecyclerView>findViewById(R.id.groupChildren).getAdapter();
        // Morсы is added under g1 after the redraw, so only an adapter that still receives updates
        // can see it.
        inBackground(() -> {
            app().getPayDao().goodDao.insert(good("g12", "g1", "Морсы", null, null, true));
            return null;
        });
        // The new adapter grows to two subgroups while the first one stays at one, so the replaced
        // adapter is no longer fed.
        waitFor(() -> redrawn.getItemCount() == 2);
        assertNotSame(first, redrawn);
        assertEquals(1, first.getItemCount());
    }
}
