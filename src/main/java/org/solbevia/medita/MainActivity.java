package org.solbevia.medita;

import android.app.Activity;

/* Stand-in: medita's main screen is not in this code; Regalos only starts it. */
public class MainActivity extends Activity {
}
