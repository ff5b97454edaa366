/*
 * Fills a plain list once in onCreate, asking the shared score store for at most 20 entries; the
 * list is not refreshed while it stays open.
 */
package com.bellatra.mypm;

import android.app.ListActivity;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.ArrayAdapter;

/**
 * MyPM World: the players' scores from the web service, a line each, best first as it answers.
 */
public class Puntuaciones extends ListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The list is read on the UI thread, as in CocinarReceta.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitNetwork().build();
		StrictMode.setThreadPolicy(policy);
		// The network read blocks onCreate; PuntuacionesTest expects an empty list, not a failure,
		// when the server is down.
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				ElegirActividad2.almacen.listaPuntuaciones(20)));
	}
}
