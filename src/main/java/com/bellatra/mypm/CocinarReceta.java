/*
 * Lists up to 20 recipes of the type sent by Cocinar, in the language given by the clave string
 * resource, and opens LaReceta for the tapped row with its text and id.
 */
package com.bellatra.mypm;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

public class CocinarReceta extends ListActivity {
	
	String tipo;
	String nombre;
	int puntos;
	String idioma;
	String nombre_receta_elegido;
	String cadena;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		
		Bundle extras= getIntent().getExtras();
		idioma = getString(R.string.clave);
		tipo = extras.getString("tipo"); 
        nombre = extras.getString("nombre");
        puntos = extras.getInt("puntos");
        
		super.onCreate(savedInstanceState);
		// The list is read on the UI thread, as in ElegirActividad2. This screen may be the first
		// one created when Android brings it back in a new process.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitNetwork().build();
		StrictMode.setThreadPolicy(policy);
		setContentView(R.layout.listado_recetas);
				
		// The list comes from the shared store in IntroducirReceta.almacen2 and is limited to 20
		// entries.
		setListAdapter(new MiAdaptadorRecetas(this,IntroducirReceta.almacen2.listaRecetas(20,tipo,idioma)));
		
		
	}
	
	
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The cast assumes the adapter's items are Strings; the selected one goes to LaReceta as
		// cadena.
		cadena = (String) this.getListAdapter().getItem(position);
		 
		Toast.makeText(this, "Selección: "+Integer.toString(position), Toast.LENGTH_LONG).show();
		
		Intent i= new Intent(this, LaReceta.class);
		// id is put as a long, so LaReceta must read it with a long getter.
		i.putExtra("id", id);
		i.putExtra("cadena", cadena);
		startActivity(i);
		
	
	}
}
