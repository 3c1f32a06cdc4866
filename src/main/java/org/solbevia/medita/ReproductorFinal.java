package org.solbevia.medita;

import android.app.Activity;

/* Stand-in: medita's final player (the level ten gift) is not in this code; Regalos only starts it. */
public class ReproductorFinal extends Activity {
}
