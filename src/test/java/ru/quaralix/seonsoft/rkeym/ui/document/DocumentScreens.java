package ru.quaralix.seonsoft.rkeym.ui.document;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import app.dao.DataTestSupport;
import app.document2.DocumentBodyItemDialog;
import ru.quaralix.seonsoft.rkeym.MainActivity;
import ru.quaralix.seonsoft.rkeym.ui.document.goods.GoodsFragment;
import ru.quaralix.seonsoft.rkeym.R;
import ru.quaralix.seonsoft.rkeym.RKeyMApplication;
import ru.quaralix.seonsoft.rkeym.room.Document;
import ru.quaralix.seonsoft.rkeym.room.Good;

/** Drives the app's screens in the tests of the documents list and the document screen. */
public final class DocumentScreens {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private DocumentScreens() {
    }

    private static ActivityController<MainActivity> started;

    /** Each test starts with a database of its own. */
    public static void freshDatabase() {
        DataTestSupport.closeDatabase();
    }

    /** Closes the started screen, then the database, so that nothing runs on into the next test. */
    public static void finish() {
        if (started != null) {
            started.pause().stop().destroy();
            started = null;
            idle();
        }
        DataTestSupport.closeDatabase();
    }

    public static RKeyMApplication app() {
        return (RKeyMApplication) RuntimeEnvironment.getApplication();
    }

    /** Room refuses the main thread: stored data is written on another one. */
    public static <T> T inBackground(Callable<T> work) throws Exception {
        return BACKGROUND.submit(work).get();
    }

    public static Document storeSale(String num, float sum, Date date) throws Exception {
        Document document = new Document();
        document.num = num;
        document.sum = sum;
        document.date = date;
        document.type = 1;
        inBackground(() -> {
            app().getLicenseDao().insert(document);
            return null;
        });
        return document;
    }

    public static Good good(String guid, String parent, String name, Float price, Float rest, boolean group) {
        Good good = new Good();
        good.guid = guid;
        good.parentGuid = parent;
        good.name = name;
        good.price = price;
        good.rest = rest;
        good.isGroup = group ? 1 : 0;
        good.weight = 0;
        good.unit = "шт";
        return good;
    }

    /** Two groups under the root, the first with a subgroup, and five goods. */
    public static void storeCatalogue() throws Exception {
        List<Good> goods = new ArrayList<>();
        goods.add(good("g1", "root", "Напитки", null, null, true));
        goods.add(good("g2", "root", "Хлеб", null, null, true));
        goods.add(good("g11", "g1", "Соки", null, null, true));
        goods.add(good("p1", "g1", "Вода", 12.50f, 40f, false));
        goods.add(good("p2", "g1", "Чай", 3.00f, 15f, false));
        goods.add(good("p3", "g11", "Сок яблочный", 90f, 7f, false));
        goods.add(good("p4", "g2", "Батон", 45f, 20f, false));
        goods.add(good("p5", "g2", "Хлеб ржаной", 50f, 10f, false));
        inBackground(() -> {
            for (Good good : goods) {
                app().getPayDao().goodDao.insert(good);
            }
            return null;
        });
    }

    public static ActivityController<MainActivity> start() {
        started = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return started;
    }

    public static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment_content_main);
    }

    /** Lets the main thread and the app's background work run until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("condition not reached");
    }

    /** The count once the main thread and the app's background work have left it unchanged a while. */
    public static int settled(IntSupplier count) {
        int last = count.getAsInt();
        for (int still = 0; still < 10; ) {
            idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            int now = count.getAsInt();
            still = now == last ? still + 1 : 0;
            last = now;
        }
        return last;
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** The first fragment of the given class anywhere in the activity. */
    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Opens a new sale through the documents list's add button. */
    public static DocumentFragment openNewSale(MainActivity activity) {
        waitFor(() -> activity.findViewById(R.id.fabDocuments) != null);
        activity.findViewById(R.id.fabDocuments).performClick();
        waitFor(() -> find(activity, DocumentFragment.class) != null);
        return find(activity, DocumentFragment.class);
    }

    /** The row of the list whose texts include the given one. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Opens a top group of the catalogue on the goods tab. */
    public static GoodsFragment openGroup(MainActivity activity, String group) {
        waitFor(() -> activity.findViewById(R.id.rvGoodsGroups) != null
                && row(activity.findViewById(R.id.rvGoodsGroups), group) != null);
        row(activity.findViewById(R.id.rvGoodsGroups), group).findViewById(R.id.moreLayout).performClick();
        waitFor(() -> find(activity, GoodsFragment.class) != null
                && find(activity, GoodsFragment.class).getView() != null);
        return find(activity, GoodsFragment.class);
    }

    /** Taps a good of the open group and enters its quantity in the lines dialog. */
    public static void enterQuantity(MainActivity activity, String good, String quantity) {
        waitFor(() -> row(activity.findViewById(R.id.goodsList), good) != null);
        row(activity.findViewById(R.id.goodsList), good).performClick();
        confirmQuantity(activity, quantity);
    }

    /** Enters the quantity in the open lines dialog. */
    public static void confirmQuantity(MainActivity activity, String quantity) {
        waitFor(() -> find(activity, DocumentBodyItemDialog.class) != null
                && find(activity, DocumentBodyItemDialog.class).binding != null);
        DocumentBodyItemDialog dialog = find(activity, DocumentBodyItemDialog.class);
        dialog.binding.valueInput.setText(quantity);
        dialog.binding.valueInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> find(activity, DocumentBodyItemDialog.class) == null);
    }

    /** Every text shown under the view, in order. */
    public static List<String> texts(View view) {
        List<String> result = new ArrayList<>();
        collect(view, result);
        return result;
    }

    private static void collect(View view, List<String> result) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            result.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), result);
            }
        }
    }
}
