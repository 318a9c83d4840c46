/*
 * Single-method callback that is handed the DisplayAd an event concerns.
 */
package ad.display;

public interface AdEventListener {
    void onEvent(DisplayAd displayAd);
}
