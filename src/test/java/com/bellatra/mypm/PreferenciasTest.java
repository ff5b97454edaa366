/*
 * Checks the settings screen reached from the options menu, and how the music follows the main
 * screen's lifecycle. The music should play after setup and pause with the screen. It should be
 * stopped when "musica" is false and continue from where it was when the activity is recreated.
 */
package com.bellatra.mypm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.EditTextPreference;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer.State;

public class PreferenciasTest extends ConServicioWeb {

	@Test
	public void elMenuAbrePreferenciasYElNombreCambiadoEsElQueSeLee() {
		ElegirActividad2 principal = pantallaPrincipal(0, 0, 0).get();
		shadowOf(principal).clickMenuItem(R.id.config);
		Preferencias preferencias = siguiente(principal);
		((EditTextPreference) preferencias.findPreference("name")).setText("Bea");
		principal.findViewById(R.id.usar_receta).performClick();
		assertEquals("Bea", shadowOf(principal).getNextStartedActivity().getStringExtra("nombre"));
	}

	@Test
	public void conMusicaSuenaYSePausaConLaPantalla() {
		ActivityController<ElegirActividad2> controlador = pantallaPrincipal(0, 0, 0);
		assertTrue(controlador.get().mp.isPlaying());
		controlador.pause();
		assertEquals(State.PAUSED, shadowOf(controlador.get().mp).getState());
		// After resume the test expects the object held before the pause to be in state END, so an
		// old reference must not be used after resume.
		MediaPlayer anterior = controlador.get().mp;
		controlador.resume();
		assertEquals(State.END, shadowOf(anterior).getState());
	}

	@Test
	public void sinMusicaElReproductorSeDetiene() {
		// "musica" is written before the screen starts, because the check follows right after
		// setup.
		prefs().edit().putBoolean("musica", false).commit();
		assertEquals(State.STOPPED, shadowOf(pantallaPrincipal(0, 0, 0).get().mp).getState());
	}

	@Test
	public void laPantallaRecreadaSigueDondeIbaLaMusica() {
		ActivityController<ElegirActividad2> controlador = pantallaPrincipal(0, 0, 0);
		// Five seconds of looper time move the position past 0, so the comparison after recreating
		// means something.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		int posicion = controlador.get().mp.getCurrentPosition();
		controlador.recreate();
		// The host's clock moves on while recreating; a player started anew would be near 0.
		assertTrue(controlador.get().mp.getCurrentPosition() >= posicion);
		assertTrue(controlador.get().mp.isPlaying());
	}
}
