package mizo.alphabet;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Fills the grid of Hawrawplian. Positions 0..24 hold the letters in the order the click
 * listeners play them, and position 25 holds the cell that opens the about dialog.
 */
class LargeLetterAdapter extends BaseAdapter {

	final Context context;
	final String[] cells;

	LargeLetterAdapter(Context context, Activity activity) {
		this(context, activity, new String[] { "A", "AW", "B", "CH", "D", "E",
				"F", "G", "NG", "H", "I", "J", "K", "L", "M", "N", "O", "P", "R",
				"S", "T", "\u021a", "U", "V", "Z" });
	}

	/**
	 * The about cell's word is appended after the letters, so it always sits at position 25.
	 */
	LargeLetterAdapter(Context context, Activity activity, String[] letters) {
		this.context = context;
		// One slot more than the letters for the about word: 25 letters give 26 cells, so valid
		// positions are 0..25.
		cells = new String[letters.length + 1];
		System.arraycopy(letters, 0, cells, 0, letters.length);
		cells[letters.length] = activity.getString(R.string.menu_about);
	}

	@Override
	public int getCount() {
		return cells.length;
	}

	@Override
	public Object getItem(int position) {
		// Positions outside 0..cells.length - 1 throw ArrayIndexOutOfBoundsException.
		return cells[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view was built by an earlier call here, so its size, gravity and text size
		// are already set.
		TextView cell = (TextView) convertView;
		if (cell == null) {
			cell = new TextView(context);
			// Tall enough to tap, short enough that all six rows fit on a small screen.
			int height = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 60, context.getResources()
							.getDisplayMetrics());
			cell.setLayoutParams(new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, height));
			cell.setGravity(Gravity.CENTER);
			cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
		}
		// Set on every call, since a recycled cell still shows the text of the position it last
		// held.
		cell.setText(cells[position]);
		return cell;
	}
}
