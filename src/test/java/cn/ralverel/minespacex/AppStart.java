package cn.ralverel.minespacex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.mainactivity.ui.home.HomeFragment;
import standin.server.StandInServer;

/**
 * The start command (README): runs the app from its launcher activity on a fresh install, through
 * the start page and the guide, prints the texts of the screen it reaches and saves a picture of
 * it as target/start-screen.png. The app's requests go to the stand-in server (StandInServer),
 * started here; Home shows its announcement.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws IOException {
        AppRunner.freshInstall();
        StandInServer server = AppRunner.startServer();
        MainActivity main = AppRunner.startToMain();
        TextView announcement = HomeFragment.getInstance().binding.announcement;
        AppRunner.waitFor(() -> announcement.length() > 0);
        View root = main.getWindow().getDecorView();

        List<String> texts = new ArrayList<>();
        AppRunner.collectTexts(root, texts);
        System.out.println("Screen reached: " + main.getClass().getSimpleName());
        for (String text : texts) System.out.println("  " + text);

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
        server.stop();
    }
}
