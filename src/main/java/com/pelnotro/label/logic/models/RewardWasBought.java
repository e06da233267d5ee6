/*
 * Wraps the Redeem response of a bought reward in its own type, keeping it apart from
 * RewardWasActivated.
 */
package com.pelnotro.label.logic.models;

import com.dorlelio.sdk.model.Redeem;

public class RewardWasBought
{
	private Redeem response;


	public RewardWasBought(Redeem response)
	{ this.response = response; }


	public Redeem getResponse()
	{ return response; }


	public void setResponse(Redeem response)
	{ this.response = response; }
}
