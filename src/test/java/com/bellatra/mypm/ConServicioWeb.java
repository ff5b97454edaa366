/*
 * Base class for the app's tests. Each test gets a new local HTTP server on a free port and
 * helpers that start activities and follow the intents they fire. The server is created per test,
 * so its players and recipes start empty. Other state persists: the preferences file and the
 * static stores of ElegirActividad2 and IntroducirReceta.
 */
package com.bellatra.mypm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import hosting.ServicioWeb;

import java.io.IOException;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs the app from its launcher under Robolectric, with the app's requests to hosting.example
 * sent to the stand-in web service through the JVM's proxy settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ConServicioWeb {

	/**
	 * One day in milliseconds: 24 × 60 × 60 × 1000.
	 */
	static final long DIA = 86400000L;
	final Application app = RuntimeEnvironment.getApplication();
	ServicioWeb servicio;

	@Before
	public void arrancarServicio() throws IOException {
		// Port 0 lets the system choose a free port, which puerto() then reports.
		servicio = new ServicioWeb(0);
		// Every plain-HTTP request, whatever its host, goes to this proxy, so the app's URLs need
		// no change.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(servicio.puerto()));
		// The host's part: MediaPlayer.create finds no media under Robolectric without it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ app.getPackageName() + "/" + R.raw.musica3), new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	@After
	public void pararServicio() {
		// Stopping the server and clearing both properties keeps one test's port from reaching the
		// next test.
		servicio.parar();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	SharedPreferences prefs() {
		return app.getSharedPreferences("com.bellatra.mypm_preferences", Context.MODE_PRIVATE);
	}

	/** The launcher that the manifest names, started as the system starts it. */
	Activity arrancar() {
		// get() returns the activity after setup, so it has already been created, started and
		// resumed.
		return abrir(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
	}

	<T extends Activity> ActivityController<T> abrir(Intent intent) {
		try {
			@SuppressWarnings("unchecked")
			Class<T> clase = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(clase, intent).setup();
		} catch (ClassNotFoundException e) {
			// A class named by the app but absent from the classpath fails the test as an
			// assertion.
			throw new AssertionError(e);
		}
	}

	/** Opens the screen that the given one started last. */
	<T extends Activity> T siguiente(Activity desde) {
		// getNextStartedActivity removes the recorded intent, so a second call yields the next
		// one, or null when none is left.
		return this.<T>abrir(shadowOf(desde).getNextStartedActivity()).get();
	}

	/**
	 * A later start: Ana of Roma, registered on the web service, whose starter was born dias and
	 * refreshed refrescado days ago (and half a day), with the given points stored.
	 */
	ActivityController<ElegirActividad2> pantallaPrincipal(int dias, int refrescado, int puntos) {
		// Birth time is now minus dias days minus half a day. For example, dias 40 puts ms 40.5
		// days back, midway in a day, so the shown age can't slip across a day boundary during the
		// test.
		long ahora = new Date().getTime();
		long ms = ahora - dias * DIA - DIA / 2;
		prefs().edit().putString("name", "Ana").putString("ciudad", "Roma").putString("password", "pw")
				.putString("puntos", String.valueOf(puntos)).putString("ms", String.valueOf(ms))
				.putString("msur", String.valueOf(ahora - refrescado * DIA - DIA / 2)).commit();
		// The player is registered with the same ms before launch, so the server's update path
		// finds an existing entry.
		ElegirActividad2.almacen.guardarPuntuacion("Roma", "Ana", puntos, "pw", ms);
		// The launcher forwards because "ms" is set; the screen it started is then opened and
		// already set up.
		return abrir(shadowOf(arrancar()).getNextStartedActivity());
	}

	static String texto(Activity actividad, int id) {
		return ((TextView) actividad.findViewById(id)).getText().toString();
	}
}
