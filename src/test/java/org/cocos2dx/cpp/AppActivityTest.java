/*
 * Robolectric tests that launch AppActivity and check the loading dialog it opens: one full-screen
 * content view with a fixed background colour, no dismissal on back, self-closing four seconds
 * after launch, and immediate, repeatable closing through hideDialog. A further test checks that
 * getInstance returns one shared object whose currentType follows the latest call.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	private AppActivity activity;
	private long launchedAt;

	/**
	 * The launch time is recorded before setup so that advanceTo measures from the start. The
	 * dialog returned is the latest one shown, which onCreate opens during setup.
	 */
	private Dialog launch() {
		launchedAt = SystemClock.uptimeMillis();
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Idles the main looper only by the gap between now and the target offset, so targets are
	 * absolute times since launch. For example, after advancing to 3990, advanceTo(4000) runs just
	 * 10 more milliseconds.
	 */
	private void advanceTo(long sinceLaunch) {
		shadowOf(Looper.getMainLooper()).idleFor(
				Duration.ofMillis(launchedAt + sinceLaunch - SystemClock.uptimeMillis()));
	}

	@Test
	public void launchShowsFullScreenLoadingThatBackCannotClose() {
		Dialog dialog = launch();
		assertTrue(dialog.isShowing());

		ViewGroup content = dialog.findViewById(android.R.id.content);
		assertEquals(1, content.getChildCount());
		assertEquals(0xFF1E5AA8, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

		Display display = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
		assertEquals(display.getWidth(), p.width);
		assertEquals(display.getHeight(), p.height);

		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
	}

	@Test
	public void closesByItselfAfterFourSeconds() {
		Dialog dialog = launch();
		// Just short of the four-second mark, the dialog must still be showing.
		advanceTo(3990);
		assertTrue(dialog.isShowing());
		advanceTo(4000);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void hideDialogClosesAtOnceAndRepeatsHarmlessly() {
		Dialog dialog = launch();
		GameLoading loading = GameLoading.getInstance(1);
		loading.hideDialog();
		assertFalse(dialog.isShowing());
		loading.hideDialog();
		advanceTo(4000);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void getInstanceSharesOneInstanceAndKeepsLatestType() {
		launch();
		GameLoading first = GameLoading.getInstance(2);
		assertSame(first, GameLoading.getInstance(3));
		assertEquals(3, GameLoading.currentType);
	}
}
