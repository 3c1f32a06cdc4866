/*
 * Drives Regalos through Robolectric with chosen nivel and origen extras and checks which of the
 * ten rows and separators are shown. It also checks which drawable each row puts in the regalo
 * image, and which screen is started, with the activity finishing, by row ten, the gift image,
 * regresar and back.
 */
package org.solbevia.medita;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegalosTest {

	/**
	 * A null nivel leaves the extra out, and setup runs the activity through create, start and
	 * resume so its views can be queried.
	 */
	private static Regalos iniciar(Integer nivel, boolean origen) {
		Intent intento = new Intent(Intent.ACTION_MAIN);
		if (nivel != null) intento.putExtra("nivel", nivel.intValue());
		if (origen) intento.putExtra("origen", true);
		return Robolectric.buildActivity(Regalos.class, intento).setup().get();
	}

	/**
	 * Index i holds the row for level i + 1, and the other tests rely on this order.
	 */
	private static TextView[] filas(Regalos r) {
		return new TextView[] {r.levelOneText, r.levelTwoText, r.levelThreeText, r.levelFourText, r.levelFiveText,
				r.levelSixText, r.levelSevenText, r.levelEightText, r.levelNineText, r.levelTenText};
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call checks one start, and a
	 * null result fails here with a NullPointerException.
	 */
	private static void assertIniciada(Class<?> pantalla, Regalos r) {
		Intent iniciada = shadowOf(r).getNextStartedActivity();
		assertEquals(pantalla.getName(), iniciada.getComponent().getClassName());
		assertTrue(r.isFinishing());
	}

	private static int regaloMostrado(Regalos r) {
		assertEquals(View.VISIBLE, r.regalo.getVisibility());
		// getCreatedFromResId gives the resource id the shown drawable was loaded from, so it can
		// be compared with R.drawable values.
		return shadowOf(r.regalo.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void muestraLosRegalosAlcanzados() {
		for (int nivel = 0; nivel <= 10; nivel++) {
			Regalos r = iniciar(nivel, false);
			TextView[] filas = filas(r);
			for (int i = 0; i < 10; i++) {
				// A row is visible exactly when its level has been reached: with nivel 3, rows one
				// to three are VISIBLE and rows four to ten are GONE.
				assertEquals("nivel " + nivel + " fila " + (i + 1), i < nivel ? View.VISIBLE : View.GONE, filas[i].getVisibility());
				assertEquals(r.typeface, filas[i].getTypeface());
			}
			// tres y cuatro son la misma vista (regalos_view6): la deja como la pone cuatro
			View[] separadores = {r.uno, r.dos, r.cuatro, r.cinco, r.seis, r.siete, r.ocho, r.nueve, r.diez};
			int[] niveles = {1, 2, 4, 5, 6, 7, 8, 9, 10};
			for (int i = 0; i < separadores.length; i++) {
				assertEquals("nivel " + nivel, niveles[i] <= nivel ? View.VISIBLE : View.GONE, separadores[i].getVisibility());
			}
			assertEquals("v. 6.06", r.versionText.getText().toString());
		}
	}

	@Test
	public void sinNivelOFueraDeRangoLasFilasQuedanComoEnElLayout() {
		// Both a missing nivel and 11, one past the top level, leave every row as inflated and
		// keep the gift image hidden.
		for (Integer nivel : new Integer[] {null, 11}) {
			Regalos r = iniciar(nivel, false);
			for (TextView fila : filas(r)) assertEquals(View.VISIBLE, fila.getVisibility());
			assertEquals(View.VISIBLE, r.diez.getVisibility());
			assertEquals(View.GONE, r.regalo.getVisibility());
		}
	}

	@Test
	public void abreElRegaloDeCadaFila() {
		// Rows one to nine each show a drawable, while row ten starts ReproductorFinal instead and
		// is tested separately.
		int[] dibujos = {R.drawable.sonido, R.drawable.cd_regalo, R.drawable.meditacion_dirigida,
				R.drawable.beneficios_iniciales, R.drawable.guia, R.drawable.narracion1, R.drawable.narracion2,
				R.drawable.narracion3, R.drawable.narracion4};
		Regalos r = iniciar(10, false);
		for (int i = 0; i < dibujos.length; i++) {
			filas(r)[i].performClick();
			assertEquals("fila " + (i + 1), dibujos[i], regaloMostrado(r));
		}
		assertNull(shadowOf(r).getNextStartedActivity());
	}

	@Test
	public void cierraElRegaloSinOrigen() {
		Regalos r = iniciar(4, false);
		r.levelFourText.performClick();
		// Without origen, tapping the gift only hides it and the activity stays open.
		r.regalo.performClick();
		assertEquals(View.GONE, r.regalo.getVisibility());
		assertNull(shadowOf(r).getNextStartedActivity());
		assertFalse(r.isFinishing());
	}

	@Test
	public void nivelDiezAbreElReproductorFinal() {
		Regalos r = iniciar(10, false);
		r.levelTenText.performClick();
		assertIniciada(ReproductorFinal.class, r);
	}

	@Test
	public void regaloNuevoSeMuestraYLlevaAlProgreso() {
		Regalos r = iniciar(3, true);
		assertEquals(R.drawable.meditacion_dirigida, regaloMostrado(r));
		assertNull(shadowOf(r).getNextStartedActivity());
		r.regalo.performClick();
		assertIniciada(Progreso.class, r);

		// With origen and nivel 10, the player starts during setup rather than after a tap.
		assertIniciada(ReproductorFinal.class, iniciar(10, true));
	}

	@Test
	public void regresarLlevaAlProgreso() {
		Regalos r = iniciar(4, false);
		r.regresar.performClick();
		assertIniciada(Progreso.class, r);
	}

	@Test
	public void atrasLlevaALaPantallaPrincipal() {
		Regalos r = iniciar(4, false);
		r.onBackPressed();
		assertIniciada(MainActivity.class, r);
	}
}
