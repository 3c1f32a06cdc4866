/*
 * Launches Regalos under Robolectric with the app's own launch intent, adding the nivel and origen
 * extras from system properties when they are set. It then draws the resulting window into a PNG
 * and prints which activity, if any, Regalos started during setup.
 */
package org.solbevia.medita;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/* The host's part: starts Regalos as the launcher does (am start --ei nivel N --ez origen true)
 * and draws its window to target/regalos.png. Run with: mvn -q test -Dtest=Inicio -Dnivel=4 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Inicio {

	@Test
	public void inicio() throws Exception {
		String paquete = RuntimeEnvironment.getApplication().getPackageName();
		Intent intento = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(paquete);
		// Integer.getInteger reads the -Dnivel system property and yields null when it is absent
		// or not a number, in which case no nivel extra is sent.
		Integer nivel = Integer.getInteger("nivel");
		if (nivel != null) intento.putExtra("nivel", nivel.intValue());
		// Boolean.getBoolean is true only when -Dorigen is the text true, ignoring case.
		if (Boolean.getBoolean("origen")) intento.putExtra("origen", true);
		Activity regalos = Robolectric.buildActivity(Regalos.class, intento).setup().get();

		View ventana = regalos.getWindow().getDecorView();
		Bitmap imagen = Bitmap.createBitmap(ventana.getWidth(), ventana.getHeight(), Bitmap.Config.ARGB_8888);
		ventana.draw(new Canvas(imagen));
		try (FileOutputStream png = new FileOutputStream("target/regalos.png")) {
			imagen.compress(Bitmap.CompressFormat.PNG, 100, png);
		}
		// This is null when Regalos started nothing, and it is then printed as none.
		Intent iniciada = shadowOf(regalos).getNextStartedActivity();
		System.out.println("target/regalos.png");
		System.out.println("Regalos started: " + (iniciada == null ? "none" : iniciada.getComponent().getShortClassName()));
	}
}
