/*
 * Counts taps during a fixed-length CountDownTimer. The click listener raises puntuacion and
 * redraws the label, while the timer's ticks update the remaining seconds in the same label. Both
 * run on the main thread, so no locking is needed. onFinish returns the count with RESULT_OK.
 */
package com.bellatra.mypm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

/**
 * The game. While the countdown runs, each tap on the starter scores one and makes it jump; when
 * the time is up the score goes back to the main screen as "puntuacion".
 */
public class Juego extends Activity {

	/**
	 * A round lasts 20 s; JuegoTest idles the looper for this long to end it.
	 */
	static final long DURACION = 20000;
	private static final int[] SALTOS = {R.anim.salto, R.anim.salto1, R.anim.salto2,
			R.anim.salto3, R.anim.salto4};
	int puntuacion;
	long segundos;
	TextView marcador;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.juego);
		marcador = (TextView)findViewById(R.id.marcador);

		View personaje = findViewById(R.id.vistaJuego);
		personaje.setOnClickListener(new OnClickListener() {
			public void onClick (View v){
				puntuacion++;
				v.startAnimation(AnimationUtils.loadAnimation(Juego.this,
						SALTOS[(int) (Math.random() * SALTOS.length)]));
				mostrarMarcador();
			}
		});

		new CountDownTimer(DURACION, 1000) {
			public void onTick(long restante){
				// Integer division floors the time: 19 999 ms remaining shows as 19 s.
				segundos = restante / 1000;
				mostrarMarcador();
			}
			public void onFinish(){
				setResult(RESULT_OK, new Intent().putExtra("puntuacion", puntuacion));
				finish();
			}
		}.start();
	}

	private void mostrarMarcador(){
		marcador.setText(puntuacion + " points, " + segundos + " s");
	}
}
