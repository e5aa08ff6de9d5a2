/*
 * main runs this class's one test through JUnitCore and exits with 0 on success or 1 on failure.
 * The test starts MainMenu with no intent, idles 3 s, and prints the latest dialog's title if it
 * shows plus one line per MainMenu field of the three checked kinds; other fields are skipped.
 */
package com.lordazo.bumbletaxi;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;

import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.lordazo.bumbletaxi.menu.MainMenu;

/**
 * Not a test: the README's start command. It starts MainMenu in Robolectric, runs it for a few
 * seconds and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	public static void main(String[] args) {
		System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws IllegalAccessException {
		MainMenu menu = Screen.start(MainMenu.class, null).get();
		Screen.run(3000);
		// Null when no dialog has been created, hence the null check before isShowing.
		Dialog dialog = ShadowDialog.getLatestDialog();
		System.out.println("MainMenu after 3 s:");
		if (dialog != null && dialog.isShowing()) {
			System.out.println("  dialog: " + shadowOf(dialog).getTitle());
		}
		// getDeclaredFields has no fixed order, so the printed lines may come in any order. Static
		// fields are read too, since get ignores the instance for them.
		for (Field field : MainMenu.class.getDeclaredFields()) {
			field.setAccessible(true);
			Object value = field.get(menu);
			if (value instanceof org.anddev.andengine.b.c.d) {
				org.anddev.andengine.b.c.d shape = (org.anddev.andengine.b.c.d) value;
				// Names are padded to 18 characters, and positions and sizes are rounded to whole
				// pixels.
				System.out.printf("  %-18s %s at (%.0f, %.0f), %.0f x %.0f%n", field.getName(), shape.A() ? "shown" : "hidden",
				        shape.D(), shape.getY(), shape.i(), shape.j());
			} else if (value instanceof View) {
				System.out.printf("  %-18s %s%n", field.getName(), ((View) value).getVisibility() == View.VISIBLE ? "shown" : "hidden");
			} else if (value instanceof org.anddev.andengine.d.b.c) {
				System.out.printf("  %-18s %s%n", field.getName(), ((org.anddev.andengine.d.b.c) value).c() ? "playing" : "paused");
			}
		}
	}
}
