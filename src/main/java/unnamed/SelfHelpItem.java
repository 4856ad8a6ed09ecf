package unnamed;

/**
 * A row of the self-help menu: its id (see SelfHelpNavigator), icon, title and detail text.
 */
public class SelfHelpItem {
    public int id;
    public int iconResId;
    public int menuTitleResId;
    public int extraMsgResId;

    public SelfHelpItem(int id, int iconResId, int menuTitleResId, int extraMsgResId) {
        this.id = id;
        this.iconResId = iconResId;
        this.menuTitleResId = menuTitleResId;
        this.extraMsgResId = extraMsgResId;
    }

    public int getId() {
        return id;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getMenuTitleResId() {
        return menuTitleResId;
    }

    public int getExtraMsgResId() {
        return extraMsgResId;
    }
}
