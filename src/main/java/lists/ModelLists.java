package lists;

import java.util.List;

import model.DetailItem;

/** Builds the residual password list one entry at a time. */
public final class ModelLists {
    private ModelLists() {
    }

    /** Appends a new entry to the list and hands the same list back. */
    public static List<DetailItem> append(int id, String title, String password, List<DetailItem> list) {
        list.add(new DetailItem(id, title, password));
        return list;
    }
}
