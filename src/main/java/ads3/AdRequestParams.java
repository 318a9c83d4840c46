package ads3;

/**
 * One ad request of a placement's bidder: name is the ad unit id, label the ad type key of the
 * config ("banner", "native", "interstitial", "app_open", "rewarded") and value its format name.
 */
public abstract class AdRequestParams {
    public final String name;
    public final String label;
    public final String value;

    public AdRequestParams(String name, String label, String value) {
        this.name = name;
        this.label = label;
        this.value = value;
    }

    public final String getAdUnitId() {
        return name;
    }

    public final String getUnitId() {
        return name;
    }

    public final String getBlockId() {
        return name;
    }

    public final String getPlacement() {
        return name;
    }

    public final String getPlacementId() {
        return name;
    }

    public final String getKind() {
        return label;
    }

    public final String getKey() {
        return label;
    }

    public final String getAdFormat() {
        return value;
    }
}
