/*
 * Loads typefaces from the app assets and caches each one by asset path in a static map. Repeated
 * calls for the same path therefore reuse one Typeface. The overload without a path uses a default
 * font.
 */
package com.milenex.tv.presentation.view.font;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class FontFactory {
	private static final String DEFAULT_FONT = "font/Roboto-Regular.ttf";
	private static final Map<String, Typeface> FONTS = new HashMap<>(1);

	private FontFactory() {
	}

	public static Typeface create(Context context) {
		return create(context, DEFAULT_FONT);
	}

	public static Typeface create(Context context, String path) {
		// On a cache miss the typeface is loaded from assets and stored; entries are never
		// removed, so the map grows with each distinct path.
		Typeface typeface = FONTS.get(path);
		if (typeface == null) {
			typeface = Typeface.createFromAsset(context.getAssets(), path);
			FONTS.put(path, typeface);
		}
		return typeface;
	}
}
