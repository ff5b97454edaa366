/*
 * Implements the recipe store with HTTP GET requests to PHP scripts on a remote host, opening a
 * new connection on each call and keeping no state. listaRecetas passes the limit, type and
 * language as query parameters and collects the reply lines. guardarRecetas URL-encodes each text
 * field, appends the numbers as decimal text and checks that the first reply line is OK. Failures
 * are logged and swallowed, so callers get an empty or partial list, or no sign of failure at all.
 */
package com.bellatra.mypm;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Vector;

public class AlmacenRecetasHosting implements AlmacenRecetas{
	
	public Vector <String> listaRecetas (int cantidad, String tipo, String idioma){ 
		
		Vector <String> listaRecetas = new  Vector<String>();
		
		
		try
		{
			// tipo and idioma are URL-encoded as UTF-8 so spaces or accented letters survive in
			// the query string.
			URL url = new URL("http://hosting.example/MyPM/listar.php?max="+cantidad
					+"&tipo="+URLEncoder.encode(tipo,"UTF-8")
					+"&idioma="+URLEncoder.encode(idioma,"UTF-8"));
					
			HttpURLConnection conexion = (HttpURLConnection) url.openConnection();
			
			if (conexion.getResponseCode() == HttpURLConnection.HTTP_OK){
				
				BufferedReader in = new BufferedReader(new InputStreamReader(conexion.getInputStream()));
				
				
				String linea = in.readLine();
				
				// Reading ends at end of stream or at the first empty line.
				while (linea != null && !linea.equals("")){
					 listaRecetas.add(linea);	
					 linea = in.readLine();
				}
				
			in.close();
			}
			
			else {
				Log.e("MyPM",conexion.getResponseMessage());}		
			
				}
				catch (Exception e){
					Log.e("MyPM", e.getMessage(), e);
				}
		
		return listaRecetas;

	}

		@Override
		public void guardarRecetas(String tipo, String nombre_receta, String ingredientes, String primera_exp, int tiempo_primera, String segunda_exp, 
				int tiempo_segunda, String tercera_exp, int tiempo_horno, int temperatura, String idioma, String nombre){
			try
			{  
				
				URL url = new URL("http://hosting.example/MyPM/nuevar.php?tipo="+URLEncoder.encode(tipo,"UTF-8")
				+"&nombrereceta="+ URLEncoder.encode(nombre_receta,"UTF-8")
				+"&ingredientes="+ URLEncoder.encode(ingredientes,"UTF-8")
				+"&primeraexp="+ URLEncoder.encode(primera_exp,"UTF-8")
				+"&tiempoprimera="+tiempo_primera
				+"&segundaexp="+ URLEncoder.encode(segunda_exp,"UTF-8")
				+"&tiemposegunda="+tiempo_segunda
				+"&terceraexp="+ URLEncoder.encode(tercera_exp,"UTF-8")
				+"&tiempohorno="+tiempo_horno
				+"&temperatura="+temperatura
				+"&idioma="+URLEncoder.encode(idioma,"UTF-8")
				+"&nombre="+URLEncoder.encode(nombre,"UTF-8"));									
					
					HttpURLConnection conexion = (HttpURLConnection) url.openConnection();
					
					if (conexion.getResponseCode() == HttpURLConnection.HTTP_OK)
					{
						BufferedReader in = new BufferedReader(
																new InputStreamReader(
																		conexion.getInputStream()));
						// Any reply whose first line is not exactly OK is logged; a missing body
						// throws and lands in the catch.
						if (!in.readLine().equals("OK"))
						{
							Log.e("MyPM", "Tienes un Error en el servicio Web");
						}
					}
					else
					{
						Log.e("MyPM", conexion.getResponseMessage());
						
					}
					conexion.disconnect();
				}
				catch(Exception e)
				{
					Log.e("MyPM", e.getMessage(), e);
				}
			
		}
		
}
