// Stand-in for the Star MGS IO SDK (ScaleData), written from this app's calls; not the vendor's code.
package com.starmicronics.starmgsio;

public class ScaleData {
    public enum Status { STABLE, ERROR }

    private final double weight;
    private final int decimals;
    private final Status status;

    ScaleData(double weight, int decimals, Status status) {
        this.weight = weight;
        this.decimals = decimals;
        this.status = status;
    }

    public double getWeight() {
        return weight;
    }

    public int getNumberOfDecimalPlaces() {
        return decimals;
    }

    public String getUnit() {
        return "lb";
    }

    public Status getStatus() {
        return status;
    }

    public String getDataType() {
        return "NET";
    }

    public String getComparatorResult() {
        return "OK";
    }
}
