// Stand-in for the Adjust SDK (com.adjust.sdk) : AdjustEvent; takes the event and keeps nothing.
package com.adjust.sdk;

public class AdjustEvent {
    public AdjustEvent(String eventToken) {
    }

    public void setRevenue(double revenue, String currency) {
    }
}
