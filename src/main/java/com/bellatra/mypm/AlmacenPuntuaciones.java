/*
 * Contract for a score store that saves or updates one player's score and lists at most cantidad
 * entries.
 */
package com.bellatra.mypm;

import java.util.Vector;

public interface AlmacenPuntuaciones {

	public void guardarPuntuacion (String ciudad, String Nombre, int puntos, String password, long ms);
	public void actualizarPuntuacion (String ciudad, String Nombre, int puntos, String password, long ms);
	public Vector <String> listaPuntuaciones(int cantidad);
}
