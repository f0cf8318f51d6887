/*
 * Loads font files from the app's assets and keeps one Typeface per integer style constant in a
 * static SparseArray for the life of the process. obtainTypeface looks in that cache first and
 * calls createTypeface only on a miss; createTypeface maps each constant to an asset path under
 * "fonts/". Several constants point at the same file, for example Black, BOLD, ProximaBold and
 * ExtraBold, but each key is loaded and cached on its own. The Context is used only to reach the
 * assets when a font is first loaded.
 */
package com.syritec.syritec.view.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;

/**
 * Manages typefaces across the application.
 */
public class TypefaceManager {

    /**
     * Style keys passed to obtainTypeface; the fourteen values 0 to 13 are distinct, so each key
     * has its own switch case and cache slot.
     */
    public static final int Black = 0;
    public static final int BOLD = 1;
    public static final int Medium = 2;
    @SuppressWarnings("unused")
    public static final int ExtraBold = 3;
    @SuppressWarnings("unused")
    public static final int ExtraLight = 4;
    public static final int Light = 5;
    public static final int Regular = 6;
    public static final int SemiBold = 7;
    public static final int Thin = 8;
    public static final int HelveticaLight = 9;
    public static final int LucidaGrande = 10;
    public static final int ProximaBold = 11;
    public static final int ProximaRegular = 12;
    public static final int ProximaRegularItalic = 13;


    /**
     * Cache keyed by the style constant, shared by every caller; an initial capacity of 20 holds
     * all fourteen keys, and entries are never removed.
     */
    private static final SparseArray<Typeface> mTypefaces = new SparseArray<>(20);

    /**
     * Obtains typeface corresponding to <code>typeface</code> value.
     *
     * @param context  The Context the view is running in, through which it can
     *                 access the current theme, resources, etc.
     * @param typeface The Typeface to obtain.
     * @return The Typeface corresponding to <code>typeface</code> value.
     * @throws IllegalArgumentException if <code>typeface</code> enum is not supported.
     */
    public static Typeface obtainTypeface(Context context, int typeface)
            throws IllegalArgumentException {
        // get returns null on a miss, which triggers the load; the result is stored so later calls
        // with the same key return the same instance. If createTypeface throws, nothing is stored.
        Typeface cachedTypeface = mTypefaces.get(typeface);
        if(cachedTypeface == null) {
            cachedTypeface = createTypeface(context, typeface);
            mTypefaces.put(typeface, cachedTypeface);
        }
        return cachedTypeface;
    }

    private static Typeface createTypeface(Context context, int thisTypeface)
            throws IllegalArgumentException {
        Typeface typeface;
        // Each case reads one asset file, e.g. Medium and SemiBold both resolve to the semibold
        // file, while Light, ExtraLight and Thin all resolve to the light file.
        switch (thisTypeface) {
            case Black:
                typeface = Typeface.createFromAsset(
                        context.getAssets(), "fonts/proxima_nova_alt_bold.otf");
                break;
            case BOLD:
                typeface = Typeface.createFromAsset(
                        context.getAssets(), "fonts/proxima_nova_alt_bold.otf");
                break;
            case ProximaBold:
                typeface = Typeface.createFromAsset(
                        context.getAssets(), "fonts/proxima_nova_alt_bold.otf");
                break;
            case ProximaRegular:
            	typeface = Typeface.createFromAsset(
                        context.getAssets(), "fonts/proxima_nova_alt_regular.otf");
            	break;
            case ProximaRegularItalic:
                typeface = Typeface.createFromAsset(
                        context.getAssets(), "fonts/ProximaNovaAltRegularItalic.ttf");
                break;
            case Medium:
                typeface = Typeface.createFromAsset(
                        context.getAssets(), "fonts/" + "proxima_nova_alt_semibold.otf");
                break;
            case ExtraBold:
                typeface = Typeface.createFromAsset(
                        context.getAssets(), "fonts/proxima_nova_alt_bold.otf");
                break;
            case ExtraLight:
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" +
                        "proxima_nova_alt_light.otf");
                break;
            case HelveticaLight:
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" +
                        "Helvetica-Light.ttf");
                break;
            case Light:
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" +
                        "proxima_nova_alt_light.otf");
                break;
            case Regular:
                typeface = Typeface.createFromAsset(
                        context.getAssets(), "fonts/proxima_nova_alt_regular.otf");
                break;
            case SemiBold:
                typeface = Typeface.createFromAsset(
                        context.getAssets(), "fonts/" + "proxima_nova_alt_semibold.otf");
                break;
            case Thin:
                typeface = Typeface.createFromAsset(
                        context.getAssets(), "fonts/" +
                        "proxima_nova_alt_light.otf");
                break;
            case LucidaGrande:
            	typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" +
            			"LucidaGrande.ttf");
            	break;
            // Any value outside the constants, e.g. 14 or -1, throws with that value in the
            // message and leaves the cache unchanged.
            default:
                throw new IllegalArgumentException("Unknown `typeface` attribute value " +
                        thisTypeface);
        }
        return typeface;
    }
}
