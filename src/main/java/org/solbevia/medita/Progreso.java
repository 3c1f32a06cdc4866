package org.solbevia.medita;

import android.app.Activity;

/* Stand-in: medita's progress screen is not in this code; Regalos only starts it. */
public class Progreso extends Activity {
}
