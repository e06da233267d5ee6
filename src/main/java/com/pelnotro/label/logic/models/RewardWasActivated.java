/*
 * Wraps the Redeem response of an activated reward in its own type, keeping it apart from
 * RewardWasBought.
 */
package com.pelnotro.label.logic.models;

import com.dorlelio.sdk.model.Redeem;

public class RewardWasActivated
{
	private Redeem response;


	public RewardWasActivated(Redeem response)
	{ this.response = response; }


	public Redeem getResponse()
	{ return response; }


	public void setResponse(Redeem response)
	{ this.response = response; }
}
