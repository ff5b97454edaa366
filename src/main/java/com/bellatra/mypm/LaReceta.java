package com.bellatra.mypm;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the recipe picked in CocinarReceta, handed on as "cadena".
 */
public class LaReceta extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.la_receta);
		TextView receta = (TextView)findViewById(R.id.receta);
		receta.setText(getIntent().getExtras().getString("cadena"));
	}
}
