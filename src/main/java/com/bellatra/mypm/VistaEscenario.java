package com.bellatra.mypm;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class VistaEscenario extends View {

    private Drawable ImagenEscenario;

    public VistaEscenario(Context context, AttributeSet attrs) {
        super (context, attrs);

        // Obtenemos los recursos de la aplicación
        Resources res = context.getResources();
        // The resource ID is read once here. Later changes to ElegirActividad2.imagenEscenario
        // don't affect a view already built.
        ImagenEscenario= res.getDrawable(ElegirActividad2.imagenEscenario);

        // Definimos los límites de la imagen
        ImagenEscenario.setBounds(30, 30, 150, 150);

    }


    /**
     * Runs on layout and on every resize. It stretches the image over the whole view, replacing
     * the constructor's bounds.
     */
    protected void onSizeChanged(int ancho, int alto, int ancho_anterior, int alto_anterior) {
        // Definimos los límites de la imagen con el tamaño nuevo
        ImagenEscenario.setBounds(0, 0, ancho, alto);

    }

    protected void onDraw(Canvas canvas) {
        // Dibujamos la imagen

        ImagenEscenario.draw(canvas);
    }


}
