package com.lenovo.serviceit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import com.lenovo.serviceit.stub.server.WebApiServer;

/**
 * The start command (README): starts the web API stand-in, launches the app from its launcher
 * activity, follows the start chain (on a first run it agrees to the terms and keeps the offered
 * country and language), then prints the texts of the screen reached and writes a PNG of it to
 * start-screen.png in the build folder. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("web API stand-in: " + AppHost.startServer());
        try {
            Activity activity = AppHost.launch();
            while (true) {
                System.out.println("screen: " + activity.getClass().getName());
                View terms = activity.findViewById(R.id.cbTerms);
                if (terms instanceof CompoundButton) {
                    System.out.println("  first run: " + AppHost.texts(activity.getWindow().getDecorView()));
                    ((CompoundButton) terms).setChecked(true);
                    activity.findViewById(R.id.btn_set_default_local).performClick();
                }
                Activity next = AppHost.next(activity, 10);
                if (next == null) {
                    break;
                }
                activity = next;
            }
            AppHost.idle(3);
            View screen = activity.getWindow().getDecorView();
            System.out.println("screen reached: " + activity.getClass().getName());
            for (String text : AppHost.texts(screen)) {
                System.out.println("  " + text);
            }
            File png = new File(System.getProperty("serviceit.outDir", "target"), "start-screen.png");
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            screen.draw(canvas);
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        } finally {
            WebApiServer.stop();
        }
    }
}
