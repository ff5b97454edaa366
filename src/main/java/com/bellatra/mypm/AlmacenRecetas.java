/*
 * Contract for a recipe store that saves one recipe and lists at most cantidad recipes of a given
 * type and language.
 */
package com.bellatra.mypm;

import java.util.Vector;

public interface AlmacenRecetas {

	public void guardarRecetas(String tipo, String nombre_receta, String ingredientes, String primera_exp, int tiempo_primera, String segunda_exp, int tiempo_segunda, String tercera_exp, int tiempo_horno,	int temperatura, String idioma, String nombre);
	public Vector <String> listaRecetas(int cantidad, String tipo, String idioma);
}
