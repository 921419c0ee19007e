/*
 * Holds the swipe-analysis part of a card swipe response: a replay flag, a numeric score and an
 * extra key/value node. Gson reads each of them from the prefixed key in its annotation.
 */
package com.pelvora.milagro.MagtekPayment.demo;

import com.google.gson.annotations.SerializedName;

public class ACardSwipeOutput{

	/**
	 * Primitive boolean, so an absent key reads as false and cannot be told apart from an explicit
	 * false.
	 */
	@SerializedName("a:IsReplay")
	private boolean aIsReplay;

	@SerializedName("a:MagnePrintScore")
	private double aMagnePrintScore;

	/**
	 * Null when the key is absent from the JSON.
	 */
	@SerializedName("a:AdditionalOutputData")
	private AAdditionalOutputData aAdditionalOutputData;

	public void setAIsReplay(boolean aIsReplay){
		this.aIsReplay = aIsReplay;
	}

	public boolean isAIsReplay(){
		return aIsReplay;
	}

	public void setAMagnePrintScore(double aMagnePrintScore){
		this.aMagnePrintScore = aMagnePrintScore;
	}

	public double getAMagnePrintScore(){
		return aMagnePrintScore;
	}

	public void setAAdditionalOutputData(AAdditionalOutputData aAdditionalOutputData){
		this.aAdditionalOutputData = aAdditionalOutputData;
	}

	public AAdditionalOutputData getAAdditionalOutputData(){
		return aAdditionalOutputData;
	}

	@Override
 	public String toString(){
		return 
			"ACardSwipeOutput{" + 
			"a:IsReplay = '" + aIsReplay + '\'' + 
			",a:MagnePrintScore = '" + aMagnePrintScore + '\'' + 
			",a:AdditionalOutputData = '" + aAdditionalOutputData + '\'' + 
			"}";
		}
}
