/*
 * Robolectric tests for the document list: each test stores sales through DocumentScreens, starts
 * MainActivity and waits for the RecyclerView rows before acting. Card and add-button clicks are
 * checked through the navigation controller's current destination and the arguments of its
 * back-stack entry. Another test counts the Room InvalidationTracker observers by reflection to
 * see whether returning to the list keeps adding observers. Setup and teardown give every test a
 * fresh database and close the started screen afterwards.
 */
package ru.quaralix.seonsoft.rkeym.ui.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.app;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.freshDatabase;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.inBackground;

import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.nav;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.start;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.storeSale;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.texts;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.waitFor;

import android.os.Bundle;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.InvalidationTracker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.quaralix.seonsoft.rkeym.MainActivity;
import ru.quaralix.seonsoft.rkeym.R;
import ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens;
import ru.quaralix.seonsoft.rkeym.room.Document;

/** The stored documents, a card opening its document, and the add button with its mode-1 limit. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsFragmentTest {
    /**
     * Fixed timestamps keep the formatted dates checked in the list the same on every run; SECOND
     * is later than FIRST.
     */
    private static final Date FIRST = new Date(1765872000000L);
    private static final Date SECOND = new Date(1765958400000L);

    @Before
    public void setUp() {
        // A fresh database for each test keeps sales stored by one test out of another test's row
        // counts.
        freshDatabase();
    }

    @After
    public void tearDown() {
        DocumentScreens.finish();
    }

    @Test
    public void listShowsCardsAndACardOpensItsDocument() throws Exception {
        Document first = storeSale("1", 150.00f, FIRST);
        storeSale("2", 80.50f, SECOND);
        MainActivity activity = start().get();
        RecyclerView list = activity.findViewById(R.id.rvDocuments);
        // The rows appear only after the stored documents load, so the test waits for both cards
        // before reading their texts.
        waitFor(() -> list.getChildCount() == 2);

        List<String> shown = texts(list);
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yy HH:mm");
        assertTrue(shown.toString(), shown.contains("150.00"));
        assertTrue(shown.toString(), shown.contains("80.50"));
        assertTrue(shown.toString(), shown.contains(format.format(FIRST)));
        assertTrue(shown.toString(), shown.contains(format.format(SECOND)));

        // The card holding 150.00 is chosen by comparing where each amount appears among the
        // list's texts. For example, if "80.50" is read first, the click goes to child 1.
        int index = shown.indexOf("150.00") < shown.indexOf("80.50") ? 0 : 1;
        list.getChildAt(index).performClick();
        waitFor(() -> nav(activity).getCurrentDestination().getId() == R.id.documentFragment);
        Bundle arguments = nav(activity).getCurrentBackStackEntry().getArguments();
        // The stored id is read off the main thread and looked up by the external id that
        // storeSale returned, so the test can compare it with the docId argument.
        int storedId = inBackground(() -> app().getLicenseDao().documentDao.getDocumentByUuid(first.externalId).id);
        assertEquals(storedId, arguments.getInt("docId"));
        assertEquals(1, arguments.getInt("type"));
    }

    @Test
    public void comingBackToTheListKeepsOneQueryOfTheDocuments() throws Exception {
        storeSale("1", 150.00f, FIRST);
        MainActivity activity = start().get();
        waitFor(() -> activity.<RecyclerView>findViewById(R.id.rvDocuments).getChildCount() == 1);
        // The baseline is taken after the first list has loaded, so only observers added by later
        // returns to the list would change the count.
        int before = DocumentScreens.settled(DocumentsFragmentTest::roomQueries);
        // Two round trips through the document screen: if each return left one more observer
        // behind, the count would be two higher than before.
        for (int i = 0; i < 2; i++) {
            activity.<RecyclerView>findViewById(R.id.rvDocuments).getChildAt(0).performClick();
            waitFor(() -> nav(activity).getCurrentDestination().getId() == R.id.documentFragment);
            nav(activity).popBackStack();
            waitFor(() -> activity.<RecyclerView>findViewById(R.id.rvDocuments).getChildCount() == 1);
        }
        assertEquals(before, DocumentScreens.settled(DocumentsFragmentTest::roomQueries));
    }

    /** The database's queries that are being followed, once lists no longer observed have let go (5 s on). */
    private static int roomQueries() {
        // Six seconds of idling on the main looper covers the five-second release described above,
        // so observers from lists no longer shown are gone before counting.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        try {
            // The observer map is private, so reflection reads its size as the number of queries
            // being followed.
            Field observers = InvalidationTracker.class.getDeclaredField("mObserverMap");
            observers.setAccessible(true);
            return ((SafeIterableMap<?, ?>) observers.get(app().getDatabase().getInvalidationTracker())).size();
        } catch (ReflectiveOperationException e) {
            // A failed lookup is rethrown as AssertionError, so the test fails with the cause
            // attached.
            throw new AssertionError(e);
        }
    }

    @Test
    public void addButtonOpensANewSaleUntilModeOneShowsThreeRows() throws Exception {
        storeSale("1", 150.00f, FIRST);
        storeSale("2", 80.50f, SECOND);
        MainActivity activity = start().get();
        RecyclerView list = activity.findViewById(R.id.rvDocuments);
        waitFor(() -> list.getChildCount() == 2);
        activity.findViewById(R.id.fabDocuments).performClick();
        waitFor(() -> nav(activity).getCurrentDestination().getId() == R.id.documentFragment);
        Bundle arguments = nav(activity).getCurrentBackStackEntry().getArguments();
        // The add button passes -1 as docId instead of a stored document's id.
        assertEquals(-1, arguments.getInt("docId"));
        assertEquals(1, arguments.getInt("type"));

        nav(activity).popBackStack();
        // The third sale is stored while the list is shown, and the list must update to three rows
        // without being restarted.
        storeSale("3", 10f, new Date());
        waitFor(() -> activity.<RecyclerView>findViewById(R.id.rvDocuments).getChildCount() == 3);

        activity.findViewById(R.id.fabDocuments).performClick();
        waitFor(() -> true);
        // With three rows shown, the click must leave the navigation on the list rather than
        // opening a new sale.
        assertEquals(R.id.documentsFragment, nav(activity).getCurrentDestination().getId());
    }
}
