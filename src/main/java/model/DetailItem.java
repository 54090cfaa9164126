package model;

/**
 * One entry of the residual Wi-Fi password list: a network or device name and its default
 * password. revealState is "yes" once the user has uncovered the password.
 */
public final class DetailItem {
    public final int id;
    public final String title;
    public final String password;
    public String revealState = "";

    public DetailItem(int id, String title, String password) {
        this.id = id;
        this.title = title;
        this.password = password;
    }
}
