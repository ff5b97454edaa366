/*
 * Checks the birthday notice. The main screen starts Servicio only once the starter's age reaches
 * 365 days. The service then posts a notification that opens the main screen and is removed when
 * the service is destroyed.
 */
package com.bellatra.mypm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

public class ServicioTest extends ConServicioWeb {

	@Test
	public void elDiaQueCumpleUnAnoSeAnunciaElCumpleanos() {
		// At 364.5 days no service start is recorded; at 365.5 days one is.
		pantallaPrincipal(364, 0, 0);
		assertNull(shadowOf(app).getNextStartedService());
		pantallaPrincipal(365, 0, 0);
		Intent pedido = shadowOf(app).getNextStartedService();
		assertEquals(Servicio.class.getName(), pedido.getComponent().getClassName());

		ServiceController<Servicio> servicio = Robolectric.buildService(Servicio.class, pedido)
				.create().startCommand(0, 1);
		ShadowNotificationManager notificaciones = shadowOf(app.getSystemService(NotificationManager.class));
		Notification aviso = notificaciones.getAllNotifications().get(0);
		assertEquals("Happy Birthday!", aviso.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(ElegirActividad2.class.getName(),
				shadowOf(aviso.contentIntent).getSavedIntent().getComponent().getClassName());
		servicio.destroy();
		// Destroying the service must cancel its notification.
		assertTrue(notificaciones.getAllNotifications().isEmpty());
	}
}
