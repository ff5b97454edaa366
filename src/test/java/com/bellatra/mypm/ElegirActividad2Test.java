/*
 * Checks the main screen's values derived from the ages and points set up by pantallaPrincipal,
 * and the point changes from touching the starter and refreshing. Stored points are read only
 * after a pause and resume, where the tests expect them saved. The image fields of
 * ElegirActividad2 are static and are read directly.
 */
package com.bellatra.mypm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import java.util.Date;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class ElegirActividad2Test extends ConServicioWeb {

	@Test
	public void muestraEdadRefrescoYPuntosYLosEnviaAlVolver() {
		// 499 stored points show as 500, so opening the screen adds one point; that point is also
		// saved and sent to the server.
		ElegirActividad2 principal = pantallaPrincipal(40, 3, 499).get();
		assertEquals("40 days", texto(principal, R.id.edad));
		assertEquals("3 days ago", texto(principal, R.id.tiempoUR));
		assertEquals("500 points", texto(principal, R.id.puntos));
		assertEquals(R.drawable.pm4_100, ElegirActividad2.imagenTamagotchi);
		assertEquals(R.drawable.escenario, ElegirActividad2.imagenEscenario);
		assertEquals(R.drawable.cincocorazones, ElegirActividad2.imagenCuore);
		assertEquals(R.drawable.barrapuntos4, ElegirActividad2.imagenPuntos);
		assertEquals("500", prefs().getString("puntos", null));
		assertEquals("[500 Ana (Roma)]", ElegirActividad2.almacen.listaPuntuaciones(20).toString());
	}

	@Test
	public void ochoDiasSinRefrescarQuitan100PuntosAntesDeElegirLaBarra() {
		// 100 stored, +1 on opening, −100 for eight days without refresh gives 1, and the bar
		// image is chosen from that 1.
		ElegirActividad2 principal = pantallaPrincipal(150, 8, 100).get();
		assertEquals("1 points", texto(principal, R.id.puntos));
		assertEquals(R.drawable.pm9_100, ElegirActividad2.imagenTamagotchi);
		assertEquals(R.drawable.escenario3, ElegirActividad2.imagenEscenario);
		assertEquals(R.drawable.cerocorazones, ElegirActividad2.imagenCuore);
		assertEquals(R.drawable.barrapuntos2, ElegirActividad2.imagenPuntos);
	}

	@Test
	public void tocarLaMadreLaHaceSaltarYSumaUnPunto() {
		ActivityController<ElegirActividad2> controlador = pantallaPrincipal(0, 0, 0);
		View personaje = controlador.get().findViewById(R.id.vistaPM1);
		Animation antes = personaje.getAnimation();
		// The click must start a new Animation object and play the wee sound through the screen's
		// soundPool.
		personaje.performClick();
		assertNotSame(antes, personaje.getAnimation());
		assertTrue(shadowOf(controlador.get().soundPool).wasResourcePlayed(R.raw.wee));
		controlador.pause().resume();
		// 0 stored, +1 on opening, +1 for the touch gives 2.
		assertEquals("2", prefs().getString("puntos", null));
	}

	@Test
	public void refrescarSuma10PuntosYCalculaAguaYHarina() {
		ActivityController<ElegirActividad2> controlador = pantallaPrincipal(10, 5, 0);
		// Refreshing resets msur to now, so the days since refresh read 0 and the hearts image
		// changes.
		controlador.get().findViewById(R.id.boton_refrescar).performClick();
		assertEquals("0 days ago", texto(controlador.get(), R.id.tiempoUR));
		assertEquals(R.drawable.seiscorazones, ElegirActividad2.imagenCuore);
		assertTrue(new Date().getTime() - Long.parseLong(prefs().getString("msur", null)) < DIA);

		Refrescar refrescar = siguiente(controlador.get());
		refrescar.findViewById(R.id.calcularRefrescar2).performClick();
		// With no amount of starter entered, calculating leaves the water field empty instead of
		// failing.
		assertEquals("", texto(refrescar, R.id.cantidadH2O));
		((EditText) refrescar.findViewById(R.id.cantidadPM)).setText("200");
		refrescar.findViewById(R.id.calcularRefrescar2).performClick();
		assertEquals("100 gr", texto(refrescar, R.id.cantidadH2O));
		assertEquals("200 gr", texto(refrescar, R.id.cantidadHarina));
		controlador.pause().resume();
		// 0 stored, +1 on opening, +10 for the refresh gives 11.
		assertEquals("11", prefs().getString("puntos", null));
	}
}
