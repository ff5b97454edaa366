/*
 * Each launch checks the preferences file for "ms" to tell a returning player from a new one. For
 * a new player, the button handler commits the preferences first, then registers the player
 * through the store shared with ElegirActividad2, and only then starts that screen. The main
 * screen therefore finds every key already written.
 */
package com.bellatra.mypm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

/**
 * The start. A new player gives name, city and password: they are stored with the points and the
 * starter's birth and refresh times, the player is registered on the web service and the main
 * screen opens. Once "ms" is stored, the main screen opens at once.
 */
public class Inicio extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final SharedPreferences pref = getSharedPreferences(
	  			"com.bellatra.mypm_preferences", Context.MODE_PRIVATE);
		// Returning before setContentView means this screen's layout is never inflated on the
		// returning path.
		if (pref.contains("ms")){
			lanzarElegirActividad();
			return;
		}
		// The registration reaches the network on the UI thread, as ElegirActividad2 does.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitNetwork().build();
		StrictMode.setThreadPolicy(policy);
		setContentView(R.layout.inicio);

		Button entrar = (Button)findViewById(R.id.entrar);
		entrar.setOnClickListener(new OnClickListener() {
			public void onClick (View v){
				String nombre = texto(R.id.nombre);
				String ciudad = texto(R.id.ciudad);
				String password = texto(R.id.password);
				// One timestamp feeds "ms", "msur" and the registration, so birth and last refresh
				// start equal; InicioTest checks they match exactly.
				long ms = System.currentTimeMillis();
				SharedPreferences.Editor editor = pref.edit();
				editor.putString("name", nombre);
				editor.putString("ciudad", ciudad);
				editor.putString("password", password);
				// Points are kept as a string ("0"), and the tests read them back with getString.
				editor.putString("puntos", "0");
				editor.putString("ms", String.valueOf(ms));
				editor.putString("msur", String.valueOf(ms));
				// commit writes synchronously, so the keys are saved before the main screen is
				// started.
				editor.commit();
				ElegirActividad2.almacen.guardarPuntuacion(ciudad, nombre, 0, password, ms);
				lanzarElegirActividad();
			}
		});
	}

	private String texto(int id){
		return ((EditText)findViewById(id)).getText().toString();
	}

	private void lanzarElegirActividad(){
		startActivity(new Intent(this, ElegirActividad2.class));
		// Finishing removes the form from the back stack, so Back from the main screen does not
		// return to it.
		finish();
	}
}
