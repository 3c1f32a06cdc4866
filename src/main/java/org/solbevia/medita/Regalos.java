/*
 * Shows a list of up to ten reward rows with matching separator views, and hides or reveals them
 * based on an integer "nivel" extra in the launching intent. Rows one to nine each put a different
 * drawable into one shared image view. Row ten opens ReproductorFinal instead. If the intent also
 * carries an "origen" extra, the row for that level is tapped in code on start, and a later tap on
 * the image returns to Progreso. Every exit (back key, the return row, the image in origen mode,
 * row ten) starts its target with FLAG_ACTIVITY_REORDER_TO_FRONT and then calls finish(), so this
 * activity is never left on the back stack.
 */
package org.solbevia.medita;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Regalos extends Activity {
	
	/**
	 * Loaded once in onCreate from the assets folder, and applied only to the ten level rows.
	 */
	protected Typeface typeface;
	/**
	 * Opened in onCreate in private mode, with the file name taken from the sharedprefs string
	 * resource.
	 */
	protected SharedPreferences prefs;
	
	/**
	 * The ten level rows are bound to layout ids out of numeric order: the tenth row uses
	 * regalos_textView3, and rows two to nine use textView4 through textView11.
	 */
	protected TextView levelOneText, levelTwoText, levelThreeText, levelFourText, levelFiveText, levelSixText,
	levelSevenText, levelEightText, levelNineText, levelTenText, headerText, versionText;
	
	/**
	 * One image view shared by rows one to nine. Each tap replaces its drawable, so only the most
	 * recently chosen reward is shown.
	 */
	protected ImageView regalo;
	
	protected LinearLayout regresar;
	/**
	 * Separator views that are shown or hidden together with the level rows. uno goes with row
	 * one, dos with row two, and so on up to diez with row ten.
	 */
	protected View uno, dos, tres, cuatro, cinco, seis, siete, ocho, nueve, diez;
	
	/**
	 * True only when the launching intent carries both "origen" and "nivel". It decides whether
	 * tapping the image also leaves this screen.
	 */
	protected boolean origen=false;
	
	/**
	 * Replaces the default back behaviour. It brings MainActivity forward, reusing an existing
	 * instance if one is in the task, and then finishes this screen instead of simply popping it.
	 */
	@Override
	public void onBackPressed() {
		Intent i = new Intent (this, MainActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(i);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        // Orientation is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // requestWindowFeature must run before setContentView, because the platform rejects window
        // features once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.regalos_aa);
        
        typeface = Typeface.createFromAsset(Regalos.this.getAssets(), "tipo/Dosis-Regular.otf");
        // The preferences file name comes from a string resource, so any other code opening the
        // same file must use that same resource.
        prefs = getSharedPreferences(
				getString(R.string.sharedprefs), Context.MODE_PRIVATE);
        
        // The return row always leads to Progreso, whatever the value of origen.
        regresar = findViewById (R.id.regalos_row2Layout);
        headerText = findViewById(R.id.regalos_textView1);
        levelOneText = findViewById (R.id.regalos_textView2);
        levelTwoText = findViewById (R.id.regalos_textView4);
        levelThreeText = findViewById (R.id.regalos_textView5);
		levelFourText = findViewById (R.id.regalos_textView6);
		levelFiveText = findViewById (R.id.regalos_textView7);
		levelSixText = findViewById (R.id.regalos_textView8);
		levelSevenText = findViewById (R.id.regalos_textView9);
		levelEightText = findViewById (R.id.regalos_textView10);
		levelNineText = findViewById (R.id.regalos_textView11);
		levelTenText = findViewById (R.id.regalos_textView3);
		versionText = findViewById(R.id.regalos_version);
		
		// The separator views are looked up here so the level switch below can toggle them
		// together with their rows.
		uno = findViewById (R.id.regalos_view4);
		dos = findViewById (R.id.regalos_view5);
		tres = findViewById (R.id.regalos_view6);
		cuatro = findViewById (R.id.regalos_view6);
		cinco = findViewById (R.id.regalos_view7);
		seis = findViewById (R.id.regalos_view8);
		siete = findViewById (R.id.regalos_view9);
		ocho = findViewById (R.id.regalos_view10);
		nueve = findViewById (R.id.regalos_view11);
		diez = findViewById (R.id.regalos_view12);
		
		regalo = findViewById(R.id.regalos_regalo);
        
        // Only the ten level rows get the asset font. The header and version labels keep whatever
        // font the layout gives them.
        levelOneText.setTypeface(typeface);
        levelTwoText.setTypeface(typeface);
        levelThreeText.setTypeface(typeface);
        levelFourText.setTypeface(typeface);
        levelFiveText.setTypeface(typeface);
        levelSixText.setTypeface(typeface);
        levelSevenText.setTypeface(typeface);
        levelEightText.setTypeface(typeface);
        levelNineText.setTypeface(typeface);
        levelTenText.setTypeface(typeface);
        
        // Rows one to nine share one pattern: set the drawable, then make the shared image
        // visible. The image stays visible until it is tapped.
        levelOneText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				regalo.setImageResource(R.drawable.sonido);
				regalo.setVisibility(View.VISIBLE);
			}
		});
        
        levelTwoText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				regalo.setImageResource(R.drawable.cd_regalo);
				regalo.setVisibility(View.VISIBLE);
			}
		});
        
        levelThreeText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				regalo.setImageResource(R.drawable.meditacion_dirigida);
				regalo.setVisibility(View.VISIBLE);
			}
		});
        
        levelFourText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				regalo.setImageResource(R.drawable.beneficios_iniciales);
				regalo.setVisibility(View.VISIBLE);
			}
		});

        levelFiveText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				regalo.setImageResource(R.drawable.guia);
				regalo.setVisibility(View.VISIBLE);
			}
		});
        
        levelSixText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				regalo.setImageResource(R.drawable.narracion1);
				regalo.setVisibility(View.VISIBLE);
			}
		});
        
        levelSevenText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				regalo.setImageResource(R.drawable.narracion2);
				regalo.setVisibility(View.VISIBLE);
			}
		});
        
        levelEightText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				regalo.setImageResource(R.drawable.narracion3);
				regalo.setVisibility(View.VISIBLE);
			}
		});
        
        levelNineText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				regalo.setImageResource(R.drawable.narracion4);
				regalo.setVisibility(View.VISIBLE);
			}
		});
        
        // Row ten shows no image. It leaves for ReproductorFinal and finishes this screen.
        levelTenText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent (Regalos.this, ReproductorFinal.class);
				i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(i);
				finish();
			}
		});
        
        // getIntent normally returns the launching intent. The null check keeps the level handling
        // from running when there is none.
        Intent intento = getIntent();
        if (intento!=null) {
        	// When "nivel" is absent, none of the branches below run, and every row and separator
        	// keeps the visibility set in the layout.
        	if (intento.hasExtra("nivel")) {
        		int nivel = intento.getIntExtra("nivel", 0);
        		// For a level N from 0 to 10, rows one to N and their separators become visible
        		// and the rest are set to GONE. For example, nivel 3 shows levelOne to levelThree
        		// and uno to tres, and hides the other seven of each. A value outside 0 to 10,
        		// such as 11 or -1, matches no branch and leaves the layout defaults in place.
        		if (nivel == 0) {
        			levelOneText.setVisibility(View.GONE);
        			levelTwoText.setVisibility(View.GONE);
        			levelThreeText.setVisibility(View.GONE);
        			levelFourText.setVisibility(View.GONE);
        			levelFiveText.setVisibility(View.GONE);
        			levelSixText.setVisibility(View.GONE);
        			levelSevenText.setVisibility(View.GONE);
        			levelEightText.setVisibility(View.GONE);
        			levelNineText.setVisibility(View.GONE);
        			levelTenText.setVisibility(View.GONE);
        			
        			// Level 0 hides every separator as well as every row, so the list area is
        			// empty.
        			uno.setVisibility(View.GONE);
        			dos.setVisibility(View.GONE);
        			tres.setVisibility(View.GONE);
        			cuatro.setVisibility(View.GONE);
        			cinco.setVisibility(View.GONE);
        			seis.setVisibility(View.GONE);
        			siete.setVisibility(View.GONE);
        			ocho.setVisibility(View.GONE);
        			nueve.setVisibility(View.GONE);
        			diez.setVisibility(View.GONE);
        		}
        		else if (nivel == 1) {
        			levelOneText.setVisibility(View.VISIBLE);
        			levelTwoText.setVisibility(View.GONE);
        			levelThreeText.setVisibility(View.GONE);
        			levelFourText.setVisibility(View.GONE);
        			levelFiveText.setVisibility(View.GONE);
        			levelSixText.setVisibility(View.GONE);
        			levelSevenText.setVisibility(View.GONE);
        			levelEightText.setVisibility(View.GONE);
        			levelNineText.setVisibility(View.GONE);
        			levelTenText.setVisibility(View.GONE);
        			
        			uno.setVisibility(View.VISIBLE);
        			dos.setVisibility(View.GONE);
        			tres.setVisibility(View.GONE);
        			cuatro.setVisibility(View.GONE);
        			cinco.setVisibility(View.GONE);
        			seis.setVisibility(View.GONE);
        			siete.setVisibility(View.GONE);
        			ocho.setVisibility(View.GONE);
        			nueve.setVisibility(View.GONE);
        			diez.setVisibility(View.GONE);
        			
        		}
        		else if (nivel == 2)  {
        			levelOneText.setVisibility(View.VISIBLE);
        			levelTwoText.setVisibility(View.VISIBLE);
        			levelThreeText.setVisibility(View.GONE);
        			levelFourText.setVisibility(View.GONE);
        			levelFiveText.setVisibility(View.GONE);
        			levelSixText.setVisibility(View.GONE);
        			levelSevenText.setVisibility(View.GONE);
        			levelEightText.setVisibility(View.GONE);
        			levelNineText.setVisibility(View.GONE);
        			levelTenText.setVisibility(View.GONE);
        			
        			uno.setVisibility(View.VISIBLE);
        			dos.setVisibility(View.VISIBLE);
        			tres.setVisibility(View.GONE);
        			cuatro.setVisibility(View.GONE);
        			cinco.setVisibility(View.GONE);
        			seis.setVisibility(View.GONE);
        			siete.setVisibility(View.GONE);
        			ocho.setVisibility(View.GONE);
        			nueve.setVisibility(View.GONE);
        			diez.setVisibility(View.GONE);
        		}
        		else if (nivel==3) {
        			levelOneText.setVisibility(View.VISIBLE);
        			levelTwoText.setVisibility(View.VISIBLE);
        			levelThreeText.setVisibility(View.VISIBLE);
        			levelFourText.setVisibility(View.GONE);
        			levelFiveText.setVisibility(View.GONE);
        			levelSixText.setVisibility(View.GONE);
        			levelSevenText.setVisibility(View.GONE);
        			levelEightText.setVisibility(View.GONE);
        			levelNineText.setVisibility(View.GONE);
        			levelTenText.setVisibility(View.GONE);
        			
        			uno.setVisibility(View.VISIBLE);
        			dos.setVisibility(View.VISIBLE);
        			tres.setVisibility(View.VISIBLE);
        			cuatro.setVisibility(View.GONE);
        			cinco.setVisibility(View.GONE);
        			seis.setVisibility(View.GONE);
        			siete.setVisibility(View.GONE);
        			ocho.setVisibility(View.GONE);
        			nueve.setVisibility(View.GONE);
        			diez.setVisibility(View.GONE);
        			
        		}
        		else if (nivel==4) {
        			levelOneText.setVisibility(View.VISIBLE);
        			levelTwoText.setVisibility(View.VISIBLE);
        			levelThreeText.setVisibility(View.VISIBLE);
        			levelFourText.setVisibility(View.VISIBLE);
        			levelFiveText.setVisibility(View.GONE);
        			levelSixText.setVisibility(View.GONE);
        			levelSevenText.setVisibility(View.GONE);
        			levelEightText.setVisibility(View.GONE);
        			levelNineText.setVisibility(View.GONE);
        			levelTenText.setVisibility(View.GONE);
        			
        			uno.setVisibility(View.VISIBLE);
        			dos.setVisibility(View.VISIBLE);
        			tres.setVisibility(View.VISIBLE);
        			cuatro.setVisibility(View.VISIBLE);
        			cinco.setVisibility(View.GONE);
        			seis.setVisibility(View.GONE);
        			siete.setVisibility(View.GONE);
        			ocho.setVisibility(View.GONE);
        			nueve.setVisibility(View.GONE);
        			diez.setVisibility(View.GONE);
        		}
        		else if (nivel==5) {
        			levelOneText.setVisibility(View.VISIBLE);
        			levelTwoText.setVisibility(View.VISIBLE);
        			levelThreeText.setVisibility(View.VISIBLE);
        			levelFourText.setVisibility(View.VISIBLE);
        			levelFiveText.setVisibility(View.VISIBLE);
        			levelSixText.setVisibility(View.GONE);
        			levelSevenText.setVisibility(View.GONE);
        			levelEightText.setVisibility(View.GONE);
        			levelNineText.setVisibility(View.GONE);
        			levelTenText.setVisibility(View.GONE);
        			
        			uno.setVisibility(View.VISIBLE);
        			dos.setVisibility(View.VISIBLE);
        			tres.setVisibility(View.VISIBLE);
        			cuatro.setVisibility(View.VISIBLE);
        			cinco.setVisibility(View.VISIBLE);
        			seis.setVisibility(View.GONE);
        			siete.setVisibility(View.GONE);
        			ocho.setVisibility(View.GONE);
        			nueve.setVisibility(View.GONE);
        			diez.setVisibility(View.GONE);
        		}
        		else if (nivel==6) {
        			levelOneText.setVisibility(View.VISIBLE);
        			levelTwoText.setVisibility(View.VISIBLE);
        			levelThreeText.setVisibility(View.VISIBLE);
        			levelFourText.setVisibility(View.VISIBLE);
        			levelFiveText.setVisibility(View.VISIBLE);
        			levelSixText.setVisibility(View.VISIBLE);
        			levelSevenText.setVisibility(View.GONE);
        			levelEightText.setVisibility(View.GONE);
        			levelNineText.setVisibility(View.GONE);
        			levelTenText.setVisibility(View.GONE);
        			
        			uno.setVisibility(View.VISIBLE);
        			dos.setVisibility(View.VISIBLE);
        			tres.setVisibility(View.VISIBLE);
        			cuatro.setVisibility(View.VISIBLE);
        			cinco.setVisibility(View.VISIBLE);
        			seis.setVisibility(View.VISIBLE);
        			siete.setVisibility(View.GONE);
        			ocho.setVisibility(View.GONE);
        			nueve.setVisibility(View.GONE);
        			diez.setVisibility(View.GONE);
        		}
        		else if (nivel==7) {
        			levelOneText.setVisibility(View.VISIBLE);
        			levelTwoText.setVisibility(View.VISIBLE);
        			levelThreeText.setVisibility(View.VISIBLE);
        			levelFourText.setVisibility(View.VISIBLE);
        			levelFiveText.setVisibility(View.VISIBLE);
        			levelSixText.setVisibility(View.VISIBLE);
        			levelSevenText.setVisibility(View.VISIBLE);
        			levelEightText.setVisibility(View.GONE);
        			levelNineText.setVisibility(View.GONE);
        			levelTenText.setVisibility(View.GONE);
        			
        			uno.setVisibility(View.VISIBLE);
        			dos.setVisibility(View.VISIBLE);
        			tres.setVisibility(View.VISIBLE);
        			cuatro.setVisibility(View.VISIBLE);
        			cinco.setVisibility(View.VISIBLE);
        			seis.setVisibility(View.VISIBLE);
        			siete.setVisibility(View.VISIBLE);
        			ocho.setVisibility(View.GONE);
        			nueve.setVisibility(View.GONE);
        			diez.setVisibility(View.GONE);
        		}
        		else if (nivel==8) {
        			levelOneText.setVisibility(View.VISIBLE);
        			levelTwoText.setVisibility(View.VISIBLE);
        			levelThreeText.setVisibility(View.VISIBLE);
        			levelFourText.setVisibility(View.VISIBLE);
        			levelFiveText.setVisibility(View.VISIBLE);
        			levelSixText.setVisibility(View.VISIBLE);
        			levelSevenText.setVisibility(View.VISIBLE);
        			levelEightText.setVisibility(View.VISIBLE);
        			levelNineText.setVisibility(View.GONE);
        			levelTenText.setVisibility(View.GONE);


        			uno.setVisibility(View.VISIBLE);
        			dos.setVisibility(View.VISIBLE);
        			tres.setVisibility(View.VISIBLE);
        			cuatro.setVisibility(View.VISIBLE);
        			cinco.setVisibility(View.VISIBLE);
        			seis.setVisibility(View.VISIBLE);
        			siete.setVisibility(View.VISIBLE);
        			ocho.setVisibility(View.VISIBLE);
        			nueve.setVisibility(View.GONE);
        			diez.setVisibility(View.GONE);
        		}
        		else if (nivel==9) {
        			levelOneText.setVisibility(View.VISIBLE);
        			levelTwoText.setVisibility(View.VISIBLE);
        			levelThreeText.setVisibility(View.VISIBLE);
        			levelFourText.setVisibility(View.VISIBLE);
        			levelFiveText.setVisibility(View.VISIBLE);
        			levelSixText.setVisibility(View.VISIBLE);
        			levelSevenText.setVisibility(View.VISIBLE);
        			levelEightText.setVisibility(View.VISIBLE);
        			levelNineText.setVisibility(View.VISIBLE);
        			levelTenText.setVisibility(View.GONE);
        			
        			uno.setVisibility(View.VISIBLE);
        			dos.setVisibility(View.VISIBLE);
        			tres.setVisibility(View.VISIBLE);
        			cuatro.setVisibility(View.VISIBLE);
        			cinco.setVisibility(View.VISIBLE);
        			seis.setVisibility(View.VISIBLE);
        			siete.setVisibility(View.VISIBLE);
        			ocho.setVisibility(View.VISIBLE);
        			nueve.setVisibility(View.VISIBLE);
        			diez.setVisibility(View.GONE);
        		}
        		else if (nivel==10) {
        			levelOneText.setVisibility(View.VISIBLE);
        			levelTwoText.setVisibility(View.VISIBLE);
        			levelThreeText.setVisibility(View.VISIBLE);
        			levelFourText.setVisibility(View.VISIBLE);
        			levelFiveText.setVisibility(View.VISIBLE);
        			levelSixText.setVisibility(View.VISIBLE);
        			levelSevenText.setVisibility(View.VISIBLE);
        			levelEightText.setVisibility(View.VISIBLE);
        			levelNineText.setVisibility(View.VISIBLE);
        			levelTenText.setVisibility(View.VISIBLE);
        			
        			uno.setVisibility(View.VISIBLE);
        			dos.setVisibility(View.VISIBLE);
        			tres.setVisibility(View.VISIBLE);
        			cuatro.setVisibility(View.VISIBLE);
        			cinco.setVisibility(View.VISIBLE);
        			seis.setVisibility(View.VISIBLE);
        			siete.setVisibility(View.VISIBLE);
        			ocho.setVisibility(View.VISIBLE);
        			nueve.setVisibility(View.VISIBLE);
        			diez.setVisibility(View.VISIBLE);
        		}
        	}
        	
        	// This runs after the visibility switch, so the row clicked here has already been made
        	// visible for levels 1 to 10. The default of 1 is never used, because the condition
        	// already requires the "nivel" extra.
        	if (intento.hasExtra("origen") && intento.hasExtra("nivel"))  {
        		// This flag is set before any click is simulated. It is set even when nivel is 0
        		// or out of range and no row gets clicked.
        		origen = true;
        		int nivel = intento.getIntExtra("nivel", 1);
        		// performClick runs the same listener as a real tap. For example, nivel 4 loads
        		// the beneficios_iniciales drawable and shows the image at once. Nivel 10
        		// immediately starts ReproductorFinal and finishes, so this screen is never seen
        		// in that case.
        		if (nivel == 1) levelOneText.performClick();
        		else if (nivel == 2) levelTwoText.performClick();
        		else if (nivel == 3) levelThreeText.performClick();
        		else if (nivel == 4) levelFourText.performClick();
        		else if (nivel == 5) levelFiveText.performClick();
        		else if (nivel == 6) levelSixText.performClick();
        		else if (nivel == 7) levelSevenText.performClick();
        		else if (nivel == 8) levelEightText.performClick();
        		else if (nivel == 9) levelNineText.performClick();
        		else if (nivel == 10) levelTenText.performClick();
        	}
        }
        
        // This listener is attached after the auto-click above, which is fine because the
        // auto-click only changes the image's drawable and visibility.
        regalo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// In origen mode a tap on the image returns to Progreso and finishes this screen.
				// Without origen it only hides the image, so the user can pick another row.
				if (origen) {
					Intent i = new Intent(Regalos.this, Progreso.class);
					i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					startActivity(i);
					finish();
				}
						// This runs in both modes, because finish() does not stop the rest of the
						// method.
						regalo.setVisibility(View.GONE);
			}
		});
        
        // The label text is built from a fixed string in code, not from a resource or package
        // data.
        versionText.setText("v. "+"6.06");
        
        // Like the back key, this starts its target with the reorder flag and then finishes. Here
        // the target is Progreso rather than MainActivity.
        regresar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent (Regalos.this, Progreso.class);
				i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(i);
				finish();
			}
		});
	}

}
