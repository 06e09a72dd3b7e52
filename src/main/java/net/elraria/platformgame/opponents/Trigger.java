/*
 * Stores a 1-by-1 spawn area at (x, y) for one level, tagged with a spawnID that the POLICE, COW
 * and WOLF constants name. It only holds values and spawns nothing itself.
 */
package net.elraria.platformgame.opponents;

public class Trigger {
	
	/**
	 * Fixed side length with no setter, so every trigger area is the same size.
	 */
	private final float widthAndHeight = 1;
	private float x;
	private float y;
	private int spawnID;
	private int levelIndex; 
	
	public static final int POLICE = 1;
	public static final int COW = 2;
	public static final int WOLF = 3;
	
	public Trigger(final float x, final float y, final int levelIndex, final int spawnID) {
		this.x = x;
		this.y = y;
		this.levelIndex = levelIndex;
		this.spawnID = spawnID;
	}

	public float getX() {
		return x;
	}

	public void setX(final float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(final float y) {
		this.y = y;
	}

	public int getLevelIndex() {
		return levelIndex;
	}

	public void setLevelIndex(final int levelIndex) {
		this.levelIndex = levelIndex;
	}

	public int getSpawnID() {
		return spawnID;
	}

	public void setSpawnID(final int spawnID) {
		this.spawnID = spawnID;
	}

	public float getWidthAndHeight() {
		return widthAndHeight;
	}
	
}
