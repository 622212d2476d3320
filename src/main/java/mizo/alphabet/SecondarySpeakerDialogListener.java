/*
 * Saves the choice tapped in Hawrawpte's single-choice speaker dialog as "Speaker" 0 or 1, then
 * dismisses the dialog for any index, whether it was saved or not.
 */
package mizo.alphabet;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class SecondarySpeakerDialogListener implements OnClickListener {
	final Hawrawpte activity;

	SecondarySpeakerDialogListener(Hawrawpte activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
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
