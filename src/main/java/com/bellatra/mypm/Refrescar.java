package com.bellatra.mypm;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class Refrescar extends Activity {

	private static Long textoPMLong;

	private EditText textoPM;

	private TextView textoH2O;

	private TextView textoHarina;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.refrescar);

		// Obtenemos una referencia a los controles de la interfaz
		Button refrescar = (Button) findViewById(R.id.calcularRefrescar2);

		// Implementamos el evento click del botón refrescar
		refrescar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Localizamos el EditText con la cantidad de pasta madre
				textoPM = (EditText) findViewById(R.id.cantidadPM);

				// Localizamos los text view con el resultado
				textoH2O = (TextView) findViewById(R.id.cantidadH2O);

				textoHarina = (TextView) findViewById(R.id.cantidadHarina);

				// Anotamos la cantidad que ha introducido el usuario en el EditText
				try {
					textoPMLong = Long.valueOf(textoPM.getText().toString());
				} catch (NumberFormatException e) {
					// An empty or too long amount: nothing to calculate.
					return;
				}
				// Integer division truncates odd amounts, so 7 gives 3.
				textoPMLong = textoPMLong / 2;
				textoPM.setText(textoPM.getText());

				// Pasamos el resultado a cadena y lo ponemos como texto en el
				// TextView
				
				textoH2O.setText(textoPMLong.toString()+" gr");
				// Flour shows the amount entered, unchanged, while water shows half: entering 200
				// gives 100 gr water and 200 gr flour.
				textoHarina.setText(textoPM.getText()+" gr");

			}

		});

	}
}
