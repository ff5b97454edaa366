/*
 * Checks the score list with two players on the local server, and that the list screen still
 * opens, empty, once the server is stopped.
 */
package com.bellatra.mypm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class PuntuacionesTest extends ConServicioWeb {

	@Test
	public void mypmWorldListaLosJugadoresDelMejorAlPeor() {
		ElegirActividad2 principal = pantallaPrincipal(0, 0, 6).get();
		ElegirActividad2.almacen.guardarPuntuacion("Bari", "Bo", 0, "pw", 0);
		// Bo is registered at 0 and then updated to 40, so the update request sets his score.
		// Ana's 6 becomes 7 when the main screen opens.
		ElegirActividad2.almacen.actualizarPuntuacion("Bari", "Bo", 40, "pw", 0);
		principal.findViewById(R.id.mypm_world).performClick();
		Puntuaciones puntuaciones = siguiente(principal);
		assertEquals(2, puntuaciones.getListAdapter().getCount());
		assertEquals("40 Bo (Bari)", puntuaciones.getListAdapter().getItem(0));
		assertEquals("7 Ana (Roma)", puntuaciones.getListAdapter().getItem(1));
	}

	@Test
	public void sinServicioWebLaListaQuedaVaciaYLaPantallaSeAbre() {
		ElegirActividad2 principal = pantallaPrincipal(0, 0, 0).get();
		// The proxy settings stay set, so the list request goes to a closed port and fails.
		servicio.parar();
		principal.findViewById(R.id.mypm_world).performClick();
		Puntuaciones puntuaciones = siguiente(principal);
		assertEquals(0, puntuaciones.getListAdapter().getCount());
		assertFalse(puntuaciones.isFinishing());
	}
}
