package model;

/**
 * One access point from a Wi-Fi scan, as the analysis lists and charts show it. Travels between
 * screens as JSON (Gson), so it keeps plain fields.
 */
public final class ScanResultItem {
    public String ssid;
    /** Signal level in dBm. */
    public int level;
    /** In MHz. */
    public int frequency;
    public String bssid;
    public String security;
    public int channel;

    public ScanResultItem(String ssid, int level, int frequency, String bssid, String security, int channel) {
        this.ssid = ssid;
        this.level = level;
        this.frequency = frequency;
        this.bssid = bssid;
        this.security = security;
        this.channel = channel;
    }
}
