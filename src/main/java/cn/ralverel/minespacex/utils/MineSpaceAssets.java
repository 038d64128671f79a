/*
 * Loads bitmaps from the app's packaged assets. Weather and mood icons, and numbered start-page
 * images, are found by building a path from a folder constant and a file name.
 */
package cn.ralverel.minespacex.utils;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.ralverel.minespacex.components.enums.Mood;
import cn.ralverel.minespacex.components.enums.Weather;

import java.io.IOException;
import java.io.InputStream;

public class MineSpaceAssets {

    public static final String PATH_ICON_WEATHER = "icons/weather/";
    public static final String PATH_ICON_MOOD = "icons/mood/";
    public static final String PATH_STARTING_PAGE = "startingpage/";
    public static Bitmap getBitmap(String path, AssetManager assetManager) {
        // The asset stream is closed after decoding. An IOException, such as a missing asset,
        // gives null, and BitmapFactory also gives null for data it cannot decode.
        try (InputStream in = assetManager.open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap getWeatherIcon(Weather weather, AssetManager assetManager) {
        // The enum's string form is lower-cased, so a constant that prints as RAINY loads
        // "icons/weather/rainy.png".
        return getBitmap(PATH_ICON_WEATHER + weather.toString().toLowerCase() + ".png", assetManager);
    }

    public static Bitmap getMoodIcon(Mood mood, AssetManager assetManager) {
        return getBitmap(PATH_ICON_MOOD + mood.toString().toLowerCase() + ".png", assetManager);
    }

    public static Bitmap getStartingPage(int code, AssetManager assetManager) {
        // The code number is placed directly into the file name, so 3 loads
        // "startingpage/startingpage3.png".
        return getBitmap(PATH_STARTING_PAGE + String.format("startingpage%s", code) + ".png", assetManager);
    }
}
