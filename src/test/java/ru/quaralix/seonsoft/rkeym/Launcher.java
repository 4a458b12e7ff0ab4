/*
 * start() restores the saved data directory, brings MainActivity through its lifecycle, and runs
 * each step with settle() after it. It then writes the text description and the PNG, and copies
 * the data directory back. doStep, clickText and currentFragment act on the activity field, which
 * is reread from the controller after every step because a theme change replaces the activity.
 * describe and describeViews build the text from the action bar, the drawer, the current
 * fragment's views, any shown dialogs and the latest toast.
 */
package ru.quaralix.seonsoft.rkeym;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Not a test: the host's part of starting the app, run by build/start.sh. Robolectric creates
 * RKeyMApplication from the manifest; this starts MainActivity as the launcher icon would
 * (create, start, resume, visible), keeps the app's data between runs as a device does (in
 * $RKEYM_START_OUT/device), does the user's steps in RKEYM_START_STEPS (";"-separated:
 * "licence=CODE" types the code into the activation dialog and presses OK, "open=TITLE" picks a
 * drawer entry, "theme=dark|light|system" picks the theme in the settings screen) and writes
 * what the screen shows to screen.txt and screen.png in $RKEYM_START_OUT.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Test
    public void start() throws Exception {
        // An unset or empty variable falls back to target/start.
        File out = new File(env("RKEYM_START_OUT", "target/start"));
        File device = new File(out, "device");
        File dataDir = RuntimeEnvironment.getApplication().getDataDir();
        // On a first run there is no device directory, so copyTree returns and the data directory
        // keeps its defaults.
        copyTree(device, dataDir);

        // The main looper runs between creating the activity and showing it: a stored theme
        // other than the current one makes AppCompat recreate it there, and the new one is shown.
        controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity created = controller.get();
        settle();
        // The lifecycle is driven by hand only if the activity from create() is still the
        // controller's. Otherwise the recreated activity is taken as it stands.
        if (controller.get() == created) {
            controller.start().postCreate(null).resume().visible();
        }
        activity = controller.get();
        settle();
        // An unset variable splits into a single empty string, which isBlank skips.
        for (String step : env("RKEYM_START_STEPS", "").split(";")) {
            if (!step.isBlank()) {
                doStep(step.trim());
                settle();
                // A theme change makes Android create the activity anew.
                activity = controller.get();
            }
        }
        String screen = describe();
        System.out.print(screen);
        out.mkdirs();
        Files.writeString(new File(out, "screen.txt").toPath(), screen);
        savePng(new File(out, "screen.png"));

        // Flushes pending SharedPreferences apply() writes to disk so the copy below includes
        // them.
        android.app.QueuedWork.waitToFinish();
        // Copying back lets the next run start from this run's data, as a device would.
        copyTree(dataDir, device);
    }

    private void doStep(String step) throws InterruptedException {
        // Takes everything after the first '='. A step with no '=' is still caught by the
        // unknown-step branch.
        String value = step.substring(step.indexOf('=') + 1);
        if (step.startsWith("licence=")) {
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing()) {
                throw new IllegalStateException("no activation dialog is shown");
            }
            EditText edit = dialog.findViewById(android.R.id.edit);
            edit.setText(value);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        } else if (step.startsWith("open=")) {
            NavigationView navView = activity.findViewById(R.id.nav_view);
            Menu menu = navView.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                // Only top-level drawer items are searched, and the first item whose title matches
                // is used.
                if (value.contentEquals(menu.getItem(i).getTitle())) {
                    menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                    return;
                }
            }
            throw new IllegalArgumentException("no drawer entry " + value);
        } else if (step.startsWith("theme=")) {
            // Theme steps go through the settings screen: open it, click the row whose text is the
            // theme preference title, then pick from the list dialog that appears.
            doStep("open=" + activity.getString(R.string.menu_settings));
            settle();
            clickText(currentFragment().requireView(), activity.getString(R.string.pref_theme));
            settle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            String[] values = activity.getResources().getStringArray(R.array.theme_values);
            ListView list = dialog.getListView();
            // The row clicked is the list child at the same index as the value in theme_values.
            for (int i = 0; i < values.length; i++) {
                if (values[i].equals(value)) {
                    list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                    return;
                }
            }
            throw new IllegalArgumentException("no theme " + value);
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View clickable = view;
            // Climbs from the matched text to the first clickable ancestor, so clicking a
            // preference title reaches its row. If none is clickable, the topmost view reached is
            // clicked.
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            return clickable.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lets the main looper run what the app posts, and the network replies come in. */
    private static void settle() throws InterruptedException {
        // 30 rounds of idle and a 50 ms sleep, about 1.5 s, give background network threads time
        // to post their replies.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private Fragment currentFragment() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private String describe() {
        StringWriter text = new StringWriter();
        PrintWriter out = new PrintWriter(text);
        // Dark when the night bits of uiMode say yes.
        boolean night = (activity.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        out.println("Title: " + activity.getSupportActionBar().getTitle());
        out.println("Theme: " + (night ? "dark" : "light"));
        out.println("Drawer:");
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // A "* " prefix marks the checked drawer entry.
            out.println("  " + (item.isChecked() ? "* " : "  ") + item.getTitle());
        }
        Fragment fragment = currentFragment();
        out.println("Screen: " + fragment.getClass().getSimpleName());
        describeViews(fragment.requireView(), out, "  ");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                out.println("Dialog:");
                describeViews(dialog.getWindow().getDecorView(), out, "  ");
            }
        }
        if (ShadowToast.shownToastCount() > 0) {
            out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        out.flush();
        return text.toString();
    }

    private static void describeViews(View view, PrintWriter out, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A list prints the adapter's count, then one line per laid-out child with that child's
        // texts joined by " | ". The count can be larger than the number of rows printed.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            out.println(indent + "List: " + (count == 0 ? "empty" : count + " rows"));
            for (int i = 0; i < list.getChildCount(); i++) {
                StringWriter row = new StringWriter();
                PrintWriter rowOut = new PrintWriter(row);
                describeViews(list.getChildAt(i), rowOut, "");
                rowOut.flush();
                out.println(indent + "  - " + row.toString().trim().replace(System.lineSeparator(), " | "));
            }
            // Returning here stops the generic ViewGroup walk below from printing the rows a
            // second time.
            return;
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            if (shown.length() > 0) {
                // Buttons are shown in [ ] and edit fields in < >. An empty edit field shows its
                // hint in < > instead.
                String kind = view instanceof Button ? "[" + shown + "]"
                        : view instanceof EditText ? "<" + shown + ">" : shown.toString();
                out.println(indent + kind);
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                out.println(indent + "<" + ((EditText) view).getHint() + ">");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describeViews(group.getChildAt(i), out, indent);
            }
        }
    }

    /** Draws the window, and any dialog shown over it, as the screen shows them. */
    private void savePng(File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View window = dialog.getWindow().getDecorView();
                // Each shown dialog dims everything drawn so far with half-transparent black, then
                // is drawn centred on the window.
                canvas.drawColor(Color.argb(128, 0, 0, 0));
                canvas.save();
                canvas.translate((decor.getWidth() - window.getWidth()) / 2f,
                        (decor.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            }
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    private static String env(String name, String fallback) {
        String value = System.getenv(name);
        // An empty value counts as unset.
        return value == null || value.isEmpty() ? fallback : value;
    }

    /**
     * Copies recursively and overwrites files that already exist. Files found only in the
     * destination are kept.
     */
    private static void copyTree(File from, File to) throws IOException {
        if (!from.exists()) {
            return;
        }
        if (from.isDirectory()) {
            to.mkdirs();
            for (String name : from.list()) {
                copyTree(new File(from, name), new File(to, name));
            }
        } else {
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
