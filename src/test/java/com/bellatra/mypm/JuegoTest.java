/*
 * Plays one round from the main screen. The request for result is captured and Juego is built from
 * it. The main looper is idled past the timer, and the result is handed back with receiveResult.
 * Finally the points shown after a pause and resume are checked.
 */
package com.bellatra.mypm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class JuegoTest extends ConServicioWeb {

	@Test
	public void losToquesDelJuegoVuelvenComoPuntuacionYSeSumanALosPuntos() {
		ActivityController<ElegirActividad2> controlador = pantallaPrincipal(0, 0, 0);
		controlador.get().findViewById(R.id.juego).performClick();
		ShadowActivity.IntentForResult pedido = shadowOf(controlador.get()).getNextStartedActivityForResult();
		// The game must be started for result with code 2345; receiveResult later reuses the same
		// intent.
		assertEquals(2345, pedido.requestCode);
		Juego juego = this.<Juego>abrir(pedido.intent).get();
		View personaje = juego.findViewById(R.id.vistaJuego);
		for (int i = 0; i < 3; i++) {
			personaje.performClick();
		}
		// Idling the main looper for the whole round fires the ticks and onFinish on the test
		// thread.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Juego.DURACION));

		assertTrue(juego.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(juego).getResultCode());
		assertEquals(3, shadowOf(juego).getResultIntent().getIntExtra("puntuacion", 0));
		shadowOf(controlador.get()).receiveResult(pedido.intent, Activity.RESULT_OK, shadowOf(juego).getResultIntent());
		controlador.pause().resume();
		// 0 stored, +1 on opening, +3 taps gives 4.
		assertEquals("4 points", texto(controlador.get(), R.id.puntos));
	}
}
