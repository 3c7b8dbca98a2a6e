/*
 * Loads the app's bundled Lemonada and Font Awesome typefaces from the activity's assets, one
 * method per font file.
 */
package com.selravia.myphonemate.util;

import android.app.Activity;
import android.graphics.Typeface;

/**
 * FontUtils is Used for set fonts in Activity
 *
 */
public class FontUtils {

    /**
     * Each call reads the font file again and returns a new Typeface; createFromAsset throws a
     * RuntimeException if the asset path is not found.
     */
    public static Typeface getLemonadaBold(Activity activity) {
        Typeface from = Typeface.createFromAsset(activity.getAssets(), "fonts/Lemonada-Bold.ttf");
        return from;
    }

    public static Typeface getLemonadaLight(Activity activity) {
        Typeface from = Typeface.createFromAsset(activity.getAssets(), "fonts/Lemonada-Light.ttf");
        return from;
    }

    public static Typeface getLemonadaRegular(Activity activity) {
        Typeface from = Typeface.createFromAsset(activity.getAssets(), "fonts/Lemonada-Regular.ttf");
        return from;
    }

    public static Typeface getLemonadaSemiBold(Activity activity) {
        Typeface from = Typeface.createFromAsset(activity.getAssets(), "fonts/Lemonada-SemiBold.ttf");
        return from;
    }

    public static Typeface getFontAwesome(Activity activity) {
        // The Font Awesome files hold icon glyphs, and their paths contain spaces that must match
        // the asset names exactly.
        Typeface from = Typeface.createFromAsset(activity.getAssets(), "fonts/Font Awesome 5 Brands-Regular-400.otf");
        return from;
    }

    public static Typeface getFontAwesomeSolid(Activity activity) {
        Typeface from = Typeface.createFromAsset(activity.getAssets(), "fonts/Font Awesome 5 Free-Solid-900.otf");
        return from;
    }

    public static Typeface getFontAwesomeRegular(Activity activity) {
        Typeface from = Typeface.createFromAsset(activity.getAssets(), "fonts/Font Awesome 5 Free-Regular-400.otf");
        return from;
    }
}
