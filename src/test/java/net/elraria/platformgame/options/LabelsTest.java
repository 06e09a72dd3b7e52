/*
 * Switches the static label strings between languages and checks a word from each, including that
 * a reload with null keeps the previous language's strings; teardown goes back to English for the
 * other tests.
 */
package net.elraria.platformgame.options;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class LabelsTest {

	@After
	public void english() {
		Labels.reloadStrings(Language.ENGLISH);
	}

	@Test
	public void eachLanguageHasItsOwnWordsAndNoLanguageKeepsTheLast() {
		Labels.reloadStrings(Language.POLISH);
		assertEquals("Graj", Labels.textPlay);
		assertEquals("Napisy", Labels.textCredits);
		Labels.reloadStrings(Language.GERMANY);
		assertEquals("Spielen", Labels.textPlay);
		Labels.reloadStrings(Language.FRANCE);
		assertEquals("Jouer", Labels.textPlay);
		// After French, a null language leaves "Jouer" in place rather than falling back to
		// English.
		Labels.reloadStrings(null);
		assertEquals("Jouer", Labels.textPlay);
		Labels.reloadStrings(Language.ENGLISH);
		assertEquals("Play", Labels.textPlay);
		assertEquals("Sounds from: freesfx.co.uk", Labels.textSoundsFrom);
	}
}
