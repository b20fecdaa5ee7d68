/*
 * A single JUnit test: the stub server runs only for the duration of start(), MainActivity is
 * taken through its full setup lifecycle, queued main-thread work is drained, and the decor view
 * is drawn into an ARGB bitmap that is compressed to PNG.
 */
package com.dorsara.wisemana;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dorsara.wisemana.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part only. Starts the stub server, lets Robolectric create
 * MyApplication from the manifest and launch MainActivity as a phone would, and saves a picture
 * of the screen to target/screen-main.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    static {
        // As on a phone: Retrofit and OkHttp pick their Android platform (callbacks on the main thread).
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(8765);
        server.start();
        try {
            // setup() runs create, start and resume and makes the window visible; the idle then
            // runs the work those steps posted to the main looper.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            View decor = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; drawing into a canvas needs the
            // NATIVE graphics mode to produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // A relative path, so the target directory must exist under the working directory or
            // FileOutputStream throws.
            File out = new File("target/screen-main.png");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("App started; screen saved to " + out.getAbsolutePath());
        } finally {
            // Stopped in finally, so a failing launch does not leave port 8765 taken.
            server.stop();
        }
    }
}
