/*
 * Shows the screen for choosing a recipe category to cook: five animated buttons each open
 * CocinarReceta with a fixed type. The player's name and score arrive as Intent extras in onCreate
 * and are forwarded on every launch, with the score first raised by 10. A SoundPool created in
 * onCreate plays a click sound on each launch and is released in onDestroy, so the lanzar methods
 * must only run between those two calls.
 */
package com.bellatra.mypm;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

public class Cocinar extends Activity{

	/**
	 * Score held for this screen. Each launch adds 10 and the field keeps the sum, so two clicks
	 * starting from 5 send 15 and then 25.
	 */
	int puntos;
	String nombre;
	int idboton;//Sonido de los botones
	int imagen;
	
	/**
	 * Up to 5 sounds may play at once on the music stream.
	 */
	SoundPool soundPool; 
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
    	// The returned id is what play uses in every lanzar method.
    	idboton = soundPool.load(this, R.raw.sonidobotones, 0);//carga el sonido
    	
        setContentView(R.layout.elegir_cocinar_recetas);
        
        // The launching Intent must carry extras, or getExtras returns null and the next line
        // throws. A missing puntos reads as 0.
        Bundle extras= getIntent().getExtras();
        nombre = extras.getString("nombre");
        puntos = extras.getInt("puntos");
        
        
        Button botoncocinarpan = (Button)findViewById (R.id.boton_cocinar_pan);
        // One Animation instance is loaded once and started on all five buttons.
        Animation animacionbotones = AnimationUtils.loadAnimation(this, R.anim.rot_botones);
        botoncocinarpan.startAnimation(animacionbotones);
        botoncocinarpan.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The listener passes null because the lanzar methods ignore their View
						// argument.
						lanzarCocinarPan(null);						
					}
				});

        Button botoncocinardulces = (Button)findViewById (R.id.boton_cocinar_dulces);
        botoncocinardulces.startAnimation(animacionbotones);
        botoncocinardulces.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						lanzarCocinarDulces(null);						
					}
				});
        
        Button botoncocinarfocaccia = (Button)findViewById (R.id.boton_cocinar_focaccia);
        botoncocinarfocaccia.startAnimation(animacionbotones);
        botoncocinarfocaccia.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						lanzarCocinarFocaccia(null);						
					}
				});
        
        Button botoncocinarpizza = (Button)findViewById (R.id.boton_cocinar_pizza);
        botoncocinarpizza.startAnimation(animacionbotones);
        botoncocinarpizza.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						lanzarCocinarPizza(null);						
					}
				});
        
        Button botoncocinaraltro = (Button)findViewById (R.id.boton_cocinar_altro);
        botoncocinaraltro.startAnimation(animacionbotones);
        botoncocinaraltro.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						lanzarCocinarAltro(null);						
					}
				});
        
        }// Fin OnCreate
	
	public void lanzarCocinarDulces(View view){//Abre CocinarReceta con tipo Dolci
		puntos = puntos + 10;
		// Left and right volume 1, priority 1, no loop, normal rate.
		soundPool.play(idboton, 1, 1, 1, 0, 1f);//ejecuta el sonido
		Intent i= new Intent(this, CocinarReceta.class);
		// CocinarReceta uses this type string to filter the recipe list.
		i.putExtra("tipo", "Dolci");
		i.putExtra("nombre", nombre);
		i.putExtra("puntos", puntos);
		startActivity(i);
	}
	
	public void lanzarCocinarPan(View view){//Abre CocinarReceta con tipo Pane
		puntos = puntos + 10;
		soundPool.play(idboton, 1, 1, 1, 0, 1f);//ejecuta el sonido
		Intent i= new Intent(this, CocinarReceta.class);
		i.putExtra("tipo", "Pane");
		i.putExtra("nombre", nombre);
		i.putExtra("puntos", puntos);
		startActivity(i);
	}
	
	public void lanzarCocinarFocaccia(View view){//Abre CocinarReceta con tipo Focaccia
		puntos = puntos + 10;
		soundPool.play(idboton, 1, 1, 1, 0, 1f);//ejecuta el sonido
		Intent i= new Intent(this, CocinarReceta.class);
		i.putExtra("tipo", "Focaccia");
		i.putExtra("nombre", nombre);
		i.putExtra("puntos", puntos);
		startActivity(i);
	}
	
	public void lanzarCocinarPizza(View view){//Abre CocinarReceta con tipo Pizza
		puntos = puntos + 10;
		soundPool.play(idboton, 1, 1, 1, 0, 1f);//ejecuta el sonido
		Intent i= new Intent(this, CocinarReceta.class);
		i.putExtra("tipo", "Pizza");
		i.putExtra("nombre", nombre);
		i.putExtra("puntos", puntos);
		startActivity(i);
	}
	
	public void lanzarCocinarAltro(View view){//Abre CocinarReceta con tipo Altro
		puntos = puntos + 10;
		soundPool.play(idboton, 1, 1, 1, 0, 1f);//ejecuta el sonido
		Intent i= new Intent(this, CocinarReceta.class);
		i.putExtra("tipo", "Altro");
		i.putExtra("nombre", nombre);
		i.putExtra("puntos", puntos);
		startActivity(i);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the sound resources; the lanzar methods must not run after this.
		soundPool.release();
	}

}
