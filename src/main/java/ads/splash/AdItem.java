package ads.splash;

/**
 * One house ad from the config's "Advertise_List" (AdManager.pickCustomAd). packageName holds a
 * web link (containing "http") or a store package; logo and image are image URLs; adFormat is a
 * comma list of Banner, NativeBanner, Native, Interstitial, AppOpen.
 */
public final class AdItem {
    public String name = "";
    public String packageName = "";
    public String logo = "";
    public String image = "";
    public String desc = "";
    public String rating = "";
    public String download = "";
    public String adFormat = "";
    public String buttonName = "";
}
