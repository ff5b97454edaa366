package com.bellatra.mypm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

public class Servicio extends Service {
	private NotificationManager nm;

	private final static int ID_NOTIFICACION_CREAR = 1;

	/**
	 * Sólo es necesario crear el manejador del servicio. Como es un Servicio
	 * que no establece comunicación alguna, implementaremos únicamente el
	 * evento OnStartCommand. OnCreate sirve para crear el servicio.
	 */
	@Override
	public void onCreate() {
		nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	}

	/**
	 * Iniciamos la tarea en segundo plano sin necesidad de hacer uso de una
	 * Thread o AsyncTask. Usaremos el flag START_STICKY para indicar que, en
	 * caso de que el sistema finalize el servicio (por falta de recursos), se
	 * volverá a cargar. Esto es recomendable para servicios que se inicien y
	 * paren explícitamente.
	 * 
	 * @param intencion
	 *            La intención donde se hayan pasado los parámetros para la tarea
	 * @param flags
	 *            Flags adicionales sobre como se debe de arrancar el servicio.
	 *            Puede ser 0, START_FLAG_REDELIVERY, o
	 *            START_FLAG_RETRY
	 * @param idArran
	 *            Un número único que representa la petición de inicio. Úsalo
	 *            con segundas llamadas a onStartCommand (y stopSelfResult(int))
	 *            para procesar retrasado.
	 * @return El valor de retorno indica qué deberá de hacer el sistema con el
	 *         servicio si fuese cerrado antes de que la ejecución del comando
	 *         terminara. Puede ser START_NOT_STICKY, START_STICKY o
	 *         START_REDELIVER_INTENT. En nuestro caso, START_STICKY indica que
	 *         si el servicio es cancelado por el sistema operativo, este se
	 *         vuelva a lanzar cuando haya nuevos recursos.
	 */
	@Override
	public int onStartCommand(Intent intencion, int flags, int idArran) {

		// Each start command rebuilds and reposts the notification. The ID never changes, so
		// repeated starts replace it rather than stacking.
		NotificationCompat.Builder notBuilder = new NotificationCompat.Builder(this)
				.setContentTitle("Happy Birthday!")
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentText(
						"Enhorabuena!.Es el cumpleaños de tu pasta madre")
				.setLargeIcon(
						BitmapFactory.decodeResource(getResources(),
								android.R.drawable.ic_media_play))

				.setWhen(System.currentTimeMillis() + 3600 * 1000)
				.setContentInfo("más info").setTicker("Texto en barra de estado")
				.setDefaults(Notification.DEFAULT_SOUND);

		// The pattern alternates off and on times in ms: wait 0, vibrate 100, pause 200, vibrate
		// 300. The LED is green, on 3000 ms and off 1000 ms.
		notBuilder.setVibrate(new long[] { 0, 100, 200, 300 }).setLights(
				Color.GREEN, 3000, 1000);

		// Le ponemos action
		Intent intencionAlarma = new Intent(this, ElegirActividad2.class);
		// Request code 0 and flags 0. Tapping the notification opens ElegirActividad2.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
				intencionAlarma, 0);
		notBuilder.setContentIntent(pendingIntent);

		NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(ID_NOTIFICACION_CREAR, notBuilder.build());

		return START_STICKY;

	}

	/**
	 * Cuando paramos el servicio, obtenemos el manejador del NotificationManager,
	 * y cancelamos la notificación que creamos. IMPORTANTE: En este caso la
	 * notificación se debe de cancelar de forma explícita. Si el servicio se
	 * hubiese iniciado y parado en el mismo método, la gestión de la
	 * notificación debería de recaer sobre el usuario.
	 */
	@Override
	public void onDestroy() {
		NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Must be the same ID passed to notify, or the notification stays after the service stops.
		nm.cancel(ID_NOTIFICACION_CREAR);
	}

	@Override
	public IBinder onBind(Intent intencion) {
		// Returning null means clients cannot bind, so the service only runs when started.
		return null;
	}
}
