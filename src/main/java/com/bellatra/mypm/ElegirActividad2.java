/*
 * Main screen of the pet app. onCreate reads the saved name, city, password, points, creation time
 * ("ms") and last refresh time ("msur") from preferences. From these it works out the pet's age
 * and the days since the last refresh in whole days, and stores drawable ids in the public static
 * imagen fields. It then wires the pet image and five buttons. Each launch method adds points to
 * the static puntos before opening another screen. onResume restarts the music, refreshes the
 * three text fields, writes puntos back to "puntos" and sends the score through almacen.
 */
package com.bellatra.mypm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;

import java.util.Date;

public class ElegirActividad2 extends Activity {
	
	private String nombre;
	private String ciudad;
	/**
	 * Static, so the total outlives this instance. Every launch method, the pet's click listener
	 * and onActivityResult change it in memory, and only onResume persists it.
	 */
	private static int puntos;
	/**
	 * Built once with the instance, so every getTime call on it returns the same moment.
	 * milisegundosActuales and later refresh stamps all share that value.
	 */
	Date date = new Date();
	private static Long milisegundos;
	private static Long milisegundosLong;
	private static Long edad;
	private EditText textoEdad;
	private EditText textoPuntos;
	private String puntosString;

	private EditText textomilisegundosUR;
	private static Long milisegundosUltimoRefrescado;
	private static Long milisegundosActuales;
	private static Long milisegundosActuales2;
	private static Long tiempoUltimoRefrescado;
	/**
	 * These four public static fields hold R.drawable ids chosen by the cogeImagen methods. This
	 * class only assigns them and never reads them to draw.
	 */
	public static int imagenEscenario;
	public static int imagenTamagotchi;
	public static int imagenCuore;
	public static int imagenPuntos;
	private String password;
	/**
	 * Shared by every instance; onResume pushes the current score through it.
	 */
	public static AlmacenPuntuaciones almacen = new AlmacenPuntuacionesHosting();
	MediaPlayer mp;
	
	int aleatorio;
	SoundPool soundPool;
	int idboton;
	int idbotonRefrescar;
	int sonidosaltos;
	String valorMSUR;
	/**
	 * Playback offset in milliseconds restored from the saved state; it stays 0 on a fresh start
	 * and onResume seeks the new player to it.
	 */
	int posicion;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lets network access run on the main thread, where all of this activity's callbacks and
		// the almacen call in onResume execute.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitNetwork().build();
		StrictMode.setThreadPolicy(policy);
		
		// Starting values only: cogeImagenPM, cogeImagenRefrescado and cogeImagenPuntos overwrite
		// all three further down in onCreate.
		imagenPuntos = R.drawable.barrapuntos1;
		imagenTamagotchi = R.drawable.logopeque0;//provisional
		imagenCuore = R.drawable.seiscorazones;//provisional
		
		SharedPreferences pref = getSharedPreferences(
	  			"com.bellatra.mypm_preferences", Context.MODE_PRIVATE);

		nombre = pref.getString("name", "");

		ciudad = pref.getString("ciudad", "");
		
		password= pref.getString("password", "");
		// Each creation of the screen adds one point to the stored total. The stored string must
		// parse as an int: an absent key gives "" and Integer.valueOf throws
		// NumberFormatException.
		puntos = (Integer.valueOf(pref.getString("puntos", "")).intValue() + 1); 
		
		milisegundosUltimoRefrescado = date.getTime();
		milisegundosActuales = date.getTime();
		// "ms" holds the creation time as decimal milliseconds; an absent key makes parseLong
		// throw.
		milisegundosLong=new Long(Long.parseLong(pref.getString("ms", "")));
		// Integer division by 86400000, the milliseconds in a day, gives whole days. Example: a
		// difference of 259200000 ms becomes 3, and 259199999 becomes 2.
		edad= ((milisegundosActuales - milisegundosLong)/86400000);
		
	    // Fires only on the exact day 365, not on any later day.
	    if (edad.longValue()==365L){
		    this.startService(new Intent(this, Servicio.class));
	    }	
		
