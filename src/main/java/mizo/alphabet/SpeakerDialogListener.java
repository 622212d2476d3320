/*
 * Stores the item tapped in Hawrawplian's speaker dialog as "Speaker" 0 or 1; any other index
 * saves nothing, and the dialog is dismissed either way.
 */
package mizo.alphabet;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class SpeakerDialogListener implements OnClickListener {
	final Hawrawplian activity;

	SpeakerDialogListener(Hawrawplian activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int item) {
		switch (item) {
		case 0:
			activity.saveSetting("Speaker", 0);
			break;
		case 1:
			activity.saveSetting("Speaker", 1);
			break;
		}
		dialog.dismiss();
	}
}
