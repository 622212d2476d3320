package mizo.alphabet;

import android.app.Activity;
import android.content.Context;

/**
 * Fills the grid of Hawrawpte with the small letters, in the same order as LargeLetterAdapter.
 */
class SmallLetterAdapter extends LargeLetterAdapter {

	SmallLetterAdapter(Context context, Activity activity) {
		// Keeps 25 entries in the capitals' order, so a position names the same letter on both
		// screens.
		super(context, activity, new String[] { "a", "aw", "b", "ch", "d", "e",
				"f", "g", "ng", "h", "i", "j", "k", "l", "m", "n", "o", "p", "r",
				"s", "t", "\u021b", "u", "v", "z" });
	}
}
