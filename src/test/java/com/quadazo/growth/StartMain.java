/*
 * Starts the main screen under Robolectric with native graphics so real drawing is available. It
 * prints every visible, non-empty text, first from any dialog shown at launch and then from the
 * activity. It then saves a PNG of the activity's decor view under target/screenshots.
 */
package com.quadazo.growth;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.quadazo.growth.ui.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app under Robolectric (README: the start command): prints the screen's texts, writes target/screenshots/main.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain {
    @Test public void start() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted start-up work so any dialog shown at launch exists before it is looked for.
        shadowOf(getMainLooper()).idle();
        if (ShadowDialog.getLatestDialog() != null) {
            print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        }
        print(a.getWindow().getDecorView());
        View root = a.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. A dialog has its own window, so it does
        // not appear in this image.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screenshots/main.png");
        // Creates target/screenshots when missing, and each run overwrites main.png.
        out.getParentFile().mkdirs();
        try (FileOutputStream f = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        System.out.println("screenshot -> " + out);
    }

    private static void print(View v) {
        // A TextView is printed only when shown and non-empty. Any ViewGroup is walked depth first
        // in child order.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
