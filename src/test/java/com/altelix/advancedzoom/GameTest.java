/*
 * Plays the mod end to end by sending text commands through reflection to one launched client, and
 * compares the FOV, HUD, scroll and yaw replies with expected strings. Every test first clicks the
 * settings screen's reset point, so settings changed by one test do not carry into the next. Order
 * puts the built-in screen test first and the YACL test last, because the latter switches the yacl
 * property on for the rest of the run; unannotated tests fall between them under JUnit's default
 * order.
 */
package com.altelix.advancedzoom;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.loader.launch.Launcher;

// Each job as a player does it, in the game that the stand-in loader starts, mixins applied. Mixin
// allows one game a JVM, so the tests share it; YACL is withheld but for the last test.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GameTest {
	/**
	 * 70 is the stub client's fixed FOV, and 17.5 is 70 divided by the default base zoom of 4; the
	 * points below are x y pairs in GUI units for the move command.
	 */
	static final String UNZOOMED = "fov 70.0, hud drawn", ZOOMED = "fov 17.5, hud drawn";
	// Points on the built-in settings screen.
	static final String ZOOM_MODE = "100 45", HIDE_HUD = "100 140", RESET = "100 195";
	/**
	 * Static, because one game serves every test, so its config folder must outlive each test.
	 */
	@TempDir
	static Path gameDir;
	static Object client;

	@BeforeAll
	static void launch() throws Exception {
		// Set before launch, since the client entrypoints run inside launch and the config folder
		// is derived from this property.
		System.setProperty("game.dir", gameDir.toString());
		// With yacl off the game's class loader refuses YACL classes, so the mod falls back to its
		// built-in screen.
		System.setProperty("yacl", "off");
		client = Launcher.launch();
	}

	@BeforeEach
	void defaults() {
		// Clicking reset restores every setting, including zoom mode and hideHud that earlier
		// tests flipped.
		settings(RESET);
	}

	// Runs each command and returns what the last one printed.
	static String run(String... commands) {
		// With no commands this stays null.
		String out = null;
		try {
			// The call goes through reflection because the client's class comes from the game's
			// own class loader, not from the test's.
			for (String command : commands) out = (String) client.getClass().getMethod("command", String.class).invoke(client, command);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		return out;
	}

	// Clicks the built-in settings screen at a point and closes it.
	static void settings(String point) {
		// Opening from no screen puts the settings on top, the click presses whatever lies at the
		// point, and esc closes the settings again.
		run("modmenu", "move " + point, "button down", "button up", "esc");
	}

	static float yaw(String... commands) {
		String out = run(commands);
		// A reply such as "yaw 12.500, pitch 0.000" gives 12.5, read from index 4 up to the first
		// comma.
		return Float.parseFloat(out.substring(4, out.indexOf(',')));
	}

	static boolean saved(String setting) throws IOException {
		// This matches raw text, so a setting must be written exactly as Gson pretty-prints it,
		// with a space after the colon.
		return Files.readString(gameDir.resolve("config/advanced_zoom.json")).contains(setting);
	}

	@Test
	void holdEasesToBaseZoomAndReleaseBack() {
		// The client pauses 20 ms between frames, so 50 frames give the ease about a second to
		// settle at the base zoom.
		assertEquals(ZOOMED, run("key 6 down", "frame 50"));
		assertEquals(UNZOOMED, run("key 6 up", "frame 60"));
	}

	@Test
	void togglePressZoomsAndNextUnzooms() {
		settings(ZOOM_MODE);
		// Unlike the hold test, a tick runs between the press and the frames, so end-of-tick
		// handlers see the counted click.
		assertEquals(ZOOMED, run("key 6 down", "key 6 up", "tick", "frame 50"));
		assertEquals(UNZOOMED, run("key 6 down", "key 6 up", "tick", "frame 60"));
	}

	@Test
	void scrollZoomsWithinBoundsWhileZoomedElseMovesHotbar() {
		// One frame runs with the key held before the scroll, which the mod then claims instead of
		// the hotbar.
		assertEquals("scroll taken by mod", run("key 6 down", "frame", "scroll 1"));
		assertEquals("fov 14.6, hud drawn", run("frame 50"));
		// A huge scroll pins the zoom at maxZoom 50 (70 / 50 = 1.4), and the reverse pins it at
		// minZoom 1.5 (70 / 1.5 ≈ 46.7).
		assertEquals("fov 1.4, hud drawn", run("scroll 1000", "frame 50"));
		assertEquals("fov 46.7, hud drawn", run("scroll -1000", "frame 80"));
		// Once unzoomed, the same scroll reaches vanilla and moves the hotbar.
		assertTrue(run("key 6 up", "frame 60", "scroll 1").startsWith("scroll taken by hotbar slot"));
	}

	@Test
	void turningWhileZoomedIsSlowedByZoom() {
		float start = yaw("move 0 0"), unzoomed = yaw("move 100 0") - start;
		// Subtracting the start and the unzoomed turn leaves only the zoomed 100-unit move,
		// expected to be a quarter within 0.01.
		assertEquals(unzoomed / 4, yaw("key 6 down", "frame 50", "move 200 0") - start - unzoomed, 0.01);
		// The key is released so that the next test starts unzoomed; the reset click does not
		// release it.
		run("key 6 up", "frame 60");
	}

	@Test
	void hudHiddenOnlyWhileZoomedWithHideHud() {
		assertTrue(run("key 6 down", "frame").endsWith("drawn"));
		settings(HIDE_HUD);
		// The HUD hides only after hideHud is switched on during the zoom.
		assertTrue(run("frame").endsWith("hidden"));
		assertEquals(UNZOOMED, run("key 6 up", "frame 60"));
	}

	@Test
	void nothingZoomsWithScreenOpenOrNoPlayer() throws ReflectiveOperationException {
		// The key goes down while the settings screen is open, and the FOV stays at 70.
		assertEquals(UNZOOMED, run("modmenu", "key 6 down", "frame 20"));
		Field player = client.getClass().getField("player");
		Object inWorld = player.get(client);
		// With esc the screen closes, but the player is now null, so the held key still must not
		// zoom.
		player.set(client, null);
		assertEquals(UNZOOMED, run("esc", "frame 20"));
		player.set(client, inWorld);
		// The reset in the next test does not lift a held key.
		run("key 6 up");
	}

	@Test
	void configKeyAndModMenuOpenSettingsOverOpenScreen() {
		assertEquals("screen: Advanced Zoom Settings", run("modmenu"));
		// The config key, read on tick, opens a second settings screen over the first; esc returns
		// to the first, and the following esc closes everything.
		assertEquals("screen: Advanced Zoom Settings", run("key 25 down", "key 25 up", "tick", "esc"));
		assertEquals("no screen", run("esc"));
	}

	@Test
	@Order(1)
	void builtInScreenWithoutYaclChangesSettingsOnDisk() throws IOException {
		assertTrue(run("modmenu", "screen").contains("[53,83 320x20] Base Zoom: 4.0x"));
		// Dragging across the Base Zoom slider and clicking hideHud; the file is checked before
		// esc, so the built-in screen writes each change at once.
		run("move 57 90", "button down", "move 213 90", "button up", "move " + HIDE_HUD, "button down", "button up");
		assertTrue(saved("\"baseZoom\": 10.75") && saved("\"hideHud\": true"));
		run("move " + RESET, "button down", "button up");
		// (?s) lets .* cross the newlines that the screen command puts between drawn lines.
		assertTrue(run("screen").matches("(?s).*Base Zoom: 4.0x.*Settings") && saved("\"baseZoom\": 4.0"));
		run("esc");
	}

	@Test
	@Order(Integer.MAX_VALUE)
	void yaclSliderTakesRightPressAndSaves() throws IOException {
		// From here on the class loader defines YACL classes, which is why this test runs last.
		System.setProperty("yacl", "on");
		// The stub YACL screen stacks rows from y 30 in steps of 22 at width 427 - 40 = 387, so y
		// 74 is the third row.
		assertTrue(run("modmenu", "screen").contains("[20,74 387x20] Base Zoom: 4.0x"));
		// A right press (button 1) at x 309 falls inside the slider half, which starts at 20 + 387
		// / 2 = 213.
		run("move 309 80", "button down 1", "button up 1");
		assertTrue(run("screen").contains("Base Zoom: 10.5x") && saved("\"baseZoom\": 10.5"));
		// The screen was opened with no parent, so closing it leaves no screen.
		assertEquals("no screen", run("esc"));
	}
}