		// Both pickers read edad, so they must run after it is computed above.
		cogeImagenPM();
		cogeImagenEscenario();
		// Overwrites the value set from date above with the stored "msur" stamp; the days since it
		// are computed the same way as edad.
		milisegundosUltimoRefrescado=new Long(Long.parseLong(pref.getString("msur", "")));
		tiempoUltimoRefrescado = ((milisegundosActuales-milisegundosUltimoRefrescado)/86400000);
		// Must come before cogeImagenPuntos, because at 8 or more days it takes 100 points off
		// puntos, and the points bar should reflect that.
		cogeImagenRefrescado();
		cogeImagenPuntos();
		
		// Up to five sounds at once on the music stream. Each load returns the sound id that play
		// takes later. The same button sound is loaded twice, so refresh has its own id.
		soundPool = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
		idboton = soundPool.load(this, R.raw.sonidobotones, 0);
		sonidosaltos = soundPool.load(this, R.raw.wee, 0);
		idbotonRefrescar = soundPool.load(this, R.raw.sonidobotones, 0);
		setContentView(R.layout.elegir_actividad2);
		View personaje=findViewById(R.id.vistaPM1);
		Animation animImag = AnimationUtils.loadAnimation(this, R.anim.desplazamiento_rotacion);
		// The pet keeps the looping move/rotate animation until a click replaces it with a jump.
		personaje.startAnimation(animImag);
		
		//METO ESCUCHADOR DE LA IMAGEN DEL PERSONAJE POR SI SE PULSA PARA DAR SALTITOS
		personaje.setOnClickListener(new OnClickListener(){
			public void onClick (View v){
				soundPool.play(sonidosaltos, 1, 1, 1, 0, 2);
				
				// Yields 1 to 10. Value 1 picks salto (10%); 2–3 salto1, 4–5 salto2, 6–7 salto4
				// (20% each); 8–10 salto3 (30%).
				aleatorio=(int) (Math.random()*10+1);
     	        // Each tap earns one point, held in memory until the next onResume saves it.
     	        puntos++;

				//compruebo el número aleatorio obtenido y lo utilizo
    	        View personaje=findViewById(R.id.vistaPM1);
				if (aleatorio< 2){
					Animation salto = AnimationUtils.loadAnimation(
					ElegirActividad2.this, R.anim.salto);
					personaje.startAnimation(salto);
				}else if(aleatorio< 4){
					Animation salto1 = AnimationUtils.loadAnimation(
					ElegirActividad2.this, R.anim.salto1);
					personaje.startAnimation(salto1);
				}else if(aleatorio< 6){
					Animation salto2 = AnimationUtils.loadAnimation(
					ElegirActividad2.this, R.anim.salto2);
					personaje.startAnimation(salto2);
				}else if(aleatorio< 8){
					Animation salto4 = AnimationUtils.loadAnimation(
					ElegirActividad2.this, R.anim.salto4);
					personaje.startAnimation(salto4);
				}else{
					Animation salto3 = AnimationUtils.loadAnimation(
					ElegirActividad2.this, R.anim.salto3);
					personaje.startAnimation(salto3);
				}	
			}
		});
		
		textoEdad=(EditText) findViewById(R.id.edad);
		// Shows the age computed in onCreate; onResume rewrites the same three fields.
		textoEdad.setText(edad.toString()+ " days");
		
		textomilisegundosUR=(EditText) findViewById(R.id.tiempoUR);
		textomilisegundosUR.setText(tiempoUltimoRefrescado.toString()+ " days ago");
	
		textoPuntos=(EditText) findViewById(R.id.puntos);
		puntosString=String.valueOf(puntos);//paso los puntos (int) a String
		textoPuntos.setText(puntosString + " points");


		Button cocinar =(Button)findViewById(R.id.usar_receta);
		// One animation object is shared by the four animated buttons, so they move together; the
		// refresh button gets none.
		Animation animacionbotones = AnimationUtils.loadAnimation(this, R.anim.rot_botones);
		cocinar.startAnimation(animacionbotones);
		cocinar.setOnClickListener(new OnClickListener() {
			public void onClick (View v){
				lanzarCocinar(null);
			}
		});

