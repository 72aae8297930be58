/*
 * Runs one activity under Robolectric, as chosen by system properties, and reports what it shows.
 * start first resolves the class name and builds an Intent whose extras come from a
 * comma-separated property. It then starts DriveServer under the build folder and creates and sets
 * up the activity, so the server is already running during setup. Next it drains the main looper,
 * prints the visible texts with printTexts and draws the decor view into a bitmap saved as a PNG.
 */
package com.valvoRo.sajal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command, not a test (its name keeps it out of the normal test run):
 * mvn -B test -Dtest=AppStart [-Dactivity=CLASS] [-Dextras="key=text,key:int=1,key:bool=true"]
 * Starts the activity (by default the sign-in screen) under the plain Application, prints the
 * texts of the views on screen and saves a PNG of the window as CLASS.png in the build folder
 * (target/, or the one -DbuildDir names).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "ar-w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", RslkjifalfjeeoilkkasjffjfhhsJossskr.class.getName());
        // A name without the "com." prefix is taken as relative to the app package, e.g.
        // "MainActivity" becomes "com.valvoRo.sajal.MainActivity"; asSubclass then throws
        // ClassCastException for a class that is not an Activity.
        if (!name.startsWith("com.")) {
            name = "com.valvoRo.sajal." + name;
        }
        Class<? extends Activity> screen = Class.forName(name).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // An empty property splits into one empty string, and the check below skips it, as it does
        // a trailing comma; a value can never hold a comma, since every comma splits.
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.isEmpty()) {
                continue;
            }
            // The key ends at the first '=', and any later '=' stays in the value; an entry with
            // no '=' makes indexOf return -1, and substring then throws.
            String key = extra.substring(0, extra.indexOf('='));
            String value = extra.substring(extra.indexOf('=') + 1);
            // The suffix is cut off by its length: "count:int=3" puts the int 3 under "count",
            // while ":bool" drops five characters and parseBoolean gives false for any text but
            // "true" in any case.
            if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else if (key.endsWith(":bool")) {
                intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        File target = new File(System.getProperty("buildDir", "target"));
        // The Drive replacement (stubs/drive/DriveServer) keeps its files in target/drive.
        drive.DriveServer.start(new File(target, "drive"));
        // setup() takes the activity through create, start, resume and visible; idling the looper
        // afterwards runs the tasks posted during those steps, so the printed texts and the
        // picture include their effect.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View window = activity.getWindow().getDecorView();
        System.out.println("== " + name);
        printTexts(window);
        // setup has already measured and laid out the decor view, so its width and height size the
        // bitmap; a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File(target, screen.getSimpleName() + ".png");
        // mkdirs creates the build folder when it does not exist yet; PNG is lossless, so the
        // quality value of 100 has no effect.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== PNG: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone is skipped together with its whole subtree, so the
        // children of a hidden group never print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Any TextView, including its EditText and Button subclasses, prints its text, or its
            // hint in brackets when the text is empty; the walk is depth-first in child order.
            if (text.getText().length() > 0) {
                System.out.println(text.getText());
            } else if (text.getHint() != null) {
                System.out.println("[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
