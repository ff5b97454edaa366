/*
 * Implements the score store with HTTP GET requests to PHP scripts on a remote host, opening a
 * fresh connection on each call and keeping no state between calls. listaPuntuaciones reads the
 * plain-text reply line by line into a Vector. guardarPuntuacion and actualizarPuntuacion send
 * every field as query parameters and expect the first reply line to be OK. Every failure, whether
 * a non-200 status or an exception, is only logged, so callers never see an error. Each call
 * blocks on the network.
 */
package com.bellatra.mypm;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Vector;

public class AlmacenPuntuacionesHosting implements AlmacenPuntuaciones{
	
	public Vector <String> listaPuntuaciones (int cantidad){ 
		
		Vector <String> listaPuntuaciones = new  Vector<String>();
		
		
		try
		{
			URL url = new URL("http://hosting.example/MyPM/lista.php?max="+cantidad);
			HttpURLConnection conexion = (HttpURLConnection) url.openConnection();
			
			if (conexion.getResponseCode() == HttpURLConnection.HTTP_OK){
				
				BufferedReader in = new BufferedReader(new InputStreamReader(conexion.getInputStream()));
				
				
				String linea = in.readLine();
				
				// Stops at end of stream or at the first blank line, so a reply of "a", "", "b"
				// yields only "a".
				while (linea != null && !linea.equals("")){
					 listaPuntuaciones.add(linea);	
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
		
		// Returned even after a failure, holding whatever lines were read before it, possibly
		// none.
		return listaPuntuaciones;

	}

		@Override
		public void guardarPuntuacion(String ciudad, String Nombre, int puntos, String password,
				long ms){
			try
			{   URL url = new URL("http://hosting.example/MyPM/nueva.php?ciudad="+URLEncoder.encode(ciudad,"UTF-8")
								+"&nombre="+URLEncoder.encode(Nombre,"UTF-8")
								+"&puntos="+puntos
								+"&password="+URLEncoder.encode(password,"UTF-8")
								+"&ms="+ms);
					
					HttpURLConnection conexion = (HttpURLConnection) url.openConnection();
					
					if (conexion.getResponseCode() == HttpURLConnection.HTTP_OK)
					{
						BufferedReader in = new BufferedReader(
																new InputStreamReader(
																		conexion.getInputStream()));
						// An empty body makes readLine return null; the resulting exception is
						// caught and logged below.
						if (!in.readLine().equals("OK"))
						{
							Log.e("MyPM", "Error en servicio Web");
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
		
		@Override
		public void actualizarPuntuacion(String ciudad, String Nombre, int puntos, String password,
				long ms){
			// Same request shape and reply check as guardarPuntuacion; only the script differs.
			try
			{   URL url = new URL("http://hosting.example/MyPM/actualiza.php?ciudad="+URLEncoder.encode(ciudad,"UTF-8")
								+"&nombre="+URLEncoder.encode(Nombre,"UTF-8")
								+"&puntos="+puntos
								+"&password="+URLEncoder.encode(password,"UTF-8")
								+"&ms="+ms);
					
					HttpURLConnection conexion = (HttpURLConnection) url.openConnection();
					
					if (conexion.getResponseCode() == HttpURLConnection.HTTP_OK)
					{
						BufferedReader in = new BufferedReader(
																new InputStreamReader(
																		conexion.getInputStream()));
						if (!in.readLine().equals("OK"))
						{
							Log.e("MyPM", "Error en servicio Web");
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