		Button meter_receta =(Button)findViewById(R.id.meter_receta);		
		meter_receta.startAnimation(animacionbotones);
		meter_receta.setOnClickListener(new OnClickListener() {
			public void onClick (View v){
				lanzarMeterReceta(null);
			}
		});

		Button mypm_world =(Button)findViewById(R.id.mypm_world);		
		mypm_world.startAnimation(animacionbotones);
		mypm_world.setOnClickListener(new OnClickListener() {
			public void onClick (View v){
				lanzarPuntuaciones(null);
			}
		});

		Button juego =(Button)findViewById(R.id.juego);		
		juego.startAnimation(animacionbotones);
		juego.setOnClickListener(new OnClickListener() {
			public void onClick (View v){
				lanzarJuego(null);
			}
		});

		Button boton_refrescar =(Button)findViewById(R.id.boton_refrescar);		
		boton_refrescar.setOnClickListener(new OnClickListener() {
			public void onClick (View v){
				lanzarRefrescar(null);
			}
		});
		
	}
	
	@Override
	public void onResume(){

		super.onResume();
		// Each resume makes a new player, so the one from the last resume is released first.
		if (mp != null) {
			mp.release();
		}
		// A new player starts at posicion, which is 0 unless onRestoreInstanceState supplied a
		// saved offset.
		mp = MediaPlayer.create(this, R.raw.musica3);
		mp.seekTo(posicion);
		SharedPreferences pref = getSharedPreferences(
	  			"com.bellatra.mypm_preferences", Context.MODE_PRIVATE);
		// "musica" defaults to true, and true plays the music. Only an explicit false stops it.
		if(pref.getBoolean("musica", true)==true){
			mp.start();
		}
		else{
			mp.stop();
		}
		// Rewrites the labels so point changes from a returning screen or onActivityResult show
		// up. edad and tiempoUltimoRefrescado only change in onCreate and lanzarRefrescar.
		textoEdad=(EditText) findViewById(R.id.edad);
		textoEdad.setText(edad.toString()+ " days");
		
		textomilisegundosUR=(EditText) findViewById(R.id.tiempoUR);
		textomilisegundosUR.setText(tiempoUltimoRefrescado.toString()+ " days ago");
	
		textoPuntos=(EditText) findViewById(R.id.puntos);
		puntosString=String.valueOf(puntos);//paso los puntos (int) a String
		textoPuntos.setText(puntosString + " points");
		SharedPreferences.Editor editor = pref.edit();
		// Saving here means the next onCreate starts from this total plus one.
		editor.putString("puntos", String.valueOf(puntos));
		editor.commit();
		// Sends the in-memory values, so the score includes any points added since onCreate.
		almacen.actualizarPuntuacion(ciudad, nombre, puntos, password, milisegundosLong);

	}
	
	@Override
	protected void onPause(){
		super.onPause();
		// No null check is needed here, since onResume, which always runs before onPause, creates
		// mp.
		mp.pause();
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		if (mp != null) {
			mp.release();
		}
		// soundPool is created in onCreate and released here, so it lives for the whole activity.
		soundPool.release();
	}

	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// The framework delivers results before onResume, so the points changed here are saved and
		// sent in that same resume. Request 1234 replaces the total with the returned "puntos".
		if (requestCode==1234 &&resultCode == RESULT_OK
				&& data != null){
			puntos = data.getExtras().getInt("puntos");
		}
		// Request 2345 is the game started by lanzarJuego, and its "puntuacion" is added. Example:
		// 50 points plus a 30-point game gives 80.
		if (requestCode==2345 &&resultCode == RESULT_OK
				&& data != null){
			puntos = puntos + data.getExtras().getInt("puntuacion");
		}
	}
	
	public void lanzarPuntuaciones(View view){
		// Each launch method adds its own reward before leaving: 1 here, 12 for cooking, 23 for
		// adding a recipe, 10 for refreshing, and none for the game.
		puntos++;
		soundPool.play(idboton, 1, 1, 1, 0, 1);
		Intent i = new Intent(this, Puntuaciones.class);
		startActivity(i);
	}
	public void lanzarCocinar(View view){
		puntos = puntos + 12;
		soundPool.play(idboton, 1, 1, 1, 0, 1);
		Intent i = new Intent(this, Cocinar.class);
		SharedPreferences pref = getSharedPreferences(
	  			"com.bellatra.mypm_preferences", Context.MODE_PRIVATE);
		i.putExtra("nombre", pref.getString("name", ""));
		// The updated total travels in the extras, so the next screen starts from it.
		i.putExtra("puntos",puntos);
		startActivity(i);
	}
	public void lanzarMeterReceta(View view){
		puntos = puntos + 23;
		soundPool.play(idboton, 1, 1, 1, 0, 1);
		Intent i = new Intent(this, MeterReceta.class);
		SharedPreferences pref = getSharedPreferences(
	  			"com.bellatra.mypm_preferences", Context.MODE_PRIVATE);
		i.putExtra("nombre", pref.getString("name", ""));
		i.putExtra("puntos",puntos);
		startActivity(i);
	}
	public void lanzarJuego(View view){
		soundPool.play(idboton, 1, 1, 1, 0, 1);
		Intent i = new Intent(this, Juego.class);
		// Started for a result with code 2345, which onActivityResult matches to add the game
		// score.
		startActivityForResult(i, 2345);
	}
	public void lanzarRefrescar(View view){
		puntos = puntos + 10;
		SharedPreferences pref = getSharedPreferences(
	  			"com.bellatra.mypm_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		// date never changes, so this stamp equals milisegundosActuales. The days computed below
		// are therefore always 0, and the hearts go back to six.
		milisegundosUltimoRefrescado = date.getTime();
		editor.putString("msur", milisegundosUltimoRefrescado.toString());
		editor.commit();
		// Reads back the value just committed, so the label shows the persisted stamp.
		milisegundosUltimoRefrescado=new Long(Long.parseLong(pref.getString("msur", "")));
		tiempoUltimoRefrescado= ((milisegundosActuales-milisegundosUltimoRefrescado)/86400000);

		textomilisegundosUR=(EditText) findViewById(R.id.tiempoUR);
		textomilisegundosUR.setText(tiempoUltimoRefrescado.toString()+ " days ago");
		
		//ahora cambiamos la imagen de los corazones del tamagotchi de PM
		if (tiempoUltimoRefrescado==0){//0 días
    		imagenCuore=R.drawable.seiscorazones;
    	}else if (tiempoUltimoRefrescado==1){//1 día
    		imagenCuore=R.drawable.seiscorazones;
    	}else if (tiempoUltimoRefrescado==2){//2 días
    		imagenCuore=R.drawable.seiscorazones;
    	}else if (tiempoUltimoRefrescado==3){//3 días
    		imagenCuore=R.drawable.cincocorazones;
    	}else if (tiempoUltimoRefrescado==4){//4 días
    		imagenCuore=R.drawable.cuatrocorazones;
    		setContentView(R.layout.elegir_actividad2);
    	}else if (tiempoUltimoRefrescado==5){//5 días
    		imagenCuore=R.drawable.trescorazones;
    	}else if (tiempoUltimoRefrescado==6){//6 días
    		imagenCuore=R.drawable.doscorazones;
    	}else if (tiempoUltimoRefrescado==7){//7 días
    		imagenCuore=R.drawable.uncorazones;
    	}else if (tiempoUltimoRefrescado==8){//8 días
    		imagenCuore=R.drawable.cerocorazones;
    	}else {//más de 8 días
    		imagenCuore=R.drawable.cerocorazones;
    	}
		soundPool.play(idbotonRefrescar, 1, 1, 1, 0, 1);
		// Refrescar gets the total in its extras but is started without a result, so nothing comes
		// back to onActivityResult.
		Intent i = new Intent(this, Refrescar.class);//PASO LOS PUNTOS AUNQUE NO SE VEAN
		i.putExtra("puntos", puntos);
		startActivity(i);
	}
	
	
	public void lanzarPreferencias(View view){
		Intent i = new Intent(this, Preferencias.class);
		startActivity(i);
	}
	
	@Override
	public boolean onCreateOptionsMenu (Menu menu){
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// procesar seleccion
		switch (item.getItemId()) {
			case R.id.config:
				lanzarPreferencias(null);
				break;
		}
		
		return true;
	}
	
    protected void actualizarVistas() {
    	// Re-inflating the layout replaces every view, so the listeners and texts set in onCreate
    	// are not on the new views.
    	setContentView(R.layout.elegir_actividad2);
    }
    
    public void cogeImagenPM(){
    	// Each lower bound is inclusive and each upper bound exclusive. Example: age 14 skips the
    	// <14 branch and gets pm2_100, and anything from 105 on gets pm9_100.
    	if (edad< 7){
    		imagenTamagotchi=R.drawable.pm0_100;
    	}else if (edad< 14){
    		imagenTamagotchi=R.drawable.pm1_100;
    	}else if (edad< 28){
    		imagenTamagotchi=R.drawable.pm2_100;
    	}else if (edad< 35){
    		imagenTamagotchi=R.drawable.pm3_100;
    	}else if (edad< 49){
    		imagenTamagotchi=R.drawable.pm4_100;
    	}else if (edad< 63){
    		imagenTamagotchi=R.drawable.pm5_100;
    	}else if (edad< 77){
    		imagenTamagotchi=R.drawable.pm6_100;
    	}else if (edad< 91){
    		imagenTamagotchi=R.drawable.pm7_100;
    	}else if (edad< 105){
    		imagenTamagotchi=R.drawable.pm8_100;
    	}else{
    		imagenTamagotchi=R.drawable.pm9_100;
    	}
    }

    
    public void cogeImagenEscenario(){
		//establezco la imagen del escenario en función de los días
		if (edad< 50){//0-49 días
			imagenEscenario=R.drawable.escenario;
		}else if (edad< 100){//50-99 días
			imagenEscenario=R.drawable.escenario4;
		}else if (edad> 150){//más de 150 días
			imagenEscenario=R.drawable.escenario2;
		}else{//100-150 días
			imagenEscenario=R.drawable.escenario3;
		}
    }
    
    public void cogeImagenRefrescado(){
		//ahora cambiamos la imagen de los corazones del tamagotchi de PM
    		if (tiempoUltimoRefrescado==0){//0 días
        		imagenCuore=R.drawable.seiscorazones;
        	}else if (tiempoUltimoRefrescado==1){//1 día
        		imagenCuore=R.drawable.seiscorazones;
        	}else if (tiempoUltimoRefrescado==2){//2 días
        		imagenCuore=R.drawable.seiscorazones;
        	}else if (tiempoUltimoRefrescado==3){//3 días
        		imagenCuore=R.drawable.cincocorazones;
        	}else if (tiempoUltimoRefrescado==4){//4 días
        		imagenCuore=R.drawable.cuatrocorazones;
        		setContentView(R.layout.elegir_actividad2);
        	}else if (tiempoUltimoRefrescado==5){//5 días
        		imagenCuore=R.drawable.trescorazones;
        	}else if (tiempoUltimoRefrescado==6){//6 días
        		imagenCuore=R.drawable.doscorazones;
        	}else if (tiempoUltimoRefrescado==7){//7 días
        		imagenCuore=R.drawable.uncorazones;
        	}else if (tiempoUltimoRefrescado==8){//8 días
        		imagenCuore=R.drawable.cerocorazones;
        		// Runs on every onCreate while the refresh is 8 or more days old, so each
        		// reopening takes another 100. Example: 150 points becomes 50 after the +1 from
        		// onCreate gives 151, leaving 51.
        		puntos=(puntos - 100);//resto 100 puntos con respecto a los puntos actuales (acumulados)
        	}else {//más de 8 días
        		imagenCuore=R.drawable.cerocorazones;
        		puntos=(puntos -100);
        	}
    }
    
    
    public void cogeImagenPuntos(){
    		// Only exactly 0 gives the first bar. Negative totals, possible after the 100-point
    		// deduction, are <100 and get barrapuntos2. Example: 1200 is below 1500 and gets
    		// barrapuntos5.
    		if (puntos == 0){
    			imagenPuntos=R.drawable.barrapuntos1;
    		}else if (puntos< 100){
    			imagenPuntos=R.drawable.barrapuntos2;
    		}else if (puntos< 500){
    			imagenPuntos=R.drawable.barrapuntos3;
    		}else if (puntos< 1000){
    			imagenPuntos=R.drawable.barrapuntos4;
    		}else if (puntos< 1500){
    			imagenPuntos=R.drawable.barrapuntos5;
    		}else if (puntos< 2000){
    			imagenPuntos=R.drawable.barrapuntos6;
    		}else if (puntos< 2500){
    			imagenPuntos=R.drawable.barrapuntos7;
    		}else if (puntos< 3000){
    			imagenPuntos=R.drawable.barrapuntos8;
    		}else if (puntos< 3500){
    			imagenPuntos=R.drawable.barrapuntos9;
    		}else if (puntos< 4000){
    			imagenPuntos=R.drawable.barrapuntos10;
    		}else if (puntos< 4500){
    			imagenPuntos=R.drawable.barrapuntos11;
    		}else if (puntos< 5000){
    			imagenPuntos=R.drawable.barrapuntos12;
    		}else if (puntos< 6000){
    			imagenPuntos=R.drawable.barrapuntos13;
    		}else if (puntos< 7000){
    			imagenPuntos=R.drawable.barrapuntos14;
    		}else if (puntos< 8000){
    			imagenPuntos=R.drawable.barrapuntos15;
    		}else if (puntos< 9000){
    			imagenPuntos=R.drawable.barrapuntos16;
    		}else if (puntos< 10000){
    			imagenPuntos=R.drawable.barrapuntos17;
    		}else if (puntos< 11000){
    			imagenPuntos=R.drawable.barrapuntos18;
    		}else if (puntos< 12000){
    			imagenPuntos=R.drawable.barrapuntos19;
    		}else if (puntos< 13000){
    			imagenPuntos=R.drawable.barrapuntos20;
    		}else if (puntos< 14000){
    			imagenPuntos=R.drawable.barrapuntos21;
    		}else if (puntos< 15000){
    			imagenPuntos=R.drawable.barrapuntos22;
    		}else if (puntos< 20000){
    			imagenPuntos=R.drawable.barrapuntos23;
    		}else if (puntos< 25000){
    			imagenPuntos=R.drawable.barrapuntos24;
    		}else if (puntos< 30000){
    			imagenPuntos=R.drawable.barrapuntos25;
    		}else if (puntos< 35000){
    			imagenPuntos=R.drawable.barrapuntos26;
    		}else if (puntos< 40000){
    			imagenPuntos=R.drawable.barrapuntos27;
    		}else{
    			imagenPuntos=R.drawable.barrapuntos28;
    		}    	
    }
    
    // Método para salvar la posición actual de la reproducción
    protected void onSaveInstanceState(Bundle estadoGuardado) {
        super.onSaveInstanceState(estadoGuardado);
        if (mp != null) {
        	// Only the offset is saved; onRestoreInstanceState hands it to posicion for the next
        	// player.
        	int pos = mp.getCurrentPosition();
            estadoGuardado.putInt("posicion", pos);
        }
    }
 
    // Método para recuperar la posición que guardamos
    protected void onRestoreInstanceState(Bundle estadoGuardado) {
        super.onRestoreInstanceState(estadoGuardado);
        // mp is made in onResume, which the framework calls after this method and which moves
        // the new player to this position.
        if (estadoGuardado != null) {
        	posicion = estadoGuardado.getInt("posicion");
        }
    }

}
