// Stand-in for the Adjust SDK (com.adjust.sdk) : AdjustAdRevenue; takes the revenue and keeps nothing.
package com.adjust.sdk;

public class AdjustAdRevenue {
    public AdjustAdRevenue(String source) {
    }

    public void setRevenue(Double revenue, String currency) {
    }
}
