/*
 * Wraps the recipe lines in an ArrayAdapter using the platform's one-line row layout, so each
 * String fills one text row.
 */
package com.bellatra.mypm;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.Vector;

/**
 * CocinarReceta's list: one row a recipe, each the line the web service gives for it.
 */
public class MiAdaptadorRecetas extends ArrayAdapter<String> {

	public MiAdaptadorRecetas(Context context, Vector<String> lista) {
		super(context, android.R.layout.simple_list_item_1, lista);
	}
}
