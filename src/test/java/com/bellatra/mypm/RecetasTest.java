/*
 * Takes a recipe from the form to the cooking list. A blank save must keep the form open; a full
 * save closes it. A second recipe, added straight through the store, differs in category or
 * language strings. The sweets list must then be empty, and the bread list must hold only the
 * form's recipe.
 */
package com.bellatra.mypm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;

public class RecetasTest extends ConServicioWeb {

	@Test
	public void unaRecetaCompartidaSeCocinaEnSuCategoriaEIdioma() {
		ElegirActividad2 principal = pantallaPrincipal(0, 0, 0).get();
		principal.findViewById(R.id.meter_receta).performClick();
		MeterReceta meter = siguiente(principal);
		meter.findViewById(R.id.boton_meter_pan).performClick();
		IntroducirReceta formulario = siguiente(meter);
		// A blank form has empty number fields, so parsing fails and the form stays open.
		formulario.findViewById(R.id.guardar).performClick();
		assertFalse(formulario.isFinishing());
		int[] campos = {R.id.nombre_receta, R.id.ingredientes, R.id.primera_exp, R.id.tiempo_primera,
				R.id.segunda_exp, R.id.tiempo_segunda, R.id.tercera_exp, R.id.tiempo_horno, R.id.temperatura};
		// Values for the nine fields in order; the four numbers are whole, so the save goes
		// through.
		String[] valores = {"Pan bianco", "farina, acqua", "impasta", "10", "lievita", "120", "forma", "40", "220"};
		for (int i = 0; i < campos.length; i++) {
			((EditText) formulario.findViewById(campos[i])).setText(valores[i]);
		}
		formulario.findViewById(R.id.guardar).performClick();
		assertTrue(formulario.isFinishing());
		IntroducirReceta.almacen2.guardarRecetas("Pane", "Pane nero", "segale", "a", 1, "b", 2, "c", 3, 4, "it", "Bo");

		principal.findViewById(R.id.usar_receta).performClick();
		Cocinar cocinar = siguiente(principal);
		cocinar.findViewById(R.id.boton_cocinar_dulces).performClick();
		// The sweets list must be empty, since the only recipe from the form is bread.
		assertEquals(0, ((CocinarReceta) siguiente(cocinar)).getListAdapter().getCount());
		cocinar.findViewById(R.id.boton_cocinar_pan).performClick();
		CocinarReceta lista = siguiente(cocinar);
		assertEquals(1, lista.getListAdapter().getCount());
		String receta = (String) lista.getListAdapter().getItem(0);
		// The line opens with the recipe name, the author from the stored player name, the
		// ingredients and the first step with its time.
		assertTrue(receta, receta.startsWith("Pan bianco (Ana): farina, acqua; impasta, 10 min"));

		shadowOf(lista.getListView()).performItemClick(0);
		LaReceta laReceta = siguiente(lista);
		// Clicking the row must pass the same text to LaReceta, which shows it unchanged.
		assertEquals(receta, texto(laReceta, R.id.receta));
	}
}
