package com.bellatra.mypm;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class VistaPuntos extends View {

	private Drawable ImagenPuntos;

	public VistaPuntos(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Obtenemos los recursos de la aplicación
		Resources res = context.getResources();
		// The resource ID is read once here. Later changes to ElegirActividad2.imagenPuntos don't
		// affect a view already built.
		ImagenPuntos = res.getDrawable(ElegirActividad2.imagenPuntos);

		// Definimos los límites de la imagen
		ImagenPuntos.setBounds(30, 30, 175, 25);

	}

	/**
	 * Stretches the image over the whole view, replacing the constructor's bounds.
	 */
	protected void onSizeChanged(int ancho, int alto, int ancho_anterior,
			int alto_anterior) {
		// Definimos los límites de la imagen con el tamaño nuevo
		ImagenPuntos.setBounds(0, 0, ancho, alto);

	}

	protected void onDraw(Canvas canvas) {
		// Dibujamos la imagen

		ImagenPuntos.draw(canvas);
	}

}
