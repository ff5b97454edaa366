/*
 * Builds the screen from R.xml.preferencias; the framework saves each change as it is made, so
 * PreferenciasTest sees a new name at once.
 */
package com.bellatra.mypm;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings: name, city, password and music, in the app's default preferences file
 * (com.bellatra.mypm_preferences), where the other screens read them.
 */
public class Preferencias extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferencias);
	}
}
