package mizo.alphabet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host here, Robolectric, and writes what the launcher screen shows to
 * target/hawrawplian.png. Run by name: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// setup runs through resume, so the decor view has been laid out with a nonzero size for
		// createBitmap.
		Hawrawplian activity = Robolectric.buildActivity(Hawrawplian.class).setup().get();
		View screen = activity.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// Relative to the working directory; target must already exist.
		try (FileOutputStream out = new FileOutputStream("target/hawrawplian.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
