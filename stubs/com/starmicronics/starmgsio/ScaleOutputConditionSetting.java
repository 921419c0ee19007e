// Stand-in for the Star MGS IO SDK (ScaleOutputConditionSetting), written from this app's calls; not
// the vendor's code.
package com.starmicronics.starmgsio;

public enum ScaleOutputConditionSetting { ContinuousOutputAtAllTimes }
