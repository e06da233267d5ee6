/*
 * Serves as a Gson model of a user's points and level values, bound to snake_case JSON keys. The
 * fields are primitive ints, so a key absent from the JSON leaves its field at 0 rather than null.
 */
package com.dorlelio.sdk.model;

import com.google.gson.annotations.SerializedName;

public class UserPoints {
	@SerializedName("current_level")
	private int currentLevel;
	@SerializedName("lifetime_points")
	private int lifetimePoints;
	@SerializedName("next_level")
	private int nextLevel;
	@SerializedName("prev_level")
	private int prevLevel;
	@SerializedName("remaining_points")
	private int remainingPoints;

	public int getCurrentLevel() {
		return currentLevel;
	}

	public void setCurrentLevel(int currentLevel) {
		this.currentLevel = currentLevel;
	}

	public int getLifetimePoints() {
		return lifetimePoints;
	}

	public void setLifetimePoints(int lifetimePoints) {
		this.lifetimePoints = lifetimePoints;
	}

	public int getNextLevel() {
		return nextLevel;
	}

	/**
	 * This setter takes a boxed Integer that is unboxed on assignment, so passing null throws
	 * NullPointerException.
	 */
	public void setNextLevel(Integer nextLevel) {
		this.nextLevel = nextLevel;
	}

	public int getPrevLevel() {
		return prevLevel;
	}

	public void setPrevLevel(int prevLevel) {
		this.prevLevel = prevLevel;
	}

	public int getRemainingPoints() {
		return remainingPoints;
	}

	public void setRemainingPoints(int remainingPoints) {
		this.remainingPoints = remainingPoints;
	}
}
