package com.pelnotro.label.logic.models;

/**
 * Bus event with the number of redeemed rewards that are not active yet.
 */
public class RewardNotActive
{
	private int count;


	public RewardNotActive(int count)
	{
		this.count = count;
	}


	public int getCount()
	{
		return count;
	}
}
