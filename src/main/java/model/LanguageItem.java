package model;

/** One row of the language list: flag drawable, shown name and locale code (e.g. "pt-rBR"). */
public final class LanguageItem {
    public final int flag;
    public final String name;
    public final String code;

    public LanguageItem(int flag, String name, String code) {
        this.flag = flag;
        this.name = name;
        this.code = code;
    }
}
