/*
 * A menu that sends the user to recipe entry under one of five categories. onCreate reads the user
 * name and the running point total from the launching intent's extras, which must be present, and
 * wires the five buttons. Each button adds 10 to this instance's total and opens IntroducirReceta
 * with its category string in "tipo", along with the name and the new total. The added points stay
 * in this instance and travel forward only in those extras, since nothing is returned to the
 * launching screen.
 */
package com.bellatra.mypm;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

public class MeterReceta extends Activity{
    
	String nombre;
	int imagen;
	/**
	 * Grows by 10 with each button press and is never reset while the screen lives, so repeated
	 * choices add up.
	 */
	int puntos;
	SoundPool soundPool;
	int idboton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	// Five simultaneous sounds on the music stream. idboton is the id every button passes to
    	// play.
    	soundPool = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
    	idboton = soundPool.load(this, R.raw.sonidobotones, 0);
		setContentView(R.layout.elegir_meter_recetas);
		// The launching screen must supply these extras; a missing "puntos" reads as 0.
		Bundle extras = getIntent().getExtras();
		nombre   = extras.getString("nombre");
		puntos   = extras.getInt("puntos");
		Button boton_meter_pan=(Button)findViewById(R.id.boton_meter_pan);
		// One animation object is shared by all five buttons, so they rotate in step.
		Animation animacionbotones = AnimationUtils.loadAnimation(this, R.anim.rot_botones);
		boton_meter_pan.startAnimation(animacionbotones);
		boton_meter_pan.setOnClickListener(new OnClickListener() {
			public void onClick (View v){
				lanzarMeterPan(null);
			}
		});
		Button boton_meter_dulces=(Button)findViewById(R.id.boton_meter_dulces);
		boton_meter_dulces.startAnimation(animacionbotones);
		boton_meter_dulces.setOnClickListener(new OnClickListener() {
			public void onClick (View v){
				lanzarMeterDulces(null);
			}
		});
		Button boton_meter_focaccia=(Button)findViewById(R.id.boton_meter_focaccia);
		boton_meter_focaccia.startAnimation(animacionbotones);
		boton_meter_focaccia.setOnClickListener(new OnClickListener() {
			public void onClick (View v){
				lanzarMeterFocaccia(null);
			}
		});
		Button boton_meter_pizza=(Button)findViewById(R.id.boton_meter_pizza);
		boton_meter_pizza.startAnimation(animacionbotones);
		boton_meter_pizza.setOnClickListener(new OnClickListener() {
			public void onClick (View v){
				lanzarMeterPizza(null);
			}
		});
		Button boton_meter_altro=(Button)findViewById(R.id.boton_meter_altro);
		boton_meter_altro.startAnimation(animacionbotones);
		boton_meter_altro.setOnClickListener(new OnClickListener() {
			public void onClick (View v){
				lanzarMeterAltro(null);
			}
		});
	}
	
	public void lanzarMeterDulces(View view){
		// Example: arriving with 35 points, choosing this opens the next screen with 45, and
		// coming back and choosing again sends 55.
		puntos = puntos + 10;
		soundPool.play(idboton, 1, 1, 1, 0, 1);
		Intent i = new Intent(this, IntroducirReceta.class);
		// The category is passed as a fixed string: Dolci, Pane, Focaccia, Pizza or Altro, one per
		// button.
		i.putExtra("tipo","Dolci");
		i.putExtra("nombre", nombre);
		i.putExtra("puntos",puntos);
		startActivity(i);
	}
	
	public void lanzarMeterPan(View view){
		puntos = puntos + 10;
		soundPool.play(idboton, 1, 1, 1, 0, 1);
		Intent i = new Intent(this, IntroducirReceta.class);
		i.putExtra("tipo","Pane");
		i.putExtra("nombre", nombre);
		i.putExtra("puntos",puntos);
		startActivity(i);
	}
	
	public void lanzarMeterFocaccia(View view){
		puntos = puntos + 10;
		soundPool.play(idboton, 1, 1, 1, 0, 1);
		Intent i = new Intent(this, IntroducirReceta.class);
		i.putExtra("tipo","Focaccia");
		i.putExtra("nombre", nombre);
		i.putExtra("puntos",puntos);
		startActivity(i);
	}
	
	public void lanzarMeterPizza(View view){
		puntos = puntos + 10;
		soundPool.play(idboton, 1, 1, 1, 0, 1);
		Intent i = new Intent(this, IntroducirReceta.class);
		i.putExtra("tipo","Pizza");
		i.putExtra("nombre", nombre);
		i.putExtra("puntos",puntos);
		startActivity(i);
	}
	
	public void lanzarMeterAltro(View view){
		puntos = puntos + 10;
		soundPool.play(idboton, 1, 1, 1, 0, 1);
		Intent i = new Intent(this, IntroducirReceta.class);
		i.putExtra("tipo","Altro");
		i.putExtra("nombre", nombre);
		i.putExtra("puntos",puntos);
		startActivity(i);
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Frees the sounds loaded in onCreate; the pool must not be played after this.
		soundPool.release();
	}
}
