/*
 * Walks the app from the splash without assertions. It copies the config table, grants the
 * permissions, then repeats a round for as long as there is a screen: idle the main looper, print
 * and capture the screen, and pop the next started intent. An intent for this app's own package is
 * built as the next screen with that intent; any other is printed and ends the walk, as does
 * having no intent. Native graphics mode makes drawing into a bitmap produce real pixels.
 */
package com.quarerel.mingpianzanlike;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test): does the host's part of starting the app. Robolectric starts the
 * launcher SplashActivity with MyApplication from the manifest, the Bmob replacement holds the
 * MyConfig row of stubs/data/MyConfig.json, the two permissions the splash asks for are granted,
 * and every activity the app starts is followed. Each screen reached is printed with its visible
 * texts and saved as target/screens/<n>-<Activity>.png.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File table = new File(app.getFilesDir(), "bmob/MyConfig.json");
        table.getParentFile().mkdirs();
        // REPLACE_EXISTING lets a run overwrite a table already there; the source path is relative
        // to the process working directory.
        Files.copy(new File("stubs/data/MyConfig.json").toPath(), table.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // n numbers the screens from 1 and names the image files; the loop ends when a round sets
        // no screen.
        for (int n = 1; screen != null; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            show(n, screen);
            Intent next = shadowOf(app).getNextStartedActivity();
            screen = null;
            // getComponent is null for an implicit intent, such as a settings action, so such
            // intents are printed rather than built.
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                // The class named in the intent is loaded and built with that intent; asSubclass
                // throws if the class is not an Activity.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            } else if (next != null) {
                System.out.println("-> " + next);
            }
        }
    }

    /**
     * Prints the class name, a finished mark and the collected texts, then draws the decor view
     * into a PNG; a view with zero width or height is skipped because createBitmap rejects zero
     * sizes.
     */
    private static void show(int n, Activity activity) throws Exception {
        StringBuilder texts = new StringBuilder();
        View root = activity.getWindow().getDecorView();
        collect(root, texts);
        System.out.println("Screen " + n + ": " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finished)" : "") + texts);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screens/" + n + "-" + activity.getClass().getSimpleName() + ".png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /**
     * Depth-first over visible views: a non-empty TextView adds a line with its text, and any
     * group recurses, so a hidden view hides its whole subtree.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
