/*
 * Reads the window list through the hidden WindowManagerGlobal by reflection and keeps only shown
 * roots, bottom to top. The text, find and show methods all walk those roots depth-first and prune
 * any view that is not shown. waitFor is the single way tests let the main looper and background
 * work progress.
 */
package com.mirovia.chat.host;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * What a person would see: the windows on the screen (the activity, its dialogs and popups), their visible texts,
 * and a PNG of them drawn in order.
 */
public final class Screens {

    private Screens() {
    }

    /** The root views of every window shown now, bottom to top. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            // WindowManagerGlobal and its mViews field are hidden API, so they are reached by
            // reflection. A reflection failure is rethrown unchecked.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> shown = new ArrayList<>();
            for (View view : (List<View>) views.get(instance)) {
                if (view.isShown()) {
                    shown.add(view);
                }
            }
            return shown;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the shown text views of every window, in window and layout order. */
    public static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : windows()) {
            collect(root, texts);
        }
        return texts;
    }

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view prunes its whole subtree, so no text beneath it is collected.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed, and blank or null ones are skipped.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Finds a shown view with the id, in any window, or null. */
    public static View findShown(int id) {
        for (View root : windows()) {
            View v = root.findViewById(id);
            // Windows are searched bottom first, so a match in the activity wins over one in a
            // popup. findShownOnTop reverses this.
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    /** Finds a shown view with the id in the top-most window that has one (a popup over the screen), or null. */
    public static View findShownOnTop(int id) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = windows.get(i).findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    /** Whether the view shows on the screen: a part of it of non-zero size lies inside its window's bounds. */
    public static boolean onScreen(View view) {
        Rect rect = new Rect();
        // getGlobalVisibleRect returns false when the view is wholly clipped, and the size checks
        // also reject a zero-width or zero-height visible part.
        return view != null && view.isShown() && view.getGlobalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0;
    }

    /** Finds a shown text view, in any window, that shows exactly the given text. */
    public static TextView findText(String text) {
        for (View root : windows()) {
            TextView found = find(root, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // The match is exact and case-sensitive after trimming only the view's text. Depth-first
        // order makes the lowest window's first match win.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view as a finger would, which it can only when the view is on the screen. */
    public static void tap(View view) {
        // performClick alone would fire on an off-screen view, so the onScreen check fails the
        // test instead.
        if (!onScreen(view)) {
            throw new AssertionError("not on the screen: " + view);
        }
        view.performClick();
    }

    /**
     * Lets the app's main thread run, as time passes, until the condition holds (background work such as the
     * backend's answers arrives meanwhile); false if it does not within the time given.
     */
    public static boolean waitFor(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        // The deadline is on the wall clock. Each round advances the looper 100 ms and sleeps 50
        // ms so other threads can deliver their results. Because each round takes at least 50 ms,
        // a 300 ms wait runs at most six rounds and always ends false when the condition is always
        // false.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Prints the activity and its texts, and writes a PNG of the screen. */
    public static void show(Activity activity, String png) throws Exception {
        System.out.println("== Screen: " + activity.getClass().getName());
        for (String text : texts()) {
            System.out.println("   " + text.replace('\n', ' '));
        }
        View decor = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws on a zero width or height, so an unlaid decor view still gets
        // a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawn twice: a view animation (a popup fading in) starts on its first frame and has ended by the second.
        for (int frame = 0; frame < 2; frame++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            canvas.drawColor(Color.WHITE);
            // The activity's own window lies over other screens' windows and under its dialogs and popups, whenever
            // they were added.
            List<View> roots = windows();
            // The order puts other activities' base windows first, then this decor, then dialogs
            // and popups in the order they were added. So with windows [old activity, popup, this
            // decor], the drawing order becomes [old activity, this decor, popup].
            roots.remove(decor);
            List<View> screens = new ArrayList<>();
            for (View root : roots) {
                if (root.getLayoutParams() instanceof WindowManager.LayoutParams
                        && ((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                    screens.add(root);
                }
            }
            roots.removeAll(screens);
            roots.add(0, decor);
            roots.addAll(0, screens);
            for (View root : roots) {
                int[] location = new int[2];
                // Each root is drawn translated to its own on-screen position, so popups land
                // where they show.
                root.getLocationOnScreen(location);
                canvas.save();
                canvas.translate(location[0], location[1]);
                root.draw(canvas);
                canvas.restore();
            }
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (picture: " + png + ")");
    }
}
