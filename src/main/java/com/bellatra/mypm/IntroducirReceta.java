/*
 * Collects a recipe and sends it through the static store almacen2, which RecetasTest also calls
 * directly. The category, player name and points come as intent extras from the screen that opens
 * the form. Only when all four numeric fields parse does the save run and the screen close.
 */
package com.bellatra.mypm;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

/**
 * Recipe form for the category picked in MeterReceta. Save stores it on the web service in the
 * app's language (string clave) under the player's name, and closes the form.
 */
public class IntroducirReceta extends Activity {

	/**
	 * There is one store for the whole process, shared by every form instance and by the tests.
	 */
	public static AlmacenRecetas almacen2 = new AlmacenRecetasHosting();
	String tipo;
	String nombre;
	int puntos;
	String idioma;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The recipe is saved on the UI thread, as in CocinarReceta.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitNetwork().build();
		StrictMode.setThreadPolicy(policy);
		setContentView(R.layout.introducir_receta);
		// The intent must carry extras: without them getExtras gives null and the reads below
		// throw.
		Bundle extras = getIntent().getExtras();
		idioma = getString(R.string.clave);
		tipo = extras.getString("tipo");
		nombre = extras.getString("nombre");
		puntos = extras.getInt("puntos");

		Button guardar = (Button)findViewById(R.id.guardar);
		guardar.setOnClickListener(new OnClickListener() {
			public void onClick (View v){
				// The three times and the temperature must be whole numbers; else the form stays.
				try {
					// The numbers are parsed while the argument list is built, so an empty or
					// non-integer field throws before anything is sent. For example, a blank
					// "tiempo_horno" aborts the whole save, and RecetasTest relies on that when it
					// saves a blank form.
					almacen2.guardarRecetas(tipo, texto(R.id.nombre_receta), texto(R.id.ingredientes),
							texto(R.id.primera_exp), numero(R.id.tiempo_primera),
							texto(R.id.segunda_exp), numero(R.id.tiempo_segunda),
							texto(R.id.tercera_exp), numero(R.id.tiempo_horno),
							numero(R.id.temperatura), idioma, nombre);
				} catch (NumberFormatException e) {
					return;
				}
				finish();
			}
		});
	}

	private String texto(int id){
		return ((EditText)findViewById(id)).getText().toString();
	}

	private int numero(int id){
		return Integer.parseInt(texto(id));
	}
}
