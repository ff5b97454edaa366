/*
 * Walks a first launch through the registration form. It checks the preferences and the server's
 * list it left, then that a second launch goes straight to the main screen.
 */
package com.bellatra.mypm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import java.util.Date;

import org.junit.Test;

public class InicioTest extends ConServicioWeb {

	@Test
	public void elPrimerArranqueRegistraAlJugadorYLosSiguientesVanALaPantallaPrincipal() {
		Activity inicio = arrancar();
		((EditText) inicio.findViewById(R.id.nombre)).setText("Ana");
		((EditText) inicio.findViewById(R.id.ciudad)).setText("Roma");
		((EditText) inicio.findViewById(R.id.password)).setText("pw");
		inicio.findViewById(R.id.entrar).performClick();

		assertEquals("Ana", prefs().getString("name", null));
		assertEquals("Roma", prefs().getString("ciudad", null));
		assertEquals("pw", prefs().getString("password", null));
		assertEquals("0", prefs().getString("puntos", null));
		long ms = Long.parseLong(prefs().getString("ms", null));
		// ms is the click's clock time, so it lies within a day of now.
		assertTrue(new Date().getTime() - ms < DIA);
		assertEquals(String.valueOf(ms), prefs().getString("msur", null));
		assertEquals("[0 Ana (Roma)]", ElegirActividad2.almacen.listaPuntuaciones(20).toString());
		assertTrue(inicio.isFinishing());
		ElegirActividad2 principal = siguiente(inicio);
		// The age reads 0 days because ms was set moments ago.
		assertEquals("0 days", texto(principal, R.id.edad));

		// The second launch finds "ms" and forwards at once; the intent is checked by class name
		// without opening it.
		Activity despues = arrancar();
		Intent abierta = shadowOf(despues).getNextStartedActivity();
		assertEquals(ElegirActividad2.class.getName(), abierta.getComponent().getClassName());
		assertTrue(despues.isFinishing());
	}
}
